/*
 * Scrolls a far backdrop made of three copies of one 543-wide image, with a metal beam drawn after
 * them, at 0.3 of speed.
 */
package com.ixmeVex.ToxicDash.Objects.Background;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.ToxicDash;

public class BG_Far2 extends Entity{
	
	TextureRegion graphic;
	TextureRegion graphic2;
	
	boolean shifting;
	
	public BG_Far2(ToxicDash game) {
		super(game);
		
		graphic = game.atlas.findRegion("far2");
		graphic2 = game.atlas.findRegion("metalbeam");
		
		x = 0;
		y = 0;
		layer = 100;
		
		shifting = true;
		
	}
	
	public void update(float delta, float speed, float factor){
		x-=(0.3f*speed*factor);
		
		if(shifting){
			// Stepping back by one copy's width, 543, puts an identical copy where the previous
			// one was, so the image has no seam.
			while(x<=-543){
				x+=543;
			}		
		}
	}
	
	public void render(float delta, float speed, float factor){
		
		// The 543x480 source is drawn squeezed to 543x400.
		draw(graphic,x,y,543,400,0,0,543,480,false,false);
		draw(graphic,x+543,y,543,400,0,0,543,480,false,false);
		draw(graphic,1086+x,y,543,400,0,0,543,480,false,false);
		
		draw(graphic2,x+1629-40,y,147,648,0,0,147,648,false,false);

		
	}
}
