/*
 * Shows the start of a level's solution as a row of arrow images, with the expected move enlarged
 * inside a box, and slides the row as the player makes matching moves. loadSolution stores the
 * move list. displayHint builds images for a fraction of that list, ends the row with a question
 * mark, and makes the hint visible. checkMove compares each input with the expected move. While
 * moves match, it animates the row one slot to the right. Once a move differs, or moves were made
 * before the hint was requested, the row stops moving and the shared StatusDisplay is told to
 * offer a restart.
 */
package com.cyrarix.moonrise.Helper;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class HintDisplay extends Actor{
    private boolean hintVisible = false;
    private boolean leftPath = false;
    private Array<String> solution = new Array<String>();
    private Array<Image> moves = new Array<Image>();
    private int currentMove = 0;
    private int y;
    private StatusDisplay statusDisplay;
    private Image box;
    private double solutionPercentage;

    public HintDisplay(int y, StatusDisplay statusDisplay){
        this.y=y;
        this.statusDisplay=statusDisplay;
        box = new Image(AssetLoader.box);
        box.setBounds(235, y, 90, 90);
    }

    public void loadSolution(Array<String> solution){
        this.solution = solution;
    }

    private void loadSolutionImages(){
        moves = new Array<Image>();
        // The bound is a double, so a fractional count rounds up: with 5 moves and 0.5, i runs 0,
        // 1, 2 because 2 < 2.5.
        for(int i=0;i<solution.size*solutionPercentage;i++){
            Image newMove = new Image();
            if(solution.get(i).equals("UP")){newMove=new Image(AssetLoader.arrowUp);}
            if(solution.get(i).equals("DOWN")){newMove=new Image(AssetLoader.arrowDown);}
            if(solution.get(i).equals("RIGHT")){newMove=new Image(AssetLoader.arrowRight);}
            if(solution.get(i).equals("LEFT")){newMove=new Image(AssetLoader.arrowLeft);}
            // The first move is centred in the 90-wide box at x 255. Each later move sits 50
            // further left, so index 2 is at 135.
            if(i==0){newMove.setBounds(255, y+20, 50, 50);}
            if(i!=0){newMove.setBounds(235-i*50, y+20, 50, 50);}
            // Centring the origin makes the 1.6 scale grow around the image's middle rather than
            // its corner.
            newMove.setOrigin(newMove.getWidth()/2, newMove.getHeight()/2);
            if(i==0){newMove.setScale(1.6f,1.6f);}
            moves.add(newMove);
        }
        Image newMove = new Image(AssetLoader.questionmark);
        // The question mark takes the slot after the last move; with three moves it is at 85.
        newMove.setBounds(235-moves.size*50, y+20, 50, 50);
        newMove.setOrigin(newMove.getWidth()/2, newMove.getHeight()/2);
        moves.add(newMove);
    }

    public void checkMove(String direction){
        // Inputs beyond the shown fraction of the solution are ignored.
        if(hintVisible && !(currentMove>= solution.size*solutionPercentage)){
            if(!solution.get(currentMove).equals(direction)){
                leftPath=true;
                statusDisplay.setRestart(true);
            }
            if(!leftPath){
                for(int i=0;i<moves.size;i++){
                    // Other images slide 50 right. The current move slides 70 out of the box and
                    // shrinks back to 1. The next one slides 70 into the box, for example from 185
                    // to 255, and grows to 1.6.
                    if(!(i==currentMove || i==currentMove+1)){
                        moves.get(i).addAction(Actions.moveBy(50, 0, 0.5f, Interpolation.pow2));
                    }
                }
                if(currentMove+1<moves.size){
                    moves.get(currentMove+1).addAction(Actions.parallel(Actions.moveBy(70, 0, 0.5f, Interpolation.pow2),
                            Actions.scaleTo(1.6f, 1.6f, 0.5f, Interpolation.pow2)));
                }
                moves.get(currentMove).addAction(Actions.parallel(Actions.moveBy(70, 0, 0.5f, Interpolation.pow2),
                        Actions.scaleTo(1f, 1f, 0.5f, Interpolation.pow2)));
                currentMove++;
            }
        }
    }

    public void displayHint(int moves, double solutionPercentage){
        this.solutionPercentage=solutionPercentage;
        loadSolutionImages();
        // A non-zero move count means the player has already moved, so the hint cannot be followed
        // from here and a restart is offered.
        if(moves!=0){
            leftPath=true;
            statusDisplay.setRestart(true);
        }
        hintVisible=true;

    }

    @Override
    public void act (float delta){
        // The images are not added to any group, so their move and scale actions run only through
        // this call.
        for(int i=0;i<moves.size;i++){
            moves.get(i).act(delta);
        }
    }

    @Override
    public void draw (Batch batch, float alpha) {
        if (hintVisible) {
            for (int i=0; i<moves.size; i++){
                moves.get(i).draw(batch,alpha);
            }
        }
        if (hintVisible) {
            box.draw(batch,alpha);
        }
    }

}
