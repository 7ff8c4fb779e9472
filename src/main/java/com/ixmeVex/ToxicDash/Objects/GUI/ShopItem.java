/*
 * Draws one upgradeable shop tile and handles its purchase. Each render reloads the item's level
 * from SaveGame and recomputes its price. onBuy then spends coins and stores the new level, so the
 * price it checks is the one from the latest render.
 */
package com.ixmeVex.ToxicDash.Objects.GUI;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.Objects.Hitbox;
import com.ixmeVex.ToxicDash.SaveGame;
import com.ixmeVex.ToxicDash.SoundPlayer;
import com.ixmeVex.ToxicDash.ToxicDash;

public abstract class ShopItem extends Entity {

	int number, state, basePrice;
	int price;
	TextureRegion graphic;
	TextureRegion graphic3;

	public ShopItem(ToxicDash game) {
		super(game);
		mask = new Hitbox(5, 5, 96, 83, this);
		graphic = game.atlas.findRegion("itemtile");
		graphic3 = game.atlas.findRegion("upgradebar");
	}

	public boolean isTouched(float touchX, float touchY) {
		return mask.contains(touchX, touchY);
	}
	
	public void onBuy() {
		// Buying needs enough coins and a stored level below 3, which render shows as Full; both
		// conditions are evaluated because & does not short-circuit.
		if((SaveGame.getCoins() >= price) & (SaveGame.getItem(number) < 3)) {
		SaveGame.setCoins(SaveGame.getCoins() - price);
		state++;
		SaveGame.setItem(state, number);
		SaveGame.writeToSave();
		SoundPlayer.Collect.play();
		}
	}

	@Override
	public void render(float deltaTime, float speed, float factor) {
		state = SaveGame.getItem(number);
		// The price grows fivefold per level: basePrice 100 at level 2 gives 100 * 25 = 2500.
		price = (int) (basePrice * Math.pow(5, state));
		draw(graphic, x, y);
		game.font.getData().setScale(0.5f);
		// Each level picks a 60-pixel-high row of the upgrade bar image; a level outside 0 to 3
		// draws only the tile.
		if (state == 0) {
			game.font.draw(game.batch, String.valueOf(price), (x + 25), (y + 30));
			draw(graphic3, 15 + x, y - 5, 60, 20, 0, 183, 200, 60, false, false);
		} else if(state == 1){
			game.font.draw(game.batch, String.valueOf(price), (x + 25), (y + 30));
			draw(graphic3, 15 + x, y - 5, 60, 20, 0, 0, 200, 60, false, false);
		} else if(state == 2){
			game.font.draw(game.batch, String.valueOf(price), (x + 25), (y + 30));
			draw(graphic3, 15 + x, y - 5, 60, 20, 0, 61, 200, 60, false, false);
		} else if (state == 3) {
			draw(graphic3, 15 + x, y - 5, 60, 20, 0, 122, 200, 60, false, false);
			game.font.draw(game.batch, "Full", (x+25), (y+30));
		}
	}

}
