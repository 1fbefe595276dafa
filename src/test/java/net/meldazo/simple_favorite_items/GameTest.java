/*
 * Runs the game in a child JVM through Launcher, pipes commands to its stdin and compares the
 * filtered output with the expected text. Each test gets a fresh game directory, and the play
 * calls within one test share it, so saved favourites carry over from run to run.
 */
package net.meldazo.simple_favorite_items;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Plays typed commands, ';' between them, in the stand-in game with the mod loaded. */
class GameTest {
    /**
     * Printed by every run before any command: two init log lines and the key line from
     * Minecraft.main.
     */
    static final String START = "Hello Fabric world!;Running on Fabric in a production environment;"
            + "key Toggle Favourite = G in Simple Favorite Items;";
    static final String G = "press G;tick;release G;tick;";
    /** Favourites own slot 0, screen slot 27. */
    static final String FAV = "join w;give 0 stone;open inventory;hover 27;" + G;
    static final String SHOW = "tick;give 0 stone;open inventory;draw;";
    @TempDir
    Path dir;

    /** The game's lines but Mixin's log, ';' after each; only the positions of icon blits. */
    String play(String commands) throws Exception {
        Process game = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.impl.launch.Launcher", "--gameDir", dir + "").redirectErrorStream(true).start();
        // Closing stdin ends Minecraft.main's read loop, which then fires the client-stopping
        // event.
        game.getOutputStream().write(commands.replace(';', '\n').getBytes());
        game.getOutputStream().close();
        // Drops Mixin's lines that start with '[' and a digit, plus the prefixes, so "sound
        // minecraft:item.bundle.insert" reads "sound insert" and an icon blit reads "8,72 to
        // 24,88".
        return new String(game.getInputStream().readAllBytes()).replaceAll("(?m)^\\[\\d.*\n|\\[main] INFO \\w+ - "
                + "|minecraft:item.bundle.|blit simple_favorite_items:textures/gui/sprites/icon/favourite.png ", "").replace('\n', ';');
    }

    @Test
    void loadsThenRegistersToggleKey() throws Exception {
        assertEquals(START, play(""));
        assertTrue(Files.notExists(dir.resolve("config")));
    }

    @Test
    void togglesHoveredFilledOwnSlotOncePerPressOfG() throws Exception {
        // Slot lines are dropped; the press held for three ticks must sound once, while presses
        // with no screen, no hover, an empty slot 28 (inventory 1) or chest slot 0 sound nothing.
        assertEquals(START + "sound insert;sound remove_one;", play(FAV + "press G;tick 3;release G;press H;tick;give 9 dirt;close;"
                + G + "open inventory;" + G + "hover 28;" + G + "open chest;click 27;click 0;hover 0;" + G).replaceAll("slot[^;]*;", ""));
    }

    @Test
    void locksAndDrawsIconOverFavouriteOwnSlotsOnly() throws Exception {
        // Screen slot 27 sits at y = 18 + 27 / 9 * 18 = 72 and its click must leave the stone;
        // with a chest, slot 27 is inventory 9, so dirt moves freely, and inventory 0 becomes
        // screen slot 54 at y 126.
        assertEquals(START + "sound insert;8,72 to 24,88;slot 27: stone, cursor: air;slot 27: air, cursor: dirt;"
                + "slot 0: dirt, cursor: air;8,126 to 24,142;", play(FAV + "draw;give 9 dirt;click 27;open chest;click 27;click 0;draw"));
    }

    @Test
    void drawsIconOverFilledFavouriteHotbarSlots() throws Exception {
        // Hotbar index i is drawn at x = i * 20, so index 0 gives 0,3; the new favourite,
        // inventory 9, is not on the hotbar.
        assertEquals(START + "sound insert;0,3 to 16,19;sound insert;",
                play(FAV + "hud;clear 0;hud;give 9 dirt;hover 0;" + G + "give 40 shield;hud"));
    }

    @Test
    void prunesEmptyFavouriteAfterTwentyTicks() throws Exception {
        // The first draw comes after 17 + 1 = 18 empty ticks and keeps the icon; the second must
        // show none.
        assertEquals(START + "sound insert;8,72 to 24,88;", play(FAV + "clear 0;tick 17;" + SHOW + "clear 0;" + SHOW));
    }

    @Test
    void keepsFavouritesPerWorld() throws Exception {
        play(FAV);
        // Server h starts with no favourites, so its press adds one while world w's press removes
        // one.
        assertEquals(START + "8,72 to 24,88;sound remove_one;sound insert;",
                play("join w;" + SHOW + "hover 27;" + G + "connect h;" + SHOW + "hover 27;" + G + "leave"));
        assertEquals(START + "8,126 to 24,142;", play("join w;" + SHOW + "connect h;tick;give 0 stone;open chest;draw"));
        assertTrue(Files.exists(dir.resolve("config/simple_favorite_items.properties")));
    }
}
