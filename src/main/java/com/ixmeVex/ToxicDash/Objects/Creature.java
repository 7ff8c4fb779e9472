/*
 * Runs the chasing creature that trails the runner: while idle it follows the runner's lane and
 * height, and it sometimes howls, which lights up the ground in its lane, and then charges right
 * across the screen. update steps a state machine made of the howl, charge, fall and death flags.
 * It also checks collisions against metal boxes, holes and lasers. Each cycle ends with hurt(),
 * which pushes the creature left offscreen for a random cooldown. It reads the runner and the
 * ground through GameScreen.actual, so that screen and its runner must exist before construction.
 */
package com.ixmeVex.ToxicDash.Objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Screens.GameScreen;
import com.ixmeVex.ToxicDash.SoundPlayer;
import com.ixmeVex.ToxicDash.ToxicDash;

public class Creature extends Entity
{
    /**
     * hurt is cleared by die and fall, and hurt() clears howl, charge and fall, so these states
     * are entered one at a time.
     */
    public boolean howl;
    public boolean charge;
    public boolean hurt;
    public boolean fall;
    public boolean death;

    /**
     * Countdown in updates for the hurt cooldown: -1 means none, hurt() sets 500 to 999, and
     * reaching 0 clears hurt.
     */
    int timer;
    /**
     * Fractional frame index; render truncates it to pick a sprite-sheet cell.
     */
    float animCounter;

    TextureRegion graphic;

    TextureRegion graphic2;

    public Creature(ToxicDash game, int x, int lane)
    {
        super(game);
        graphic = game.atlas.findRegion("creature");
        graphic2 = game.atlas.findRegion("monsterdeath");
        mask = new Hitbox(50, 0, 140, 100, this);
        this.lane = lane;
        // Lane 0 gives layer -3 and y 78; lane 2 gives layer -9 and y 48.
        layer = - (3 + lane * 3);

        this.x = x;
        y = 78 - lane * 15;
        r = GameScreen.actual.runner;

        hurt = false;
        howl = false;
        charge = false;
        fall = false;
        death = false;
        timer = -1;
        type = "creature";
    }

    Runner r;

    @Override
    public void update(float delta, float speed, float factor)
    {
        super.update(delta, speed, factor);

        // Death plays four times faster than the base idle rate, and idle speeds up with game
        // speed; e.g. speed 11 gives 0.1 * 2 = 0.2 per update at factor 1.
        if(death)
            animCounter += 0.4 * factor;

        else
            animCounter += 0.1 * factor * (1 + (speed - 1) * 0.1);

        if(howl)
        {
            // Howl frames run from 12, where the idle cycle left the counter, up to 27; reaching
            // 27 starts the charge and turns off the flashing ground of its lane.
            if(animCounter >= 27)
            {
                howl = false;
                charge = true;

                // Creature lane L maps to Ground's flashing flag 2 - L, matching GroundBlock's own
                // 2 - lane flip.
                if(2 - lane == 0)
                    GameScreen.actual.ground.flashing0 = false;

                if(2 - lane == 1)
                    GameScreen.actual.ground.flashing1 = false;

                if(2 - lane == 2)
                    GameScreen.actual.ground.flashing2 = false;
            }
        }

        else if(charge)
        {
            // Charge and fall reuse the 12-frame running loop.
            if(animCounter >= 12)
                animCounter = 0;

            x += 1.5f * factor;

            // Past x 700 the creature wraps to -250 and becomes hurt, which ends the charge.
            if(x > 700)
            {
                x = -250;
                hurt();
            }
        }

        else if(fall)
        {
            if(animCounter >= 12)
                animCounter = 0;

            x += 0.3f * factor;
            y -= 2 * factor;

            if(y <= - 200)
            {
                x = -250;
                // The resting y is restored here because hurt() does not reset height.
                y = 78 - lane * 15;
                hurt();
            }
        }

        else if(death)
        {
            if(animCounter >= 25)
            {
                // After 25 death frames the normal hitbox replaces the offscreen one set by die().
                death = false;
                hurt();
                x = -250;
                mask = new Hitbox(50, 0, 140, 100, this);
            }
        }

        else if(animCounter >= 12)
        {
            // Each time the idle loop completes, there is a 5% chance to attack, and only while x
            // > -105.
            boolean attack = Math.random() < 0.05;
            attack = attack && !howl && !hurt;

            if(attack && x > -105)
            {
                attack();

                if(2 - lane == 0)
                    GameScreen.actual.ground.flashing0 = true;

                if(2 - lane == 1)
                    GameScreen.actual.ground.flashing1 = true;

                if(2 - lane == 2)
                    GameScreen.actual.ground.flashing2 = true;
            }

            // After an attack howl is set, so the counter stays at 12 and the howl frames continue
            // from there.
            if(!howl && !death)
                animCounter = 0;
        }

        // Metal boxes are destroyed only when they are in the creature's own lane.
        Entity[] e = collideAll("metalbox", x, y);

        for(int i = 0; i < e.length; i++)
        {
            MetalBox m = (MetalBox) e[i];

            if(m.lane == lane)
                m.destroy();
        }

        // Only an idle, unhurt creature copies the runner's lane and follows its y while running.
        if(!howl && !charge && !fall && !hurt && !death)
        {
            lane = r.lane;
            layer = - (3 + lane * 3);

            if (r.state == Runner.RUNNING)
                y = r.y;

            else
                y = 78 - lane * 15;
        }

        SortLayer();
        Entity[] et = collideAll("hole", x, y);

        for(int i = 0; i < et.length; i++)
        {
            GroundBlock g = (GroundBlock) et[i];

            if(g.lane == lane)
                fall();
        }

        Laser l = (Laser) collide("laser", x, y);

        // A laser in the same lane kills the creature.
        if(l != null)
        {
            if (l.lane == lane)
                die();
        }

        // While hurt it slides left 4 per factor until -250. Otherwise it creeps right at a tenth
        // of game speed until -100; e.g. speed 10 moves it 1 per update.
        if(hurt)
        {
            if (x > -250)
                x -= 4 * factor;
        }

        else
        {
            if (x < -100)
                x += speed * factor * 0.1f;
        }

        if(timer > 0)
            timer --;

        if(timer == 0)
        {
            hurt = false;
            timer = -1;
        }

        // The creature stays hurt while the runner is in rocket state. hurt() ignores repeat
        // calls, so the timer is not reset every update.
        if(r.state == Runner.ROCKET)
            hurt();

        // When the runner dies, a creature that is not falling, dying or hurt charges.
        if(r.state == Runner.DEATHTOXIN | r.state == Runner.DEATHFALL | r.state == Runner.DEATHLASER)
        {
            if (!fall && !death && !hurt)
                charge = true;
        }
    }

    /**
     * Moves the hitbox far below the creature so nothing collides with it during the death
     * animation; repeat calls while dying are ignored.
     */
    private void die()
    {
        if(!death)
        {
            death = true;
            charge = false;
            howl = false;
            hurt = false;
            fall = false;
            mask = new Hitbox(-100, -1000, 0, 0, this);
            animCounter = 0;
        }
    }

    /**
     * Ignored while already hurt. Otherwise it clears the active state, stops the lane's ground
     * flash and starts the random cooldown.
     */
    public void hurt()
    {
        if(!hurt)
        {
            hurt = true;
            howl = false;
            charge = false;
            fall = false;

            if(2 - lane == 0)
                GameScreen.actual.ground.flashing0 = false;

            if(2 - lane == 1)
                GameScreen.actual.ground.flashing1 = false;

            if(2 - lane == 2)
                GameScreen.actual.ground.flashing2 = false;

            timer = (int) (Math.random() * 500 + 500);
        }
    }

    /**
     * Sets layer to (2 - lane) * 2, one less than the ground blocks of the same lane, which use (2
     * - lane) * 2 + 1, then re-sorts.
     */
    public void fall()
    {
        hurt = false;
        charge = false;
        howl = false;
        fall = true;
        layer = (2 - lane) * 2;
        SortLayer();
    }

    @Override
    public void render(float delta, float speed, float factor)
    {
        // Sheets hold five frames per row; e.g. frame 12 reads column 2, row 2, at source (360,
        // 260) in the 180x130 idle cells.
        int frameCounter = (int) animCounter;

        if(death)
            draw(graphic2, x, y, 200, 200, frameCounter % 5 * 200, (frameCounter / 5) * 200, 200, 200, false, false);

        else
            draw(graphic, x, y, 200, 150, frameCounter % 5 * 180, (frameCounter / 5) * 130, 180, 130, false, false);

        if(drawHitbox)
        {
            game.font.getData().setScale(0.4f);
            game.font.draw(game.batch, String.valueOf(lane), x + 40, y + 45);
        }
    }

    /**
     * Ignored while hurt; sets howl, which update turns into a charge at frame 27.
     */
    public void attack()
    {
        if(!hurt)
        {
            SoundPlayer.Howl.play(2f);
            howl = true;
        }
    }

    /**
     * Removes the creature and re-adds it through AddEntity after its layer may have changed.
     */
    private void SortLayer()
    {
        GameScreen.actual.objects.remove(this);
        GameScreen.actual.AddEntity(this);
    }
}
