/*
 * Shop entry for the magnet power-up in slot 2 at (550, 190), with a base price of 100 and its
 * state loaded from SaveGame for that slot. ShopItem's render runs first, and the magnet icon is
 * drawn over it.
 */
package com.ixmeVex.ToxicDash.Objects.GUI;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.SaveGame;
import com.ixmeVex.ToxicDash.ToxicDash;

public class MagnetItem extends ShopItem {
    TextureRegion graphic2;

    public MagnetItem(ToxicDash game) {
        super(game);
        number = 2;
        x = 550;
        y = 190;
        graphic2 = game.atlas.findRegion("magnetpower");
        basePrice = 100;
        price = basePrice;
        // number must already be 2 here, because it selects which saved entry is read.
        state = SaveGame.getItem(number);
    }

    @Override
    public void update(float delta, float speed, float factor) {
        super.update(delta, speed, factor);
    }

    @Override
    public void render(float delta, float speed, float factor) {
        super.render(delta, speed, factor);
        // Draws the 100x75 top-left area of "magnetpower" at 80x60, offset (5, 35) from the item.
        draw(graphic2, 5 +x, 35 + y, 80,60,0,0,100,75,false,false);
    }
}
