/*
 * Fog overlay fixed at (-100, 0) on layer -10; update does nothing, and render draws the
 * "toxicfog" region at full size and then the 180x400 cell at the region's origin.
 */
package com.ixmeVex.ToxicDash.Objects.Background;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.ToxicDash;

public class ToxicFog extends Entity {
    boolean shifting;
    TextureRegion graphic;

    public ToxicFog(ToxicDash game) {
        super(game);
        graphic = game.atlas.findRegion("toxicfog");
        this.x = -100;
        this.y = 0;
        this.layer = -10;
    }

    @Override
    public void update(float delta, float speed, float factor) {

    }

    @Override
    public void render(float delta, float speed, float factor) {
        draw(graphic,x,y);
        draw(graphic, x,y,180,400,0,0,180,400, false,false);
    }
}
