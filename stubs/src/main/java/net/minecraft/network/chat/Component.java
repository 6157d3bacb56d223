// Stand-in for Minecraft: text without styles.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public class Component {
    public static final Map<String, String> LANG = new HashMap<>();
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) { this.key = key; this.args = args; }

    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }

    // A key with no translation shows as itself, so this serves for plain text too.
    public static Component m_237115_(String key) { return new Component(key, new Object[0]); }

    public Component m_130940_(ChatFormatting formatting) { return this; }

    public String getString() {
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component text ? text.getString() : arg).toArray();
        return String.format(LANG.getOrDefault(key, key), shown);
    }
}
