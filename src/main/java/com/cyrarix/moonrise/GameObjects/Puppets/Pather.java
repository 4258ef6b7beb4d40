package com.cyrarix.moonrise.GameObjects.Puppets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cyrarix.moonrise.GameObjects.Puppet;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;

/**
 * Monster that repeats a fixed list of directions, one per turn.
 */
public class Pather extends Puppet {
    private static String TAG = "Pather";

    // The directions the pather follows in order, starting over at the end.
    private String[] path;
    private int pathPosition = 0;

    // Creates the pather at its start position with the path it follows.
    public Pather(Coordinates initialPosition, Tile[][] gameBoard, String[] path){

        type = "MONSTER";
        currentState = states.IDLE;

        this.path = path;
        // The caller's Coordinates object is stored, not copied, and move changes it in place.
        this.currentPosition = initialPosition;
        // Same 70-pixel tile mapping as Puppet.teleport, with a 50 by 80 sprite.
        setBounds((initialPosition.getX() * 70) + 35, (initialPosition.getY() * 70) + 220, 50, 80);

        // Sets the GameBoard
        this.gameBoard = gameBoard;

        // Sets last and next to (0,0).
        lastPosition  = new Coordinates(0, 0);
        nextPosition = new Coordinates(0, 0);

    }

    // Return the next direction in the path array, then increase the pathPosition
    // to move to the next direction.
    public String calculateMove(){
        // Wraps before reading, so the path {"UP","LEFT"} gives UP, LEFT, UP and so on. An empty
        // path makes path[0] throw.
        if(pathPosition == path.length) pathPosition = 0;
        System.out.println("path position: " + pathPosition + " command: " + path[pathPosition]);
        String nextDirection = path[pathPosition];
        pathPosition++;
        return nextDirection;
    }

    // Moves the pather in the next direction of its path; the direction argument is ignored.
    @Override
    public boolean move(String direction) {

        // Set to true when the pather successfully moves this turn.
        boolean success = false;

        // If status is IDLE and player inputs a key,
        if (currentState == states.IDLE) {

            // The path advances even when this move is then refused, so a blocked step is skipped
            // rather than retried.
            this.direction = calculateMove();

            // If the pather is allowed to exit this current tile...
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
                    System.out.println("Pather move went through");
                    success = true;
                }
            }
        }
        return success;
    }

    // Play the death sound in addition to existing stepOff effect.
    @Override
    public void die(){
        // super.die runs first so the tile is freed even when the sound is muted.
        super.die();
        if(!AssetLoader.MUTED) AssetLoader.patherScream.play();
    }

    // Draw the defined animations for direction.
    @Override
    public void draw(Batch batch, float parentAlpha) {

        animationTime += Gdx.graphics.getDeltaTime(); // Accumulate elapsed animation time

        if (currentState == states.IDLE)
            batch.draw(AssetLoader.patherRight.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());

        if (currentState == states.DEAD)
            batch.draw(AssetLoader.patherDeath.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());

        if (currentState == states.MOVING) {
            if (direction.equals("UP"))
                batch.draw(AssetLoader.patherUp.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());
            if (direction.equals("DOWN"))
                batch.draw(AssetLoader.patherUp.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());
            if (direction.equals("RIGHT"))
                batch.draw(AssetLoader.patherRight.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());
            if (direction.equals("LEFT"))
                batch.draw(AssetLoader.patherLeft.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());
        }

        // die reset animationTime, so GONE is reached only after the whole death animation has
        // played.
        if(currentState == states.DEAD) {
            if (AssetLoader.patherDeath.isAnimationFinished(animationTime))
                currentState = states.GONE;
        }
    }
}
