// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class IngameGui {
    /** blit: part of the bound 256 by 256 texture, kept in Minecraft.drawn. */
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        Minecraft minecraft = Minecraft.func_71410_x();
        minecraft.drawn.add("image " + minecraft.func_110434_K().bound + " at " + x + "," + y + " size " + width + "x" + height);
    }
}
