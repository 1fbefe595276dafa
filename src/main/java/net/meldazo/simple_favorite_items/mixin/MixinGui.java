/*
 * Adds the favourite icon to the hotbar HUD, which draws hotbar items outside any container
 * screen. After each hotbar slot is drawn, it turns the seed argument into an inventory index and
 * overlays the icon when that slot holds an item and is favourited.
 */
package net.meldazo.simple_favorite_items.mixin;

import net.meldazo.simple_favorite_items.Constants;
import net.meldazo.simple_favorite_items.client.FavouriteSlots;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Hud.class)
public abstract class MixinGui {

    private static final Identifier FAVOURITE_ICON =
            Identifier.fromNamespaceAndPath(Constants.MOD_ID, "textures/gui/sprites/icon/favourite.png");

    // Render a favourite icon overlay on the hotbar.

    @Inject(method = "extractSlot", at = @At("TAIL"))
    private void simpleFavoriteItems$renderFavouriteIcon(
            GuiGraphicsExtractor graphics, int x, int y, DeltaTracker deltaTracker,
            Player player, ItemStack itemStack, int seed, CallbackInfo ci) {
        // Seed is taken as one more than the inventory index: seed 1 gives slot 0 and seed 9 gives
        // slot 8.
        int slot = seed - 1;
        // Only indices 0 to 8 are checked, so any other seed draws nothing, and an empty stack
        // never shows the icon.
        if (!itemStack.isEmpty() && slot >= 0 && slot <= 8 && FavouriteSlots.isFavourite(slot)) {
            // blit maps region [0,1]×[0,1] of the source texture into [x, x+16]×[y, y+16] in the GUI.
            graphics.blit(FAVOURITE_ICON, x, y, x + 16, y + 16,
                    0.0f, 1.0f, 0.0f, 1.0f);
        }
    }
}
