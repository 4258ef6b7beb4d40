/*
 * Floor tile that breaks after one use. Once a puppet it holds steps off, stepOff marks it
 * destroyed; from then on enter refuses every puppet, and each update kills any puppet still
 * flagged as held. draw switches from the intact texture to the crumbling animation at the same
 * moment.
 */
package com.cyrarix.moonrise.GameObjects.Tiles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.cyrarix.moonrise.GameObjects.Puppet;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;

public class CrumbledTile extends Tile {

	private boolean destroyed = false;
	private float animationTime = 0;
	
	/**
	 * Creates a CrumbledTile object
	 * 
	 * @param position	the position of the tile on the gameBoard
	 */
	public CrumbledTile(Coordinates position){
		super();
		this.position = position;
		this.setBounds(position.getX() * 70 + 25, position.getY() * 70 + 200, 70, 70);
	}
	
	@Override
	/**
	 * Destroy puppets that can be held by the tile if the tile has been crumbled
	 */
	public void update() {
		// die is called on every update while a held flag stays set.
		if(destroyed){
			if(hasPlayer) heldPlayer.die();
			if(hasClone) heldClone.die();
			if(hasMonster) heldMonster.die();
		}
	}
	
	@Override
	public void stepOff(Puppet puppet){
		super.stepOff(puppet);
		// Only a puppet matching one of the held references breaks the tile; any other puppet
		// leaving changes nothing.
		if(puppet.equals(heldPlayer)||puppet.equals(heldClone)||puppet.equals(heldMonster)){
			destroyed = true;
			if(!AssetLoader.MUTED) AssetLoader.crumble.play();
		}
	}
	
	@Override
	public boolean enter(Puppet puppet){
		return !(destroyed);
	}

	@Override
	public void draw(Batch batch, float alpha){
		if(destroyed) {
			// Time accumulates only after destruction, so the crumble animation starts at its
			// first frame.
			animationTime += Gdx.graphics.getDeltaTime();
			batch.draw(AssetLoader.crumbledTile.getKeyFrame(animationTime), this.getX(), this.getY(), getWidth(), getHeight());
		}
		if(!destroyed) batch.draw(AssetLoader.crumbledTileNormal, this.getX(), this.getY(), getWidth(), getHeight());
	}

}
