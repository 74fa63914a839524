/*
 * A two-state switch showing tile 0 when checked and tile 1 when unchecked. setState() maps the
 * isChecked flag onto the tile. Each touch-down flips the flag, redraws and calls action().
 * check() and unCheck() set the state from code without calling action(). addLabel() hangs a text
 * image to the right of the switch.
 */
package com.talvovex.commonlibrary.ui.button;

import com.talvovex.commonlibrary.game.MBaseGameActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MToggleButton extends AnimatedSprite {

	public MToggleButton(float pX, float pY, TiledTextureRegion pTiledTextureRegion, boolean isChecked) {
		// The sprite gets its own deep copy of the region, so changing this toggle's tile leaves
		// other sprites that share the region unchanged.
		super(pX, pY, pTiledTextureRegion.deepCopy());
		this.isChecked = isChecked;
		setState();
	}

	public MToggleButton(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.deepCopy());
		this.isChecked = false;
		setState();
	}

	public MToggleButton(MBaseGameActivity game, float pX, float pY, String path, boolean isChecked, int width,
			int height) {
		this(pX, pY, game.getTM().createTiledRegion(path, 1, 2, width, height), isChecked);
	}

	public MToggleButton(MBaseGameActivity game, String path, boolean isChecked, int width, int height) {
		this(game, 0, 0, path, isChecked, width, height);
	}

	/**
	 * Subclasses that write this field directly must call setState() to keep the shown tile in
	 * step.
	 */
	protected boolean isChecked;

	public boolean isChecked() {
		return isChecked;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Only ACTION_DOWN flips the state, so one tap toggles once however long it is held.
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			isChecked = !isChecked;
			setState();
			action();
			break;
		default:
			break;
		}

		// Returning false leaves the event free for other handlers.
		return false;
	}

	protected void setState() {
		if (isChecked) {
			setCurrentTileIndex(0);
		} else {
			setCurrentTileIndex(1);
		}
	}

	public void addToScene(Scene scene, int layer) {
		scene.getChild(layer).attachChild(this);
		scene.registerTouchArea(this);
	}

	public void addToScene(Scene scene) {
		scene.attachChild(this);
		scene.registerTouchArea(this);
	}

	public void action() {
	}

	/**
	 * Used to set the state from code; action() is not called.
	 */
	public void check() {
		isChecked = true;
		setCurrentTileIndex(0);
	}

	public void unCheck() {
		isChecked = false;
		setCurrentTileIndex(1);
	}

	public void addLabel(TextureRegion labelRegion) {
		Sprite label = new Sprite(0, 0, labelRegion);
		this.attachChild(label);
		// Placed 2 px right of the switch and centred vertically: a switch 40 high with a label 20
		// high gives y = 10. As a child, the label moves with the switch.
		label.setPosition(mWidth + 2, (mHeight - label.getHeight()) / 2);
	}
}
