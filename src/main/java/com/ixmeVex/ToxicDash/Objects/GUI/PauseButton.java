/*
 * Pause toggle. isTouched tests a point against a 55x55 hitbox, and render shows one of two
 * 100x100 cells from "pausebutton" scaled to 50x50. The public pause flag picks the cell, and this
 * class never changes that flag itself.
 */
package com.ixmeVex.ToxicDash.Objects.GUI;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.Objects.Hitbox;
import com.ixmeVex.ToxicDash.ToxicDash;

public class PauseButton extends Entity {
    public boolean pause;
    TextureRegion graphic;

    public PauseButton(ToxicDash game, float x, float y) {
        super(game);
        this.x = x;
        this.y = y;
        pause = false;
        graphic = game.atlas.findRegion("pausebutton");
        // The hitbox is 55x55 while the drawn image is 50x50.
        mask = new Hitbox(0,0,55,55,this);
    }

    public boolean isTouched(float x, float y) {
        return mask.contains(x, y);
    }


    @Override
    public void update(float delta, float speed, float factor) {
        super.update(delta, speed, factor);
    }

    @Override
    public void render(float delta, float speed, float factor) {
        // pause true uses the cell at source x 0; false uses the cell at x 100.
        if (pause){
            draw(graphic, x, y, 50, 50, 0, 0, 100, 100, false, false);
        } else {
            draw(graphic, x, y, 50, 50, 100, 0, 100, 100, false, false);
        }
    }
}
