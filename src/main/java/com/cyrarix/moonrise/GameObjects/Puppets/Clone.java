package com.cyrarix.moonrise.GameObjects.Puppets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cyrarix.moonrise.GameObjects.Puppet;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;

/**
 * Puppet that mirrors each player move onto the opposite direction.
 */
public class Clone extends Puppet {

    private static String TAG = "Clone";

    // Creates the clone at its start position on the given game board.
    public Clone(Coordinates initialPosition, Tile[][] gameBoard){

        type = "CLONE";
        currentState = states.IDLE;

        // The caller's Coordinates object is stored, not copied, and move changes it in place.
        this.currentPosition = initialPosition;
        // Same 70-pixel tile mapping as Puppet.teleport, with a 50 by 80 sprite.
        setBounds((initialPosition.getX() * 70) + 35, (initialPosition.getY() * 70) + 220, 50, 80);

        // Sets the game board
        this.gameBoard = gameBoard;

        // Sets last and next to (0,0).
        lastPosition  = new Coordinates(0, 0);
        nextPosition = new Coordinates(0, 0);
    }

    // Moves the clone in the inverse direction of the player. That is to say if the player moves
    // forward (UP), the clone will move backward (DOWN) etc.
    @Override
    public boolean move(String direction) {

        // Set to true when the clone successfully moves this turn.
        boolean success = false;

        // If status is IDLE and player inputs a key,
        if (currentState == states.IDLE) {

            this.direction = direction;
            // Any string other than the four directions passes through unchanged.
            if(this.direction.equals("UP")) this.direction = "DOWN";
            else if(this.direction.equals("DOWN")) this.direction = "UP";
            else if(this.direction.equals("RIGHT")) this.direction = "LEFT";
            else if(this.direction.equals("LEFT")) this.direction = "RIGHT";

            // If the clone is allowed to exit this current tile...
            if(gameBoard[currentPosition.getX()][currentPosition.getY()].exit(this)){

                // ...determine forwardPosition...
                if (this.direction.equals("UP"))     nextPosition.set(currentPosition.getX(), currentPosition.getY() + 1);
                if (this.direction.equals("DOWN"))   nextPosition.set(currentPosition.getX(), currentPosition.getY() - 1);
                if (this.direction.equals("RIGHT"))  nextPosition.set(currentPosition.getX() + 1, currentPosition.getY());
                if (this.direction.equals("LEFT"))   nextPosition.set(currentPosition.getX() - 1, currentPosition.getY());

                // An index off the board throws and is caught, so the move fails. A null tile is
                // also refused below.
                Tile forwardTile;
                // If there is not a tile to move forward to...
                try{forwardTile = gameBoard[nextPosition.getX()][nextPosition.getY()];}
                catch (Exception e){return success;}

                // ...and if the forward tile is allowed to enter...
                if (forwardTile != null && gameBoard[nextPosition.getX()][nextPosition.getY()].enter(this)){

                    // MOVING blocks further moves until the 0.9 second slide ends and returnToIdle
                    // runs.
                    currentState = states.MOVING;

                    // lastPosition is captured before currentPosition changes, so triggerStepOff
                    // acts on the tile that was left. The tile position changes at once, while the
                    // sprite slides afterwards.
                    lastPosition.set(currentPosition.getX(), currentPosition.getY());
                    currentPosition.set(nextPosition.getX(), nextPosition.getY());

                    Runnable returnToIdle = new Runnable() {
                        public void run() {
                            if (currentState == states.MOVING) currentState = states.IDLE;
                        };
                    };


                    if (this.direction.equals("UP")) {
                        addAction(Actions.sequence(Actions.moveBy(0, 70, 0.9f), Actions.run(returnToIdle)));
                    }
                    if (this.direction.equals("DOWN")) {
                        addAction(Actions.sequence(Actions.moveBy(0, -70, 0.9f), Actions.run(returnToIdle)));
                    }
                    if (this.direction.equals("RIGHT")) {
                        addAction(Actions.sequence(Actions.moveBy(70, 0, 0.9f), Actions.run(returnToIdle)));
                    }
                    if (this.direction.equals("LEFT")) {
                        addAction(Actions.sequence(Actions.moveBy(-70, 0, 0.9f), Actions.run(returnToIdle)));
                    }
                    // Lets the next triggerStepOff and triggerStepOn calls act once for this move.
                    moved = true;
                    success = true;
                }
            }
        }
        return success;
    }

    // Have the Clone play the scream sound, as well as having the stepOff effect.
    @Override
    public void die(){
        // super.die runs first so the tile is freed even when the sound is muted.
        super.die();
        if(!AssetLoader.MUTED) AssetLoader.cloneScream.play();
    }

    // Draw the defined animations for direction.
    @Override
    public void draw(Batch batch, float parentAlpha) {

        animationTime += Gdx.graphics.getDeltaTime(); // Accumulate elapsed animation time

        if (currentState == states.IDLE)
            batch.draw(AssetLoader.cloneIdle.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());

        if (currentState == states.DEAD)
            batch.draw(AssetLoader.cloneDeath.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());

        if (currentState == states.MOVING) {
            if (direction.equals("UP"))
                batch.draw(AssetLoader.cloneUp.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());
            if (direction.equals("DOWN"))
                batch.draw(AssetLoader.cloneDown.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());
            if (direction.equals("RIGHT"))
                batch.draw(AssetLoader.cloneRight.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());
            if (direction.equals("LEFT"))
                batch.draw(AssetLoader.cloneLeft.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());
        }

        // die reset animationTime, so GONE is reached only after the whole death animation has
        // played.
        if(currentState == states.DEAD) {
            if (AssetLoader.cloneDeath.isAnimationFinished(animationTime))
                currentState = states.GONE;
        }
    }
}
