// Stand-in for the loader (Forge 28), which can't be had here: only what the mod calls.
package net.minecraftforge.event.world;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final BlockPos pos;

    public BlockEvent(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }

    /** Posted before a player's block break; it carries the xp to drop. */
    public static class BreakEvent extends BlockEvent {
        private final PlayerEntity player;
        /**
         * Unlike Forge, no setExpToDrop: fixed at construction.
         */
        private final int exp;

        public BreakEvent(World world, BlockPos pos, BlockState state, PlayerEntity player) {
            super(pos);
            this.player = player;
            this.exp = state.canHarvestBlock(world, pos, player) ? state.func_177230_c().xp : 0;
        }

        public PlayerEntity getPlayer() {
            return player;
        }

        public int getExpToDrop() {
            return exp;
        }
    }
}
