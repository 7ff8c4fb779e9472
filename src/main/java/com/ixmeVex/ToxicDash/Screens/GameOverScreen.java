/*
 * Overlays the results of a finished run on the game screen that produced it. The constructor
 * shows a banner ad and saves a new distance highscore. render draws the dimmed parent scene, the
 * stats window and two buttons. tap either returns to the menu or starts a fresh GameScreen,
 * hiding the ad first in both cases.
 */
package com.ixmeVex.ToxicDash.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.Objects.GUI.Button;
import com.ixmeVex.ToxicDash.SaveGame;
import com.ixmeVex.ToxicDash.SoundPlayer;
import com.ixmeVex.ToxicDash.ToxicDash;

import java.util.ArrayList;

public class GameOverScreen extends SubScreen {

	int coins, distance;
	ArrayList<Entity> objects;
	TextureRegion window;
	Button back, restart;

	public GameOverScreen(ToxicDash game, GameScreen parent, int coins, int distance) {
		super(game, parent);
		back = new Button(game, 520, 30, "Menu ", 0.75f, "menuB");
		restart = new Button(game, 520, 200, "Menu ", 0.75f, "restartB");
		window = game.atlas.findRegion("gameover");
		this.coins = coins;
		this.distance = distance;
		game.adsController.showBannerAd();
		// Only a strictly greater distance replaces the highscore, so tying it writes nothing.
		if(distance > SaveGame.highscore) {
			SaveGame.setHighscore(distance);
			SaveGame.writeToSave();
		}
	}

	@Override
	public void show() {

	}

	@Override
	public void render(float deltaTime) {
		game.batch.begin();
		// Setting a grey tint before parent.draw darkens the game scene behind the window; the
		// tint is reset to white before the window and text are drawn.
		game.batch.setColor(0.6f,0.6f,0.6f,1f);
		game.batch.end();
		parent.draw(deltaTime);
		game.batch.begin();
		game.batch.setColor(1f,1f,1f,1f);
		game.batch.draw(window, 100, 3, 0, 0, 256, 241, 1.5f, 1.5f, 0f);
		game.font.draw(game.batch, "Collected Coins: " + String.valueOf(coins), 150, 250);
		// GameScreen.GameOver has already added this run's coins to the total stored in SaveGame.
		game.font.draw(game.batch, "Total Coins: " + String.valueOf(SaveGame.getCoins()), 150, 200);
		game.font.draw(game.batch, "Distance: " + String.valueOf(distance), 150, 150);
		game.font.draw(game.batch, "Dis. Highscore: " + String.valueOf(SaveGame.highscore), 150, 100);
		back.update(deltaTime, 0, 1);
		back.render(deltaTime, 0, 1);
		restart.update(deltaTime, 0, 1);
		restart.render(deltaTime, 0, 1);
		game.batch.end();
		// This runs on every frame while this screen renders, so the music stays stopped.
		SoundPlayer.music.stop();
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
		// Maps screen pixels into a 700 by 400 space with y pointing up: on a 1400 by 800 screen,
		// a tap at 700, 200 becomes 350, 300.
		x = (x / Gdx.graphics.getWidth()) * 700;
		y = 400 - (y / Gdx.graphics.getHeight() * 400);
		if (back.isTouched(x, y)) {
			game.adsController.hideBannerAd();
			back();
			parent.EndScreen();
			dispose();
		}
		if (restart.isTouched(x, y)) {
			game.adsController.hideBannerAd();
			parent.EndScreen();
			// The replacement GameScreen has zombie set to false before it becomes the active
			// screen.
			GameScreen GS = new GameScreen(game);
			GS.zombie = false;
			game.setScreen(GS);
			dispose();
		}
		// Returning false reports the tap as not handled, as every gesture handler here does.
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
