/*
 * Shop entry for the shield power-up in slot 1 at (350, 90), with a base price of 200 and its
 * state loaded from SaveGame for that slot. ShopItem's render runs first, and the shield icon is
 * drawn over it.
 */
package com.ixmeVex.ToxicDash.Objects.GUI;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.SaveGame;
import com.ixmeVex.ToxicDash.ToxicDash;

public class ShieldItem extends ShopItem {

    TextureRegion graphic2;

    public ShieldItem(ToxicDash game) {
        super(game);
        number = 1;
        x = 350;
        y = 90;
        graphic2 = game.atlas.findRegion("shieldpower");
        basePrice = 200;
        price = basePrice;
        // number must be 1 before this read, since it selects the saved entry.
        state = SaveGame.getItem(number);
    }

    @Override
    public void update(float delta, float speed, float factor) {
        super.update(delta, speed, factor);
    }

    @Override
    public void render(float delta, float speed, float factor) {
        super.render(delta, speed, factor);
        // Draws the 100x75 top-left area of "shieldpower" at 80x60, offset (5, 35) from the item.
        draw(graphic2, 5 +x, 35 + y, 80,60,0,0,100,75,false,false);
    }
}
