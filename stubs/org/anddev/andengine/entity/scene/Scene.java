/*
 * Stand-in for AndEngine (GLES1)'s Scene: the root of an entity tree, with a background, an
 * optional child scene (modal for draw, update and touch), touch areas and a scene touch listener.
 */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.BaseRectangle;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private ColorBackground mBackground = new ColorBackground(0, 0, 0);
	private boolean mBackgroundEnabled = true;

	private Scene mChildScene;
	private boolean mChildSceneModalDraw;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	private final ArrayList<BaseRectangle> mTouchAreas = new ArrayList<BaseRectangle>();
	private boolean mTouchAreaBindingEnabled;
	private BaseRectangle mBoundTouchArea;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mOnSceneTouchListenerBindingEnabled;
	private boolean mOnSceneTouchListenerBound;

	public void setBackground(final ColorBackground pBackground) {
		mBackground = pBackground;
	}

	/**
	 * The flag is stored but nothing reads it, since nothing is drawn here; in AndEngine it
	 * decides whether the background is drawn.
	 */
	public void setBackgroundEnabled(final boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate,
			final boolean pModalTouch) {
		mChildScene = pChildScene;
		mChildSceneModalDraw = pModalDraw;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	public void registerTouchArea(final BaseRectangle pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setTouchAreaBindingEnabled(final boolean pEnabled) {
		mTouchAreaBindingEnabled = pEnabled;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) {
		mOnSceneTouchListener = pListener;
	}

	public void setOnSceneTouchListenerBindingEnabled(final boolean pEnabled) {
		mOnSceneTouchListenerBindingEnabled = pEnabled;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) {
			super.onUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/** Child scene first; then the touch areas, the last registered first; then the listener. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && (mChildScene.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) {
			return true;
		}
		final int action = pSceneTouchEvent.getAction();
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		if (action != TouchEvent.ACTION_DOWN) {
			if (mBoundTouchArea != null) {
				final BaseRectangle area = mBoundTouchArea;
				if (action == TouchEvent.ACTION_UP) {
					mBoundTouchArea = null;
				}
				final float[] local = area.convertSceneToLocalCoordinates(x, y);
				area.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
				return true;
			}
			if (mOnSceneTouchListenerBound) {
				mOnSceneTouchListenerBound = action != TouchEvent.ACTION_UP;
				return mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
			}
		}
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			final BaseRectangle area = mTouchAreas.get(i);
			if (area.contains(x, y)) {
				final float[] local = area.convertSceneToLocalCoordinates(x, y);
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					if (mTouchAreaBindingEnabled && action == TouchEvent.ACTION_DOWN) {
						mBoundTouchArea = area;
					}
					return true;
				}
			}
		}
		if (mOnSceneTouchListener != null) {
			final boolean handled = mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
			if (handled && mOnSceneTouchListenerBindingEnabled && action == TouchEvent.ACTION_DOWN) {
				mOnSceneTouchListenerBound = true;
			}
			return handled;
		}
		return false;
	}
}
