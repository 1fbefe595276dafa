// Stand-in for Minecraft's GUI.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Hud {
    public Screen screen;

    public Screen screen() { return screen; }

    public void render(GuiGraphicsExtractor graphics, Player player) {
        for (int i = 0; i < 10; i++) extractSlot(graphics, i * 20, 3, null, player, player.getInventory().getItem(i < 9 ? i : 40), i + 1);
    }

    /**
     * Draws nothing here; Minecraft's renders the item.
     */
    private void extractSlot(GuiGraphicsExtractor graphics, int x, int y, DeltaTracker delta, Player player, ItemStack stack, int seed) {}
}
