/*
 * Overlay shown over a run on that run's first live frame. Each frame it has the parent draw
 * without advancing. It then opens its own batch pass for the tutorial panel, because the parent
 * draw is called with the batch closed. Any tap restarts the music and hands control back to the
 * run.
 */
package com.ixmeVex.ToxicDash.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.ixmeVex.ToxicDash.Objects.GUI.Tutorial;
import com.ixmeVex.ToxicDash.SoundPlayer;
import com.ixmeVex.ToxicDash.ToxicDash;

/**
 * Shows the tutorial over the frozen run until a tap returns to it.
 */
public class TutorialScreen extends SubScreen {
	Tutorial tutorial;

	public TutorialScreen(ToxicDash game, GameScreen parent) {
		super(game, parent);
		// The panel is placed at world (150, 50) in the 700 by 400 view.
		tutorial = new Tutorial(game, 150, 50);
	}

	@Override
	public void show() {

	}

	@Override
	public void render(float deltaTime) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The run stays frozen behind the tutorial.
		parent.draw(deltaTime);
		game.batch.begin();
		// Only the tutorial is updated here, so its own animation advances while the run behind it
		// stays still.
		tutorial.update(deltaTime, 0, 1);
		tutorial.render(deltaTime, 0, 1);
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
		// GameScreen.hide stopped the music that the run started, so it plays again here.
		SoundPlayer.music.play();
		// The tap position is never checked, so a tap anywhere closes the tutorial.
		back();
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
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

}
