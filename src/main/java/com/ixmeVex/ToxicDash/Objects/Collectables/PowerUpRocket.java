/*
 * Rocket power-up pickup that scrolls left at game speed in a lane, loops a 55-frame animation,
 * and removes itself past x -200. On each update it also removes a coin it overlaps. Other
 * entities identify it by its "rocketpower" type.
 */
package com.ixmeVex.ToxicDash.Objects.Collectables;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.Objects.Hitbox;
import com.ixmeVex.ToxicDash.ToxicDash;

public class PowerUpRocket extends Entity {
    TextureRegion graphic;
    float AnimCounter;

    public PowerUpRocket(ToxicDash game, float x, int lane) {
        super(game);
        graphic = game.atlas.findRegion("powerupicon");
        AnimCounter = 0f;
        this.x = x;
        this.y = 80 - lane * 15;

        mask = new Hitbox(23, 15, 55,50,this);

        this.lane = lane;
        // Shares the coin lane rule: lane 1 gives y 65 and layer -5.
        this.layer = -(lane * 3 + 2);

        type = "rocketpower";
    }

    @Override
    public void update(float delta, float speed, float factor) {
        super.update(delta, speed, factor);
        x -= speed * factor;
        if (x <= -200) {
            remove();
        }
        AnimCounter += 0.2*factor;
        if (AnimCounter >= 55){
            AnimCounter = 0;
        }

        // Checked after moving, so the overlap test uses this update's position; at most one coin
        // is removed per update.
        Coin c = (Coin) collide("coin",x,y);
        if (c != null) {
            c.remove();
        }

    }

    @Override
    public void render(float delta, float speed, float factor) {
        int f = (int) AnimCounter;
        // Frames are 12 per row in 85x88 cells; frame 25 is column 1, row 2, so the source is (85,
        // 176).
        draw(graphic,x,y,85,88,f%12*85,f/12*88,85,88,false,false);
    }
}
