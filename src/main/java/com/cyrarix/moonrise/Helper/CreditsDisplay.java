/*
 * Shows a fixed list of credit texts one at a time in a centred label while playing. start() turns
 * playback on; act() counts the timer down each frame, and when it reaches zero nextLine() shows
 * the next entry and resets the timer to 3.5 seconds. One timer period after the last entry, end()
 * stops playback and rewinds to the first entry. draw() renders the label only while playing.
 */
package com.cyrarix.moonrise.Helper;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class CreditsDisplay extends Actor{
    private Array<String> credits = new Array<String>();
    /**
     * Index of the next entry to show, not of the one on screen.
     */
    private int currentLine = 0;
    private float creditTime = 3.5f;
    private float timer = 0;
    private boolean playing = false;
    private Label display = new Label("",AssetLoader.skin);

    public CreditsDisplay(int y) {
        display.setAlignment(Align.center);
        display.setFontScale(0.3f);
        display.setBounds(0, y, 540, 80);
        display.debug();

        credits.add("presented by Moonrise");
        credits.add("Gameplay, Art & Idea\nAlex Doe");
        credits.add("Idea\nSam Roe");
        credits.add("Soundtrack: \"Indore\" & \"Dark Fog\"\nKevin MacLeod (incompetech.com)");
        credits.add("Got an idea for a level?");
        credits.add("Message me at:\ncontact@studio.example");
        credits.add("Thank you for playing!");
    }

    @Override
    public void act (float delta){
        // The timer keeps falling while stopped, so the first act() after start() shows the first
        // entry at once.
        timer = timer - delta;
        if (timer <= 0) {
            nextLine();
        }
    }

    private void nextLine() {
        if (playing) {
            if (currentLine < credits.size) {
                display.setText(credits.get(currentLine));
                currentLine++;
                timer = creditTime;
            } else {
                // The last entry has had its full 3.5 seconds here; rewinding lets a later start()
                // replay from the first entry.
                end();
            }
        }
    }

    public void start(){
        playing = true;
    }

    public void end(){
        playing = false;
        currentLine = 0;
    }

    @Override
    public void draw (Batch batch, float alpha) {
        if (playing){
            display.draw(batch, alpha);
        }
    }
}
