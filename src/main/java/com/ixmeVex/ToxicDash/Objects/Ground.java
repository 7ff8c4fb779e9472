/*
 * Builds and scrolls three parallel rows of ground blocks, 21 per row, and draws an animated
 * warning strip over any row whose flashing flag is set. Its own x tracks the scroll, while each
 * GroundBlock moves itself. Whenever x passes one block width of 47, the oldest block of each row
 * is removed and a new one is appended at the far end. BreakAway and BreakAwayV mark blocks near
 * that far end to collapse. The constructor adds the blocks to GameScreen.actual, which must
 * already exist.
 */
package com.ixmeVex.ToxicDash.Objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Screens.GameScreen;
import com.ixmeVex.ToxicDash.ToxicDash;

import java.util.ArrayList;

public class Ground extends Entity
{
    TextureRegion graphic;
    TextureRegion graphic2;
    /**
     * Each list runs left to right, with index 0 the leftmost block. blocksN holds blocks built
     * with lane N, whose GroundBlock.lane is 2 - N.
     */
    ArrayList<GroundBlock> blocks2;
    ArrayList<GroundBlock> blocks1;
    ArrayList<GroundBlock> blocks0;
    /**
     * flashing0 covers blocks0, and so on; Creature sets and clears these flags.
     */
    public boolean flashing0;
    public boolean flashing1;
    public boolean flashing2;

    public Ground(ToxicDash game)
    {
        super(game);
        graphic2 = game.atlas.findRegion("flashtile");
        x = 0;
        y = 0;
        flashing0 = false;
        flashing1 = false;
        flashing2 = false;
        layer = 0;
        // Starts the 8-frame flash cycle at frame 4.
        animCounter = 4;
        blocks1 = new ArrayList<GroundBlock>();
        blocks2 = new ArrayList<GroundBlock>();
        blocks0 = new ArrayList<GroundBlock>();
        GroundBlock g;

        // i runs from 0 to 20, giving 21 blocks spaced 47 apart from x -50; each row sits 15 right
        // and 15 up from the previous one.
        for(int i = 0; i <= 20; i++)
        {
            g = new GroundBlock(game, x + i * 47 + 0 - 50, y + 0 - 3, 0);
            blocks0.add(g);
            GameScreen.actual.AddEntity(g);
        }

        for(int i = 0; i <= 20; i++)
        {
            g = new GroundBlock(game, x + i * 47 + 15 - 50, y + 15 - 3, 1);
            blocks1.add(g);
            GameScreen.actual.AddEntity(g);
        }

        for(int i = 0; i <= 20; i++)
        {
            g = new GroundBlock(game, x + i * 47 + 30 - 50, y + 30 - 3, 2);
            blocks2.add(g);
            GameScreen.actual.AddEntity(g);
        }
    }

    @Override
    public void update(float delta, float speed, float factor)
    {
        // Uses the same per-update scroll as each GroundBlock, so x stays aligned with the block
        // positions.
        x -= speed * factor;
        animCounter += 0.1 * factor;

        if(animCounter >= 8)
            animCounter = 0;

        // A loop rather than an if, so a large step recycles once per 47 crossed; e.g. x -100
        // recycles twice and ends at -6.
        while(x <= -47)
        {
            x += 47;
            blocks2.get(0).remove();
            blocks1.get(0).remove();
            blocks0.get(0).remove();
            blocks2.remove(0);
            blocks1.remove(0);
            blocks0.remove(0);
            // 940 is 20 * 47, the slot of the last block; e.g. x -3 places the new row-2 block at
            // 917.
            blocks2.add(new GroundBlock(game, x + 940 + 30 - 50, y + 30 - 3, 2));
            GameScreen.actual.AddEntity(blocks2.get(blocks2.size() - 1));
            blocks1.add(new GroundBlock(game, x + 940 + 15 - 50, y + 15 - 3, 1));
            GameScreen.actual.AddEntity(blocks1.get(blocks1.size() - 1));
            blocks0.add(new GroundBlock(game, x + 940 + 0 - 50, y + 0 - 3, 0));
            GameScreen.actual.AddEntity(blocks0.get(blocks0.size() - 1));
        }
    }

    float animCounter;

    @Override
    public void render(float delta, float speed, float factor)
    {
        int frameCounter = (int) animCounter;

        for(int i = 0; i < blocks2.size(); i++)
        {
            // The flash sheet holds 3 frames of 70x20 per row and is drawn 45 above each block.
            if(flashing2)
                draw(graphic2, x + i * 47 + 30 - 50, y + 30 - 3 + 45, 70, 20, frameCounter % 3 * 70, (frameCounter / 3) * 20, 70, 20, false, false);
        }

        for(int i = 0; i < blocks1.size(); i++)
        {
            if(flashing1)
                draw(graphic2, x + i * 47 + 15 - 50, y + 15 - 3 + 45, 70, 20, frameCounter % 3 * 70, (frameCounter / 3) * 20, 70, 20, false, false);
        }

        for(int i = 0; i < blocks0.size(); i++)
        {
            if(flashing0)
                draw(graphic2, x + i * 47 + 0 - 50, y + 0 - 3 + 45, 70, 20, frameCounter % 3 * 70, (frameCounter / 3) * 20, 70, 20, false, false);
        }
    }

    /**
     * Marks number blocks for collapse, starting at the fifth from the end and moving left; e.g.
     * number 3 with 21 blocks marks indices 16, 15 and 14. lane selects the list by construction
     * lane, not by GroundBlock.lane.
     */
    public void BreakAway(int lane, int number)
    {
        if(lane == 0)
        {
            for(int i = 5; i <= number + 4; i++)
                blocks0.get(blocks0.size() - i).state = GroundBlock.GREENCOLLAPS;
        }

        if(lane == 1)
        {
            for(int i = 5; i <= number + 4; i++)
                blocks1.get(blocks1.size() - i).state = GroundBlock.GREENCOLLAPS;
        }

        if(lane == 2)
        {
            for(int i = 5; i <= number + 4; i++)
                blocks2.get(blocks2.size() - i).state = GroundBlock.GREENCOLLAPS;
        }
    }

    /**
     * Marks the fourth and fifth blocks from the end in all three rows, opening a two-block gap
     * across every lane.
     */
    public void BreakAwayV()
    {
        blocks0.get(blocks0.size() - 5).state = GroundBlock.GREENCOLLAPS;
        blocks1.get(blocks1.size() - 5).state = GroundBlock.GREENCOLLAPS;
        blocks2.get(blocks2.size() - 5).state = GroundBlock.GREENCOLLAPS;
        blocks0.get(blocks0.size() - 4).state = GroundBlock.GREENCOLLAPS;
        blocks1.get(blocks1.size() - 4).state = GroundBlock.GREENCOLLAPS;
        blocks2.get(blocks2.size() - 4).state = GroundBlock.GREENCOLLAPS;
    }

}
