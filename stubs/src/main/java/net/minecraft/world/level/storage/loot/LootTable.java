// Stand-in for Minecraft: weighted item entries, then the global loot modifiers.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public record LootTable(ResourceLocation id, JsonObject json) {
    private static final Random RANDOM = new Random();
    public static final List<IGlobalLootModifier> MODIFIERS = new ArrayList<>();

    /**
     * Unlike Minecraft, rolls must be a plain integer and every entry an item; conditions,
     * functions, bonus rolls and quality are ignored, and a shared static random replaces the
     * context's.
     */
    public void m_79148_(LootContext context, Consumer<ItemStack> output) {
        if (context.queriedLootTableId == null) context.queriedLootTableId = id;
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (JsonElement pool : json == null ? new JsonArray() : json.getAsJsonArray("pools")) {
            JsonArray entries = pool.getAsJsonObject().getAsJsonArray("entries");
            int total = 0;
            for (JsonElement entry : entries) total += weight(entry);
            for (int roll = pool.getAsJsonObject().get("rolls").getAsInt(); roll > 0; roll--) {
                int pick = RANDOM.nextInt(total), i = 0;
                while ((pick -= weight(entries.get(i))) >= 0) i++;
                loot.add(item(entries.get(i)));
            }
        }
        for (IGlobalLootModifier modifier : MODIFIERS) loot = modifier.apply(loot, context);
        loot.forEach(output);
    }

    private static int weight(JsonElement entry) {
        JsonObject object = entry.getAsJsonObject();
        return object.has("weight") ? object.get("weight").getAsInt() : 1;
    }

    private static ItemStack item(JsonElement entry) {
        return new ItemStack(BuiltInRegistries.get(ForgeRegistries.ITEMS).m_6612_(ResourceLocation.parse(entry.getAsJsonObject().get("name").getAsString())).orElseThrow());
    }
}
