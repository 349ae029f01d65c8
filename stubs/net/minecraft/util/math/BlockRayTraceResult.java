// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult {
    private final BlockPos pos;
    private final Direction face;

    public BlockRayTraceResult(BlockPos pos, Direction face) {
        this.pos = pos;
        this.face = face;
    }

    /** getPos */
    public BlockPos func_216350_a() {
        return pos;
    }

    /** getFace */
    public Direction func_216354_b() {
        return face;
    }
}
