// Stand-in for Forge's mod loading: the mod beside META-INF/mods.toml is loaded once per JVM.
package net.minecraftforge.fml.javafmlmod;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.RegisterEvent;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext loaded;
    private final IEventBus modEventBus = new IEventBus();
    public final List<ModConfig> configs = new ArrayList<>();

    public IEventBus getModEventBus() { return modEventBus; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) { configs.add(new ModConfig(type, spec, fileName)); }

    public static synchronized FMLJavaModLoadingContext load() throws Exception {
        if (loaded != null) return loaded;
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        ClassLoader loader = FMLJavaModLoadingContext.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
        }
        for (Class<?> type : classes)
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.modEventBus : MinecraftForge.EVENT_BUS).register(type);
        }
        context.modEventBus.post(new RegisterEvent());
        List<Config> mods = new TomlParser().parse(modsToml).get("mods");
        JsonObject lang = ResourceLocation.read("assets/" + mods.get(0).get("modId") + "/lang/en_us.json");
        if (lang != null) lang.entrySet().forEach(e -> Component.LANG.put(e.getKey(), e.getValue().getAsString()));
        return loaded = context;
    }
}
