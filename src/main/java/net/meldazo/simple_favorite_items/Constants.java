/*
 * Holds the mod's id, display name and the shared logger that other classes write through.
 */
package net.meldazo.simple_favorite_items;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "simple_favorite_items";
    public static final String MOD_NAME = "SimpleFavoriteItems";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
