package net.meldazo.simple_favorite_items.client;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * Single static set for the whole client; per-world state is swapped in and out via load and
 * snapshot.
 */
public final class FavouriteSlots {

    // Stores container slot indices of the player's own inventory.
    private static final Set<Integer> FAVOURITES = new HashSet<>();

    @SuppressWarnings("unused")
    private FavouriteSlots() {}

    public static boolean isFavourite(int containerSlot) {
        return FAVOURITES.contains(containerSlot);
    }

    /** Toggles favourite state. Returns {@code true} if now favourite, {@code false} if removed. */
    public static boolean toggle(int containerSlot) {
        // remove returns false when absent, so one lookup decides both branches.
        if (!FAVOURITES.remove(containerSlot)) {
            FAVOURITES.add(containerSlot);
            return true;
        }
        return false;
    }

    public static void clear() {
        FAVOURITES.clear();
    }

    /** Returns a copy of the current favourite set for external persistence. */
    public static Set<Integer> snapshot() {
        // Copy, so later toggles cannot change a set being saved.
        return new HashSet<>(FAVOURITES);
    }

    /** Replaces the in-memory favourites with the given collection (used on load). */
    public static void load(Collection<Integer> slots) {
        FAVOURITES.clear();
        // Duplicates collapse into one entry; a null collection throws.
        FAVOURITES.addAll(slots);
    }

    /** Removes any favourited slots that are now empty. */
    public static void removeEmptySlots(Inventory inventory) {
        FAVOURITES.removeIf(slot -> inventory.getItem(slot).isEmpty());
    }

    /** Returns {@code true} if the slot belongs to the player's own inventory container. */
    public static boolean isPlayerInventorySlot(Slot slot) {
        Minecraft client = Minecraft.getInstance();
        // Identity check: only the player's own Inventory instance counts.
        return client.player != null && slot.container == client.player.getInventory();
    }
}
