/*
 * Lane obstacle that scrolls left with the game speed and can leave through one of two animated
 * exits. explode and destroy switch the state, clear the mask and play a sound. update then
 * advances the animation and removes the box when its sheet ends, or once it scrolls past x -200.
 */
package com.ixmeVex.ToxicDash.Objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.SoundPlayer;
import com.ixmeVex.ToxicDash.ToxicDash;

public class MetalBox extends Entity {
    /**
     * These are the values for state; DEFAULT draws the static box.
     */
    public static final int DEFAULT = 0;
    public static final int EXPLODE = 1;
    public static final int DESTROY = 2;

    TextureRegion graphic, graphic2, graphic3;
    public int state;
    float animCounter;

    public MetalBox(ToxicDash game, int lane) {
        super(game);
        this.graphic = game.atlas.findRegion("metalbox");
        this.graphic2 = game.atlas.findRegion("boxexplode");
        this.graphic3 = game.atlas.findRegion("boxdestroy");
        // For example, lane 1 sits at (908, 62).
        x = 923 - lane * 15;
        y = 77 - lane * 15;
        mask = new Hitbox(0, 0, 50, 50, this);
        this.lane = lane;
        // A laser in the same lane uses -(lane * 3 + 3), so the two layers differ by two.
        layer = -(lane * 3 + 1);
        state = DEFAULT;
        animCounter = 0;
        type = "metalbox";

    }

    @Override
    public void update(float deltaTime, float speed, float timePassed) {
        super.update(deltaTime, speed, timePassed);
        x -= speed * timePassed;
        if (x <= -200) remove();
        if (state == EXPLODE | state == DESTROY) {
            animCounter += 0.3 * timePassed;
            // At 0.3 per unit of timePassed, explode ends after frame 15 and destroy after frame
            // 17.
            if (animCounter >= 16 & state == EXPLODE) {
                remove();
            }
            if (animCounter >= 18 & state == DESTROY) {
                remove();
            }
        }
    }

    @Override
    public void render(float deltaTime, float speed, float timePassed) {
        int frameCounter = (int) animCounter;
        if (state == DEFAULT) {
            // The 32-pixel region is scaled up to 60 by 60.
            draw(graphic, x, y, 60, 60, 0, 0, 32, 32, false, false);
        }
        if (state == EXPLODE) {
            // The larger frames are shifted back so the effect centres roughly on the 60-pixel
            // box: for explode, x - 50 + 80 = x + 30.
            draw(graphic2, x - 50, y - 50, 160, 160, (frameCounter % 6) * 150, (frameCounter / 6) * 150, 150, 150, false, false);
        }
        if (state == DESTROY) {
            draw(graphic3, x - 73, y - 73, 210, 210, (frameCounter % 6) * 200, (frameCounter / 6) * 200, 200, 200, false, false);
        }
        // Debug overlay that prints the lane number on the box.
        if (drawHitbox) {
            game.font.getData().setScale(0.4f);
            game.font.draw(game.batch, String.valueOf(lane), x + 40, y + 45);
        }
    }

    public void explode() {
        state = EXPLODE;
        mask = null;
        SoundPlayer.Explo.play(0.3f, 0.7f, 0);
    }

    public void destroy() {
        state = DESTROY;
        mask = null;
        // The sound plays only while the box is at x above -10.
        if (x > -10) SoundPlayer.Explo.play(0.3f, 1.2f, 0);
    }
}
