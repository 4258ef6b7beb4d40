/*
 * Runs the turn cycle of one puzzle on a 7x7 board as a timed state machine. recieveInput accepts
 * a direction only in INPUT, moves the player and clones, and enters MOVE for one second. update()
 * then steps through ACTION, AIMOVE and AIACTION and back to INPUT. ACTION runs the tile triggers
 * for the player and clones, AIMOVE moves the monsters, and AIACTION runs their triggers, with a
 * 0.2 second pause after each trigger pass. loadLevel must run before any input, since the state
 * stays STOPPED and the player is null until then. endGame returns to STOPPED.
 */
package com.cyrarix.moonrise.Helper;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.cyrarix.moonrise.GameObjects.Puppet;
import com.cyrarix.moonrise.GameObjects.Puppets.Clone;
import com.cyrarix.moonrise.GameObjects.Puppets.Player;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.Screens.LevelScreen;

public class Level{
    private static String TAG="Level";
    /**
     * STOPPED blocks input until a level is loaded or after the game ends.
     */
    private enum states{INPUT, MOVE, ACTION, AIMOVE, AIACTION, STOPPED};
    private states currentState;
    /**
     * Counts down in update(). A state's transition fires on the first update where it is at or
     * below zero, including in states that never check it.
     */
    private float remainingStateTime;
    private Tile[][] gameBoard = new Tile[7][7];
    private Player player;
    private Array<Puppet> cloneArray = new Array<Puppet>();
    private Array<Puppet> monsterArray = new Array<Puppet>();
    private Group tileGroup;
    private Group playerGroup;
    private Group cloneGroup;
    private Group monsterGroup;
    private Group overlayGroup;
    private StatusDisplay statusDisplay;
    private HintDisplay hintDisplay;
    private LevelScreen levelScreen;

    public Level(LevelScreen levelScreen, Group playerGroup, Group cloneGroup, Group monsterGroup, Group tileGroup, Group overlayGroup){
        statusDisplay = new StatusDisplay(120);
        hintDisplay = new HintDisplay(30,statusDisplay);
        currentState = states.STOPPED;
        this.levelScreen = levelScreen;
        this.playerGroup=playerGroup;
        this.cloneGroup=cloneGroup;
        this.monsterGroup=monsterGroup;
        this.tileGroup=tileGroup;
        this.overlayGroup=overlayGroup;
        overlayGroup.addActor(statusDisplay);
        overlayGroup.addActor(hintDisplay);
    }

    public void update(float delta){
        remainingStateTime = remainingStateTime - delta;

        // Each transition sets a positive time or a state checked earlier in this method, so at
        // most one transition fires per call.
        if(remainingStateTime <= 0 && currentState == states.MOVE){
            commitAction();
        }
        if(remainingStateTime <= 0 && currentState == states.ACTION){
            moveAi();
        }
        if(remainingStateTime <= 0 && currentState == states.AIMOVE){
            commitActionAi();
        }
        if(remainingStateTime <= 0 && currentState == states.AIACTION){
            currentState = states.INPUT;
            statusDisplay.setWaiting(false);
        }
    }

    private void commitAction(){
        currentState = states.ACTION;
        int i = 0;
        remainingStateTime = 0.2f;

        // The index steps back after a removal so the element shifted into slot i is checked too.
        for(i=0;i<cloneArray.size;i++){
            if(cloneArray.get(i).isGone()){
                cloneArray.removeIndex(i);
                i--;
            }
        }

        // Every puppet steps off before any steps on, and the player goes first in each pass.
        player.triggerStepOff();
        for(i=0;i<cloneArray.size;i++){
            cloneArray.get(i).triggerStepOff();
        }

        player.triggerStepOn();
        for(i=0;i<cloneArray.size;i++){
            cloneArray.get(i).triggerStepOn();
        }

        updateTiles();
    }

    private void commitActionAi(){
        currentState = states.AIACTION;
        int i = 0;
        remainingStateTime = 0.2f;

        for(i=0;i<monsterArray.size;i++){
            if(monsterArray.get(i).isGone()){
                monsterArray.removeIndex(i);
                i--;
            }
        }
        for(i=0;i<monsterArray.size;i++){
            monsterArray.get(i).triggerStepOff();
        }

        for(i=0;i<monsterArray.size;i++){
            monsterArray.get(i).triggerStepOn();
        }

        updateTiles();
    }

    public boolean recieveInput(String direction){
        if(currentState != states.INPUT){
            return false;
        }
        else{
            System.out.println(TAG+ " recieved Input: " + direction);
            int i = 0;
            boolean anyMovement = false;

            // The player and every clone get the same direction; movement by any of them starts
            // the MOVE phase.
            if(player.move(direction)){
                anyMovement = true;
            }
            for(i=0;i<cloneArray.size;i++){
                if(cloneArray.get(i).move(direction)){
                    anyMovement = true;
                }
            }
            if(anyMovement){
                currentState = states.MOVE;
                remainingStateTime = 1.0f;
                hintDisplay.checkMove(direction);
                statusDisplay.setWaiting(true);
                levelScreen.addMove();
            }else if(moveAi()){
                hintDisplay.checkMove(direction);
                statusDisplay.setWaiting(true);
                levelScreen.addMove();
            }
            // The result is true whenever the input was accepted, even if no puppet moved.
            return true;
        }
    }

    private boolean moveAi(){
        System.out.println("Monster group size: "+monsterGroup.getChildren().size);
        int i = 0;
        boolean anyMovement = false;

        for(i=0;i<monsterArray.size;i++){
            // Monsters receive no direction.
            if(monsterArray.get(i).move(null)){
                anyMovement = true;
            }
        }

        if(anyMovement){
            currentState = states.AIMOVE;
            remainingStateTime = 1.0f;
        }else{
            // No monster moved, so the AI action phase is skipped and input reopens.
            currentState = states.INPUT;
            statusDisplay.setWaiting(false);
        }
        return anyMovement;
    }

    /**
     * The passes are separate, so every tile's statusUpdate runs before any tile's update.
     */
    private void updateTiles(){
        for(int i=0;i<7;i++){
            for(int o=0;o<7;o++){
                if(gameBoard[i][o]!=null){
                    gameBoard[i][o].statusUpdate();
                }
            }
        }
        for(int i=0;i<7;i++){
            for(int o=0;o<7;o++){
                if(gameBoard[i][o]!=null){
                    gameBoard[i][o].update();
                }
            }
        }
    }

    /**
     * The lists are kept by reference, so clones added later through createClone also appear in
     * the caller's array. forceStepOn registers every starting position before the first tile
     * update.
     */
    public void loadLevel(Tile[][] gameBoard, Player player, Array<Puppet> cloneArray, Array<Puppet> monsterArray, Array<String> solution){
        this.gameBoard=gameBoard;
        this.player=player;
        this.cloneArray=cloneArray;
        this.monsterArray=monsterArray;
        hintDisplay.loadSolution(solution);
        player.forceStepOn();
        int i=0;
        for(i=0;i<monsterArray.size;i++){
            monsterArray.get(i).forceStepOn();
        }
        for(i=0;i<cloneArray.size;i++){
            cloneArray.get(i).forceStepOn();
        }
        updateTiles();

        currentState = states.INPUT;
    }

    public void spinTiles(boolean clockwise){
        for(int i=0;i<7;i++){
            for(int o=0;o<7;o++){
                if(gameBoard[i][o]!=null){
                    gameBoard[i][o].spin(clockwise);
                }
            }
        }
    }

    public void displayHint(int moves, double solutionPercentage){
        hintDisplay.displayHint(moves, solutionPercentage);
    }

    public void endGame(boolean victory){
        System.out.println("WTF");
        currentState=states.STOPPED;
        levelScreen.endGame(victory);
    }

    public void powerTiles(boolean activated){
        for(int i=0;i<7;i++){
            for(int o=0;o<7;o++){
                if(gameBoard[i][o]!=null){
                    gameBoard[i][o].power(activated);
                }
            }
        }
    }

    public void keyTiles(boolean activated){
        for(int i=0;i<7;i++){
            for(int o=0;o<7;o++){
                if(gameBoard[i][o]!=null){
                    gameBoard[i][o].key(activated);
                }
            }
        }
    }

    /**
     * Clones are added to cloneArray, so recieveInput and commitAction handle them like the loaded
     * clones, and to cloneGroup.
     */
    public Puppet createClone(Coordinates position){
        Clone clone = new Clone(position,gameBoard);
        cloneArray.add(clone);
        cloneGroup.addActor(clone);
        return clone;
    }
}
