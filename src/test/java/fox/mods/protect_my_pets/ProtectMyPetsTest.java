/*
 * Drives the mod through console commands and checks the output text, the last message shown to
 * the player, entity data and the written config. Every test gets a new server and world, so
 * entity numbers start at 1 each time. run returns only the last command's output. edit rewrites
 * the config file and then reloads it.
 */
package fox.mods.protect_my_pets;

import static org.junit.jupiter.api.Assertions.*;

import fox.mods.protect_my_pets.item.GoldenTagItem;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test types console lines into a stand-in server on its own world, the mod loaded as the console loads it.
class ProtectMyPetsTest {
    /**
     * Give lines for the two tags; a number appended to either sets golden_tag_durability on the
     * held stack.
     */
    static final String GOLDEN = "give protect_my_pets:golden_tag", NETHERITE = "give protect_my_pets:netherite_tag";
    /**
     * The data a removed tag leaves on an entity: both flags false, no owner and durability back
     * at 1500, whatever the tag had left; callers append the health they expect.
     */
    static final String UNTAGGED = "{golden_tag=false, golden_tag_durability=1500.0, golden_tag_owner=, golden_tag_unbreakable=false}, health ";
    @TempDir
    Path world;
    MinecraftServer server;

    @BeforeEach
    void start() throws Exception {
        server = new MinecraftServer(world);
    }

    String run(String... lines) throws Exception {
        String out = "";
        for (String line : lines) out = server.run(line);
        return out;
    }

    void edit(String from, String to) throws Exception {
        Path config = server.configFile(server.mod.configs.get(0));
        // from is a regex, which is why the taggableEntities edit escapes its opening bracket.
        Files.writeString(config, Files.readString(config).replaceAll(from, to));
        run("reload");
    }

    // Loading the mod and its config
    @Test
    void listsTheTabAndWritesTheConfigDefaults() throws Exception {
        assertEquals("Protect My Pets: [Golden Tag, Netherite Tag]", run("tabs"));
        String toml = Files.readString(server.configFile(server.mod.configs.get(0)));
        assertTrue(toml.contains("goldenTagDurability = 1500.0") && toml.contains("showParticles = true") && toml.contains("\"minecraft:frog\"]"));
    }

    @Test
    void reloadingTheEditedListChangesWhatCanBeTagged() throws Exception {
        run("summon cow", "summon pig", "summon fox", "summon sheep");
        assertTrue(GoldenTagItem.canHaveTag(server.level.entities.get(1)));
        // The expected result below has the upper-case Cow entry match nothing and pig match by
        // id. Fox is accepted although only the tag entry can name it.
        edit("taggableEntities = \\[.*]", "taggableEntities = [\"Minecraft:Cow\", \"minecraft:pig\", \"#protect_my_pets:test_pets\"]");
        // Entities come back in summon order (cow, pig, fox, sheep) because the level keeps them
        // in an insertion-ordered map.
        assertEquals(List.of(false, true, true, false), server.level.entities.values().stream().map(GoldenTagItem::canHaveTag).toList());
    }

    // Putting on, showing and shearing off tags
    @Test
    void aGoldenTagGoesOnACowNotOnAZombie() throws Exception {
        String owner = server.player.m_20148_().toString();
        assertEquals("Entity 1: {golden_tag=true, golden_tag_durability=1500.0, golden_tag_owner=" + owner + "}, health 20.0; Dev holds empty", run("summon cow", GOLDEN, "use 1"));
        assertEquals("§6cow§a now wears a Golden Tag", server.player.shown);
        assertEquals("Entity 2: {}, health 20.0; Dev holds 1 Golden Tag", run("summon zombie", GOLDEN, "use 2"));
    }

    @Test
    void aWornTagShearedOffKeepsItsWear() throws Exception {
        // Shears reset the cow to the untagged data even though its tag still had 1200 left.
        assertTrue(run("summon cow", GOLDEN + " 1200", "use 1", "give minecraft:shears", "use 1").contains(UNTAGGED));
        assertEquals("Dev holds 1 Golden Tag {golden_tag_durability=1200.0} (Durability: §f1200)", run("pickup", "hand"));
        // The sheared tag dropped as entity 2 and pickup removed it, so this cow is entity 3,
        // since numbers are never reused; the picked-up tag carries its 1200 over.
        assertTrue(run("summon cow", "use 3").contains("golden_tag_durability=1200.0"));
    }

    @Test
    void onlyTheTagOwnerOrTheTamerShearsItOff() throws Exception {
        // Dev put the tag on and Tamer owns the wolf; Stranger's shears leave the tag in place.
        assertTrue(run("summon wolf", GOLDEN, "use 1", "player Tamer", "tame 1", "player Stranger", "give minecraft:shears", "use 1").contains("golden_tag=true"));
        assertTrue(run("player Tamer", "give minecraft:shears", "use 1").contains(UNTAGGED));
    }

    @Test
    void crouchingWithAnEmptyHandShowsTheTag() throws Exception {
        // Each use empties the hand, so the final sneaking use on cow 1 shows its tag instead of
        // adding one.
        run("summon cow", GOLDEN + " 1200", "use 1", "summon cow", NETHERITE, "use 2", "sneak on", "use 1");
        assertEquals("§6cow§f: tag durability §61200§f", server.player.shown);
        run("use 2");
        assertEquals("§6cow§f wears an unbreakable tag", server.player.shown);
    }

    // Damage and particles
    @Test
    void theTagSoaksUpHitsThenBreaksAndPassesOnTheRest() throws Exception {
        // A 10-point hit on a 25-durability tag comes off the tag alone: 25 - 10 = 15, and health
        // stays at 20.
        assertTrue(run("summon cow", GOLDEN + " 25", "use 1", "damage 1 10").contains("durability=15.0, golden_tag_owner=" + server.player.m_20148_() + "}, health 20.0"));
        assertTrue(run("damage 1 15").contains(UNTAGGED + "20.0"));
        assertEquals("The tag of §6cow§c broke", server.player.shown);
        // 40 points against 25 durability: the tag breaks and the remaining 15 reach health, 20 -
        // 15 = 5.
        assertTrue(run("summon cow", GOLDEN + " 25", "use 2", "damage 2 40").contains(UNTAGGED + "5.0"));
    }

    @Test
    void aNetheriteTagCancelsEveryHitAndStaysWithACreativePlayer() throws Exception {
        server.player.creative = true;
        assertTrue(run("summon cow", NETHERITE, "use 1", "damage 1 100").endsWith("unbreakable=true}, health 20.0; Dev holds 1 Netherite Tag"));
        assertTrue(run("summon cow", "damage 2 6").contains("health 14.0"));
    }

    @Test
    void taggedEntitiesSendParticlesUntilTheConfigTurnsThemOff() throws Exception {
        run("summon cow", GOLDEN, "use 1", "summon cow");
        int sent = server.level.particlesSent;
        run("tick");
        // One tick with one tagged and one untagged cow adds 2 to the particle count.
        assertEquals(sent + 2, server.level.particlesSent);
        edit("showParticles = true", "showParticles = false");
        run("tick");
        assertEquals(sent + 2, server.level.particlesSent);
    }

    // Loot
    @Test
    void onlyDungeonChestsYieldAGoldenTag() throws Exception {
        assertEquals("Loot: [1 Golden Tag]", run("loot minecraft:chests/simple_dungeon"));
        assertEquals("Loot: []", run("loot minecraft:chests/abandoned_mineshaft"));
    }
}
