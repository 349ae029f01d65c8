// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.block;

public class CommandBlockBlock extends Block {
    public CommandBlockBlock(String name) {
        super(name);
    }
}
