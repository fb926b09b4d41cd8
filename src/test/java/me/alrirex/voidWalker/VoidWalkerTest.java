/*
 * Tests the VoidWalker plugin on the Server class of this tree. Each test builds a new server on a
 * JUnit temporary folder, which enables the plugin. The test then fires events with call, runs
 * commands with dispatch and moves scheduled tasks forward with tick. Captured standard output
 * holds what players and the console were told. The helpers put the plugin's boots on the player,
 * jump by toggling flight, and move by setting a velocity first, because a move event carries only
 * the player.
 */
package me.alrirex.voidWalker;

import static org.bukkit.Material.*;
import static org.bukkit.World.Environment.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class VoidWalkerTest {
    static final Logger LOG = Logger.getLogger("VoidWalker");
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    @TempDir Path dir;
    Server server;
    Player p;

    @BeforeEach
    void start() throws Exception {
        // Set before the server is built, so text printed while the plugin enables is captured as
        // well.
        System.setOut(new PrintStream(out));
        server = new Server(dir.toFile());
        p = server.player;
    }

    /**
     * y 63 is the layer under a player standing at y 64, so block(NORMAL, 0, 0) is under the start
     * point (0.5, 64, 0.5).
     */
    Block block(World.Environment world, int x, int z) { return new Location(server.worlds.get(world), x, 63, z).getBlock(); }
    /**
     * True when the plugin cancelled the toggle; the cooldown check gets true with no lift, so
     * true means handled rather than lifted.
     */
    boolean jump() throws Exception { return server.call(new PlayerToggleFlightEvent(p)); }

    void move(double x, double z) throws Exception {
        p.velocity = new Vector(x, 0, z);
        server.call(new PlayerMoveEvent(p));
    }

    boolean wearAndJump() throws Exception {
        p.boots = ((VoidWalker) server.plugin).getSpecialBoots();
        return jump();
    }

    /**
     * onEnable runs twice, once in the constructor and once by hand, yet only one recipe results;
     * the file keeps delete-delay 5 and gains the missing defaults after it.
     */
    @Test
    void enableLogsWritesMissingDefaultsAndAddsTheRecipeOnce() throws Exception {
        List<String> log = new ArrayList<>();
        LOG.setFilter(r -> log.add(r.getMessage()));
        Files.writeString(dir.resolve("config.yml"), "delete-delay: 5\n");
        server = new Server(dir.toFile());
        server.plugin.onEnable();
        assertEquals(List.of("VoidWalker v1.0 polished and ready!", 1), List.of(log.get(0), server.recipes.size()));
        assertEquals("delete-delay: 5\nblocks:\n  NORMAL: PACKED_MUD\n  NETHER: BLACKSTONE\n  THE_END: END_STONE_BRICKS\n"
                + "double-jump-cooldown: 0.5\n", Files.readString(dir.resolve("config.yml")));
    }

    @Test
    void getGivesTheBootsThatTheRecipeCrafts() {
        server.dispatch(p, "/voidwalker get");
        var meta = p.items.get(0).getItemMeta();
        // The grid is read row by row: stars at top and bottom centre, feathers beside the boots;
        // its result must carry the display name of the item that get gave.
        var crafted = server.recipes.get(0).craft(null, NETHER_STAR, null, FEATHER, LEATHER_BOOTS, FEATHER, null, NETHER_STAR, null);
        assertEquals(List.of("\u00a7b\u00a7lVoid Walkers", "\u00a75Hold Sneak to standby.", Color.fromRGB(0, 200, 255), meta.displayName),
                List.of(meta.displayName, meta.lore.get(1), meta.color, crafted.getItemMeta().displayName));
    }

    @Test
    void adminCommandSavesOnlySolidBlocksForKnownWorldsAndOnlyForAdminPlayers() throws Exception {
        // As op, no arguments prints the two-line admin panel and an unknown or non-solid block is
        // refused. An unknown world or a single word gives the usage, and nether glass is saved.
        for (String args : List.of("", " nether moonrock", " nether torch", " moon stone", " stone", " nether glass")) server.dispatch(p, "voidwalker" + args);
        p.op = false;
        server.dispatch(p, "voidwalker get");
        server.dispatch(System.out::println, "voidwalker get");
        String usage = "/voidwalker get | /voidwalker <overworld|nether|end> <block>";
        assertLinesMatch(List.of(".*VoidWalker Admin ---", ">> 2 >>", ".*Invalid block type!", ".*Invalid block type!", usage, usage,
                ".*Bridge material updated!", ".*You do not have permission.*", "Only players can use this command."), out.toString().lines().toList());
        assertTrue(Files.readString(dir.resolve("config.yml")).contains("NETHER: GLASS\n  THE_END"));
        // Four first-word completions, as many as the usage line offers: get and three worlds.
        assertEquals(4, server.commands.get("voidwalker").tabCompleter.onTabComplete(p, null, "", new String[1]).size());
    }

    @Test
    void bootsCancelOnlyFallDamage() throws Exception {
        var fall = new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL);
        assertFalse(server.call(fall));
        wearAndJump();
        assertTrue(server.call(fall) && !server.call(new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FIRE)));
    }

    @Test
    void doubleJumpLiftsAndStartsTheBridgeThenWaitsForTheCooldown() throws Exception {
        // A non-op player who is already flying still double-jumps; flying is switched off and the
        // NETHER default BLACKSTONE appears underfoot.
        p.op = false;
        p.flying = true;
        p.velocity = new Vector(0.3, -1, 0.2);
        p.location = new Location(server.worlds.get(NETHER), 0.5, 64, 0.5);
        assertTrue(wearAndJump() && !p.flying && out.toString().contains("Bridge Active"));
        assertEquals(List.of(new Vector(0.3, 0.75, 0.2), BLACKSTONE), List.of(p.velocity, block(NETHER, 0, 0).getType()));
        // A move gives back allowed flight, but a jump within the 0.5 cooldown is cancelled with
        // no lift, leaving y at the 0 that the move set.
        move(0, 0);
        assertTrue(p.allowFlight && jump() && p.velocity.y() == 0);
    }

    @Test
    void creativeSpectatorAndBootlessPlayersAreLeftAlone() throws Exception {
        // A bootless survival player loses allowed flight on a move and the jump is left alone;
        // creative keeps flight even with boots.
        p.allowFlight = true;
        move(0, 0);
        assertFalse(p.allowFlight || jump());
        p.gameMode = GameMode.CREATIVE;
        p.allowFlight = true;
        move(0, 0);
        assertTrue(p.allowFlight && !wearAndJump());
        p.gameMode = GameMode.SPECTATOR;
        assertFalse(jump());
    }

    @Test
    void bridgeGrowsAheadIntoAirUntilSneaking() throws Exception {
        p.location = new Location(server.worlds.get(THE_END), 0.5, 64, 1.5);
        block(THE_END, 0, 1).setType(STONE);
        wearAndJump();
        // A velocity of 1.3 along x lays END_STONE_BRICKS at x 2; after sneaking, the diagonal
        // move leaves (1, 2) as air.
        move(1.3, 0);
        move(0, 0);
        server.call(new PlayerToggleSneakEvent(p, true));
        move(1, 1);
        assertEquals(List.of(END_STONE_BRICKS, STONE, AIR), List.of(block(THE_END, 2, 1).getType(), block(THE_END, 0, 1).getType(), block(THE_END, 1, 2).getType()));
    }

    @Test
    void bridgeBlocksVanishAfterTheDelayUnlessBrokenOrBlownUpFirst() throws Exception {
        wearAndJump();
        move(1, 0);
        move(-1, 0);
        move(0, 1);
        Block broken = block(NORMAL, 0, 0), blown = block(NORMAL, 1, 0), lasting = block(NORMAL, 0, 1);
        var byHand = new BlockBreakEvent(broken);
        List<Block> byEntity = new ArrayList<>(List.of(blown, broken)), byBlock = new ArrayList<>(List.of(block(NORMAL, -1, 0)));
        server.call(byHand);
        server.call(new EntityExplodeEvent(byEntity));
        server.call(new BlockExplodeEvent(byBlock));
        // Hand breaking drops nothing, and each blast list loses the bridge blocks in it, with the
        // blown one already air; the hand-broken one stays listed because it had already left the
        // bridge when it was broken.
        assertEquals(List.of(false, List.of(broken), List.of(), AIR), List.of(byHand.dropItems, byEntity, byBlock, blown.getType()));
        broken.setType(STONE);
        blown.setType(STONE);
        // Blocks laid at tick 0 last through tick 299 and are gone at 300, while the two restored
        // to stone stay.
        server.tick(299);
        assertEquals(PACKED_MUD, lasting.getType());
        server.tick(1);
        assertEquals(List.of(AIR, STONE, STONE), List.of(lasting.getType(), broken.getType(), blown.getType()));
    }
}
