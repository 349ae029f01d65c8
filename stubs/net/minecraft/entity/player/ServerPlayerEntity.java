// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.BlockState;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeHooks;

public class ServerPlayerEntity extends PlayerEntity {
    /** connection */
    public ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler();

    public ServerPlayerEntity(ServerWorld world, GameProfile profile) {
        super(world, profile);
    }

    /** What the game does when this player breaks a block: the break event, then tool damage, removal and drops. */
    public boolean breakBlock(BlockPos pos) {
        World world = func_130014_f_();
        BlockState state = world.func_180495_p(pos);
        TileEntity tileEntity = world.func_175625_s(pos);
        // Always asks as survival, and the event's xp is never dropped, unlike the game.
        if (ForgeHooks.onBlockBreakEvent(world, GameType.SURVIVAL, this, pos) == -1) {
            return false;
        }
        boolean canHarvest = state.canHarvestBlock(world, pos, this);
        func_184614_ca().func_179548_a(world, state, pos, this);
        if (!state.removedByPlayer(world, pos, this, canHarvest, world.func_204610_c(pos))) {
            return false;
        }
        if (canHarvest) {
            state.func_177230_c().func_180657_a(world, this, pos, state, tileEntity, func_184614_ca());
        }
        return true;
    }
}
