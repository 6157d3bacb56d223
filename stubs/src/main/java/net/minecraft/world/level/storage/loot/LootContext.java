// Stand-in for Minecraft; also the loot data resolver.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class LootContext {
    public ResourceLocation queriedLootTableId;

    public LootContext m_278643_() { return this; }

    public LootTable m_278676_(ResourceLocation id) { return new LootTable(id, id.json("loot_tables")); }
}
