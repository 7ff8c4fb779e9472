/*
 * Scrolls two clusters of animated tiles, each made of one tileB and six tileA, placed 480 apart.
 * x wraps by the same 480, so the second cluster takes the first one's place. Both sprites share
 * one animation counter but cycle through different numbers of frames within it.
 */
package com.ixmeVex.ToxicDash.Objects.Background;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.ToxicDash;

public class BG_Close3 extends Entity{
	
	int[] draft = {1,1,1,1};
	TextureRegion tileA;
	TextureRegion tileB;
	boolean shifting;
	float animCounter;	
	
	public BG_Close3(ToxicDash game) {
		super(game);
		
		tileA = game.atlas.findRegion("tilebg1");
		tileB = game.atlas.findRegion("tilebg3");
		
		x = -100;
		y = 0;
		layer = 100;
		
		shifting = true;
		
		animCounter = 0;
	}
	
	public void update(float delta, float speed, float factor){
		x-=(0.3f*speed*factor);
		
		if(shifting){
			// While x is at or below -400 it moves right by 480, which is the cluster spacing
			// (60*12 minus 60*4).
			while(x<=-40*10){
				x+=60*8;
			}		
		}
		
		// The counter runs from 0 to under 28, and tileB uses it directly as frames 0 to 27.
		animCounter+=(0.2*factor);
		if(animCounter>=28){
			animCounter = 0;    		
		}
	}
	
	public void render(float delta, float speed, float factor){		
		int framecounter;
		framecounter = (int)(animCounter);
		
		// Sheets hold 7 frames per row in 140x145 cells, drawn at 70x70; frame 14, for example,
		// reads column 0, row 2.
		draw(tileB,60*4+x,10*15+y,70,70,framecounter%7*140,framecounter/7*145,140,145,false,false);
		
		// Example: animCounter 14 gives 14/28*15 = 7.5, so tileA shows frame 7 while tileB shows
		// frame 14.
		framecounter = (int)(animCounter/28*15); //self correcting, works for 0-14		

		draw(tileA,10*3+(x+60*3),20*10+y,70,70,framecounter%7*140,framecounter/7*145,140,145,false,false);
		draw(tileA,10*3+(x+60*4),20*10+y,70,70,framecounter%7*140,framecounter/7*145,140,145,false,false);
		draw(tileA,60*3+x,10*15+y,70,70,framecounter%7*140,framecounter/7*145,140,145,false,false);
		draw(tileA,60*5+x,10*15+y,70,70,framecounter%7*140,framecounter/7*145,140,145,false,false);
		draw(tileA,10*3+(x+60*4),10*10+y,70,70,framecounter%7*140,framecounter/7*145,140,145,false,false);
		draw(tileA,10*3+(x+60*3),10*10+y,70,70,framecounter%7*140,framecounter/7*145,140,145,false,false);		

		// Restores the full-rate frame for the second cluster's tileB.
		framecounter = (int)(animCounter);
		draw(tileB,60*12+x,10*15+y,70,70,framecounter%7*140,framecounter/7*145,140,145,false,false);
		
		framecounter = (int)(animCounter/28*15); //self correcting, works for 0-14

		draw(tileA,10*3+(x+60*11),20*10+y,70,70,framecounter%7*140,framecounter/7*145,140,145,false,false);
		draw(tileA,10*3+(x+60*12),20*10+y,70,70,framecounter%7*140,framecounter/7*145,140,145,false,false);
		draw(tileA,60*11+x,10*15+y,70,70,framecounter%7*140,framecounter/7*145,140,145,false,false);
		draw(tileA,60*13+x,10*15+y,70,70,framecounter%7*140,framecounter/7*145,140,145,false,false);
		draw(tileA,10*3+(x+60*12),10*10+y,70,70,framecounter%7*140,framecounter/7*145,140,145,false,false);
		draw(tileA,10*3+(x+60*11),10*10+y,70,70,framecounter%7*140,framecounter/7*145,140,145,false,false);
	}
}
