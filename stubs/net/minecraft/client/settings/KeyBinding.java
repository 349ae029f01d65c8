// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.client.settings;

public class KeyBinding {
    /** A GLFW key code. */
    public final int keyCode;
    private int pressTime;
    private boolean down;

    /**
     * Description and category are dropped here; the game keeps both.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    /** The host's report that the key went down or up. */
    public synchronized void setKeyDown(boolean down) {
        if (down && !this.down) {
            pressTime++;
        }
        this.down = down;
    }

    /** isPressed: true once for each press. */
    public synchronized boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }

    /** isKeyDown */
    public synchronized boolean func_151470_d() {
        return down;
    }
}
