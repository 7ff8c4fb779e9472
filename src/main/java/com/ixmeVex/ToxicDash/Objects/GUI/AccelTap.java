/*
 * Animated "tap to accel" prompt at a fixed position. Its counter rises by 0.2 per unit of factor
 * and wraps at 10, and render turns it into one of ten frames in a two-column sheet.
 */
package com.ixmeVex.ToxicDash.Objects.GUI;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.ToxicDash;

public class AccelTap extends Entity {
    float animCounter;
    TextureRegion graphic;

    public AccelTap(ToxicDash game, float x, float y) {
        super(game);
        this.x = x;
        this.y = y;
        animCounter = 0;
        graphic = game.atlas.findRegion("tap to accel");
    }

    @Override
    public void update(float delta, float speed, float factor) {
        animCounter += 0.2*factor;
        if (animCounter >= 10){
            animCounter = 0;
        }
    }

    @Override
    public void render(float delta, float speed, float factor) {
        int f = (int) animCounter;
        // Cells are 222x80, two per row; frame 7 is column 1, row 3, so the source is (222, 240).
        draw(graphic,x,y,222,80,f%2*222,f/2*80,222,80,false,false);
    }
}
