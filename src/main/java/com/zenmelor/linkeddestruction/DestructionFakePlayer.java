/*
 * Breaks a connected group of blocks for a real player through a fake player that holds the
 * player's tool, one block per scheduled step. The constructor records the first block and submits
 * findLoop on that player's single-thread executor. findLoop queues matching positions in a cube
 * around a centre and then schedules breakLoop after a delay. breakLoop polls the queued position
 * nearest the first break, charges xp and food, and harvests it; a success submits findLoop around
 * that block, so each chain alternates between the two methods. A chain ends when a guard returns
 * without submitting work, and static maps and a flag shared by all instances control it.
 */
package com.zenmelor.linkeddestruction;

import com.mojang.authlib.GameProfile;
import com.zenmelor.linkeddestruction.config.LDConfig;
import com.zenmelor.linkeddestruction.config.ListMode;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.CommandBlockBlock;
import net.minecraft.block.JigsawBlock;
import net.minecraft.block.StructureBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.CachedBlockInfo;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

public class DestructionFakePlayer extends FakePlayer {
	/**
	 * Only the delays run here, so the per-player executor stays free while a chain waits for its
	 * next step.
	 */
	private static ExecutorService SLAVE_POOL = Executors.newCachedThreadPool();
	private static Map<UUID, ExecutorService> POOL_CONTAINER = new ConcurrentHashMap<UUID, ExecutorService>();
	/**
	 * breakLoop reads this on every step, so setting false ends a running chain at its next step.
	 */
	private static Map<UUID, Boolean> PLAYER_ENABLED = new ConcurrentHashMap<UUID, Boolean>();
	
	/**
	 * Static and shared by all instances, so false stops every chain at its next breakLoop.
	 */
	private static boolean serverRunning = true;
	/**
	 * Counts only successful harvests; the BLOCKS limit mode compares against it.
	 */
	private int blocksBroken = 0;
	private PlayerEntity player;
	private BlockPos playerStart;
	private Block startBlock;
	/**
	 * Centre for the queue ordering, the DISTANCE limit and the ON_START drop modes.
	 */
	private BlockPos firstBreak;
	/**
	 * findLoop fills it and breakLoop drains it, always on the same per-player executor.
	 */
	private PriorityQueue<BlockPos> positions;
	/**
	 * Grows by foodIncrease after each charge, so block n costs foodUseStart + (n-1) *
	 * foodIncrease; with 0.5 and 0.1 that is 0.5, 0.6, 0.7.
	 */
	private double foodUse = 0;
	private double xpUse = 0;
	/**
	 * Fractional xp owed, carried between steps until it passes one whole point.
	 */
	private double useXp = 0;
	
	public DestructionFakePlayer(PlayerEntity player, BlockPos firstBreak, GameProfile profile) {
		super(player.func_184102_h().func_71218_a(player.func_130014_f_().func_201675_m().func_186058_p()), profile);
		
		// Each real player gets one single-thread executor. findLoop and breakLoop for that player
		// therefore never run at once, which the unsynchronized positions queue depends on. Its
		// thread ends after a minute idle and starts again on the next submit.
		if(POOL_CONTAINER.get(player.func_110124_au())==null) {
			ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
			pool.allowCoreThreadTimeOut(true);
			POOL_CONTAINER.put(player.func_110124_au(), pool);
		}
		
		this.player = player;
		this.playerStart = player.func_180425_c();
		this.firstBreak = firstBreak;
		
		// REGISTRY mode compares every later candidate to this block, not to the block just
		// broken.
		this.startBlock = this.func_130014_f_().func_180495_p(firstBreak).func_177230_c();
		
		if(player instanceof ServerPlayerEntity) {
			this.field_71135_a = ((ServerPlayerEntity)player).field_71135_a;
		}
		// Done once here; ACTIVE tool mode repeats this call on every break step.
		this.func_184611_a(Hand.MAIN_HAND, player.func_184614_ca());
		
		// Closest blocks to the first break are handled first
		Comparator<BlockPos> distanceSorter = Comparator.comparing(next -> this.firstBreak.func_177951_i(next));
		
		this.positions = new PriorityQueue<BlockPos>(distanceSorter);
		
		// The search runs on the player's executor, so the constructor returns before any block is
		// found or broken.
		POOL_CONTAINER.get(player.func_110124_au()).submit(() -> findLoop(this.startBlock, firstBreak));
	}
	
	public static synchronized void setPlayerEnabled(UUID player, boolean enabled) {
		PLAYER_ENABLED.put(player, enabled);
	}
	
	public static synchronized boolean getPlayerEnabled(UUID player) {
		return PLAYER_ENABLED.get(player);
	}
	
	public static synchronized void setServerRunning(boolean value) {
		serverRunning = value;
	}
	
	public static synchronized boolean isServerRunning() {
		return serverRunning;
	}
	
	public void breakLoop() {
		// Each return without a submit ends this chain, because nothing else is scheduled for it.
		if(!this.getPlayerEnabled(this.player.func_110124_au()) || this.player.func_110143_aJ()<=0 || !this.isServerRunning()) {
			return;
		}
		
		// The sleep is 1000 / breakLimit milliseconds, so breakLimit blocks are attempted each
		// second; the default 100 gives 10 ms.
		while(LinkedDestruction.PROXY.isPaused()) {
			try {
				Thread.sleep(1000/LDConfig.GENERAL.breakLimit.get());
			}catch(Exception e){}
		}
		
		switch (LDConfig.GENERAL.toolMode.get()) {
			case ACTIVE:
				func_184611_a(Hand.MAIN_HAND, player.func_184614_ca());
				break;
			default:
				break;
		}
		
		// A blacklist rejects listed registry names and a whitelist requires them; either
		// rejection ends the chain.
		if (LDConfig.TOOL_LIST.Enabled.get()) {
			String registry = this.func_184614_ca().func_77973_b().getRegistryName().toString();
			if (LDConfig.TOOL_LIST.Mode.get() == ListMode.BLACKLIST) {
				if (LDConfig.TOOL_LIST.list.get().contains(registry)) {
					return;
				}
			} else {
				if (!LDConfig.TOOL_LIST.list.get().contains(registry)) {
					return;
				}
			}
		}
		switch (LDConfig.GENERAL.breakMode.get()) {
			case DAMAGE:
				// For example, values 250 and 245 give remain 5; if remainingDurability is 5 the
				// chain stops, but only when func_77984_f holds for the stack.
				int remain = this.func_184614_ca().func_77958_k() - this.func_184614_ca().func_77952_i();
				if (this.func_184614_ca().func_77984_f()) {
					if (remain <= LDConfig.GENERAL.remainingDurability.get()) {
						return;
					}
				}
				break;
			default:
				break;
		}
		// Removes the position the comparator ranks first; an empty queue ends the chain.
		BlockPos pos = this.positions.poll();
		if(pos==null){
			return;
		}
		
		switch (LDConfig.GENERAL.limitMode.get()) {
			case BLOCKS:
				// limitDistance is used here as a block count, so with 100 the chain stops after
				// the 100th harvest.
				if(this.blocksBroken >= LDConfig.GENERAL.limitDistance.get()) {
					return;
				}
				break;
			case DISTANCE:
				// Compared against limitDistance squared, e.g. 8 gives 64; an out-of-range
				// position is skipped and breakLoop is resubmitted at once, with no delay, to try
				// the next one.
				if(pos.func_177951_i(this.firstBreak) >= LDConfig.GENERAL.limitDistance.get() * LDConfig.GENERAL.limitDistance.get()) {
					POOL_CONTAINER.get(this.player.func_110124_au()).submit(this::breakLoop);
					return;
				}
				break;
			default:			
				break;
		}
		
		BlockState state = this.func_130014_f_().func_180495_p(pos);
		
		// With xpUseStart 0.3 and xpIncrease 0.1, useXp goes 0.3, 0.7, then 1.2, which takes one
		// point and leaves 0.2; at most one point is taken per step, and exactly 1.0 waits.
		if(LDConfig.GENERAL.xpNeeded.get() && !this.player.func_184812_l_()) {
			if (this.player.field_71067_cb < 1) {
				return;
			}
			// Fractional xp cost accumulates until a whole point can be taken
			this.useXp += LDConfig.GENERAL.xpUseStart.get() + this.xpUse;
			if (Math.abs(this.useXp) > 1.0D) {
				this.player.func_195068_e((int)Math.copySign(1.0D, -1 * this.useXp));
				this.useXp -= Math.copySign(1.0D, this.useXp);
			}
			this.xpUse += LDConfig.GENERAL.xpIncrease.get();
		}
		
		if(LDConfig.GENERAL.foodNeeded.get() && !this.player.func_184812_l_()) {
			if(this.player.func_71024_bL().func_75116_a() <= 0) {
				return;
			}
			this.player.func_71020_j((float)(LDConfig.GENERAL.foodUseStart.get() + this.foodUse));
			this.foodUse += LDConfig.GENERAL.foodIncrease.get();
		}
		// If the block can't be harvested, nothing is submitted and the chain ends; on success the
		// search uses the broken block as the LINK_LIST key for its neighbours.
		if(state.canHarvestBlock(this.func_130014_f_(), pos, this)) {
			if(this.tryHarvestBlock(this.func_130014_f_(), GameType.SURVIVAL, pos)) {
				this.blocksBroken++;
				POOL_CONTAINER.get(this.player.func_110124_au()).submit(() -> findLoop(state.func_177230_c(), pos));
			}else {
				System.out.println("Failed to harvest Block!");
				// The failed position was already polled, so the retry after the delay moves on to
				// the next queued one.
				SLAVE_POOL.submit(() -> {
					try {
						Thread.sleep(1000/LDConfig.GENERAL.breakLimit.get());
					}catch(Exception e){
						e.printStackTrace();
					}
					POOL_CONTAINER.get(this.player.func_110124_au()).submit(this::breakLoop);
				});
			}
		}
	}
	
	/**
	 * Checks (2d+1)^3 - 1 offsets for searchDistance d, e.g. 26 for d = 1; loop order doesn't
	 * matter because the queue sorts positions.
	 */
	public void findLoop(Block block, BlockPos center) {
		int negDist = -1 * LDConfig.GENERAL.searchDistance.get();
		int posDist = LDConfig.GENERAL.searchDistance.get();
		for(int x = negDist; x <= posDist; x++) {
			for(int z = negDist; z <= posDist; z++) {
				for(int y = negDist; y <= posDist; y++) {
					if(x == 0 && y == 0 && z == 0) {
						continue;
					}
					BlockPos check = center.func_177982_a(x, y, z);
					if(!this.func_130014_f_().func_175623_d(check)) {
						BlockState state = this.func_130014_f_().func_180495_p(check);

						if(!state.func_185904_a().func_76224_d()){
							
							switch (LDConfig.GENERAL.harvestMode.get()) {
								case HARVEST:
									// HARVEST mode takes any harvestable block, whatever its type.
									if (!state.canHarvestBlock(this.func_130014_f_(), check, this)) {
										continue;
									}
									break;
								case REGISTRY:
									// REGISTRY mode takes blocks equal to startBlock, or blocks
									// sharing a LINK_LIST group with the block argument.
									if (!this.startBlock.equals(state.func_177230_c())) {
										if (LDConfig.LINK_LIST.Enabled.get()) {
											boolean found = false;
											for (List<String> regList : LDConfig.LINK_LIST.list.get()) {
												if (regList.contains(block.getRegistryName().toString()) && regList.contains(state.func_177230_c().getRegistryName().toString())) {
													found = true;
													break;
												}
											}
											// break leaves the switch so the position is queued;
											// falling through to continue skips it.
											if (found) break;
										}
										continue;
									}
									break;
								default:
									break;
							}
							// Pending duplicates are skipped; contains scans the whole queue.
							if (!this.positions.contains(check)) this.positions.add(check);
						}
					}
				}
			}
		}
		// Every findLoop schedules exactly one breakLoop, and each breakLoop submits at most one
		// follow-up, so a chain never forks. Integer division makes the delay 0 ms for breakLimit
		// above 1000.
		SLAVE_POOL.submit(() -> {
			try {
				Thread.sleep(1000/LDConfig.GENERAL.breakLimit.get());
			}catch(Exception e){
				e.printStackTrace();
			}
			POOL_CONTAINER.get(this.player.func_110124_au()).submit(this::breakLoop);
		});
	}
	
	/**
	 * Follows the block-break sequence with Forge hooks: the break event returns the xp to drop,
	 * or -1 to refuse.
	 */
	public boolean tryHarvestBlock(World world, GameType gameType, BlockPos blockPosIn)
	{
		BlockState blockstate = world.func_180495_p(blockPosIn);
		int exp = ForgeHooks.onBlockBreakEvent(world, gameType, this, blockPosIn);
		if (exp == -1)
		{
			return false;
		}
		else
		{
			TileEntity tileentity = world.func_175625_s(blockPosIn);
			Block block = blockstate.func_177230_c();
			
			// Unless the real player's func_195070_dx holds, these blocks are refused and the
			// world gets an update call with the unchanged state.
			if ((block instanceof CommandBlockBlock || block instanceof StructureBlock || block instanceof JigsawBlock) && !this.player.func_195070_dx())
			{
				world.func_184138_a(blockPosIn, blockstate, blockstate, 3);
				return false;
			}
			else
			{
				ItemStack stack = this.player.func_184614_ca();
				// A true result from the real player's held stack cancels the break.
				if (stack.onBlockStartBreak(blockPosIn, this.player)) return false;
				if (gameType.func_82752_c())
				{
					if (gameType == GameType.SPECTATOR)
					{
						return false;
					}
					
					if (!this.func_175142_cm())
					{
						ItemStack itemstack = this.func_184614_ca();
						
						if (itemstack.func_190926_b()) return false;
						CachedBlockInfo cachedblockinfo = new CachedBlockInfo(world, blockPosIn, false);
						if (!itemstack.func_206848_a(world.func_205772_D(), cachedblockinfo)) return false;
					}
				}
				// Drops and xp land at dropPos; the _TOTAL modes pick the same spot as their plain
				// forms here.
				BlockPos dropPos = blockPosIn;
				switch (LDConfig.GENERAL.dropMode.get()) {
					case ON_START:
					case ON_START_TOTAL:
						dropPos = this.firstBreak;
						break;
					case ON_PLAYER:
					case ON_PLAYER_TOTAL:
						dropPos = this.player.func_180425_c();
						break;
					default:
						break;
				}
				boolean removed = false;
				
				if (!this.func_184812_l_())
				{
					ItemStack heldItem = this.func_184614_ca();
					ItemStack copy     = heldItem.func_77946_l();
					// Read before the item hook runs, so the removal and drop decisions use the
					// state from before the tool is used.
					boolean canHarvest = blockstate.canHarvestBlock(world, blockPosIn, this);
					heldItem.func_179548_a(world, blockstate, blockPosIn, this.player);
					// The copy lets the destroy event report the stack that emptied during this
					// break.
					if (heldItem.func_190926_b() && !copy.func_190926_b()) ForgeEventFactory.onPlayerDestroyItem(this, copy, Hand.MAIN_HAND);
					removed = this.removeBlock(world, blockPosIn, canHarvest);
					if (removed && canHarvest) {
						ItemStack dropStack = heldItem.func_190926_b() ? ItemStack.field_190927_a : heldItem.func_77946_l();
						System.out.println("checking block");
						if (tileentity instanceof IInventory) {
							System.out.println("Inventory found!");
							// Inventory contents spill at the broken block, while the block's own
							// drops use dropPos.
							InventoryHelper.func_180175_a(world, blockPosIn, (IInventory)tileentity);
						}
						blockstate.func_177230_c().func_180657_a(world, this.player, dropPos, blockstate, tileentity, dropStack);
					}
				}
				else
				{
					removed = this.removeBlock(world, blockPosIn);
				}
				// xp drops only for a removed block on the non-creative path, at dropPos.
				if (!this.func_184812_l_() && removed && exp > 0) {
					blockstate.func_177230_c().func_180637_b(world, dropPos, exp);
				}
				return removed;
			}
		}
	}
	
    private boolean removeBlock(World world, BlockPos pos) {
        return this.removeBlock(world, pos, false);
    }

    /**
     * The block's follow-up call runs only when removedByPlayer, done on behalf of the real
     * player, reports success.
     */
    private boolean removeBlock(World world, BlockPos pos, boolean canHarvest) {
        BlockState blockstate = world.func_180495_p(pos);
        boolean removed = blockstate.removedByPlayer(world, pos, this.player, canHarvest, world.func_204610_c(pos));
        if (removed) {
            blockstate.func_177230_c().func_176206_d(world, pos, blockstate);
        }
        return removed;
    }
	
	/**
	 * Runs the Forge right-click flow: a cancelled event returns its result, otherwise first-use,
	 * block use and item use are tried in that order.
	 */
	public ActionResultType rightClickBlock(PlayerEntity playerIn, World worldIn, ItemStack stackIn, Hand handIn, BlockRayTraceResult blockRaytraceResultIn)
	{
		BlockPos blockpos = blockRaytraceResultIn.func_216350_a();
		BlockState blockstate = worldIn.func_180495_p(blockpos);
		PlayerInteractEvent.RightClickBlock event = ForgeHooks.onRightClickBlock(this, handIn, blockpos, blockRaytraceResultIn.func_216354_b());
		if (event.isCanceled()) return event.getCancellationResult();
		
		ActionResultType result = ActionResultType.PASS;
		
		if (event.getUseItem() != Event.Result.DENY) {
			result = stackIn.onItemUseFirst(new ItemUseContext(playerIn, handIn, blockRaytraceResultIn));
			if (result != ActionResultType.PASS) return result;
		}
		
		// True if either of the real player's hand items does not bypass sneaking, so sneaking
		// then skips block use unless the event allows it.
		boolean sneakNotBypassed = !this.player.func_184614_ca().doesSneakBypassUse(worldIn, blockpos, playerIn) || !this.player.func_184592_cb().doesSneakBypassUse(worldIn, blockpos, playerIn);
		boolean skipBlockUse = playerIn.func_70093_af() && sneakNotBypassed;
		
		if ((!skipBlockUse || event.getUseBlock() == Event.Result.ALLOW) && event.getUseBlock() != Event.Result.DENY) {
			if (blockstate.func_215687_a(worldIn, playerIn, handIn, blockRaytraceResultIn)) result = ActionResultType.SUCCESS;
		}
		
		if (!stackIn.func_190926_b() && !playerIn.func_184811_cZ().func_185141_a(stackIn.func_77973_b())) {
			ItemUseContext itemusecontext = new ItemUseContext(playerIn, handIn, blockRaytraceResultIn);
			if (this.func_184812_l_()) {
				// The stack size is restored after use, so this path doesn't consume the stack.
				int stackSize = stackIn.func_190916_E();
				if ((result != ActionResultType.SUCCESS && event.getUseItem() != Event.Result.DENY)
					|| (result == ActionResultType.SUCCESS && event.getUseItem() == Event.Result.ALLOW)) {
					ActionResultType actionresulttype = stackIn.func_196084_a(itemusecontext);
					stackIn.func_190920_e(stackSize);
					return actionresulttype;
				} else {
					return result;
				}
			} else {
				if ((result != ActionResultType.SUCCESS && event.getUseItem() != Event.Result.DENY)
					|| (result == ActionResultType.SUCCESS && event.getUseItem() == Event.Result.ALLOW )) {
					ItemStack copyBeforeUse = stackIn.func_77946_l();
					result = stackIn.func_196084_a(itemusecontext);
					if (stackIn.func_190926_b()) {
						ForgeEventFactory.onPlayerDestroyItem(this, copyBeforeUse, handIn);
					}
				}
				return result;
			}
		} else {
			return ActionResultType.PASS;
		}
	}
}
