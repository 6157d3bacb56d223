// Stand-in for Minecraft.
package net.minecraft.world.entity.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public final ItemStack stack;

    /**
     * The position arguments are ignored.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(new EntityType<>(ResourceLocation.parse("item"), null), level);
        this.stack = stack;
    }
}
