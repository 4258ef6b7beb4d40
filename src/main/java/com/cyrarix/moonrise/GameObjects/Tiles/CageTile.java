package com.cyrarix.moonrise.GameObjects.Tiles;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.cyrarix.moonrise.GameObjects.Puppet;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;

public class CageTile extends Tile {
	
	/**
	 * Counts the power sources currently on. Several sources stack.
	 */
	private int power = 0;
	private boolean active = false;
	
	/**
	 * 
	 * @param position (initial position)
	 */
	public CageTile(Coordinates position){
		super();
		
		this.position = position;
		this.setBounds(position.getX() * 70 + 25, position.getY() * 70 + 200, 70, 70);
	}

	@Override
	/**
	 * Activate tile if nessesary
	 */
	public void update(){
		// Active follows power only when update runs, so enter and exit see the previous state
		// until then. A negative count leaves active unchanged.
		if(power > 0)  active = true;
		if(power == 0) active = false;
	}

	@Override
	/**
	 * Increase or decrease the power that activates this tile
	 * @param activated power is on or off
	 */
	public void power(boolean activated){
		if(activated) power++;
		if(!activated) power --;
	}

	@Override
	/**
     * When tile is active it can not be entered
     */
	public boolean enter(Puppet puppet){
		// An active cage blocks both entering and leaving, trapping any puppet already inside.
		return (!active);
	}
	
	@Override
	/**
     * When tile is active it can not be exited
     */
	public boolean exit(Puppet puppet){
		return (!active);
	}
	
	@Override
	public void draw(Batch batch, float alpha){
		if(active == true) batch.draw(AssetLoader.cageTileActive, this.getX(), this.getY(), getWidth(), getHeight());
		if(active == false) batch.draw(AssetLoader.cageTileInactive, this.getX(), this.getY(), getWidth(), getHeight());
	}

}
