package com.cyrarix.moonrise.GameObjects.Tiles;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.cyrarix.moonrise.GameObjects.Puppet;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;

/**
 * EmptyTile is a subclass of the Tile class.
 * An EmptyTile object is an instance of a tile that 
 * represents an empty space on the game board. It is 
 * a tile that is not accessable.
 *
 */
public class EmptyTile extends Tile {
	
	/**
	 * Acts as a wall. It is drawn like other tiles but refuses all entry.
	 */
	public EmptyTile(Coordinates position){
		super();
		this.position = position;
		this.setBounds(position.getX() * 70 + 25, position.getY() * 70 + 200, 70, 70);
	}
	
	@Override
	/**
     * The empty tile can not be entered
     * 
     * @param puppet a puppet that is trying to enter
     * @return puppet can not enter this tile
     */
	public boolean enter(Puppet puppet){
		// Always refuses, so a move into this cell returns false and the mover stays IDLE. exit is
		// inherited.
		return false;
	}
	
	@Override
	public void draw(Batch batch, float alpha){
		batch.draw(AssetLoader.emptyTile, this.getX(), this.getY(), getWidth(), getHeight());
	}

}
