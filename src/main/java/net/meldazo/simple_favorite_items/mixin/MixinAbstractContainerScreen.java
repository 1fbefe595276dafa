/*
 * Applies to every container screen, where it makes favourited slots of the player's own inventory
 * ignore clicks and marks them with an icon. Both hooks ask FavouriteSlots whether the slot's
 * container is the local player's inventory and whether its container-slot index is in the
 * favourite set. Clicks on such slots are cancelled before the screen handles them, and the icon
 * is drawn over each one once the slot itself has been drawn.
 */
package net.meldazo.simple_favorite_items.mixin;

import net.meldazo.simple_favorite_items.Constants;
import net.meldazo.simple_favorite_items.client.FavouriteSlots;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
public abstract class MixinAbstractContainerScreen {

    /**
     * The same texture path is used for the hotbar overlay in MixinGui.
     */
    private static final Identifier FAVOURITE_ICON =
            Identifier.fromNamespaceAndPath(Constants.MOD_ID, "textures/gui/sprites/icon/favourite.png");

    // Block inventory interactions on favourited slots.

    @Inject(method = "slotClicked", at = @At("HEAD"), cancellable = true)
    private void simpleFavoriteItems$blockFavouriteClick(
            Slot slot, int slotId, int buttonNum, ContainerInput containerInput, CallbackInfo ci) {
        // Slot is null-checked first because isPlayerInventorySlot reads its container; a chest
        // slot with the same index is not blocked.
        if (slot != null && FavouriteSlots.isPlayerInventorySlot(slot)
                && FavouriteSlots.isFavourite(slot.getContainerSlot())) {
            // Cancelling at HEAD stops the rest of slotClicked from running for this click.
            ci.cancel();
        }
    }

    // Render a favourite icon overlay on inventory screens.

    @Inject(method = "extractSlot", at = @At("TAIL"))
    private void simpleFavoriteItems$renderFavouriteIcon(
            GuiGraphicsExtractor graphics, Slot slot, int mouseX, int mouseY, CallbackInfo ci) {
        // Injected at TAIL, so the icon is drawn after the rest of extractSlot and sits on top of
        // the slot.
        if (FavouriteSlots.isPlayerInventorySlot(slot)
                && FavouriteSlots.isFavourite(slot.getContainerSlot())) {
            // blit maps region [0,1]×[0,1] of the source texture into [x, x+16]×[y, y+16] in the GUI.
            graphics.blit(FAVOURITE_ICON, slot.x, slot.y, slot.x + 16, slot.y + 16,
                    0.0f, 1.0f, 0.0f, 1.0f);
        }
    }
}
