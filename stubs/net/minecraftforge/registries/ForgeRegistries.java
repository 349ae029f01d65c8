// Stand-in for the loader (Forge 28), which can't be had here: only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();

    static {
        // A few of the game's own sounds.
        for (String name : new String[] { "entity.villager.yes", "entity.villager.no", "block.note_block.bell" }) {
            SOUND_EVENTS.register(new ResourceLocation(name), new SoundEvent(new ResourceLocation(name)));
        }
    }
}
