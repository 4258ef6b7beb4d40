/*
 * Makes a text menu button of fixed size 200 by 60 that shows a right-aligned, half-scale label
 * from the shared skin. It slides 15 units left while pressed and runs its action when released
 * inside its bounds.
 */
package com.cyrarix.moonrise.UIElements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.cyrarix.moonrise.Helper.AssetLoader;

public class MenuButton extends Actor {

    // --------------------------------------- VARIABLES ---------------------------------------

    private boolean touched;
    private Label label;

    // --------------------------------------- CONSTRUCTOR ---------------------------------------

    public MenuButton(int x, int y, String text, final Runnable action){
        setBounds(x, y, 200, 60);
        label = new Label(text,  AssetLoader.skin);
        // The label is not added to the stage; the button draws it itself.
        label.setBounds(getX(), getY(), getWidth(), getHeight());
        label.setAlignment(Align.right);
        label.setFontScale(0.5f);
        addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true keeps this actor receiving touchUp for the touch, and touched
                // keeps repeated presses from stacking offsets.
                if(!touched) addAction(Actions.moveBy(-15, 0, 0.1f));
                touched = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(touched){
                    addAction(Actions.moveBy(15, 0, 0.1f));
                    touched = false;

                    // Local coordinates, so only a release within 0..200 and 0..60 runs the
                    // action.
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
        // Bounds are copied from the button every frame so the label follows the press slide and
        // any other move actions.
        label.setBounds(getX(), getY(), getWidth(), getHeight());
        label.draw(batch, parentAlpha);
    }
}
