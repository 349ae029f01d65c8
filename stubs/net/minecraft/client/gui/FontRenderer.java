// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class FontRenderer {
    /** drawStringWithShadow, kept in Minecraft.drawn; returns where the text ends. */
    public int func_175063_a(String text, float x, float y, int color) {
        // Unlike the game, every character counts as 6 pixels wide in the returned end.
        Minecraft.func_71410_x().drawn.add("text \"" + text + "\" at " + (int) x + "," + (int) y);
        return (int) x + 6 * text.length();
    }
}
