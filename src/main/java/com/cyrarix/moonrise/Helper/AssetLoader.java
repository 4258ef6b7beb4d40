/*
 * Loads every image, animation, UI skin, sound and music track the game uses into public static
 * fields that other code reads directly, and reads and writes per-world save strings through
 * libGDX Preferences. loadGraphics must run once before any of these fields are read. It also
 * opens the Preferences handle that save and loadWorldSave use, so those two fail with a null
 * preferences if called first. LOADING starts true, and loadGraphics clears it only after its last
 * asset is created, so a caller can poll it to learn that every field has been assigned. All
 * regions and animation frames come from a single texture atlas.
 */
package com.cyrarix.moonrise.Helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Holds no per-instance state: every field and method is static, so assets loaded once are shared
 * by every screen that reads them.
 */
public class AssetLoader {

    /**
     * Kept in a field because each region handed out by findRegion draws from this atlas's page
     * textures, so the atlas has to stay alive as long as any region is in use.
     */
    private static TextureAtlas textureAtlas;

    /**
     * Starts true and becomes false only at the very end of loadGraphics; if any load step throws,
     * it stays true.
     */
    public static boolean LOADING = true;

    /**All common graphics*/
    public static TextureRegion arrowUp, arrowDown, arrowLeft, arrowRight, questionmark, playLabel,
    restartLabel, waitLabel, basicTile, artifactTileActive, artifactTileInactive, cageTileInactive, cageTileActive,
            cloneTileActive, cloneTileInactive, crumbledTileNormal, deathTileActive, spinTileCW, spinTileCCW,
            deathTileInactive, emptyTile, powerTileActive, powerTileInactive, pushTileUp, pushTileDown,
            pushTileRight, pushTileLeft, teleportTileActive, teleportTileInactive, unlockTileActive,
            unlockTileInactive, replayIcon, replayIconSmall, menuIconSmall, menuIcon, nextIcon, title, backIcon, transitionWallRight, transitionWallLeft,
            tutorialBonus1, tutorialBonus2, lavaBackground, upperBorderLevel, rightBorderLevel, lowerBorderLevel, leftBorderLevel, leavesTopLevel, box,
            menuLayer1, menuLayer2, menuLayer3, menuLayer4, tutorial1, tutorial2, tutorial3, tutorial4, tutorial5, tutorial6, tutorial7, tutorial8,
            tutorial9, tutorial10, tutorial11, tutorialBox, gameoverBox, selectionBarBasic, selectionBarStar, afterGameBoxBasic, afterGameBoxStar,
            questionIcon, noteIcon, noteIconCrossed, red, blue, green, purple, yellow, pink, white;

    /**Animation tiles*/
    public static TextureRegion crumbledTile1, crumbledTile2, crumbledTile3, crumbledTile4,
            crumbledTile5, crumbledTile6, crumbledTile7, crumbledTile8, artifact1, artifact2, artifact3, artifact4, artifact5;
    /**
     * Both animations are built in loadGraphics from the numbered frame regions above:
     * crumbledTile plays its frames once, while artifact bounces back and forth between its first
     * and last frame.
     */
    public static Animation<TextureRegion> crumbledTile, artifact;

    /**Common animations*/
    public static TextureRegion playerIdle1, playerIdle2, playerIdle3, playerIdle4;
    /**
     * Four frames at 0.1 seconds each, looped, giving a 0.4 second cycle.
     */
    public static Animation<TextureRegion> playerIdle;

    public static TextureRegion playerDeath1, playerDeath2, playerDeath3, playerDeath4,
            playerDeath5, playerDeath6, playerDeath7, playerDeath8, playerDeath9;
    /**
     * Built from seventeen frame slots, not nine: frames 3 and 4 each fill five slots, so the
     * animation lasts 1.7 seconds.
     */
    public static Animation<TextureRegion> playerDeath;

    public static TextureRegion playerRight1, playerRight2, playerRight3, playerRight4;
    public static Animation<TextureRegion> playerRight;

    public static TextureRegion playerLeft1, playerLeft2, playerLeft3, playerLeft4;
    public static Animation<TextureRegion> playerLeft;

    public static TextureRegion playerUp1, playerUp2, playerUp3, playerUp4, playerUp5,
            playerUp6;
    /**
     * Six frames at 0.08 seconds loop every 0.48 seconds, a little slower than the 0.4 second left
     * and right walk cycles.
     */
    public static Animation<TextureRegion> playerUp;

    public static TextureRegion playerDown1, playerDown2, playerDown3, playerDown4,
            playerDown5, playerDown6;
    public static Animation<TextureRegion> playerDown;

    /**Clone animations*/
    public static TextureRegion cloneIdle1, cloneIdle2, cloneIdle3, cloneIdle4;
    public static Animation<TextureRegion> cloneIdle;

    public static TextureRegion cloneDeath1, cloneDeath2, cloneDeath3, cloneDeath4, cloneDeath5,
            cloneDeath6, cloneDeath7, cloneDeath8, cloneDeath9;
    /**
     * Uses the same seventeen-slot layout as playerDeath, with frames 3 and 4 each held for five
     * slots.
     */
    public static Animation<TextureRegion> cloneDeath;

    public static TextureRegion cloneRight1, cloneRight2, cloneRight3, cloneRight4;
    public static Animation<TextureRegion> cloneRight;

    public static TextureRegion cloneLeft1, cloneLeft2, cloneLeft3, cloneLeft4;
    public static Animation<TextureRegion> cloneLeft;

    public static TextureRegion cloneUp1, cloneUp2, cloneUp3, cloneUp4, cloneUp5, cloneUp6;
    public static Animation<TextureRegion> cloneUp;

    public static TextureRegion cloneDown1, cloneDown2, cloneDown3, cloneDown4, cloneDown5,
            cloneDown6;
    public static Animation<TextureRegion> cloneDown;

    /**Pather animations*/
    public static TextureRegion patherDeath1, patherDeath2, patherDeath3, patherDeath4,
            patherDeath5;
    /**
     * Only death, right, left and up animations exist for the pather; there is no idle or down
     * set.
     */
    public static Animation<TextureRegion> patherDeath;

    public static TextureRegion patherRight1, patherRight2, patherRight3, patherRight4;
    public static Animation<TextureRegion> patherRight;

    public static TextureRegion patherLeft1, patherLeft2, patherLeft3, patherLeft4;
    public static Animation<TextureRegion> patherLeft;

    public static TextureRegion patherUp1, patherUp2, patherUp3, patherUp4;
    public static Animation<TextureRegion> patherUp;

    /**Chaser animations*/
    public static TextureRegion chaserDeath1, chaserDeath2, chaserDeath3, chaserDeath4, chaserDeath5,
            chaserDeath6;
    /**
     * Six frames played once, 0.6 seconds in all; the chaser has only death, right and left
     * animations.
     */
    public static Animation<TextureRegion> chaserDeath;

    public static TextureRegion chaserRight1, chaserRight2, chaserRight3, chaserRight4;
    public static Animation<TextureRegion> chaserRight;

    public static TextureRegion chaserLeft1, chaserLeft2, chaserLeft3, chaserLeft4;
    public static Animation<TextureRegion> chaserLeft;

    /**Skin*/
    public static Skin skin;

    /**Logo*/
    public static Texture moonriseLogo;

    /**Audio*/
    public static Preferences preferences;

    /**
     * Both tracks are libGDX Music objects, which stream from the file rather than decoding it
     * fully into memory the way Sound objects do.
     */
    public static Music menuTheme, levelTheme;
    /**
     * Short effects created as Sound objects; each one is created once in loadGraphics and played
     * from these shared fields.
     */
    public static Sound whoosh, appear, clone, teleport, activate, crumble, victory, collect, star, patherScream, playerScream, cloneScream;

    /**
     * Both flags start false, and nothing in loadGraphics changes them.
     */
    public static boolean MENUAUDIOLOADED = false, LEVELAUDIOLOADED = false;

    public static boolean MUTED = false;

    /**
     * Creates every asset in a fixed order: logo, skin, atlas regions and animations, the
     * Preferences store, then audio, and finally clears LOADING. Creating textures needs the
     * libGDX graphics context, so this has to run after the application has started. A missing
     * asset file makes the matching constructor throw, and nothing after that point runs.
     */
    public static void loadGraphics(){
        /**Load logo*/
        moonriseLogo = new Texture(Gdx.files.internal("moonriseLogo.png"));

        /**Load skin*/
        skin = new Skin(new TextureAtlas(Gdx.files.internal("UiSkin/uiskin.atlas")));
        // The font must be registered as "default-font" before the JSON is read, so that styles
        // naming that font can resolve it. The skin is built from its atlas first for the same
        // reason, so drawable names in the JSON can be found.
        BitmapFont font = new BitmapFont(Gdx.files.internal("font/default.fnt"));
        skin.add("default-font", font, BitmapFont.class);
        // Runs last in the skin setup because it depends on both the atlas and the font that were
        // added just before it.
        skin.load(Gdx.files.internal("UiSkin/uiskin.json"));

        /**Load Textures*/
        textureAtlas = new TextureAtlas(Gdx.files.internal("CyraRixGraphicsAtlas.pack"));

        // findRegion returns null when the atlas has no region of that name. None of these lookups
        // is checked, so a misspelled name only shows up later, when the field is drawn.
        blue = textureAtlas.findRegion("blue");
        green = textureAtlas.findRegion("green");
        pink = textureAtlas.findRegion("pink");
        purple = textureAtlas.findRegion("purple");
        red = textureAtlas.findRegion("red");
        white = textureAtlas.findRegion("white");
        yellow = textureAtlas.findRegion("yellow");
        afterGameBoxBasic = textureAtlas.findRegion("afterGameBoxBasic");
        afterGameBoxStar = textureAtlas.findRegion("afterGameBoxStar");
        selectionBarBasic = textureAtlas.findRegion("selectionBarBasic");
        selectionBarStar = textureAtlas.findRegion("selectionBarStar");
        gameoverBox = textureAtlas.findRegion("gameoverBox");
        tutorialBox = textureAtlas.findRegion("tutorialBox");
        menuIcon = textureAtlas.findRegion("menuIcon");
        replayIcon = textureAtlas.findRegion("replayIcon");
        nextIcon = textureAtlas.findRegion("nextIcon");
        menuIconSmall = textureAtlas.findRegion("menuIconSmall");
        replayIconSmall = textureAtlas.findRegion("replayIconSmall");
        backIcon = textureAtlas.findRegion("backIcon");
        questionIcon = textureAtlas.findRegion("questionIcon");
        noteIcon = textureAtlas.findRegion("noteIcon");
        noteIconCrossed = textureAtlas.findRegion("noteIconCrossed");

        tutorial1 = textureAtlas.findRegion("tutorial1");
        tutorialBonus1 = textureAtlas.findRegion("tutorialBonus1");
        tutorialBonus2 = textureAtlas.findRegion("tutorialBonus2");
        tutorial2 = textureAtlas.findRegion("tutorial2");
        tutorial3 = textureAtlas.findRegion("tutorial3");
        tutorial4 = textureAtlas.findRegion("tutorial4");
        tutorial5 = textureAtlas.findRegion("tutorial5");
        tutorial6 = textureAtlas.findRegion("tutorial6");
        tutorial7 = textureAtlas.findRegion("tutorial7");
        tutorial8 = textureAtlas.findRegion("tutorial8");
        tutorial9 = textureAtlas.findRegion("tutorial9");
        tutorial10 = textureAtlas.findRegion("tutorial10");
        tutorial11 = textureAtlas.findRegion("tutorial11");

        //UNDER
        menuLayer1 = textureAtlas.findRegion("menuLayer1");
        menuLayer2 = textureAtlas.findRegion("menuLayer2");

        //MIDDLE
        menuLayer3 = textureAtlas.findRegion("menuLayer3");

        //TOP
        menuLayer4 = textureAtlas.findRegion("menuLayer4");

        title = textureAtlas.findRegion("title");

        box = textureAtlas.findRegion("box");

        transitionWallRight = textureAtlas.findRegion("transitionWallRight");
        transitionWallLeft = textureAtlas.findRegion("transitionWallLeft");

        lowerBorderLevel = textureAtlas.findRegion("lowerBorderLevel");
        rightBorderLevel = textureAtlas.findRegion("rightBorderLevel");
        leftBorderLevel = textureAtlas.findRegion("leftBorderLevel");
        upperBorderLevel = textureAtlas.findRegion("upperBorderLevel");
        leavesTopLevel = textureAtlas.findRegion("leavesTopLevel");
        lavaBackground = textureAtlas.findRegion("lavaBackground");

        arrowUp = textureAtlas.findRegion("arrowUp");
        arrowDown = textureAtlas.findRegion("arrowDown");
        arrowLeft = textureAtlas.findRegion("arrowLeft");
        arrowRight = textureAtlas.findRegion("arrowRight");
        questionmark = textureAtlas.findRegion("questionmark");

        waitLabel = textureAtlas.findRegion("waitLabel");
        playLabel = textureAtlas.findRegion("playLabel");
        restartLabel = textureAtlas.findRegion("restartLabel");

        artifactTileActive = textureAtlas.findRegion("artifactTileActive");
        artifactTileInactive = textureAtlas.findRegion("artifactTileInactive");
        basicTile = textureAtlas.findRegion("basicTile");
        cageTileActive = textureAtlas.findRegion("cageTileActive");
        cageTileInactive = textureAtlas.findRegion("cageTileInactive");
        cloneTileActive = textureAtlas.findRegion("cloneTileActive");
        cloneTileInactive = textureAtlas.findRegion("cloneTileInactive");
        crumbledTileNormal = textureAtlas.findRegion("crumbledTileNormal");
        deathTileActive = textureAtlas.findRegion("deathTileActive");
        deathTileInactive = textureAtlas.findRegion("deathTileInactive");
        emptyTile = textureAtlas.findRegion("emptyTile");
        powerTileActive = textureAtlas.findRegion("powerTileActive");
        powerTileInactive = textureAtlas.findRegion("powerTileInactive");
        pushTileUp = textureAtlas.findRegion("pushTileUp");
        pushTileDown = textureAtlas.findRegion("pushTileDown");
        pushTileRight = textureAtlas.findRegion("pushTileRight");
        pushTileLeft = textureAtlas.findRegion("pushTileLeft");
        spinTileCW = textureAtlas.findRegion("spinTileCW");
        spinTileCCW = textureAtlas.findRegion("spinTileCCW");
        teleportTileActive = textureAtlas.findRegion("teleportTileActive");
        teleportTileInactive = textureAtlas.findRegion("teleportTileInactive");
        unlockTileActive = textureAtlas.findRegion("unlockTileActive");
        unlockTileInactive = textureAtlas.findRegion("unlockTileInactive");


        // The crumbling frames are numbered 1 to 8, while crumbledTileNormal above holds the
        // tile's static, unanimated look.
        crumbledTile1 = textureAtlas.findRegion("crumbledTile1");
        crumbledTile2 = textureAtlas.findRegion("crumbledTile2");
        crumbledTile3 = textureAtlas.findRegion("crumbledTile3");
        crumbledTile4 = textureAtlas.findRegion("crumbledTile4");
        crumbledTile5 = textureAtlas.findRegion("crumbledTile5");
        crumbledTile6 = textureAtlas.findRegion("crumbledTile6");
        crumbledTile7 = textureAtlas.findRegion("crumbledTile7");
        crumbledTile8 = textureAtlas.findRegion("crumbledTile8");
        // Eight frames at 0.1 seconds each give a 0.8 second animation; a stateTime of 0.35 maps
        // to index 3, which is crumbledTile4.
        crumbledTile = new Animation(0.1f, crumbledTile1, crumbledTile2,
                crumbledTile3, crumbledTile4, crumbledTile5, crumbledTile6, crumbledTile7, crumbledTile8);
        // With NORMAL the animation plays once: from 0.8 seconds on, getKeyFrame keeps returning
        // crumbledTile8 and isAnimationFinished reports true.
        crumbledTile.setPlayMode(Animation.PlayMode.NORMAL);


        artifact1 = textureAtlas.findRegion("artifact1");
        artifact2 = textureAtlas.findRegion("artifact2");
        artifact3 = textureAtlas.findRegion("artifact3");
        artifact4 = textureAtlas.findRegion("artifact4");
        artifact5 = textureAtlas.findRegion("artifact5");
        artifact = new Animation(0.1f, artifact1, artifact2,
                artifact3, artifact4, artifact5);
        // LOOP_PINGPONG over five frames repeats indices 0,1,2,3,4,3,2,1, which is artifact1 up to
        // artifact5 and back down to artifact2. Each cycle is eight slots, or 0.8 seconds; at
        // stateTime 0.55, slot 5 maps back to index 3, which is artifact4.
        artifact.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);


        playerIdle1 = textureAtlas.findRegion("playerIdle1");
        playerIdle2 = textureAtlas.findRegion("playerIdle2");
        playerIdle3 = textureAtlas.findRegion("playerIdle3");
        playerIdle4 = textureAtlas.findRegion("playerIdle4");
        playerIdle = new Animation(0.1f, playerIdle1, playerIdle2,
                playerIdle3, playerIdle4);
        // LOOP wraps stateTime modulo 0.4 seconds, so at 0.45 seconds the animation is back on
        // playerIdle1.
        playerIdle.setPlayMode(Animation.PlayMode.LOOP);

        playerDeath1 = textureAtlas.findRegion("playerDeath1");
        playerDeath2 = textureAtlas.findRegion("playerDeath2");
        playerDeath3 = textureAtlas.findRegion("playerDeath3");
        playerDeath4 = textureAtlas.findRegion("playerDeath4");
        playerDeath5 = textureAtlas.findRegion("playerDeath5");
        playerDeath6 = textureAtlas.findRegion("playerDeath6");
        playerDeath7 = textureAtlas.findRegion("playerDeath7");
        playerDeath8 = textureAtlas.findRegion("playerDeath8");
        playerDeath9 = textureAtlas.findRegion("playerDeath9");
        // Frame 3 fills slots 2 to 6 and frame 4 fills slots 7 to 11, holding each for 0.5
        // seconds. Tracing it: stateTime 0.65 gives slot 6, which is still playerDeath3, and 0.75
        // gives slot 7, which is playerDeath4. Frames 5 to 9 then take the final 0.5 seconds.
        playerDeath = new Animation(0.1f, playerDeath1, playerDeath2,
                playerDeath3, playerDeath3, playerDeath3, playerDeath3, playerDeath3, playerDeath4, playerDeath4, playerDeath4, playerDeath4, playerDeath4,
                playerDeath5, playerDeath6, playerDeath7, playerDeath8, playerDeath9);
        // Plays once, then holds playerDeath9 from 1.7 seconds onward.
        playerDeath.setPlayMode(Animation.PlayMode.NORMAL);

        playerRight1 = textureAtlas.findRegion("playerRight1");
        playerRight2 = textureAtlas.findRegion("playerRight2");
        playerRight3 = textureAtlas.findRegion("playerRight3");
        playerRight4 = textureAtlas.findRegion("playerRight4");
        playerRight = new Animation(0.1f, playerRight1,
                playerRight2, playerRight3, playerRight4);
        // Four frames at 0.1 seconds loop every 0.4 seconds, the same timing as playerLeft below.
        playerRight.setPlayMode(Animation.PlayMode.LOOP);

        playerLeft1 = textureAtlas.findRegion("playerLeft1");
        playerLeft2 = textureAtlas.findRegion("playerLeft2");
        playerLeft3 = textureAtlas.findRegion("playerLeft3");
        playerLeft4 = textureAtlas.findRegion("playerLeft4");
        playerLeft = new Animation(0.1f, playerLeft1,
                playerLeft2, playerLeft3, playerLeft4);
        playerLeft.setPlayMode(Animation.PlayMode.LOOP);

        playerUp1 = textureAtlas.findRegion("playerUp1");
        playerUp2 = textureAtlas.findRegion("playerUp2");
        playerUp3 = textureAtlas.findRegion("playerUp3");
        playerUp4 = textureAtlas.findRegion("playerUp4");
        playerUp5 = textureAtlas.findRegion("playerUp5");
        playerUp6 = textureAtlas.findRegion("playerUp6");
        // The shorter 0.08 second frame time means six frames take 0.48 seconds per loop.
        playerUp = new Animation(0.08f, playerUp1,
                playerUp2, playerUp3, playerUp4,playerUp5, playerUp6);
        playerUp.setPlayMode(Animation.PlayMode.LOOP);

        playerDown1 = textureAtlas.findRegion("playerDown1");
        playerDown2 = textureAtlas.findRegion("playerDown2");
        playerDown3 = textureAtlas.findRegion("playerDown3");
        playerDown4 = textureAtlas.findRegion("playerDown4");
        playerDown5 = textureAtlas.findRegion("playerDown5");
        playerDown6 = textureAtlas.findRegion("playerDown6");
        playerDown = new Animation(0.08f, playerDown1,
                playerDown2, playerDown3, playerDown4, playerDown5, playerDown6);
        // Mirrors playerUp: six frames at 0.08 seconds, looping every 0.48 seconds.
        playerDown.setPlayMode(Animation.PlayMode.LOOP);

        cloneIdle1 = textureAtlas.findRegion("cloneIdle1");
        cloneIdle2 = textureAtlas.findRegion("cloneIdle2");
        cloneIdle3 = textureAtlas.findRegion("cloneIdle3");
        cloneIdle4 = textureAtlas.findRegion("cloneIdle4");
        cloneIdle = new Animation(0.1f, cloneIdle1, cloneIdle2,
                cloneIdle3, cloneIdle4);
        // The clone animations repeat the player's frame counts and timings, using their own
        // clone-named regions.
        cloneIdle.setPlayMode(Animation.PlayMode.LOOP);

        cloneDeath1 = textureAtlas.findRegion("cloneDeath1");
        cloneDeath2 = textureAtlas.findRegion("cloneDeath2");
        cloneDeath3 = textureAtlas.findRegion("cloneDeath3");
        cloneDeath4 = textureAtlas.findRegion("cloneDeath4");
        cloneDeath5 = textureAtlas.findRegion("cloneDeath5");
        cloneDeath6 = textureAtlas.findRegion("cloneDeath6");
        cloneDeath7 = textureAtlas.findRegion("cloneDeath7");
        cloneDeath8 = textureAtlas.findRegion("cloneDeath8");
        cloneDeath9 = textureAtlas.findRegion("cloneDeath9");
        // Same timing as playerDeath: 1.7 seconds in total, with cloneDeath3 shown from 0.2 to 0.7
        // seconds and cloneDeath4 from 0.7 to 1.2 seconds.
        cloneDeath = new Animation(0.1f, cloneDeath1, cloneDeath2,
                cloneDeath3, cloneDeath3, cloneDeath3, cloneDeath3, cloneDeath3, cloneDeath4, cloneDeath4, cloneDeath4, cloneDeath4, cloneDeath4,
                cloneDeath5, cloneDeath6, cloneDeath7, cloneDeath8, cloneDeath9);
        // Plays once, so cloneDeath9 stays on screen after 1.7 seconds.
        cloneDeath.setPlayMode(Animation.PlayMode.NORMAL);

        cloneRight1 = textureAtlas.findRegion("cloneRight1");
        cloneRight2 = textureAtlas.findRegion("cloneRight2");
        cloneRight3 = textureAtlas.findRegion("cloneRight3");
        cloneRight4 = textureAtlas.findRegion("cloneRight4");
        cloneRight = new Animation(0.1f, cloneRight1,
                cloneRight2, cloneRight3, cloneRight4);
        cloneRight.setPlayMode(Animation.PlayMode.LOOP);

        cloneLeft1 = textureAtlas.findRegion("cloneLeft1");
        cloneLeft2 = textureAtlas.findRegion("cloneLeft2");
        cloneLeft3 = textureAtlas.findRegion("cloneLeft3");
        cloneLeft4 = textureAtlas.findRegion("cloneLeft4");
        cloneLeft = new Animation(0.1f, cloneLeft1,
                cloneLeft2, cloneLeft3, cloneLeft4);
        cloneLeft.setPlayMode(Animation.PlayMode.LOOP);

        cloneUp1 = textureAtlas.findRegion("cloneUp1");
        cloneUp2 = textureAtlas.findRegion("cloneUp2");
        cloneUp3 = textureAtlas.findRegion("cloneUp3");
        cloneUp4 = textureAtlas.findRegion("cloneUp4");
        cloneUp5 = textureAtlas.findRegion("cloneUp5");
        cloneUp6 = textureAtlas.findRegion("cloneUp6");
        // Six frames at 0.08 seconds give a 0.48 second loop, matching playerUp.
        cloneUp = new Animation(0.08f, cloneUp1,
                cloneUp2, cloneUp3, cloneUp4,cloneUp5, cloneUp6);
        cloneUp.setPlayMode(Animation.PlayMode.LOOP);

        cloneDown1 = textureAtlas.findRegion("cloneDown1");
        cloneDown2 = textureAtlas.findRegion("cloneDown2");
        cloneDown3 = textureAtlas.findRegion("cloneDown3");
        cloneDown4 = textureAtlas.findRegion("cloneDown4");
        cloneDown5 = textureAtlas.findRegion("cloneDown5");
        cloneDown6 = textureAtlas.findRegion("cloneDown6");
        cloneDown = new Animation(0.08f, cloneDown1,
                cloneDown2, cloneDown3, cloneDown4, cloneDown5, cloneDown6);
        cloneDown.setPlayMode(Animation.PlayMode.LOOP);

        patherDeath1 = textureAtlas.findRegion("patherDeath1");
        patherDeath2 = textureAtlas.findRegion("patherDeath2");
        patherDeath3 = textureAtlas.findRegion("patherDeath3");
        patherDeath4 = textureAtlas.findRegion("patherDeath4");
        patherDeath5 = textureAtlas.findRegion("patherDeath5");
        // Five frames played once, 0.5 seconds in all, ending on patherDeath5.
        patherDeath = new Animation(0.1f, patherDeath1, patherDeath2,
                patherDeath3, patherDeath4, patherDeath5);
        patherDeath.setPlayMode(Animation.PlayMode.NORMAL);

        patherRight1 = textureAtlas.findRegion("patherRight1");
        patherRight2 = textureAtlas.findRegion("patherRight2");
        patherRight3 = textureAtlas.findRegion("patherRight3");
        patherRight4 = textureAtlas.findRegion("patherRight4");
        patherRight = new Animation(0.1f, patherRight1,
                patherRight2, patherRight3, patherRight4);
        patherRight.setPlayMode(Animation.PlayMode.LOOP);

        patherLeft1 = textureAtlas.findRegion("patherLeft1");
        patherLeft2 = textureAtlas.findRegion("patherLeft2");
        patherLeft3 = textureAtlas.findRegion("patherLeft3");
        patherLeft4 = textureAtlas.findRegion("patherLeft4");
        patherLeft = new Animation(0.1f, patherLeft1,
                patherLeft2, patherLeft3, patherLeft4);
        patherLeft.setPlayMode(Animation.PlayMode.LOOP);

        patherUp1 = textureAtlas.findRegion("patherUp1");
        patherUp2 = textureAtlas.findRegion("patherUp2");
        patherUp3 = textureAtlas.findRegion("patherUp3");
        patherUp4 = textureAtlas.findRegion("patherUp4");
        // Only four frames here, so 0.08 seconds each gives a 0.32 second loop, shorter than the
        // 0.4 second patherRight and patherLeft loops.
        patherUp = new Animation(0.08f, patherUp1, patherUp2,
                patherUp3, patherUp4);
        patherUp.setPlayMode(Animation.PlayMode.LOOP);

        chaserDeath1 = textureAtlas.findRegion("chaserDeath1");
        chaserDeath2 = textureAtlas.findRegion("chaserDeath2");
        chaserDeath3 = textureAtlas.findRegion("chaserDeath3");
        chaserDeath4 = textureAtlas.findRegion("chaserDeath4");
        chaserDeath5 = textureAtlas.findRegion("chaserDeath5");
        chaserDeath6 = textureAtlas.findRegion("chaserDeath6");
        // Plays once over 0.6 seconds and then holds chaserDeath6.
        chaserDeath = new Animation(0.1f, chaserDeath1, chaserDeath2,
                chaserDeath3, chaserDeath4, chaserDeath5, chaserDeath6);
        chaserDeath.setPlayMode(Animation.PlayMode.NORMAL);

        chaserRight1 = textureAtlas.findRegion("chaserRight1");
        chaserRight2 = textureAtlas.findRegion("chaserRight2");
        chaserRight3 = textureAtlas.findRegion("chaserRight3");
        chaserRight4 = textureAtlas.findRegion("chaserRight4");
        // The chaser's right and left walks each loop four frames every 0.4 seconds.
        chaserRight = new Animation(0.1f, chaserRight1,
                chaserRight2, chaserRight3, chaserRight4);
        chaserRight.setPlayMode(Animation.PlayMode.LOOP);

        chaserLeft1 = textureAtlas.findRegion("chaserLeft1");
        chaserLeft2 = textureAtlas.findRegion("chaserLeft2");
        chaserLeft3 = textureAtlas.findRegion("chaserLeft3");
        chaserLeft4 = textureAtlas.findRegion("chaserLeft4");
        chaserLeft = new Animation(0.1f, chaserLeft1,
                chaserLeft2, chaserLeft3, chaserLeft4);
        chaserLeft.setPlayMode(Animation.PlayMode.LOOP);

        /**Load sounds*/
        preferences = Gdx.app.getPreferences("CyraRix");

        // The Preferences store opened just above is the one save and loadWorldSave use. menuTheme
        // is not set to loop here, so it stops at its end unless the code playing it sets looping.
        menuTheme = Gdx.audio.newMusic(Gdx.files.internal("sounds/menuTheme.ogg"));
        // Each effect is loaded fully into memory, which lets it start playing at once when
        // triggered.
        whoosh = Gdx.audio.newSound(Gdx.files.internal("sounds/whoosh.ogg"));
        appear = Gdx.audio.newSound(Gdx.files.internal("sounds/appear.ogg"));
        clone = Gdx.audio.newSound(Gdx.files.internal("sounds/clone.ogg"));
        teleport = Gdx.audio.newSound(Gdx.files.internal("sounds/teleport.ogg"));
        collect = Gdx.audio.newSound(Gdx.files.internal("sounds/collect.ogg"));
        activate = Gdx.audio.newSound(Gdx.files.internal("sounds/activate.ogg"));
        crumble = Gdx.audio.newSound(Gdx.files.internal("sounds/crumble.ogg"));
        victory = Gdx.audio.newSound(Gdx.files.internal("sounds/victory.ogg"));
        star = Gdx.audio.newSound(Gdx.files.internal("sounds/star.ogg"));
        patherScream = Gdx.audio.newSound(Gdx.files.internal("sounds/patherScream.ogg"));
        playerScream = Gdx.audio.newSound(Gdx.files.internal("sounds/playerScream.ogg"));
        cloneScream = Gdx.audio.newSound(Gdx.files.internal("sounds/cloneScream.ogg"));

        // Created after all the effects; setLooping makes it restart by itself whenever it reaches
        // its end.
        levelTheme = Gdx.audio.newMusic(Gdx.files.internal("sounds/levelTheme.ogg"));
        levelTheme.setLooping(true);


        // Set only after every asset above has been created, so code that waits on LOADING never
        // sees a half-filled set of fields.
        LOADING = false;
    }



    /**
     * Stores the string under the key "w" followed by the world number; for example, world 3 uses
     * "w3". A second save for the same world replaces the first. preferences is assigned only in
     * loadGraphics, so this needs that method to have run.
     */
    public static void save(int world, String save){
        AssetLoader.preferences.putString("w" + String.valueOf(world), save);
        // putString only changes the in-memory copy; flush writes it to persistent storage right
        // away, so the save survives if the app is closed.
        AssetLoader.preferences.flush();
    }

    /**
     * Reads the same "w"+world key that save writes. When that world has never been saved, it
     * returns the default string of ten "0" tokens separated by spaces; for example,
     * loadWorldSave(2) before any save(2, ...) returns that default. The string's format is
     * whatever the caller passed to save.
     */
    public static String loadWorldSave(int world){
        return preferences.getString("w" + String.valueOf(world), "0 0 0 0 0 0 0 0 0 0");
    }
}
