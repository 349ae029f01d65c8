/*
 * Client-side proxy that creates and registers three key bindings in one shared category and
 * answers pause checks from the game client.
 */
package com.zenmelor.linkeddestruction.proxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.lwjgl.glfw.GLFW;

public class ClientProxy implements IProxy {

    private KeyBinding[] keyBindings;

    @Override
    public void init() {
        // The array stays null until init runs, so getKeybinds returns null before that.
        keyBindings = new KeyBinding[3];
        keyBindings[0] = new KeyBinding("ld.key.toggle.desc",GLFW.GLFW_KEY_GRAVE_ACCENT, "ld.key.category");
        keyBindings[1] = new KeyBinding("ld.key.hold.desc",GLFW.GLFW_KEY_R, "ld.key.category");
        keyBindings[2] = new KeyBinding("ld.key.hud.desc",GLFW.GLFW_KEY_K, "ld.key.category");

        for(KeyBinding binding : keyBindings) ClientRegistry.registerKeyBinding(binding);
    }

    @Override
    public KeyBinding[] getKeybinds() {
        return keyBindings;
    }

    @Override
    public boolean isPaused() {
        // Delegates to the running Minecraft client instance.
        return Minecraft.func_71410_x().func_147113_T();
    }

}
