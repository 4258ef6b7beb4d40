/*
 * Runs the title menu: it swaps the level music for the menu music, lays out background layers, a
 * credits scroller, particles, the title and three buttons on one scene2d stage, then plays one of
 * two entrance animations. The constructor flag picks the opener: true opens a pair of transition
 * walls, false slides the buttons, title and layers in from displaced positions. BEGIN slides
 * everything out and then hands a WorldSelectionScreen to the game, RATE opens an external store
 * page through Gdx.net, and CREDITS starts the credits display. Actor order in setupStage sets
 * draw order, so later actors are drawn over earlier ones.
 */
package com.cyrarix.moonrise.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.cyrarix.moonrise.GameClass;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.CreditsDisplay;
import com.cyrarix.moonrise.Helper.ParticleDispenser;
import com.cyrarix.moonrise.UIElements.MenuButton;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class MenuScreen implements Screen {

    public Stage stage;

    private MenuButton playButton;
    private MenuButton rateButton;
    private MenuButton creditsButton;

    private Image title;

    private Image menuLayer1, menuLayer2, menuLayer3, menuLayer4;
    private CreditsDisplay creditsDisplay;
    private ParticleDispenser particleDispenser;

    public GameClass game;

    public MenuScreen(GameClass gameClass, boolean primaryOpener) {
        game = gameClass;

        // Keeps the Android back key from being handled by the system while the menu is up.
        Gdx.input.setCatchBackKey(true);

        //ExtendViewport keeps the aspect ratio of the screen by extending the edges rather than scaling
        stage = new Stage(new ExtendViewport(540, 900, 540, 960));
        Gdx.input.setInputProcessor(stage);

        // The level theme is stopped regardless of the mute flag so it never plays under the menu;
        // the menu theme starts only when sound is not muted.
        AssetLoader.levelTheme.stop();
        if(!AssetLoader.MUTED){ AssetLoader.menuTheme.play(); }

        setupStage(primaryOpener);
    }

    private void setupStage(boolean primaryOpener) {
        menuLayer4 = new Image(AssetLoader.menuLayer4);
        menuLayer4.setBounds(0, 290, 540, 670);
        stage.addActor(menuLayer4);

        // Added right after the farthest layer, so the credits are drawn in front of menuLayer4
        // but behind menuLayer3 and everything after it.
        creditsDisplay = new CreditsDisplay(520);
        stage.addActor(creditsDisplay);

        menuLayer3 = new Image(AssetLoader.menuLayer3);
        menuLayer3.setBounds(0, 140, 700, 400);
        stage.addActor(menuLayer3);

        // Placed between menuLayer3 and menuLayer2, so the particles appear behind the two nearest
        // layers.
        particleDispenser = new ParticleDispenser();
        stage.addActor(particleDispenser);

        menuLayer2 = new Image(AssetLoader.menuLayer2);
        menuLayer2.setBounds(0, 90, 1000, 200);
        stage.addActor(menuLayer2);

        menuLayer1 = new Image(AssetLoader.menuLayer1);
        menuLayer1.setBounds(0, 0, 1620, 200);
        stage.addActor(menuLayer1);

        title = new Image(AssetLoader.title);
        // Anchored 320 below the stage top, so the 320-unit upward move in playSecondaryCloser
        // takes it just off the top edge.
        title.setBounds(0, stage.getHeight()-320, 540, 300);
        stage.addActor(title);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                playSecondaryCloser(new WorldSelectionScreen(game, true));
            }
        };
        // The three buttons share x = 330 and sit 70 apart, at 250, 180 and 110.
        playButton = new MenuButton(330, 250, "BEGIN", runnable);
        stage.addActor(playButton);

        Runnable runnableRate = new Runnable() {
            @Override
            public void run() {
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.cyrarix.moonrise");
            }
        };
        rateButton = new MenuButton(330, 180, "RATE", runnableRate);
        stage.addActor(rateButton);

        Runnable runnableCredit = new Runnable() {
            @Override
            public void run() {
                creditsDisplay.start();
            }
        };
        creditsButton = new MenuButton(330, 110, "CREDITS", runnableCredit);
        stage.addActor(creditsButton);

        if(primaryOpener){
            playPrimaryOpener();
        }

        if(!primaryOpener){
            playSecondaryOpener();
        }
    }

    @Override
    public void render(float delta) {
        //Clear the screen
        Gdx.graphics.getGL20().glClearColor( 0, 0, 0, 1 );
        Gdx.graphics.getGL20().glClear( GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT );

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    private void playSecondaryCloser(Screen nextScreen) {

        //plays a whoosh
        if(!AssetLoader.MUTED){ AssetLoader.whoosh.play(); }

        // The credits are ended first so they do not keep running during the one-second exit.
        creditsDisplay.end();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                game.setScreen(nextScreen);
            }
        };

        //buttons and such
        playButton.addAction(moveBy(-540, 0, 1f, Interpolation.pow2In));
        rateButton.addAction(moveBy(-540, 0, 1f, Interpolation.pow2In));
        // Only the credits button carries the screen switch; every mover here runs for one second,
        // so the others have finished when it fires.
        creditsButton.addAction(sequence(
                moveBy(-540, 0, 1f, Interpolation.pow2In),
                run(runnable) //screen action
        ));
        menuLayer3.addAction(moveBy(-40, 0, 1f, Interpolation.pow2In));
        menuLayer2.addAction(moveBy(-115, 0, 1f, Interpolation.pow2In));
        // Layers drawn later move further, giving a parallax effect.
        menuLayer1.addAction(moveBy(-267, 0, 1f, Interpolation.pow2In));

        title.addAction(moveBy(0, 320, 1f, Interpolation.pow2In));
        particleDispenser.endAnimation();
    }

    private void playPrimaryOpener() {

        //right wall
        Image transitionWallRight = new Image(AssetLoader.transitionWallRight);
        // The walls start in the closed positions where LevelSelectionScreen's primary closer
        // leaves them: the right wall from x = 190 and the left wall covering 0 to 270.
        transitionWallRight.setBounds(190, 0, 350, 960);
        stage.addActor(transitionWallRight);

        // After a one-second hold the right wall slides 350 right to x = 540, just past the edge,
        // and removeActor then drops it from the stage so it is no longer drawn.
        transitionWallRight.addAction(sequence(
                delay(1f),
                moveBy(350, 0, 0.7f, Interpolation.pow2In),
                removeActor()
        ));

        //left wall
        Image transitionWallLeft = new Image(AssetLoader.transitionWallLeft);
        transitionWallLeft.setBounds(0, 0, 270, 960);
        stage.addActor(transitionWallLeft);

        // Moving 350 left puts the 270-wide wall at x = -350, entirely off the left edge, before
        // it is removed.
        transitionWallLeft.addAction(sequence(
                delay(1f),
                moveBy(-350, 0, 0.7f, Interpolation.pow2In),
                removeActor()
        ));
    }

    /**
     * Each actor is first moved instantly to where playSecondaryCloser sends it, then eased back
     * over one second, reversing that closer.
     */
    private void playSecondaryOpener() {
        //buttons and such
        playButton.addAction(sequence(
                moveBy(-540, 0),
                moveBy(540, 0, 1f, Interpolation.pow2Out)
        ));
        rateButton.addAction(sequence(
                moveBy(-540, 0),
                moveBy(540, 0, 1f, Interpolation.pow2Out)
        ));
        creditsButton.addAction(sequence(
                moveBy(-540, 0),
                moveBy(540, 0, 1f, Interpolation.pow2Out)
        ));
        menuLayer3.addAction(sequence(
                moveBy(-40, 0),
                moveBy(40, 0, 1f, Interpolation.pow2Out)));
        menuLayer2.addAction(sequence(
                moveBy(-115, 0),
                moveBy(115, 0, 1f, Interpolation.pow2Out)));
        menuLayer1.addAction(sequence(
                moveBy(-267, 0),
                moveBy(267, 0, 1f, Interpolation.pow2Out)));
        title.addAction(sequence(
                moveBy(0, 320),
                moveBy(0, -320, 1f, Interpolation.pow2Out)));
    }

    @Override
    public void show() {

    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera on the world so the layout stays in view after a size
        // change.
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
