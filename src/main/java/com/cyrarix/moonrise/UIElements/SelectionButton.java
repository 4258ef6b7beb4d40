/*
 * Makes a 400 by 70 selection bar with a left-aligned title and a smaller, centered subtitle,
 * drawn over the star or basic bar texture. It slides 5 units left while pressed and runs its
 * action when the release lands inside its bounds.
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

public class SelectionButton extends Actor {

    // --------------------------------------- VARIABLES ---------------------------------------

    private Label primaryLabel;
    private Label secondaryLabel;
    private boolean touched;
    private boolean star;

    // --------------------------------------- CONSTRUCTOR ---------------------------------------

    public SelectionButton(int x, int y, String primaryText, String secondaryText, boolean isStar, final Runnable action){
        setBounds(x, y, 400, 70);
        // Fixed at construction; the bar has no way to switch background later.
        star = isStar;
        primaryLabel = new Label(primaryText,  AssetLoader.skin);
        // Label bounds are offsets from the bar: the title spans 8..138 across and the subtitle
        // 138..288, both 12..56 up.
        primaryLabel.setBounds(getX() + 8, getY() + 12, 130, 44);
        primaryLabel.setAlignment(Align.left);
        primaryLabel.setFontScale(0.35f);
        secondaryLabel = new Label(secondaryText, AssetLoader.skin);
        secondaryLabel.setBounds(getX() + 138, getY() + 12, 150, 44);
        secondaryLabel.setAlignment(Align.center);
        secondaryLabel.setFontScale(0.2f);

        addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // touched stops repeated presses from stacking offsets, and returning true makes
                // the stage send the matching touchUp here.
                if(!touched) addAction(Actions.moveBy(-5, 0, 0.1f));
                touched = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(touched){
                    addAction(Actions.moveBy(5, 0, 0.1f));
                    touched = false;

                    // Local coordinates, so the action runs only for a release within 0..400 and
                    // 0..70.
                    if(x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight()){
                        action.run();
                    }
                }
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if(star)
            batch.draw(AssetLoader.selectionBarStar, getX(), getY(), getWidth(), getHeight());
        if(!star)
            batch.draw(AssetLoader.selectionBarBasic, getX(), getY(), getWidth(), getHeight());

        // The labels are not children of this actor, so they are moved to the bar's current
        // position each frame to follow its slides.
        primaryLabel.setPosition(getX() + 8, getY() + 12);
        primaryLabel.draw(batch, parentAlpha);
        secondaryLabel.setPosition(getX() + 138, getY() + 12);
        secondaryLabel.draw(batch, parentAlpha);
    }
}
