// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class Block {
    public static final Block AIR = new Block("minecraft:air");

    private final ResourceLocation name;
    private final BlockState defaultState = new BlockState(this);
    public final Material material;
    /** The tool level needed to harvest it, -1 for none. */
    public final int harvestLevel;
    /** The xp its break drops. */
    public final int xp;

    public Block(String name) {
        this(name, Material.SOLID, -1, 0);
    }

    public Block(String name, Material material, int harvestLevel, int xp) {
        this.name = new ResourceLocation(name);
        this.material = material;
        this.harvestLevel = harvestLevel;
        this.xp = xp;
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    public BlockState getDefaultState() {
        return defaultState;
    }

    /** What a right-click does to it: nothing for a plain block. */
    public boolean onBlockActivated(World world, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return false;
    }

    /** harvestBlock: the block drops itself. */
    public void func_180657_a(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity tileEntity, ItemStack tool) {
        world.drop(pos, name.toString());
    }

    /** dropXpOnBlockBreak */
    public void func_180637_b(World world, BlockPos pos, int amount) {
        world.drop(pos, "xp " + amount);
    }

    /** onPlayerDestroy */
    public void func_176206_d(World world, BlockPos pos, BlockState state) {
    }
}
