/*
 * Player-controlled puppet that moves one grid cell per accepted input on a Tile board. move asks
 * the current tile's exit and then the target tile's enter; if both allow it, it updates the
 * logical position at once and plays a 70-pixel, 0.9-second slide. A runnable at the end of the
 * slide sets the state back to IDLE, and input is accepted only while IDLE, so steps can never
 * overlap. Dying ends the level as a loss. draw picks an animation from the state and direction,
 * and turns DEAD into GONE once the death animation has finished.
 */
package com.cyrarix.moonrise.GameObjects.Puppets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cyrarix.moonrise.GameObjects.Puppet;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;
import com.cyrarix.moonrise.Helper.Level;

public class Player extends Puppet {

	private static String TAG = "Player";
	
	private Level level;
	
	/**
	 * 
	 * @param currentPosition (initial position)
	 * @param gameBoard
	 * @param level
	 */
	public Player(Coordinates currentPosition, Tile[][] gameBoard, Level level){
		super();
		
		this.type = "PLAYER";
		this.currentState = states.IDLE;
		this.currentPosition = currentPosition;
		// Grid cells are mapped to pixels at 70 per cell, offset by (35, 220); for example, cell
		// (2,3) maps to (175, 430). Tiles use the offset (25, 200) with a 70x70 size, so this
		// 50x80 sprite sits 10 px right of and 20 px above its tile's corner.
		this.setBounds(currentPosition.getX() * 70 + 35, currentPosition.getY() * 70 + 220, 50, 80);
		this.gameBoard = gameBoard;
		this.level = level;
		
		// These are scratch coordinates that move refills with set on every step instead of
		// allocating new ones.
		lastPosition = new Coordinates(0,0);
		nextPosition = new Coordinates(0,0);
	}

	/**
	 * move player in given direction
	 */
	@Override
	public boolean move(String direction){
		boolean result = false;
		System.out.println(currentState);
		// While MOVING, DEAD or GONE the call does nothing and returns false.
		if(currentState == states.IDLE){
			this.direction = direction;
			
			// this tile may be able to prevent the movement of the player
			if(gameBoard[currentPosition.getX()][currentPosition.getY()].exit(this)){
				// UP raises y and DOWN lowers it, which matches the positive and negative moveBy
				// amounts used below.
				if(this.direction.equals("UP")) nextPosition.set(currentPosition.getX(), currentPosition.getY()+1);
				if(this.direction.equals("DOWN")) nextPosition.set(currentPosition.getX(), currentPosition.getY()-1);
				if(this.direction.equals("RIGHT")) nextPosition.set(currentPosition.getX()+1, currentPosition.getY());
				if(this.direction.equals("LEFT")) nextPosition.set(currentPosition.getX()-1, currentPosition.getY());
				
				Tile tile;
				// A target outside the array throws, and the catch turns that into a refused move.
				// By this point exit has already been called on the current tile.
				try{
					tile = gameBoard[nextPosition.getX()][nextPosition.getY()];
				}catch (Exception e){
					return result;
				}
				if(tile != null){
					// next tile can prevent puppet from entering it
					if(gameBoard[nextPosition.getX()][nextPosition.getY()].enter(this)){
						// The state is set to MOVING before the action starts, so every further
						// move call is refused until returnToIdle runs.
						this.currentState = states.MOVING;
						
						// The logical cell changes now, ahead of the sprite, which reaches the new
						// cell only after 0.9 s.
						lastPosition.set(currentPosition.getX(), currentPosition.getY());
						currentPosition.set(nextPosition.getX(), nextPosition.getY());

						Runnable returnToIdle = new Runnable(){
							@Override
							public void run() {
								// The state is checked first so that a puppet which became DEAD
								// during the slide is not reset to IDLE.
								if(currentState == states.MOVING) currentState = states.IDLE;
							}
						};

						if(this.direction.equals("UP")) this.addAction(Actions.sequence(Actions.moveBy(0, 70, 0.9f), Actions.run(returnToIdle)));
						if(this.direction.equals("DOWN")) this.addAction(Actions.sequence(Actions.moveBy(0, -70, 0.9f), Actions.run(returnToIdle)));
						if(this.direction.equals("RIGHT")) this.addAction(Actions.sequence(Actions.moveBy(70, 0, 0.9f), Actions.run(returnToIdle)));
						if(this.direction.equals("LEFT")) this.addAction(Actions.sequence(Actions.moveBy(-70, 0, 0.9f), Actions.run(returnToIdle)));
						System.out.println("move went trough");

						moved = true;
						result = true;
					}


				}
			}
		}
		return result;
	}
	
	@Override
	public void die(){
		super.die();
		// false reports a loss; ArtifactTile reports a win with endGame(true).
		level.endGame(false);
		if(!AssetLoader.MUTED) AssetLoader.playerScream.play();
	}
	
	@Override
	/**
     * draw character to screen
     */
	public void draw(Batch batch, float alpha){
		// This time is shared by every animation that draw selects.
		animationTime += Gdx.graphics.getDeltaTime();
		if(currentState == states.IDLE) batch.draw(AssetLoader.playerIdle.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());
		if(currentState == states.DEAD) batch.draw(AssetLoader.playerDeath.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());
		if(currentState == states.MOVING){
			if(direction.equals("UP")) batch.draw(AssetLoader.playerUp.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());
			if(direction.equals("DOWN")) batch.draw(AssetLoader.playerDown.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());
			if(direction.equals("RIGHT")) batch.draw(AssetLoader.playerRight.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());
			if(direction.equals("LEFT"))  batch.draw(AssetLoader.playerLeft.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());
		}
		// GONE matches none of the draw branches above, so from the next frame on nothing is drawn
		// for the player.
		if(currentState == states.DEAD && (AssetLoader.playerDeath.isAnimationFinished(animationTime) == true)) currentState = states.GONE;
	}

}
