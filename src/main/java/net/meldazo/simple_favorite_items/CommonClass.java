/*
 * Finds the first IPlatformHelper provider through ServiceLoader and logs its platform and
 * environment names; init throws NoSuchElementException when no provider is registered.
 */
package net.meldazo.simple_favorite_items;

import java.util.ServiceLoader;

import net.meldazo.simple_favorite_items.platform.services.IPlatformHelper;

public class CommonClass {
    public static void init() {
        IPlatformHelper platform = ServiceLoader.load(IPlatformHelper.class).findFirst().orElseThrow();
        Constants.LOG.info("Running on {} in a {} environment", platform.getPlatformName(), platform.getEnvironmentName());
    }
}
