/*
 * Pressure-plate tile. statusUpdate calls level.powerTiles(true) once when the first puppet
 * arrives and powerTiles(false) once when the last one leaves. The active flag turns occupancy
 * into single edge events, so on and off calls always come in matching pairs.
 */
package com.cyrarix.moonrise.GameObjects.Tiles;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;
import com.cyrarix.moonrise.Helper.Level;

public class PowerTile extends Tile {

	private boolean active = false;
	private Level level;
	
	
	/**
	 * Creates a PowerTile object
	 * 
	 * @param position        Location on game board (x, y)
	 */
	public PowerTile(Coordinates position, Level level){
		super();
		this.position = position;
		this.setBounds(position.getX() * 70 + 25, position.getY() * 70 + 200, 70, 70);
		this.level = level;
	}
	
	@Override
	/**
     * Update the power tile to active and inactive 
     */
	public void statusUpdate(){
		// This is the rising edge; while the tile stays occupied, active keeps this branch from
		// repeating the call.
		if((hasPlayer || hasClone || hasMonster) && active == false){
			level.powerTiles(true);
			active = true;
			
			if(!AssetLoader.MUTED) AssetLoader.activate.play();
		}
		// This is the falling edge; it fires only when the tile was active and is now empty.
		if(hasPlayer == false && hasClone == false && hasMonster == false && active == true){
			level.powerTiles(false);
			active = false;
		}
	}
	
	@Override
	public void draw(Batch batch, float alpha){
		if(active == true) batch.draw(AssetLoader.powerTileActive, this.getX(), this.getY(), getWidth(), getHeight());
		if(active == false) batch.draw(AssetLoader.powerTileInactive, this.getX(), this.getY(), getWidth(), getHeight());
	}

}
