/*
 * Combines eleven scrolling background layers into one entity and cycles through three scenery
 * stages, with a transition between each pair. The stage field picks which layers update and
 * render. setStage turns each layer's shifting (wrap-around) flag on or off, places incoming
 * layers to the right and loads transTimer. During a transition the outgoing layers stop wrapping
 * and scroll away while the incoming ones scroll in, and when transTimer runs out update moves to
 * the next plain stage. A plain stage stays until outside code calls setStage with a transition
 * value.
 */
package com.ixmeVex.ToxicDash.Objects.Background;

import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.ToxicDash;

public class BG extends Entity{
	
	
	/**
	 * Stage codes in cycle order: each plain stage is followed by the transition into the next
	 * one, and TRANS_31 leads back to STAGE_1.
	 */
	public static final int STAGE_1  = 0;
	public static final int TRANS_12 = 1;
	public static final int STAGE_2  = 2;
	public static final int TRANS_23 = 3;
	public static final int STAGE_3  = 4;
	public static final int TRANS_31 = 5;
	
	/**
	 * Stage 1 uses far, tubeA, tubeB and close; stage 2 uses far2 and close2; stage 3 uses far3,
	 * close3, plateA, plateB and pipe.
	 */
	BG_Close close;
	BG_Tube tubeA;
	BG_Tube tubeB;
	BG_Far far;
	BG_Close2 close2;
	BG_Close3 close3;
	BG_Far2 far2;
	BG_Far3 far3;
	BG_Plate plateA;
	BG_Plate plateB;
	BG_Pipe pipe;

	/**
	 * Frames left in the current transition. It drops by one per update call whatever delta is, so
	 * a transition's real duration depends on frame rate.
	 */
	int transTimer;
	public int stage;
	
	public BG(ToxicDash game) {
		super(game);
		//Initialize the BGs
		close = new BG_Close(game);
		
		// The tubes sit 525 apart, and setStage(TRANS_31) later puts them at 1000 and 1525, which
		// keeps the same gap.
		tubeA = new BG_Tube(game, -250, 80);
		tubeB = new BG_Tube(game, 275, 80);

		far   = new BG_Far(game);		
		
		close2 = new BG_Close2(game);
		
		close3 = new BG_Close3(game);
		far2 = new BG_Far2(game);
		far3 = new BG_Far3(game);
		
		plateA = new BG_Plate(game, 1500, 50);
		plateB = new BG_Plate(game, 975, 50);
		
		pipe = new BG_Pipe(game, 0, 0);
		
		layer = 100;
		
		transTimer = 0;
		
		stage = STAGE_1;
	}
	
	/**
	 * Passes delta, speed and factor unchanged to each active layer. During a transition both the
	 * outgoing and the incoming layers keep moving, so the old scene scrolls off while the new one
	 * scrolls in.
	 */
	public void update(float delta, float speed, float factor){
		super.update(delta, speed, factor);

		//TODO: needs better states
		switch(stage){

			case STAGE_1:
				far.update(delta, speed, factor);
				tubeA.update(delta, speed, factor);
				tubeB.update(delta, speed, factor);
				close.update(delta, speed, factor);
				break;
			case TRANS_12:
				far2.update(delta, speed, factor);
				
				far.update(delta, speed, factor);
				tubeA.update(delta, speed, factor);
				tubeB.update(delta, speed, factor);

				close2.update(delta, speed, factor);
				close.update(delta, speed, factor);
				
				
				// Example: TRANS_12 loads 600, so on the 600th update the timer reaches 0 and
				// setStage(STAGE_2) runs. If stage was assigned directly without setStage, the
				// timer may already be at 0 and the switch happens on the next update.
				transTimer--;
				if(transTimer<=0){
					setStage(STAGE_2);
				}
				break;
			case STAGE_2:
				far2.update(delta, speed, factor);
				close2.update(delta, speed, factor);
				break;
			case TRANS_23:

				far2.update(delta, speed, factor);
				
				close2.update(delta, speed, factor);
				far3.update(delta, speed, factor);
	
				close3.update(delta, speed, factor);
				plateA.update(delta, speed, factor);
				plateB.update(delta, speed, factor);
				pipe.update(delta, speed, factor);
								
				// Loaded with 1800, so this transition lasts three times as many updates as the
				// first.
				transTimer--;
				if(transTimer<=0){
					setStage(STAGE_3);
				}
				break;
			case STAGE_3:
				far3.update(delta, speed, factor);
				
				close3.update(delta, speed, factor);
				plateA.update(delta, speed, factor);
				plateB.update(delta, speed, factor);
				pipe.update(delta, speed, factor);
				break;
			case TRANS_31:				
				far3.update(delta, speed, factor);
				far.update(delta, speed, factor);

				close3.update(delta, speed, factor);
				close.update(delta, speed, factor);
				
				tubeA.update(delta, speed, factor);
				tubeB.update(delta, speed, factor);
				
				plateA.update(delta, speed, factor);
				plateB.update(delta, speed, factor);
				pipe.update(delta, speed, factor);
				
				transTimer--;
				if(transTimer<=0){
					setStage(STAGE_1);
				}
				break;
		}
	}
	
	/**
	 * Draws only the current stage's layers, in the order called.
	 */
	public void render(float delta, float speed, float factor){

		//TODO: needs better states
		switch(stage){
			case STAGE_1:
				far.render(delta, speed, factor);
				tubeA.render(delta, speed, factor);
				tubeB.render(delta, speed, factor);

				close.render(delta, speed, factor);			
				break;
			case TRANS_12:
				far2.render(delta, speed, factor);
				far.render(delta, speed, factor);
				tubeA.render(delta, speed, factor);
				tubeB.render(delta, speed, factor);
				close2.render(delta, speed, factor);
				close.render(delta, speed, factor);			
				break;
			case STAGE_2:
				far2.render(delta, speed, factor);
				close2.render(delta, speed, factor);
				break;
			// Both stage 3 backdrops are drawn before the outgoing far2 and close2, while the
			// plates and pipe come after them.
			case TRANS_23:
				far3.render(delta, speed, factor);		
				close3.render(delta, speed, factor);
				
				far2.render(delta, speed, factor);			
				close2.render(delta, speed, factor);
				
				plateA.render(delta, speed, factor);
				plateB.render(delta, speed, factor);
				pipe.render(delta, speed, factor);
				break;
			case STAGE_3:
				far3.render(delta, speed, factor);		
				close3.render(delta, speed, factor);
				plateA.render(delta, speed, factor);
				plateB.render(delta, speed, factor);
				pipe.render(delta, speed, factor);
				break;
			case TRANS_31:

				far3.render(delta, speed, factor);		
				far.render(delta, speed, factor);


				close3.render(delta, speed, factor);
				close.render(delta, speed, factor);
				
				tubeA.render(delta, speed, factor);
				tubeB.render(delta, speed, factor);
					
				plateA.render(delta, speed, factor);
				plateB.render(delta, speed, factor);
				pipe.render(delta, speed, factor);
				break;
		}
		
	}
	
	/**
	 * A plain stage only switches wrapping back on for its own layers. A transition value also
	 * stops the outgoing layers from wrapping, so they scroll off instead of looping; it
	 * repositions the incoming layers and loads transTimer.
	 */
	public void setStage(int stage){
		this.stage = stage;
		
		if(stage == STAGE_1){
			far.shifting=true;
			close.shifting=true;		
			tubeA.shifting=true;
			tubeB.shifting=true;
		}		
		if(stage == STAGE_2){
			far2.shifting=true;
			close2.shifting=true;			
		}
		if(stage == STAGE_3){
			far3.shifting=true;
			close3.shifting=true;			
			plateA.shifting=true;
			plateB.shifting=true;
		}

		if(stage == TRANS_12){
			far.shifting=false;
			close.shifting=false;		
			tubeA.shifting=false;
			tubeB.shifting=false;
			transTimer = 600;	

			// Incoming layers start at x 700 and scroll left from there.
			far2.x=700;
			close2.x=700;
			far2.shifting=true;
			close2.shifting=true;		
		}		
		if(stage == TRANS_23){
			far2.shifting=false;
			close2.shifting=false;			
			transTimer = 1800;

			plateA.x=1500;
			plateB.x=975;

			far3.x=700;
			close3.x=700;
			pipe.x=700;
			
			far3.shifting=true;
			close3.shifting=true;			
			plateA.shifting=true;
			plateB.shifting=true;
			pipe.shifting=true;
		}
		if(stage == TRANS_31){
			far3.shifting=false;
			close3.shifting=false;			
			plateA.shifting=false;
			plateB.shifting=false;
			pipe.shifting=false;
			
			far.shifting=true;
			close.shifting=true;		
			tubeA.shifting=true;
			tubeB.shifting=true;
			transTimer = 1800;
		
			tubeA.x=1000;
			tubeB.x=1525;

			far.x=700;
			close.x=700;
		}
	}
	

}
