/*
 * Draws three copies of a pipes image, 480 apart, and scrolls them at 0.5 of speed. x steps back
 * by 480 so the copies cycle without a gap.
 */
package com.ixmeVex.ToxicDash.Objects.Background;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.ToxicDash;

public class BG_Pipe extends Entity{
	
	TextureRegion graphic;
	boolean shifting;
	/**
	 * Starts at x 800; BG moves it to 700 when the transition into stage 3 begins.
	 */
	public BG_Pipe(ToxicDash game, float x, float y) {
		super(game);
		
		graphic = game.atlas.findRegion("pipes");
		
		this.x = 800;
		this.y = 0;
		layer = 50;
		
		shifting = true;
	}
	
	public void update(float delta, float speed, float factor){
		x-=(0.5f*speed*factor);
		
		if(shifting){
			// This is a single if, so one update moves x back by at most 480; -480 becomes 0.
			if(x<=-24*20){
				x+=24*20;
			}		
		}
	}
	
	public void render(float delta, float speed, float factor){
        
        draw(graphic,x-100,250+y,490,175,0,0,502,182,false,false);
        draw(graphic,380+x,250+y,490,175,0,0,502,182,false,false);
        draw(graphic,860+x,250+y,490,175,0,0,502,182,false,false);

	}
}
