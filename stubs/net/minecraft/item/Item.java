// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public class Item {
    public static final Item AIR = new Item("minecraft:air");

    private final ResourceLocation name;
    public final int maxDamage;
    /** The highest block harvest level it can harvest, -1 for none. */
    public final int harvestLevel;
    /** The block it places when used on a block, or null. */
    public final Block block;

    public Item(String name) {
        this(name, 0, -1, null);
    }

    public Item(String name, int maxDamage, int harvestLevel, Block block) {
        this.name = new ResourceLocation(name);
        this.maxDamage = maxDamage;
        this.harvestLevel = harvestLevel;
        this.block = block;
    }

    public ResourceLocation getRegistryName() {
        return name;
    }
}
