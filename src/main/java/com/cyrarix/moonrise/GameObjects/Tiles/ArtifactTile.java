package com.cyrarix.moonrise.GameObjects.Tiles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.cyrarix.moonrise.GameObjects.Tile;
import com.cyrarix.moonrise.Helper.AssetLoader;
import com.cyrarix.moonrise.Helper.Coordinates;
import com.cyrarix.moonrise.Helper.Level;

/**
 * Goal tile that stays inactive until its lock count reaches 0. Collecting it then wins the level.
 */
public class ArtifactTile extends Tile {
	
	private float animationTime = 0;
	
	private boolean active = false;
	private boolean collected = false;
	private int locks;
	private Level level;
	
	
	/**
	 * Creates an ArtifactTile object
	 * 
	 * @param position
	 */
	public ArtifactTile(Coordinates position, int locks, Level level){
		super();
		this.position = position;
		this.setBounds(position.getX() * 70 + 25, position.getY() * 70 + 200, 70, 70);
		this.locks = locks;
		this.level = level;
	}

	@Override
	/**
	 * Activate the tile once all locks are off and end the game when the player collects the artifact
	 */
	public void update(){
		// Activation happens only once. Nothing sets active back to false, even if locks rises
		// again.
		if(locks == 0 && active == false) {
			active = true;
			if(!AssetLoader.MUTED) AssetLoader.appear.play();
		}
		// The collected flag makes endGame(true) and the sound run only once.
		if(active == true && hasPlayer ==true && collected == false){
			level.endGame(true);
			this.collected = true;
			if(!AssetLoader.MUTED) AssetLoader.collect.play();
		}
	}

	@Override
	/**
	 * Increase or decrease the locks that need to be off before this tile becomes active
	 * @param activated lock is on or off
	 */
	public void key(boolean activated){
		// Update tests for exactly 0, so the count must sit at 0 when update runs.
		if(activated) locks--;
		if(!activated) locks++;
	}
	
	@Override
	public void draw(Batch batch, float alpha){
		if(active == true) batch.draw(AssetLoader.artifactTileActive, this.getX(), this.getY(), getWidth(), getHeight());
		if(active == true && collected == false) {
			animationTime += Gdx.graphics.getDeltaTime();
			batch.draw(AssetLoader.artifact.getKeyFrame(animationTime),this.getX()+10, this.getY()+20, 50, 50);
		}
		if(active == false) batch.draw(AssetLoader.artifactTileInactive, this.getX(), this.getY(), getWidth(), getHeight());
	}

}
