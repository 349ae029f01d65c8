// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public volatile String bound;

    /** bindTexture: one that isn't among the resources shows as the missing texture. */
    public void func_110577_a(ResourceLocation texture) {
        boolean found = TextureManager.class.getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()) != null;
        bound = found ? texture.toString() : "missingno";
    }
}
