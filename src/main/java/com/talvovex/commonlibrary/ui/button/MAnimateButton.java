/*
 * An AnimatedSprite used as a press button, showing tile 0 when released and tile 1 while held.
 * Constructors take a ready tiled region or build one from an asset path through
 * game.getTM().createTiledRegion. When a scene is given, they attach the button to it and register
 * it for touch. onAreaTouched and selected() set the response flag that pressed() reports and
 * release() clears. Subclasses put the click behaviour in action().
 */
package com.talvovex.commonlibrary.ui.button;

import com.talvovex.commonlibrary.game.MBaseGameActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MAnimateButton extends AnimatedSprite {

	public MAnimateButton(MBaseGameActivity game, float pX, float pY, TiledTextureRegion pTextureRegion) {
		this(game, null, pX, pY, pTextureRegion);
	}

	public MAnimateButton(MBaseGameActivity game, Scene scene, float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		if (scene != null) {
			addToScene(scene);
		}
	}

	public MAnimateButton(MBaseGameActivity game, Scene scene, float pX, float pY, String path, int width, int height) {
		this(game, scene, pX, pY, game.getTM().createTiledRegion(path, 1, 2, width, height));
	}

	public MAnimateButton(MBaseGameActivity game, Scene scene, String path, int width, int height) {
		this(game, scene, 0, 0, path, width, height);
	}

	public MAnimateButton(MBaseGameActivity game, String path, int width, int height) {
		this(game, null, path, width, height);
	}

	/**
	 * True only after a release inside the button or a hit found by selected(); pressed() returns
	 * it.
	 */
	private boolean response = false;

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		boolean handle = false;
		switch (pSceneTouchEvent.getAction()) {
		// On release the button returns to tile 0 and action() runs before the position test, so
		// action() runs on every release, even one that ends off the button.
		case TouchEvent.ACTION_UP:
			setCurrentTileIndex(0);
			action();
			response = false;
			// Vì có thể bị trượt khỏi button khi touch
			if (contains(mX + pTouchAreaLocalX, mY + pTouchAreaLocalY)) {
				response = true;
			}
			break;
		// Down, move and every other action show tile 1, clear response and return true so the
		// touch is kept; a release returns false.
		default:
			handle = true;
			response = false;
			setCurrentTileIndex(1);
			break;
		}

		return handle;
	}

	/**
	 * Tests the event's scene coordinates directly; a miss clears response but leaves the current
	 * tile as it is.
	 */
	public void selected(TouchEvent event) {
		if (contains(event.getX(), event.getY())) {
			response = true;
			setCurrentTileIndex(1);
		} else {
			response = false;
		}
	}

	public void action() {
	}

	/**
	 * The button joins the scene child at index layer, which must exist, but the touch area is
	 * registered on the scene itself.
	 */
	public void addToScene(Scene scene, int layer) {
		scene.getChild(layer).attachChild(this);
		scene.registerTouchArea(this);
	}

	public void addToScene(Scene scene) {
		scene.attachChild(this);
		scene.registerTouchArea(this);
	}

	public void release() {
		setCurrentTileIndex(0);
		response = false;
	}

	public boolean pressed() {
		return response;
	}
}
