/* Stand-in for AndEngine (GLES1)'s MoveXModifier: moves the entity's x position from one value to another. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class MoveXModifier extends BaseSingleValueEntityModifier {
	public MoveXModifier(final float pDuration, final float pFrom, final float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public MoveXModifier(final float pDuration, final float pFrom, final float pTo,
			final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pFrom, pTo, pEntityModifierListener);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pValue) {
		pEntity.setPosition(pValue, pEntity.getY());
	}

	@Override
	public MoveXModifier deepCopy() {
		return new MoveXModifier(mDuration, mFromValue, mToValue, mEntityModifierListener);
	}
}
