// Stand-in for the loader (Forge 28), which can't be had here: only what the mod calls.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
