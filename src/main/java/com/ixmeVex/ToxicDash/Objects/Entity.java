/*
 * Base for every game object: it holds position, layer, lane, a type tag and a collision mask. It
 * gives subclasses type-filtered collision queries against the objects list of GameScreen.actual,
 * plus sprite-drawing helpers on the game's batch. Subclasses call super.update to advance their
 * mask before using collide or collideAll, and they implement render.
 */
package com.ixmeVex.ToxicDash.Objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.ixmeVex.ToxicDash.Screens.GameScreen;
import com.ixmeVex.ToxicDash.ToxicDash;

import java.util.ArrayList;

public abstract class Entity
{
    public float x;
    public float y;
    public int layer;
    public int lane;
    /**
     * When null, this entity makes no collide or collideAll matches and draws no hitbox.
     */
    public Mask mask;
    /**
     * Tag matched by collide and collideAll, such as "ground", "hole" or "creature".
     */
    public String type;
    public boolean drawHitbox;
    public final ToxicDash game;

    public Entity(ToxicDash game)
    {
        this.game = game;
        layer = 0;
        type = "none";
        drawHitbox = false;
        // Stays -1 until a subclass assigns a lane.
        lane = -1;
    }

    /**
     * Returns the first entity in list order whose type matches and whose mask overlaps this one,
     * or null.
     */
    public Entity collide(String type, float x, float y)
    {
        if (mask != null)
        {
            for (Entity entity : GameScreen.actual.objects)
            {
                if (entity.type == type && entity.mask != null)
                    if (entity.mask.collide(mask))
                        return entity;
            }
        }

        return null;
    }

    /**
     * Like collide but gathers every match: it returns an empty array when none match and null
     * when this entity has no mask.
     */
    public Entity[] collideAll(String type, float x, float y)
    {
        if (mask != null)
        {
            ArrayList<Entity> entities = new ArrayList<Entity>();

            for (Entity entity : GameScreen.actual.objects)
            {
                if (entity.type == type && entity.mask != null)
                    if (entity.mask.collide(mask))
                        entities.add(entity);
            }

            return entities.toArray(new Entity[0]);
        }

        return null;
    }

    public void update(float delta, float speed, float factor)
    {
        if (mask != null)
            mask.update();
    }

    public void drawHitbox()
    {
        if (drawHitbox && mask != null)
        {
            // Treats the mask as a Hitbox and draws its outline offset from x, y by offX and offY.
            Hitbox b = (Hitbox) mask;
            game.shape.begin(ShapeRenderer.ShapeType.Line);
            game.shape.setColor(1, 1, 1, 1);
            game.shape.rect(x + b.offX, y + b.offY, b.width, b.height);
            game.shape.end();
        }
    }

    public abstract void render(float delta, float speed, float factor);

    public void remove()
    {
        GameScreen.actual.objects.remove(this);
    }

    /**
     * Cuts a srcWidth by srcHeight cell at srcX, srcY from the region and stretches it to width by
     * height.
     */
    public void draw(TextureRegion srcRegion, float x, float y, float width, float height, int srcX, int srcY, int srcWidth, int srcHeight, boolean flipX, boolean flipY)
    {
        TextureRegion region = new TextureRegion(srcRegion, srcX, srcY, srcWidth, srcHeight);
        game.batch.draw(region, x, y, width, height);
    }

    public void draw(TextureRegion srcRegion, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight)
    {
        TextureRegion region = new TextureRegion(srcRegion, srcX, srcY, srcWidth, srcHeight);
        game.batch.draw(region, x, y);
    }

    public void draw(TextureRegion srcRegion, float x, float y)
    {
        game.batch.draw(srcRegion, x, y);
    }
}
