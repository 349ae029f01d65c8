// Stand-in for the loader (Forge 28), which can't be had here: only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Posted by the host as it draws the in-game overlay. */
public class RenderGameOverlayEvent extends Event {
    public enum ElementType {
        ALL, HOTBAR, TEXT
    }

    private final ElementType type;

    public RenderGameOverlayEvent(ElementType type) {
        this.type = type;
    }

    public ElementType getType() {
        return type;
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(ElementType type) {
            super(type);
        }
    }
}
