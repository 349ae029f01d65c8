// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.world;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.fluid.IFluidState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.NetworkTagManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;

/** A world of blocks, safe to change from several threads; a position that holds nothing is air. */
public class World {
    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new ConcurrentHashMap<>();
    private final Dimension dimension;
    private final NetworkTagManager tags = new NetworkTagManager();
    /** What dropped where: item names ("minecraft:stone", "minecraft:diamond x3") and "xp N" for orbs. */
    public final Map<BlockPos, List<String>> drops = new ConcurrentHashMap<>();

    public World(DimensionType type) {
        dimension = new Dimension(type);
    }

    public MinecraftServer getServer() {
        return null;
    }

    public void setBlock(BlockPos pos, Block block) {
        // A tile entity at pos stays; the game removes it when the block changes.
        blocks.put(pos, block.getDefaultState());
    }

    public void setTileEntity(BlockPos pos, TileEntity tileEntity) {
        tileEntities.put(pos, tileEntity);
    }

    /** Sets air at pos; true when something was removed. */
    public boolean removeBlock(BlockPos pos) {
        tileEntities.remove(pos);
        return blocks.remove(pos) != null;
    }

    public void drop(BlockPos pos, String what) {
        drops.computeIfAbsent(pos, p -> new CopyOnWriteArrayList<>()).add(what);
    }

    /** getBlockState */
    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Block.AIR.getDefaultState());
    }

    /** isAirBlock */
    public boolean func_175623_d(BlockPos pos) {
        // A position where air was set counts as not air here, unlike the game.
        return !blocks.containsKey(pos);
    }

    /** getTileEntity */
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    /** notifyBlockUpdate: no client to tell here. */
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** getTags */
    public NetworkTagManager func_205772_D() {
        return tags;
    }

    /** getFluidState: this world holds no fluids apart from blocks. */
    public IFluidState func_204610_c(BlockPos pos) {
        return IFluidState.EMPTY;
    }

    /** getDimension */
    public Dimension func_201675_m() {
        return dimension;
    }
}
