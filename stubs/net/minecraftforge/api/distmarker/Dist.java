// Stand-in for the loader (Forge 28), which can't be had here: only what the mod calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
