// Stand-in for the loader (Forge 28), which can't be had here: only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Registers the static @SubscribeEvent methods of a class. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    /** Hands the event to every handler that takes its type; true when it was cancelled. */
    boolean post(Event event);
}
