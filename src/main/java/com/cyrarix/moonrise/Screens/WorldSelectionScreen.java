/*
 * Builds the world selection menu: four layered background images, one bar per world showing its
 * lock state and completion read from that world's save string, and a back button. The constructor
 * sets up the stage and input, then setupStage builds everything and starts one of two opening
 * slides. An unlocked world bar runs the primary closer toward that world's level selection, and
 * the back button runs the secondary closer toward the menu. Each closer switches screen when the
 * first bar's slide ends.
 */
package com.cyrarix.moonrise.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.cyrarix.moonrise.GameClass;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.UIElements.IngameButton;
import com.cyrarix.moonrise.UIElements.SelectionButton;

public class WorldSelectionScreen implements Screen{

    // --------------------------------------- VARIABLES ---------------------------------------

    public GameClass game;
    public Stage stage;
    /**
     * Filled in world order; entry 0 also carries the screen switch in the closers.
     */
    private Array<SelectionButton> selectionButtons = new Array<SelectionButton>();
    private int worlds = 4;
    private Image menuLayer1;
    private Image menuLayer2;
    private Image menuLayer3;
    private Image menuLayer4;
    private IngameButton backButton;

    // --------------------------------------- CONSTRUCTOR ---------------------------------------

    public WorldSelectionScreen(GameClass game, boolean isPrimary){
        this.game = game;
        Gdx.input.setCatchBackKey(true);
        // The world is 540 wide and 900 to 960 tall depending on aspect ratio, so the bar stack is
        // centered on the stage height.
        stage = new Stage(new ExtendViewport(540, 900, 540, 960));
        Gdx.input.setInputProcessor(stage);
        setupStage(isPrimary);
    }

    private void setupStage(boolean isPrimary){

        // Actors draw in the order added, so menuLayer4 is at the back, menuLayer1 in front, and
        // the bars and back button above all of them.
        menuLayer4 = new Image(AssetLoader.menuLayer4);
        menuLayer4.setBounds(0, 290, 540, 670);
        stage.addActor(menuLayer4);

        menuLayer3 = new Image(AssetLoader.menuLayer3);
        menuLayer3.setBounds(-80, 140, 700, 400);
        stage.addActor(menuLayer3);

        menuLayer2 = new Image(AssetLoader.menuLayer2);
        menuLayer2.setBounds(-230, 90, 1000, 200);
        stage.addActor(menuLayer2);

        menuLayer1 = new Image(AssetLoader.menuLayer1);
        menuLayer1.setBounds(-535, 0, 1620, 200);
        stage.addActor(menuLayer1);

        // Buttons are stacked vertically, centered on the stage height
        final int startX = 70;
        // startX is also the vertical step. With a stage height of 900 and four worlds: (900 -
        // 280) / 2 + 280 - 70 = 520, so bars sit at 520, 450, 380 and 310, centered on 450.
        int startY = (int) (stage.getHeight() - (worlds * startX)) / 2 + (worlds * startX) - startX;

        for(int i = 1; i<=worlds; i++){

            // Final locals let the Runnable capture this iteration's values.
            final int currentWorld = i;
            final boolean locked = worldLocked(i);

            Runnable action = new Runnable() {
                @Override
                public void run() {
                    // A locked bar still animates when pressed, but nothing happens.
                    if(!locked)
                        playPrimaryCloser(new LevelSelectionScreen(game, currentWorld));
                }
            };

            int completedLevels = levelCompleted(i);
            int completedStars = 0;
            String saveString = AssetLoader.loadWorldSave(i);

            // Exactly ten 'S' marks give the bar the star background.
            for(int j = 0; j<saveString.length(); j++){
                if(saveString.charAt(j) == 'S')
                    completedStars++;
            }

            boolean isStar;
            if(completedStars==10)
                isStar = true;
            else
                isStar = false;

            String secondaryString;
            if(locked)
                secondaryString = "Locked";
            else
                secondaryString = "Completed: "+completedLevels+"/10";


            SelectionButton worldSelect = new SelectionButton(startX, startY, "World "+i, secondaryString, isStar, action);
            selectionButtons.add(worldSelect);
            stage.addActor(worldSelect);

            startY = startY - startX;
        }

        Runnable action = new Runnable() {
            @Override
            public void run() {
                playSecondaryCloser(new MenuScreen(game, false));
            }
        };

        backButton = new IngameButton(240, 30, 60, 60, AssetLoader.backIcon, action);
        stage.addActor(backButton);

        // True slides the bars in from the right with the back button rising; false slides the
        // bars in from the left.
        if(isPrimary)
            playPrimaryOpener();
        if(!isPrimary)
            playSecondaryOpener();
    }

    // --------------------------------------- HELPER FUNCTIONS ---------------------------------------

    private int levelCompleted(int worldNumber){

        // Each space-separated token is one level's integer, optionally marked with S, and values
        // above 0 count. "12S 0 7" gives 12, 0 and 7, so 2. A token that is not an integer after
        // removing S, even an empty one, makes parseInt throw.
        int levelsCompleted = 0;
        String levelString = AssetLoader.loadWorldSave(worldNumber);
        String[] bestmoves = levelString.split(" ");

        for(String s: bestmoves){
            int move = Integer.parseInt(s.replace("S", ""));
            if(move > 0)
                levelsCompleted++;
        }

        return levelsCompleted;
    }

    /**
     * World 1 is never locked; a later world is locked at the first 0 token in the previous
     * world's save, so "5 0 9" locks the next world.
     */
    private boolean worldLocked(int currentWorld){
        boolean worldLocked = false;
        //Locked as long as any level of the previous world has not been completed
        if(currentWorld != 1){
            String worldString = AssetLoader.loadWorldSave(currentWorld - 1);
            String[] bestmoves = worldString.split(" ");
            for(String s: bestmoves){
                int move = Integer.parseInt(s.replace("S", ""));
                if(move==0)
                    return true;
            }
        }
        return worldLocked;
    }

    // --------------------------------------- RENDERING ---------------------------------------

    @Override
    public void render(float delta) {

        // Clears to opaque black before the stage updates its actions and draws.
        Gdx.graphics.getGL20().glClearColor(0, 0, 0, 1);
        Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    // --------------------------------------- ANIMATIONS ---------------------------------------

    private void playPrimaryCloser(final Screen nextScreen){

        if(!AssetLoader.MUTED)
            AssetLoader.whoosh.play();

        // Bars slide 540 left, one world width, over a second. Only bar 0's sequence switches
        // screen, so the switch happens once, after the slide. At least one bar must exist.
        selectionButtons.get(0).addAction(Actions.sequence(Actions.moveBy(-540, 0, 1, Interpolation.pow2In), Actions.run(new Runnable() {
            @Override
            public void run() {
                game.setScreen(nextScreen);
            }
        })));
        for(int i = 1; i<selectionButtons.size; i++){
            selectionButtons.get(i).addAction(Actions.moveBy(-540, 0, 1, Interpolation.pow2In));
        }

        // Layers move different distances for parallax; menuLayer4 stays still.
        menuLayer3.addAction(Actions.moveBy(-40, 0,1,Interpolation.pow2In));
        menuLayer2.addAction(Actions.moveBy(-115, 0, 1, Interpolation.pow2In));
        menuLayer1.addAction(Actions.moveBy(-268, 0, 1, Interpolation.pow2In));
    }

    private void playSecondaryCloser(final Screen nextScreen){

        if(!AssetLoader.MUTED)
            AssetLoader.whoosh.play();

        // Mirrors the primary closer to the right and also drops the back button 100 units.
        selectionButtons.get(0).addAction(Actions.sequence(Actions.moveBy(540, 0, 1, Interpolation.pow2In), Actions.run(new Runnable() {
            @Override
            public void run() {
                game.setScreen(nextScreen);
            }
        })));
        for(int i = 1; i<selectionButtons.size; i++){
            selectionButtons.get(i).addAction(Actions.moveBy(540, 0, 1, Interpolation.pow2In));
        }
        backButton.addAction(Actions.moveBy(0, -100, 1, Interpolation.pow2In));

        menuLayer3.addAction(Actions.moveBy(40, 0,1,Interpolation.pow2In));
        menuLayer2.addAction(Actions.moveBy(115, 0, 1, Interpolation.pow2In));
        menuLayer1.addAction(Actions.moveBy(268, 0, 1, Interpolation.pow2In));
    }

    private void playPrimaryOpener(){

        for(int i = 0; i<selectionButtons.size; i++){
            // Each opener jumps an actor instantly by a closer's offset, then eases it back over a
            // second, ending where setupStage placed it.
            selectionButtons.get(i).addAction(Actions.sequence(Actions.moveBy(540, 0), Actions.moveBy(-540, 0, 1, Interpolation.pow2Out)));
        }
        backButton.addAction(Actions.sequence(Actions.moveBy(0, -100), Actions.moveBy(0, 100, 1, Interpolation.pow2Out)));

        menuLayer3.addAction(Actions.sequence(Actions.moveBy(40, 0), Actions.moveBy(-40, 0, 1, Interpolation.pow2Out)));
        menuLayer2.addAction(Actions.sequence(Actions.moveBy(115, 0), Actions.moveBy(-115, 0, 1, Interpolation.pow2Out)));
        menuLayer1.addAction(Actions.sequence(Actions.moveBy(268, 0), Actions.moveBy(-268, 0, 1, Interpolation.pow2Out)));
    }

    private void playSecondaryOpener(){

        for(int i = 0; i<selectionButtons.size; i++){
            // The back button is not animated in this opener.
            selectionButtons.get(i).addAction(Actions.sequence(Actions.moveBy(-540, 0), Actions.moveBy(540, 0, 1, Interpolation.pow2Out)));
        }

        menuLayer3.addAction(Actions.sequence(Actions.moveBy(-40, 0), Actions.moveBy(40, 0, 1, Interpolation.pow2Out)));
        menuLayer2.addAction(Actions.sequence(Actions.moveBy(-115, 0), Actions.moveBy(115, 0, 1, Interpolation.pow2Out)));
        menuLayer1.addAction(Actions.sequence(Actions.moveBy(-268, 0), Actions.moveBy(268, 0, 1, Interpolation.pow2Out)));
    }

    // --------------------------------------- METHODS ---------------------------------------

    @Override
    public void show() {
    }

    @Override
    public void resize(int width, int height) {
        // True centers the camera so world (0, 0) is the bottom-left, matching setupStage's
        // positions.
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
