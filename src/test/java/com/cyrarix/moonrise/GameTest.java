package com.cyrarix.moonrise;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.cyrarix.moonrise.GameObjects.Puppet;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;
import com.cyrarix.moonrise.Helper.TutorialManager;
import com.cyrarix.moonrise.Interfaces.AdActionResolver;
import com.cyrarix.moonrise.Screens.LevelScreen;
import org.junit.Before;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.withSettings;

/**
 * Runs the real game on the headless backend: a mocked GL20 lets stages and textures be made, and
 * a fixed frame time of 1/30 s drives the timed turns and actions.
 */
public abstract class GameTest {

    protected static final float FRAME = 1 / 30f;
    /** The time of a frame; more than FRAME is a machine drawing fewer than 30 frames a second. */
    protected static float frameTime;

    protected GameClass game;
    /** What the next ad reports; the count of ads played. */
    protected boolean adWatched = true;
    protected int adsPlayed;

    @Before
    public void startGame() {
        if (Gdx.app == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = -1;
            new HeadlessApplication(new ApplicationAdapter() {}, config);
            final GL20 gl = mock(GL20.class, withSettings().stubOnly().defaultAnswer(new Answer<Object>() {
                @Override
                public Object answer(InvocationOnMock call) throws Throwable {
                    String name = call.getMethod().getName();
                    if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        int what = call.getArgument(1);
                        call.<IntBuffer>getArgument(2).put(0, what == GL20.GL_COMPILE_STATUS || what == GL20.GL_LINK_STATUS ? 1 : 0);
                        return null;
                    }
                    return RETURNS_DEFAULTS.answer(call);
                }
            }));
            Gdx.gl = Gdx.gl20 = gl;
            Gdx.input = new MockInput() {
                private InputProcessor processor;
                @Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
                @Override public InputProcessor getInputProcessor() { return processor; }
            };
            Gdx.graphics = new MockGraphics() {
                @Override public GL20 getGL20() { return gl; }
                @Override public float getDeltaTime() { return frameTime; }
                @Override public int getWidth() { return 540; }
                @Override public int getHeight() { return 960; }
                @Override public int getBackBufferWidth() { return 540; }
                @Override public int getBackBufferHeight() { return 960; }
            };
        }
        AssetLoader.MUTED = false;
        frameTime = FRAME;
        game = new GameClass(new AdActionResolver() {
            @Override
            public void playAd() {
                adsPlayed++;
                game.adCallback(adWatched);
            }
        });
        game.create();
        AssetLoader.preferences.clear();
        AssetLoader.preferences.flush();
    }

    protected void frames(float seconds) {
        // As the backends' loop does: what was posted to the app runs, then a frame is drawn.
        for (float t = 0; t < seconds; t += frameTime) {
            ((HeadlessApplication) Gdx.app).executeRunnables();
            game.render();
        }
    }

    protected Stage stage() {
        return (Stage) Gdx.input.getInputProcessor();
    }

    /** A tap at stage point (x, y), y up from the bottom of the 540x960 stage. */
    protected void tap(float x, float y) {
        stage().touchDown((int) x, (int) (960 - y), 0, 0);
        stage().touchUp((int) x, (int) (960 - y), 0, 0);
        frames(0.5f);
    }

    /** A 60 px swipe from the middle of the board, held for one frame, then one turn of waiting. */
    protected void swipe(String direction) {
        int dx = direction.equals("R") ? 60 : direction.equals("L") ? -60 : 0;
        int dy = direction.equals("U") ? 60 : direction.equals("D") ? -60 : 0;
        stage().touchDown(270, 480, 0, 0);
        stage().touchDragged(270 + dx, 480 - dy, 0);
        game.render();
        stage().touchUp(270 + dx, 480 - dy, 0, 0);
        frames(2.5f);
    }

    /** Opens a level as the level selection does, and waits until its walls have opened. */
    protected LevelScreen play(int world, int level) {
        LevelScreen screen = new LevelScreen(game, world, level, 0);
        game.setScreen(screen);
        frames(2);
        return screen;
    }

    /** Opens a level, taps its tutorial away if it has one, and swipes the moves, e.g. "U R". */
    protected LevelScreen play(int world, int level, String moves) {
        LevelScreen screen = play(world, level);
        if (new TutorialManager().getPopup(world, level) != null) tap(270, 480);
        for (String move : moves.split(" ")) swipe(move);
        return screen;
    }

    /** The board cell of a puppet, as "x,y". */
    protected static String cell(Actor puppet) {
        Coordinates position = ((Puppet) puppet).currentPosition;
        return position.getX() + "," + position.getY();
    }

    /** Whether a visible label with this text stands on the current stage. */
    protected boolean shows(String text) {
        return find(stage().getRoot(), text);
    }

    private boolean find(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label && actor.isVisible() && ((Label) actor).getText().toString().equals(text)) return true;
            if (actor instanceof Group && find((Group) actor, text)) return true;
        }
        return false;
    }

    /** The text of a label that an actor draws itself and keeps in a private field. */
    protected static String text(Object actor, String field) throws Exception {
        return ((Label) field(actor, field)).getText().toString();
    }

    /** A private field of one of the game's objects. */
    protected static Object field(Object object, String name) throws Exception {
        Field f = object.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(object);
    }
}
