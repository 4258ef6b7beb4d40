/*
 * Trigger tile that calls level.spinTiles(clockwise) each time a puppet arrives on it while it is
 * empty. Unlike the power and unlock plates, it sends no matching call when the last puppet
 * leaves, so every separate visit adds one more rotation. draw shows the spin sense, not whether
 * the tile is occupied.
 */
package com.cyrarix.moonrise.GameObjects.Tiles;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;
import com.cyrarix.moonrise.Helper.Level;

public class SpinTile extends Tile {

	private Level level;

	private boolean active, clockwise;
	
	public SpinTile(Coordinates position, Level level, boolean clockwise){
		super();
		this.position = position;
		this.setBounds(position.getX() * 70 + 25, position.getY() * 70 + 200, 70, 70);
		this.level = level;
		this.clockwise = clockwise;
		this.active = false;
	}

	@Override
	/**
     * Update the tile to active and inactive
     */
	public void statusUpdate(){
		// active is set right after the call, so a puppet standing on the tile triggers only a
		// single spin.
		if((hasPlayer == true || hasClone == true || hasMonster == true) && active == false){
			level.spinTiles(clockwise);
			active = true;
			if(!AssetLoader.MUTED) AssetLoader.activate.play();
		}
		// Clearing active on the empty tile is what re-arms it for the next visit.
		if(hasPlayer == false && hasClone == false && hasMonster == false && active == true) active = false;
	}
	
	@Override
	public void draw(Batch batch, float alpha){
		if(clockwise) batch.draw(AssetLoader.spinTileCW, this.getX(), this.getY(), getWidth(), getHeight());
		if(!clockwise) batch.draw(AssetLoader.spinTileCCW, this.getX(), this.getY(), getWidth(), getHeight());
	}

}
