// Stand-in for Forge: loads the mod beside META-INF/mods.toml, once per JVM.
package net.minecraftforge.fml.javafmlmod;

import com.google.gson.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.registries.*;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext loaded;
    private final IEventBus modEventBus = new IEventBus();
    public final List<ModConfig> configs = new ArrayList<>();

    public IEventBus getModEventBus() { return modEventBus; }

    /**
     * Only records the config, unlike Forge, which also reads the file and fires loading events.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) { configs.add(new ModConfig(type, spec, fileName)); }

    public static synchronized FMLJavaModLoadingContext load() throws Exception {
        if (loaded != null) return loaded;
        loaded = new FMLJavaModLoadingContext();
        ClassLoader loader = FMLJavaModLoadingContext.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Path> files;
        try (var walk = Files.walk(root)) { files = walk.filter(f -> f.toString().endsWith(".class")).toList(); }
        for (Path file : files) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Classes register by bus alone; modid is never checked.
            if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? loaded.modEventBus : MinecraftForge.EVENT_BUS).register(type);
            if (!type.isAnnotationPresent(Mod.class)) continue;
            type.getConstructor(FMLJavaModLoadingContext.class).newInstance(loaded);
            JsonObject lang = ResourceLocation.read("assets/" + type.getAnnotation(Mod.class).value() + "/lang/en_us.json");
            if (lang != null) lang.entrySet().forEach(e -> Component.LANG.put(e.getKey(), e.getValue().getAsString()));
        }
        loaded.modEventBus.post(new RegisterEvent());
        // Reads one modifier list file, not one per data pack as Forge does.
        JsonObject global = ResourceLocation.read("data/forge/loot_modifiers/global_loot_modifiers.json");
        if (global != null) for (JsonElement entry : global.getAsJsonArray("entries")) {
            JsonObject data = ResourceLocation.parse(entry.getAsString()).json("loot_modifiers");
            LootTable.MODIFIERS.add(BuiltInRegistries.get(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).m_6612_(ResourceLocation.parse(data.get("type").getAsString())).orElseThrow().decode(data));
        }
        return loaded;
    }
}
