/*
 * Makes a sound toggle button whose icon follows the shared MUTED flag. It picks the crossed or
 * plain note icon at construction, and each completed press flips MUTED, stops or starts
 * levelTheme and swaps the icon to match.
 */
package com.cyrarix.moonrise.UIElements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cyrarix.moonrise.Helper.AssetLoader;

public class MuteButton extends Actor {

    // --------------------------------------- VARIABLES ---------------------------------------

    private boolean touched;
    private TextureRegion image;


    // --------------------------------------- CONSTRUCTOR ---------------------------------------

    public MuteButton(int x, int y, int width, int height){
        setBounds(x, y, width, height);
        setOrigin(getWidth()/2, getHeight()/2);

        // Both checks read the flag as it stands when the button is built, so a button created
        // while muted starts with the crossed icon.
        if(AssetLoader.MUTED)
            image = AssetLoader.noteIconCrossed;
        if(!AssetLoader.MUTED)
            image = AssetLoader.noteIcon;

        addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // touched keeps a second touchDown from adding another 5-unit rise before release.
                if(!touched) addAction(Actions.moveBy(0, 5, 0.1f));
                touched = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(touched){
                    addAction(Actions.moveBy(0, -5, 0.1f));
                    touched = false;

                    // Unlike the other buttons there is no bounds check: any release that follows
                    // a press on this button toggles, wherever the pointer ends up.
                    if(!AssetLoader.MUTED){
                        AssetLoader.MUTED = true;
                        AssetLoader.levelTheme.stop();
                        image = AssetLoader.noteIconCrossed;
                    }
                    else if(AssetLoader.MUTED){
                        AssetLoader.MUTED = false;
                        AssetLoader.levelTheme.play();
                        image = AssetLoader.noteIcon;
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
