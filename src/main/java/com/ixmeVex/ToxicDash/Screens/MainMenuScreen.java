/*
 * Keeps one GameScreen, either handed over by the caller or created fresh, and renders it every
 * frame inside the menu's open batch before drawing the logo and the two buttons over it. The
 * constructor installs a GestureDetector as the only input processor, so input switches to the
 * menu as soon as one is built; show does not install it again. A tap is mapped from window pixels
 * into the 700 by 400 world and tested against the buttons. Play hands the same GameScreen to the
 * game, and Shop passes it to a new ShopScreen.
 */
package com.ixmeVex.ToxicDash.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.ixmeVex.ToxicDash.Objects.GUI.Button;
import com.ixmeVex.ToxicDash.Objects.GUI.Logo;
import com.ixmeVex.ToxicDash.ToxicDash;

/**
 * Menu drawn over a zombie GameScreen. Play turns that screen into the live run; Shop opens the
 * shop over it.
 */
public class MainMenuScreen implements Screen, GestureDetector.GestureListener {
	final ToxicDash game;
	OrthographicCamera camera;
	GameScreen GScreen;
	Logo logo;
	Button play, shop;

	public MainMenuScreen(final ToxicDash game, GameScreen GScreen) {
		this.game = game;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 700, 400);

		// Without a screen to reuse, a new one starts in zombie mode behind the menu.
		if (GScreen == null)
			GScreen = new GameScreen(game);
		this.GScreen = GScreen;

		logo = new Logo(game);
		play = new Button(game, 40, 200, "Play", 0.75f);
		shop = new Button(game, 40, 90, "Shop", 0.75f);

		GestureDetector GD = new GestureDetector(this);
		// This replaces whatever processor the previous screen installed, so only this menu's
		// gestures are heard from now on.
		Gdx.input.setInputProcessor(GD);
	}

	@Override
	public void show() {

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		// The shape renderer gets the same camera, so anything drawn with it lines up with the
		// batch in world units.
		game.shape.setProjectionMatrix(camera.combined);

		game.batch.begin();
		// The background run is drawn first so the logo and buttons sit on top of it. It is drawn
		// while this batch is already open.
		GScreen.render(delta);
		logo.update(delta, 0, 1);
		logo.render(delta, 0, 1);
		play.update(delta, 0, 1);
		play.render(delta, 0, 1);
		shop.update(delta, 0, 1);
		shop.render(delta, 0, 1);
		game.batch.end();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		// convert screen coordinates to the 700x400 world, y pointing up
		float mpX = (x / Gdx.graphics.getWidth()) * 700.0f;
		// Example with a 1400 by 800 window: a tap at pixel (200, 340) gives mpX = 200/1400*700 =
		// 100 and mpY = 400 - 340/800*400 = 230, which is on the Play button placed at (40, 200).
		float mpY = 400.0f - (y / Gdx.graphics.getHeight()) * 400.0f;

		// Play is tested first, so where the two button areas overlap, Play wins.
		if (play.isTouched(mpX, mpY)) {
			// The first live frame of the GameScreen starts the run and takes the input.
			GScreen.zombie = false;
			game.setScreen(GScreen);
		} else if (shop.isTouched(mpX, mpY)) {
			// The shop receives the menu's existing GameScreen rather than a new one.
			game.setScreen(new ShopScreen(game, GScreen));
		}
		// The detector is the only processor, so returning false here changes nothing.
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}

}
