/*
 * Abstract collision shape offering a point test, overlap tests, and per-frame updating.
 */
package com.ixmeVex.ToxicDash.Objects;

public abstract class Mask
{
	abstract public boolean contains(float x, float y);
	abstract public boolean collide(Mask m);
	abstract public boolean collide(Mask m, float x, float y);
	abstract public void update();
}
