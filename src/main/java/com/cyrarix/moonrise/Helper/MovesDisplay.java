/*
 * Shows a scrolling row of arrow images for recent moves along a strip 540 wide and 70 high. Each
 * addMove slides the newest arrow in from the left and shifts every existing arrow 70 further
 * right over one second, dropping ones already past x=540. The images belong to no stage, so act
 * and draw pass the frame time and batch to each one by hand.
 */
package com.cyrarix.moonrise.Helper;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class MovesDisplay extends Actor {
    private Array<Image> moves = new Array<Image>();

    public MovesDisplay(int y) {
        setBounds(0, y, 540, 70);
    }

    public void addMove(String move) {

        Image newMove = new Image();
        if (move.equals("UP")) newMove = new Image(AssetLoader.arrowUp);
        if (move.equals("DOWN")) newMove = new Image(AssetLoader.arrowDown);
        if (move.equals("RIGHT")) newMove = new Image(AssetLoader.arrowRight);
        if (move.equals("LEFT")) newMove = new Image(AssetLoader.arrowLeft);
        // Starts one tile-width off the left edge; the 95 move below brings it to rest at x=25,
        // with older arrows spaced 70 apart to its right.
        newMove.setBounds(-70, getY(), 70, 70);
        newMove.addAction(Actions.moveBy(95, 0, 1, Interpolation.pow2));
        for (int i = 0; i < moves.size; i++) {
            moves.get(i).addAction(Actions.moveBy(70, 0, 1, Interpolation.pow2));
        }
        // The seventh-newest image sits at 25 + 6*70 = 445. It gets pushed 25 more besides the 70
        // queued just above, so it lands exactly at x=540, the right edge.
        if (moves.size >= 7) {
            moves.get(moves.size - 7).addAction(Actions.moveBy(25, 0, 1, Interpolation.pow2));
        }
        // Only current positions count here, so an arrow still mid-slide stays until a later call
        // finds it past 540.
        for (int i = 0; i < moves.size; i++) {
            if (moves.get(i).getX() > 540)
                moves.removeIndex(i);
        }

        moves.add(newMove);
    }

    public void act(float delta) {
        for (int i = 0; i < moves.size; i++) {
            moves.get(i).act(delta);
        }
    }

    public void draw(Batch batch, float alpha) {
        for (int i = 0; i < moves.size; i++) {
            moves.get(i).draw(batch, alpha);
        }
    }
}
