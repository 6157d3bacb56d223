// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new TreeMap<>();

    public boolean m_128441_(String key) { return values.containsKey(key); }

    public float m_128457_(String key) { return values.get(key) instanceof Float value ? value : 0; }

    public void m_128350_(String key, float value) { values.put(key, value); }

    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean value && value; }

    public void m_128379_(String key, boolean value) { values.put(key, value); }

    public String m_128461_(String key) { return values.get(key) instanceof String value ? value : ""; }

    public void m_128359_(String key, String value) { values.put(key, value); }

    /**
     * Prints a sorted Java map such as {a=1.0}, not Minecraft's SNBT text.
     */
    @Override
    public String toString() { return values.toString(); }
}
