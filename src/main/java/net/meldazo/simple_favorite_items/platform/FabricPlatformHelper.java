/*
 * Fabric's IPlatformHelper provider: it reports a fixed platform name and forwards the
 * mod-presence and development-mode queries to FabricLoader.
 */
package net.meldazo.simple_favorite_items.platform;

import net.fabricmc.loader.api.FabricLoader;
import net.meldazo.simple_favorite_items.platform.services.IPlatformHelper;

public class FabricPlatformHelper implements IPlatformHelper {
    @Override
    public String getPlatformName() {
        // Appears in CommonClass.init's "Running on Fabric" log line when this provider is the one
        // found.
        return "Fabric";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }
}
