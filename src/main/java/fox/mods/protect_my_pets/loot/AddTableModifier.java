/*
 * A global loot modifier that, once its conditions pass, rolls the extra table named by its
 * "table" id against the same loot context and appends those stacks to the drops already
 * generated. CODEC reads the standard conditions plus the "table" field and builds instances
 * through the constructor, and codec() returns that same codec.
 */
package fox.mods.protect_my_pets.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

public class AddTableModifier extends LootModifier {
    public static final Codec<AddTableModifier> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).and(
            ResourceLocation.f_135803_.fieldOf("table").forGetter(m -> m.table)
    ).apply(inst, AddTableModifier::new));

    private final ResourceLocation table;

    public AddTableModifier(LootItemCondition[] conditionsIn, ResourceLocation table) {
        super(conditionsIn);
        this.table = table;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }

    // Prevents re-entry when rolling the added table triggers this modifier again.
    private static final ThreadLocal<Boolean> RUNNING = ThreadLocal.withInitial(() -> false);

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // A nested call on the same thread returns the loot unchanged, so a table that triggers
        // this modifier again cannot recurse without end.
        if (RUNNING.get()) {
            return generatedLoot;
        }

        RUNNING.set(true);
        try {
            LootTable lootTable = context.m_278643_().m_278676_(table);

            // Each rolled stack is appended to generatedLoot, so the original drops are kept and
            // the extra ones follow them.
            lootTable.m_79148_(context, generatedLoot::add);

        } finally {
            // Reset in finally so that an exception from the lookup or the roll does not leave the
            // flag set and turn this modifier off for the thread.
            RUNNING.set(false);
        }

        return generatedLoot;
    }
}
