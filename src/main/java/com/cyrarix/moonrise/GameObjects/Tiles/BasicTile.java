/*
 * Plain floor tile that only draws its texture at its 70x70 cell; it overrides none of Tile's
 * enter, exit or update behaviour.
 */
package com.cyrarix.moonrise.GameObjects.Tiles;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;

public class BasicTile extends Tile {
	
	/**
	 * 
	 * @param position
	 */
	public BasicTile(Coordinates position){
		super();
		
		this.position = position;
		// For example, cell (1,0) is placed at pixel (95, 200).
		this.setBounds(position.getX() * 70 + 25, position.getY() * 70 + 200, 70, 70);
	}
	
	
	@Override
	/**
	 * draw basic tile
	 */
	public void draw(Batch batch, float alpha){
		batch.draw(AssetLoader.basicTile, this.getX(), this.getY(), getWidth(), getHeight());
	}

}
