// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.util;

import net.minecraft.item.Item;

/** Nothing puts an item on cooldown in this stand-in. */
public class CooldownTracker {
    /** hasCooldown */
    public boolean func_185141_a(Item item) {
        return false;
    }
}
