/*
 * Builds a landscape menu whose start button swaps, through paired 0.2 second horizontal scale
 * animations, to a world scene holding a picture cover flow. Picking a picture there enlarges it
 * for two seconds and then starts GameActivity with the picked index. All textures come from one
 * atlas filled in loadGameTextures, and the scenes later read those regions. loadScene adds the
 * world scene and a grey overlay after the base setup. The isCheck flag, shared by the touch
 * handler and the delay callbacks, allows only one pick at a time.
 */
package com.talvovex.lettermatching.game;

import android.content.Intent;

import com.talvovex.commonlibrary.constant.Constant;
import com.talvovex.commonlibrary.effect.ScreenEffects;
import com.talvovex.commonlibrary.sound.MSoundManager;
import com.talvovex.commonlibrary.ui.button.MAnimateButton;
import com.talvovex.commonlibrary.ui.button.MButton;
import com.talvovex.commonlibrary.ui.coverflow.CVStyle;
import com.talvovex.commonlibrary.ui.coverflow.ReloadCoverFlow;
import com.talvovex.commonlibrary.util.MUtil;
import com.talvovex.lettermatching.common.LandscapeMenu;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class MenuActivity extends LandscapeMenu {

	public static Sound touchSnd;
	/**
	 * Played at the start of both scene flips, forward and back.
	 */
	public static Sound flipSnd;

	// MENU SCENE
	private Sprite menuBackground;
	/** Start button */
	private MButton startGameButton;
	private TiledTextureRegion startGameBtnRegion;
	private BuildableBitmapTextureAtlas menuBitmapTextureAtlas;

	// WORLD SCENE
	private Scene mWorldScene;
	private ReloadCoverFlow worldCoverFlow;
	private MAnimateButton worldSceneBackBtn;
	private Sprite worldSceneBackground;
	private TextureRegion worldSceneBgRegion;

	// UTILS
	private Rectangle greyRect;

	boolean isCheck = true;
	private Sprite vines;
	private TextureRegion indicateRegion;
	private TextureRegion sliderRegion;
	private TextureRegion vinesRegion;

	@Override
	public void loadGameTextures() {
		// Every region below is packed into this single 1024x1024 atlas by buildAndLoadTexture, so
		// they must all fit together.
		menuBitmapTextureAtlas = new BuildableBitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// One column by two rows gives the button two tiles; backToMainScene resets it to tile 0.
		startGameBtnRegion = createTiledTextureRegion(
				"menu/menu_startgame_btn", 1, 2, menuBitmapTextureAtlas);
		indicateRegion = createTextureRegion("coverflow/indicate",
				menuBitmapTextureAtlas);
		sliderRegion = createTextureRegion("coverflow/slider",
				menuBitmapTextureAtlas);
		worldSceneBgRegion = createTextureRegion("bg/category",
				menuBitmapTextureAtlas);
		vinesRegion = createTextureRegion("menu/vines", menuBitmapTextureAtlas);

		buildAndLoadTexture(menuBitmapTextureAtlas);
	}

	@Override
	public void loadFonts() {

	}

	@Override
	public void loadSounds() {
		try {
			flipSnd = createSound("fling.ogg");
			touchSnd = createSound("touch_menu.ogg");
		} catch (final Exception e) {

		}
	}

	@Override
	public void initGame() {
	}

	@Override
	public void loadMenuSceneItem() {
		setBackground(menuBgRegion);

		menuBackground = new Sprite(0, 0, menuBgRegion);
		createSmoothSprite(menuBgRegion);
		mMainScene.attachChild(menuBackground);

		/**
		 * Start game button
		 * */
		startGameButton = new MButton(MenuActivity.this, 290, 238,
				startGameBtnRegion) {

			@Override
			public void action() {
				showCategoryScene();
			}
		};
		// Rotation pivots at the middle of the button's top edge.
		startGameButton.setRotationCenter(startGameButton.getWidth() / 2, 0);
		startGameButton.addToScene(mMainScene);

		// Attached after the button, so the vines draw over it.
		vines = new Sprite(361, 204, vinesRegion);
		mMainScene.attachChild(vines);
		}

	@Override
	public void loadScene() {
		super.loadScene();

		loadWorldScene();
		createGreyRect();
	}

	/**
	 * Load world scene
	 */
	private void loadWorldScene() {
		// The world scene starts with scaleX 0, collapsed to a vertical line at the screen centre,
		// and showCategoryScene grows it to full width.
		mWorldScene = new Scene();
		mWorldScene.setScaleCenter(Constant.CAMERA_WIDTH / 2,
				Constant.CAMERA_HEIGHT / 2);
		mWorldScene.setBackgroundEnabled(false);
		mWorldScene.setScaleX(0);

		worldSceneBackground = new Sprite(0, 0, worldSceneBgRegion);
		createSmoothSprite(worldSceneBgRegion);
		mWorldScene.attachChild(worldSceneBackground);

		worldCoverFlow = new ReloadCoverFlow(this, worldSceneBackground,
				Constant.TOTAL_IMAGES, 3, "thumbnail/bg_0", CVStyle.SLIDE);
		worldCoverFlow.addScrollSprite(sliderRegion, indicateRegion, scaleRatio);
		worldCoverFlow.setLayout(1, 3, 130, 60, 0, 0);
		worldCoverFlow.setPathForm("thumbnail/bg_");
		// The y value puts the button's bottom edge on the bottom of the screen, at the left
		// corner.
		worldSceneBackBtn = new MAnimateButton(MenuActivity.this, 0,
				CAMERA_HEIGHT - backBtnRegion.getTileHeight(), backBtnRegion) {

			@Override
			public void action() {
				backToMainScene();
			}
		};
		worldSceneBackground.attachChild(worldSceneBackBtn);

		// World touches go to onSceneTouchEvent below, while the back button gets taps only
		// through its own touch area.
		mWorldScene.setOnSceneTouchListener(this);
		mWorldScene.registerTouchArea(worldSceneBackBtn);
	}

	/**
	 * The menu shrinks in width from 1 to 0 over 0.2 s while the world scene grows from 0 to 1
	 * over the same time. The world scene only becomes the child scene once the shrink ends, and
	 * the black background fills the space the menu uncovers.
	 */
	protected void showCategoryScene() {
		mMainScene.setBackground(new ColorBackground(0, 0, 0));
		mMainScene.registerEntityModifier(new ScaleModifier(0.2f, 1, 0, 1, 1,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// The child scene is modal for update and touch, so the menu and its
						// button stop reacting. Draw is not modal, so the menu still renders
						// underneath.
						mMainScene.setChildScene(mWorldScene, false, true, true);
					}

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						MSoundManager.playSound(flipSnd);
						// Started from onModifierStarted so both scale animations run at the same
						// time.
						mWorldScene.registerEntityModifier(new ScaleModifier(
								0.2f, 0, 1, 1, 1));
					}

				}));
	}

	protected void backToMainScene() {
		// Clearing both scenes' modifiers first stops a transition that is still running, such as
		// the opening flip after a fast back tap, from fighting this one.
		mWorldScene.clearEntityModifiers();
		mMainScene.clearEntityModifiers();
		mWorldScene.setBackground(new ColorBackground(0, 0, 0));
		mWorldScene.registerEntityModifier(new ScaleModifier(0.2f, 1, 0, 1, 1,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Removing the child scene hands touches back to the menu.
						mMainScene.clearChildScene();
					}

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						MSoundManager.playSound(flipSnd);
						mMainScene.registerEntityModifier(new ScaleModifier(
								0.2f, 0, 1, 1, 1));
						startGameButton.setCurrentTileIndex(0);
					}

				}));

	}

	@Override
	protected void showAScene(Scene sceneToShow, boolean isCancelable,
			boolean isUpdated) {
		// The scene slides in from the left over 0.3 s, then the grey overlay is unfrozen to cover
		// what lies behind it.
		super.showScene(sceneToShow, isCancelable,
				isUpdated,
				ScreenEffects.moveInFromLeft(0.3f));
		MUtil.unfreezeEntity(greyRect);
	}

	@Override
	protected void dismissMScene(float time) {
		// Always passes 0.5 and a 0.3 s move out to the right, then freezes the overlay again.
		super.dismissMScene(0.5f,
				ScreenEffects.moveOutToRight(0.3f));
		MUtil.freezeEntity(greyRect);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// The base class handles every touch first. This method then returns true for each
		// world-scene touch while a pick is allowed, and false otherwise.
		super.onSceneTouchEvent(pScene, pSceneTouchEvent);
		// isCheck blocks any new pick while a 2 second highlight runs; it turns false when the
		// delay starts and turns true again when the delay ends.
		if (isCheck && pScene == mWorldScene) {
			// A tap (false from the cover flow) is a pick only when it hit a picture; a miss does
			// nothing.
			if (!worldCoverFlow.onTouch(pScene, pSceneTouchEvent)
					&& worldCoverFlow.hasSelectedItem()) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// For example, tapping the picture at index 2 scales it to 1.1 and, 2 s
						// later, scales it back to 1 and starts GameActivity with IDBackground set
						// to 2.
						worldCoverFlow.getSelectedSprite().registerEntityModifier(
								new DelayModifier(2f,
										new IEntityModifier.IEntityModifierListener() {

											@Override
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												isCheck = false;
												worldCoverFlow
														.getSelectedSprite()
														.setScale(1.1f);


											}

											@Override
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												worldCoverFlow
														.getSelectedSprite()
														.setScale(1f);
												// Only a non-negative index launches the game, but
												// isCheck is reset either way.
												if (worldCoverFlow
														.getSelectedItem() >= 0) {
													Intent intent = new Intent(
															MenuActivity.this,
															GameActivity.class);
													intent.putExtra(
															"IDBackground",
															worldCoverFlow
																	.getSelectedItem());
													startActivity(intent);

												}
												isCheck = true;
											}
										}));

					}
				});
			}
			return true;
		}
		return false;
	}

	/**
	 * Create a grey rectangle to put on top of the current active scene to
	 * prevent touching back scene when requiring.
	 * 
	 */
	private void createGreyRect() {
		// A full-camera rectangle in dark grey (0xFF333333) at 70% alpha. It is frozen from the
		// start and only unfrozen while a scene shown by showAScene is up.
		greyRect = new Rectangle(0, 0, Constant.CAMERA_WIDTH, Constant.CAMERA_HEIGHT);
		MUtil.setColor(greyRect, 0xFF333333);
		greyRect.setAlpha(0.7f);
		mMainScene.attachChild(greyRect);
		MUtil.freezeEntity(greyRect);
	}
}
