/*
 * Shop entry for the rocket power-up in slot 0 at (350, 190), with a base price of 300 and its
 * state loaded from SaveGame for that slot. ShopItem's render runs first, and the rocket icon is
 * drawn over it.
 */
package com.ixmeVex.ToxicDash.Objects.GUI;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.SaveGame;
import com.ixmeVex.ToxicDash.ToxicDash;

public class RocketItem extends ShopItem {

    TextureRegion graphic2;


    public RocketItem(ToxicDash game) {
        super(game);
        number = 0;
        x = 350;
        y = 190;
        graphic2 = game.atlas.findRegion("powerupicon");
        basePrice = 300;
        price = basePrice;
        // number is set to 0 before this call because it picks the saved entry.
        state = SaveGame.getItem(number);
    }

    @Override
    public void update(float delta, float speed, float factor) {
        super.update(delta, speed, factor);
    }

    @Override
    public void render(float delta, float speed, float factor) {
        super.render(delta, speed, factor);
        // Draws the 85x75 top-left area of "powerupicon" at 75x60, offset (2, 35) from the item.
        draw(graphic2, 2 + x, 35 + y, 75,60,0,0,85,75,false,false);

    }
}
