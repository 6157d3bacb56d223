/*
 * Builds a server config spec with three entries: the list of taggable entity types or tags, the
 * Golden Tag's durability and a particle switch. On each Loading or Reloading event for this spec,
 * it copies the values into public static fields that other code reads. It then rebuilds
 * TaggableEntityHelper's lookup from the list.
 */
package fox.mods.protect_my_pets.config;

import fox.mods.protect_my_pets.ProtectMyPets;
import fox.mods.protect_my_pets.util.TaggableEntityHelper;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = ProtectMyPets.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModConfiguration {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // a list of entity tags or entity registry names that can be tagged
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> TAGGABLE_ENTITIES = BUILDER.comment(" A list of tags or registry names of the entities that players can add the Golden Tag to.").defineListAllowEmpty("taggableEntities", List.of("#minecraft:villagers", "minecraft:cow", "minecraft:sheep", "minecraft:pig", "minecraft:chicken", "minecraft:horse", "minecraft:donkey", "minecraft:mule", "minecraft:llama", "minecraft:cat", "minecraft:wolf", "minecraft:fox", "minecraft:rabbit", "minecraft:goat", "minecraft:bee", "minecraft:zombie_horse", "minecraft:trader_llama", "minecraft:allay", "minecraft:axolotl", "minecraft:dolphin", "minecraft:squid", "minecraft:glow_squid", "minecraft:turtle", "minecraft:frog"), ModConfiguration::validateEntityName);

    // the durability of the golden tag
    private static final ForgeConfigSpec.DoubleValue GOLDEN_TAG_DURABILITY = BUILDER.comment(" Durability the Golden Tag has before it breaks.").defineInRange("goldenTagDurability", 1500.0, 1.0d, Double.MAX_VALUE);

    // show particles on golden tagged entities
    private static final ForgeConfigSpec.BooleanValue SHOW_PARTICLES = BUILDER.comment(" If entities with the Golden Tag should emit particles.").define("showParticles", true);

    /**
     * Static fields initialise top to bottom, so every entry above is defined before build(); an
     * entry declared after this line would not be part of SPEC.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * Null, 0 and false until the first Loading event, so readers must not run before the config
     * loads.
     */
    public static List<? extends String> taggableEntities;
    public static double goldenTagDurability;
    public static boolean showParticles;

    /**
     * Accepts any String element and rejects elements of other types; the text itself is not
     * checked here.
     */
    private static boolean validateEntityName(final Object obj) {
        return obj instanceof String;
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent.Loading configEvent) {
        // only handle this mod's config
        if (configEvent.getConfig().getSpec() != SPEC) return;

        taggableEntities = TAGGABLE_ENTITIES.get();

        // Range is 1.0 to Double.MAX_VALUE with default 1500.0, so a loaded value is never below
        // 1.
        goldenTagDurability = GOLDEN_TAG_DURABILITY.get();

        showParticles = SHOW_PARTICLES.get();

        // Called last so the lookup is rebuilt from the list just read; skipping it would leave
        // entity checks using the old list.
        TaggableEntityHelper.bake(taggableEntities);
    }

    /**
     * Same steps as onLoad, so edits to the file at runtime update the fields and lookup without a
     * restart.
     */
    @SubscribeEvent
    static void onReload(final ModConfigEvent.Reloading configEvent) {
        if (configEvent.getConfig().getSpec() != SPEC) return;

        taggableEntities = TAGGABLE_ENTITIES.get();

        goldenTagDurability = GOLDEN_TAG_DURABILITY.get();

        showParticles = SHOW_PARTICLES.get();

        TaggableEntityHelper.bake(taggableEntities);
    }
}
