// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.item;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tags.NetworkTagManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.CachedBlockInfo;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemStack {
    /** EMPTY */
    public static final ItemStack field_190927_a = new ItemStack(Item.AIR, 0);

    private final Item item;
    private volatile int count;
    private volatile int damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** getItem */
    public Item func_77973_b() {
        return func_190926_b() ? Item.AIR : item;
    }

    /** getMaxDamage */
    public int func_77958_k() {
        return item.maxDamage;
    }

    /** getDamage */
    public int func_77952_i() {
        return damage;
    }

    /** isDamageable */
    public boolean func_77984_f() {
        return item.maxDamage > 0;
    }

    /** isEmpty */
    public boolean func_190926_b() {
        return this == field_190927_a || item == Item.AIR || count <= 0;
    }

    /** copy */
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    /** onBlockDestroyed: a damageable tool takes one damage and is used up when it reaches its max. */
    public synchronized void func_179548_a(World world, BlockState state, BlockPos pos, PlayerEntity player) {
        // Any damageable item takes one point here; in the game the item decides, a sword taking
        // two.
        if (func_77984_f() && !player.func_184812_l_() && ++damage >= item.maxDamage) {
            count--;
            damage = 0;
        }
    }

    /** getCount */
    public int func_190916_E() {
        return count;
    }

    /** setCount */
    public void func_190920_e(int count) {
        this.count = count;
    }

    /** canDestroy, asked in adventure mode: no block is listed for any item here. */
    public boolean func_206848_a(NetworkTagManager tags, CachedBlockInfo block) {
        return false;
    }

    /** onItemUse: an item that places a block puts it against the face that was clicked. */
    public ActionResultType func_196084_a(ItemUseContext context) {
        Direction face = context.hit.func_216354_b();
        BlockPos target = context.hit.func_216350_a().func_177982_a(face.x, face.y, face.z);
        World world = context.player.func_130014_f_();
        if (item.block == null || !world.func_175623_d(target)) {
            return ActionResultType.PASS;
        }
        world.setBlock(target, item.block);
        count--;
        return ActionResultType.SUCCESS;
    }

    public boolean onBlockStartBreak(BlockPos pos, PlayerEntity player) {
        return false;
    }

    public ActionResultType onItemUseFirst(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    public boolean doesSneakBypassUse(World world, BlockPos pos, PlayerEntity player) {
        return false;
    }

    @Override
    public String toString() {
        // Name then count, as World.drops holds them; the game writes the count first.
        return func_77973_b().getRegistryName() + " x" + count;
    }
}
