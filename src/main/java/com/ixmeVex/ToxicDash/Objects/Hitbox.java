/*
 * Axis-aligned rectangle mask that follows an owning entity at a fixed offset. It recomputes its
 * world position from the parent in the constructor and in update. It answers point containment
 * and rectangle overlap tests, and edges that only touch count as inside or overlapping.
 */
package com.ixmeVex.ToxicDash.Objects;

public class Hitbox extends Mask {
    public float offX, offY;
    public float x, y;
    public float width, height;
    public Entity parent;

    public Hitbox(float offX, float offY, float width, float height, Entity parent) {
        this.offX = offX;
        this.offY = offY;
        this.width = width;
        this.height = height;
        if (parent != null) {
            this.parent = parent;
            this.x = parent.x+offX;
            this.y = parent.y+offY;
        } else {
            this.x = offX;
            this.y = offY;
        }
    }

    @Override
    public boolean contains(float Px, float Py) {
        // Bounds are inclusive, so a point lying exactly on an edge is contained.
        return !(x > Px | x + width < Px | y > Py | y + height < Py);
    }

    @Override
    public boolean collide(Mask m) {
        // Only another exact Hitbox class can match; null or any other mask type returns false.
        if (m != null && m.getClass().equals(this.getClass())) {
            Hitbox b = (Hitbox) m;
            return !(b.x > x + width | b.x + b.width < x | b.y > y + height | b.y + b.height < y);
        } else {
            return false;
        }
    }

    @Override
    public boolean collide(Mask m, float x, float y) {
        // The x and y parameters shadow the fields, so this box's size is tested as if placed at
        // (x, y), while the other box keeps its stored position.
        if (m != null && m.getClass() == this.getClass()) {
            Hitbox b = (Hitbox) m;
            return !(b.x > x + width | b.x + b.width < x | b.y > y + height | b.y + b.height < y);
        } else {
            return false;
        }
    }

    @Override
    public void update() {
        // Without a parent, the position stays where the constructor put it.
        if (parent != null) {
            this.x = parent.x+offX;
            this.y = parent.y+offY;
        }

    }
}
