// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class Level {
    public final MinecraftServer server;
    public final Map<Integer, Entity> entities = new LinkedHashMap<>();
    public int count;

    public Level(MinecraftServer server) { this.server = server; }

    public boolean m_5776_() { return false; }

    public RegistryAccess m_9598_() { return new RegistryAccess(); }

    public boolean m_7967_(Entity entity) { return entities.put(++count, entity) == null; }

    /**
     * Only posts each living entity's tick event; Minecraft also moves and updates them.
     */
    public void tick() {
        for (Entity entity : List.copyOf(entities.values()))
            if (entity instanceof LivingEntity living) MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(living));
    }
}
