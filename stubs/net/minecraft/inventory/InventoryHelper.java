// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper {
    /** dropInventoryItems: every stack drops at pos, and the inventory is left empty. */
    public static void func_180175_a(World world, BlockPos pos, IInventory inventory) {
        for (ItemStack stack : inventory.getItems()) {
            if (!stack.func_190926_b()) {
                // Every stack lands at pos itself; the game scatters them around it.
                world.drop(pos, stack.toString());
            }
        }
        inventory.getItems().clear();
    }
}
