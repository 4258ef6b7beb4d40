/*
 * Spawns small white squares that drift upward and then turn invisible, each driven by its own
 * action sequence. On every act there is a 1-in-80 chance of a new particle, then every particle
 * advances, then hidden ones are dropped. endAnimation hides all current particles within a
 * second.
 */
package com.cyrarix.moonrise.Helper;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

public class ParticleDispenser extends Actor {
    private Array<Image> particles;
    Random random;

    public ParticleDispenser() {
        particles = new Array<Image>();
        random = new Random();
    }

    @Override
    public void act(float delta) {


        if (random.nextInt(80) == 0) {
            addParticle();
        }
        for (int i = 0; i < particles.size; i++) {
            particles.get(i).act(delta);
        }
        for (int i = 0; i < particles.size; i++) {
            if (!particles.get(i).isVisible()) {
                particles.removeIndex(i);
            }
        }
    }

    private void addParticle() {
        // Each particle rises 250 to 449 from y=200 over 10 to 14 seconds, at x 20 to 519, as a 2
        // or 3 pixel square.
        float height = random.nextInt(200) + 250;
        float duration = 10 + random.nextFloat() * 4;
        float position = random.nextInt(500) + 20;
        int size = random.nextInt(2) + 2;
        Image newParticle = new Image(AssetLoader.white);
        newParticle.setBounds(position, 200, size, size);
        // Turning invisible at the end is what lets act remove it from the list.
        newParticle.addAction(Actions.sequence(Actions.moveBy(0, height, duration), Actions.visible(false)));
        particles.add(newParticle);
    }

    public void endAnimation() {
        for (int i = 0; i < particles.size; i++) {
            // Each delay is under one second, so the particles vanish staggered; act keeps
            // spawning new ones afterwards.
            particles.get(i).addAction(Actions.sequence(Actions.delay(random.nextFloat()), Actions.visible(false)));
        }
    }

    @Override
    public void draw(Batch batch, float alpha) {
        for (int i = 0; i < particles.size; i++) {
            particles.get(i).draw(batch, alpha);
        }
    }
}
