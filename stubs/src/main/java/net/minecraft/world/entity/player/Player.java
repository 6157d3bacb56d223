// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    public final String name;
    public ItemStack mainHand = ItemStack.f_41583_;
    public boolean crouching, creative;
    public String shown = "";

    public Player(Level level, String name) {
        super(new EntityType<>(ResourceLocation.parse("player"), null), level);
        this.name = name;
        uuid = UUID.nameUUIDFromBytes(name.getBytes());
    }

    public boolean m_6144_() { return crouching; }

    public ItemStack m_21205_() { return mainHand; }

    public boolean m_7500_() { return creative; }

    /**
     * actionBar is ignored, and shown keeps only the latest message.
     */
    public void m_5661_(Component message, boolean actionBar) {
        shown = message.getString();
        System.out.println("[to " + name + "] " + shown);
    }

    // a right-click on the target
    public void interact(Entity target) { MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, target)); }
}
