// Stand-in for Fabric Loader's API.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.*;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public final Set<String> mods = new HashSet<>();
    public String gameDir = "";

    public static FabricLoader getInstance() { return INSTANCE; }
    public Path getConfigDir() { return Path.of(gameDir, "config"); }
    /**
     * Only listed ids count; Fabric also counts minecraft and fabricloader.
     */
    public boolean isModLoaded(String id) { return mods.contains(id); }
    public boolean isDevelopmentEnvironment() { return Boolean.getBoolean("fabric.development"); }
}
