/*
 * Rate-limited source of Particle2 effects. emit spawns at most one particle every ten calls, at a
 * random offset from the given point. update and render step and draw the list and prune particles
 * whose life has run out.
 */
package com.ixmeVex.ToxicDash.Objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.ToxicDash;

import java.util.ArrayList;

public class ParticleEmitter2 extends Entity {
    TextureRegion graphic;
    ArrayList<Particle2> particles = new ArrayList<Particle2>();

    public ParticleEmitter2(ToxicDash game) {
        super(game);
    }

    /**
     * Counts the calls left until the next spawn; zero or less means spawn now.
     */
    int wait = 0;

    @Override
    public void update(float deltaTime, float speed, float timePassed) {
        for (int i = particles.size() - 1; i >= 0; i--) {
            particles.get(i).update(deltaTime, speed, timePassed);
        }
        for (int i = particles.size() - 1; i >= 0; i--) {
            if (particles.get(i).life <= 0)
                particles.remove(i);
        }
    }

    public void emit(float x, float y, float vecX, float vecY) {

        int offX, offY;
        if (wait <= 0) {
            // The offsets are whole numbers from 10 to 39.
            offX = (int) (Math.random() * 30 + 10);
            offY = (int) (Math.random() * 30 + 10);
            // A life of 50 means 50 updates, by which time scale is about 0.95^50 ≈ 0.077.
            particles.add(new Particle2(game, offX + x, offY + y, vecX, vecY, 50));
            wait = 10;
        }
        // After a spawn, wait drops to 9, so calls 2 to 10 are skipped and call 11 spawns again.
        wait--;
    }

    @Override
    public void render(float deltaTime, float speed, float timePassed) {
        for (int i = particles.size() - 1; i >= 0; i--) {
            particles.get(i).render(deltaTime, speed, timePassed);
        }
    }

}
