/*
 * Builds a real ToxicDash on the headless backend and drives it frame by frame for the screen
 * tests. boot installs the global Gdx services once per JVM. toMenu creates a game, advances it to
 * the main menu, and then swaps in a music track and a font that both record what happens. tap,
 * frames and framesUntil let a test act as the player. musicPlaying and texts are static, so every
 * instance shares them, and tests clear texts right before the frame they inspect.
 */
package com.ixmeVex.ToxicDash;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.ixmeVex.ToxicDash.Screens.GameScreen;
import com.ixmeVex.ToxicDash.Screens.LoadingScreen;
import com.ixmeVex.ToxicDash.Screens.MainMenuScreen;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

/**
 * Test helper: runs the real game on libGDX's headless backend, in a 700x400 window at 60 frames
 * a second, with a GL20 that draws nothing and a music track that only records play and stop.
 */
public final class HeadlessGame {
    /**
     * This matches getDeltaTime below, so each game.render advances exactly one sixtieth of a
     * second.
     */
    public static final float FRAME = 1 / 60f;
    public static boolean musicPlaying;
    public static final List<String> texts = new ArrayList<>();

    public final ToxicDash game;
    /**
     * These count calls on the AdsController below; tests compare them with the expected banner
     * shows and hides.
     */
    public int adsShown, adsHidden;
    /** The screen classes that framesUntil has seen, each once in a row. */
    public final List<Class<?>> screens = new ArrayList<>();

    private HeadlessGame() {
        game = new ToxicDash(new AdsController() {
            public void showBannerAd() { adsShown++; }
            public void hideBannerAd() { adsHidden++; }
        });
    }

    /** Starts a game and renders frames through loading and the logo until the main menu. */
    public static HeadlessGame toMenu() {
        boot();
        HeadlessGame h = new HeadlessGame();
        h.game.create();
        // The first screen is recorded here because framesUntil records a screen only after
        // rendering it.
        h.screens.add(h.game.getScreen().getClass());
        // The 1000-frame limit does not count frames spent on LoadingScreen.
        h.framesUntil(MainMenuScreen.class, 1000);
        // This is installed only after loading, so SoundPlayer was filled from the real assets and
        // just the music handle is replaced for the rest of the test.
        SoundPlayer.music = (Music) Proxy.newProxyInstance(Music.class.getClassLoader(), new Class[]{Music.class}, (p, m, a) -> {
            if (m.getName().equals("play")) musicPlaying = true;
            if (m.getName().equals("stop") || m.getName().equals("pause")) musicPlaying = false;
            // Boolean calls such as isPlaying report the recorded state, float getters give 0, and
            // void calls get null.
            return m.getReturnType() == boolean.class ? musicPlaying : m.getReturnType() == float.class ? 0f : null;
        });
        // The font is replaced after the menu exists, so only text drawn from here on with this
        // draw overload is captured.
        h.game.font = new BitmapFont() {
            public GlyphLayout draw(Batch batch, CharSequence str, float x, float y) {
                texts.add(str.toString());
                return super.draw(batch, str, x, y);
            }
        };
        return h;
    }

    /** Starts the headless backend once, with the GL and window size above. */
    private static void boot() {
        // Gdx.app stays set after the first call, so every later game in the same JVM shares this
        // backend, GL and graphics.
        if (Gdx.app == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            // A negative rate stops the backend from rendering on its own, so frames run only when
            // a test calls game.render.
            config.updatesPerSecond = -1;
            new HeadlessApplication(new ApplicationAdapter() {}, config);
            Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class}, (p, m, a) -> {
                String n = m.getName();
                // Compile and link status queries report success, so shader programs built by
                // SpriteBatch and ShapeRenderer count as compiled.
                if (n.endsWith("iv") && ((int) a[1] == GL20.GL_COMPILE_STATUS || (int) a[1] == GL20.GL_LINK_STATUS))
                    ((IntBuffer) a[2]).put(0, 1);
                // glCreate and glGen calls return handle 1 so that objects look allocated; every
                // other int-returning call gives 0.
                if (m.getReturnType() == int.class) return n.startsWith("glCreate") || n.startsWith("glGen") ? 1 : 0;
                if (m.getReturnType() == boolean.class) return false;
                return m.getReturnType() == String.class ? "" : null;
            });
            // With a 700 by 400 size, window pixels and world units differ only by the flipped y
            // axis.
            Gdx.graphics = new MockGraphics() {
                public int getWidth() { return 700; }
                public int getHeight() { return 400; }
                public float getDeltaTime() { return FRAME; }
            };
        }
    }

    public static void deleteSave() {
        boot();
        // Removes the save the game writes. boot runs first because Gdx.files exists only once the
        // backend has started.
        Gdx.files.local("save.txt").delete();
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) game.render();
    }

    /**
     * Renders frames until the screen is of the given class, at most max frames; frames on
     * LoadingScreen wait a millisecond for the asset threads and are not counted.
     */
    public <T extends Screen> T framesUntil(Class<T> type, int max) {
        // This wall-clock limit of 20 seconds ends the loop even if loading never finishes, since
        // loading frames do not count toward max.
        long end = System.nanoTime() + 20_000_000_000L;
        for (int i = 0; i < max && !type.isInstance(game.getScreen()) && System.nanoTime() < end; i++) {
            if (game.getScreen() instanceof LoadingScreen) {
                LockSupport.parkNanos(1_000_000);
                i--;
            }
            game.render();
            // A class is added only when it differs from the last one recorded, so a screen that
            // lasts many frames appears once, and a return to an earlier screen is listed again.
            if (screens.isEmpty() || screens.get(screens.size() - 1) != game.getScreen().getClass())
                screens.add(game.getScreen().getClass());
        }
        if (!type.isInstance(game.getScreen()))
            throw new AssertionError("no " + type.getSimpleName() + " after " + max + " frames, still " + game.getScreen());
        return type.cast(game.getScreen());
    }

    /** From the menu: Play, the run's first live frame, and the tap that closes the tutorial. */
    public GameScreen toRun() {
        // The cast below holds only if the last tap brought the run back. The point (350, 200) is
        // not special, because the tutorial closes on any tap.
        tap(100, 230);
        frames(1);
        tap(350, 200);
        return (GameScreen) game.getScreen();
    }

    /** Taps a point of the 700x400 world, y up, on the current screen's gesture listener. */
    public void tap(float x, float y) {
        ((com.badlogic.gdx.input.GestureDetector.GestureListener) game.getScreen()).tap(x, 400 - y, 1, 0);
    }
}
