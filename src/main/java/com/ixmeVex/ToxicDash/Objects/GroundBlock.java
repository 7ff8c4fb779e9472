/*
 * One scrolling ground tile that can collapse. update moves it left with the game speed. Once
 * state leaves DEFAULT, it runs the collapse animation and turns the tile into a narrow "hole"
 * hitbox that Creature falls into. render draws the plain tile, a collapse animation, or nothing
 * once state reaches 3.
 */
package com.ixmeVex.ToxicDash.Objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.ToxicDash;

public class GroundBlock extends Entity
{
    static final int DEFAULT = 0;
    static final int REDCOLLAPS = 1;
    static final int GREENCOLLAPS = 2;

    float animCounter;

    TextureRegion graphic;
    TextureRegion graphic2;
    TextureRegion graphic3;

    public int state;
    public boolean fallthrough;

    public GroundBlock(ToxicDash game, float x, float y, int lane)
    {
        super(game);
        graphic = game.atlas.findRegion("ground");
        graphic2 = game.atlas.findRegion("redcollaps");
        graphic3 = game.atlas.findRegion("greencollaps");
        this.x = x;
        this.y = y;
        state = DEFAULT;
        // lane is stored as 2 - lane; e.g. construction lane 0 gives lane 2 and layer 1.
        this.lane = 2 - lane;
        layer = lane * 2 + 1;
        mask = new Hitbox(0, 0, 50, 40, this);
        type = "ground";
        fallthrough = false;
    }

    @Override
    public void update(float delta, float speed, float factor)
    {
        super.update(delta, speed, factor);
        x -= speed * factor;

        // The collapse animation only runs once state leaves DEFAULT. It stops at 25, after 125
        // updates at factor 1.
        if(state != DEFAULT & animCounter < 25)
            animCounter += factor * 0.2;

        // State 3 matches no render branch, so a fully collapsed block is no longer drawn.
        if(animCounter >= 25)
            state = 3;

        // fallthrough turns on at frame 5, 25 updates into the collapse at factor 1.
        if(animCounter >= 5)
            fallthrough = true;

        // Runs only once, because the type changes to "hole"; the new 5x50 hitbox sits in the
        // middle of the tile.
        if(type.equalsIgnoreCase("ground") & state != DEFAULT)
        {
            mask = new Hitbox(25, 5, 5, 50, this);
            type = "hole";
        }
    }

    @Override
    public void render(float delta, float speed, float factor)
    {
        int frameCounter = (int) animCounter;

        if(state == DEFAULT)
            draw(graphic, this.x, this.y);
        
        // Collapse sheets hold 5 frames of 100x100 per row, drawn 18 left of and 31 below the
        // tile.
        if(state == REDCOLLAPS)
            draw(graphic2, this.x - 18, this.y - 31, 100, 100, frameCounter % 5 * 100, (frameCounter / 5) * 100, 100, 100, false, false);

        if(state == GREENCOLLAPS)
            draw(graphic3, this.x - 18, this.y - 31, 100, 100, frameCounter % 5 * 100, (frameCounter / 5) * 100, 100, 100, false, false);

        if(drawHitbox)
        {
            game.font.getData().setScale(0.4f);
            game.font.draw(game.batch, String.valueOf(lane), x + 20, y + 60);
        }
    }
}
