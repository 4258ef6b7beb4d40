package com.cyrarix.moonrise.GameObjects.Tiles;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;
import com.cyrarix.moonrise.Helper.Level;

public class CloneTile extends Tile {
	
	private boolean active = false;
	private Level level;
	
	
	/**
	 * Creates a CloneTile object
	 * 
	 * @param position
	 */
	public CloneTile(Coordinates position, Level level){
		super();
		this.position = position;
		this.level = level;
		this.setBounds(position.getX() * 70 + 25, position.getY() * 70 + 200, 70, 70);
	}
	
	@Override
	/**
	 * Create a clone when the player steps on this tile while it is active and it holds no clone
	 */
	public void update() {
		// Only one clone is ever made, because hasClone is set here and never cleared by this
		// tile.
		if(hasPlayer == true && hasClone == false && active == true){
			heldClone = level.createClone(new Coordinates(position.getX(), position.getY()));
			hasClone = true;
			if(!AssetLoader.MUTED) AssetLoader.clone.play();
		}
		// This runs after the spawn check, so the first update with the player still spawns. The
		// tile then stays off until the player leaves.
		if(hasPlayer == true) active = false;
		if(hasPlayer == false) active = true;
	}

	@Override
	public void draw(Batch batch, float alpha){
		if(active) batch.draw(AssetLoader.cloneTileActive, this.getX(), this.getY(), getWidth(), getHeight());
		if(!active == true) batch.draw(AssetLoader.cloneTileInactive, this.getX(), this.getY(), getWidth(), getHeight());
	}

}
