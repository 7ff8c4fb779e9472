/*
 * Keeps coins, high score and item values in static fields and mirrors them to the local file
 * "save.txt" as comma-separated numbers: coins, high score, then one entry per item. loadSave must
 * run before writeToSave, setItem or getItem, since it is what allocates items.
 */
package com.ixmeVex.ToxicDash;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class SaveGame
{

    public static final int NUMBER_OF_ITEMS = 4;
    public static int coinNumber;
    public static int highscore;
    public static int[] items;


    /**
     * Resets to defaults, writes a zeroed file if none exists, then parses it. Fewer than two
     * entries leaves the defaults, and item entries other than 0 to 3 stay 0. Non-numeric coins or
     * high score make parseInt throw.
     */
    public static void loadSave()
    {
        FileHandle handle = Gdx.files.local("save.txt");

        coinNumber = 0;
        items = new int[NUMBER_OF_ITEMS];
        highscore = 0;

        if(!handle.exists())
            createNewSave();

        String save = handle.readString();
        String[] array = save.split(",");

        for(int i = 0; i < array.length; i++)
        {
            array[i] = array[i].replaceAll(",", "");
        }

        if(array.length > 1)
        {
            coinNumber = Integer.parseInt(array[0]);
            highscore = Integer.parseInt(array[1]);

            for (int i = 2; i < array.length; i++)
            {
                if(array[i].equals("0"))
                    items[i - 2] = 0;

                else if(array[i].equals("1"))
                    items[i - 2] = 1;

                else if(array[i].equals("2"))
                    items[i - 2] = 2;

                else if(array[i].equals("3"))
                    items[i - 2] = 3;
            }
        }
    }

    public static void createNewSave()
    {
        FileHandle handle = Gdx.files.local("save.txt");
        // coins and highscore, followed by one entry per item
        String save = "0,0";

        // With 4 items this produces "0,0,0,0,0,0".
        for(int i = 0; i < NUMBER_OF_ITEMS; i++)
        {
            save += ",0";
        }

        handle.writeString(save, false);
    }

    public static void writeToSave()
    {
        FileHandle handle = Gdx.files.local("save.txt");
        String save = "";
        save += String.valueOf(coinNumber);
        save += ",";
        save += String.valueOf(highscore);

        // Item values outside 0 to 3 are saved as 0.
        for(int i = 0; i < items.length; i++)
        {
            switch (items[i])
            {
                case 0:
                    save += ",0";
                    break;

                case 1:
                    save += ",1";
                    break;

                case 2:
                    save += ",2";
                    break;

                case 3:
                    save += ",3";
                    break;

                default:
                    save += ",0";
            }
        }

        handle.writeString(save, false);
    }

    /**
     * The coin and item setters rewrite the whole file immediately.
     */
    public static void setCoins(int c)
    {
        coinNumber = c;
        writeToSave();
    }

    public static int getCoins()
    {
        return coinNumber;
    }

    /**
     * The value comes first and the index second.
     */
    public static void setItem(int s, int i)
    {
        items[i] = s;
        writeToSave();
    }

    public static int getItem(int i)
    {
        return items[i];
    }

    public static int getHighscore()
    {
        return highscore;
    }

    /**
     * Only updates memory; the value reaches the file on the next writeToSave, for example through
     * setCoins or setItem.
     */
    public static void setHighscore(int hs)
    {
        highscore = hs;
    }
}
