/*
 * Holds the game's sound effects and music as static handles fetched from the game's asset
 * manager, so any class can play them, as in SoundPlayer.Howl.play. initSounds must run after
 * those assets finish loading and before any handle is used. stopAllSounds halts every effect.
 */
package com.ixmeVex.ToxicDash;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundPlayer
{
    public static Sound Laser;
    public static Sound Collect;
    public static Sound Step;
    public static Sound BoxDeath;
    public static Sound LaserDeath;
    public static Sound Scream;
    public static Sound Explo;
    public static Sound Howl;
    public static Sound Jump;
    public static Sound ShieldPop;
    public static Sound Warning;
    public static Sound Swipe;
    public static Sound Magnet;
    public static Sound Rocket;
    public static Music music;

    /**
     * AssetManager.get throws if an asset is not loaded. The music is also set here to loop at
     * half volume.
     */
    public static void initSounds(ToxicDash game)
    {
        Laser = game.manager.get("sounds/Laser.mp3", Sound.class);
        Collect = game.manager.get("sounds/coin.mp3", Sound.class);
        Step = game.manager.get("sounds/step.mp3", Sound.class);
        BoxDeath = game.manager.get("sounds/impactBox.ogg", Sound.class);
        LaserDeath = game.manager.get("sounds/trekscan.mp3", Sound.class);
        Scream = game.manager.get("sounds/scream.mp3", Sound.class);
        Explo = game.manager.get("sounds/explosion.mp3", Sound.class);
        Howl = game.manager.get("sounds/howl.mp3", Sound.class);
        Jump = game.manager.get("sounds/jump.mp3", Sound.class);
        ShieldPop = game.manager.get("sounds/shieldpop.mp3", Sound.class);
        Warning = game.manager.get("sounds/warning.mp3", Sound.class);
        Swipe = game.manager.get("sounds/swipe.mp3", Sound.class);
        Magnet = game.manager.get("sounds/magnet.mp3", Sound.class);
        music = game.manager.get("sounds/music.mp3", Music.class);
        Rocket = game.manager.get("sounds/rocketsound.mp3", Sound.class);

        music.setLooping(true);
        music.setVolume(0.5f);
    }

    /**
     * Stops all playing instances of every effect but leaves the music untouched.
     */
    public static void stopAllSounds()
    {
        Laser.stop();
        Collect.stop();
        Step.stop();
        BoxDeath.stop();
        LaserDeath.stop();
        Scream.stop();
        Explo.stop();
        Howl.stop();
        Jump.stop();
        ShieldPop.stop();
        Warning.stop();
        Swipe.stop();
        Magnet.stop();
        Rocket.stop();
    }
}
