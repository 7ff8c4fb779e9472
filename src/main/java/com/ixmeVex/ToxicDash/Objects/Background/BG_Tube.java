/*
 * Background tube that drifts left at a fraction of the scroll speed and jumps back to x 700 once
 * it passes x -100, while a counter steps through its sprite-sheet frames.
 */
package com.ixmeVex.ToxicDash.Objects.Background;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.ToxicDash;

public class BG_Tube extends Entity {
    TextureRegion graphic;
    float AnimCounter;
    boolean shifting;

    public BG_Tube(ToxicDash game, float x, float y) {
        super(game);
        graphic = game.atlas.findRegion("tube");
        AnimCounter = 0f;
        this.x = x;
        this.y = y;
        this.layer = 75;
        shifting = true;
    }

    @Override
    public void update(float delta, float speed, float factor) {
        // Moves at 0.45 of the speed that collectables use, so it scrolls more slowly than they
        // do.
        x -= 0.45f * speed * factor;
        if (shifting) {
            if (x <= -100) {
                x = 700;
            }
        }

        // Adds 0.2 per unit of factor, so each frame shows for five updates at factor 1; resetting
        // at 48 gives frames 0 to 47.
        AnimCounter += 0.2*factor;
        if (AnimCounter >= 48) {
            AnimCounter = 0f;
        }
    }

    @Override
    public void render(float delta, float speed, float factor) {
        int f = (int) AnimCounter;
        // Frames are laid out 11 per row in 88x200 cells; frame 13 is column 2, row 1, so the
        // source is (176, 200).
        draw(graphic, x, y,88,200,f%11*88,f/11*200,88,200,false,false);
    }
}
