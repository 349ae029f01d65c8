// Stand-in for the loader (Forge 28), which can't be had here: only what the mod calls.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static void registerKeyBinding(KeyBinding binding) {
        Minecraft.func_71410_x().keyBindings.add(binding);
    }
}
