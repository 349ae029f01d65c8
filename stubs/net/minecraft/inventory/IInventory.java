// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface IInventory {
    /**
     * The game's interface has no such list; it exposes slots by index.
     */
    List<ItemStack> getItems();
}
