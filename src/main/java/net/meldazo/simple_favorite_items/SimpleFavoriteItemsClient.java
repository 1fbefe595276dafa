package net.meldazo.simple_favorite_items;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.meldazo.simple_favorite_items.client.FavouriteSlots;
import net.meldazo.simple_favorite_items.client.FavouriteStorage;
import net.meldazo.simple_favorite_items.mixin.AbstractContainerScreenAccessor;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.Slot;

import org.lwjgl.glfw.GLFW;

/**
 * Client entrypoint: keeps one favourite set per world, saves it on leave or exit, and toggles the
 * hovered slot on key press.
 */
public class SimpleFavoriteItemsClient implements ClientModInitializer {
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath(Constants.MOD_ID, "main")
    );

    public static final KeyMapping TOGGLE_FAVOURITE_KEY = new KeyMapping(
            "key.simple_favorite_items.toggle_favourite",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            CATEGORY
    );

    /**
     * Last tick's key state; a toggle fires only on the up-to-down edge, so holding the key
     * toggles once.
     */
    private static boolean wasKeyDown = false;
    /**
     * Key of the world whose favourites are loaded; null while none is.
     */
    private static String currentWorldKey = null;

    /** Ticks after joining during which empty-slot pruning is skipped. */
    private static final int JOIN_GRACE_TICKS = 20;
    private static int joinGraceTicks = 0;

    @Override
    public void onInitializeClient() {
        KeyMappingHelper.registerKeyMapping(TOGGLE_FAVOURITE_KEY);

        // Save favourites to disk when the player disconnects and unload the in-memory set.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // Save must come before clear, or an empty set would be written.
            FavouriteStorage.save(currentWorldKey, FavouriteSlots.snapshot());
            FavouriteSlots.clear();
            currentWorldKey = null;
            joinGraceTicks = 0;
        });

        // Safety-net save on game exit in case the player quits mid-session without disconnecting.
        ClientLifecycleEvents.CLIENT_STOPPING.register(client ->
                FavouriteStorage.save(currentWorldKey, FavouriteSlots.snapshot()));

        // Track world changes, prune empty favourites and toggle the hovered slot on key press.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Skip all tick logic when not in an active world.
            if (client.player == null) {
                wasKeyDown = false;
                return;
            }

            // Detect world/server change: save old favourites, load new ones (only on actual change).
            String worldKey = FavouriteStorage.currentWorldKey(client);
            if (!Objects.equals(worldKey, currentWorldKey)) {
                // The old set is saved under the old key before the new one loads; on first join
                // the old key is null.
                FavouriteStorage.save(currentWorldKey, FavouriteSlots.snapshot());
                currentWorldKey = worldKey;
                FavouriteSlots.load(FavouriteStorage.load(currentWorldKey));
                // Skip empty-slot pruning for first few ticks; server inventory is still arriving.
                joinGraceTicks = JOIN_GRACE_TICKS;
            }

            // After the grace period, prune favourites whose slots have become empty.
            if (joinGraceTicks > 0) {
                joinGraceTicks--;
            } else {
                // After the grace period this runs every tick, so a favourite is dropped as soon
                // as its item is used up or moved away.
                FavouriteSlots.removeEmptySlots(client.player.getInventory());
            }
            InputConstants.Key boundKey = KeyMappingHelper.getBoundKeyOf(TOGGLE_FAVOURITE_KEY);
            // Only keyboard bindings are polled; a binding moved to a mouse button never toggles.
            boolean isKeyDown = boundKey.getType() == InputConstants.Type.KEYSYM
                    && InputConstants.isKeyDown(client.getWindow(), boundKey.getValue());

            if (isKeyDown && !wasKeyDown) {
                Screen screen = client.gui.screen();
                if (screen instanceof AbstractContainerScreen<?> containerScreen) {
                    Slot hovered = ((AbstractContainerScreenAccessor) containerScreen).simpleFavoriteItems$getHoveredSlot();
                    // Empty slots and slots of other containers cannot be favourited.
                    if (hovered != null && hovered.hasItem() && FavouriteSlots.isPlayerInventorySlot(hovered)) {
                        // Keyed by inventory index, not screen slot id, so a favourite matches
                        // across every screen.
                        boolean nowFavourite = FavouriteSlots.toggle(hovered.getContainerSlot());
                        // Play a different sound depending on whether the slot was favourited or unfavourited.
                        SoundEvent sound = nowFavourite ? SoundEvents.BUNDLE_INSERT : SoundEvents.BUNDLE_REMOVE_ONE;
                        client.getSoundManager().play(SimpleSoundInstance.forUI(sound, 1.0f));
                    }
                }
            }

            wasKeyDown = isKeyDown;
        });
    }
}
