// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    protected UUID uuid = UUID.randomUUID();

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public EntityType<?> m_6095_() { return type; }

    public Level m_9236_() { return level; }

    public MinecraftServer m_20194_() { return level.server; }

    public CompoundTag getPersistentData() { return persistentData; }

    public UUID m_20148_() { return uuid; }

    /**
     * The bare type path, such as cow, where Minecraft gives a translated name.
     */
    public Component m_5446_() { return Component.m_237115_(type.id().path()); }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public double m_20185_() { return 0; }

    public double m_20186_() { return 64; }

    public double m_20189_() { return 0; }
}
