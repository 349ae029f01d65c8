// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.world.server;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public class ServerWorld extends World {
    private final MinecraftServer server;

    public ServerWorld(MinecraftServer server, DimensionType type) {
        super(type);
        this.server = server;
        // Registers itself; in the game the server fills its world map.
        server.worlds.put(type, this);
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }
}
