// Stand-in for Minecraft.
package net.minecraft.world.entity;

import com.google.gson.*;
import java.util.function.BiFunction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(ResourceLocation id, BiFunction<EntityType<T>, Level, T> factory) {
    public T create(Level level) { return factory.apply(this, level); }

    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        JsonObject json = tag.location().json("tags/entity_types");
        // Nested #tag entries are not followed, unlike Minecraft's tags.
        return json != null && json.getAsJsonArray("values").contains(new JsonPrimitive(id.toString()));
    }
}
