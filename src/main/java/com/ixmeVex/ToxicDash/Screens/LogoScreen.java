/*
 * Plays the logo animation once, then replaces itself with a main menu that builds its own
 * GameScreen. Each frame advances the logo, checks whether it has finished, and then draws it with
 * a camera fixed to the 700 by 400 world.
 */
package com.ixmeVex.ToxicDash.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.ixmeVex.ToxicDash.Objects.GUI.Logo;
import com.ixmeVex.ToxicDash.ToxicDash;

/**
 * Shows the logo until its animation counter reaches 100, then opens the main menu.
 */
public class LogoScreen implements Screen {
	final ToxicDash game;
	OrthographicCamera camera;
	Logo logo;

	public LogoScreen(final ToxicDash game) {
		this.game = game;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 700, 400);
		logo = new Logo(game);
	}

	@Override
	public void show() {

	}

	@Override
	public void render(float delta) {
		logo.update(delta, 0, 1);
		// The update above runs before this check, so the frame that reaches 100 still draws the
		// logo once more below, after setScreen has already switched screens.
		if (logo.animCounter >= 100) {
			// Passing null makes MainMenuScreen create a fresh GameScreen for the menu background.
			game.setScreen(new MainMenuScreen(game, null));
		}

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		logo.render(delta, 0, 1);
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
}
