/*
 * Tile powered by a counter. power() raises or lowers the count, and update recomputes active from
 * it and then sends every held puppet to the fixed teleportLocation, clearing each held flag as it
 * goes.
 */
package com.cyrarix.moonrise.GameObjects.Tiles;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;

public class TeleportTile extends Tile {
	
	/**
	 * Starts at 0. For example, two power(true) calls and one power(false) leave 1, so the tile
	 * stays active.
	 */
	private int power;
	private boolean active = false;
	private Coordinates teleportLocation;
	
	/**
	 * 
	 * @param position
	 */
	public TeleportTile(Coordinates position, Coordinates teleportLocation){
		super();
		
		this.position = position;
		this.setBounds(position.getX() * 70 + 25, position.getY() * 70 + 200, 70, 70);
		this.teleportLocation = teleportLocation;
	}

	@Override
	/**
	 * Teleport the puppet if the tile is active and the puppet is on the tile
	 */
	public void update(){
		// A negative count passes neither test, so active keeps its previous value.
		if(power > 0) active = true;
		if(power == 0) active = false;
		if(active){
			if(hasPlayer){
				heldPlayer.teleport(teleportLocation);
				// The flag is cleared so the next update does not teleport this puppet again; the
				// heldPlayer reference itself is left as it is.
				hasPlayer = false;
				if(!AssetLoader.MUTED) AssetLoader.teleport.play();
			}
			if(hasClone){
				heldClone.teleport(teleportLocation);
				hasClone = false;
				if(!AssetLoader.MUTED) AssetLoader.teleport.play();
			}
			if(hasMonster){
				heldMonster.teleport(teleportLocation);
				hasMonster = false;
				if(!AssetLoader.MUTED) AssetLoader.teleport.play();
			}
		}
	}
	
	@Override
	/**
	 * increase or decrese the power that activates this tile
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
		if(active) batch.draw(AssetLoader.teleportTileActive, this.getX(), this.getY(), getWidth(), getHeight());
		if(!active) batch.draw(AssetLoader.teleportTileInactive, this.getX(), this.getY(), getWidth(), getHeight());
	}

}
