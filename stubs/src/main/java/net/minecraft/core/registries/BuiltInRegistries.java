// Stand-in for Minecraft: all registries.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    public static final Registry<EntityType<?>> f_256780_ = get(Registries.f_256939_);

    static {
        // Only these entity types exist, and only wolf and cat build tamable entities.
        for (String name : "cow sheep pig chicken horse donkey mule llama cat wolf fox rabbit goat bee zombie_horse trader_llama allay axolotl dolphin squid glow_squid turtle frog villager zombie".split(" ")) {
            ResourceLocation id = ResourceLocation.parse(name);
            f_256780_.entries.put(id, name.equals("wolf") || name.equals("cat") ? new EntityType<>(id, TamableAnimal::new) : new EntityType<>(id, LivingEntity::new));
        }
        get(ForgeRegistries.ITEMS).entries.put(ResourceLocation.parse("shears"), Items.f_42574_);
        get(Registries.f_268580_).entries.put(DamageTypes.f_268433_.location(), new DamageType("generic"));
    }

    /**
     * Any key, damage types included, gets a registry made on first use.
     */
    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>());
    }
}
