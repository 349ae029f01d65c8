/*
 * Builds a second Forge config spec, separate from LDConfig, for client options in three tables:
 * General, Keybind and Hud. It uses the same pattern: a private builder, section objects created
 * in textual order, each pushing and popping its own table, and then spec built last. The Keybind
 * table holds sound IDs and switches for the toggle, hold and hud keys, plus a chance-based sound
 * randomizer. Callers read the public ConfigValue handles.
 */
package com.zenmelor.linkeddestruction.config.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class DestructionClientConfig {
    /**
     * A builder of its own, so these entries never appear in LDConfig's spec.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final General GENERAL = new General(BUILDER);
    public static final Hotkey HOTKEY = new Hotkey(BUILDER);
    public static final Hud HUD = new Hud(BUILDER);

    /**
     * Has to follow GENERAL, HOTKEY and HUD; static fields initialize in order, so building
     * earlier would leave those entries out of the spec.
     */
    public static final ForgeConfigSpec spec = BUILDER.build();

    /**
     * The section constructors are package-private and the classes are final, so instances only
     * come from the static fields above.
     */
    public static final class General {
        public final ForgeConfigSpec.ConfigValue<Boolean> enabled;

        General(ForgeConfigSpec.Builder builder) {
            // Both this table and LDConfig's first table are named General, but they belong to
            // different specs and do not collide.
            builder.push("General");
            enabled = builder
                    .comment("Enables/Disables the sending of enable packets to the server [false/true|default:true]")
                    .translation("ld.config.enable")
                    .define("Enable", true);
            builder.pop();
        }
    }
    /**
     * Stored under the Keybind table, not Hotkey, so file entries appear as Keybind.EnableToggle
     * and so on.
     */
    public static final class Hotkey {
        public final ForgeConfigSpec.ConfigValue<Boolean> enabledToggle;
        public final ForgeConfigSpec.ConfigValue<Boolean> enabledHold;
        public final ForgeConfigSpec.ConfigValue<Boolean> enabledHud;

        public final ForgeConfigSpec.ConfigValue<Boolean> enableRandomizer;
        public final ForgeConfigSpec.ConfigValue<Boolean> overrideSoundDisable;
        public final ForgeConfigSpec.ConfigValue<Integer> soundRandomizer;
        public final ForgeConfigSpec.ConfigValue<List<String>> randomizerSounds;

        public final ForgeConfigSpec.ConfigValue<Boolean> enableToggleSound;
        public final ForgeConfigSpec.ConfigValue<String> soundToggleOn;
        public final ForgeConfigSpec.ConfigValue<String> soundToggleOff;
        public final ForgeConfigSpec.ConfigValue<Boolean> enableHoldSound;
        public final ForgeConfigSpec.ConfigValue<String> soundHoldOn;
        public final ForgeConfigSpec.ConfigValue<String> soundHoldOff;
        public final ForgeConfigSpec.ConfigValue<Boolean> enableHudSound;
        public final ForgeConfigSpec.ConfigValue<String> soundHudOn;
        public final ForgeConfigSpec.ConfigValue<String> soundHudOff;

        Hotkey(ForgeConfigSpec.Builder builder) {
            // Every entry up to the pop at the end of this constructor, including all sound
            // settings, lands in the Keybind table.
            builder.push("Keybind");

            enabledToggle = builder
                    .comment("Enables/Disables the toggle keybind [false/true|default:true]")
                    .translation("ld.config.key.toggle.enable")
                    .define("EnableToggle", true);

            enabledHold = builder
                    .comment("Enables/Disables the hold keybind [false/true|default:true]")
                    .translation("ld.config.key.hold.enable")
                    .define("EnableHold", true);

            enabledHud = builder
                    .comment("Enables/Disables the Hud keybind [false/true|default:true]")
                    .translation("ld.config.key.hud.enable")
                    .define("EnableHud", true);

            enableRandomizer = builder
                    .comment("Enables/Disables randomizer [false/true|default:true]")
                    .translation("ld.config.key.sound.randomizer.enable")
                    .define("EnableRandomizer", true);

            overrideSoundDisable = builder
                    .comment("Overrides the disable on hotkey sound for randomizer [false/true|default:true]")
                    .translation("ld.config.key.sound.randomizer.override")
                    .define("OverrideSoundDisable", true);

            // The chance is out of 100000, so the default of 5000 equals 5000 / 100000 = 5%. The
            // allowed range is 0 to 100000 inclusive.
            soundRandomizer = builder
                    .comment("Sets the chance for the randomization of sound to occur out of 100000")
                    .translation("ld.config.key.sound.randomizer.chance")
                    .defineInRange("RandomizerChance", 5000, 0, 100000);

            // The default randomizer list has exactly one entry.
            List<String> defaultSound = new ArrayList<>();
            defaultSound.add("linkeddestruction:any");

            // A list of string IDs; a fresh file starts with the single default entry.
            randomizerSounds = builder
                    .comment("The list of sounds that the randomizer can use")
                    .translation("ld.config.key.sound.randomizer.sounds")
                    .define("RandomizerSounds", defaultSound);

            // Three parallel groups follow for toggle, hold and hud, each with an enable flag and
            // an on and off sound ID.
            enableToggleSound = builder
                    .comment("Enable the sound to play when using the toggle key")
                    .translation("ld.config.key.sound.toggle.enable")
                    .define("EnableToggleSound", true);

            // Sound IDs are plain strings; a define with a String default only checks that the
            // stored value is a string, not that the sound exists.
            soundToggleOn = builder
                    .comment("What sound should play when the toggle is turned on")
                    .translation("ld.config.key.sound.toggle.on")
                    .define("ToggleOn", "minecraft:entity.villager.yes");

            // Each off sound defaults to the villager no sound, matching the yes/no pairing used
            // by all three keys.
            soundToggleOff = builder
                    .comment("What sound should play when the toggle is turned off")
                    .translation("ld.config.key.sound.toggle.off")
                    .define("ToggleOff", "minecraft:entity.villager.no");

            enableHoldSound = builder
                    .comment("Enable the sound to play when using the hold key")
                    .translation("ld.config.key.sound.hold.enable")
                    .define("EnableHoldSound", true);

            soundHoldOn = builder
                    .comment("What sound should play when the hold is turned on")
                    .translation("ld.config.key.sound.hold.on")
                    .define("HoldOn", "minecraft:entity.villager.yes");

            soundHoldOff = builder
                    .comment("What sound should play when the hold is turned off")
                    .translation("ld.config.key.sound.hold.off")
                    .define("HoldOff", "minecraft:entity.villager.no");

            enableHudSound = builder
                    .comment("Enable the sound to play when using the hud key")
                    .translation("ld.config.key.sound.hud.enable")
                    .define("EnableHudSound", true);

            // The hud key's sound pair has the same defaults as the toggle and hold keys.
            soundHudOn = builder
                    .comment("What sound should play when the hud is turned on")
                    .translation("ld.config.key.sound.hud.on")
                    .define("HudOn", "minecraft:entity.villager.yes");

            soundHudOff = builder
                    .comment("What sound should play when the hud is turned off")
                    .translation("ld.config.key.sound.hud.off")
                    .define("HudOff", "minecraft:entity.villager.no");
            // Returns to the root, so Hud becomes a sibling table of Keybind.
            builder.pop();
        }
    }

    /**
     * Four booleans under the Hud table, all defaulting to true.
     */
    public static final class Hud{
        public final ForgeConfigSpec.ConfigValue<Boolean> enabled;
        public final ForgeConfigSpec.ConfigValue<Boolean> display;
        public final ForgeConfigSpec.ConfigValue<Boolean> onlyOn;

        public final ForgeConfigSpec.ConfigValue<Boolean> displayText;


        Hud(ForgeConfigSpec.Builder builder){
            builder.push("Hud");
            // A master switch, separate from Display, which only sets whether the hud starts
            // shown.
            enabled = builder
                    .comment("Enables/Disables the Hud [false/true|default:true]")
                    .translation("ld.config.hud.enable")
                    .define("Enable", true);
            display = builder
                    .comment("Should the hud begin as displayed or not [false/true|default:true]")
                    .translation("ld.config.hud.display")
                    .define("Display", true);
            // With the default of true, the hud is limited to times when LinkedDestruction is on.
            onlyOn = builder
                    .comment("Only display the hud when LinkedDestruction is on [false/true|default:true]")
                    .translation("ld.config.hud.onlyon")
                    .define("OnlyOn", true);
            // The file key is EnableHudText even though the field is named displayText.
            displayText = builder
                    .comment("Display hud text in addition to icon [false/true|default:true]")
                    .translation("ld.config.hud.text")
                    .define("EnableHudText", true);

            // Closes the Hud table. It is the last section, so spec builds right after this
            // constructor returns.
            builder.pop();
        }
    }


}
