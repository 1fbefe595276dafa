// Stand-in for Minecraft's container screen.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

public class AbstractContainerScreen<T> extends Screen {
    public final List<Slot> slots = new ArrayList<>();
    public Slot hoveredSlot;
    public ItemStack carried = ItemStack.EMPTY;

    public AbstractContainerScreen(SimpleContainer chest, SimpleContainer inventory) {
        int size = chest == null ? 0 : 27;
        for (int i = 0; i < size + 36; i++) {
            slots.add(new Slot(i < size ? chest : inventory, i < size ? i : (i - size + 9) % 36, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
    }

    /**
     * Always swaps slot and cursor, ignoring button and input; Minecraft routes clicks through the
     * menu.
     */
    public void slotClicked(Slot slot, int slotId, int buttonNum, ContainerInput input) {
        ItemStack item = slot.getItem();
        slot.container.set(slot.getContainerSlot(), carried);
        carried = item;
    }

    public void extractSlot(GuiGraphicsExtractor graphics, Slot slot, int mouseX, int mouseY) {}
}
