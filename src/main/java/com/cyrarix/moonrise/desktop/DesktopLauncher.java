package com.cyrarix.moonrise.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.cyrarix.moonrise.GameClass;
import com.cyrarix.moonrise.Interfaces.AdActionResolver;

/**
 * Starts the game in a 540x960 window. Its AdActionResolver plays the ad through the ad network
 * and hands the outcome back to the game on the render thread.
 */
public class DesktopLauncher {

    private static GameClass game;

    public static void main(String[] args) {
        final AdNetwork adNetwork = new AdNetwork();

        game = new GameClass(new AdActionResolver() {
            @Override
            public void playAd() {
                adNetwork.show(new AdNetwork.Listener() {
                    @Override
                    public void onAdClosed(final boolean watched) {
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                game.adCallback(watched);
                            }
                        });
                    }
                });
            }
        });

        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(540, 960);
        new Lwjgl3Application(game, config);
    }
}
