package com.ixmeVex.ToxicDash.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.ixmeVex.ToxicDash.Objects.Background.BG;
import com.ixmeVex.ToxicDash.Objects.Background.ToxicFog;
import com.ixmeVex.ToxicDash.Objects.Collectables.Coin;
import com.ixmeVex.ToxicDash.Objects.Collectables.PowerUpMagnet;
import com.ixmeVex.ToxicDash.Objects.Collectables.PowerUpRocket;
import com.ixmeVex.ToxicDash.Objects.Collectables.PowerUpShield;
import com.ixmeVex.ToxicDash.Objects.Creature;
import com.ixmeVex.ToxicDash.Objects.Entity;
import com.ixmeVex.ToxicDash.Objects.GUI.AccelTap;
import com.ixmeVex.ToxicDash.Objects.GUI.CoinCounter;
import com.ixmeVex.ToxicDash.Objects.GUI.DistanceCounter;
import com.ixmeVex.ToxicDash.Objects.GUI.PauseButton;
import com.ixmeVex.ToxicDash.Objects.Ground;
import com.ixmeVex.ToxicDash.Objects.Laser;
import com.ixmeVex.ToxicDash.Objects.MetalBox;
import com.ixmeVex.ToxicDash.Objects.Runner;
import com.ixmeVex.ToxicDash.SaveGame;
import com.ixmeVex.ToxicDash.SoundPlayer;
import com.ixmeVex.ToxicDash.ToxicDash;

import java.util.ArrayList;

/**
 * Runs one play session and doubles as its own gesture listener. While zombie is true, nothing is
 * cleared or wrapped in batch begin/end, speed and coin timer do not grow, and taps and swipes are
 * ignored.
 */
public class GameScreen implements Screen, GestureDetector.GestureListener {
    final ToxicDash game;
    /**
     * Set in the constructor, so it always points at the most recently built game screen.
     */
    public static GameScreen actual;

    public OrthographicCamera camera;
    float deltaTime;
    float timer;
    public float speed;
    float speedFactor;
    public boolean zombie;
    public boolean gameOver;
    /**
     * Kept in ascending layer order by AddEntity; add entities only through that method.
     */
    public ArrayList<Entity> objects;

    float coinTimer;

    public Runner runner;
    public boolean gameEnd;

    public Ground ground;
    public BG bg;
    public ToxicFog fog;

    public CoinCounter coinCounter;
    public DistanceCounter disCounter;

    AccelTap acceltap;
    PauseButton pauseButton;

    public boolean tuto;

    public boolean pause;

    //DIFFICULTY SCALE OF HAZARDS
    public float laserChance = 0.3f;
    public float boxChance = 0.5f;
    public float breakChance = 0.43f;
    public float RocketChance = 0.04f;
    public float MagnetChance = 0.04f;
    public float ShieldChance = 0.04f;

    public GameScreen(ToxicDash game) {

        this.game = game;
        actual = this;
        // Creates the camera which we will use to display stuff
        camera = new OrthographicCamera();
        // Set it to an orthographic (2D) projection
        // 0,0 is the bottom left
        camera.setToOrtho(false, 700,400);

        deltaTime = 0;
        timer = 0;

        speed = 2f;
        speedFactor = 1f;
        zombie = true;
        gameOver = false;
        objects = new ArrayList<Entity>();
        runner = new Runner(game);

        gameEnd = false;
        AddEntity(runner);

        ground = new Ground(game);
        AddEntity(ground);

        bg = new BG(game);
        AddEntity(bg);

        fog = new ToxicFog(game);
        AddEntity(fog);

        acceltap = new AccelTap(game,240,20);

        pauseButton = new PauseButton(game, 5, 345);

        tuto = true;

        pause = false;
    }

    @Override
    public void show() {
        // Called When this screen becomes the current screen for ToxicDash
    }

    @Override

    // This will be used to move and modify objects in the game
    public void render(float delta) {
        if(!zombie){

            // Clear the screen with black
            // RGB + Alpha, used in libGDX to specify how to clear the screen
            Gdx.gl.glClearColor(0, 0, 0, 1);

            // Each pixel contains various data like colour and depth (z) information
            //GL.glClear = specify the buffers to clear
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            // Updates the camera
            camera.update();

            // Tells our SpriteBatch to use the camera settings
            // Makes sure that we are drawing things in the correct
            // Resolution and aspect ratio
            game.batch.setProjectionMatrix(camera.combined);
            game.shape.setProjectionMatrix(camera.combined);
        }

        // Walking by index from the end keeps the loop valid if the current entity removes itself.
        for (int i = objects.size() - 1; i >= 0; i--) { // Do updates
            objects.get(i).update(delta,speed,speedFactor);
        }

        // The font is shared through game, so scale and colour are reset every frame.
        game.font.getData().setScale(2);
        game.font.setColor(1, 1, 1, 1);
        // One frame at 60 frames a second gives a factor of 1.
        speedFactor=delta/(1f/60f);
        if(speedFactor>=2){
            speedFactor = 2f;
        }

        // IF GAME IS IN PLAY
        if((!zombie)&(speed!=0f)){
            // Growth stops once speed passes 8, so the cap is a hair above 8. At speedFactor 1
            // going from 2 to 8 takes 6 / 0.0002 = 30000 frames.
            if(speed<=8) {
                speed += 0.0002f *speedFactor;
            }
        }

        // coinCounter being null marks the first live frame, so this setup runs once per screen.
        if((!zombie)&(coinCounter==null)) {
            // Initialize the Distance and Coin counters
            disCounter = new DistanceCounter(game,300,390);
            AddEntity(disCounter);
            coinCounter = new CoinCounter(game,600,390);
            AddEntity(coinCounter);

            // Tap and swipe input
            GestureDetector GD = new GestureDetector(this);
            Gdx.input.setInputProcessor(GD);
            AddEntity(new Creature(game,-250,1));

            // Initialize power up chances
            RocketChance = 0.04f * (SaveGame.getItem(0));
            MagnetChance = 0.04f * (SaveGame.getItem(2));
            ShieldChance = 0.04f * (SaveGame.getItem(1));
            SoundPlayer.music.setLooping(true);
            SoundPlayer.music.play();
            game.setScreen(new TutorialScreen(game,this));
        }

        // Runs as long gameplay is occuring

        if(!zombie){
            // A wave spawns when this reaches 200. At speed 2 and speedFactor 1 it gains 0.4 per
            // frame, so 500 frames per wave; at speed 8, 125 frames.
            coinTimer += 0.2 * speedFactor * speed;
            // Stage checks use distance modulo 1000 and demand the exact current stage, so each
            // step fires only once from STAGE_1, STAGE_2 or STAGE_3.
            if((disCounter.amount%1000>=300)&(bg.stage==BG.STAGE_1)){
                bg.setStage(BG.TRANS_12);
            }

            if((disCounter.amount%1000>=600)&(bg.stage==BG.STAGE_2)){
                bg.setStage(BG.TRANS_23);
            }

            if((disCounter.amount%1000>=900)&(bg.stage==BG.STAGE_3)){
                bg.setStage(BG.TRANS_31);
            }
        }

        // Each of the three lanes gets a box independently; with boxChance 0.5 all three are
        // blocked 12.5% of the time.
        if(coinTimer>=200) {
            // Creates a random coin configuration
            addCoinCluster();
            int boxes=0;
            if(Math.random()<boxChance){
                AddEntity(new MetalBox(game, 0));
                boxes++;
            }

            if(Math.random()<boxChance) {
                AddEntity(new MetalBox(game, 1));
                boxes++;
            }

            if(Math.random()<boxChance) {
                AddEntity(new MetalBox(game, 2));
                boxes++;
            }

            double rnd=Math.random();
            // Lasers need a stage other than STAGE_1 and at least one lane free of boxes; the
            // two-laser case needs at least two free lanes.
            if((bg.stage!=BG.STAGE_1)&(boxes<=2)&(rnd<laserChance)) {
                rnd=Math.random();
                if((boxes<=1)&(rnd<laserChance)) {
                    int i = (int) (Math.random() * 3);
                    if (i == 0) {
                        AddEntity(new Laser(game, 2));
                        AddEntity(new Laser(game, 1));
                    } else if (i == 1) {
                        AddEntity(new Laser(game, 2));
                        AddEntity(new Laser(game, 0));
                    } else if (i == 2) {
                        AddEntity(new Laser(game, 0));
                        AddEntity(new Laser(game, 1));
                    }
                }else {
                    // (int)(rnd*2.4) gives lane 0 below 0.417, lane 1 below 0.833, else lane 2, so
                    // lane 2 gets about 17%.
                    AddEntity(new Laser(game, (int) (Math.random() * 2.4)));
                }
            }
            // Ground breaks only in STAGE_1 and STAGE_3, and BreakAwayV is tried only when the lane
            // break was not.
            if ((bg.stage==BG.STAGE_1)|(bg.stage==BG.STAGE_3)) {
                if ((boxes<=2)&(Math.random()<breakChance)) ground.BreakAway((int) (Math.random() * 2.4),3);
                else if ((boxes<=1)&(Math.random()<breakChance)) ground.BreakAwayV();
            }
            // At most one power-up per wave, rocket checked first. Lane from rnd*2.3 gives lane 2
            // only about 13% of the time.
            rnd = Math.random();
            if ((rnd < RocketChance) & (SaveGame.getItem(0) > 0)) {
                rnd = Math.random();
                AddEntity(new PowerUpRocket(game, 1500, (int) (rnd * 2.3f)));
            } else if ((Math.random() < ShieldChance) & (SaveGame.getItem(1) > 0)) {
                rnd = Math.random();
                AddEntity(new PowerUpShield(game, 1500, (int) (rnd * 2.3f)));
            } else if ((Math.random() < MagnetChance) & (SaveGame.getItem(2) > 0)) {
                rnd = Math.random();
                AddEntity(new PowerUpMagnet(game, 1500, (int) (rnd * 2.3f)));
            }
            coinTimer = 0;
        }

        draw(delta);

    }

    public void draw(float delta){
        // The list is ascending by layer and drawn from the end, so lower layers are drawn last
        // and sit on top.
        for (int i = objects.size() - 1; i >= 0; i--) { // Do drawing
            if (zombie==false) {
                game.batch.begin();
            }
            objects.get(i).render(delta,speed,speedFactor);
            if (zombie==false) {
                game.batch.end();
            }
        }
        if(!zombie) {
            for (int i = objects.size() - 1; i >= 0; i--) { // Draw hitboxes
                objects.get(i).drawHitbox();
            }
        }
        if(!zombie){
            game.batch.begin();
        }
        if (!zombie) {
            // deltaTime is only refreshed once per accumulated second.
            timer += delta;
            if (timer >= 1) {
                deltaTime = delta;
                timer = 0;
            }
            pauseButton.pause = pause;
            pauseButton.render(delta,speed,speedFactor);
            if(runner.state==Runner.ROCKET){
                acceltap.update(delta,speed,speedFactor);
                acceltap.render(delta,speed,speedFactor);
            }
        }
        if(!zombie){
            game.batch.end();
        }
        // Checked after drawing so the final frame still shows before the switch to the main menu.
        if(gameOver){
            SoundPlayer.music.stop();
            SoundPlayer.stopAllSounds();
            game.setScreen(new MainMenuScreen(game,null));
        }
    }


    @Override
    public void resize(int width, int height) {
        // Called When the window is resized
    }

    @Override
    public void pause() {
        SoundPlayer.music.pause();
        game.setScreen(new PauseScreen(game, this));
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        // Called when this screen is excused to another
        // For screen transistions or when the game is paused
        // Any left over audio that might be playing must be stopped here
        SoundPlayer.music.stop();
    }

    @Override
    // Used to call/clean up any resources occuping memory
    public void dispose() {

    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        tuto = false;
        return false;
    }

    @Override
    // Single Tap
    public boolean tap(float x, float y, int count, int button) {
        if(!zombie) {
            // Convert screen coordinates to the 700x400 world, y pointing up
            x /= Gdx.graphics.getWidth();
            y /= Gdx.graphics.getHeight();
            // Example: on a 1400x800 screen a tap at (700, 200) becomes (350, 300).
            x = 700 * x;
            y = 400 - y * 400;
            // The pause button is checked first so tapping it does not also make the runner jump.
            if(pauseButton.isTouched(x,y)){
                pause = true;
                game.setScreen(new PauseScreen(game,this));
            }else {
                runner.jump();
            }
        }
        return false;
    }

    @Override
    // Hold down
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    // Quick finger swipe
    public boolean fling(float velocityX, float velocityY, int button) {
        if(!zombie){
            // Touch velocities have y pointing down, so positive velocityY is a swipe down the
            // screen. The 1 threshold ignores near-still flings.
            if ((velocityX/velocityY<0.5)&(velocityY > 1)) {
                runner.LaneDown();
            } else if ((velocityX/velocityY<0.5)&(velocityY < -1)) {
                runner.LaneUp();
            }
        }
        return false;
    }

    @Override

    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {
    }

    /**
     * gameEnd makes this run once, so run coins are added to the saved total only once however
     * often it is called.
     */
    public void GameOver(){
        if(!gameEnd){
            // Save any coins picked up during the run to player's total coins
            int ncoins = SaveGame.getCoins() + coinCounter.amount;
            SaveGame.setCoins(ncoins);
            game.setScreen(new GameOverScreen(game,this,coinCounter.amount,(int)disCounter.amount));
            gameEnd = true;
        }
    }

    /**
     * Only sets a flag; draw() performs the screen switch at the end of the next frame.
     */
    public void EndScreen(){
        gameOver = true;
    }

    /**
     * Eleven layouts, each about 9% (boundaries step by 0.09). rnd of 0.99 or more spawns no
     * coins. Coins are 50 units apart in lanes 0 to 2.
     */
    public void addCoinCluster() {
        // Manages where the coins should appear on the screen
        // Coins start at x = 1050 so they spawn off screen before the obstacles arrive

        // Arrangement 1
        double rnd = Math.random();
        if (rnd < 0.09) {
            AddEntity(new Coin(game, 1050, 0));
            AddEntity(new Coin(game, 1100, 0));
            AddEntity(new Coin(game, 1150, 0));
            AddEntity(new Coin(game, 1200, 1));
            AddEntity(new Coin(game, 1250, 2));
            AddEntity(new Coin(game, 1300, 2));
            AddEntity(new Coin(game, 1350, 2));
        }
        // Arrangement 2
        else if (rnd < 0.18) {
            AddEntity(new Coin(game, 1050, 1));
            AddEntity(new Coin(game, 1100, 1));
            AddEntity(new Coin(game, 1150, 1));
            AddEntity(new Coin(game, 1200, 1));
            AddEntity(new Coin(game, 1250, 1));
            AddEntity(new Coin(game, 1300, 1));
            AddEntity(new Coin(game, 1350, 1));
            AddEntity(new Coin(game, 1400, 1));
        }
        // Arrangement 3
        else if (rnd < 0.27) {
            AddEntity(new Coin(game, 1050, 2));
            AddEntity(new Coin(game, 1100, 2));
            AddEntity(new Coin(game, 1150, 2));
            AddEntity(new Coin(game, 1200, 1));
            AddEntity(new Coin(game, 1250, 0));
            AddEntity(new Coin(game, 1300, 0));
            AddEntity(new Coin(game, 1350, 0));
        }
        // Arrangement 4
        else if (rnd < 0.36) {
            AddEntity(new Coin(game, 1050, 2));
            AddEntity(new Coin(game, 1100, 2));
            AddEntity(new Coin(game, 1100, 1));
            AddEntity(new Coin(game, 1150, 1));
            AddEntity(new Coin(game, 1200, 0));
            AddEntity(new Coin(game, 1250, 0));
        }
        // Arrangement 5
        else if (rnd < 0.45) {
            AddEntity(new Coin(game, 1050, 2));
            AddEntity(new Coin(game, 1150, 1));
            AddEntity(new Coin(game, 1250, 0));
        }
        // Arrangement 6
        else if (rnd < 0.54) {
            AddEntity(new Coin(game, 1050, 1));
            AddEntity(new Coin(game, 1100, 1));
            AddEntity(new Coin(game, 1150, 2));
            AddEntity(new Coin(game, 1200, 2));
            AddEntity(new Coin(game, 1250, 0));
            AddEntity(new Coin(game, 1300, 0));
        }
        // Arrangement 7
        else if (rnd < 0.63) {
            AddEntity(new Coin(game, 1050, 0));
            AddEntity(new Coin(game, 1100, 0));
            AddEntity(new Coin(game, 1150, 1));
            AddEntity(new Coin(game, 1200, 1));
            AddEntity(new Coin(game, 1250, 1));
            AddEntity(new Coin(game, 1300, 0));
        }
        // Arrangement 8
        else if (rnd < 0.72) {
            AddEntity(new Coin(game, 1050, 1));
            AddEntity(new Coin(game, 1100, 1));
            AddEntity(new Coin(game, 1150, 1));
            AddEntity(new Coin(game, 1200, 2));
            AddEntity(new Coin(game, 1250, 1));
            AddEntity(new Coin(game, 1300, 2));
        }
        // Arrangement 9
        else if (rnd < 0.81) {
            AddEntity(new Coin(game, 1050, 1));
            AddEntity(new Coin(game, 1100, 2));
            AddEntity(new Coin(game, 1150, 1));
            AddEntity(new Coin(game, 1200, 2));
            AddEntity(new Coin(game, 1250, 1));
            AddEntity(new Coin(game, 1300, 2));
        }
        // Arrangement 10
        else if (rnd < 0.9) {
            AddEntity(new Coin(game, 1050, 0));
            AddEntity(new Coin(game, 1100, 0));
            AddEntity(new Coin(game, 1150, 0));
            AddEntity(new Coin(game, 1200, 0));
            AddEntity(new Coin(game, 1250, 0));
            AddEntity(new Coin(game, 1300, 0));
        }
        // Arrangement 11
        else if (rnd < 0.99) {
            AddEntity(new Coin(game, 1050, 2));
            AddEntity(new Coin(game, 1100, 2));
            AddEntity(new Coin(game, 1150, 2));
            AddEntity(new Coin(game, 1200, 2));
            AddEntity(new Coin(game, 1250, 2));
            AddEntity(new Coin(game, 1300, 2));
        }
    }

    /**
     * Inserts before the first entity whose layer is equal or higher, keeping ascending order. A
     * newcomer goes ahead of older entities of its layer. An empty list or highest layer appends.
     */
    public void AddEntity(Entity e) {
        for (Entity x : objects) {
            if (e.layer <= x.layer) {
                objects.add(objects.indexOf(x), e);
                return;
            }
        }
        objects.add(e);
    }

}
