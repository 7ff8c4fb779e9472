/*
 * Queues the sound effects, the music track and the texture atlas on the game's asset manager,
 * then loads them a step at a time each frame while drawing the title image and a "Loading..."
 * label. When the manager reports everything loaded, it sets up the sound player, stores the atlas
 * on the game and moves on to the logo screen.
 */
package com.ixmeVex.ToxicDash.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.ixmeVex.ToxicDash.SoundPlayer;
import com.ixmeVex.ToxicDash.ToxicDash;

public class LoadingScreen implements Screen {
    OrthographicCamera camera;
    final ToxicDash game;
    Screen afterScreen;
    Texture title;
    Sprite sprite;

    public LoadingScreen (ToxicDash game){
        this.game = game;

        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 480);

        // The title is fetched, not queued, so it must already be loaded before this screen is
        // built; otherwise the asset manager's get throws.
        title = game.manager.get("textures/title.png",Texture.class);

        // Queue assets here
        game.manager.load("sounds/step.mp3", Sound.class);
        game.manager.load("sounds/explosion.mp3",Sound.class);
        game.manager.load("sounds/impactBox.ogg",Sound.class);
        game.manager.load("sounds/trekscan.mp3", Sound.class);
        game.manager.load("sounds/scream.mp3", Sound.class);
        game.manager.load("sounds/Laser.mp3",Sound.class);
        game.manager.load("sounds/coin.mp3",Sound.class);
        game.manager.load("sounds/howl.mp3",Sound.class);
        game.manager.load("sounds/shieldpop.mp3",Sound.class);
        game.manager.load("sounds/jump.mp3",Sound.class);
        game.manager.load("sounds/warning.mp3",Sound.class);
        game.manager.load("sounds/swipe.mp3",Sound.class);
        game.manager.load("sounds/magnet.mp3",Sound.class);
        // Only the track is queued as Music rather than Sound, so any later get for it must ask
        // for Music.class.
        game.manager.load("sounds/music.mp3",Music.class);
        game.manager.load("sounds/rocketsound.mp3",Sound.class);

        game.manager.load("packTexture/ToxicDashTexture.pack", TextureAtlas.class);
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

        // update() loads part of the queue and returns true only once every queued asset is ready,
        // which initSounds and the atlas lookup both need.
        if(game.manager.update()){
            SoundPlayer.initSounds(game);
            game.atlas = game.manager.get("packTexture/ToxicDashTexture.pack",TextureAtlas.class);
            // The rest of this render still runs after the switch, drawing one more loading frame.
            game.setScreen(new LogoScreen(game));
        }

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);
        game.shape.setProjectionMatrix(camera.combined);
        game.batch.begin();
        game.font.getData().setScale(1);
        game.font.setColor(0.5f, 0.7f, 0.5f, 1);
        game.font.draw(game.batch,"Loading...",400,50);
        game.batch.draw(title,50,-80);
        game.batch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }
}
