package fox.mods.protect_my_pets;

import static org.junit.jupiter.api.Assertions.*;

import fox.mods.protect_my_pets.item.GoldenTagItem;
import fox.mods.protect_my_pets.loot.AddTableModifier;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test runs a stand-in server on its own world, with the mod loaded as the console loads it.
class ProtectMyPetsTest {
    @TempDir
    Path world;
    MinecraftServer server;

    @BeforeEach
    void start() throws Exception {
        server = new MinecraftServer(world);
    }

    void run(String... lines) throws Exception {
        for (String line : lines) server.run(line);
    }

    LivingEntity entity(int number) {
        return (LivingEntity) server.level.entities.get(number);
    }

    CompoundTag data(int number) {
        return entity(number).getPersistentData();
    }

    Path config() {
        return server.configFile(server.mod.configs.get(0));
    }

    @Nested
    class Loading {
        @Test
        void registersItemsTabAndCodecAndWritesTheConfigDefaults() throws Exception {
            assertEquals("Protect My Pets: [Golden Tag, Netherite Tag]", server.run("tabs"));
            assertSame(AddTableModifier.CODEC, BuiltInRegistries.get(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).m_6612_(ResourceLocation.parse("protect_my_pets:add_table")).orElseThrow());
            String toml = Files.readString(config());
            assertTrue(toml.contains("goldenTagDurability = 1500.0") && toml.contains("showParticles = true") && toml.contains("\"minecraft:cow\""), toml);
        }

        @Test
        void reloadingTheEditedListChangesWhatCanBeTagged() throws Exception {
            run("summon cow", "summon pig", "summon fox", "summon sheep");
            assertTrue(GoldenTagItem.canHaveTag(entity(1)));
            Files.writeString(config(), Files.readString(config()).replaceAll("taggableEntities = \\[.*]", "taggableEntities = [\"Minecraft:Cow\", \"minecraft:pig\", \"#protect_my_pets:test_pets\"]"));
            run("reload");
            assertEquals(List.of(false, true, true, false), Stream.of(1, 2, 3, 4).map(n -> GoldenTagItem.canHaveTag(entity(n))).toList());
        }
    }

    @Nested
    class UsingTags {
        @Test
        void aGoldenTagGoesOnACowAndIsUsedUp() throws Exception {
            run("summon cow", "give protect_my_pets:golden_tag", "use 1");
            assertEquals("{golden_tag=true, golden_tag_durability=1500.0, golden_tag_owner=" + server.player.m_20148_() + "}", data(1).toString());
            assertTrue(server.player.mainHand.m_41619_());
            assertEquals("§6cow§a now wears a Golden Tag", server.player.shown);
        }

        @Test
        void anEntityOutsideTheConfigStaysUntaggedAndACreativePlayerKeepsTheStack() throws Exception {
            run("summon zombie", "give protect_my_pets:golden_tag", "use 1");
            assertFalse(data(1).m_128471_("golden_tag"));
            assertFalse(server.player.mainHand.m_41619_());
            server.player.creative = true;
            run("summon cow", "use 2");
            assertTrue(data(2).m_128471_("golden_tag"));
            assertFalse(server.player.mainHand.m_41619_());
        }

        @Test
        void aWornTagShearedOffKeepsItsWearOnTheNextCow() throws Exception {
            run("summon cow", "give protect_my_pets:golden_tag 1200", "use 1", "give minecraft:shears", "use 1");
            assertFalse(data(1).m_128471_("golden_tag"));
            run("pickup");
            assertEquals("1 Golden Tag {golden_tag_durability=1200.0}\n  Durability: §f1200", server.run("hand"));
            run("summon cow", "use 3");
            assertEquals(1200f, data(3).m_128457_("golden_tag_durability"));
        }

        @Test
        void onlyTheTagOwnerOrTheTamerShearsTheTagOff() throws Exception {
            run("summon wolf", "give protect_my_pets:golden_tag", "use 1", "player Tamer", "tame 1", "player Stranger", "give minecraft:shears", "use 1");
            assertTrue(data(1).m_128471_("golden_tag"));
            run("player Tamer", "give minecraft:shears", "use 1");
            assertFalse(data(1).m_128471_("golden_tag"));
        }

        @Test
        void crouchingWithAnEmptyHandShowsTheTag() throws Exception {
            run("summon cow", "give protect_my_pets:golden_tag 1200", "use 1", "summon cow", "give protect_my_pets:netherite_tag", "use 2", "sneak on", "use 1");
            assertEquals("§6cow§f: tag durability §61200§f", server.player.shown);
            run("use 2");
            assertEquals("§6cow§f wears an unbreakable tag", server.player.shown);
        }
    }

    @Nested
    class Damage {
        @Test
        void theTagSoaksUpHitsThenBreaksAndPassesOnTheRest() throws Exception {
            run("summon cow", "give protect_my_pets:golden_tag 25", "use 1", "damage 1 10");
            assertEquals(20f, entity(1).health);
            assertEquals(15f, data(1).m_128457_("golden_tag_durability"));
            run("damage 1 15", "summon cow", "give protect_my_pets:golden_tag 25", "use 2", "damage 2 40");
            assertEquals(List.of(20f, 5f), List.of(entity(1).health, entity(2).health));
            assertFalse(data(1).m_128471_("golden_tag") || data(2).m_128471_("golden_tag"));
            assertEquals("The tag of §6cow§c broke", server.player.shown);
        }

        @Test
        void aNetheriteTagCancelsEveryHitAndAnUntaggedCowTakesItAll() throws Exception {
            run("summon cow", "give protect_my_pets:netherite_tag", "use 1", "damage 1 100", "summon cow", "damage 2 6");
            assertEquals(List.of(20f, 14f), List.of(entity(1).health, entity(2).health));
            assertTrue(data(1).m_128471_("golden_tag_unbreakable"));
        }

        @Test
        void taggedEntitiesSendParticlesUntilTheConfigTurnsThemOff() throws Exception {
            run("summon cow", "give protect_my_pets:golden_tag", "use 1", "summon cow");
            int sent = server.level.particlesSent;
            run("tick");
            assertEquals(sent + 2, server.level.particlesSent);
            Files.writeString(config(), Files.readString(config()).replace("showParticles = true", "showParticles = false"));
            run("reload", "tick");
            assertEquals(sent + 2, server.level.particlesSent);
        }
    }

    @Nested
    class Loot {
        @Test
        void onlyDungeonChestsYieldAGoldenTag() throws Exception {
            assertEquals("Loot: [1 Golden Tag]", server.run("loot minecraft:chests/simple_dungeon"));
            assertEquals("Loot: []", server.run("loot minecraft:chests/abandoned_mineshaft"));
        }
    }
}
