// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class PlayerEntity {
    private final World world;
    private final GameProfile profile;
    private final FoodStats foodStats = new FoodStats();
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private volatile ItemStack mainHand = ItemStack.field_190927_a;
    private volatile ItemStack offHand = ItemStack.field_190927_a;
    /** experienceTotal */
    public volatile int field_71067_cb;
    public volatile BlockPos position = new BlockPos(0, 0, 0);
    public volatile float health = 20;
    public volatile boolean creative;
    public volatile boolean operator;
    public volatile boolean sneaking;
    public final List<SoundEvent> soundsPlayed = new CopyOnWriteArrayList<>();

    public PlayerEntity(World world, GameProfile profile) {
        this.world = world;
        this.profile = profile;
    }

    /** getServer */
    public MinecraftServer func_184102_h() {
        return world.getServer();
    }

    /** getEntityWorld */
    public World func_130014_f_() {
        return world;
    }

    /** getUniqueID */
    public UUID func_110124_au() {
        return profile.getId();
    }

    /** getPosition */
    public BlockPos func_180425_c() {
        return position;
    }

    /** getHeldItemMainhand */
    public ItemStack func_184614_ca() {
        return mainHand;
    }

    /** getHeldItemOffhand */
    public ItemStack func_184592_cb() {
        return offHand;
    }

    /** setHeldItem */
    public void func_184611_a(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    /** getHealth */
    public float func_110143_aJ() {
        return health;
    }

    /** isCreative */
    public boolean func_184812_l_() {
        return creative;
    }

    /** giveExperiencePoints: negative takes points away, down to none. */
    public synchronized void func_195068_e(int points) {
        field_71067_cb = Math.max(field_71067_cb + points, 0);
    }

    /** getFoodStats */
    public FoodStats func_71024_bL() {
        return foodStats;
    }

    /** addExhaustion */
    public void func_71020_j(float exhaustion) {
        foodStats.addExhaustion(exhaustion);
    }

    /** canUseCommandBlock */
    public boolean func_195070_dx() {
        // Only the operator flag is checked in this stub, unlike the game, which also requires
        // creative mode and permission level 2.
        return operator;
    }

    /** isAllowEdit: every player here may edit the world. */
    public boolean func_175142_cm() {
        // Always true in this stub, unlike the game, which reads the player's abilities and denies
        // editing in adventure and spectator mode.
        return true;
    }

    /** isSneaking */
    public boolean func_70093_af() {
        return sneaking;
    }

    /** getCooldownTracker */
    public CooldownTracker func_184811_cZ() {
        return cooldownTracker;
    }

    /** playSound */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        // Only recorded in this stub, with volume and pitch ignored, unlike the game, which plays
        // the sound in the world.
        soundsPlayed.add(sound);
    }
}
