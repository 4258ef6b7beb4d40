package com.cyrarix.moonrise;

import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.utils.Array;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Screens.WorldSelectionScreen;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProgressTest extends GameTest {

    /** Level 3 of world 1 is won in its 4 star moves. */
    private void winWorld1Level3() {
        play(1, 3);
        tap(270, 480);
        for (String move : "U R R D".split(" ")) swipe(move);
    }

    @Test
    public void aWinIsSavedForTheNextStart() {
        winWorld1Level3();
        assertEquals("0 0 4S 0 0 0 0 0 0 0 ", new HeadlessPreferences("CyraRix", ".prefs/").getString("w1"));
    }

    @Test
    public void replayingAStarredLevelKeepsOneStarAndTheStarBar() throws Exception {
        AssetLoader.save(1, "5S 6S 4S 9S 10S 7S 10S 15S 9S 16S ");
        winWorld1Level3();
        assertEquals("4S", AssetLoader.loadWorldSave(1).split(" ")[2]);

        WorldSelectionScreen worlds = new WorldSelectionScreen(game, true);
        game.setScreen(worlds);
        assertTrue((Boolean) field(((Array<?>) field(worlds, "selectionButtons")).get(0), "star"));
    }
}
