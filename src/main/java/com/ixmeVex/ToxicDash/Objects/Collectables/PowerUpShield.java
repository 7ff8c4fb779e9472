/*
 * Shield power-up pickup that scrolls left in a lane, removes itself past x -200, and removes a
 * coin it overlaps on each update. Its 30-step counter plays 15 frames forward and then backward.
 */
package com.ixmeVex.ToxicDash.Objects.Collectables;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.Objects.Hitbox;
import com.ixmeVex.ToxicDash.ToxicDash;

public class PowerUpShield extends Entity {
    TextureRegion graphic;
    float AnimCounter;

    public PowerUpShield(ToxicDash game, float x, int lane) {
        super(game);
        graphic = game.atlas.findRegion("shieldpower");
        AnimCounter = 0f;
        this.x = x;
        this.y = 80 - lane * 15;

        mask = new Hitbox(23, 15, 55,50,this);

        this.lane = lane;
        this.layer = -(lane * 3 + 2);

        // The "shieldpower" type is how other entities tell this pickup apart.
        type = "shieldpower";
    }

    @Override
    public void update(float delta, float speed, float factor) {
        super.update(delta, speed, factor);
        x -= speed * factor;
        if (x <= -200) {
            remove();
        }
        AnimCounter += 0.2*factor;
        // Wrapping at 30 covers both halves of the forward-then-backward cycle.
        if (AnimCounter >= 30){
            AnimCounter = 0;
        }

        // At most one overlapping coin is removed per update, tested at the position after this
        // update's move.
        Coin c = (Coin) collide("coin",x,y);
        if (c != null) {
            c.remove();
        }

    }

    @Override
    public void render(float delta, float speed, float factor) {
        int f;
        // Counter values 0 to 14 show frames 0 to 14, and 15 to 29 map back down through 29 minus
        // the value; a counter of 20 shows frame 9, and frame 14 shows twice at the turn.
        if (AnimCounter < 15){
            f = (int) AnimCounter;
        } else {
            f = 29 - (int) AnimCounter;
        }

        // Frames are 5 per row in 100x100 cells and drawn 15 below y; frame 9 reads from (400,
        // 100).
        draw(graphic,x,y-15,100,100,f%5*100,f/5*100,100,100,false,false);
    }
}
