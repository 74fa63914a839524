/*
 * Stand-in for AndEngine (GLES1)'s rectangular shapes: a size, hit tests on the bounds in scene
 * coordinates (through getWidth/getHeight, which subclasses may override), and touch. Scale and
 * rotation turn about the centre unless set otherwise. Blending is the renderer's: no effect here.
 */
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class BaseRectangle extends Entity {
	protected float mWidth;
	protected float mHeight;

	public BaseRectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		setScaleCenter(pWidth / 2, pHeight / 2);
		setRotationCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getWidthScaled() {
		return getWidth() * mScaleX;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	/** The scene bounds, as left, top, right, bottom. */
	private float[] getSceneBounds() {
		final float[] a = convertLocalToSceneCoordinates(0, 0);
		final float[] b = convertLocalToSceneCoordinates(getWidth(), getHeight());
		return new float[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]) };
	}

	public boolean contains(final float pX, final float pY) {
		final float[] r = getSceneBounds();
		return pX >= r[0] && pX <= r[2] && pY >= r[1] && pY <= r[3];
	}

	public boolean collidesWith(final BaseRectangle pOther) {
		final float[] r = getSceneBounds();
		final float[] o = pOther.getSceneBounds();
		return r[0] <= o[2] && o[0] <= r[2] && r[1] <= o[3] && o[1] <= r[3];
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
