/*
 * Stand-in for AndEngine (GLES1)'s AnimatedSprite: one tile of its tiled region at a time (the
 * current tile is held in the region) and an animation that steps the tiles with time.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends BaseSprite {
	private long[] mFrameDurations;
	private boolean mLoop;
	private long mAnimationMillis;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public int getCurrentTileIndex() {
		return ((TiledTextureRegion) mTextureRegion).getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		((TiledTextureRegion) mTextureRegion).setCurrentTileIndex(pTileIndex);
	}

	/** Shows tile i for pFrameDurations[i] milliseconds, in turn, once or over and over. */
	public AnimatedSprite animate(final long[] pFrameDurations, final boolean pLoop) {
		mFrameDurations = pFrameDurations;
		mLoop = pLoop;
		mAnimationMillis = 0;
		setCurrentTileIndex(0);
		return this;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mFrameDurations != null) {
			long total = 0;
			for (final long duration : mFrameDurations) {
				total += duration;
			}
			mAnimationMillis += (long) (pSecondsElapsed * 1000);
			if (mLoop && total > 0) {
				mAnimationMillis %= total;
			}
			int frame = 0;
			long end = mFrameDurations[0];
			while (frame < mFrameDurations.length - 1 && mAnimationMillis >= end) {
				end += mFrameDurations[++frame];
			}
			setCurrentTileIndex(frame);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
