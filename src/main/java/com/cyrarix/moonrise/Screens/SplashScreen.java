/*
 * Shows the game logo centred on a black screen until both a three-second wait has passed and
 * AssetLoader reports loading finished, then moves to MenuScreen with its wall opener. The wait is
 * a delay action on the logo, checked each frame in render.
 */
package com.cyrarix.moonrise.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.cyrarix.moonrise.GameClass;
import com.cyrarix.moonrise.Helper.AssetLoader;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;

public class SplashScreen implements Screen {

    public Stage stage;
    public Image logo;

    public GameClass game;

    public SplashScreen(GameClass gameClass) {
        game = gameClass;

        Gdx.input.setCatchBackKey(true);

        stage = new Stage(new ExtendViewport(540, 900, 540, 960));

        logo = new Image(AssetLoader.moonriseLogo);
        // Centred from the texture size: on a 540-wide stage a 300-wide logo gets x = 270 - 150 =
        // 120.
        logo.setPosition(stage.getWidth()/2f-(AssetLoader.moonriseLogo.getWidth()/2), stage.getHeight()/2f-(AssetLoader.moonriseLogo.getHeight()/2));
        stage.addActor(logo);
        //keeps the logo busy so the menu is not shown before the delay ends
        logo.addAction(delay(3f));
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        // Both conditions are checked every frame, so a load longer than three seconds keeps the
        // splash up until it finishes; the new screen is set before this frame is still drawn.
        if(!logo.hasActions() && !AssetLoader.LOADING){
            game.setScreen(new MenuScreen(game, true));
        }

        //Clear the screen
        Gdx.graphics.getGL20().glClearColor( 0, 0, 0, 1 );
        Gdx.graphics.getGL20().glClear( GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT );

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
