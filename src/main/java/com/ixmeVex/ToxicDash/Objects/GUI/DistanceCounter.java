/*
 * Distance readout that adds speed times factor over 100 on each update and renders the
 * whole-number part after "Distance: ".
 */
package com.ixmeVex.ToxicDash.Objects.GUI;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.ToxicDash;

public class DistanceCounter extends Entity {

    TextureRegion graphic;
    public float amount;

    public DistanceCounter(ToxicDash game, float x, float y) {
        super(game);
        this.x = x;
        this.y = y;

        amount = 0;
    }

    @Override
    public void update(float delta, float speed, float factor) {
        // At speed 5 and factor 1 it gains 0.05 per update, so one unit takes 20 updates.
        amount += speed * factor/100;
    }

    @Override
    public void render(float delta, float speed, float factor) {
        // The cast truncates, so 12.97 shows as 12.
        int distance = (int) amount;
        game.font.getData().setScale(0.7f);
        game.font.setColor(1, 1, 1, 1);

        game.font.draw(game.batch, "Distance: " + String.valueOf(distance), x, y);
    }
}
