/*
 * Makes a texture-drawn button actor that rises 5 units while pressed and runs its action when the
 * press is released inside its bounds.
 */
package com.cyrarix.moonrise.UIElements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class IngameButton extends Actor{

    // --------------------------------------- VARIABLES ---------------------------------------

    private TextureRegion image;
    private boolean touched;

    // --------------------------------------- CONSTRUCTOR ---------------------------------------

    public IngameButton(int x, int y, int width, int height, TextureRegion image, final Runnable action){
        setBounds(x, y, width, height);
        // A centered origin makes the scale and rotation passed to the draw call act around the
        // middle of the button.
        setOrigin(getWidth()/2, getHeight()/2);
        this.image = image;
        addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // touched guards the offset, so a second touchDown before release cannot stack
                // another 5-unit rise. Returning true makes the stage send this touch's touchUp
                // here even if the pointer leaves.
                if(!touched) addAction(Actions.moveBy(0, 5, 0.1f));
                touched = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(touched){
                    addAction(Actions.moveBy(0, -5, 0.1f));
                    touched = false;

                    // x and y are local to the button, so the action runs only when the release
                    // lands within 0..width and 0..height.
                    if(x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight()){
                        action.run();
                    }
                }
            }
        });
    }

    // --------------------------------------- RENDERING ---------------------------------------

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(image, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
