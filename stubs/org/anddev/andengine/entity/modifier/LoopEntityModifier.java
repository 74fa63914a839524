/* Stand-in for AndEngine (GLES1)'s LoopEntityModifier: runs its modifier the given number of times. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;
	private final int mLoopCount;
	private final IEntityModifierListener mEntityModifierListener;
	private int mLoop;
	private boolean mStarted;

	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount,
			final IEntityModifierListener pEntityModifierListener) {
		mEntityModifier = pEntityModifier;
		mLoopCount = pLoopCount;
		mEntityModifierListener = pEntityModifierListener;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (isFinished()) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mEntityModifierListener != null) {
				mEntityModifierListener.onModifierStarted(this, pItem);
			}
		}
		float used = 0;
		while (!isFinished() && used < pSecondsElapsed) {
			used += mEntityModifier.onUpdate(pSecondsElapsed - used, pItem);
			if (mEntityModifier.isFinished()) {
				mLoop++;
				mEntityModifier.reset();
				if (isFinished() && mEntityModifierListener != null) {
					mEntityModifierListener.onModifierFinished(this, pItem);
				}
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		// A loop count of -1, which AndEngine treats as looping forever, counts as finished at
		// once here, so the modifier never runs.
		return mLoop >= mLoopCount;
	}

	@Override
	public void reset() {
		mLoop = 0;
		mStarted = false;
		mEntityModifier.reset();
	}

	@Override
	public LoopEntityModifier deepCopy() {
		return new LoopEntityModifier(mEntityModifier.deepCopy(), mLoopCount, mEntityModifierListener);
	}
}
