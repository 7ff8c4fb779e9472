/*
 * Follows the game from start through loading, the logo and the menu. It then checks the menu's
 * two buttons, the tutorial that freezes a new run until tapped, and pausing through the icon or
 * the application's pause call. Every check goes through the headless game's real screens and the
 * recording music and font.
 */
package com.ixmeVex.ToxicDash.Screens;

import com.badlogic.gdx.Gdx;
import com.ixmeVex.ToxicDash.HeadlessGame;
import com.ixmeVex.ToxicDash.SoundPlayer;
import com.ixmeVex.ToxicDash.ToxicDash;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class StartAndMenuTest {

    @BeforeEach
    @AfterEach
    void cleanSave() {
        HeadlessGame.deleteSave();
    }

    @Test
    void startLoadsEverythingAndGoesThroughLogoToMenu() {
        HeadlessGame h = HeadlessGame.toMenu();
        ToxicDash game = h.game;
        // toMenu stood in for the music after loading; the real handles are all there.
        assertNotNull(SoundPlayer.Rocket);
        assertTrue(game.manager.isLoaded("sounds/music.mp3"));
        assertTrue(game.manager.isLoaded("sounds/impactBox.ogg"));
        // Finding an atlas region shows LoadingScreen assigned game.atlas.
        assertNotNull(game.atlas.findRegion("tap to accel"));
        // With no save on disk, starting writes a save of six zero fields.
        assertEquals("0,0,0,0,0,0", Gdx.files.local("save.txt").readString());

        // Exactly these three screens, each shown once, in this order.
        assertEquals(List.of(LoadingScreen.class, LogoScreen.class, MainMenuScreen.class), h.screens);
    }

    @Test
    void playMakesTheMenusGameScreenLiveAndShopOpensTheShop() {
        HeadlessGame h = HeadlessGame.toMenu();
        MainMenuScreen menu = (MainMenuScreen) h.game.getScreen();
        GameScreen behind = menu.GScreen;
        float x = behind.runner.x;
        h.frames(10);
        // Ten menu frames leave the background run untouched: the runner has not moved, the stage
        // is still 0, and there is no coin counter yet.
        assertTrue(behind.runner.x == x && behind.bg.stage == 0 && behind.coinCounter == null);
        assertTrue(behind.zombie);

        h.tap(100, 230);
        // Play reuses the menu's own GameScreen instead of building one.
        assertSame(behind, h.game.getScreen());
        assertFalse(behind.zombie);
        h.frames(1);
        assertInstanceOf(TutorialScreen.class, h.game.getScreen());
        // The coin counter exists only after the run's first live frame.
        assertNotNull(behind.coinCounter);

        HeadlessGame other = HeadlessGame.toMenu();
        other.tap(100, 120);
        assertInstanceOf(ShopScreen.class, other.game.getScreen());
    }

    @Test
    void tutorialFreezesTheRunUntilATapResumesItWithMusic() {
        HeadlessGame h = HeadlessGame.toMenu();
        h.tap(100, 230);
        h.frames(1);
        TutorialScreen tutorial = (TutorialScreen) h.game.getScreen();
        GameScreen run = tutorial.parent;
        // Music stays off while the tutorial covers the run.
        assertFalse(HeadlessGame.musicPlaying);
        float distance = run.disCounter.amount;
        h.frames(30);
        // Distance is unchanged after 30 frames, so the run is frozen behind the tutorial.
        assertEquals(distance, run.disCounter.amount);

        h.tap(350, 200);
        assertSame(run, h.game.getScreen());
        assertTrue(HeadlessGame.musicPlaying);
        h.frames(30);
        assertTrue(run.disCounter.amount > distance);
    }

    @Test
    void pauseIconPausesAndResumesAndMinimisingPausesToo() {
        HeadlessGame h = HeadlessGame.toMenu();
        GameScreen run = h.toRun();

        // World (25, 370) is the pause icon at the top left of the run.
        h.tap(25, 370);
        assertInstanceOf(PauseScreen.class, h.game.getScreen());
        h.frames(1);
        assertTrue(run.pauseButton.pause);
        assertFalse(HeadlessGame.musicPlaying);
        float distance = run.disCounter.amount;
        // A tap away from the icon leaves the run paused.
        h.tap(350, 200);
        h.frames(20);
        assertInstanceOf(PauseScreen.class, h.game.getScreen());
        assertEquals(distance, run.disCounter.amount);

        h.tap(25, 370);
        assertSame(run, h.game.getScreen());
        assertFalse(run.pause);
        assertTrue(HeadlessGame.musicPlaying);
        h.frames(1);
        // The icon's drawn state follows the flag one frame later.
        assertFalse(run.pauseButton.pause);

        // Calling pause on the game, as happens when the window is minimised, opens PauseScreen
        // too.
        h.game.pause();
        assertInstanceOf(PauseScreen.class, h.game.getScreen());
        h.frames(1);
        assertTrue(run.pauseButton.pause);
    }
}
