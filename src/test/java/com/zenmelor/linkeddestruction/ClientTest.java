/*
 * JUnit tests of the client side. They drive the mod's three key bindings by setting key state and
 * posting input events. They then read the enable flag the server side keeps for the player's
 * UUID, the sounds the client player played and what the HUD overlay draws. Each test starts with
 * the sound randomizer off and the player's flag false. Each ends by restoring config and draining
 * key presses, so nothing carries into the next test.
 */
package com.zenmelor.linkeddestruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zenmelor.linkeddestruction.config.LDConfig;
import com.zenmelor.linkeddestruction.config.client.DestructionClientConfig;
import com.zenmelor.linkeddestruction.network.LinkedDestructionPacketHandler;
import com.zenmelor.linkeddestruction.network.LinkedStartEnd;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ClientTest {
    /**
     * These index into PROXY.getKeybinds, which must keep toggle, hold and HUD in this order.
     */
    private static final int TOGGLE = 0, HOLD = 1, HUD = 2;
    private final Game game = new Game();

    @Before
    public void noRandomSounds() {
        Game.set(DestructionClientConfig.HOTKEY.enableRandomizer, false);
        // Resets the server-side flag for this player, so each test starts with the mod off.
        DestructionFakePlayer.setPlayerEnabled(game.player.func_110124_au(), false);
    }

    @After
    public void restore() {
        Game.restoreConfig();
        for (KeyBinding key : LinkedDestruction.PROXY.getKeybinds()) {
            // Calls func_151468_f on each key until it returns false, so presses left queued by
            // one test are not seen by the next.
            while (key.func_151468_f()) {
            }
        }
    }

    private void key(int index, boolean down) {
        LinkedDestruction.PROXY.getKeybinds()[index].setKeyDown(down);
        // Each key change is followed by its own input event; press is one down event and one up
        // event.
        MinecraftForge.EVENT_BUS.post(new InputEvent());
    }

    private void press(int index) {
        key(index, true);
        key(index, false);
    }

    private boolean serverFlag() {
        // The flag kept for the player's UUID shows whether the enable packet reached the server
        // side.
        return DestructionFakePlayer.getPlayerEnabled(game.player.func_110124_au());
    }

    private List<String> sounds() {
        return game.clientPlayer.soundsPlayed.stream().map(Object::toString).collect(Collectors.toList());
    }

    private List<String> drawHud() {
        // The shared drawn list is cleared first, so only this overlay event's draws are returned.
        Minecraft.func_71410_x().drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL));
        return Minecraft.func_71410_x().drawn;
    }

    @Test
    public void loadingRegistersConfigsChannelAndKeys() {
        assertSame(LDConfig.spec, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
        assertSame(DestructionClientConfig.spec, ModLoadingContext.get().configs.get(ModConfig.Type.CLIENT));
        assertEquals(LinkedStartEnd.class, LinkedDestructionPacketHandler.INSTANCE.messageTypes.get(0));
        // The three bindings are registered in toggle, hold, HUD order, with these key codes.
        assertEquals(Arrays.asList(96, 82, 75),
                Minecraft.func_71410_x().keyBindings.stream().map(key -> key.keyCode).collect(Collectors.toList()));
    }

    @Test
    public void toggleKeySendsOnThenOffWithItsSounds() {
        press(TOGGLE);
        assertTrue(serverFlag());
        // The second press turns the state back off; there is one sound each for on and off, in
        // that order.
        press(TOGGLE);
        assertFalse(serverFlag());
        assertEquals(Arrays.asList("minecraft:entity.villager.yes", "minecraft:entity.villager.no"), sounds());
    }

    @Test
    public void holdKeySendsOnWhileHeldAndOffOnRelease() {
        key(HOLD, true);
        assertTrue(serverFlag());
        // A repeated down event while the key is held keeps the state on.
        key(HOLD, true);
        assertTrue(serverFlag());
        key(HOLD, false);
        assertFalse(serverFlag());
    }

    @Test
    public void disabledKeysDoNothing() {
        // With toggle disabled, the toggle press does nothing. With the mod disabled in the client
        // config, the hold key does nothing either. Neither plays a sound.
        Game.set(DestructionClientConfig.HOTKEY.enabledToggle, false);
        press(TOGGLE);
        Game.set(DestructionClientConfig.GENERAL.enabled, false);
        press(HOLD);
        assertFalse(serverFlag());
        assertEquals(Collections.emptyList(), sounds());
    }

    @Test
    public void randomizerReplacesTheKeySoundEvenWhenItIsDisabled() {
        Game.set(DestructionClientConfig.HOTKEY.enableRandomizer, true);
        Game.set(DestructionClientConfig.HOTKEY.soundRandomizer, 100000);
        Game.set(DestructionClientConfig.HOTKEY.randomizerSounds, Collections.singletonList("minecraft:block.note_block.bell"));
        Game.set(DestructionClientConfig.HOTKEY.enableHoldSound, false);
        // The bell replaces both the press sound and the release sound, even though the hold sound
        // is switched off.
        key(HOLD, true);
        key(HOLD, false);
        assertEquals(Arrays.asList("minecraft:block.note_block.bell", "minecraft:block.note_block.bell"), sounds());
    }

    @Test
    public void hudShowsTheStateAndItsKeyHidesIt() {
        assertEquals(Collections.emptyList(), drawHud());
        press(TOGGLE);
        // Once the toggle turns the state on, the overlay draws an image and a status line.
        assertEquals(Arrays.asList("image linkeddestruction:textures/hud.png at 2,2 size 16x16",
                "text \"LinkedDestruction: on\" at 22,6"), drawHud());
        // The HUD key hides the overlay but leaves the server flag on.
        press(HUD);
        assertEquals(Collections.emptyList(), drawHud());
        assertTrue(serverFlag());
        press(HUD);
        // After a second HUD press and the toggle turning the state off, nothing is drawn.
        press(TOGGLE);
        assertEquals(Collections.emptyList(), drawHud());
    }
}
