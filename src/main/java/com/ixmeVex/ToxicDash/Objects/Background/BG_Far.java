/*
 * Fills the far backdrop with a tile grid of 13 rows and 21 columns, 47 apart, with even and odd
 * columns offset vertically by 30. One metal beam is drawn on top, and the whole layer scrolls at
 * 0.3 of speed.
 */
package com.ixmeVex.ToxicDash.Objects.Background;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.ToxicDash;

public class BG_Far extends Entity{
	
	TextureRegion graphic;
	TextureRegion graphic2;
	
	boolean shifting;
	
	public BG_Far(ToxicDash game) {
		super(game);
		
		graphic = game.atlas.findRegion("tile");
		graphic2 = game.atlas.findRegion("metalbeam");
		
		x = 0;
		y = 0;
		layer = 100;
		
		shifting = true;
		
	}
	
	public void update(float delta, float speed, float factor){
		x-=(0.3f*speed*factor);
		
		if(shifting){
			// Wrapping by 94 (two columns) keeps even and odd columns on their own offsets, so the
			// grid lines up across the jump.
			while(x<=-47*2){
				x+=47*2;
			}		
		}
	}
	
	public void render(float delta, float speed, float factor){
		
		for(int n=0;n<=12;n++){
			for(int i=0;i<=20;i++){
				if(i%2==0){
					draw(graphic,x+i*47-47,y+n*60-30);
				}
				else{
					draw(graphic,x+i*47-47,y+30+n*60-30);
				}
			}
		}
		
		draw(graphic2,880+x,y,147,648,0,0,147,648,false,false);

		
	}
}
