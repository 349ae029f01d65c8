// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.util;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class CachedBlockInfo {
    /**
     * Ignores its arguments; the game's keeps world and pos to read the block.
     */
    public CachedBlockInfo(World world, BlockPos pos, boolean forceLoad) {
    }
}
