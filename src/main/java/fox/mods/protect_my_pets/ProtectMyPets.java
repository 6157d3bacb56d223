/*
 * Mod entry point that, on construction, attaches the item, creative tab and loot modifier
 * registers to the mod event bus and registers the server-side config spec.
 */
package fox.mods.protect_my_pets;

import com.mojang.logging.LogUtils;

import fox.mods.protect_my_pets.config.ModConfiguration;
import fox.mods.protect_my_pets.init.ModItems;
import fox.mods.protect_my_pets.init.ModLootModifiers;
import fox.mods.protect_my_pets.init.ModTabs;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(ProtectMyPets.MODID)
public class ProtectMyPets {
    public static final String MODID = "protect_my_pets";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ProtectMyPets(FMLJavaModLoadingContext context) {
        MinecraftForge.EVENT_BUS.register(this);

        IEventBus bus = context.getModEventBus();

        // Deferred registers only create their entries once they are attached to the mod bus, so
        // these calls must run during construction, before registry events fire.
        ModItems.REGISTRY.register(bus);
        ModTabs.REGISTRY.register(bus);
        ModLootModifiers.GLM_SERIALIZERS.register(bus);

        // Registered as a SERVER config, and the relative name places the file inside a "Protect
        // My Pets" subfolder.
        context.registerConfig(ModConfig.Type.SERVER, ModConfiguration.SPEC, "Protect My Pets/protect-my-pets_config.toml");
    }
}
