// Stand-in for the loader (Forge 28), which can't be had here: only what the mod calls.
package net.minecraftforge.common;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

public class ForgeHooks {
    /** Posts the break event: -1 when it was cancelled, else the xp to drop. */
    public static int onBlockBreakEvent(World world, GameType gameType, ServerPlayerEntity player, BlockPos pos) {
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(world, pos, world.func_180495_p(pos), player);
        // gameType is ignored; Forge pre-cancels here for adventure or spectator.
        return MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getExpToDrop();
    }

    public static PlayerInteractEvent.RightClickBlock onRightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, Direction face) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock();
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }
}
