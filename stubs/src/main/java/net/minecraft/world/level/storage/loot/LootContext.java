// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class LootContext {
    private final LootDataResolver resolver;
    public ResourceLocation queriedLootTableId;

    public LootContext(LootDataResolver resolver) { this.resolver = resolver; }

    public LootDataResolver m_278643_() { return resolver; }
}
