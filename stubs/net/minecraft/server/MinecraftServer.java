// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.server;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;

public class MinecraftServer {
    public final Map<DimensionType, ServerWorld> worlds = new ConcurrentHashMap<>();
    public final List<ServerPlayerEntity> players = new CopyOnWriteArrayList<>();

    /** getWorld */
    public ServerWorld func_71218_a(DimensionType type) {
        return worlds.get(type);
    }
}
