/*
 * Builds one Forge server config spec with four sections: General, BlockList, ToolList and
 * LinkList. Static fields initialize in textual order, so each section constructor runs against
 * the shared builder in turn. Each constructor pushes its section name, defines its entries, and
 * pops back to the root. The spec is built last, once every entry exists. Callers keep the
 * returned ConfigValue handles and read current values through them, so the fields never hold the
 * settings themselves.
 */
package com.zenmelor.linkeddestruction.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class LDConfig {
    /**
     * Shared by all four section constructors; it is only used during static initialization and is
     * not needed once spec is built.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final General GENERAL = new General(BUILDER);
    public static final BlockList BLOCK_LIST = new BlockList(BUILDER);
    public static final ToolList TOOL_LIST = new ToolList(BUILDER);
    /**
     * Unlike the other sections, BlockLink takes its section name as an argument, so here the file
     * table is named LinkList.
     */
    public static final BlockLink LINK_LIST = new BlockLink("LinkList", BUILDER);

    /**
     * Must stay below the four section fields: static initializers run top to bottom, so building
     * earlier would produce a spec with none of their entries.
     */
    public static final ForgeConfigSpec spec = BUILDER.build();

    /**
     * Main switches and tuning numbers under the General table; every field is a handle whose
     * value is read with get() at use time.
     */
    public static class General {
        public final ForgeConfigSpec.ConfigValue<Boolean> ModEnabled;

        public final ForgeConfigSpec.ConfigValue<LimitMode> limitMode;

        public final ForgeConfigSpec.ConfigValue<Integer> limitDistance;
        public final ForgeConfigSpec.ConfigValue<Integer> breakLimit;
        public final ForgeConfigSpec.ConfigValue<Integer> searchDistance;
        public final ForgeConfigSpec.ConfigValue<DropMode> dropMode;
        public final ForgeConfigSpec.ConfigValue<HarvestMode> harvestMode;
        public final ForgeConfigSpec.ConfigValue<ToolMode> toolMode;
        public final ForgeConfigSpec.ConfigValue<BreakMode> breakMode;
        public final ForgeConfigSpec.ConfigValue<Integer> remainingDurability;

        public final ForgeConfigSpec.ConfigValue<Boolean> xpNeeded;
        public final ForgeConfigSpec.ConfigValue<Double> xpUseStart;
        public final ForgeConfigSpec.ConfigValue<Double> xpIncrease;
        public final ForgeConfigSpec.ConfigValue<Boolean> foodNeeded;
        public final ForgeConfigSpec.ConfigValue<Double> foodUseStart;
        public final ForgeConfigSpec.ConfigValue<Double> foodIncrease;

        public General(ForgeConfigSpec.Builder builder){
            // Every push needs the matching pop at the end of the constructor, or the following
            // sections would be nested inside General.
            builder.push("General");
            ModEnabled
                    = builder
                    .comment("Enables/Disables the whole Mod [false/true|default:true]")
                    .translation("ld.enable.config")
                    .define("enableMod", true);

            // defineEnum with values() accepts any LimitMode constant; the default is DISTANCE.
            limitMode
                    = builder
                    .comment("How should we limit the blocks broken [DISTANCE,BLOCKS,NO_LIMIT|default:DISTANCE]")
                    .translation("ld.limitmode.config")
                    .defineEnum("LimitMode", LimitMode.DISTANCE, LimitMode.values());

            // Forge checks the stored number against 0..10000000 when the file is read, so the
            // value is never negative.
            limitDistance
                    = builder
                    .comment("Sets the block or distance limit [0..10000000|default:50]")
                    .translation("ld.limit.config")
                    .defineInRange("Limit", 50, 0, 10000000);

            // The lower bound of 1 keeps this value from ever being zero.
            breakLimit
                    = builder
                    .comment("How many blocks are attempted each second [1..1000|default:100]")
                    .translation("ld.breaklimit.config")
                    .defineInRange("BreakLimit", 100, 1, 1000);

            // The range also starts at 1, so the search area always extends at least one block
            // beyond the broken block.
            searchDistance
                    = builder
                    .comment("Distance around the broken block to search [1..100|default:1]")
                    .translation("ld.search.config")
                    .defineInRange("SearchDistance", 1, 1, 100);

            // Any of the five DropMode constants passes validation, because the full values()
            // array is given as the allowed set.
            dropMode
                    = builder
                    .comment("Where should we drop the harvested blocks [ON_START,IN_PLACE|default:ON_START]")
                    .translation("ld.dropmode.config")
                    .defineEnum("DropMode", DropMode.ON_START, DropMode.values());

            harvestMode
                    = builder
                    .comment("How should blocks be linked together by default [REGISTRY|default:REGISTRY]")
                    .translation("ld.harvestmode.config")
                    .defineEnum("HarvestMode", HarvestMode.REGISTRY, HarvestMode.values());

            toolMode
                    = builder
                    .comment("Should we only use the starting tool or active tool [START,ACTIVE|default:START]")
                    .translation("ld.toolmode.config")
                    .defineEnum("ToolMode", ToolMode.START, ToolMode.values());

            // The default is DAMAGE; DESTROY is the only other constant.
            breakMode
                    = builder
                    .comment("The break mode for the tool [DAMAGE,DESTROY|default:DAMAGE]")
                    .translation("ld.breakmode.config")
                    .defineEnum("BreakMode", BreakMode.DAMAGE, BreakMode.values());

            // Whole durability points from 0 to 1000, with a default of 2.
            remainingDurability
                    = builder
                    .comment("The amount of durability that should remain on a tool in DAMAGE mode [0..1000|default:2]")
                    .translation("ld.durability.config")
                    .defineInRange("RemainingDurability", 2, 0, 1000);

            xpNeeded
                    = builder
                    .comment("Is the player required to have XP before mining is allowed [default:false]")
                    .translation("ld.xpneeded.config")
                    .define("XpNeeded",false);

            // The default here is 0.01, and the range allows negative values as low as -100000.0.
            xpUseStart
                    = builder
                    .comment("How much XP is used block mined [-100000.0..100000.0|default:0]")
                    .translation("ld.xpstart.config")
                    .defineInRange("XpStart", 0.01, -100000.0, 100000.0);


            // The bounds in code are -100000.0..100000.0, and the default is 0.001.
            xpIncrease
                    = builder
                    .comment("How much XP is used per block is increased [-10000.0..10000.0|default:0]")
                    .translation("ld.xpincrease.config")
                    .defineInRange("XpIncrease",0.001, -100000.0, 100000.0);

            foodNeeded
                    = builder
                    .comment("Is the player requiered to have food before mining is allowed [default:true]")
                    .translation("ld.foodneeded.config")
                    .define("FoodNeeded", true);

            // The default is 0.01. Like the XP values, it is a double that may be negative.
            foodUseStart
                    = builder
                    .comment("How much food is used per block mined, this is in addition to default Minecraft values [-100000.0..100000.0|default:0]")
                    .translation("ld.foodstart.config")
                    .defineInRange("FoodStart",0.01, -100000.0, 100000.0);

            // The default is 0.0, with the same symmetric range as FoodStart.
            foodIncrease
                    = builder
                    .comment("How much food use is increased per block [-10000.0..10000.0|default:0]")
                    .translation("ld.foodincrease.config")
                    .defineInRange("FoodIncrease", 0.0, -100000.0, 100000.0);

            // Closes the General table so BlockList is defined at the root level.
            builder.pop();
        }
    }

    /**
     * A block filter made of an on/off flag, a BLACKLIST or WHITELIST mode, and a list of strings;
     * it is off by default.
     */
    public static class BlockList{
        public final ForgeConfigSpec.ConfigValue<Boolean> Enabled;
        public final ForgeConfigSpec.ConfigValue<ListMode> Mode;
        public final ForgeConfigSpec.ConfigValue<List<String>> list;

        public BlockList(ForgeConfigSpec.Builder builder){
            builder.push("BlockList");

            // The same translation key is used for the enable entries of General, BlockList,
            // ToolList and BlockLink.
            Enabled
                    = builder
                    .comment("List Enabled [default:false]")
                    .translation("ld.enable.config")
                    .define("Enable", false);

            Mode
                    = builder
                    .comment("If the list is a white or blacklsit [WHITELIST,BLACKLISTdefault:BLACKLIST]")
                    .translation("ld.mode.config")
                    .defineEnum("Mode", ListMode.BLACKLIST, ListMode.values());

            // The default is a new empty ArrayList, so a fresh file holds List = [].
            list
                    = builder
                    .comment("List of blocks [default:[]]")
                    .translation("ld.list.config")
                    .define("List", new ArrayList<String>());

            builder.pop();

        }
    }

    /**
     * Same three entries as BlockList, but stored under its own ToolList table, so the two filters
     * are set independently.
     */
    public static class ToolList {
        public final ForgeConfigSpec.ConfigValue<Boolean> Enabled;
        public final ForgeConfigSpec.ConfigValue<ListMode> Mode;
        public final ForgeConfigSpec.ConfigValue<List<String>> list;

        public ToolList(ForgeConfigSpec.Builder builder){
            builder.push("ToolList");

            Enabled
                    = builder
                    .comment("List Enabled [default:false]")
                    .translation("ld.enable.config")
                    .define("Enable", false);

            Mode
                    = builder
                    .comment("If the list is a white or blacklsit [WHITELIST,BLACKLISTdefault:BLACKLIST]")
                    .translation("ld.mode.config")
                    .defineEnum("Mode", ListMode.BLACKLIST, ListMode.values());

            // The default is empty; each entry is a plain string.
            list
                    = builder
                    .comment("List of tools, note that an empty hand is minecraft:air [default:[]]")
                    .translation("ld.list.config")
                    .define("List", new ArrayList<String>());

            builder.pop();
        }
    }

    /**
     * Groups of block names; each inner list forms one group. Both the enable flag and the list
     * live under the section name passed in.
     */
    public static class BlockLink{
        public final ForgeConfigSpec.ConfigValue<Boolean> Enabled;
        public final ForgeConfigSpec.ConfigValue<List<List<String>>> list;

        public BlockLink(String name, ForgeConfigSpec.Builder builder){
            // The section name comes from the name argument, which is LinkList for the instance in
            // LDConfig.
            builder.push(name);

            Enabled
                    = builder
                    .comment("List Enabled [default:true]")
                    .translation("ld.enable.config")
                    .define("Enable", true);

            // Builds the two default groups: dirt with grass_block, and stone with granite,
            // diorite and andesite.
            List<List<String>> def = new ArrayList<>();
            List<String> dirt = new ArrayList<>();
            dirt.add("minecraft:dirt");
            dirt.add("minecraft:grass_block");
            def.add(dirt);
            List<String> stone = new ArrayList<>();
            stone.add("minecraft:stone");
            stone.add("minecraft:granite");
            stone.add("minecraft:diorite");
            stone.add("minecraft:andesite");
            def.add(stone);

            // Uses def as the default, so a fresh file contains those two groups rather than an
            // empty list.
            list
                    = builder
                    .comment("List of blocks [default:[]]")
                    .translation("ld.list.config")
                    .define("List",def);
            builder.pop();
        }
    }

}
