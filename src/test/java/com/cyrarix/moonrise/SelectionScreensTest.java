/*
 * Checks what the world and level selection screens show for a saved progress, which rows open,
 * and where their back button leads.
 */
package com.cyrarix.moonrise;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.Array;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Screens.LevelScreen;
import com.cyrarix.moonrise.Screens.LevelSelectionScreen;
import com.cyrarix.moonrise.Screens.MenuScreen;
import com.cyrarix.moonrise.Screens.WorldSelectionScreen;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SelectionScreensTest extends GameTest {

    /**
     * Sets the screen, waits 1.1 s for it to open, and returns its buttons in the order they are
     * shown.
     */
    private Array<?> open(Screen screen) throws Exception {
        game.setScreen(screen);
        frames(1.1f);
        return (Array<?>) field(screen, "selectionButtons");
    }

    @Test
    public void aWorldIsLockedUntilThePreviousWorldIsDone() throws Exception {
        // Nine of the ten entries are not 0, starred or not, so world 1 counts 9 done and world 2
        // stays locked.
        AssetLoader.save(1, "4S 6 5 9 10 7 10 15 9 0 ");
        Array<?> worlds = open(new WorldSelectionScreen(game, true));
        assertEquals("Completed: 9/10", text(worlds.get(0), "secondaryLabel"));
        assertEquals("Locked", text(worlds.get(1), "secondaryLabel"));

        // With the tenth entry at 16, world 2 opens with 0 of 10 done, and world 3 stays locked.
        AssetLoader.save(1, "4S 6 5 9 10 7 10 15 9 16 ");
        WorldSelectionScreen screen = new WorldSelectionScreen(game, true);
        worlds = open(screen);
        assertEquals("Completed: 10/10", text(worlds.get(0), "secondaryLabel"));
        assertEquals("Completed: 0/10", text(worlds.get(1), "secondaryLabel"));
        assertEquals("Locked", text(worlds.get(2), "secondaryLabel"));

        // The back button at (270, 60) leads to the menu, and the stage that was left must hold no
        // actors.
        tap(270, 60);
        frames(1);
        assertTrue(game.getScreen() instanceof MenuScreen);
        assertEquals(0, screen.stage.getActors().size);
    }

    @Test
    public void levelsShowTheirBestAndOnlyOpenLevelsOpen() throws Exception {
        // In world 2, level 1 is won with a star, level 2 without one, level 3 is the next to play
        // and level 4 is locked.
        AssetLoader.save(2, "5S 7 0 0 0 0 0 0 0 0 ");
        Array<?> levels = open(new LevelSelectionScreen(game, 2));
        assertEquals("Best: 5 Moves", text(levels.get(0), "secondaryLabel"));
        assertTrue((Boolean) field(levels.get(0), "star"));
        assertEquals("Best: 7 Moves", text(levels.get(1), "secondaryLabel"));
        assertFalse((Boolean) field(levels.get(1), "star"));
        assertEquals("New", text(levels.get(2), "secondaryLabel"));
        assertEquals("Level Locked", text(levels.get(3), "secondaryLabel"));

        // Level rows step down 70 from y 760.
        tap(270, 760 - 3 * 70 + 35);
        // The tap went to row index 3, whose middle lies at 760 - 210 + 35 = 585; that level is
        // locked, so the selection stays.
        frames(1);
        assertTrue(game.getScreen() instanceof LevelSelectionScreen);
        LevelSelectionScreen screen = (LevelSelectionScreen) game.getScreen();
        // Row index 2, at 760 - 140 + 35 = 655, is the open level 3, so a LevelScreen follows.
        tap(270, 760 - 2 * 70 + 35);
        frames(1);
        assertTrue(game.getScreen() instanceof LevelScreen);
        assertEquals(0, screen.stage.getActors().size);

        open(new LevelSelectionScreen(game, 2));
        // Back from the level selection leads to the world selection.
        tap(270, 60);
        frames(1);
        assertTrue(game.getScreen() instanceof WorldSelectionScreen);
    }
}
