package com.zenmelor.linkeddestruction;

import static org.junit.Assert.assertEquals;

import com.zenmelor.linkeddestruction.config.LDConfig;

import java.util.Collections;

import net.minecraft.util.math.BlockPos;

import org.junit.After;
import org.junit.Test;

public class ChainTest {
    private final Game game = new Game();

    @After
    public void restoreConfig() {
        Game.restoreConfig();
    }

    @Test
    public void breakingOneBlockBreaksItsConnectedGroupAndDropsAtTheFirst() throws Exception {
        game.row(0, 64, Game.STONE, Game.STONE, Game.STONE, Game.STONE, Game.STONE, Game.DIRT);
        game.world.setBlock(new BlockPos(2, 65, 0), Game.DIRT);
        game.enable(true);

        game.player.breakBlock(new BlockPos(0, 64, 0));

        Game.await("the stone group to go", () -> game.count(Game.STONE, 0, 4, 64) == 0);
        assertEquals(Collections.nCopies(5, "minecraft:stone"), game.world.drops.get(new BlockPos(0, 64, 0)));
        assertEquals(Game.DIRT, game.world.func_180495_p(new BlockPos(5, 64, 0)).func_177230_c());
        assertEquals(Game.DIRT, game.world.func_180495_p(new BlockPos(2, 65, 0)).func_177230_c());
    }

    @Test
    public void xpCostCarriesItsFractionOver() throws Exception {
        Game.set(LDConfig.GENERAL.xpNeeded, true);
        Game.set(LDConfig.GENERAL.xpUseStart, 0.4);
        Game.set(LDConfig.GENERAL.xpIncrease, 0.0);
        game.player.field_71067_cb = 10;

        // The chain breaks four: 0.4, 0.8, 1.2 takes a point and 0.2 carries over, 0.6.
        game.breakFirstOf(Game.STONE, Game.STONE, Game.STONE, Game.STONE, Game.STONE);

        Game.await("the chain to end", () -> game.count(Game.STONE, 0, 4, 64) == 0);
        assertEquals(9, game.player.field_71067_cb);
    }
}
