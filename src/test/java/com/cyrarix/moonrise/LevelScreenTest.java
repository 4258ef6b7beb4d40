/*
 * Drives a level screen through its row of top buttons, the hint dialog and the tutorial popup
 * with taps at fixed stage points, and checks each result through the screen's public groups or,
 * by reflection, private fields. Each test opens a level with play, which waits until the walls
 * have opened, and every tap waits half a second so the effect has settled before it is checked.
 * The ad's outcome is set by the inherited adWatched, and adsPlayed counts the ads that were asked
 * for.
 */
package com.cyrarix.moonrise;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.HintDisplay;
import com.cyrarix.moonrise.Helper.StatusDisplay;
import com.cyrarix.moonrise.Screens.LevelScreen;
import com.cyrarix.moonrise.Screens.MenuScreen;
import com.cyrarix.moonrise.UIElements.TutorialPopup;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class LevelScreenTest extends GameTest {

    // The in-level buttons sit 80 below the top of the 960-high stage.
    private static final int BUTTONS = 910, HINT = 250, MUTE = 330, REPLAY = 410, MENU = 490;
    /**
     * shows compares a label's whole text, so this must match the dialog's text exactly, line
     * breaks included.
     */
    private static final String FAILED = "Something went wrong!\n\nPlease check your Network Connection\nand try again.";

    /**
     * Searches only the direct children of overlayGroup and returns the first of the given type,
     * or null if there is none.
     */
    private Actor overlay(LevelScreen screen, Class<?> type) {
        for (Actor actor : screen.overlayGroup.getChildren()) if (type.isInstance(actor)) return actor;
        return null;
    }

    /**
     * Together with tap's own half second this waits a full second, so the dialog is open before
     * its answer is tapped.
     */
    private void askForHint() {
        tap(HINT, BUTTONS);
        frames(0.5f);
    }

    @Test
    public void menuReplayAndMuteDoWhatTheySay() throws Exception {
        // Each tap on the mute button flips the static AssetLoader.MUTED, so two taps bring it
        // back to false.
        LevelScreen screen = play(1, 4);
        tap(MUTE, BUTTONS);
        assertTrue(AssetLoader.MUTED);
        tap(MUTE, BUTTONS);
        assertFalse(AssetLoader.MUTED);

        tap(REPLAY, BUTTONS);
        // Replay must give a new LevelScreen, and the stage of the one that was left must hold no
        // actors.
        frames(1);
        assertTrue(game.getScreen() instanceof LevelScreen);
        assertNotSame(screen, game.getScreen());
        assertEquals(0, ((Stage) field(screen, "stage")).getActors().size);

        // Lets the new level's walls open before the menu button is tapped.
        frames(1);
        tap(MENU, BUTTONS);
        frames(1);
        assertTrue(game.getScreen() instanceof MenuScreen);
    }

    @Test
    public void aWatchedAdShowsPartOfTheSolutionThatFollowsTheMoves() throws Exception {
        LevelScreen screen = play(1, 4);
        askForHint();
        // Tapping (270, 540) in the dialog accepts, and with adWatched true the ad is played once
        // and reported as watched.
        tap(270, 540);
        assertEquals(1, adsPlayed);

        // Level 4 is solved in 12 moves: 34% of them shows 5 arrows, then the question mark.
        HintDisplay hint = (HintDisplay) overlay(screen, HintDisplay.class);
        assertTrue((Boolean) field(hint, "hintVisible"));
        // The five arrows plus the question mark make six entries.
        assertEquals(6, ((Array<?>) field(hint, "moves")).size);
        swipe("U");
        assertEquals(1, field(hint, "currentMove"));
        StatusDisplay status = (StatusDisplay) overlay(screen, StatusDisplay.class);
        assertFalse((Boolean) field(status, "restart"));
        // A move that leaves the hint's line keeps currentMove at 1 and sets the status display's
        // restart flag.
        swipe("D");
        assertEquals(1, field(hint, "currentMove"));
        assertTrue((Boolean) field(status, "restart"));

        // Replay keeps the hint that was unlocked.
        tap(REPLAY, BUTTONS);
        // The hint stays visible on the LevelScreen that replay opens.
        frames(1);
        LevelScreen replay = (LevelScreen) game.getScreen();
        assertTrue((Boolean) field(overlay(replay, HintDisplay.class), "hintVisible"));
    }

    @Test
    public void aFailedAdSaysSoAndATapClosesEitherDialog() {
        play(1, 4);
        askForHint();
        // Tapping (270, 200) declines: the dialog closes and no ad is played.
        tap(270, 200);
        assertFalse(shows("YES"));
        assertEquals(0, adsPlayed);

        // The next ad now reports that it was not watched, which must bring up the failure dialog
        // instead of the hint.
        adWatched = false;
        askForHint();
        tap(270, 540);
        assertTrue(shows(FAILED));
        tap(270, 200);
        assertFalse(shows(FAILED));
    }

    @Test
    public void aTutorialShowsOnItsLevelUntilTapped() {
        // Level 1-1 has a tutorial, and a tap in the middle of the stage removes it.
        play(1, 1);
        assertTrue(hasPopup());
        tap(270, 480);
        assertFalse(hasPopup());

        // Opened without moves, so nothing taps; level 1-4 shows no popup at all.
        play(1, 4);
        assertFalse(hasPopup());
    }

    /**
     * Looks only at the stage's top-level actors.
     */
    private boolean hasPopup() {
        for (Actor actor : stage().getActors()) if (actor instanceof TutorialPopup) return true;
        return false;
    }
}
