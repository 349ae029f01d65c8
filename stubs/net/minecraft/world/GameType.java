// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.world;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    /** hasLimitedInteractions */
    public boolean func_82752_c() {
        return this == ADVENTURE || this == SPECTATOR;
    }
}
