/*
 * Base for screens opened from a GameScreen: constructing one routes gestures to it, and back
 * returns both the shown screen and gesture input to that parent.
 */
package com.ixmeVex.ToxicDash.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.input.GestureDetector;
import com.ixmeVex.ToxicDash.ToxicDash;

public abstract class SubScreen implements Screen, GestureDetector.GestureListener {
	
	public final ToxicDash game;
	GameScreen parent;
	
	public SubScreen(final ToxicDash game, GameScreen parent){
		this.game = game;
		this.parent = parent;
		GestureDetector GD = new GestureDetector(this);
		Gdx.input.setInputProcessor(GD);
	}
	
	public void back(){
		game.setScreen(parent);
		// A new detector for the parent replaces this screen's, so taps stop reaching the
		// subscreen.
		GestureDetector GD = new GestureDetector(parent);
		Gdx.input.setInputProcessor(GD);
	}

	@Override
	public void pinchStop() {
	}
}
