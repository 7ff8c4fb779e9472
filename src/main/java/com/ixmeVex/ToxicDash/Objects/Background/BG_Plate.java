/*
 * Draws an animated metal plate as two 125x125 copies side by side and scrolls it at 0.95 of
 * speed, faster than the other layers here. Once x passes -260 the plate is sent back to x 700.
 */
package com.ixmeVex.ToxicDash.Objects.Background;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.ToxicDash;

public class BG_Plate extends Entity{
	
	TextureRegion graphic;
	boolean shifting;
	float AnimCounter;

	public BG_Plate(ToxicDash game, float x, float y) {
		super(game);
		
		graphic = game.atlas.findRegion("metalplate");
		AnimCounter = 0;
		
		this.x = x;
		this.y = y;
		
		layer = 50;
		
		shifting = true;
	}
	
	public void update(float delta, float speed, float factor){
		x-=(0.95f*speed*factor);
		
		if(shifting){
			if(x<=-52*5){
				x=700;
			}		
		}
		// The counter wraps at 10, giving frames 0 to 9 laid out 5 per row in 100x100 cells; frame
		// 7 reads column 2, row 1.
		AnimCounter+=(0.2*factor);
		if(AnimCounter>=10){
			AnimCounter = 0;    		
		}		
	}
	
	public void render(float delta, float speed, float factor){
		
	
		int frameCounter;	
		frameCounter = (int)(AnimCounter);
		
		
        draw(graphic,x,y,125,125,frameCounter%5*100,frameCounter/5*100,100,100,false,false);
        draw(graphic,x+125,y,125,125,frameCounter%5*100,frameCounter/5*100,100,100,false,false);

	}
}
