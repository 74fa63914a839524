/* Stand-in for AndEngine (GLES1)'s SequenceEntityModifier: runs its modifiers one after another. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	/**
	 * An empty array is accepted here and the sequence counts as finished at once, whereas
	 * AndEngine rejects an empty modifier list with an exception.
	 */
	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		while (!isFinished() && used < pSecondsElapsed) {
			used += mEntityModifiers[mCurrentIndex].onUpdate(pSecondsElapsed - used, pItem);
			if (mEntityModifiers[mCurrentIndex].isFinished()) {
				mCurrentIndex++;
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mCurrentIndex >= mEntityModifiers.length;
	}

	@Override
	public void reset() {
		mCurrentIndex = 0;
		for (final IEntityModifier modifier : mEntityModifiers) {
			modifier.reset();
		}
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		final IEntityModifier[] copies = new IEntityModifier[mEntityModifiers.length];
		for (int i = 0; i < copies.length; i++) {
			copies[i] = mEntityModifiers[i].deepCopy();
		}
		return new SequenceEntityModifier(copies);
	}
}
