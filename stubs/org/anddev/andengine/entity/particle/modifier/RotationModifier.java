/* Stand-in for AndEngine (GLES1)'s particle RotationModifier: the particle's rotation over a window of its life. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class RotationModifier extends BaseSpanModifier {
	public RotationModifier(final float pFromValue, final float pToValue, final float pFromTime, final float pToTime) {
		super(pFromValue, pToValue, pFromTime, pToTime);
	}

	@Override
	protected void onSetValue(final Particle pParticle, final float pValue) {
		pParticle.setRotation(pValue);
	}
}
