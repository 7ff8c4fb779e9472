/*
 * Shrinking particle that drifts against the scroll speed and loses 5% of its size each update,
 * while its position shifts to keep it roughly centred. life counts down to zero and is the value
 * ParticleEmitter2 checks; lifetime keeps the starting value.
 */
package com.ixmeVex.ToxicDash.Objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.ToxicDash;

public class Particle2 extends Entity {

    boolean dead = false;
    TextureRegion graphic;
    float VecX, VecY;
    float scale;
    int lifetime;
    int life;

    public Particle2(ToxicDash game, float x, float y, float VecX, float VecY, int lifetime) {
        super(game);
        this.graphic = game.atlas.findRegion("particle");
        this.x = x;
        this.y = y;
        this.VecX = VecX;
        this.VecY = VecY;
        this.scale = 1f;
        this.lifetime = lifetime;
        life = lifetime;
    }

    @Override
    public void update(float deltaTime, float speed, float timePassed) {
        // Subtracting speed makes the particle scroll with the level.
        x += (VecX - speed) * timePassed;
        y += VecY * timePassed;

        // The check keeps life from going below zero.
        if (life > 0) life--;
        // Example for the first update: scale 0.95 gives size 30.4, so the shift is (30.4 - 28.88)
        // / 2 = 0.76 on each axis.
        this.scale *= 0.95f;
        y += ((scale * 32) - ((scale * 32) * 0.95f)) / 2;
        x += ((scale * 32) - ((scale * 32) * 0.95f)) / 2;
    }

    @Override
    public void render(float deltaTime, float speed, float timePassed) {
        draw(graphic, x, y, 32 * scale, 32 * scale, 0, 0, 32, 32, false, false);
    }
}
