// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private int count = 1;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public boolean m_41619_() { return item == null || count <= 0; }

    public Item m_41720_() { return m_41619_() ? null : item; }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }

    public void m_41774_(int amount) { count -= amount; }

    // with the tooltip lines
    @Override
    public String toString() {
        // Prints count, name, tag and tooltip lines, unlike Minecraft's plain count and item.
        if (m_41619_()) return "empty";
        List<Component> lines = new ArrayList<>();
        item.m_7373_(this, null, lines, null);
        return count + " " + item.m_7626_(this).getString() + (tag == null ? "" : " " + tag) + lines.stream().map(line -> " (" + line.getString() + ")").reduce("", String::concat);
    }
}
