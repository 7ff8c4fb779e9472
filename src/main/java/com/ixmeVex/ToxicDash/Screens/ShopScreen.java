/*
 * Shop overlay drawn over a game screen in a fixed 700x400 world. The constructor builds the
 * camera, back button, three shop items and coin counter, and routes touch input to this screen
 * through a gesture detector. Each frame refreshes the coin count from the save and updates the
 * items. It then draws the tinted game screen, the shop panel, the button, the counter and the
 * items in one batch pass. Only tap does work: it maps the touch into world space, goes to the
 * main menu on Back, and calls onBuy on each touched item.
 */
package com.ixmeVex.ToxicDash.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.ixmeVex.ToxicDash.Objects.GUI.Button;
import com.ixmeVex.ToxicDash.Objects.GUI.CoinCounter;
import com.ixmeVex.ToxicDash.Objects.GUI.MagnetItem;
import com.ixmeVex.ToxicDash.Objects.GUI.RocketItem;
import com.ixmeVex.ToxicDash.Objects.GUI.ShieldItem;
import com.ixmeVex.ToxicDash.SaveGame;
import com.ixmeVex.ToxicDash.ToxicDash;

public class ShopScreen implements Screen , GestureDetector.GestureListener {
	final ToxicDash game;
	OrthographicCamera camera;
	TextureRegion shopBG;
	Button back;

	RocketItem rocket;
	ShieldItem shield;
	MagnetItem magnet;

	CoinCounter coinCounter;
	GameScreen GScreen;
	
	public ShopScreen(final ToxicDash game, GameScreen GScreen) {
		this.game = game;
		camera = new OrthographicCamera();
		// World is 700 wide and 400 high with y pointing up, which matches the mapping done in
		// tap.
		camera.setToOrtho(false, 700, 400);
		shopBG = game.atlas.findRegion("shopBG");

		back = new Button(game , 25 , 30 , "Back" , 0.75f , "menuB");

		rocket = new RocketItem(game);
		shield = new ShieldItem(game);
		magnet = new MagnetItem(game);

		GestureDetector GD = new GestureDetector(this);
		// Replaces the active input processor, so taps reach this screen from construction on,
		// even before it is set as the current screen.
		Gdx.input.setInputProcessor(GD);

		this.GScreen = GScreen ;

		coinCounter = new CoinCounter(game, 100 , 390);
		// render overwrites this from SaveGame.getCoins every frame, so the value read here,
		// before loadSave, only lasts until the first frame.
		coinCounter.set(SaveGame.getCoins());
		SaveGame.loadSave();
	}

	@Override
	public void show() {

	}

	@Override
	public void render(float delta) {

		// Read each frame so coins spent through onBuy in tap show on the next frame.
		coinCounter.set(SaveGame.getCoins());

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.shape.setProjectionMatrix(camera.combined);

		rocket.update(delta, 0, 0);
		magnet.update(delta, 0, 0);
		shield.update(delta, 0, 0);

		game.batch.begin();
		// draw the game screen dimmed behind the shop
		game.batch.setColor(0.8f, 0.8f, 0.8f, 1);
		GScreen.render(delta);
		// Back to white so the panel, button, counter and items draw at full brightness and the
		// grey tint does not carry into the next frame.
		game.batch.setColor(1, 1, 1, 1);
		// The 256x241 region scaled by 1.5 covers 384x361.5 units, from (310,20) to (694,381.5),
		// which fits inside the 700x400 view.
		game.batch.draw(shopBG, 310, 20, 0, 0, 256, 241, 1.5f, 1.5f, 0);
		back.update(delta , 0 , 1);
		back.render(delta , 0 , 1);
		coinCounter.render(delta, 0, 0);

		rocket.render(delta, 0, 0);
		magnet.render(delta, 0, 0);
		shield.render(delta, 0, 0);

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
	public boolean tap(float x, float y, int count, int button ) {

		// convert screen coordinates to the 700x400 world, y pointing up
		float mpX = (x/Gdx.graphics.getWidth())*700.0f;
		// Screen y grows downward, so it is flipped; on a 1400x800 display a tap at (700,200)
		// gives mpX 350 and mpY 400-100=300.
		float mpY = 400.0f -( y/Gdx.graphics.getHeight())*400.0f;

		if(back.isTouched(mpX , mpY)){
			// The same game screen is handed on so the menu keeps hold of it.
			game.setScreen(new MainMenuScreen(game, GScreen));
			dispose();
		}

		// Separate ifs rather than else branches, so every item under the point gets onBuy, even
		// after Back was hit.
		if(rocket.isTouched(mpX, mpY))
			rocket.onBuy();

		if(magnet.isTouched(mpX, mpY))
			magnet.onBuy();

		if(shield.isTouched(mpX, mpY))
			shield.onBuy();

		// Always reports the tap as unhandled to the gesture detector.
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
