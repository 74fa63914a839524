/* Stand-in for AndEngine (GLES1)'s AccelerationInitializer: each particle gets the given acceleration. */
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

public class AccelerationInitializer extends BaseDoubleValueInitializer {
	public AccelerationInitializer(final float pAccelerationX, final float pAccelerationY) {
		super(pAccelerationX, pAccelerationX, pAccelerationY, pAccelerationY);
	}

	@Override
	protected void onInitializeParticle(final Particle pParticle, final float pAccelerationX,
			final float pAccelerationY) {
		pParticle.getPhysicsHandler().setAcceleration(pAccelerationX, pAccelerationY);
	}
}
