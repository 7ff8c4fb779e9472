/*
 * Drives whole runs on the headless game to check how a run ends. A box or laser in the runner's
 * lane, or the blocks under it set to state 2, kills the runner and leads to GameOverScreen. That
 * screen shows the banner, adds the run's coins to the save once and keeps the highscore. Its Menu
 * and Restart taps hide the banner and leave the screen.
 */
package com.ixmeVex.ToxicDash.Screens;

import com.ixmeVex.ToxicDash.HeadlessGame;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.Objects.GroundBlock;
import com.ixmeVex.ToxicDash.Objects.Laser;
import com.ixmeVex.ToxicDash.Objects.MetalBox;
import com.ixmeVex.ToxicDash.Objects.Runner;
import com.ixmeVex.ToxicDash.SaveGame;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GameOverTest {

    @BeforeEach
    @AfterEach
    void cleanSave() {
        HeadlessGame.deleteSave();
    }

    @Test
    void boxDeathOpensGameOverAndSavesCoinsAndHighscoreOnce() {
        SaveGame.loadSave();
        SaveGame.setCoins(100);
        HeadlessGame h = HeadlessGame.toMenu();
        GameScreen run = h.toRun();
        // These values make the totals checkable: the 100 coins already saved plus these 10 give
        // 110.
        run.coinCounter.amount = 10;
        run.disCounter.amount = 500;
        MetalBox box = new MetalBox(h.game, run.runner.lane);
        // Placed at the runner's own x in its lane, so the box meets the runner on the next
        // update.
        box.x = run.runner.x;
        run.AddEntity(box);
        h.frames(2);
        assertEquals(Runner.DEATHFALL, run.runner.state);

        h.framesUntil(GameOverScreen.class, 1000);
        assertEquals(1, h.adsShown);
        assertEquals(110, SaveGame.getCoins());
        // A second GameOver call must not add the 10 coins again.
        run.GameOver();
        assertEquals(110, SaveGame.getCoins());
        HeadlessGame.texts.clear();
        h.frames(1);
        assertTrue(HeadlessGame.texts.contains("Total Coins: 110"), HeadlessGame.texts.toString());

        int highscore = SaveGame.getHighscore();
        // The distance can still grow in the frames before death, so only a lower bound of 500 is
        // checked.
        assertTrue(highscore >= 500);
        // Reloading from the file shows both values were written to disk, not just held in memory.
        SaveGame.loadSave();
        assertEquals(highscore, SaveGame.getHighscore());
        assertEquals(110, SaveGame.getCoins());
    }

    @Test
    void lasersAndHolesKillOnlyInTheRunnersLane() {
        HeadlessGame h = HeadlessGame.toMenu();
        GameScreen run = h.toRun();
        // The runner starts in lane 1, so this beam at x 120 is in another lane and must not kill
        // it.
        Laser other = new Laser(h.game, 0);
        other.x = 120;
        run.AddEntity(other);
        h.frames(2);
        assertEquals(Runner.RUNNING, run.runner.state);
        other.remove();
        Laser beam = new Laser(h.game, run.runner.lane);
        beam.x = 120;
        run.AddEntity(beam);
        h.frames(2);
        assertEquals(Runner.DEATHLASER, run.runner.state);

        HeadlessGame h2 = HeadlessGame.toMenu();
        GameScreen run2 = h2.toRun();
        for (Entity e : run2.objects)
            if (e instanceof GroundBlock && ((GroundBlock) e).lane == 0) ((GroundBlock) e).state = 2;
        h2.frames(40);
        assertEquals(Runner.RUNNING, run2.runner.state);
        for (Entity e : run2.objects)
            if (e instanceof GroundBlock && ((GroundBlock) e).lane == run2.runner.lane) ((GroundBlock) e).state = 2;
        h2.frames(40);
        assertEquals(Runner.FALLDOWN, run2.runner.state);
        h2.framesUntil(GameOverScreen.class, 200);
    }

    @Test
    void menuAndRestartLeaveGameOverAndHideTheBanner() {
        HeadlessGame h = HeadlessGame.toMenu();
        GameScreen run = h.toRun();
        run.GameOver();
        h.frames(1);
        // World (600, 60) is the Menu button on GameOverScreen; the second game taps Restart at
        // (600, 230).
        h.tap(600, 60);
        assertEquals(1, h.adsHidden);
        // The switch to the menu may take up to two frames after the tap.
        h.framesUntil(MainMenuScreen.class, 2);

        HeadlessGame h2 = HeadlessGame.toMenu();
        GameScreen run2 = h2.toRun();
        run2.GameOver();
        h2.frames(1);
        h2.tap(600, 230);
        assertEquals(1, h2.adsHidden);
        GameScreen fresh = (GameScreen) h2.game.getScreen();
        // Restart builds a new GameScreen that is already live; like Play, its first frame opens
        // the tutorial.
        assertNotSame(run2, fresh);
        assertFalse(fresh.zombie);
        h2.frames(1);
        assertInstanceOf(TutorialScreen.class, h2.game.getScreen());
    }
}
