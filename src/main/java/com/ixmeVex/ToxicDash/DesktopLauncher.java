/*
 * Starts the game in a 700 by 400 desktop window, capped at 60 frames a second while in the
 * foreground, and hands ToxicDash the ad controller it uses for banners.
 */
package com.ixmeVex.ToxicDash;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Toxic Dash");
        config.setWindowedMode(700, 400);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new ToxicDash(new BannerAdStandIn()), config);
    }
}
