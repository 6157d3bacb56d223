// Stand-in for Minecraft, with Forge's builder().
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    public Component title;
    private BiConsumer<Object, Output> displayItems;

    public static Builder builder() { return new Builder(); }

    public List<Item> displayItems() {
        List<Item> items = new ArrayList<>();
        displayItems.accept(null, items::add);
        return items;
    }

    public interface Output {
        void m_246326_(Item item);
    }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        public Builder m_257941_(Component title) { tab.title = title; return this; }

        /**
         * The icon supplier is dropped and never called.
         */
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }

        public Builder m_257501_(BiConsumer<Object, Output> displayItems) { tab.displayItems = displayItems; return this; }

        public CreativeModeTab m_257652_() { return tab; }
    }
}
