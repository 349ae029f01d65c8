// Stand-in for the loader (Forge 28), which can't be had here: only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Posted by the host on each key or mouse input. */
public class InputEvent extends Event {
}
