// Stand-in for Minecraft's server: one level, the mod loaded, and the console's commands.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.*;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
    public static final String COMMANDS = "summon <type>, player <name>, give <item> [durability], sneak on|off, use <n>, tame <n>, damage <n> <amount>, tick, data <n>, hand, pickup, loot <table>, tabs, reload, stop";
    public final Path world;
    public final FMLJavaModLoadingContext mod = FMLJavaModLoadingContext.load();
    public final ServerLevel level = new ServerLevel(this);
    public final LootDataResolver loot = new LootDataResolver();
    private final PlayerList players = new PlayerList();
    public Player player;

    public MinecraftServer(Path world) throws Exception {
        this.world = world;
        loadConfigs(false);
        player = players.join(level, "Dev");
    }

    public PlayerList m_6846_() { return players; }

    public Path configFile(ModConfig config) { return world.resolve("serverconfig").resolve(config.fileName()); }

    private String loadConfigs(boolean reload) throws Exception {
        for (ModConfig config : mod.configs) {
            config.getSpec().load(configFile(config));
            mod.getModEventBus().post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
        }
        return "Config loaded";
    }

    public String run(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        return switch (words[0]) {
            case "summon" -> {
                level.m_7967_(BuiltInRegistries.f_256780_.m_6612_(ResourceLocation.parse(words[1])).orElseThrow().create(level));
                yield "Summoned " + words[1] + " as " + level.count;
            }
            case "player" -> "Acting as " + (player = players.join(level, words[1])).name;
            case "give" -> {
                ItemStack stack = words[1].equals("air") ? ItemStack.f_41583_ : new ItemStack(BuiltInRegistries.get(ForgeRegistries.ITEMS).m_6612_(ResourceLocation.parse(words[1])).orElseThrow());
                if (words.length > 2) stack.m_41784_().m_128350_("golden_tag_durability", Float.parseFloat(words[2]));
                yield "Main hand: " + (player.mainHand = stack);
            }
            case "sneak" -> "Sneaking: " + (player.crouching = words[1].equals("on"));
            case "use" -> {
                player.interact(entity(words[1]));
                yield "Main hand: " + player.mainHand;
            }
            case "tame" -> "Owner: " + (((TamableAnimal) entity(words[1])).owner = player.m_20148_());
            case "damage" -> {
                LivingEntity entity = (LivingEntity) entity(words[1]);
                entity.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), Float.parseFloat(words[2]));
                yield "Health: " + entity.health;
            }
            case "tick" -> {
                level.tick();
                yield "Ticked";
            }
            case "data" -> entity(words[1]).getPersistentData() + (entity(words[1]) instanceof LivingEntity living ? " health " + living.health : "");
            case "hand" -> {
                List<Component> lines = new ArrayList<>();
                if (!player.mainHand.m_41619_()) player.mainHand.m_41720_().m_7373_(player.mainHand, level, lines, null);
                yield player.mainHand + lines.stream().map(text -> "\n  " + text.getString()).reduce("", String::concat);
            }
            case "pickup" -> {
                Integer newest = level.entities.keySet().stream().filter(n -> level.entities.get(n) instanceof ItemEntity).reduce((a, b) -> b).orElseThrow();
                yield "Main hand: " + (player.mainHand = ((ItemEntity) level.entities.remove(newest)).stack);
            }
            case "loot" -> {
                List<ItemStack> items = new ArrayList<>();
                loot.m_278676_(ResourceLocation.parse(words[1])).m_79148_(new LootContext(loot), items::add);
                yield "Loot: " + items;
            }
            case "tabs" -> BuiltInRegistries.get(Registries.f_279569_).entries.values().stream().map(tab -> tab.title.getString() + ": "
                    + tab.displayItems().stream().map(item -> item.m_7626_(null).getString()).toList()).reduce("", String::concat);
            case "reload" -> loadConfigs(true);
            default -> "Commands: " + COMMANDS;
        };
    }

    private Entity entity(String number) {
        return Objects.requireNonNull(level.entities.get(Integer.parseInt(number)), "No entity " + number);
    }

    public static class PlayerList {
        private final Map<UUID, Player> online = new LinkedHashMap<>();

        Player join(ServerLevel level, String name) {
            Player player = new Player(level, name);
            return online.computeIfAbsent(player.m_20148_(), id -> player);
        }

        public Player m_11259_(UUID id) { return online.get(id); }
    }
}
