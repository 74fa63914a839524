/* Stand-in for AndEngine (GLES1)'s Particle: a sprite moved by its physics handler, with an age and, once expired, dead. */
package org.anddev.andengine.entity.particle;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Particle extends Sprite {
	private final PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);
	private float mLifeTime;
	private float mExpireTime = -1;

	public Particle(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		registerUpdateHandler(mPhysicsHandler);
	}

	public PhysicsHandler getPhysicsHandler() {
		return mPhysicsHandler;
	}

	public float getLifeTime() {
		return mLifeTime;
	}

	public void setExpireTime(final float pExpireTime) {
		mExpireTime = pExpireTime;
	}

	public boolean isDead() {
		return mExpireTime >= 0 && mLifeTime >= mExpireTime;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		mLifeTime += pSecondsElapsed;
		super.onManagedUpdate(pSecondsElapsed);
	}
}
