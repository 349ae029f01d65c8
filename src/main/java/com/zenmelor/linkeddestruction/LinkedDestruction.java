/*
 * Ties the mod into Forge on both sides. On the server side, a block broken by a real player
 * creates a DestructionFakePlayer at that position when the mod and its block list allow it, and
 * server start and stop set a running flag in DestructionFakePlayer. On the client, three hotkeys
 * turn linked breaking on (by toggle or by hold) and show or hide a HUD indicator, each with
 * optional sounds. The combined on/off state goes to the server as a LinkedStartEnd packet, sent
 * only when that state changes. Configs are registered in the constructor, and the HUD's starting
 * state is read during common setup.
 */
package com.zenmelor.linkeddestruction;

import com.mojang.authlib.GameProfile;
import com.zenmelor.linkeddestruction.config.LDConfig;
import com.zenmelor.linkeddestruction.config.ListMode;
import com.zenmelor.linkeddestruction.config.client.DestructionClientConfig;
import com.zenmelor.linkeddestruction.network.LinkedDestructionPacketHandler;
import com.zenmelor.linkeddestruction.network.LinkedStartEnd;
import com.zenmelor.linkeddestruction.proxy.ClientProxy;
import com.zenmelor.linkeddestruction.proxy.IProxy;
import com.zenmelor.linkeddestruction.proxy.ServerProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("linkeddestruction")
public class LinkedDestruction {
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Picked once per physical side when the class loads; ClientEvents reads the hotkeys through
     * getKeybinds on this shared instance.
     */
    public static IProxy PROXY = DistExecutor.runForDist(() -> () -> new ClientProxy(), () -> () -> new ServerProxy());

    public LinkedDestruction() {

        // COMMON holds the rules blockBreak reads (mod switch, block list); CLIENT holds the
        // hotkey, sound and HUD settings read by ClientEvents.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, LDConfig.spec);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, DestructionClientConfig.spec);


        // Constructed only for its side effects and not kept; ClientEvents sends packets through
        // the static INSTANCE.
        new LinkedDestructionPacketHandler();

        // FMLCommonSetupEvent fires on the mod event bus, not the Forge bus, so setup is added
        // there.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);

        // Registered as a class, so its static @SubscribeEvent methods become the listeners.
        MinecraftForge.EVENT_BUS.register(LinkedDestruction.RegistryEvents.class);
        // runWhenOn keeps ClientEvents, which uses client-only Minecraft classes, from being
        // registered on a server.
        DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> MinecraftForge.EVENT_BUS.register(LinkedDestruction.ClientEvents.class));
    }

    /**
     * Runs during common setup and initialises this side's proxy.
     */
    private void setup(final FMLCommonSetupEvent event) {
        LOGGER.info("Setup method firing");
        PROXY.init();
        // The client config is loaded by now; the HUD starts as its Display setting says.
        if(PROXY instanceof ClientProxy)
            ClientEvents.hudEnabled = DestructionClientConfig.HUD.display.get();
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.DEDICATED_SERVER)
    public static class RegistryEvents {
        /**
         * Clears the running flag held by DestructionFakePlayer as the server shuts down.
         */
        @SubscribeEvent
        public static void serverStopping(FMLServerStoppingEvent event){
            DestructionFakePlayer.setServerRunning(false);
        }
        /**
         * Sets the same flag again when a server starts.
         */
        @SubscribeEvent
        public static void serverStarting(FMLServerStartingEvent event){
            DestructionFakePlayer.setServerRunning(true);
        }

        /**
         * Decides per broken block whether to create a DestructionFakePlayer for the breaking
         * player at the broken position.
         */
        @SubscribeEvent
        public static void blockBreak(BlockEvent.BreakEvent event) {
            if(LDConfig.GENERAL.ModEnabled.get()){
                // Breaks done by any FakePlayer never create another DestructionFakePlayer, and
                // only server player entities qualify.
                if(event.getPlayer() instanceof ServerPlayerEntity && !(event.getPlayer() instanceof FakePlayer)) {
                    if(LDConfig.BLOCK_LIST.Enabled.get()){
                        // Uses the block's registry name as text, for example "minecraft:stone",
                        // so list entries must carry the namespace; a bare "stone" never matches.
                        String blockName = event.getPlayer().func_130014_f_().func_180495_p(event.getPos()).func_177230_c().getRegistryName().toString();
                        boolean contains = LDConfig.BLOCK_LIST.list.get().contains(blockName);
                        // In BLACKLIST mode every block not on the list qualifies; any other mode
                        // treats the list as the only blocks that qualify.
                        if(LDConfig.BLOCK_LIST.Mode.get()==ListMode.BLACKLIST){
                            if(!contains){
                                // Each creation gets a fresh random UUID and a name like
                                // "Herobrine-0.4837…", so no two created players share a profile.
                                new DestructionFakePlayer(event.getPlayer(),
                                        event.getPos(),
                                        new GameProfile(UUID.randomUUID(), "Herobrine-" + Math.random()));
                            }
                        }else{
                            if(contains){
                                new DestructionFakePlayer(event.getPlayer(),
                                        event.getPos(),
                                        new GameProfile(UUID.randomUUID(), "Herobrine-" + Math.random()));
                            }
                        }
                    }else{
                        // With the block list disabled, every break by a real player qualifies.
                        new DestructionFakePlayer(event.getPlayer(),
                                event.getPos(),
                                new GameProfile(UUID.randomUUID(), "Herobrine-" + Math.random()));
                    }
                }
            }
        }
    }

    @Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ClientEvents {
        private static final Random random = new Random();
        /**
         * True while the toggle key is up; an action fires only on the up-to-down change, so one
         * long press acts once across many input events.
         */
        private static boolean toggleReleased = true;
        private static boolean holdReleased = true;
        private static boolean hudReleased = true;
        /**
         * Flipped on each toggle press; the mod counts as on when either this or holdEnabled is
         * true.
         */
        private static boolean toggleEnabled = false;
        /**
         * True only between a hold-key press and its release.
         */
        private static boolean holdEnabled = false;
        /**
         * Starts true but is overwritten in setup from the HUD Display setting, then flipped by
         * the HUD hotkey.
         */
        private static boolean hudEnabled = true;
        private static final ResourceLocation HUD_ICON = new ResourceLocation("linkeddestruction", "textures/hud.png");

        /**
         * Draws the icon, and with EnableHudText a line saying whether the mod is on, once the
         * whole overlay is drawn; OnlyOn hides it while the mod is off.
         */
        @SubscribeEvent
        public static void renderHud(final RenderGameOverlayEvent.Post event) {
            // Same on/off rule that keyInput sends to the server.
            boolean on = toggleEnabled || holdEnabled;
            // Returning unless the type is ALL makes the drawing happen once per frame instead of
            // once per overlay element.
            if(event.getType() != RenderGameOverlayEvent.ElementType.ALL || !DestructionClientConfig.HUD.enabled.get() || !hudEnabled
                    || (DestructionClientConfig.HUD.onlyOn.get() && !on))
                return;
            Minecraft minecraft = Minecraft.func_71410_x();
            minecraft.func_110434_K().func_110577_a(HUD_ICON);
            // Copies a 16×16 region from the texture's top-left corner to screen position (2, 2).
            minecraft.field_71456_v.func_73729_b(2, 2, 0, 0, 16, 16);
            if(DestructionClientConfig.HUD.displayText.get())
                minecraft.field_71466_p.func_175063_a("LinkedDestruction: " + (on ? "on" : "off"), 22, 6, 0xFFFFFF);
        }

        /**
         * Returns a randomly chosen sound when the randomizer is enabled and the roll succeeds,
         * otherwise null, letting callers fall back to their own default sound.
         */
        private static SoundEvent getRandomSound() {
            SoundEvent sound = null;
            try {
                // rand is uniform over 0..100000, so soundRandomizer acts as a chance out of
                // 100001: a value of 5000 succeeds when rand is 0..4999, about 5%; 0 never
                // succeeds and anything above 100000 always does.
                int rand = random.nextInt(100001);
                LinkedDestruction.LOGGER.warn("RANDOM SOUND: " + DestructionClientConfig.HOTKEY.soundRandomizer.get() + " < " + rand + ": " + (DestructionClientConfig.HOTKEY.soundRandomizer.get() < rand));
                // Randomly play a sound
                if (DestructionClientConfig.HOTKEY.enableRandomizer.get() && DestructionClientConfig.HOTKEY.soundRandomizer.get() > rand) {
                    List<String> soundList = DestructionClientConfig.HOTKEY.randomizerSounds.get();
                    // An empty list makes nextInt(0) throw; the catch below then leaves the result
                    // null.
                    String selectedSound = soundList.get(random.nextInt(soundList.size()));

                    // This special entry, matched ignoring case, picks uniformly among every
                    // registered sound event.
                    if (selectedSound.equalsIgnoreCase("linkeddestruction:any")) {
                        List<ResourceLocation> soundNames = new ArrayList<>(ForgeRegistries.SOUND_EVENTS.getKeys());
                        sound = ForgeRegistries.SOUND_EVENTS.getValue(soundNames.get(random.nextInt(soundNames.size())));
                    } else {
                        sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(selectedSound));
                    }
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
            return sound;
        }

        /**
         * Last state sent to the server; it starts false, so nothing is sent until the mod first
         * turns on.
         */
        private static boolean lastSentEnableState;

        @SubscribeEvent
        public static void keyInput(final InputEvent event) {
            if(!DestructionClientConfig.GENERAL.enabled.get())
                return;
            // Without a player there is no UUID to send and nothing to play a sound on.
            if(Minecraft.func_71410_x().field_71439_g == null)
                return;

            try {
                UUID player = Minecraft.func_71410_x().field_71439_g.func_110124_au();
                boolean checkShouldResend = false;
                // Keybind 0 is toggle, 1 is hold and 2 is HUD; a queued press or a key currently
                // down both count as pressed.
                boolean keyToggle = LinkedDestruction.PROXY.getKeybinds()[0].func_151468_f() || LinkedDestruction.PROXY.getKeybinds()[0].func_151470_d();
                // When enabledToggle is off, a pressed key falls to the else branch and is handled
                // as a release.
                if (DestructionClientConfig.HOTKEY.enabledToggle.get() && keyToggle) {
                    if (toggleReleased) {
                        toggleReleased = false;
                        LinkedDestruction.LOGGER.warn("Toggle is pressed: " + keyToggle);
                        checkShouldResend = true;
                        toggleEnabled = !toggleEnabled;

                        // A sound is attempted when this key's sound setting or
                        // overrideSoundDisable is on; the configured on/off sound is only a
                        // default when this key's own setting is on, and a successful random sound
                        // replaces it, so with only the override on just random sounds can play.
                        if (DestructionClientConfig.HOTKEY.enableToggleSound.get() || DestructionClientConfig.HOTKEY.overrideSoundDisable.get()) {
                            SoundEvent soundDefault = null;
                            if (DestructionClientConfig.HOTKEY.enableToggleSound.get()) {
                                if(toggleEnabled){
                                    soundDefault = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(DestructionClientConfig.HOTKEY.soundToggleOn.get()));
                                }else{
                                    soundDefault = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(DestructionClientConfig.HOTKEY.soundToggleOff.get()));
                                }

                            }
                            SoundEvent sound = getRandomSound();
                            if (sound == null) {
                                sound = soundDefault;
                            }
                            if (sound != null)
                                Minecraft.func_71410_x().field_71439_g.func_184185_a(sound, 1, 1);
                        }
                    }
                } else if (!toggleReleased) {
                    toggleReleased = true;
                    LinkedDestruction.LOGGER.warn("Toggle is released: " + keyToggle);
                }
                boolean keyHold = LinkedDestruction.PROXY.getKeybinds()[1].func_151468_f() || LinkedDestruction.PROXY.getKeybinds()[1].func_151470_d();
                if (DestructionClientConfig.HOTKEY.enabledHold.get() && keyHold) {
                    if (holdReleased) {
                        holdReleased = false;
                        LinkedDestruction.LOGGER.warn("Hold is pressed: " + keyHold);
                        checkShouldResend = true;
                        // Unlike toggle, hold sets the flag on press and clears it on release, so
                        // the mod stays on only while the key is down.
                        holdEnabled = true;

                        if (DestructionClientConfig.HOTKEY.enableHoldSound.get() || DestructionClientConfig.HOTKEY.overrideSoundDisable.get()) {
                            SoundEvent soundDefault = null;
                            if (DestructionClientConfig.HOTKEY.enableHoldSound.get()) {
                                soundDefault = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(DestructionClientConfig.HOTKEY.soundHoldOn.get()));
                            }
                            SoundEvent sound = getRandomSound();
                            if (sound == null) {
                                sound = soundDefault;
                            }
                            if (sound != null)
                                Minecraft.func_71410_x().field_71439_g.func_184185_a(sound, 1, 1);
                        }
                    }
                } else if (!holdReleased) {
                    holdReleased = true;
                    LinkedDestruction.LOGGER.warn("Hold is released: " + keyHold);
                    // Releasing can turn the mod off, so it also asks for a resend, unlike the
                    // toggle release.
                    checkShouldResend = true;
                    holdEnabled = false;

                    if (DestructionClientConfig.HOTKEY.enableHoldSound.get() || DestructionClientConfig.HOTKEY.overrideSoundDisable.get()) {
                        SoundEvent soundDefault = null;
                        if (DestructionClientConfig.HOTKEY.enableHoldSound.get()) {
                            soundDefault = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(DestructionClientConfig.HOTKEY.soundHoldOff.get()));
                        }
                        SoundEvent sound = getRandomSound();
                        if (sound == null) {
                            sound = soundDefault;
                        }
                        if (sound != null)
                            Minecraft.func_71410_x().field_71439_g.func_184185_a(sound, 1, 1);
                    }
                }
                boolean keyHud = LinkedDestruction.PROXY.getKeybinds()[2].func_151468_f() || LinkedDestruction.PROXY.getKeybinds()[2].func_151470_d();
                if (DestructionClientConfig.HOTKEY.enabledHud.get() && keyHud) {
                    if (hudReleased) {
                        hudReleased = false;
                        LinkedDestruction.LOGGER.warn("hud is pressed: " + keyHud);
                        // The HUD flag is local only and never sets checkShouldResend.
                        hudEnabled = !hudEnabled;
                        if (DestructionClientConfig.HOTKEY.enableHudSound.get() || DestructionClientConfig.HOTKEY.overrideSoundDisable.get()) {
                            SoundEvent soundDefault = null;
                            if (DestructionClientConfig.HOTKEY.enableHudSound.get()) {

                                if(hudEnabled){
                                    soundDefault = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(DestructionClientConfig.HOTKEY.soundHudOn.get()));
                                }else{
                                    soundDefault = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(DestructionClientConfig.HOTKEY.soundHudOff.get()));
                                }
                            }
                            SoundEvent sound = getRandomSound();
                            if (sound == null) {
                                sound = soundDefault;
                            }
                            if (sound != null)
                                Minecraft.func_71410_x().field_71439_g.func_184185_a(sound, 1, 1);
                        }
                    }
                } else if (!hudReleased) {
                    hudReleased = true;
                    LinkedDestruction.LOGGER.warn("hud is released: " + keyHud);
                }

                // Only a change in the combined state is sent: with toggle on, pressing and
                // releasing hold leaves it true both times, so no packet goes out; releasing hold
                // with toggle off sends false once.
                if(checkShouldResend){
                    boolean enabled = false;
                    if(toggleEnabled || holdEnabled){
                        enabled = true;
                    }
                    if(enabled!=lastSentEnableState) {
                        LinkedDestructionPacketHandler.INSTANCE.sendToServer(new LinkedStartEnd(player, enabled));
                        lastSentEnableState = enabled;
                    }
                }

            }catch(Exception ex){
                // Any exception, such as an unreadable sound name in the config, is logged here
                // and not passed on to the event bus.
                LinkedDestruction.LOGGER.warn("Unexpected Exception in Hotkeys: ",ex);
            }
        }
    }
}
