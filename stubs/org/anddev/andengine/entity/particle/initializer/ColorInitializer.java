/* Stand-in for AndEngine (GLES1)'s ColorInitializer: each particle gets a random colour in the ranges. */
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.util.MathUtils;

public class ColorInitializer implements IParticleInitializer {
	private final float mMinRed, mMaxRed, mMinGreen, mMaxGreen, mMinBlue, mMaxBlue;

	public ColorInitializer(final float pMinRed, final float pMaxRed, final float pMinGreen, final float pMaxGreen,
			final float pMinBlue, final float pMaxBlue) {
		mMinRed = pMinRed;
		mMaxRed = pMaxRed;
		mMinGreen = pMinGreen;
		mMaxGreen = pMaxGreen;
		mMinBlue = pMinBlue;
		mMaxBlue = pMaxBlue;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.setColor(MathUtils.random(mMinRed, mMaxRed), MathUtils.random(mMinGreen, mMaxGreen),
				MathUtils.random(mMinBlue, mMaxBlue));
	}
}
