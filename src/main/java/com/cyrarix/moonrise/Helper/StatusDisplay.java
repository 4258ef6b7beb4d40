/*
 * Draws one of three fixed labels in a 210 by 80 box centred on the 540-wide strip, chosen from
 * two flags that callers set.
 */
package com.cyrarix.moonrise.Helper;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class StatusDisplay extends Actor {

    private boolean waiting;
    private boolean restart;

    public StatusDisplay(int y) {
        waiting = false;
        restart = false;
        setBounds(165, y, 210, 80);
    }

    public void setWaiting(boolean value) {
        waiting = value;
    }

    public void setRestart(boolean value) {
        restart = value;
    }

    public void draw(Batch batch, float alpha) {
        if (waiting && !restart) {
            batch.draw(AssetLoader.waitLabel, getX(), getY(), getWidth(), getHeight());
        }
        if (!waiting && !restart) {
            batch.draw(AssetLoader.playLabel, getX(), getY(), getWidth(), getHeight());
        }
        // Restart wins over waiting, and with neither set the play label shows, so exactly one
        // label is drawn per frame.
        if (restart) {
            batch.draw(AssetLoader.restartLabel, getX(), getY(), getWidth(), getHeight());
        }
    }
}
