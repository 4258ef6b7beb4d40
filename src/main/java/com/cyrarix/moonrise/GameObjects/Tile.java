/*
 * Base board square that by default lets any puppet enter and exit, and records the player, clone
 * and monster on it. stepOn registers the arrival; a second clone or monster dies instead, and a
 * monster sharing the square kills the player or clone. stepOff clears a flag only for the held
 * puppet.
 */
package com.cyrarix.moonrise.GameObjects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cyrarix.moonrise.Helper.Coordinates;

// Stores common puppet being able to enter/exit functions, stepOn/Off effects and references to
// the puppets the tile is holding. Inherited by the other tiles.
public abstract class Tile extends Actor {
    protected Coordinates position;
    protected boolean hasPlayer, hasClone, hasMonster;
    protected Puppet heldPlayer, heldClone, heldMonster;

    public boolean enter(Puppet puppet){
        return true;
    }

    public boolean exit(Puppet puppet){
        return true;
    }

    public void stepOff(Puppet puppet){
        if(puppet.getType().equals("PLAYER")) hasPlayer = false;
        // Assumes a clone stepped on earlier, since heldClone must be set.
        if(puppet.getType().equals("CLONE")) { if (heldClone.equals(puppet)) hasClone = false; }
        if(puppet.getType().equals("MONSTER")) { if (heldMonster.equals(puppet)) hasMonster = false; }
    }

    public void stepOn(Puppet puppet){
        if(puppet.getType().equals("PLAYER")) {
            hasPlayer = true;
            heldPlayer = puppet;
        }
        if(puppet.getType().equals("CLONE")) {
            // The newcomer dies; its stepOff here sees the earlier clone as held, so hasClone
            // stays true.
            if(hasClone)  puppet.die();
            else { hasClone = true; heldClone = puppet; }
        }
        if(puppet.getType().equals("MONSTER")) {
            if(hasMonster) puppet.die();
            else { hasMonster = true; heldMonster = puppet; }
        }
        // Checked after every arrival, whichever puppet came.
        if(hasMonster && hasPlayer) heldPlayer.die();
        if(hasMonster && hasClone) heldClone.die();
    }

    public void update(){

    }

    public void statusUpdate(){}

    public void power(boolean activated){}

    public void spin(boolean clockwise){}

    public void key(boolean held){}
}
