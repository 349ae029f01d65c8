// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.server.MinecraftServer;

/** The client: nothing is rendered, what would be drawn is kept in drawn. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    private final TextureManager textureManager = new TextureManager();
    /** player: null until a world is joined */
    public volatile ClientPlayerEntity field_71439_g;
    /** ingameGUI */
    public final IngameGui field_71456_v = new IngameGui();
    /** fontRenderer */
    public final FontRenderer field_71466_p = new FontRenderer();
    /** The server of a single-player game. */
    public volatile MinecraftServer integratedServer;
    /**
     * Set by hand in this stub; the game works out its paused flag from the open screen each
     * frame.
     */
    public volatile boolean paused;
    public final List<KeyBinding> keyBindings = new CopyOnWriteArrayList<>();
    public final List<String> drawn = new CopyOnWriteArrayList<>();

    /** getInstance */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** isGamePaused */
    public boolean func_147113_T() {
        return paused;
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return textureManager;
    }
}
