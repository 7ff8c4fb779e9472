/*
 * Drives the player character of a three-lane runner. Each update checks collisions with coins,
 * obstacles, holes and power-ups, then advances a state machine: running, jumping, rocket,
 * post-rocket recovery, falling into a hole, and three death states. The single counter
 * runAnimCounter is both the sprite frame index and the timer for most states, so each state
 * resets it to its own range on entry. Render also advances the death, shield and magnet timers
 * and draws the sprite, shield and magnet frames. Game speed, spawn chances, the coin counter and
 * game over all go through the shared GameScreen.actual.
 */
package com.ixmeVex.ToxicDash.Objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Collectables.Coin;
import com.ixmeVex.ToxicDash.Objects.Collectables.PowerUpMagnet;
import com.ixmeVex.ToxicDash.Objects.Collectables.PowerUpRocket;
import com.ixmeVex.ToxicDash.Objects.Collectables.PowerUpShield;
import com.ixmeVex.ToxicDash.Screens.GameScreen;
import com.ixmeVex.ToxicDash.SoundPlayer;
import com.ixmeVex.ToxicDash.ToxicDash;

public class Runner extends Entity{
    Hitbox runnerBox;
    Hitbox allBox;
    Hitbox rocketBox;
    boolean shield;
    boolean magnet;
    int rocketTimer;
    TextureRegion graphic;
    TextureRegion graphic2;
    TextureRegion graphic3;
    TextureRegion graphic4;
    TextureRegion graphic5;
    TextureRegion graphic6;
    float runAnimCounter;
    int magnetCounter;
    float magnetAnimCounter;
    /**
     * Peak rise of the jump arc in pixels, reached halfway through the arc.
     */
    static final int JUMPHEIGHT = 160;
    float shieldAnimCounter;
    /**
     * Ground height for the current lane, from 75 - lane * 15: lane 0 is 75, lane 1 is 60 and lane
     * 2 is 45. The starting 60 matches lane 1.
     */
    float yLine;
    float savedSpeed;
    public final static int RUNNING = 0;
    public final static int AIR = 1;
    public final static int DEATHTOXIN = 2;
    public final static int DEATHLASER = 3;
    public final static int DEATHFALL = 4;
    public final static int ROCKET = 5;
    public final static int RECOVERY = 6;
    public final static int FALLDOWN = 7;
    /**
     * Holds one of the constants above. The three DEATH states block lane changes.
     */
    public int state;
    public Runner(ToxicDash game) {
        super(game);
        graphic = game.atlas.findRegion("runner");
        graphic2 = game.atlas.findRegion("rocketrunner");
        graphic3 = game.atlas.findRegion("shield");
        graphic4 = game.atlas.findRegion("magnetorb");
        graphic5 = game.atlas.findRegion("shieldEnd");
        graphic6 = game.atlas.findRegion("rocketexplo");

        runAnimCounter = 8;

        x = 100;
        yLine  = 60;
        y= yLine;
        state = RUNNING;

        // runnerBox is the normal mask. allBox is the mask during the rocket and the wide area the
        // magnet sweeps. rocketBox decides which rocket-swept coins are actually collected.
        runnerBox = new Hitbox(30,5,52,80,this);
        allBox = new Hitbox(0,0,450,400,this);
        rocketBox = new Hitbox(0,50,150,100,this);
        mask = runnerBox;
        lane = 1;
        // Deeper lanes get lower layers: lane 0 gives -3, lane 1 gives -6 and lane 2 gives -9.
        layer = -(lane * 3 + 3);

        shield = false;
        magnet = false;
        type = "runner";
    }

    @Override
    public void update(float delta, float speed, float multi) {
        super.update(delta, speed, multi);

        // The mask is swapped to allBox only for the sweep and restored before the pickup test;
        // otherwise coins anywhere in the wide box would be collected at once.
        if (magnet & (state!=ROCKET)){
            mask = allBox;
            Entity[] colls = collideAll("coin", x, y);
            // Entries can be null and are skipped.
            for (int i = colls.length-1;i>=0;--i){
                if (colls[i] != null) {
                    Coin coin = (Coin) colls[i];
                    coin.magnetize(this);
                }
            }
            mask= runnerBox;
            Coin coin = (Coin) collide("coin", x, y);
            if (coin != null && coin.magnetized) {
                SoundPlayer.Collect.play();
                coin.remove();
                GameScreen.actual.coinCounter.add(1);
            }
        }
        if (state != ROCKET){
            Coin coin = (Coin) collide("coin", x, y);
            // Outside the magnet, a coin counts only in the runner's lane, unless it was already
            // magnetized.
            if (coin != null && (coin.lane == lane | coin.magnetized)){
                SoundPlayer.Collect.play();
                coin.remove();
                GameScreen.actual.coinCounter.add(1);
            }

            // RECOVERY makes the runner immune to boxes, lasers, creatures and holes until the
            // recovery frames end.
            if (state != RECOVERY) {
                Entity[] colls = collideAll("metalbox", x, y);
                for (int i = colls.length-1;i>=0;--i){
                    if (colls[i] != null) {
                        MetalBox mbox = (MetalBox) colls[i];
                        if (mbox.lane == lane){
                            if (shield) {
                                // Setting exactly 17 makes render play the pop, then run the
                                // ending frames 17 to 24 and clear the shield, so the shield
                                // absorbs one hit.
                                shieldAnimCounter = 17;
                                mbox.destroy();
                            } else {
                                dieFall();
                            }

                        }
                    }
                }
                Laser laser = (Laser)collide("laser",x,y);
                if (laser!=null && laser.lane == lane){
                    dieLaser();
                }
                Creature creature = (Creature)collide("creature",x,y);
                // Only creatures with x strictly between 10 and 230 count, a band around the
                // runner's x of 100.
                if (creature != null && (creature.lane == lane) & creature.x > 10 & creature.x < 230){
                    if (shield) {
                        shieldAnimCounter = 17;
                        creature.hurt();
                    } else {
                        dieFall();
                    }
                }
                // Holes are checked only on the ground, so a jump carries the runner over them.
                if (state != AIR) {
                    Entity[] holes = collideAll("hole", x, y);
                    for (int i = 0; i < holes.length; ++i) {
                        GroundBlock hole = (GroundBlock) holes[i];
                        if (hole.lane == lane & hole.fallthrough) {
                            fallDown();
                        }
                    }
                }
            }
            PowerUpRocket rocketPower = (PowerUpRocket) collide("rocketpower", x, y);
            if (rocketPower != null && rocketPower.lane == lane) {
                rocketPower.remove();
                startRocket();
            }
            PowerUpShield shieldPower = (PowerUpShield) collide("shieldpower", x, y);
            if (shieldPower != null && shieldPower.lane == lane) {
                shieldPower.remove();
                startShield();
            }
            PowerUpMagnet magnetPower = (PowerUpMagnet) collide("magnetpower", x, y);
            if (magnetPower != null && magnetPower.lane == lane) {
                magnetPower.remove();
                startMagnet();
            }
        }
        // jump() starts the counter at 25. Below 37 it climbs quickly with y unchanged. From 37 to
        // 44 it climbs slowly while y follows a parabola: val = (c - 37) / 7 * 4 runs 0 to 4, and
        // the height (-(val-2)^2 + 4) / 4 * 160 gives 0 at 37, 160 at 40.5 and 0 at 44.
        if (state==AIR) {
            if (runAnimCounter>=37) {
                // The speed factor 1 + (speed - 1) * 0.1 gives 1 at speed 1 and 1.2 at speed 3.
                runAnimCounter += 0.05 * multi * (1 + (speed-1) * 0.1);
                float val = (runAnimCounter -37) / 7 * 4;
                y = yLine + (-(val-2)*(val-2)+4)/4 * JUMPHEIGHT;
            }
            if (runAnimCounter < 37) {
                runAnimCounter+= 0.8 * multi * (1 + (speed-1) * 0.1);
            }
            if (runAnimCounter >= 44) {
                state = RUNNING;
                y = yLine;
            }
        }

        // Moves y 2 pixels per update toward yLine (sign of the gap times 2), snapping when closer
        // than 2. The inequality guard keeps the divisor from being zero.
        if (yLine != y & state != FALLDOWN){
            y += (yLine - y)/Math.abs(yLine-y) *2;
            if (Math.abs(yLine-y)<2){
                y = yLine;
            }
            SortLayer();
        }
        // Running loops frames 0 to 24. Recovery starts at 0 and returns to RUNNING at 13, which
        // is 65 updates at multi 1.
        if (state == RUNNING | state == RECOVERY) {
            if (state == RUNNING) {
                runAnimCounter += 0.2 * multi * (1 + (speed-1) *0.5);
            } else {
                runAnimCounter += 0.2 * multi;
                if (runAnimCounter>=13) {
                    state = RUNNING;
                }
            }
            if (runAnimCounter>=25) {
                runAnimCounter=0;
            }
        }

        // The rocket loops frames 0 to 48. With allBox as the mask, nearby coins are magnetized,
        // and those overlapping rocketBox are collected.
        if (state == ROCKET){
            runAnimCounter += 0.2 * multi;
            if (runAnimCounter>=49) {
                runAnimCounter=0;
            }

            Entity[] colls = collideAll("coin", x, y);
            for (int i = colls.length-1;i>=0;--i){
                if (colls[i] != null) {
                    Coin coin = (Coin) colls[i];
                    coin.magnetize(this);
                    if (rocketBox.collide(coin.mask)) {
                        coin.remove();
                        SoundPlayer.Collect.play();
                        GameScreen.actual.coinCounter.add(1);
                    }
                }
            }


            // Counts updates from 300. On expiry, speed returns to the value saved at the start,
            // while the spawn chances are set to fixed values rather than restored.
            rocketTimer--;
            if (rocketTimer<=0) {
                state = RECOVERY;
                mask = runnerBox;
                GameScreen.actual.speed = savedSpeed;
                GameScreen.actual.boxChance = 0.5f;
                GameScreen.actual.breakChance = 0.42f;
                GameScreen.actual.laserChance = 0.3f;
                runAnimCounter = 0;
                SoundPlayer.Rocket.stop();
                SoundPlayer.Explo.play();
            }

        }
        // Sinks 5 * multi per update with frame 44 held. The layer (2 - lane) * 2 goes from 4 in
        // lane 0 to 0 in lane 2. From y 60, reaching -300 takes 72 updates at multi 1.
        if (state == FALLDOWN){
            y-=5*multi;
            runAnimCounter = 44;
            layer = (2 - lane)*2;
            if (y <= -300) {
                GameScreen.actual.GameOver();
            }
        }
        SortLayer();
    }

    /**
     * A second pickup while shielded is ignored, so the running animation is not reset. Starting
     * at 0, render plays the shield-end frames backward as an opening.
     */
    private void startShield() {
        if (!shield){
        shield =true;
            shieldAnimCounter = 0;
        }
    }
    /**
     * A repeat pickup resets the count to 600. The count drops once per render call, not per unit
     * of delta.
     */
    private void startMagnet(){
        magnet = true;
        magnetCounter = 600;
        SoundPlayer.Magnet.play();
    }

    /**
     * Jumps only from RUNNING. In ROCKET the same input adds 0.25 to game speed, and in other
     * states it does nothing.
     */
    public void jump(){
        if (state == RUNNING){
            state = AIR;
            runAnimCounter = 25;
            SoundPlayer.Jump.play(1.5f);
        }
        if (state == ROCKET) {
            GameScreen.actual.speed+=0.25f;
        }
    }
    /**
     * Lane 0 is the top lane, so moving up decrements the index.
     */
    public void LaneUp(){
        if (lane>0 & state != DEATHFALL & state!=DEATHTOXIN & state != DEATHLASER){
            lane--;
            yLine = 75 -lane * 15;
            SoundPlayer.Swipe.play();
        }
    }
    public void LaneDown(){
        if (lane<2 & state != DEATHFALL & state!=DEATHTOXIN & state != DEATHLASER){
            lane++;
            yLine = 75 -lane * 15;
            SoundPlayer.Swipe.play();
        }
    }
    public void dieToxin(){
        // The shield absorbs toxin by vanishing at once, without the pop animation.
        if (shield) {
            shield = false;
        } else if (state != DEATHLASER & state != DEATHFALL & state != DEATHTOXIN)
        {
            state = DEATHTOXIN;
        runAnimCounter = 0;
        GameScreen.actual.speed = 0;
        }
    }
    public void dieLaser(){
        if (shield) {
            // Restarting the shield loop at 9 leaves the shield on, so a laser does not use it up.
            shieldAnimCounter = 9;
        } else if (state != DEATHLASER & state != DEATHFALL) {
            state = DEATHLASER;
            // Death frames run from 45. Render advances them by 0.15 to 65, which takes about 134
            // renders, then by 0.005 to 66, which takes 200 more, and then calls game over.
            runAnimCounter = 45;
            GameScreen.actual.speed = 0;
            SoundPlayer.LaserDeath.play(1, 0.5f, 0);
        }
    }
    /**
     * No shield check here; the box and creature callers test the shield first. Speed is not
     * zeroed here but decays in render.
     */
    public void dieFall(){
        if(state != DEATHLASER & state != DEATHFALL) {
            state = DEATHFALL;
            runAnimCounter = 78;
            SoundPlayer.BoxDeath.play(1);
        }
    }

    @Override
    public void render(float delta, float speed, float multi) {
        // The frame is read before the counter advances. Each frame is a 99x96 cell in 10 columns:
        // frame 45 is column 5, row 4, at source (495, 384).
        int ai = (int)runAnimCounter;
        if (state == DEATHLASER) {
            if (runAnimCounter<65) {
                runAnimCounter += 0.15 * multi;
            }
            if (runAnimCounter>=65) {
                runAnimCounter += 0.005 * multi;
            }
            if (runAnimCounter >= 66) {
                GameScreen.actual.GameOver();
            }
            draw(graphic, x, y, 120, 120, ai % 10 * 99, ai / 10 * 96, 99, 96, false, false);
        }
        else if (state == DEATHFALL) {
            if (runAnimCounter<85) {
                runAnimCounter += 0.1 * multi;
                // Over frames 78 to 85, val runs 0 to 4, so y rises to yLine + 70 and lands at
                // yLine - 30.
                float val = (runAnimCounter - 78) / 7 * 4;
                y = yLine + (-(val-2)*(val-2)+4)/4 * 100 - 30;
                // Each render scales speed by 0.99 - 0.01 * speed; at speed 5 the factor is 0.94.
                GameScreen.actual.speed *= (0.99 - GameScreen.actual.speed *0.01);
            }
            if (runAnimCounter >= 85) {
                // At 0.01 per render, going from 85 to game over at 89 takes 400 renders.
                runAnimCounter += 0.01 * multi;
                y= yLine -35;
                GameScreen.actual.speed = 0;
            }
            if (runAnimCounter >= 89) {
                GameScreen.actual.GameOver();
            }
            draw(graphic, x, y, 120, 120, ai % 10 * 99, ai / 10 * 96, 99, 96, false, false);
        }
        else if (state == ROCKET) {
            // The rocket sheet has 5 columns 200 wide and rows 94.5 apart, rounded. Frame 12 is
            // column 2 at source x 400, and source y is (int)(2 * 94.5 + 0.5) = 189.
            draw(graphic2, x, 50+ y, 250, 125, ai % 5 * 200, (int)(ai / 5 * 94.5+0.5), 200, 94, false, false);
            game.font.getData().setScale(1);
        } else {
            // The explosion overlay covers recovery frames 0 to 15, in 5 columns of 200.
            if (state == RECOVERY &&ai<=15) {
                draw(graphic6,x,50+y,200,200,ai%5*200,ai/5*200,200,200,false,false);
            }
            draw(graphic,x,y,120,120,ai%10*99,ai/10*96,99,96,false,false);
        }
        if (shield) {
            // A hit sets exactly 17, so the pop plays once, on the first render after the hit.
            if (shieldAnimCounter == 17) {
                SoundPlayer.ShieldPop.play();
            }
            shieldAnimCounter += 0.2 * multi;
            // Loops frames 9 to 15 while unhit. A hit jumps to 17, past this window, so the
            // counter runs on to 24.
            if ((shieldAnimCounter>= 16) & shieldAnimCounter < 17){
                shieldAnimCounter = 9;
            }
            if (shieldAnimCounter>=24) {
                shield = false;
            }
            ai = (int)shieldAnimCounter;
            // Counter 0 to 7 plays the end sheet backward: ai 0 gives frame 8, and ai 7 gives
            // frame 1.
            if (ai < 8) {
                ai = 8 - ai;
                // The rocket sprite is larger, so the overlays shift by (75, 85) to stay on the
                // rider.
                if (state == ROCKET) {
                    draw(graphic5,75+x,85+y,120,120,ai%4*250,ai/4*250,250,250,false,false);
                } else {
                draw(graphic5,x,y,120,120,ai%4*250,ai/4*250,250,250,false,false);
                }
            } else if (ai < 16) {
                ai-=8;
                if (state == ROCKET) {
                    draw(graphic3,75+x,85+y,120,120,ai%4*120,ai/4*120,120,120,false,false);
                } else {
                draw(graphic3,x,y,120,120,ai%4*120,ai/4*120,120,120,false,false);
                }
            } else {
                ai-=16;
                if (state == ROCKET) {
                    draw(graphic5,75+x,85+y,120,120,ai%4*250,ai/4*250,250,250,false,false);
                } else {
                    draw(graphic5,x,y,120,120,ai%4*250,ai/4*250,250,250,false,false);
                }
            }
        }
        if (magnet){
            magnetAnimCounter += 0.2 * multi;

            // The orb sheet has 6 columns of 150 and wraps after 25 frames.
            if (magnetAnimCounter >= 25) {
                magnetAnimCounter = 0;
            }

            ai = (int)magnetAnimCounter;
            if (state == ROCKET) {
                draw(graphic4,35+x,35+y,200,200,
                        ai%6*150,ai/6*150,150,150,false,false);
            } else {
                draw(graphic4,x-40,y-50,200,200,
                        ai%6*150,ai/6*150,150,150,false,false);
            }
            if (magnetCounter > 0) {
                magnetCounter--;
            } else {
                magnet = false;
            }
        }
        // For debugging, prints the lane index beside the sprite.
        if(drawHitbox){
            game.font.getData().setScale(0.4f);
            game.font.draw(game.batch,String.valueOf(lane),x+40,y+45);
        }
    }
    /**
     * Runs every update, and again on each step of the lane glide. It removes the runner and
     * re-adds it through AddEntity with the current layer. During FALLDOWN the layer set in update
     * is kept.
     */
    private void SortLayer(){
        if (state!= FALLDOWN) {
            layer = -(lane * 3 + 3);
        }
        GameScreen.actual.objects.remove(this);
        GameScreen.actual.AddEntity(this);
    }
    /**
     * Power-ups are not checked during ROCKET, so savedSpeed cannot be overwritten mid-flight. The
     * 1.4 boost turns speed 2 into 2.8.
     */
    private void startRocket() {
        state = ROCKET;
        savedSpeed = GameScreen.actual.speed;
        GameScreen.actual.speed*=1.4f;
        GameScreen.actual.boxChance = 0;
        GameScreen.actual.breakChance = 0;
        GameScreen.actual.laserChance = 0;
        rocketTimer = 300;
        // allBox lets the rocket sweep coins from a wide area.
        mask= allBox;
        SoundPlayer.Rocket.loop(0.6f);
    }

    public void fallDown() {
        // Skipped while GameScreen.actual.zombie is set, and after a laser death or an existing
        // fall.
        if (!GameScreen.actual.zombie & state!= DEATHLASER& state != FALLDOWN){
            state = FALLDOWN;
            SoundPlayer.Scream.play(0.2f,1,0);
        }
    }
}
