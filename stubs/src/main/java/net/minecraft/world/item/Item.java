// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    /**
     * Properties are ignored, so rarity and stack size set on them do nothing here.
     */
    public Item(Properties properties) {}

    public void m_7373_(ItemStack stack, Level level, List<Component> components, TooltipFlag flag) {}

    public Component m_7626_(ItemStack stack) {
        ResourceLocation id = BuiltInRegistries.get(ForgeRegistries.ITEMS).getKey(this);
        return Component.m_237115_("item." + id.namespace() + "." + id.path());
    }

    public static class Properties {
        public Properties m_41497_(Rarity rarity) { return this; }

        public Properties m_41487_(int maxStackSize) { return this; }
    }
}
