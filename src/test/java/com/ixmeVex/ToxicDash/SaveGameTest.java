/*
 * Checks SaveGame's round trip through its file. Values set through the setters survive a dispose
 * and a fresh create, and a hand-written file shows how loadSave parses and clamps fields. Each
 * test starts and ends with the save deleted, so no test sees another's data.
 */
package com.ixmeVex.ToxicDash;

import com.badlogic.gdx.Gdx;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SaveGameTest {

    @BeforeEach
    @AfterEach
    void cleanSave() {
        HeadlessGame.deleteSave();
    }

    @Test
    void progressSurvivesClosingAndRestartingTheGame() {
        HeadlessGame first = HeadlessGame.toMenu();
        SaveGame.setCoins(42);
        SaveGame.setHighscore(77);
        SaveGame.setItem(2, 1);
        // The second toMenu runs create again, and create reloads the file written by these
        // setters.
        first.game.dispose();

        HeadlessGame.toMenu();
        assertEquals(42, SaveGame.getCoins());
        assertEquals(77, SaveGame.getHighscore());
        assertEquals(2, SaveGame.getItem(1));
        // Item 0 was never set, so it keeps its default of 0.
        assertEquals(0, SaveGame.getItem(0));
    }

    @Test
    void itemValuesOutsideZeroToThreeReadAndWriteAsZero() {
        // The fields are coins, highscore and then four item levels. Here 7 is out of range and x
        // does not parse, so both items read as 0.
        Gdx.files.local("save.txt").writeString("5,9,3,7,x,2", false);
        SaveGame.loadSave();
        assertEquals(5, SaveGame.getCoins());
        assertEquals(9, SaveGame.getHighscore());
        assertArrayEquals(new int[]{3, 0, 0, 2}, SaveGame.items);

        SaveGame.setItem(8, 0);
        // Every write stores the whole file in the same comma order, and the 8 set for item 0 is
        // stored as 0.
        assertEquals("5,9,0,0,0,2", Gdx.files.local("save.txt").readString());
    }
}
