/* Stand-in for AndEngine (GLES1)'s span particle modifiers: a value moves from one bound to the other over a window of the particle's life. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public abstract class BaseSpanModifier implements IParticleModifier {
	private final float mFromValue, mToValue, mFromTime, mToTime;

	public BaseSpanModifier(final float pFromValue, final float pToValue, final float pFromTime, final float pToTime) {
		mFromValue = pFromValue;
		mToValue = pToValue;
		mFromTime = pFromTime;
		mToTime = pToTime;
	}

	protected abstract void onSetValue(Particle pParticle, float pValue);

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		onSetValue(pParticle, mFromValue);
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
		final float lifeTime = pParticle.getLifeTime();
		if (lifeTime >= mFromTime) {
			final float percentage = Math.min(1, (lifeTime - mFromTime) / (mToTime - mFromTime));
			onSetValue(pParticle, mFromValue + (mToValue - mFromValue) * percentage);
		}
	}
}
