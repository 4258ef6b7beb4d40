/*
 * Conveyor-style tile that stores one of four directions. Every puppet leaving it is allowed out,
 * but is first given that direction through changeDirection. spin rotates the stored direction a
 * quarter turn, and draw shows the matching arrow texture.
 */
package com.cyrarix.moonrise.GameObjects.Tiles;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.cyrarix.moonrise.GameObjects.Puppet;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;

public class PushTile extends Tile {
	
	/**
	 * Directions are held as an enum internally, but they arrive and are passed on as the strings
	 * "UP", "DOWN", "RIGHT" and "LEFT".
	 */
	private enum directions { UP, DOWN, RIGHT, LEFT }
	private directions pushDirection;

	/**
	 * 
	 * @param position 		initial position of the tile
	 * @param pushDirection	direction the puppet is pushed in
	 */
	public PushTile(Coordinates position, String pushDirection){
		super();
		this.position = position;
		this.setBounds(position.getX() * 70 + 25, position.getY() * 70 + 200, 70, 70);
		
		// set initial direction the puppet is pushed in
		if(pushDirection.equals("UP")) this.pushDirection = directions.UP;
		// The match is case-sensitive; a string matching none of the four leaves pushDirection
		// null, and then exit changes no direction and draw draws nothing.
		if(pushDirection.equals("DOWN")) this.pushDirection = directions.DOWN;
		if(pushDirection.equals("RIGHT")) this.pushDirection = directions.RIGHT;
		if(pushDirection.equals("LEFT")) this.pushDirection = directions.LEFT;
	}

	@Override
	/**
	 * Force the puppet to change direction when it exits this tile
	 */
	public boolean exit(Puppet puppet){
		// In Player.move this call comes after the requested direction has been stored and before
		// the target cell is computed from this.direction.
		if(pushDirection == directions.UP) puppet.changeDirection("UP");
		if(pushDirection == directions.DOWN) puppet.changeDirection("DOWN");
		if(pushDirection == directions.RIGHT) puppet.changeDirection("RIGHT");
		if(pushDirection == directions.LEFT) puppet.changeDirection("LEFT");
		
		// A push tile never blocks a puppet from leaving.
		return true;
	}
	
	@Override
	/**
	 * Spin the pushing direction clockwise or counter clockwise
	 */
	public void spin(boolean clockwise){
		// Clockwise order is UP to RIGHT to DOWN to LEFT and back to UP, so four spins restore the
		// start. The else-if chain matters: with plain ifs, UP would become RIGHT and then, at the
		// RIGHT test, DOWN in a single call.
		if(clockwise){
			// spin pushing direction clockwise
			if(pushDirection == directions.UP) pushDirection = directions.RIGHT;
			else if(pushDirection == directions.DOWN) pushDirection = directions.LEFT;
			else if(pushDirection == directions.RIGHT) pushDirection = directions.DOWN;
			else if(pushDirection == directions.LEFT) pushDirection = directions.UP;
		}else{
			// spin pushing direction counter clockwise
			if(pushDirection == directions.UP) pushDirection = directions.LEFT;
			else if(pushDirection == directions.DOWN) pushDirection = directions.RIGHT;
			else if(pushDirection == directions.RIGHT) pushDirection = directions.UP;
			else if(pushDirection == directions.LEFT) pushDirection = directions.DOWN;
		}
	}
	
	@Override
	public void draw(Batch batch, float alpha){
		// Exactly one texture is drawn, matching the current push direction.
		if(pushDirection == directions.UP) batch.draw(AssetLoader.pushTileUp, this.getX(), this.getY(), getWidth(), getHeight());
		if(pushDirection == directions.DOWN) batch.draw(AssetLoader.pushTileDown, this.getX(), this.getY(), getWidth(), getHeight());
		if(pushDirection == directions.RIGHT) batch.draw(AssetLoader.pushTileRight, this.getX(), this.getY(), getWidth(), getHeight());
		if(pushDirection == directions.LEFT) batch.draw(AssetLoader.pushTileLeft, this.getX(), this.getY(), getWidth(), getHeight());
	}

}
