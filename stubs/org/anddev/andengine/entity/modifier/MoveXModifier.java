/* Stand-in for AndEngine (GLES1)'s MoveXModifier: moves the entity's x position from one value to another. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class MoveXModifier extends BaseEntityModifier {
	private final float mFrom;
	private final float mTo;

	public MoveXModifier(final float pDuration, final float pFrom, final float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public MoveXModifier(final float pDuration, final float pFrom, final float pTo,
			final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener);
		mFrom = pFrom;
		mTo = pTo;
	}

	@Override
	protected void onApply(final Entity pEntity, final float pPercentage) {
		pEntity.setPosition(mFrom + (mTo - mFrom) * pPercentage, pEntity.getY());
	}

	@Override
	public MoveXModifier deepCopy() {
		return new MoveXModifier(mDuration, mFrom, mTo, mEntityModifierListener);
	}
}
