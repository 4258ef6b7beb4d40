package com.cyrarix.moonrise.GameObjects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cyrarix.moonrise.Helper.Coordinates;

// Stores common features of game puppets. Such as their status and current/next/last position.
// Inherited by the other game puppets.
public abstract class Puppet extends Actor {
    protected Tile[][] gameBoard;
    protected float animationTime;
    public Coordinates currentPosition;
    protected boolean moved;

    protected String direction;
    protected String type;

    public enum states {
        IDLE, MOVING, DEAD, GONE
    }

    protected states currentState;

    // nextPosition stores designated next tile to move to.
    // lastPosition stores the previous tile moved from, to trigger that tiles stepoff action.
    public Coordinates lastPosition, nextPosition;

    // Overridden by the puppets that move; animations are handled in their draw method.
    public boolean move(String direction){
        return true;
    }

    public void changeDirection(String direction){
        this.direction = direction;
    }

    // Trigger last tile's StepOff effect. This must be triggered from a puppet's move action,
    // once movement is allowed, otherwise it may step off the tile unintentionally.
    public void triggerStepOff(){
        // If hasn't moved yet don't trigger stepOff yet
        if(moved) gameBoard[lastPosition.getX()][lastPosition.getY()].stepOff(this);
    }

    // Trigger current tile's StepOn effect. This must be triggered from a puppet's move action,
    // once movement is allowed, otherwise it may step on the tile/ trigger other actions unintentionally.
    public void triggerStepOn(){
        // Clearing moved means a second call before the next successful move does nothing.
        // forceStepOn skips this check and leaves moved as it is.
        if(moved) {
            gameBoard[currentPosition.getX()][currentPosition.getY()].stepOn(this);
            moved = false;
        }
    }

    // Trigger tile's StepOn effect without first confirming if the puppet has moved.
    public void forceStepOn(){
        gameBoard[currentPosition.getX()][currentPosition.getY()].stepOn(this);
    }

    // Set a puppet to dead, remove them from the game board, reset animation time (for death animations)
    public void die(){
        currentState = states.DEAD;
        // Frees the puppet's hold on its current tile, and resetting animationTime makes the death
        // animation start from its first frame.
        gameBoard[currentPosition.getX()][currentPosition.getY()].stepOff(this);
        animationTime = 0;
    }

    public String getType(){
        return type;
    }

    public boolean isGone(){
        if ( currentState == states.GONE ) return true;
        else return false;
    }

    // Moves the puppet straight to another tile and triggers that tile's StepOn effect.
    public void teleport(Coordinates teleportLocation){
        // Only the new tile's stepOn fires here. The old tile gets no stepOff, and moved is left
        // unchanged.
        lastPosition.set(currentPosition.getX(), currentPosition.getY());
        currentPosition.set(teleportLocation.getX(), teleportLocation.getY());
        forceStepOn();
        // Tiles are 70 pixels apart, offset by 35 horizontally and 220 vertically. For example,
        // tile (2,3) is drawn at (175, 430).
        setPosition(currentPosition.getX() * 70 + 35, currentPosition.getY() * 70 + 220);
    }
}
