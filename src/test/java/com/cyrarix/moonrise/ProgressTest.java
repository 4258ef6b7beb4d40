/*
 * Checks that a win is written to the preferences file and that replaying a starred level keeps
 * its star.
 */
package com.cyrarix.moonrise;

import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.utils.Array;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Screens.WorldSelectionScreen;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProgressTest extends GameTest {

    @Test
    public void aWinIsSavedForTheNextStart() {
        play(1, 3, "U R R D");
        // A new HeadlessPreferences reads the file again, so the win must have been flushed, not
        // only held in memory.
        assertEquals("0 0 4S 0 0 0 0 0 0 0 ", new HeadlessPreferences("CyraRix", ".prefs/").getString("w1"));
    }

    @Test
    public void replayingAStarredLevelKeepsOneStarAndTheStarBar() throws Exception {
        // All ten levels of world 1 start with a star; winning level 3 in 4 moves must leave "4S"
        // in place.
        AssetLoader.save(1, "5S 6S 4S 9S 10S 7S 10S 15S 9S 16S ");
        play(1, 3, "U R R D");
        assertEquals("4S", AssetLoader.loadWorldSave(1).split(" ")[2]);

        WorldSelectionScreen worlds = new WorldSelectionScreen(game, true);
        game.setScreen(worlds);
        // The first world's button must still show its star.
        assertTrue((Boolean) field(((Array<?>) field(worlds, "selectionButtons")).get(0), "star"));
    }
}
