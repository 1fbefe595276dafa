/*
 * Exposes the private hoveredSlot field of every container screen, so client code can read which
 * slot the cursor is over; the result may be null.
 */
package net.meldazo.simple_favorite_items.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
    @Accessor("hoveredSlot")
    @Nullable
    Slot simpleFavoriteItems$getHoveredSlot();
}
