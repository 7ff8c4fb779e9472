/*
 * Magnet power-up pickup that scrolls left at game speed in a lane, loops a 55-frame animation,
 * and removes itself past x -200. On each update it also removes a coin that overlaps it. Its
 * "magnetpower" type lets other entities identify it.
 */
package com.ixmeVex.ToxicDash.Objects.Collectables;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.Objects.Hitbox;
import com.ixmeVex.ToxicDash.ToxicDash;

public class PowerUpMagnet extends Entity {
    TextureRegion graphic;
    float AnimCounter;

    public PowerUpMagnet(ToxicDash game, float x, int lane) {
        super(game);
        graphic = game.atlas.findRegion("magnetpower");
        AnimCounter = 0f;
        this.x = x;
        this.y = 80 - lane * 15;

        mask = new Hitbox(23, 15, 55,50,this);

        this.lane = lane;
        // Uses the same lane-to-y and lane-to-layer rule as coins, so it shares a lane's depth
        // with them.
        this.layer = -(lane * 3 + 2);

        type = "magnetpower";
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

        // The query uses the position after this update's move; at most one returned coin is
        // removed per update.
        Coin c = (Coin) collide("coin",x,y);
        if (c != null) {
            c.remove();
        }

    }

    @Override
    public void render(float delta, float speed, float factor) {
        int f = (int) AnimCounter;
        // Frames are 10 per row in 100x100 cells and drawn 15 below y; frame 23 reads from (300,
        // 200).
        draw(graphic,x,y-15,100,100,f%10*100,f/10*100,100,100,false,false);
    }
}
