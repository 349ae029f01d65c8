package com.zenmelor.linkeddestruction.proxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public class ClientProxy implements IProxy {

    /**
     * This stays null until init runs, and getKeybinds returns null before then.
     */
    private KeyBinding[] keyBindings;

    @Override
    public void init() {
        // The size must match the three bindings filled below.
        keyBindings = new KeyBinding[3];
        // default keys as GLFW key codes: grave accent, R, K
        keyBindings[0] = new KeyBinding("ld.key.toggle.desc",96, "ld.key.category");
        keyBindings[1] = new KeyBinding("ld.key.hold.desc",82, "ld.key.category");
        keyBindings[2] = new KeyBinding("ld.key.hud.desc",75, "ld.key.category");

        for(KeyBinding binding : keyBindings) ClientRegistry.registerKeyBinding(binding);
    }

    @Override
    public KeyBinding[] getKeybinds() {
        return keyBindings;
    }

    @Override
    public boolean isPaused() {
        return Minecraft.func_71410_x().func_147113_T();
    }

}
