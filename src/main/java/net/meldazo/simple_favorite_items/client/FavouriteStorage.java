/*
 * Stores favourite slot numbers per world in one properties file under the config directory, each
 * as the text of a set such as "[0, 5]". Callers get a key from currentWorldKey and pass it to
 * save and load; save rereads the whole file and rewrites it, so other worlds' entries are kept.
 */
package net.meldazo.simple_favorite_items.client;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.meldazo.simple_favorite_items.Constants;
import net.minecraft.client.Minecraft;

/**
 * Keeps each world's favourite slots, as "[1, 2]", in one file under the config dir.
 */
public final class FavouriteStorage {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve(Constants.MOD_ID + ".properties");

    /**
     * Singleplayer keys use the level name, as "world:w", and multiplayer keys the server address,
     * as "server:h"; with neither, the key is null.
     */
    public static String currentWorldKey(Minecraft client) {
        if (client.getSingleplayerServer() != null) {
            return "world:" + client.getSingleplayerServer().getWorldData().getLevelName();
        }
        return client.getCurrentServer() == null ? null : "server:" + client.getCurrentServer().ip;
    }

    public static void save(String worldKey, Set<Integer> slots) {
        if (worldKey == null) {
            return;
        }
        Properties saved = read();
        saved.setProperty(worldKey, slots.toString());
        try {
            Files.createDirectories(FILE.getParent());
            try (Writer out = Files.newBufferedWriter(FILE)) {
                saved.store(out, null);
            }
        } catch (IOException e) {
            // Failures are only logged, so the favourites simply stay unsaved.
            Constants.LOG.error("Could not save favourites", e);
        }
    }

    public static Collection<Integer> load(String worldKey) {
        // Splitting "[0, 5]" on runs of non-digits gives "", "0" and "5"; the empty piece is
        // dropped, giving [0, 5], and a missing key gives an empty list.
        return Stream.of(read().getProperty(worldKey, "").split("\\D+")).filter(s -> !s.isEmpty()).map(Integer::valueOf).toList();
    }

    /**
     * A missing or unreadable file yields empty or partly filled properties rather than an error.
     */
    private static Properties read() {
        Properties saved = new Properties();
        if (Files.exists(FILE)) {
            try (Reader in = Files.newBufferedReader(FILE)) {
                saved.load(in);
            } catch (IOException e) {
                Constants.LOG.error("Could not read favourites", e);
            }
        }
        return saved;
    }
}
