// Stand-in for the loader (Forge 28), which can't be had here: only what the mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.util.ActionResultType;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    /** Posted before a player's right-click on a block; handlers may deny the item's or the block's use. */
    public static class RightClickBlock extends PlayerInteractEvent {
        /**
         * Unlike Forge, no setters: these never change.
         */
        private Result useItem = Result.DEFAULT;
        private Result useBlock = Result.DEFAULT;
        private ActionResultType cancellationResult = ActionResultType.PASS;

        public ActionResultType getCancellationResult() {
            return cancellationResult;
        }

        public Result getUseItem() {
            return useItem;
        }

        public Result getUseBlock() {
            return useBlock;
        }
    }
}
