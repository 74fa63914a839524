/*
 * Stand-in for AndEngine (GLES1)'s ParticleSystem: while spawning is on, it adds particles at a rate
 * between its bounds (per second) up to its maximum alive, at its emitter's point, each through the
 * initializers and modifiers; each update moves them, applies the modifiers and drops the dead.
 */
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.MathUtils;

public class ParticleSystem extends Entity {
	private final PointParticleEmitter mParticleEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final int mParticlesMaximum;
	private final TextureRegion mTextureRegion;
	private final ArrayList<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
	private final ArrayList<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();
	private final ArrayList<Particle> mParticles = new ArrayList<Particle>();
	private boolean mParticlesSpawnEnabled = true;
	private float mParticlesDueToSpawn;

	public ParticleSystem(final PointParticleEmitter pParticleEmitter, final float pRateMinimum,
			final float pRateMaximum, final int pParticlesMaximum, final TextureRegion pTextureRegion) {
		mParticleEmitter = pParticleEmitter;
		mRateMinimum = pRateMinimum;
		mRateMaximum = pRateMaximum;
		mParticlesMaximum = pParticlesMaximum;
		mTextureRegion = pTextureRegion;
	}

	/**
	 * Empty in this stub, so the blend factors are dropped; in AndEngine they set how the
	 * particles are blended when drawn.
	 */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
		mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}

	public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
		mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier pParticleModifier) {
		mParticleModifiers.add(pParticleModifier);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		for (final Particle particle : new ArrayList<Particle>(mParticles)) {
			for (final IParticleModifier modifier : mParticleModifiers) {
				modifier.onUpdateParticle(particle);
			}
			if (particle.isDead()) {
				particle.detachSelf();
				mParticles.remove(particle);
			}
		}
		if (mParticlesSpawnEnabled) {
			mParticlesDueToSpawn += MathUtils.random(mRateMinimum, mRateMaximum) * pSecondsElapsed;
			while (mParticlesDueToSpawn >= 1) {
				mParticlesDueToSpawn--;
				if (mParticles.size() < mParticlesMaximum) {
					spawnParticle();
				}
			}
		}
	}

	private void spawnParticle() {
		final Particle particle = new Particle(mParticleEmitter.getX() - mTextureRegion.getWidth() / 2f,
				mParticleEmitter.getY() - mTextureRegion.getHeight() / 2f, mTextureRegion);
		attachChild(particle);
		mParticles.add(particle);
		for (final IParticleInitializer initializer : mParticleInitializers) {
			initializer.onInitializeParticle(particle);
		}
		for (final IParticleModifier modifier : mParticleModifiers) {
			modifier.onInitializeParticle(particle);
		}
	}
}
