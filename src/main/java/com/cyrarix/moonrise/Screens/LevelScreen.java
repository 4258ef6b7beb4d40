/*
 * Runs one puzzle level. It builds a stage with fixed border art, five layered actor groups handed
 * to Level, a touchpad, top-bar buttons, a move counter and two transition walls that start
 * closed. It then hands itself to LevelLoader, whose loadLevel callback passes the board to Level
 * and slides the walls open. Each frame, render advances Level and then acts and draws the stage,
 * while addMove, endGame and the hint dialogs are called from outside to update the overlay. Every
 * way out goes through playCloser, which closes the walls before switching screens, and
 * solutionPercentage carries the unlocked hint share into replays.
 */
package com.cyrarix.moonrise.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.cyrarix.moonrise.GameClass;
import com.cyrarix.moonrise.GameObjects.Puppet;
import com.cyrarix.moonrise.GameObjects.Puppets.Player;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.GameObjects.Touchpad;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Level;
import com.cyrarix.moonrise.Helper.LevelLoader;
import com.cyrarix.moonrise.Helper.TutorialManager;
import com.cyrarix.moonrise.UIElements.IngameButton;
import com.cyrarix.moonrise.UIElements.MuteButton;
import com.cyrarix.moonrise.UIElements.TutorialPopup;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class LevelScreen implements Screen {

    private Label movesCounter;
    /**
     * Public so other game code can add or reach actors directly. Their stage order (tile, clone,
     * monster, player, overlay, set in setupStage) fixes the drawing order, with later groups
     * drawn on top.
     */
    public Group tileGroup = new Group(), monsterGroup = new Group(), cloneGroup = new Group(), playerGroup = new Group(), overlayGroup = new Group();

    private Level level;
    private Touchpad touchpad;

    public GameClass game;
    private Stage stage;
    /**
     * Fraction of the solution revealed, from 0 to 1. displayHint caps it at 1, and replays pass
     * it on so a hint paid for is not lost.
     */
    private double solutionPercentage = 0;
    private int worldNumber, levelNumber;
    private LevelLoader levelLoader;
    /**
     * Counted by addMove and compared with starMoves for the star, both in saveProgress and in
     * endGame.
     */
    private int moves = 0;
    private int starMoves;

    /**
     * Closed walls that cover the board while it loads. playOpener moves them away; playCloser
     * makes its own new pair rather than reusing these.
     */
    private Image transitionWallRight, transitionWallLeft;

    /**
     * Registers with the game before anything else is built. From here on the stage is the input
     * processor, so only this screen's actors get touches. The back key is caught by the app
     * instead of leaving it.
     */
    public LevelScreen(GameClass game, int worldNumber, int levelNumber, double solutionPercentage) {
        this.game = game;
        game.setLevelScreen(this);
        this.worldNumber = worldNumber;
        this.levelNumber = levelNumber;
        this.solutionPercentage = solutionPercentage;
        Gdx.input.setCatchBackKey(true);
        // World width is always 540, while height stretches between 900 and 960 with the screen's
        // aspect. Top-bar actors are placed from stage.getHeight(), so at a height of 960 the
        // buttons sit at y 880 and stay flush with the top.
        stage = new Stage(new ExtendViewport(540, 900, 540, 960));
        Gdx.input.setInputProcessor(stage);
        setupStage();
    }

    private void setupStage() {
        Image lavaBackground = new Image(AssetLoader.lavaBackground);
        lavaBackground.setBounds(0, 0, 540, 690);
        // Background and border art are added first so every later actor draws over them.
        stage.addActor(lavaBackground);

        Image lowerBorderLevel = new Image(AssetLoader.lowerBorderLevel);
        lowerBorderLevel.setBounds(0, 0, 540, 200);
        stage.addActor(lowerBorderLevel);

        Image upperBorderLevel = new Image(AssetLoader.upperBorderLevel);
        upperBorderLevel.setBounds(0, 690, 540, 100);
        stage.addActor(upperBorderLevel);

        Image rightBorderLevel = new Image(AssetLoader.rightBorderLevel);
        rightBorderLevel.setBounds(515, 200, 25, 490);
        stage.addActor(rightBorderLevel);

        Image leftBorderLevel = new Image(AssetLoader.leftBorderLevel);
        leftBorderLevel.setBounds(0, 200, 25, 490);
        stage.addActor(leftBorderLevel);

        Image leavesTopLevel = new Image(AssetLoader.leavesTopLevel);
        leavesTopLevel.setBounds(0,740,540,220);
        stage.addActor(leavesTopLevel);

        //actual logic (everything except superficial visuals)
        level = new Level(this, playerGroup, cloneGroup, monsterGroup, tileGroup, overlayGroup);
        // The groups must be added after the backgrounds and in this order, otherwise tiles could
        // draw over players or the art could hide the board.
        stage.addActor(tileGroup);
        stage.addActor(cloneGroup);
        stage.addActor(monsterGroup);
        stage.addActor(playerGroup);
        stage.addActor(overlayGroup);

        // Added after the game groups, so it draws over them and is hit-tested before them.
        touchpad = new Touchpad(level);
        stage.addActor(touchpad);

        Runnable menuRunnable = new Runnable() {
            @Override
            public void run() {
                playCloser(new MenuScreen(game, true));
            }
        };

        // The top-bar buttons share a row 80 units below the stage top and sit 80 units apart:
        // 460, 380, 300 and 220.
        IngameButton menuButton = new IngameButton(460, (int)stage.getHeight()-80, 60, 60, AssetLoader.menuIconSmall, menuRunnable);
        stage.addActor(menuButton);

        Runnable replayRunnable = new Runnable() {
            @Override
            public void run() {
                // Rebuilds the same level from scratch but keeps the current solutionPercentage.
                playCloser(new LevelScreen(game, worldNumber, levelNumber, solutionPercentage));
            }
        };

        IngameButton replayButton = new IngameButton(380, (int)stage.getHeight()-80, 60, 60, AssetLoader.replayIconSmall, replayRunnable);
        stage.addActor(replayButton);

        MuteButton muteButton = new MuteButton(300, (int)stage.getHeight()-80, 60, 60);
        stage.addActor(muteButton);

        Runnable hintRunnable = new Runnable() {
            @Override
            public void run() {
                displayHintQuestion();
            }
        };

        IngameButton hintButton = new IngameButton(220, (int)stage.getHeight()-80, 60, 60, AssetLoader.questionIcon, hintRunnable);
        stage.addActor(hintButton);

        // Starts at "0" and is only rewritten by addMove.
        movesCounter = new Label("0", AssetLoader.skin);
        movesCounter.setBounds(20, stage.getHeight()-120, 150, 100);
        movesCounter.setFontScale(1);
        movesCounter.setAlignment(Align.left);
        stage.addActor(movesCounter);

        //tutorial popups
        TutorialManager tutorialManager = new TutorialManager();
        // A null result means this level has no tutorial, so nothing is added.
        TutorialPopup tutorialPopup = tutorialManager.getPopup(worldNumber, levelNumber);
        if(tutorialPopup != null){
            stage.addActor(tutorialPopup);
        }


        //prepare animation
        transitionWallRight = new Image(AssetLoader.transitionWallRight);
        // The right wall spans 190 to 540 and the left wall 0 to 270. Together they overlap and
        // cover the full width, and being added last they hide everything beneath.
        transitionWallRight.setBounds(190, 0, 350, 960);
        stage.addActor(transitionWallRight);

        transitionWallLeft = new Image(AssetLoader.transitionWallLeft);
        transitionWallLeft.setBounds(0, 0, 270, 960);
        stage.addActor(transitionWallLeft);

        //switch from menu music to level music
        AssetLoader.menuTheme.stop();
        if(!AssetLoader.MUTED)
            AssetLoader.levelTheme.play();

        //load level data into game logic
        levelLoader = new LevelLoader(worldNumber,levelNumber,this, level, playerGroup, monsterGroup, tileGroup);
        // Runs last because the loadLevel callback uses level and the wall fields, which must
        // already exist.
        levelLoader.load();
    }

    //called from levelLoader after levelData loaded
    public void loadLevel(Tile[][] gameBoard, Player player, Array<Puppet> cloneArray, final Array<Puppet> monsterArray, Array<String> solution, int starMoves){
        // Kept for the star checks in saveProgress and endGame.
        this.starMoves = starMoves;
        // Calling displayHint(0) below does not raise the hint share. It only redraws the part
        // already unlocked, which matters after a replay.
        level.loadLevel(gameBoard, player, cloneArray, monsterArray, solution);

        //show hint already unlocked before a replay
        if(solutionPercentage > 0)
            displayHint(0);

        // The walls open only once the board is in place, so the level is never seen half-loaded.
        playOpener();
    }

    //to display solution to the player
    public void displayHint(double solutionIncrease){
        // The sum is clamped to 1. For example, 0.8 + 0.3 gives 1 while 0.2 + 0.3 gives 0.5. Level
        // gets the current move count along with the share.
        solutionPercentage = solutionPercentage+solutionIncrease > 1 ? 1 : solutionPercentage+solutionIncrease;

        level.displayHint(moves, solutionPercentage);
    }

    //saves the player's progress (called when victory)
    private void saveProgress(){
        //load saved move counts of this world
        String[] levelMoves = AssetLoader.loadWorldSave(worldNumber).split(" ");

        //if level has not been done with fewer moves before
        if(Integer.parseInt(levelMoves[levelNumber-1].replace("S","")) > moves || Integer.parseInt(levelMoves[levelNumber-1].replace("S","")) == 0)
            levelMoves[levelNumber-1] = String.valueOf(moves);

        //mark the star
        if(moves <= starMoves && !levelMoves[levelNumber-1].contains("S"))
            levelMoves[levelNumber-1] += "S";

        //re-join string together again
        String worldSave = "";
        // The world save is one space-separated token per level, found at index levelNumber-1.
        // Each token is a move count, with "S" appended once a star is earned, and 0 means not yet
        // solved. With moves 9 and starMoves 10, a token "0" becomes "9S" and "12" becomes "9S". A
        // token "7S" stays as it is because 7 is fewer moves and the star is already there. A
        // token "7" becomes "7S". The rejoined string keeps a trailing space.
        for(String piece : levelMoves)
            worldSave += piece+" ";

        //save game progress
        AssetLoader.save(worldNumber, worldSave);
    }
    /**
     * The label is refreshed right away so the counter always matches moves.
     */
    public void addMove(){
        moves++;
        movesCounter.setText(String.valueOf(moves));
    }

    @Override
    public void render(float delta) {
        // Clears to opaque black before drawing.
        Gdx.graphics.getGL20().glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        // Level is advanced by the frame time before stage.act runs actor actions, and draw then
        // renders the result.
        level.update(Gdx.graphics.getDeltaTime());

        stage.act();
        stage.draw();
    }

    //called when the level ends
    public void endGame(boolean victory){

        // Progress is saved at once, before any popup animation. The popup then plays on a
        // timeline: the box grows at 1 s with the victory sound, the headline shows at 1.5 s, the
        // move count at 2 s, the star at 2.5 s when earned, and the buttons from 3 s on.
        if(victory){

            //save progress
            saveProgress();

            //display victory
            Runnable victorySoundRunnable = new Runnable() {
                @Override
                public void run() {
                    if(!AssetLoader.MUTED)
                        AssetLoader.victory.play();
                }
            };
            Image displayBox = new Image(AssetLoader.afterGameBoxBasic);
            displayBox.setBounds(70, 450, 400, 260);
            // With the origin at the centre and the scale at 0, scaleTo grows the box outward from
            // its middle.
            displayBox.setOrigin(displayBox.getWidth()/2,displayBox.getHeight()/2);
            displayBox.setScale(0.00f, 0.00f);
            stage.addActor(displayBox);
            displayBox.addAction(sequence(delay(1),
                    run(victorySoundRunnable),
                    scaleTo(1.00f,1.00f,0.1f)));

            //display stars if enough
            Image displayBoxStar = new Image(AssetLoader.afterGameBoxStar);
            displayBoxStar.setBounds(70, 450, 400, 260);
            // Shares the plain box's bounds so the starred version covers it. It stays hidden
            // unless the move count qualifies.
            displayBoxStar.setVisible(false);
            stage.addActor(displayBoxStar);

            Runnable starSoundRunnable = new Runnable() {
                @Override
                public void run() {
                    if(!AssetLoader.MUTED)
                        AssetLoader.star.play();
                }
            };
            if(moves <= starMoves)
                displayBoxStar.addAction(sequence(delay(2.5f),visible(true),run(starSoundRunnable)));


            Label headline = new Label("Level Completed!", AssetLoader.skin);
            headline.setBounds(95,635,350,60);
            headline.setAlignment(Align.center);
            headline.setFontScale(0.4f);
            headline.setVisible(false);
            stage.addActor(headline);
            headline.addAction(sequence(delay(1.5f), visible(true)));

            Label information = new Label(String.valueOf(moves)+" Moves", AssetLoader.skin);
            information.setBounds(95,590,350,45);
            information.setAlignment(Align.center);
            information.setFontScale(0.3f);
            information.setVisible(false);
            stage.addActor(information);
            information.addAction(sequence(delay(2f), visible(true)));

            // Only levels below 10 get a next button. Level 10 victories fall through to the
            // two-button block further down.
            if(levelNumber < 10) {

                Runnable menuRunnable = new Runnable() {
                    @Override
                    public void run() {
                        playCloser(new MenuScreen(game, true));
                    }
                };

                IngameButton menuButton = new IngameButton(90, 350, 90, 90, AssetLoader.menuIcon, menuRunnable);
                menuButton.setScale(0,0);
                stage.addActor(menuButton);
                menuButton.addAction(sequence(delay(3f), scaleTo(1.00f, 1.00f, 0.1f)));

                Runnable replayRunnable = new Runnable() {
                    @Override
                    public void run() {
                        playCloser(new LevelScreen(game, worldNumber, levelNumber, solutionPercentage));
                    }
                };

                IngameButton replayButton = new IngameButton(225, 350, 90, 90, AssetLoader.replayIcon, replayRunnable);
                replayButton.setScale(0,0);
                stage.addActor(replayButton);
                replayButton.addAction(sequence(delay(3.1f), scaleTo(1.00f, 1.00f, 0.1f)));

                Runnable nextRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The next level starts with no hint unlocked.
                        playCloser(new LevelScreen(game, worldNumber, levelNumber + 1, 0));
                    }
                };

                IngameButton nextButton = new IngameButton(360, 350, 90, 90, AssetLoader.nextIcon, nextRunnable);
                nextButton.setScale(0,0);
                stage.addActor(nextButton);
                nextButton.addAction(sequence(delay(3.2f), scaleTo(1.00f, 1.00f, 0.1f)));
            }
        }
        else{

            // A defeat saves nothing and shows only the lost box, headline and text. Its buttons
            // come from the block below.
            Image displayBox = new Image(AssetLoader.gameoverBox);
            displayBox.setBounds(70, 490, 400, 220);
            displayBox.setOrigin(displayBox.getWidth()/2,displayBox.getHeight()/2);
            displayBox.setScale(0.00f, 0.00f);
            stage.addActor(displayBox);
            displayBox.addAction(sequence(delay(1), scaleTo(1.00f,1.00f,0.1f)));

            Label headline = new Label("You Lost!", AssetLoader.skin);
            headline.setBounds(95,630,350,60);
            headline.setAlignment(Align.center);
            headline.setFontScale(0.4f);
            headline.setVisible(false);
            stage.addActor(headline);
            headline.addAction(sequence(delay(1.5f), visible(true)));

            Label information = new Label("Not only did you fail \n to beat the level, \n but you also killed Jack Reno.\n Try again!", AssetLoader.skin);
            information.setBounds(95,500,350,130);
            information.setAlignment(Align.center);
            information.setFontScale(0.2f);
            information.setVisible(false);
            stage.addActor(information);
            information.addAction(sequence(delay(2f), visible(true)));
        }

        //depending on victory/defeat
        if(levelNumber == 10 || !victory) {

            // This block covers every defeat and the victory on level 10. It shows just menu and
            // replay, spaced at 140 and 310 instead of the three-button layout.
            Runnable menuRunnable = new Runnable() {
                @Override
                public void run() {
                    playCloser(new MenuScreen(game, true));
                }
            };

            IngameButton menuButton = new IngameButton(140, 350, 90, 90, AssetLoader.menuIcon, menuRunnable);
            menuButton.setScale(0, 0);
            stage.addActor(menuButton);
            menuButton.addAction(sequence(delay(3f), scaleTo(1.00f, 1.00f, 0.1f)));

            Runnable replayRunnable = new Runnable() {
                @Override
                public void run() {
                    playCloser(new LevelScreen(game, worldNumber, levelNumber, solutionPercentage));
                }
            };

            IngameButton replayButton = new IngameButton(310, 350, 90, 90, AssetLoader.replayIcon, replayRunnable);
            replayButton.setScale(0, 0);
            stage.addActor(replayButton);
            replayButton.addAction(sequence(delay(3.2f), scaleTo(1.00f, 1.00f, 0.1f)));
        }
    }

    //display a window asking user if he wants to watch ad to get a hint
    //if yes, display ad, else destroy the window
    public void displayHintQuestion(){
        // Collects every dialog actor so either choice can remove them all together.
        final Array<Actor> hintQuestionObjects = new Array<Actor>();

        // An invisible full-screen actor added under the box. Touches that miss the box and labels
        // land on it and close the dialog, and it keeps touches from reaching the board.
        Actor decline = new Actor();
        decline.setBounds(0,0,540,960);
        stage.addActor(decline);

        Image displayBox = new Image(AssetLoader.gameoverBox);
        displayBox.setBounds(70, 490, 400, 220);
        displayBox.setOrigin(displayBox.getWidth() / 2, displayBox.getHeight() / 2);
        displayBox.setScale(0.00f, 0.00f);
        stage.addActor(displayBox);
        hintQuestionObjects.add(displayBox);
        displayBox.addAction(scaleTo(1.00f, 1.00f, 0.1f));

        Label accept = new Label("YES", AssetLoader.skin);
        accept.setBounds(95, 510, 350, 60);
        accept.setAlignment(Align.center);
        accept.setFontScale(0.4f);
        accept.setVisible(false);
        stage.addActor(accept);
        hintQuestionObjects.add(accept);
        accept.addAction(sequence(delay(0.7f), visible(true)));

        Label information = new Label("Do you want to watch a short video\nto get some help?\n\nPart of the solution will appear below.", AssetLoader.skin);
        information.setBounds(95, 560, 350, 130);
        information.setAlignment(Align.center);
        information.setFontScale(0.2f);
        information.setVisible(false);
        stage.addActor(information);
        hintQuestionObjects.add(information);
        information.addAction(sequence(delay(0.3f), visible(true)));

        hintQuestionObjects.add(decline);

        // touchDown must return true or scene2d will not deliver the matching touchUp.
        accept.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttons) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The ad is requested and the dialog is removed in the same touch, whatever the
                // ad's outcome. removeActor actions take effect on the next stage act.
                game.getAdActionResolver().playAd();
                for(int i = 0; i < hintQuestionObjects.size; i++)
                    hintQuestionObjects.get(i).addAction(removeActor());
            }
        });

        decline.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttons) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                for(int i = 0; i < hintQuestionObjects.size; i++)
                    hintQuestionObjects.get(i).addAction(removeActor());
            }
        });
    }
    //display a window if video request failed
    public void displayHintRequestFailed(){
        // Same pattern as the hint question but with one choice: any touch on the full-screen
        // close actor dismisses the message.
        final Array<Actor> hintQuestionObjects = new Array<Actor>();

        Actor close = new Actor();
        close.setBounds(0,0,540,960);
        stage.addActor(close);

        Image displayBox = new Image(AssetLoader.gameoverBox);
        displayBox.setBounds(70, 490, 400, 220);
        displayBox.setOrigin(displayBox.getWidth() / 2, displayBox.getHeight() / 2);
        displayBox.setScale(0.00f, 0.00f);
        stage.addActor(displayBox);
        hintQuestionObjects.add(displayBox);
        displayBox.addAction(scaleTo(1.00f, 1.00f, 0.1f));

        Label information = new Label("Something went wrong!\n\nPlease check your Network Connection\nand try again.", AssetLoader.skin);
        information.setBounds(95, 510, 350, 180);
        information.setAlignment(Align.center);
        information.setFontScale(0.2f);
        information.setVisible(false);
        stage.addActor(information);
        hintQuestionObjects.add(information);
        information.addAction(sequence(delay(0.3f), visible(true)));

        hintQuestionObjects.add(close);

        close.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttons) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                for(int i = 0; i < hintQuestionObjects.size; i++)
                    hintQuestionObjects.get(i).addAction(removeActor());
            }
        });
    }

    //animation
    private void playCloser(final Screen nextScreen){

        // The next screen is already built by the caller, so a new LevelScreen has already taken
        // input and registered with the game while this animation plays. The switch itself waits
        // until the right wall finishes moving.
        Runnable setScreenRunnable = new Runnable() {
            @Override
            public void run() {
                game.setScreen(nextScreen);
            }
        };




        Image transitionWallRight = new Image(AssetLoader.transitionWallRight);
        // The walls start just off the edges (right at 540, left from -350 to -80). Moving each by
        // 350 units in 0.7 s brings them to the same closed layout that setupStage uses.
        transitionWallRight.setBounds(540, 0, 350, 960);
        stage.addActor(transitionWallRight);
        transitionWallRight.addAction(sequence(moveBy(-350,0, 0.7f, Interpolation.pow2Out), run(setScreenRunnable)));

        Image transitionWallLeft = new Image(AssetLoader.transitionWallLeft);
        transitionWallLeft.setBounds(-350, 0, 270, 960);
        stage.addActor(transitionWallLeft);
        transitionWallLeft.addAction(moveBy(350,0, 0.7f, Interpolation.pow2Out));
    }

    private void playOpener(){

        // After a 1 s pause, each wall slides 350 units outward, ending fully off-screen, and is
        // then removed from the stage.
        transitionWallRight.addAction(sequence(delay(1), moveBy(350, 0, 0.7f, Interpolation.pow2In), removeActor()));
        transitionWallLeft.addAction(sequence(delay(1), moveBy(-350, 0, 0.7f, Interpolation.pow2In), removeActor()));
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera so world (0,0) stays at the bottom-left after the
        // viewport changes.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Only the stage is disposed here, and textures and sounds from AssetLoader are not
        // touched.
        stage.dispose();
    }
}
