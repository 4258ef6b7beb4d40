/*
 * Makes a tutorial overlay: a 400 by 500 box with a headline, a text block, a picture and a second
 * text block. It covers the whole 540 by 960 area, swallows every touch on it and removes itself
 * when a touch is released.
 */
package com.cyrarix.moonrise.UIElements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.cyrarix.moonrise.Helper.AssetLoader;

public class TutorialPopup extends Actor{

    private Image background;
    private Image graphic;
    private Label primaryText;
    private Label secondaryText;
    private Label headline;

    public TutorialPopup(String headline, String primary, String secondary, TextureRegion graphicImage){

        // The actor covers the full area so that its listener, not the controls below it, receives
        // touches anywhere on screen.
        setBounds(0, 0, 540, 960);

        background = new Image(AssetLoader.tutorialBox);
        background.setBounds(70, 250, 400, 500);
        background.setOrigin(background.getWidth()/2, background.getHeight()/2);

        graphic = new Image(graphicImage);
        graphic.setBounds(95, 380, 350, 150);

        // From top to bottom inside the box spanning 250 to 750: headline 680 to 730, primary text
        // 530 to 680, graphic 380 to 530 and secondary text 250 to 380.
        this.headline = new Label(headline, AssetLoader.skin);
        this.headline.setBounds(70, 680, 400, 50);
        this.headline.setFontScale(0.4f);
        this.headline.setAlignment(Align.center);
        this.headline.debug();

        primaryText = new Label(primary, AssetLoader.skin);
        primaryText.setBounds(70, 530, 400, 150);
        primaryText.setFontScale(0.2f);
        primaryText.setAlignment(Align.center);
        primaryText.debug();

        secondaryText = new Label(secondary, AssetLoader.skin);
        secondaryText.setBounds(70, 250, 400, 130);
        secondaryText.setFontScale(0.2f);
        secondaryText.setAlignment(Align.center);
        secondaryText.debug();

        addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Removal is queued as an action, so the popup leaves the stage on its next
                    // act rather than during the touch event.
                    addAction(Actions.removeActor());
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The parts are not added to the stage, so they are drawn here by hand, back to front.
        background.draw(batch, parentAlpha);
        graphic.draw(batch, parentAlpha);
        headline.draw(batch, parentAlpha);
        primaryText.draw(batch, parentAlpha);
        secondaryText.draw(batch, parentAlpha);
    }
}
