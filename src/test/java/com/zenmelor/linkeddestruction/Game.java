package com.zenmelor.linkeddestruction;

import static org.junit.Assert.fail;

import com.mojang.authlib.GameProfile;
import com.zenmelor.linkeddestruction.network.LinkedDestructionPacketHandler;
import com.zenmelor.linkeddestruction.network.LinkedStartEnd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Plays the game's part in the tests: the mod is loaded once as the loader does, and each Game is
 * a fresh single-player world with a player holding an iron pickaxe.
 */
class Game {
    /**
     * These are shared by every Game, because the mod is loaded once for all of them.
     */
    static final Block STONE = new Block("minecraft:stone", Material.SOLID, 0, 0);
    static final Block GRANITE = new Block("minecraft:granite", Material.SOLID, 0, 0);
    static final Block DIRT = new Block("minecraft:dirt");
    static final Item PICKAXE = new Item("minecraft:iron_pickaxe", 250, 2, null);
    private static final List<Runnable> CONFIG_RESTORES = new ArrayList<>();

    static {
        // Construct the mod, then common setup, then server starting, as the loader does.
        new LinkedDestruction();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent());
    }

    /**
     * Each Game has its own server and world, so chains from earlier Games in a test don't reach
     * it.
     */
    final ServerWorld world = new ServerWorld(new MinecraftServer(), DimensionType.OVERWORLD);
    final ServerPlayerEntity player;
    final ClientPlayerEntity clientPlayer;

    Game() {
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Steve");
        player = new ServerPlayerEntity(world, profile);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(PICKAXE, 1));
        world.getServer().players.add(player);
        clientPlayer = new ClientPlayerEntity(world, profile);
        // The client singleton points at the newest Game, so key and HUD events act on the Game
        // made last.
        Minecraft.func_71410_x().integratedServer = world.getServer();
        Minecraft.func_71410_x().field_71439_g = clientPlayer;
    }

    /** Sends the enable packet as the client does. */
    void enable(boolean enabled) {
        LinkedDestructionPacketHandler.INSTANCE.sendToServer(new LinkedStartEnd(player.func_110124_au(), enabled));
    }

    /** Places a row of blocks along x, starting at x. */
    void row(int x, int y, Block... blocks) {
        for (Block block : blocks) {
            // x++ moves the next block one step along x.
            world.setBlock(new BlockPos(x++, y, 0), block);
        }
    }

    /** Places a row of blocks along x from (0, 64, 0), switches the mod on and breaks the first one. */
    void breakFirstOf(Block... row) {
        row(0, 64, row);
        // The mod is enabled before the break, so the break starts a chain.
        enable(true);
        player.breakBlock(at(0));
    }

    static BlockPos at(int x) {
        return new BlockPos(x, 64, 0);
    }

    Block block(int x) {
        return world.func_180495_p(at(x)).func_177230_c();
    }

    void awaitGone(int... xs) throws InterruptedException {
        await("blocks to go", () -> Arrays.stream(xs).allMatch(x -> world.func_175623_d(at(x))));
    }

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // This polls every 10 ms for up to 20 s; fail throws, which ends the loop.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
        }
    }

    /** Lets a chain that should have stopped run on a while, to see that it did stop. */
    static void settle() throws InterruptedException {
        // A chain that failed to stop would have taken more blocks within these 400 ms.
        Thread.sleep(400);
    }

    /** Changes a config value until restoreConfig. */
    static <T> void set(ForgeConfigSpec.ConfigValue<T> value, T to) {
        // The old value is recorded before setting it.
        T old = value.get();
        CONFIG_RESTORES.add(() -> value.set(old));
        value.set(to);
    }

    static void restoreConfig() {
        // Restores run newest first, so a value set twice returns to its first value.
        for (int i = CONFIG_RESTORES.size() - 1; i >= 0; i--) {
            CONFIG_RESTORES.get(i).run();
        }
        CONFIG_RESTORES.clear();
    }
}
