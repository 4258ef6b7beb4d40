/*
 * Checks that create() has loaded every asset and that the splash screen hands over to the menu at
 * three seconds and is disposed.
 */
package com.cyrarix.moonrise;

import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Screens.MenuScreen;
import com.cyrarix.moonrise.Screens.SplashScreen;
import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends GameTest {

    /** create() loads every asset, and the splash gives way to the menu after three seconds. */
    @Test
    public void everyAssetLoadsAndTheSplashLeadsToTheMenu() throws Exception {
        assertFalse(AssetLoader.LOADING);
        // Every public static field of AssetLoader that is not primitive must be set; primitives
        // are skipped, as they cannot be null.
        for (Field field : AssetLoader.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive())
                assertNotNull(field.getName(), field.get(null));
        }

        SplashScreen splash = (SplashScreen) game.getScreen();
        // Still the splash at 2.8 s; 0.3 s more, 3.1 s in all, must have brought the menu.
        frames(2.8f);
        assertTrue(game.getScreen() instanceof SplashScreen);
        frames(0.3f);
        assertTrue(game.getScreen() instanceof MenuScreen);
        // The screen that was left is disposed.
        assertEquals(0, splash.stage.getActors().size);
    }
}
