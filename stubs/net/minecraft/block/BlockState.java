// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.IFluidState;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    /** getBlock */
    public Block func_177230_c() {
        return block;
    }

    /** getMaterial */
    public Material func_185904_a() {
        return block.material;
    }

    /** Whether the player's held item may harvest this block. */
    public boolean canHarvestBlock(World world, BlockPos pos, PlayerEntity player) {
        return block.harvestLevel < 0 || player.func_184614_ca().func_77973_b().harvestLevel >= block.harvestLevel;
    }

    public boolean removedByPlayer(World world, BlockPos pos, PlayerEntity player, boolean willHarvest, IFluidState fluid) {
        return world.removeBlock(pos);
    }

    /** onBlockActivated */
    public boolean func_215687_a(World world, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return block.onBlockActivated(world, player, hand, hit);
    }
}
