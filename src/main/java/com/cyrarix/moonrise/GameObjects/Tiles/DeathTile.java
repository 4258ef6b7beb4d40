package com.cyrarix.moonrise.GameObjects.Tiles;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;

public class DeathTile extends Tile {

	/**
	 * Counts the power sources currently on. The tile is deadly while any is on.
	 */
	private int power = 0;
	
	/**
	 * 
	 * @param position
	 */
	public DeathTile(Coordinates position){
		super();
		
		this.position = position;
		this.setBounds(position.getX() * 70 + 25, position.getY() * 70 + 200, 70, 70);
	}

	@Override
	/**
	 * Kill puppets that are on this tile when it is active
	 */
	public void update(){
		// die() is called on every update while a puppet is held and power is above 0.
		if(power > 0){
			if(hasPlayer) heldPlayer.die();
			if(hasClone) heldClone.die();
			if(hasMonster) heldMonster.die();
		}
	}

	@Override
	/**
	 * Increase or decrease the power that activates this tile
	 * @param activated power is on or off
	 */
	public void power(boolean activated){
		if(activated) power ++;
		if(!activated) power--;
	}
	
	@Override
	/**
	 * Draw this tile object
	 */
	public void draw(Batch batch, float alpha){
		if(power>0) batch.draw(AssetLoader.deathTileActive, this.getX(), this.getY(), getWidth(), getHeight());
		if(power==0) batch.draw(AssetLoader.deathTileInactive, this.getX(), this.getY(), getWidth(), getHeight());
	}

}
