// Stand-in for the loader (Forge 28), which can't be had here: only what the mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/** Posted when a player's item is used up. */
public class PlayerDestroyItemEvent extends Event {
    /**
     * Keeps neither argument; Forge's event offers the player, stack and hand.
     */
    public PlayerDestroyItemEvent(PlayerEntity player, ItemStack original) {
    }
}
