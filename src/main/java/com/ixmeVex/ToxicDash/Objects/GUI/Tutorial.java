/*
 * Shows a tutorial panel with looping swipe and tap animations cut from sprite sheets of 100-pixel
 * cells, five per row; update advances a shared counter that render turns into frame indices.
 */
package com.ixmeVex.ToxicDash.Objects.GUI;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.ToxicDash;

public class Tutorial extends Entity {
	float animCounter;
	TextureRegion tutorial;
	TextureRegion tap, swipe;

	public Tutorial(ToxicDash game, float x, float y) {
		super(game);
		this.x = x;
		this.y = y;
		animCounter = 0f;
		this.tutorial = game.atlas.findRegion("tutorial");
		this.tap = game.atlas.findRegion("tap");
		this.swipe = game.atlas.findRegion("swipe");
	}

	@Override
	public void update(float deltaTime, float speed, float factor) {
		// The animation rate scales with factor. The counter wraps at 22, so frame indices stay in 0..21.
		animCounter += (0.2 * factor);
		if (animCounter >= 22) animCounter = 0;
	}

	@Override
	public void render(float deltaTime, float speed, float factor) {
		int frameCounter = (int) animCounter;
		draw(tutorial, x, y);
		// Frame 7, for example, reads column 2, row 1, which is the cell at 200, 100.
		draw(swipe, x - 10f, 210f + y, 100, 100, (frameCounter % 5) * 100, (frameCounter / 5) * 100, 100, 100, false, false);
		// The tap animation squeezes the same 22-step cycle into six frames: a counter of 11 gives
		// frame 3.
		frameCounter = (int) (animCounter / 22 * 6);
		draw(tap, 140f + x, 130f + y, 100, 100, (frameCounter % 5) * 100, (frameCounter / 5) * 100, 100, 100, false, false);
	}

}
