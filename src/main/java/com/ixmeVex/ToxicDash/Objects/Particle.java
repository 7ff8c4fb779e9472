/*
 * Single moving sprite with no hitbox. It drifts by its vector each update and counts lifetime
 * down by one per update. It never removes itself; ParticleEmitter drops it once lifetime reaches
 * zero.
 */
package com.ixmeVex.ToxicDash.Objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.ToxicDash;

public class Particle extends Entity {

    boolean dead = false;
    TextureRegion graphic;
    float VecX, VecY;
    int lifetime;

    public Particle(ToxicDash game, float x, float y, float VecX, float VecY, int lifetime) {
        super(game);
        this.graphic = game.atlas.findRegion("partical");
        this.x = x;
        this.y = y;
        this.VecX = VecX;
        this.VecY = VecY;
        this.lifetime = lifetime;
    }

    @Override
    public void update(float deltaTime, float speed, float timePassed) {
        // Movement is scaled by timePassed, but the lifetime countdown is not.
        x += VecX * timePassed;
        y += VecY * timePassed;

        lifetime--;
    }

    @Override
    public void render(float deltaTime, float speed, float timePassed) {
        draw(graphic, x, y);
    }
}
