/*
 * Draws a scrolling band of animated tiles, seven rows by 25 columns. The height of each column
 * and the kind of its top tile come from two parallel arrays. Each time the band moves two columns
 * to the left, x jumps back by that amount and both arrays rotate by two, so the height pattern
 * keeps flowing instead of repeating every cycle.
 */
package com.ixmeVex.ToxicDash.Objects.Background;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.ToxicDash;

public class BG_Close extends Entity{
	
	float AnimCounter;	
	/**
	 * Both arrays hold 36 entries and rotate together, so each column's height and top tile stay
	 * paired; render reads only the first 25.
	 */
	int[] botLimit ={4,4,4,3,4,
			 		4,5,5,5,4,
			 		4,3,4,3,4,
			 		4,5,5,6,5,
			 		5,4,4,3,4,
			 		3,4,4,4,4,
			 		4,4,4,3,3,
			 		3};	
	int[] tile = {0,0,0,0,0,
			 	  1,0,2,1,0,
			 	  0,0,0,0,1,
			 	  0,0,0,0,2,
			 	  1,0,0,0,1,
			 	  0,0,0,0,1,
			 	  0,0,0,0,1,
			 	  0};

		
	TextureRegion graphic;
	TextureRegion graphic2;
	TextureRegion graphic3;
	boolean shifting;
	
	public BG_Close(ToxicDash game) {
		super(game);
		
		graphic = game.atlas.findRegion("tile3");
		graphic2 = game.atlas.findRegion("tile4");
		graphic3 = game.atlas.findRegion("tile5");
		
		x = -100;
		y = 180;
		layer = 50;
		
		shifting = true;
	}
	
	public void update(float delta, float speed, float factor){

    	// The frame counter runs from 0 to just under 39, then wraps to 0.
    	AnimCounter+=(0.2*factor);
    	if(AnimCounter>=39){
    		AnimCounter = 0;    		
    	}	
		x -= (0.6f*speed*factor);
		
		if(shifting){
			// 12*29/3 is integer arithmetic giving 116, which is two 58-pixel columns, so the jump
			// matches the two ShiftBack calls; x at -216 becomes -100.
			while(x<=-12*18){
				x+=12*29/3;
				ShiftBack();
				ShiftBack();
			}      	
		}
	}
	
	/**
	 * Rotates both arrays left by one, moving the first entry to the end.
	 */
	void ShiftBack(){
		int z = botLimit[0];
		int i;
		
		for(i=0;i<botLimit.length-1;i++){
			botLimit[i] = botLimit[i+1];
		}
		
		botLimit[botLimit.length-1]=z;
		
		z = tile[0];
		
		for(i=0;i<tile.length-1;i++){
			tile[i] = tile[i+1];
		}
		
		tile[tile.length-1]=z;
	}
	
	public void render(float delta, float speed, float factor){
		
		int frameCounter;	
		frameCounter = (int)(AnimCounter);
		
		for(int n=0;n<7;n++){
			for(int i=0;i<25;i++){
				// Row n is drawn when 5-n is at most the column height, so a height of 4 fills
				// rows 1 to 6. Rows below the top always use graphic; only the top row picks
				// graphic2 or graphic3 from tile.
				if(5-n<=botLimit[i]){
					if(tile[i] == 0|(5-n<botLimit[i])){
						// Even columns sit 36 lower, which gives the band a staggered edge.
						if(i%2==0){
							draw(graphic, x+i*58, 36+(y+n*70), frameCounter % 6 * 80, frameCounter / 6 * 70, 80, 70);
						}
						else{
							draw(graphic, x+i*58, y+n*70, frameCounter % 6 * 80, frameCounter / 6 * 70, 80, 70);
						}
					}
					else{
						if(tile[i] == 1){
							if(i%2==0){
								draw(graphic2, x+i*58, 36+(y+n*70), frameCounter % 6 * 80, frameCounter / 6 * 70, 80, 70);
							}
							else{
								draw(graphic2, x+i*58, y+n*70, frameCounter % 6 * 80, frameCounter / 6 * 70, 80, 70);
							}
						}else{
							if(tile[i] == 2){
								if(i%2==0){
									// graphic3 frames are 216 tall, laid out 12 per row. Its y is
									// shifted by 70-216 so that the tall sprite ends where a
									// 70-tall cell would.
									draw(graphic3, x+i*58, 70+(y+n*70+36-216), frameCounter % 12 * 80, frameCounter / 12 * 216, 80, 216);
								}
								else{
									draw(graphic3, x+i*58, 70+(y+n*70-216), frameCounter % 12 * 80, frameCounter / 12 * 216, 80, 216);							
								}
							}
						}
					}
				}
			}
		}
	}
}
