/* Stand-in for AndEngine (GLES1)'s ScaleModifier: moves the entity's x and y scale from one value to another. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class ScaleModifier extends BaseEntityModifier {
	private final float mFromX, mToX, mFromY, mToY;

	public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX,
			final float pFromScaleY, final float pToScaleY) {
		this(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY, null);
	}

	public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX,
			final float pFromScaleY, final float pToScaleY, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener);
		mFromX = pFromScaleX;
		mToX = pToScaleX;
		mFromY = pFromScaleY;
		mToY = pToScaleY;
	}

	@Override
	protected void onApply(final Entity pEntity, final float pPercentage) {
		pEntity.setScaleX(mFromX + (mToX - mFromX) * pPercentage);
		pEntity.setScaleY(mFromY + (mToY - mFromY) * pPercentage);
	}

	@Override
	public ScaleModifier deepCopy() {
		return new ScaleModifier(mDuration, mFromX, mToX, mFromY, mToY, mEntityModifierListener);
	}
}
