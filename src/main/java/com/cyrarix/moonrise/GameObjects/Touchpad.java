package com.cyrarix.moonrise.GameObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.cyrarix.moonrise.Helper.Level;

// Touchpad handles the touchscreen input.
public class Touchpad extends Actor {

    /**
     * Input layer over the whole screen that turns drags into direction commands for the level.
     */
    private static String TAG = "Touchpad";

    private Level level;

    private Vector2  touchDown   = new Vector2(0, 0);
    private Vector2  touchDragged = new Vector2(0, 0);

    private float distanceX, distanceY;

    // Only lets input be processed if input is detected
    private boolean  input = false;

    public Touchpad(Level l){

        // Level object is passed as parameter so that input can be sent back to it.
        this.level = l;

        // Covering the full screen lets a drag that starts anywhere reach the listener.
        setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        addListener(new InputListener() {

            // Register the position at which the player initial touches the screen.
            // Initial registration of touch is required so that a player can move in the same direction
            // in subsequent turns without lifting their hand off the screen. This is achieved because
            // the distance between their touchdown registration and their current touch drag is large enough
            // to register on the games threshold: 50 pixels.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Register initial touch
                touchDown.set(x, y);

                // Return true so that touchdragged and touchup can be registered.
                return true;
            }

            // Register the touch drag position
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Only a drag turns input on. A tap with no drag sends nothing, and touchUp turns
                // it back off.
                input = true;
                touchDragged.set(x, y);
            }

            // End touch and reset values, including the touch distance.
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                input = false;
                // Zeroing everything on release keeps the next touch from starting with a stale
                // distance.
                touchDown.set(0, 0);
                touchDragged.set(0, 0);
                distanceX = 0.0f;
                distanceY = 0.0f;
            }
        });
    }

    @Override
    public void act(float delta) {
        // Runs every frame while dragging, and touchDown is not moved. A drag held past the
        // threshold therefore sends its command again each frame.
        if (input) {
            // Establish the distance between initial touch and current touch in both X and Y axis.
            distanceX = (touchDown.x - touchDragged.x);
            distanceY = (touchDown.y - touchDragged.y);


            // Send gesture controlled commands to level for processing
            if(distanceX > 50) level.recieveInput("LEFT");
            if(distanceX < -50) level.recieveInput("RIGHT");
            if(distanceY > 50) level.recieveInput("DOWN");
            if(distanceY < -50) level.recieveInput("UP");
        }
    }

}
