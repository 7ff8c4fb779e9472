/*
 * Lane-placed coin that scrolls left with the game speed, animates, and emits particles from its
 * position on every update. Once magnetize is called with a runner, it also homes toward that
 * runner with a growing step. Power-ups find coins through the "coin" type and remove any coin
 * they overlap.
 */
package com.ixmeVex.ToxicDash.Objects.Collectables;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.Objects.Hitbox;
import com.ixmeVex.ToxicDash.Objects.ParticleEmitter2;
import com.ixmeVex.ToxicDash.Objects.Runner;
import com.ixmeVex.ToxicDash.ToxicDash;

public class Coin extends Entity {
    Runner magnet;
    TextureRegion graphic;
    float AnimCounter;
    ParticleEmitter2 emitter;
    public boolean magnetized;
    float VecX, VecY, vec;

    public Coin(ToxicDash game, float x, int lane) {
        super(game);
        graphic = game.atlas.findRegion("coin2");
        AnimCounter = 0f;
        this.x = x;
        // Each lane sits 15 higher in y: lane 0 is at 80 and lane 2 at 50. The layer works the
        // same way, so lane 0 gets -2 and lane 2 gets -8.
        this.y = 80 - lane * 15;

        mask = new Hitbox(22, 22, 39, 39, this);

        this.lane = lane;
        this.layer = -(lane * 3 + 2);

        emitter = new ParticleEmitter2(game);

        magnetized = false;

        type = "coin";

        VecX = 0;
        VecY = 0;
        // vec is the step length per update toward the magnet; it starts at 10 and only grows
        // while the coin is magnetized.
        vec = 10;
    }

    @Override
    public void update(float delta, float speed, float factor) {
        super.update(delta, speed, factor);
        x -= speed * factor;
        // Coins that scroll past x -200 remove themselves; the rest of the update still runs this
        // tick.
        if (x <= -200) {
            remove();
        }
        AnimCounter += 0.2 * factor;
        if (AnimCounter >= 9) {
            AnimCounter = 0;
        }

        // Release particles
        emitter.update(delta, speed, factor);
        // The emitter is updated before it emits, and it always emits at the coin's position
        // before the magnet pull moves the coin.
        emitter.emit(x, y, 0, 0);

        if (magnetized) {
            float dX, dY;
            // The rocket state pulls the coin towards a different point on the runner.
            if (magnet.state == Runner.ROCKET) {
                dX = magnet.x + 30 - x;
                dY = magnet.y + 120 - y;

            } else {
                dX = magnet.x + 5 - x;
                dY = magnet.y + 20 - y;
            }
            // Dividing by |dX|+|dY| shares the step between the axes. With vec 10, dX 30 and dY
            // -10, this gives VecX 7.5 and VecY -2.5, so the absolute steps add up to vec.
            VecX = vec * (dX / (Math.abs(dY) + Math.abs(dX)));
            VecY = vec * (dY / (Math.abs(dY) + Math.abs(dX)));

            // Grows 5% on every update regardless of factor; after 10 updates the step is about
            // 16.3.
            vec *= 1.05;

            x += VecX;
            y += VecY;
        }

    }

    @Override
    public void render(float delta, float speed, float factor) {
        int f = (int) AnimCounter;
        if (magnetized) {
            // While magnetized, the coin uses a 152x134 source cell drawn 70 high instead of the
            // full 152x154 cell; frames are 6 per row, 154 apart.
            draw(graphic, x, y, 80, 70, f % 6 * 152, f / 6 * 154, 152, 134, false, false);
        } else {
            draw(graphic, x, y, 80, 81, f % 6 * 152, f / 6 * 154, 152, 154, false, false);
        }

        emitter.render(delta, speed, factor);
    }

    public void magnetize(Runner magnet) {
        // The guard makes repeat calls do nothing, so the first runner stays the target and the y
        // shift happens only once.
        if (!magnetized) {
            magnetized = true;
            this.magnet = magnet;

            // The coin moves up 20, and the new hitbox's second argument drops from 22 to 2, the
            // same 20.
            y += 20;

            mask = new Hitbox(22, 2, 39, 39, this);
        }
    }
}
