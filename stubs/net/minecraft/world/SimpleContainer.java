// Stand-in for Minecraft's container.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer extends ArrayList<ItemStack> {
    public SimpleContainer(int size) { super(Collections.nCopies(size, ItemStack.EMPTY)); }

    /**
     * Bad indexes throw; Minecraft's returns EMPTY.
     */
    public ItemStack getItem(int slot) { return get(slot); }
}
