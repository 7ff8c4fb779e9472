/*
 * Coin tally shown on screen. amount changes only through add, set or writes to the public field,
 * because update does nothing; render draws the number with an icon to its left.
 */
package com.ixmeVex.ToxicDash.Objects.GUI;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.ToxicDash;

public class CoinCounter extends Entity {
    public int amount;
    TextureRegion graphic;

    public CoinCounter(ToxicDash game, float x, float y) {
        super(game);
        this.x = x;
        this.y = y;
        amount = 0;


        graphic = game.atlas.findRegion("coin");
    }

    @Override
    public void update(float delta, float speed, float factor) {

    }

    public void add(int amount) {
        // No bounds are applied, so a negative argument subtracts.
        this.amount += amount;
    }

    public void set(int amount) {
        this.amount = amount;
    }

    @Override
    public void render(float delta, float speed, float factor) {
        game.font.getData().setScale(0.7f);
        game.font.setColor(1, 1, 1, 1);

        // The number is drawn 3 below y, and the icon is drawn 50 to the left and 38 below.
        game.font.draw(game.batch, String.valueOf(amount), x, y - 3);
        // The icon is the 152x152 cell at source (304, 152) of the "coin" region, scaled to 50x50.
        draw(graphic, x - 50, y - 38, 50, 50, 304, 152, 152, 152, false, false);
    }
}
