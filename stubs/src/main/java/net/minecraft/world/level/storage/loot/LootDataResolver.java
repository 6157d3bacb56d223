// Stand-in for Minecraft's loot data: the tables and Forge's global loot modifiers.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class LootDataResolver {
    public final List<IGlobalLootModifier> modifiers = new ArrayList<>();

    public LootDataResolver() {
        JsonObject global = ResourceLocation.read("data/forge/loot_modifiers/global_loot_modifiers.json");
        if (global != null) for (JsonElement entry : global.getAsJsonArray("entries")) {
            JsonObject data = ResourceLocation.parse(entry.getAsString()).json("loot_modifiers");
            ResourceLocation type = ResourceLocation.parse(data.get("type").getAsString());
            modifiers.add(BuiltInRegistries.get(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).m_6612_(type).orElseThrow().decode(data));
        }
    }

    public LootTable m_278676_(ResourceLocation id) { return new LootTable(id, id.json("loot_tables")); }
}
