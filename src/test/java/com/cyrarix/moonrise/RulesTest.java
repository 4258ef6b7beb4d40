package com.cyrarix.moonrise;

import com.cyrarix.moonrise.GameObjects.Puppets.Chaser;
import com.cyrarix.moonrise.GameObjects.Puppets.Clone;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.GameObjects.Tiles.BasicTile;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;
import com.cyrarix.moonrise.Screens.LevelScreen;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the levels rest on, each seen on a level that uses it. */
public class RulesTest extends GameTest {

    private LevelScreen screen;

    private String player() {
        return cell(screen.playerGroup.getChild(0));
    }

    @Test
    public void clonesMirrorThePlayer() {
        screen = play(1, 3, "U R");
        assertEquals("4,3", player());
        assertEquals(1, screen.cloneGroup.getChildren().size);
        assertEquals("2,3", cell(screen.cloneGroup.getChild(0)));
    }

    @Test
    public void aCrumbledTileCannotBeEnteredOnceLeft() {
        screen = play(2, 1, "R R U U D");
        assertEquals("3,3", player());
        assertTrue(shows("4"));
    }

    @Test
    public void pushTilesSteerAndSpinTilesTurnThem() {
        // On a left push tile an up swipe goes left.
        screen = play(3, 1, "R R U");
        assertEquals("2,2", player());
        // Once the spin tile has turned it, the left push tile at 3,3 pushes up.
        screen = play(3, 4, "L U U D R R U");
        assertEquals("3,4", player());
    }

    @Test
    public void powerHoldsCagesAndSendsTeleports() {
        // The player on the power tile cages the clone, which cannot follow the next move.
        screen = play(4, 1, "U R R");
        assertEquals("2,3", cell(screen.cloneGroup.getChild(0)));
        // The clone on the power tile sends the player on the teleport tile to 4,5.
        screen = play(4, 3, "U R R");
        assertEquals("4,5", player());
    }

    @Test
    public void monstersTakeTheirTurn() {
        // The pather walks its path; the chaser steps towards the player, even when the player is
        // blocked, and that counts as a move.
        screen = play(4, 6, "U");
        assertEquals("2,4", cell(screen.monsterGroup.getChild(0)));
        screen = play(4, 9, "U");
        assertEquals("5,5", player());
        assertEquals("1,2", cell(screen.monsterGroup.getChild(0)));
        assertTrue(shows("1"));
    }

    @Test
    public void aPoweredDeathTileOrAMonsterKillsThePlayerAndNothingIsSaved() {
        play(3, 7, "U U R");
        frames(2);
        assertTrue(shows("You Lost!"));
        assertFalse(shows("Level Completed!"));
        assertEquals("0", AssetLoader.loadWorldSave(3).split(" ")[6]);

        play(4, 6, "U U");
        frames(2);
        assertTrue(shows("You Lost!"));
        assertEquals("0", AssetLoader.loadWorldSave(4).split(" ")[5]);
    }

    @Test
    public void aPuppetKilledBeforeItsSlideEndsStaysDead() {
        // Below 30 frames a second the stage's slide outlasts the 1 s turn, so the clone is still
        // sliding when the powered death tile kills it; dead, it no longer mirrors the player.
        frameTime = 1 / 20f;
        screen = play(3, 7, "U D L R");
        assertEquals("4,4", cell(screen.cloneGroup.getChild(0)));

        // The same for a chaser killed in the middle of its step.
        Tile[][] board = new Tile[7][7];
        for (int x = 0; x < 3; x++) board[x][0] = new BasicTile(new Coordinates(x, 0));
        Chaser chaser = new Chaser(new Coordinates(0, 0), board, new Clone(new Coordinates(2, 0), board));
        chaser.forceStepOn();
        assertTrue(chaser.move(null));
        chaser.triggerStepOff();
        chaser.triggerStepOn();
        chaser.die();
        for (int i = 0; i < 30; i++) chaser.act(FRAME);
        assertFalse(chaser.move(null));
    }
}
