/*
 * Pressure-plate tile like PowerTile, but it calls level.keyTiles: keyTiles(true) once when the
 * first puppet arrives and keyTiles(false) once when the last one leaves. The active flag makes
 * each call a single edge event, so the two calls always come in pairs.
 */
package com.cyrarix.moonrise.GameObjects.Tiles;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;
import com.cyrarix.moonrise.Helper.Level;

public class UnlockTile extends Tile {

	private Level level;

	private boolean active;
	
	public UnlockTile(Coordinates position, Level level){
		super();
		this.position = position;
		this.setBounds(position.getX() * 70 + 25, position.getY() * 70 + 200, 70, 70);
		this.level = level;
		this.active = false;
	}

	@Override
	/**
     * Update the tile to active and inactive
     */
	public void statusUpdate(){
		// This is the rising edge, guarded by active so that a puppet standing on the tile fires
		// it only once.
		if((hasPlayer == true || hasClone == true || hasMonster == true) && active == false){
			level.keyTiles(true);
			active = true;
			if(!AssetLoader.MUTED) AssetLoader.activate.play();
		}
		if(hasPlayer == false && hasClone == false && hasMonster == false && active == true){
			// This matching false call undoes the effect of the earlier true call when the plate
			// empties.
			level.keyTiles(false);
			active = false;
		}
	}
	
	@Override
	public void draw(Batch batch, float alpha){
		if(active == true) batch.draw(AssetLoader.unlockTileActive, this.getX(), this.getY(), getWidth(), getHeight());
		if(active == false) batch.draw(AssetLoader.unlockTileInactive, this.getX(), this.getY(), getWidth(), getHeight());
	}

}
