/*
 * Runs one scripted single-player session from a main method. It loads the mod, starts a server
 * and world, and gives a player an iron pickaxe. It places a small mixed group of blocks, turns
 * the mod on with its toggle key and breaks one stone. The mod works off the main thread, so main
 * polls the world until the stones and granites are air or a ten-second deadline passes. It then
 * prints the blocks, drops, tool damage, food and sounds, and exits with status 1 if the deadline
 * has passed by then.
 */
package example;

import com.mojang.authlib.GameProfile;
import com.zenmelor.linkeddestruction.LinkedDestruction;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.lwjgl.glfw.GLFW;

/**
 * The example: plays the game's part in a single-player game (client and integrated server in one
 * process) with the stand-in from stubs/. It loads the mod as the loader does, presses the toggle
 * key, breaks one stone and prints what the chain did.
 */
public class SinglePlayerGame {
    public static void main(String[] args) throws Exception {
        Block stone = new Block("minecraft:stone", Material.SOLID, 0, 0);
        Block granite = new Block("minecraft:granite", Material.SOLID, 0, 0);
        Block dirt = new Block("minecraft:dirt");

        // The mod is built and sent the common setup event before any server exists, the order a
        // loader uses; the server starting event is posted only after the world is made.
        new LinkedDestruction();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        MinecraftServer server = new MinecraftServer();
        ServerWorld world = new ServerWorld(server, DimensionType.OVERWORLD);
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent());

        GameProfile profile = new GameProfile(UUID.randomUUID(), "Steve");
        ServerPlayerEntity player = new ServerPlayerEntity(world, profile);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(new Item("minecraft:iron_pickaxe", 250, 2, null), 1));
        // The server lists the player, and the client singleton is pointed at this server and at a
        // client player with the same profile, so the client and server sides refer to one player.
        server.players.add(player);
        Minecraft minecraft = Minecraft.func_71410_x();
        minecraft.integratedServer = server;
        minecraft.field_71439_g = new ClientPlayerEntity(world, profile);

        // Stone sits at x 0 to 2, granite at (3, 64, 0) and (1, 65, 0), and dirt at (4, 64, 0) and
        // (2, 65, 1). The two lists are paired by index, so both must keep seven entries in the
        // same order.
        List<BlockPos> placed = Arrays.asList(new BlockPos(0, 64, 0), new BlockPos(1, 64, 0), new BlockPos(2, 64, 0),
                new BlockPos(3, 64, 0), new BlockPos(1, 65, 0), new BlockPos(4, 64, 0), new BlockPos(2, 65, 1));
        Block[] blocks = { stone, stone, stone, granite, granite, dirt, dirt };
        for (int i = 0; i < blocks.length; i++) {
            world.setBlock(placed.get(i), blocks[i]);
        }

        // The player presses and releases the toggle key (the grave accent).
        KeyBinding toggle = minecraft.keyBindings.stream().filter(key -> key.keyCode == GLFW.GLFW_KEY_GRAVE_ACCENT).findFirst().get();
        // The key goes down and then up, with an input event after each change; together they make
        // one full press.
        toggle.setKeyDown(true);
        MinecraftForge.EVENT_BUS.post(new InputEvent());
        toggle.setKeyDown(false);
        MinecraftForge.EVENT_BUS.post(new InputEvent());
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL));
        System.out.println("HUD drawn: " + minecraft.drawn);

        // The player breaks only the stone at (0, 64, 0); any other block that goes is taken by
        // the mod.
        player.breakBlock(placed.get(0));
        long end = System.currentTimeMillis() + 10000;
        // Only the first five positions, the stones and granites, are polled, because the two dirt
        // blocks are not expected to go.
        while (placed.subList(0, 5).stream().anyMatch(pos -> !world.func_175623_d(pos)) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }

        System.out.println("Blocks left:");
        for (BlockPos pos : placed) {
            System.out.println("  " + pos + " " + world.func_180495_p(pos).func_177230_c().getRegistryName());
        }
        System.out.println("Drops: " + world.drops);
        ItemStack tool = player.func_184614_ca();
        System.out.println("Tool: " + tool.func_77973_b().getRegistryName() + ", damage " + tool.func_77952_i() + " of " + tool.func_77958_k());
        System.out.println("Food: " + player.func_71024_bL().func_75116_a());
        System.out.println("Sounds played: " + minecraft.field_71439_g.soundsPlayed);
        // The mod's executor threads are not daemons: the game ends its process itself.
        System.exit(System.currentTimeMillis() < end ? 0 : 1);
    }
}
