/*
 * Builds the level picker for one world: a layered background, ten level buttons and a back
 * button, all actors on one scene2d stage that also receives input. Each button's label comes from
 * the world's save string read through AssetLoader, which decides whether the level is locked, its
 * best move count and whether it has a star. Tapping an unlocked level runs a wall-closing
 * transition that ends by handing a new LevelScreen to the game. The back button slides the
 * buttons and background layers away before switching to WorldSelectionScreen. All motion is
 * scene2d actions, so nothing moves unless render keeps calling stage.act.
 */
package com.cyrarix.moonrise.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.cyrarix.moonrise.GameClass;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.UIElements.IngameButton;
import com.cyrarix.moonrise.UIElements.SelectionButton;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class LevelSelectionScreen implements Screen {

    public Stage stage;

    private IngameButton backButton;
    private Image menuLayer1, menuLayer2, menuLayer3, menuLayer4;

    private int world;
    /**
     * Holds the ten level buttons in creation order, index 0 being level 1; playSecondaryCloser
     * relies on index 0 to carry the screen switch.
     */
    private Array<SelectionButton> selectionButtons = new Array<SelectionButton>();

    public GameClass game;

    public LevelSelectionScreen(GameClass gameClass, int world) {
        this.game = gameClass;
        this.world = world;

        // Keeps the Android back key from being handled by the system while this screen is up.
        Gdx.input.setCatchBackKey(true);

        stage = new Stage(new ExtendViewport(540, 900, 540, 960));
        // The stage must be the input processor, otherwise the buttons added in setupStage never
        // receive touches.
        Gdx.input.setInputProcessor(stage);

        setupStage();
    }

    private void setupStage() {
        //background
        menuLayer4 = new Image(AssetLoader.menuLayer4);
        menuLayer4.setBounds(0, 290, 540, 670);
        stage.addActor(menuLayer4);

        menuLayer3 = new Image(AssetLoader.menuLayer3);
        menuLayer3.setBounds(-160, 140, 700, 400);
        stage.addActor(menuLayer3);

        menuLayer2 = new Image(AssetLoader.menuLayer2);
        menuLayer2.setBounds(-460, 90, 1000, 200);
        stage.addActor(menuLayer2);

        menuLayer1 = new Image(AssetLoader.menuLayer1);
        menuLayer1.setBounds(-1070, 0, 1620, 200);
        stage.addActor(menuLayer1);

        //buttons
        int areaSize = 700;
        // The cast applies to the height difference, then integer division centres a 700-unit
        // area; with a 960-high stage this gives 130 + 630 = 760 for level 1, and each later
        // button is 70 lower, so level 10 sits at 130.
        int buttonY = (int) (stage.getHeight() - areaSize) / 2 + areaSize - 70;
        for (int i = 1; i <= 10; i++) {

            final int currentLevel = i;
            // Locking is decided once here and captured by the runnable, so a locked button simply
            // does nothing when tapped.
            final boolean locked = levelLocked(i);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if(!locked){
                        playPrimaryCloser(new LevelScreen(game, world, currentLevel, 0.0));}
            };};

            //level descriptor
            int moves = levelMoves(i);
            boolean star = levelStar(i);
            String s = locked?"Level Locked":"Best: "+String.valueOf(moves)+" Moves";
            // An unlocked level with a zero move count has never been finished, so it shows New
            // instead of Best: 0 Moves.
            if(!locked && moves==0){s = "New";}

            SelectionButton levelSelect = new SelectionButton(70, buttonY, "Level "+String.valueOf(i),
                    s, star, runnable);
            selectionButtons.add(levelSelect);
            stage.addActor(levelSelect);
            buttonY -= 70;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                playSecondaryCloser(new WorldSelectionScreen(game, false));
            }};
        backButton = new IngameButton(240, 30, 60, 60, AssetLoader.backIcon, runnable);
        stage.addActor(backButton);

        playPrimaryOpener();
    }

    /**
     * The save is a space-separated list with one token per level, a move count that may carry an
     * S for a star; for "12S 0" level 1 gives 12 and level 2 gives 0. The save is read and split
     * again on every call, and a list shorter than the level throws an index exception.
     */
    private int levelMoves(int level){
        String[] levelMoves = AssetLoader.loadWorldSave(world).split(" ");
        return Integer.parseInt(levelMoves[level-1].replace("S", ""));
    }

    /**
     * With the token 12S this returns true; with 12 it returns false.
     */
    private boolean levelStar(int level){
        String[] levelMoves = AssetLoader.loadWorldSave(world).split(" ");
        return levelMoves[level-1].contains("S");
    }

    /**
     * Level 1 is never locked; for other levels the previous level's token is checked, so with
     * "12S 0" level 2 is open and level 3 is locked.
     */
    private boolean levelLocked(int level){
        //a level is locked while the previous level has no moves recorded
        boolean locked = false;
        if(level!=1){
            String[] levelMoves = AssetLoader.loadWorldSave(world).split(" ");
            int levelMove = Integer.parseInt(levelMoves[level-2].replace("S", ""));
            if(levelMove<=0){locked = true;}
        }
        return locked;
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        Gdx.graphics.getGL20().glClearColor( 0, 0, 0, 1 );
        Gdx.graphics.getGL20().glClear( GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT );

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    private void playPrimaryCloser(Screen nextScreen) {

        //Action
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                game.setScreen(nextScreen);
            }
        };

        //right wall
        Image transitionWallRight = new Image(AssetLoader.transitionWallRight);
        // The right wall starts just beyond the 540-wide view and ends at x = 190, overlapping the
        // left wall, which ends covering 0 to 270; these are the closed positions MenuScreen's
        // primary opener starts from.
        transitionWallRight.setBounds(540, 0, 350, 960);
        stage.addActor(transitionWallRight);

        // The screen switch comes after the move in the sequence, so it fires only once the wall
        // has fully closed, 0.7 seconds after the tap.
        transitionWallRight.addAction(sequence(
                moveBy(-350, 0, 0.7f, Interpolation.pow2Out),
                run(runnable) //screen action
        ));

        //left wall
        Image transitionWallLeft = new Image(AssetLoader.transitionWallLeft);
        transitionWallLeft.setBounds(-350, 0, 270, 960);
        stage.addActor(transitionWallLeft);

        transitionWallLeft.addAction(moveBy(350, 0, 0.7f, Interpolation.pow2Out));

    }

    private void playSecondaryCloser(Screen nextScreen) {
        //Plays a whoosh
        if(!AssetLoader.MUTED){ AssetLoader.whoosh.play(); }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                game.setScreen(nextScreen);
            }
        };

        // Only the first button carries the screen switch; every button moves for the same one
        // second, so the others have finished when it fires.
        selectionButtons.get(0).addAction(
                sequence(
                        moveBy(540, 0, 1f, Interpolation.pow2In), //animation
                        run(runnable)
        ));

        for(int i=1; i<selectionButtons.size; i++){
            selectionButtons.get(i).addAction(moveBy(540, 0, 1f, Interpolation.pow2In)); //animation
        }
        // The layers move by different amounts for a parallax effect, with layers drawn later
        // moving further.
        menuLayer3.addAction(moveBy(40, 0, 1f, Interpolation.pow2In));
        menuLayer2.addAction(moveBy(115, 0, 1f, Interpolation.pow2In));
        menuLayer1.addAction(moveBy(267, 0, 1f, Interpolation.pow2In));
    }

    private void playPrimaryOpener() {
        for(int i=0; i<selectionButtons.size; i++){
            // Each actor is first shifted instantly to the right, then eased back over one second,
            // so it appears to slide in from where playSecondaryCloser sends it.
            selectionButtons.get(i).addAction(sequence(
                    moveBy(540, 0),
                    moveBy(-540, 0, 1f, Interpolation.pow2Out)
            ));
        }
        menuLayer3.addAction(sequence(
                moveBy(40, 0),
                moveBy(-40, 0, 1f, Interpolation.pow2Out)));
        menuLayer2.addAction(sequence(
                moveBy(115, 0),
                moveBy(-115, 0, 1f, Interpolation.pow2Out)));
        menuLayer1.addAction(sequence(
                moveBy(268, 0),
                moveBy(-268, 0, 1f, Interpolation.pow2Out)));
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera on the world so the 540-wide layout stays in view
        // after a size change.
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
