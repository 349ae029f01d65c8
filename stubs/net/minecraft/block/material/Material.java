// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.block.material;

public class Material {
    public static final Material SOLID = new Material(false);
    public static final Material LIQUID = new Material(true);

    private final boolean liquid;

    private Material(boolean liquid) {
        this.liquid = liquid;
    }

    /** isLiquid */
    public boolean func_76224_d() {
        return liquid;
    }
}
