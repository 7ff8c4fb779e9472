/*
 * Overlay on a GameScreen while its run is paused. Each frame it clears the screen and asks the
 * parent to draw itself without advancing. Only a tap on the parent's pause button clears the
 * parent's pause flag, restarts the music and calls back(), which returns the game to the run.
 * Taps anywhere else are ignored, so the run stays frozen.
 */
package com.ixmeVex.ToxicDash.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.ixmeVex.ToxicDash.SoundPlayer;
import com.ixmeVex.ToxicDash.ToxicDash;

/**
 * Holds the run frozen until the pause icon is tapped again.
 */
public class PauseScreen extends SubScreen {

	public PauseScreen(ToxicDash game, GameScreen parent) {
		super(game, parent);
		// Minimising the window opens this screen without a tap, so the icon is set paused here too.
		parent.pause = true;
	}

	@Override
	public void show() {

	}

	@Override
	public void render(float deltaTime) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The frozen run is drawn with the pause icon in its paused state.
		parent.draw(deltaTime);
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
		// Touch coordinates become the 700x400 world with y flipped, as in GameScreen.
		x = (x / Gdx.graphics.getWidth()) * 700;
		// With a 700 by 400 window this leaves x unchanged and only flips y. A touch at pixel (25,
		// 30) becomes world (25, 370), where the pause icon sits.
		y = 400 - (y / Gdx.graphics.getHeight() * 400);
		if (parent.pauseButton.isTouched(x, y)) {
			// Cleared before back(), so the run is already unpaused when it becomes the screen
			// again.
			parent.pause = false;
			// GameScreen.hide stopped the music when this screen opened.
			SoundPlayer.music.play();
			back();
		}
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
