// Stand-in for Forge.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class ForgeRegistries {
    /**
     * Forge's ITEMS is the registry itself, not a key.
     */
    public static final ResourceKey<Registry<Item>> ITEMS = ResourceKey.registry("item");

    public static class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = ResourceKey.registry("forge:global_loot_modifier_serializers");
    }
}
