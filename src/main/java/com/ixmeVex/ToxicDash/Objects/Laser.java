/*
 * Laser hazard for one lane. It first travels in as a warning, flashing that lane's ground and
 * drawing a warning icon, and turns into a beam once it reaches x 800. The beam accelerates
 * leftward. It collapses ground blocks, removes coins and explodes metal boxes that share its
 * lane, and is removed at x -250. Its particle emitter is stepped and drawn from render, not from
 * update.
 */
package com.ixmeVex.ToxicDash.Objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Collectables.Coin;
import com.ixmeVex.ToxicDash.Screens.GameScreen;
import com.ixmeVex.ToxicDash.SoundPlayer;
import com.ixmeVex.ToxicDash.ToxicDash;

public class Laser extends Entity {
    TextureRegion graphic, graphic2;
    ParticleEmitter emitter;
    float animCounter;
    int timer;
    boolean warn;
    float velocity;

    public Laser(ToxicDash game, int lane) {
        super(game);
        this.graphic = game.atlas.findRegion("laser");
        this.graphic2 = game.atlas.findRegion("warning");
        this.emitter = new ParticleEmitter(game);
        // Lane 0 spawns at (1300, 82) and lane 2 at (1400, 52).
        x = lane * 50 + 1300;
        y = 82 - lane * 15;
        this.lane = lane;
        // Zero-width, 680-tall strip that starts 200 below y and covers the beam column.
        mask = new Hitbox(30, -200, 0, 680, this);
        animCounter = 0;
        timer = 0;
        warn = true;
        velocity = 1.35f;
        layer = -(lane * 3 + 3);
        type = "laser";
        // Ground flags are indexed by 2 - lane, so lane 0 drives flashing2 and lane 2 drives
        // flashing0.
        if (2 - lane == 0) {
            GameScreen.actual.ground.flashing0 = true;
        }
        if (2 - lane == 1) {
            GameScreen.actual.ground.flashing1 = true;
        }
        if (2 - lane == 2) {
            GameScreen.actual.ground.flashing2 = true;
        }
        SoundPlayer.Warning.play();
    }

    @Override
    public void update(float deltaTime, float speed, float timePassed) {
        super.update(deltaTime, speed, timePassed);

        timer++;
        // During the warning, velocity stays at 1.35 per update on top of scrolling. In beam mode
        // it restarts at 0.05 and grows by 0.05 * timePassed each update.
        x -= velocity + speed * timePassed;

        if (!warn) {
            velocity += 0.05 * timePassed;
        }
        if (x <= -250) {
            SoundPlayer.Laser.stop();
            remove();
        }

        // This switch happens once, because clearing warn stops the block from running again.
        if (x <= 800 & warn) {
            warn = false;
            animCounter = 0;
            velocity = 0.05f;

            SoundPlayer.Laser.play(0.2f);
            if (2 - lane == 0) {
                GameScreen.actual.ground.flashing0 = false;
            }
            if (2 - lane == 1) {
                GameScreen.actual.ground.flashing1 = false;
            }
            if (2 - lane == 2) {
                GameScreen.actual.ground.flashing2 = false;
            }
        }
        if (warn) animCounter += 0.1f * timePassed;
        else {
            animCounter += 0.2f * timePassed;
        }
        // Warning frames loop from 0 to 13. Beam frames 0 to 9 play once, then frames 10 to 21
        // loop.
        if (animCounter >= 14 & warn) {
            animCounter = 0;
        }
        if (animCounter >= 22 & !warn) {
            animCounter = 10;
        }

        // A hit only counts when the entity's lane equals this laser's lane.
        Entity[] e = collideAll("ground", x, y);
        for (int i = 0; i < e.length; i++) {
            GroundBlock g = (GroundBlock) e[i];
            if (g.lane == lane) g.state = GroundBlock.REDCOLLAPS;
        }
        Coin c = (Coin) collide("coin", x, y);
        if (c != null && c.lane == lane) {
            c.remove();
        }
        MetalBox m = (MetalBox) collide("metalbox", x, y);
        if (m != null && m.lane == lane) {
            m.explode();
        }
    }

    @Override
    public void render(float deltaTime, float speed, float timePassed) {
        int frameCounter = (int) animCounter;
        if (warn) {
            // The warning icon is drawn at a fixed screen position from 150-pixel cells, six per
            // row; for example, frame 8 reads column 2, row 1.
            draw(graphic2, 550, 250, 100, 100, (frameCounter % 6) * 150, (frameCounter / 6) * 150, 150, 150, false, false);
        } else {
            draw(graphic, x, y, 19, 256, frameCounter * 19, 0, 19, 256, false, false);
        }
        // Particles spray only during the looping part of the beam animation.
        if (!warn & animCounter >= 10) {
            emitter.emit(x + 9, y, speed);
            emitter.update(deltaTime, speed, timePassed);
            emitter.render(deltaTime, speed, timePassed);
        }
    }

}
