/* Stand-in for AndEngine (GLES1)'s modifiers of one value: it moves from one value to another over the duration. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public abstract class BaseSingleValueEntityModifier extends BaseEntityModifier {
	protected final float mFromValue;
	protected final float mToValue;

	protected BaseSingleValueEntityModifier(final float pDuration, final float pFromValue, final float pToValue,
			final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener);
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	protected abstract void onSetValue(Entity pEntity, float pValue);

	@Override
	protected void onApply(final Entity pEntity, final float pPercentage) {
		onSetValue(pEntity, mFromValue + (mToValue - mFromValue) * pPercentage);
	}
}
