/*
 * Scrolls a bars image that is drawn twice side by side, 840 apart. When x has moved a full copy's
 * width it resets to 0, so the pair keeps repeating.
 */
package com.ixmeVex.ToxicDash.Objects.Background;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.ToxicDash;

public class BG_Close2 extends Entity{
	
	TextureRegion graphic;
	
	boolean shifting;
	
	public BG_Close2(ToxicDash game) {
		super(game);
		
		graphic = game.atlas.findRegion("bars");
		
		x = 1000;
		y = 0;
		layer = 100;
		
		shifting = true;
		
	}
	
	public void update(float delta, float speed, float factor){
		x-=(0.6f*speed*factor);
		
		if(shifting){
			// -42*20 is -840, one copy's width; resetting to 0 drops any overshoot past it.
			if(x<=-42*20){
				x=0;
			}		
		}
	}
	
	public void render(float delta, float speed, float factor){
		
		draw(graphic,x,y,841,440,0,0,841,522,false,false);
		draw(graphic,840+x,y,841,440,0,0,841,522,false,false);


	}
}
