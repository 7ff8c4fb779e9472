/*
 * Touchable button with two modes. The first constructor draws the "button" region with a text
 * label; the second names an atlas region as its skin and leaves the text empty. render picks its
 * path by whether the text is empty, and isTouched tests a point against a hitbox of 200x90 times
 * scale.
 */
package com.ixmeVex.ToxicDash.Objects.GUI;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.Objects.Hitbox;
import com.ixmeVex.ToxicDash.ToxicDash;

public class Button extends Entity {
    boolean pressed;
    String text;
    float scale;
    TextureRegion graphic;
    String skin;

    public Button(ToxicDash game, float x, float y, String text, float scale) {
        super(game);
        this.x = x;
        this.y = y;
        this.text = text;
        this.scale = scale;

        graphic = game.atlas.findRegion("button");

        // skin stays null in this constructor; render reads skin only when text is empty.
        mask = new Hitbox(0, 0, 200 * scale, 90 * scale, this);
    }

    public Button(ToxicDash game, float x, float y, String text, float scale, String skin) {
        super(game);
        this.x = x;
        this.y = y;
        // The text argument is ignored here; the empty text is what sends render down the skin
        // path.
        this.text = "";
        this.scale = scale;
        this.skin = skin;

        graphic = game.atlas.findRegion(skin);

        mask = new Hitbox(0, 0, 200 * scale, 90 * scale, this);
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
        if (!text.equals("")) {
            // Scale and color are set on the shared game font, so they stay in effect for anything
            // drawn with it afterwards until someone resets them.
            game.font.getData().setScale(scale);
            game.font.setColor(255, 255, 255, 1);
            draw(graphic, x, y, 200 * scale, 90 * scale, 0, 0, 422, 172, false, false);
            // The label is offset by (50, 60) times scale from the button's corner.
            game.font.draw(game.batch, text, x + 50 * scale, y + 60 * scale);
        } else {
            // Each skin has its own source size, drawn at that size times scale, but the hitbox
            // stays 200x90 times scale whatever the skin.
            if (skin.equals("menuB") || skin.equals("restartB")) {
                draw(graphic, x, y, 207 * scale, 81*scale, 0, 0, 207, 81, false, false);
            } else if (skin.equals("pauseB")){
                draw(graphic, x, y, 187 * scale, 64*scale, 0, 0, 187, 64, false, false);
            }else {
                draw(graphic, x, y, 178 * scale, 89*scale, 0, 0, 178, 89, false, false);
            }
        }
    }
}
