/* Stand-in for AndEngine (GLES1)'s BaseDoubleValueInitializer: two random values, each between its bounds. */
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.util.MathUtils;

public abstract class BaseDoubleValueInitializer extends BaseSingleValueInitializer {
	private final float mMinValueB;
	private final float mMaxValueB;

	public BaseDoubleValueInitializer(final float pMinValueA, final float pMaxValueA, final float pMinValueB,
			final float pMaxValueB) {
		super(pMinValueA, pMaxValueA);
		mMinValueB = pMinValueB;
		mMaxValueB = pMaxValueB;
	}

	protected abstract void onInitializeParticle(Particle pParticle, float pValueA, float pValueB);

	@Override
	protected final void onInitializeParticle(final Particle pParticle, final float pValueA) {
		onInitializeParticle(pParticle, pValueA, MathUtils.random(mMinValueB, mMaxValueB));
	}
}
