/* Stand-in for AndEngine (GLES1)'s DelayModifier: only time passes. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class DelayModifier extends BaseEntityModifier {
	public DelayModifier(final float pDuration) {
		this(pDuration, null);
	}

	public DelayModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener);
	}

	@Override
	protected void onApply(final Entity pEntity, final float pPercentage) {
	}

	@Override
	public DelayModifier deepCopy() {
		return new DelayModifier(mDuration, mEntityModifierListener);
	}
}
