/* Stand-in for AndEngine (GLES1)'s particle ScaleModifier: the particle's scale over a window of its life. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class ScaleModifier extends BaseSpanModifier {
	public ScaleModifier(final float pFromValue, final float pToValue, final float pFromTime, final float pToTime) {
		super(pFromValue, pToValue, pFromTime, pToTime);
	}

	@Override
	protected void onSetValue(final Particle pParticle, final float pValue) {
		pParticle.setScale(pValue);
	}
}
