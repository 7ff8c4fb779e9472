/*
 * Exercises a live run frame by frame: tap and fling input, the per-frame growth of speed and
 * distance, background stage changes, creatures, coin pickup and the three bought power-ups. Each
 * test reaches the run through toRun. It then adds entities at chosen positions or overrides
 * fields, so that a single rule shows within a few frames.
 */
package com.ixmeVex.ToxicDash.Screens;

import com.ixmeVex.ToxicDash.HeadlessGame;
import com.ixmeVex.ToxicDash.Objects.Background.BG;
import com.ixmeVex.ToxicDash.Objects.Collectables.Coin;
import com.ixmeVex.ToxicDash.Objects.Collectables.PowerUpMagnet;
import com.ixmeVex.ToxicDash.Objects.Collectables.PowerUpRocket;
import com.ixmeVex.ToxicDash.Objects.Collectables.PowerUpShield;
import com.ixmeVex.ToxicDash.Objects.Creature;
import com.ixmeVex.ToxicDash.Objects.Laser;
import com.ixmeVex.ToxicDash.Objects.MetalBox;
import com.ixmeVex.ToxicDash.Objects.Runner;
import com.ixmeVex.ToxicDash.SaveGame;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class RunTest {

    @BeforeEach
    @AfterEach
    void cleanSave() {
        HeadlessGame.deleteSave();
    }

    @Test
    void tapJumpsAndFlingsChangeLaneWithinTheThreeLanes() {
        HeadlessGame h = HeadlessGame.toMenu();
        GameScreen run = h.toRun();
        Runner r = run.runner;
        // A live run starts with at least one creature already in its object list.
        assertTrue(run.objects.stream().anyMatch(e -> e instanceof Creature));

        h.tap(350, 200);
        // The jump state is set at once by the tap, before any frame is rendered.
        assertEquals(Runner.AIR, r.state);
        h.frames(30);
        assertTrue(r.y > 100);
        h.frames(200);
        assertEquals(Runner.RUNNING, r.state);
        // The runner lands back at y 60, the height of lane 1, where it starts.
        assertEquals(60, r.y);

        run.fling(0, 500, 0);
        // Positive velocityY moves the runner down a lane. From lane 1 the first fling reaches
        // lane 2, and the second is clamped there.
        run.fling(0, 500, 0);
        assertEquals(2, r.lane);
        h.frames(20);
        // Lanes 0, 1 and 2 stand at y 75, 60 and 45, and 20 frames are enough for the runner to
        // settle at the new height.
        assertEquals(45, r.y);
        // Three upward flings from lane 2 reach lane 0; the third is clamped.
        for (int i = 0; i < 3; i++) run.fling(0, -500, 0);
        assertEquals(0, r.lane);
        h.frames(20);
        assertEquals(75, r.y);
    }

    @Test
    void speedAndDistanceGrowAtTheFramesPace() {
        HeadlessGame h = HeadlessGame.toMenu();
        GameScreen run = h.toRun();
        float speed = run.speed;
        float distance = run.disCounter.amount;
        h.frames(300);
        // Speed rises by 0.0002 each frame, so 300 frames add 0.06.
        assertEquals(speed + 300 * 0.0002f, run.speed, 0.0001f);
        // Each frame adds speed/100 to the distance. Speed rises linearly, so the sum uses the
        // mean speed over the 300 frames, start + 0.03. For example, a start speed of 3 gives 300
        // * 3.03 / 100 = 9.09.
        assertEquals(distance + 300 * (speed + 0.03f) / 100, run.disCounter.amount, 0.01f);

        // A long frame counts as two, no more.
        speed = run.speed;
        // A one-second delta would be sixty frames of time, yet speed moves by only 2 * 0.0002.
        run.render(1f);
        assertEquals(speed + 0.0004f, run.speed, 0.00001f);

        // Reaching distance 300 starts the change from stage 1 to stage 2 on the next frame.
        run.disCounter.amount = 300;
        h.frames(1);
        assertEquals(BG.TRANS_12, run.bg.stage);
    }

    @Test
    void theStageTwoToThreeTransitionLastsItsEighteenHundredUpdates() {
        HeadlessGame h = HeadlessGame.toMenu();
        GameScreen run = h.toRun();
        // With no obstacle chances and no creatures, nothing can end the run during the 1806
        // frames below.
        run.boxChance = run.laserChance = run.breakChance = 0;
        run.objects.removeIf(e -> e instanceof Creature);
        run.bg.setStage(BG.STAGE_2);
        run.disCounter.amount = 600;
        h.frames(1);
        assertEquals(BG.TRANS_23, run.bg.stage);
        // 1 + 1795 = 1796 updates, which is still inside the transition; 10 more pass 1800, and
        // the stage settles at 3.
        h.frames(1795);
        assertEquals(BG.TRANS_23, run.bg.stage);
        h.frames(10);
        assertEquals(BG.STAGE_3, run.bg.stage);
    }

    @Test
    void aCreatureKilledByALaserIsHitAgainAfterItsDeath() {
        HeadlessGame h = HeadlessGame.toMenu();
        GameScreen run = h.toRun();
        Creature c = (Creature) run.objects.stream().filter(e -> e instanceof Creature).findFirst().get();
        for (int death = 0; death < 2; death++) {
            Laser beam = new Laser(h.game, run.runner.lane);
            // The beam is placed 40 ahead of the creature, so it hits the creature in the runner's
            // lane.
            beam.x = c.x + 40;
            run.AddEntity(beam);
            h.frames(2);
            assertTrue(c.death);
            beam.remove();
            // After 70 frames the creature is alive again, and the second pass of the loop shows a
            // new laser kills it again.
            h.frames(70);
            assertFalse(c.death);
        }
    }

    @Test
    void onlyCoinsInTheRunnersLaneAreCollected() {
        HeadlessGame h = HeadlessGame.toMenu();
        GameScreen run = h.toRun();
        Coin mine = new Coin(h.game, run.runner.x, run.runner.lane);
        Coin other = new Coin(h.game, run.runner.x, 0);
        run.AddEntity(mine);
        run.AddEntity(other);
        h.frames(2);
        // Only the coin in the runner's lane is counted and removed; the lane 0 coin at the same x
        // stays in the list.
        assertEquals(1, run.coinCounter.amount);
        assertFalse(run.objects.contains(mine));
        assertTrue(run.objects.contains(other));
    }

    @Test
    void boughtPowerUpsSpawnByLevelAndWorkWhenPickedUp() {
        SaveGame.loadSave();
        // Levels 2, 1 and 3 for items 0, 1 and 2 give chances of 0.04 per level: 0.08 rocket, 0.04
        // shield and 0.12 magnet.
        SaveGame.setItem(2, 0);
        SaveGame.setItem(1, 1);
        SaveGame.setItem(3, 2);
        HeadlessGame h = HeadlessGame.toMenu();
        GameScreen run = h.toRun();
        Runner r = run.runner;
        assertEquals(0.08f, run.RocketChance, 1e-6f);
        assertEquals(0.04f, run.ShieldChance, 1e-6f);
        assertEquals(0.12f, run.MagnetChance, 1e-6f);

        run.AddEntity(new PowerUpShield(h.game, r.x, r.lane));
        h.frames(2);
        MetalBox box = new MetalBox(h.game, r.lane);
        box.x = r.x;
        run.AddEntity(box);
        // The runner and a creature in its lane swap places in the list as they update, so the
        // runner is updated twice every other frame.
        h.frames(2);
        // The shield absorbs the hit: the box is destroyed and the runner keeps running.
        assertEquals(MetalBox.DESTROY, box.state);
        assertEquals(Runner.RUNNING, r.state);

        run.AddEntity(new PowerUpMagnet(h.game, r.x, r.lane));
        h.frames(2);
        Coin near = new Coin(h.game, r.x + 300, 0);
        Coin far = new Coin(h.game, 900, 0);
        run.AddEntity(near);
        run.AddEntity(far);
        h.frames(2);
        // Both coins lie in lane 0, not the runner's lane. The coin 300 ahead is pulled, and the
        // one at x 900 is beyond the magnet's reach.
        assertTrue(near.magnetized);
        assertFalse(far.magnetized);
        h.frames(40);
        // In 40 frames the pulled coin reaches the runner and is collected despite its other lane.
        assertFalse(run.objects.contains(near));
        assertEquals(1, run.coinCounter.amount);

        float speed = run.speed;
        run.AddEntity(new PowerUpRocket(h.game, r.x, r.lane));
        h.frames(2);
        assertEquals(Runner.ROCKET, r.state);
        assertEquals(speed * 1.4f, run.speed, 0.001f);
        // While the rocket lasts, speed is 1.4 times higher and no box, break or laser can appear.
        assertEquals(0, run.boxChance + run.breakChance + run.laserChance);
        int frames = 2;
        // Counts frames until the rocket state ends, stopping at 400 in case it never does.
        for (; r.state == Runner.ROCKET && frames < 400; frames++) h.frames(1);
        // The rocket lasts about 300 frames, five seconds at 60 a second, give or take 2.
        assertEquals(300, frames, 2);
        assertEquals(speed, run.speed, 0.001f);
        // When the rocket ends, speed is back to its value before pickup and boxChance is 0.5
        // again.
        assertEquals(0.5f, run.boxChance);
    }
}
