/*
 * Walks through the shop from the main menu. A tap on an item buys one level only when coins
 * suffice and the item is not full, and the price shown rises after a purchase. The back button
 * returns to the menu. Each purchase is checked both in SaveGame and in the save file it rewrites.
 */
package com.ixmeVex.ToxicDash.Screens;

import com.badlogic.gdx.Gdx;
import com.ixmeVex.ToxicDash.HeadlessGame;
import com.ixmeVex.ToxicDash.SaveGame;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ShopTest {

    @BeforeEach
    @AfterEach
    void cleanSave() {
        HeadlessGame.deleteSave();
    }

    @Test
    void aTapBuysOneLevelOnlyWithEnoughCoinsAndBelowFull() {
        SaveGame.loadSave();
        SaveGame.setCoins(500);
        HeadlessGame h = HeadlessGame.toMenu();
        // World (100, 120) lies on the menu's Shop button, which is placed at (40, 90).
        h.tap(100, 120);
        assertInstanceOf(ShopScreen.class, h.game.getScreen());
        h.frames(1);
        h.tap(400, 235);
        // Buying item 0 at (400, 235) costs 300, so 500 coins become 200.
        assertEquals(200, SaveGame.getCoins());
        assertEquals(1, SaveGame.getItem(0));
        // The file holds coins, highscore 0, and then item levels 1, 0, 0 and 0.
        assertEquals("200,0,1,0,0,0", Gdx.files.local("save.txt").readString());

        HeadlessGame.texts.clear();
        h.frames(1);
        // The next level of item 0 now shows a price of 1500, more than the 200 left, so the
        // second tap buys nothing.
        assertTrue(HeadlessGame.texts.contains("1500"), HeadlessGame.texts.toString());
        h.tap(400, 235);
        assertEquals(200, SaveGame.getCoins());
        assertEquals(1, SaveGame.getItem(0));

        SaveGame.setItem(3, 2);
        SaveGame.setCoins(100000);
        HeadlessGame.texts.clear();
        h.frames(1);
        // Level 3 is the top, so item 2 shows Full and the tap at (600, 235) buys nothing even
        // with 100000 coins.
        assertTrue(HeadlessGame.texts.contains("Full"));
        h.tap(600, 235);
        assertEquals(100000, SaveGame.getCoins());
        assertEquals(3, SaveGame.getItem(2));

        // World (100, 60) is the shop's way back to the menu.
        h.tap(100, 60);
        assertInstanceOf(MainMenuScreen.class, h.game.getScreen());
    }
}
