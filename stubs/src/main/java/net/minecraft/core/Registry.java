// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public Optional<T> m_6612_(ResourceLocation id) { return Optional.ofNullable(entries.get(id)); }

    public Holder<T> m_246971_(ResourceKey<T> key) { return new Holder<>(m_6612_(key.location()).orElseThrow()); }

    public ResourceLocation getKey(T value) {
        // An unregistered value throws here, where Minecraft's getKey gives null.
        return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElseThrow();
    }
}
