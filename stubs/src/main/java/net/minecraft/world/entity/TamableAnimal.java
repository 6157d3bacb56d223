// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;

public class TamableAnimal extends LivingEntity {
    /**
     * Minecraft stores the owner in synced entity data instead.
     */
    public UUID owner;

    public TamableAnimal(EntityType<?> type, Level level) { super(type, level); }

    public boolean m_21830_(LivingEntity entity) { return entity.m_20148_().equals(owner); }
}
