// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public class LivingEntity extends Entity {
    public float health = 20;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, amount))) return false;
        // No armor, cooldown or death here; health only stops at zero.
        health = Math.max(0, health - amount);
        return true;
    }
}
