/* Stand-in for AndEngine (GLES1)'s BaseSingleValueInitializer: each particle gets a random value between the bounds. */
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.util.MathUtils;

public abstract class BaseSingleValueInitializer implements IParticleInitializer {
	private final float mMinValue;
	private final float mMaxValue;

	public BaseSingleValueInitializer(final float pMinValue, final float pMaxValue) {
		mMinValue = pMinValue;
		mMaxValue = pMaxValue;
	}

	protected abstract void onInitializeParticle(Particle pParticle, float pValue);

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		onInitializeParticle(pParticle, MathUtils.random(mMinValue, mMaxValue));
	}
}
