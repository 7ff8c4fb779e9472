/*
 * Owns the resources all screens share through public fields: the asset manager, sprite batch,
 * shape renderer and font. create builds them, loads the save and opens LoadingScreen, so it must
 * run before any screen is constructed. dispose lets Game hide the current screen first, then
 * frees these resources. The atlas is filled in later by LoadingScreen from the manager.
 */
package com.ixmeVex.ToxicDash;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.ixmeVex.ToxicDash.Screens.LoadingScreen;

/**
 * Holds what every screen shares. The atlas is assigned by LoadingScreen once it is loaded.
 */
public class ToxicDash extends Game {
    public AssetManager manager;
    public SpriteBatch batch;
    public ShapeRenderer shape;
    public BitmapFont font;
    public TextureAtlas atlas;
    /**
     * Fixed at construction, before create runs, so the launcher or a test decides how banner
     * requests are handled.
     */
    public final AdsController adsController;

    public ToxicDash(AdsController adsController) {
        this.adsController = adsController;
    }

    @Override
    public void create() {
        manager = new AssetManager();
        batch = new SpriteBatch();
        shape = new ShapeRenderer();
        font = new BitmapFont();

        // Items and coins are read from SaveGame before any screen uses them.
        SaveGame.loadSave();

        // LoadingScreen gets the title texture in its constructor, so it is loaded first.
        manager.load("textures/title.png", Texture.class);
        // finishLoadingAsset blocks until just this texture is ready. Every other asset is left to
        // load while LoadingScreen renders.
        manager.finishLoadingAsset("textures/title.png");
        setScreen(new LoadingScreen(this));
    }

    @Override
    public void dispose() {
        // super.dispose hides the current screen before the shared resources below are freed.
        super.dispose();
        manager.dispose();
        batch.dispose();
        shape.dispose();
        font.dispose();
    }
}
