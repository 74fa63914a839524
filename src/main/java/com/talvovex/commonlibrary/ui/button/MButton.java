/*
 * A button that answers a touch-down with a short wobble and then runs action(), which subclasses
 * override. It rotates from -20 to 20 degrees over 0.2 s, then back to 0 over 0.2 s, then waits
 * 0.2 s. At the start of that wait it switches to tile 1, and at its end it calls action(). Each
 * stage is registered from the finish callback of the one before, so the stages run strictly in
 * order. Constructors mirror the other buttons, building the tiled region from a path and
 * attaching to a scene when one is given.
 */
package com.talvovex.commonlibrary.ui.button;

import com.talvovex.commonlibrary.game.MBaseGameActivity;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class MButton extends AnimatedSprite {

	public MButton(MBaseGameActivity game, float pX, float pY, TiledTextureRegion pTextureRegion) {
		this(game, null, pX, pY, pTextureRegion);
	}

	public MButton(MBaseGameActivity game, Scene scene, float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		if (scene != null) {
			addToScene(scene);
		}
	}

	public MButton(MBaseGameActivity game, Scene scene, float pX, float pY, String path, int width, int height) {
		this(game, scene, pX, pY, game.getTM().createTiledRegion(path, 1, 2, width, height));
	}

	public MButton(MBaseGameActivity game, Scene scene, String path, int width, int height) {
		this(game, scene, 0, 0, path, width, height);
	}

	public MButton(MBaseGameActivity game, String path, int width, int height) {
		this(game, null, path, width, height);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {

		// Only touch-down starts the wobble; a second touch-down during a running chain registers
		// another chain beside it.
		if (pSceneTouchEvent.isActionDown()) {

			// The sprite jumps to -20 degrees when this stage starts, then swings to 20.
			registerEntityModifier(new RotationModifier(0.2f, -20, 20, new IEntityModifier.IEntityModifierListener() {

				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					// Registered only when the first swing finishes, so the two rotations never
					// overlap; this one brings the sprite back upright.
					registerEntityModifier(new RotationModifier(0.2f, 20, 0, new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

							// With three 0.2 s stages, action() fires about 0.6 s after the
							// touch-down, once the sprite is upright again and showing tile 1.
							registerEntityModifier(new DelayModifier(0.2f, new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									setCurrentTileIndex(1);
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									action();
								}

							}));
						}
					}));
				}
			}));
		}

		// Every event is consumed, including moves and releases that start nothing.
		return true;
	}

	public void action() {
	}

	public void addToScene(Scene scene, int layer) {
		scene.getChild(layer).attachChild(this);
		scene.registerTouchArea(this);
	}

	public void addToScene(Scene scene) {
		scene.attachChild(this);
		scene.registerTouchArea(this);
	}
}
