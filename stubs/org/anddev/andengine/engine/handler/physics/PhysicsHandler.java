/* Stand-in for AndEngine (GLES1)'s PhysicsHandler: moves its entity by velocity and acceleration. */
package org.anddev.andengine.engine.handler.physics;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;

public class PhysicsHandler implements IUpdateHandler {
	private final Entity mEntity;
	private float mVelocityX, mVelocityY;
	private float mAccelerationX, mAccelerationY;

	public PhysicsHandler(final Entity pEntity) {
		mEntity = pEntity;
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		mVelocityX = pVelocityX;
		mVelocityY = pVelocityY;
	}

	public void setAcceleration(final float pAccelerationX, final float pAccelerationY) {
		mAccelerationX = pAccelerationX;
		mAccelerationY = pAccelerationY;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		// Exact for a constant acceleration, whatever the frame length.
		final float t = pSecondsElapsed;
		// AndEngine updates velocity first, then moves by velocity times t, so frame length
		// changes its path.
		mEntity.setPosition(mEntity.getX() + mVelocityX * t + mAccelerationX * t * t / 2,
				mEntity.getY() + mVelocityY * t + mAccelerationY * t * t / 2);
		mVelocityX += mAccelerationX * t;
		mVelocityY += mAccelerationY * t;
	}
}
