/*
 * Title logo fixed at (240, 50) that draws the full 542x457 source of the "logo" region at 10/14
 * scale. Its public animCounter rises by 0.2 per unit of factor until it reaches 100.
 */
package com.ixmeVex.ToxicDash.Objects.GUI;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.ToxicDash;

public class Logo extends Entity {

    public float animCounter;
    TextureRegion graphic;

    public Logo(ToxicDash game) {
        super(game);
        x = 240;
        y = 50;
        animCounter = 0;
        graphic = game.atlas.findRegion("logo");
    }

    @Override
    public void update(float delta, float speed, float factor) {
        // Growth stops once the counter is at or above 100, and the last step can overshoot: 99.9
        // becomes 100.1.
        if (animCounter < 100) {
            animCounter += 0.2 * factor;
        }
    }

    @Override
    public void render(float delta, float speed, float factor) {
        // source size 542x457 scaled down to 10/14
        draw(graphic, x, y, 542 * 10 / 14f, 457 * 10 / 14f, 0, 0, 542, 457, false, false);
    }
}
