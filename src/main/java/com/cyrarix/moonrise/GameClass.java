package com.cyrarix.moonrise;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Interfaces.AdActionResolver;
import com.cyrarix.moonrise.Screens.LevelScreen;
import com.cyrarix.moonrise.Screens.SplashScreen;

/**
 * Game subclass that owns the ad resolver and the level screen that ad results go back to.
 */
public class GameClass extends Game {

    // Store a reference to the level screen, so that ad callbacks have a screen to return to.
    private LevelScreen levelScreen;

    public AdActionResolver adActionResolver;

    public GameClass(AdActionResolver adActionResolver){
        this.adActionResolver = adActionResolver;
    }

    @Override
    public void create() {
        AssetLoader.loadGraphics();
        // Graphics are loaded before the first screen is set, so anything that screen draws from
        // AssetLoader already exists.
        setScreen(new SplashScreen(this));
    }

    // Every screen change makes a new screen, so the one that is left is disposed once the frame
    // that left it has been drawn.
    @Override
    public void setScreen(Screen screen) {
        final Screen oldScreen = getScreen();
        super.setScreen(screen);
        if(oldScreen != null) Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                oldScreen.dispose();
            }
        });
    }

    public void setLevelScreen(LevelScreen levelScreen) {
        this.levelScreen = levelScreen;
    }

    // Called once an ad has finished. On success the hint is shown on levelScreen,
    // otherwise levelScreen is told that the hint request failed.
    public void adCallback(boolean successful){
        // Both checks skip the callback when no level screen has been registered, so an ad that
        // finishes before setLevelScreen has no effect.
        if(successful && levelScreen != null) levelScreen.displayHint(0.34f);
        if(!successful && levelScreen != null) levelScreen.displayHintRequestFailed();
    }

    // Returns a reference to the adActionResolver
    public AdActionResolver getAdActionResolver(){
        return adActionResolver;
    }


    @Override
    public void pause() {
    }
}
