// Stand-in for the loader (Forge 28), which can't be had here: only what the mod calls.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new ConcurrentHashMap<>();

    public void register(ResourceLocation name, V value) {
        entries.put(name, value);
    }

    public Set<ResourceLocation> getKeys() {
        // Unlike Forge's, this set allows removal.
        return entries.keySet();
    }

    /** null for an unknown name */
    public V getValue(ResourceLocation name) {
        return entries.get(name);
    }
}
