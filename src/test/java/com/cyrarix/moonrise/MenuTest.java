/*
 * Opens the menu after the splash and taps its three buttons at x 430: begin at y 280, rate at 210
 * and credits at 140.
 */
package com.cyrarix.moonrise;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.cyrarix.moonrise.Helper.CreditsDisplay;
import com.cyrarix.moonrise.Screens.MenuScreen;
import com.cyrarix.moonrise.Screens.WorldSelectionScreen;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

public class MenuTest extends GameTest {

    @Before
    public void openMenu() {
        // The splash, then the menu's opening walls.
        frames(3.2f);
        frames(2);
    }

    @Test
    public void beginSlidesToTheWorldSelection() {
        MenuScreen menu = (MenuScreen) game.getScreen();
        tap(430, 280);
        frames(1);
        assertTrue(game.getScreen() instanceof WorldSelectionScreen);
        // The menu that was left must hold no actors.
        assertEquals(0, menu.stage.getActors().size);
    }

    @Test
    public void creditsShowOneLineAfterAnotherAndStopAfterTheLast() throws Exception {
        CreditsDisplay credits = null;
        // Keeps the last CreditsDisplay on the stage; with none, credits stays null and field
        // below throws.
        for (Actor actor : stage().getActors()) if (actor instanceof CreditsDisplay) credits = (CreditsDisplay) actor;

        Array<?> lines = (Array<?>) field(credits, "credits");

        tap(430, 140);
        assertEquals(lines.get(0), text(credits, "display"));
        frames(3.5f);
        assertEquals(lines.get(1), text(credits, "display"));
        assertTrue((Boolean) field(credits, "playing"));
        frames((lines.size - 1) * 3.5f);
        assertEquals(lines.peek(), text(credits, "display"));
        assertFalse((Boolean) field(credits, "playing"));
    }

    @Test
    public void rateOpensTheStorePage() {
        // Gdx.net is replaced with a mock so the opened address can be checked without a network.
        Net net = mock(Net.class);
        Gdx.net = net;
        tap(430, 210);
        verify(net).openURI(contains("id=com.cyrarix.moonrise"));
    }
}
