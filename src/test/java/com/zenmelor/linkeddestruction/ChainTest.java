/*
 * JUnit tests of the chain break on the server side. Each test builds blocks in a fresh Game
 * world, often changes config through Game.set, switches the mod on and breaks one block as the
 * player. It then polls or sleeps, since the chain runs off the test thread. Blocks that must go
 * are waited for with Game.awaitGone or Game.await, and each check that something stayed comes
 * after Game.settle, so that a chain which should have stopped has had time to run on. The After
 * method undoes every config change, unpauses the client and posts the server starting event
 * again.
 */
package com.zenmelor.linkeddestruction;

import static com.zenmelor.linkeddestruction.Game.DIRT;
import static com.zenmelor.linkeddestruction.Game.GRANITE;
import static com.zenmelor.linkeddestruction.Game.STONE;
import static com.zenmelor.linkeddestruction.Game.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import com.zenmelor.linkeddestruction.config.BreakMode;
import com.zenmelor.linkeddestruction.config.DropMode;
import com.zenmelor.linkeddestruction.config.HarvestMode;
import com.zenmelor.linkeddestruction.config.LDConfig;
import com.zenmelor.linkeddestruction.config.LimitMode;
import com.zenmelor.linkeddestruction.config.ListMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.CommandBlockBlock;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;

import org.junit.After;
import org.junit.Test;

public class ChainTest {
    /**
     * Harvest levels 2 and 3 put gold within reach and obsidian beyond what the harvest-mode test
     * expects of the iron pickaxe.
     */
    private static final Block GOLD = new Block("minecraft:gold_block", Material.SOLID, 2, 0);
    private static final Block OBSIDIAN = new Block("minecraft:obsidian", Material.SOLID, 3, 0);
    private final Game game = new Game();

    @After
    public void restore() {
        Game.restoreConfig();
        Minecraft.func_71410_x().paused = false;
        // One test posts a server stopping event, so the starting event is posted again after
        // every test.
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent());
    }

    @Test
    public void breakingOneBlockBreaksItsConnectedGroupAndDropsAtTheFirst() throws Exception {
        game.row(0, 64, STONE, STONE, STONE, STONE, STONE, DIRT);
        game.world.setBlock(new BlockPos(2, 65, 0), DIRT);
        // Sends the enable packet for this player, as the client would.
        game.enable(true);

        game.player.breakBlock(at(0));

        // Positions 0 to 4 must all turn to air. All five stone drops land at (0, 64, 0), the
        // first block, not where each stone stood.
        game.awaitGone(0, 1, 2, 3, 4);
        assertEquals(Collections.nCopies(5, "minecraft:stone"), game.world.drops.get(at(0)));
        assertEquals(DIRT, game.block(5));
        // Neither the dirt at the end of the row nor the dirt above x 2 joins the stone group.
        assertEquals(DIRT, game.world.func_180495_p(new BlockPos(2, 65, 0)).func_177230_c());
    }

    @Test
    public void xpCostCarriesItsFractionOver() throws Exception {
        Game.set(LDConfig.GENERAL.xpNeeded, true);
        Game.set(LDConfig.GENERAL.xpUseStart, 0.4);
        Game.set(LDConfig.GENERAL.xpIncrease, 0.0);
        game.player.field_71067_cb = 10;

        // The chain breaks four: 0.4, 0.8, 1.2 takes a point and 0.2 carries over, 0.6.
        game.breakFirstOf(STONE, STONE, STONE, STONE, STONE);

        // Only the four blocks the chain breaks are awaited, and the cost is summed over those
        // four; ten points less the one point taken leaves nine.
        game.awaitGone(1, 2, 3, 4);
        assertEquals(9, game.player.field_71067_cb);
    }

    @Test
    public void distanceLimitComparesSquaredDistanceAndBlocksLimitCountsBreaks() throws Exception {
        Game.set(LDConfig.GENERAL.limitDistance, 2);
        game.world.setBlock(new BlockPos(1, 65, 0), STONE);
        game.breakFirstOf(STONE, STONE, STONE, STONE);
        // (1, 65, 0) lies at squared distance 2, under 2 * 2; (2, 64, 0) at 4.
        game.awaitGone(1);
        // The diagonal is waited for on its own, since awaitGone only looks along y 64.
        Game.await("the diagonal stone to go", () -> game.world.func_175623_d(new BlockPos(1, 65, 0)));
        Game.settle();
        assertEquals(STONE, game.block(2));

        // Under BLOCKS the same limit of 2 counts broken blocks instead, so x 1 and x 2 go and x 3
        // stays. Config set earlier in the test stays in force for the new Game until
        // restoreConfig.
        Game.set(LDConfig.GENERAL.limitMode, LimitMode.BLOCKS);
        Game blocks = new Game();
        blocks.breakFirstOf(STONE, STONE, STONE, STONE);
        blocks.awaitGone(1, 2);
        Game.settle();
        assertEquals(STONE, blocks.block(3));
    }

    @Test
    public void harvestModesChooseWhatJoinsTheGroup() throws Exception {
        // REGISTRY: stone and granite share a LinkList group, gold is in none.
        game.breakFirstOf(STONE, GRANITE, STONE, GOLD);
        // Stone at x 2 is reached across the granite, so the group spans both types; the gold at x
        // 3 is left.
        game.awaitGone(1, 2);
        Game.settle();
        assertEquals(GOLD, game.block(3));

        // HARVEST: whatever the pickaxe can harvest; the obsidian, nearer than the gold, is passed over.
        Game.set(LDConfig.GENERAL.harvestMode, HarvestMode.HARVEST);
        Game harvest = new Game();
        harvest.world.setBlock(new BlockPos(1, 65, 0), OBSIDIAN);
        harvest.breakFirstOf(STONE, DIRT, GOLD);
        // Dirt has no harvest level and the gold is taken, but the obsidian above x 1, at level 3,
        // stays.
        harvest.awaitGone(1, 2);
        assertEquals(OBSIDIAN, harvest.world.func_180495_p(new BlockPos(1, 65, 0)).func_177230_c());
    }

    @Test
    public void toolAndBlockListsAsBlacklistOrWhitelist() throws Exception {
        Game.set(LDConfig.TOOL_LIST.Enabled, true);
        Game.set(LDConfig.TOOL_LIST.list, Collections.singletonList("minecraft:iron_pickaxe"));
        // With the tool list enabled and naming the held iron pickaxe, the list's default mode
        // keeps the chain from starting, so x 1 stays.
        game.breakFirstOf(STONE, STONE);
        Game.settle();
        assertEquals(STONE, game.block(1));

        Game.set(LDConfig.TOOL_LIST.Mode, ListMode.WHITELIST);
        Game.set(LDConfig.BLOCK_LIST.Enabled, true);
        Game.set(LDConfig.BLOCK_LIST.Mode, ListMode.WHITELIST);
        Game.set(LDConfig.BLOCK_LIST.list, Collections.singletonList("minecraft:granite"));
        Game whitelists = new Game();
        // Both whitelists pass granite with this pickaxe, so x 1 goes. The stones at y 70 fail the
        // block whitelist, so the player's direct break of (0, 70, 0) takes nothing else with it.
        whitelists.breakFirstOf(GRANITE, GRANITE);
        whitelists.row(0, 70, STONE, STONE);
        whitelists.player.breakBlock(new BlockPos(0, 70, 0));
        whitelists.awaitGone(1);
        Game.settle();
        assertEquals(STONE, whitelists.world.func_180495_p(new BlockPos(1, 70, 0)).func_177230_c());
    }

    @Test
    public void damageModeLeavesRemainingDurabilityOnTheRealPlayersTool() throws Exception {
        ItemStack tool = new ItemStack(new Item("minecraft:golden_pickaxe", 5, 0, null), 1);
        // The stack is kept in the test so that its damage can be read after the chain.
        game.player.func_184611_a(Hand.MAIN_HAND, tool);

        game.breakFirstOf(STONE, STONE, STONE, STONE, STONE);

        // The chain ends after x 1 and x 2 with x 3 untouched. The damage is read from the very
        // stack the player was given, so the chain must have worn that stack.
        game.awaitGone(1, 2);
        Game.settle();
        assertEquals(STONE, game.block(3));
        assertEquals(3, tool.func_77952_i());
    }

    @Test
    public void xpAndFoodStopTheChainButCreativePlayersPayNothing() throws Exception {
        Game.set(LDConfig.GENERAL.xpNeeded, true);
        // With xp needed and the player's xp left as built, this chain must not start.
        game.breakFirstOf(STONE, STONE);
        Game hungry = new Game();
        hungry.player.field_71067_cb = 10;
        // Ten xp but no food: the food requirement alone stops this chain.
        hungry.player.func_71024_bL().setFoodLevel(0);
        hungry.breakFirstOf(STONE, STONE);
        Game creative = new Game();
        creative.player.creative = true;
        // A creative player with no food still chains. Waiting on this chain also gives the other
        // two chains the same time to have run.
        creative.player.func_71024_bL().setFoodLevel(0);
        creative.breakFirstOf(STONE, STONE, STONE);

        creative.awaitGone(1, 2);
        Game.settle();
        assertEquals(STONE, game.block(1));
        assertEquals(STONE, hungry.block(1));
    }

    @Test
    public void dropModesInPlaceAndOnPlayer() throws Exception {
        Game.set(LDConfig.GENERAL.dropMode, DropMode.IN_PLACE);
        game.breakFirstOf(STONE, GRANITE);
        // IN_PLACE drops the granite at x 1, where it stood, rather than at the first block.
        Game.await("drops in place", () -> game.world.drops.containsKey(at(1)));
        assertEquals(Collections.singletonList("minecraft:granite"), game.world.drops.get(at(1)));

        Game.set(LDConfig.GENERAL.dropMode, DropMode.ON_PLAYER);
        Game onPlayer = new Game();
        // ON_PLAYER drops at the player's position, which is set away from the row so the two
        // places cannot be confused.
        onPlayer.player.position = new BlockPos(9, 64, 9);
        onPlayer.breakFirstOf(STONE, GRANITE);
        Game.await("drops on the player", () -> onPlayer.world.drops.containsKey(new BlockPos(9, 64, 9)));
        assertEquals(Collections.singletonList("minecraft:granite"), onPlayer.world.drops.get(new BlockPos(9, 64, 9)));
    }

    @Test
    public void commandBlocksStayForNonOperatorsContainersDropTheirContentsInPlaceAndXpDrops() throws Exception {
        Game.set(LDConfig.GENERAL.harvestMode, HarvestMode.EVERYTHING);
        List<ItemStack> contents = new ArrayList<>(Collections.singletonList(new ItemStack(new Item("minecraft:diamond"), 3)));
        // A chest whose inventory is the shared contents list, so the block at x 1 holds three
        // diamonds.
        class Chest extends TileEntity implements IInventory {
            public List<ItemStack> getItems() {
                return contents;
            }
        }
        // The command block above the first stone and the coal ore below it are neighbours that
        // EVERYTHING mode could take. The coal ore carries an xp of 2.
        game.world.setBlock(new BlockPos(0, 65, 0), new CommandBlockBlock("minecraft:command_block"));
        game.world.setTileEntity(at(1), new Chest());
        game.world.setBlock(new BlockPos(0, 63, 0), new Block("minecraft:coal_ore", Material.SOLID, 0, 2));

        game.breakFirstOf(STONE, new Block("minecraft:chest"));

        game.awaitGone(1);
        Game.settle();
        // The chest block and the ore's xp of 2 collect at the first block, while the chest's
        // contents drop at the chest's own position. The command block stays for this player.
        assertTrue(game.world.drops.get(at(0)).containsAll(Arrays.asList("minecraft:chest", "xp 2")));
        assertEquals(Collections.singletonList("minecraft:diamond x3"), game.world.drops.get(at(1)));
        assertTrue(game.world.func_180495_p(new BlockPos(0, 65, 0)).func_177230_c() instanceof CommandBlockBlock);
    }

    @Test
    public void aPausedGameHoldsTheChainAndAStoppedServerEndsIt() throws Exception {
        // A limit of 20 keeps the break limit from ending the eight-block chain first.
        Game.set(LDConfig.GENERAL.breakLimit, 20);
        Minecraft.func_71410_x().paused = true;
        game.breakFirstOf(STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE);
        // With the client paused, x 1 is still stone after settling.
        Game.settle();
        assertEquals(STONE, game.block(1));

        Minecraft.func_71410_x().paused = false;
        game.awaitGone(1);
        // Once the game is unpaused and x 1 goes, the server stopping event is posted. The
        // assertion expects the chain to end before x 4, leaving x 4 to 7 as stone.
        MinecraftForge.EVENT_BUS.post(new FMLServerStoppingEvent());
        Game.settle();
        assertEquals(Arrays.asList(STONE, STONE, STONE, STONE), Arrays.asList(game.block(4), game.block(5), game.block(6), game.block(7)));
    }

    @Test
    public void fakePlayerRightClickUsesTheHeldItemOrActivatesTheBlock() {
        // The mod is off, so only the fake player's own right-click is tested.
        game.enable(false);
        DestructionFakePlayer fake = new DestructionFakePlayer(game.player, new BlockPos(0, 0, 0), new GameProfile(UUID.randomUUID(), "fake"));
        // Four dirt items whose block is DIRT.
        ItemStack dirt = new ItemStack(new Item("minecraft:dirt", 0, -1, DIRT), 4);
        List<PlayerEntity> activatedBy = new ArrayList<>();
        Block lever = new Block("minecraft:lever") {
            @Override
            public boolean onBlockActivated(World world, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
                return activatedBy.add(player);
            }
        };
        game.row(0, 64, STONE, lever);

        // Stone does nothing when activated, so the held dirt is used instead: it places DIRT on
        // the top face at (0, 65, 0), and the count drops from 4 to 3.
        assertEquals(ActionResultType.SUCCESS, fake.rightClickBlock(fake, game.world, dirt, Hand.MAIN_HAND, new BlockRayTraceResult(at(0), Direction.UP)));
        assertEquals(DIRT, game.world.func_180495_p(new BlockPos(0, 65, 0)).func_177230_c());
        assertEquals(3, dirt.func_190916_E());

        // The lever's activation returns true, so the block takes the click with the fake player
        // as its user, and the dirt count stays at 3.
        assertEquals(ActionResultType.SUCCESS, fake.rightClickBlock(fake, game.world, dirt, Hand.MAIN_HAND, new BlockRayTraceResult(at(1), Direction.UP)));
        assertEquals(Collections.singletonList(fake), activatedBy);
        assertEquals(3, dirt.func_190916_E());
    }
}
