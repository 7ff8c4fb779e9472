/*
 * Holds a list of short-lived Particles. emit adds a burst, update advances them all and discards
 * spent ones, and render draws what remains. The emitter is never drawn itself, and each burst
 * starts at the coordinates passed in.
 */
package com.ixmeVex.ToxicDash.Objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmeVex.ToxicDash.ToxicDash;

import java.util.ArrayList;

public class ParticleEmitter extends Entity
{
	TextureRegion graphic;
	ArrayList<Particle> particles = new ArrayList<Particle>();

	public ParticleEmitter(ToxicDash game)
	{
		super(game);
	}

	@Override
	public void update(float deltaTime, float speed, float timePassed)
	{
		for (int i = particles.size() - 1; i >= 0; i--)
		{
			particles.get(i).update(deltaTime, speed, timePassed);
		}
		// Removal runs as a separate backward pass, so earlier indices stay valid after each
		// remove.
		for (int i = particles.size() - 1; i >= 0; i--)
		{
			if (particles.get(i).lifetime <= 0)
				particles.remove(i);
		}
	}

	public void emit(float x, float y, float speed)
	{
		float VecX;
		float VecY;
		// VecX falls in [-3, 1), which biases particles leftward; VecY falls in [-1, 1).
		VecX = (float) Math.random() * 4 - 3;
		VecY = (float) Math.random() * 2 - 1;
		// A lifetime of 5 keeps each particle for five updates.
		particles.add(new Particle(game, x, y, VecX, VecY, 5));
		VecX = (float) Math.random() * 4 - 3;
		VecY = (float) Math.random() * 2 - 1;
		particles.add(new Particle(game, x, y, VecX, VecY, 5));
		VecX = (float) Math.random() * 4 - 3;
		VecY = (float) Math.random() * 2 - 1;
		particles.add(new Particle(game, x, y, VecX, VecY, 5));
	}

	@Override
	public void render(float deltaTime, float speed, float timePassed)
	{
		for (int i = particles.size() - 1; i >= 0; i--)
		{
			particles.get(i).render(deltaTime, speed, timePassed);
		}
	}

}
