// Stand-in for the loader (Forge 28), which can't be had here: only what the mod calls.
package net.minecraftforge.event;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;

public class ForgeEventFactory {
    public static void onPlayerDestroyItem(PlayerEntity player, ItemStack stack, Hand hand) {
        // The hand is dropped; Forge's event carries it.
        MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(player, stack));
    }
}
