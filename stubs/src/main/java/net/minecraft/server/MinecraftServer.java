// Stand-in for Minecraft's server and player list, with the console's commands.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import static net.minecraft.resources.ResourceLocation.parse;

public class MinecraftServer {
    public final Path world;
    public final FMLJavaModLoadingContext mod = FMLJavaModLoadingContext.load();
    public final ServerLevel level = new ServerLevel(this);
    private final Map<UUID, Player> online = new HashMap<>();
    public Player player = join("Dev");

    public MinecraftServer(Path world) throws Exception {
        this.world = world;
        loadConfigs(false);
    }

    public MinecraftServer m_6846_() { return this; }

    public Player m_11259_(UUID id) { return online.get(id); }

    private Player join(String name) {
        Player player = new Player(level, name);
        return online.computeIfAbsent(player.m_20148_(), id -> player);
    }

    public Path configFile(ModConfig config) { return world.resolve("serverconfig").resolve(config.fileName()); }

    private void loadConfigs(boolean reload) throws Exception {
        for (ModConfig config : mod.configs) {
            config.getSpec().load(configFile(config));
            // Posts the events directly, with no file watcher, so an edited file takes effect only
            // on the reload command; Forge reloads a changed server config by itself.
            mod.getModEventBus().post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
        }
    }

    public String run(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "summon" -> {
                level.m_7967_(BuiltInRegistries.f_256780_.m_6612_(parse(words[1])).orElseThrow().create(level));
                return words[1] + " is entity " + level.count;
            }
            case "player" -> player = join(words[1]);
            case "give" -> {
                // give replaces the held stack outright, where the game's give command adds to the
                // inventory.
                player.mainHand = words[1].equals("air") ? ItemStack.f_41583_ : new ItemStack(BuiltInRegistries.get(ForgeRegistries.ITEMS).m_6612_(parse(words[1])).orElseThrow());
                if (words.length > 2) player.mainHand.m_41784_().m_128350_("golden_tag_durability", Float.parseFloat(words[2]));
            }
            case "sneak" -> player.crouching = words[1].equals("on");
            case "use" -> player.interact(entity(words[1]));
            case "tame" -> ((TamableAnimal) entity(words[1])).owner = player.m_20148_();
            case "damage" -> entity(words[1]).m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), Float.parseFloat(words[2]));
            case "tick" -> level.tick();
            case "hand", "data" -> { }
            case "pickup" -> {
                int newest = level.entities.keySet().stream().filter(n -> level.entities.get(n) instanceof ItemEntity).reduce((a, b) -> b).orElseThrow();
                player.mainHand = ((ItemEntity) level.entities.remove(newest)).stack;
            }
            case "loot" -> {
                List<ItemStack> items = new ArrayList<>();
                LootContext context = new LootContext();
                context.m_278676_(parse(words[1])).m_79148_(context, items::add);
                return "Loot: " + items;
            }
            case "tabs" -> {
                return BuiltInRegistries.get(Registries.f_279569_).entries.values().stream().map(tab -> tab.title.getString() + ": "
                        + tab.displayItems().stream().map(item -> item.m_7626_(null).getString()).toList()).reduce("", String::concat);
            }
            case "reload" -> loadConfigs(true);
            default -> {
                return "Commands: summon <type>, player <name>, give <item> [durability], sneak on|off, use <n>, tame <n>, damage <n> <amount>, tick, data <n>, hand, pickup, loot <table>, tabs, reload, stop";
            }
        }
        String shown = player.name + " holds " + player.mainHand + (player.crouching ? ", sneaking" : "");
        if (words.length < 2 || !words[1].matches("\\d+")) return shown;
        Entity entity = entity(words[1]);
        return "Entity " + words[1] + ": " + entity.getPersistentData() + (entity instanceof LivingEntity living ? ", health " + living.health : "") + "; " + shown;
    }

    private Entity entity(String number) { return Objects.requireNonNull(level.entities.get(Integer.parseInt(number)), "No entity " + number); }
}
