/*
 * Draws a tile grid of ten rows and 20 columns, 60 apart across and 50 apart down, with even rows
 * shifted 30 to the right. One metal beam is drawn after the grid, and the layer scrolls at 0.3 of
 * speed.
 */
package com.ixmeVex.ToxicDash.Objects.Background;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.ToxicDash;

public class BG_Far3 extends Entity{
	
	TextureRegion graphic;
	TextureRegion beam;
	
	boolean shifting;
	
	public BG_Far3(ToxicDash game) {
		super(game);
		
		graphic = game.atlas.findRegion("tilebg2");
		beam = game.atlas.findRegion("metalbeam");
		
		x = -100;
		y = 0;
		layer = 100;
		
		shifting = true;
		
	}
	
	public void update(float delta, float speed, float factor){
		x-=(0.3f*speed*factor);
		
		if(shifting){
			// 240 is four columns of 60, so after a wrap the grid lines up with itself.
			while(x<=-40*10){
				x+=40*6;
			}		
		}
	}
	
	public void render(float delta, float speed, float factor){
		
		boolean offset;
		for(int i=0;i<10;i++){
			if(i%2==0){
				offset = true;
			}
			else{
				offset = false;
			}
			for(int n=0;n<20;n++){
				if(offset){
					// Each 140x145 source is drawn at 70x70, which is wider than the 60 spacing,
					// so neighbouring tiles overlap by 10.
					draw(graphic,30+(x+n*60),i*50+y,70,70,0,0,140,145,false,false);				}
				else{
					draw(graphic,n*60+x,i*50+y,70,70,0,0,140,145,false,false);			
				}
			}
		}
		
		draw(beam,1140+x,y,147,648,0,0,147,648,false,false);

		
	}
}
