/*
 * Common entry point that runs at mod initialization: it logs a greeting, then calls
 * CommonClass.init().
 */
package net.meldazo.simple_favorite_items;

import net.fabricmc.api.ModInitializer;

@SuppressWarnings("unused")
public class SimpleFavoriteItems implements ModInitializer {
    @Override
    public void onInitialize() {
        Constants.LOG.info("Hello Fabric world!");
        CommonClass.init();
    }
}
