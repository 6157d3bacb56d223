/*
 * Turns a configured list of entity entries into two shared lookup sets: entries that start with
 * "#" become entity-type tag keys, and the rest become the entity types registered under that id.
 * bake clears and rebuilds both sets each time it is called, so it must run again whenever the
 * list changes.
 */
package fox.mods.protect_my_pets.util;

import fox.mods.protect_my_pets.ProtectMyPets;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class TaggableEntityHelper {

    public static final Set<EntityType<?>> DIRECT_TYPES = new HashSet<>();
    public static final Set<TagKey<EntityType<?>>> TAGS = new HashSet<>();

    public static void bake(List<? extends String> rawList) {
        DIRECT_TYPES.clear();
        TAGS.clear();

        for (String entry : rawList) {
            try {
                if (entry.startsWith("#")) {
                    // Drops the leading "#", so "#mod:pets" is parsed as the id "mod:pets".
                    ResourceLocation id = ResourceLocation.parse(entry.substring(1));
                    TAGS.add(TagKey.m_203882_(Registries.f_256939_, id));
                } else {
                    ResourceLocation id = ResourceLocation.parse(entry);

                    // An id that has no registered type is skipped with no warning; only parse
                    // failures reach the log.
                    BuiltInRegistries.f_256780_
                            .m_6612_(id)
                            .ifPresent(DIRECT_TYPES::add);
                }
            } catch (Exception e) {
                // A malformed entry is logged and skipped, and the remaining entries are still
                // baked.
                ProtectMyPets.LOGGER.warn(
                        "Invalid entity entry in taggableEntities config: {}",
                        entry
                );
            }
        }
    }
}
