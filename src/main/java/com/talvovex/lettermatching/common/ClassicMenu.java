/*
 * Loads menu artwork into two 1024x1024 atlases, then builds settings, about and help overlay
 * scenes and a main scene whose three buttons open them. onLoadResources must run before
 * loadScene, because the scenes read the regions it fills. Each overlay closes through its exit
 * button calling dismissMScene. The settings toggles flip MSoundManager state and save it through
 * SoundOptions, which showSettingsScene re-reads to set the toggles. Subclasses add main-scene
 * items by overriding loadMenuSceneItem.
 */
package com.talvovex.lettermatching.common;

import com.talvovex.commonlibrary.menu.MMenu;
import com.talvovex.commonlibrary.sound.MSoundManager;
import com.talvovex.commonlibrary.sound.SoundOptions;
import com.talvovex.commonlibrary.ui.button.MButton;
import com.talvovex.commonlibrary.ui.button.MToggleButton;
import com.talvovex.commonlibrary.util.MUtil;
import com.talvovex.lettermatching.game.MenuActivity;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class ClassicMenu extends MMenu {

	/**
	 * Created anew in showSettingsScene, which is the only code in this class that shows the
	 * settings scene, so the toggle actions that save through it run after it is set.
	 */
	protected SoundOptions soundopts;

	protected Scene mSettingsScene;
	protected Scene mHelpScene;
	protected Scene mAboutScene;

	// Back Btn
	protected static TiledTextureRegion backBtnRegion;
	/**
	 * These regions are static, so every instance shares them and each onLoadResources call
	 * replaces them.
	 */
	protected static TiledTextureRegion musicOptTexture;
	protected static TiledTextureRegion sndOptTexture;
	protected MToggleButton toggleSndBtn;
	protected MToggleButton toggleMusicBtn;

	protected MButton optBackBtn;

	protected static TiledTextureRegion settingsBtnRegion;
	protected MToggleButton toggleSettingsExitBtn;
	protected TextureRegion settingsDialogRegion;

	// about Btn
	protected static TiledTextureRegion aboutBtnRegion;
	protected TextureRegion aboutDialogRegion;
	protected MToggleButton toogleAboutExitBtn;

	// Help --------
	protected static TiledTextureRegion helpBtnRegion;
	protected TextureRegion helpDialogRegion;
	protected MToggleButton toogleHelpExitBtn;

	protected static final int LAYER_BACKGROUND = 0;
	protected static final int LAYER_BUTTON = 1;

	protected static TiledTextureRegion exitBtnRegion;

	private MButton aboutButton;
	private MButton settingsButton;
	private MButton helpButton;

	protected TextureRegion menuBgRegion;
	protected BuildableBitmapTextureAtlas mCommonMenuTexure;
	protected BuildableBitmapTextureAtlas mMenuTexture;
	protected Camera mCamera;

	@Override
	public Camera getCamera() {
		return mCamera;
	}

	public void onLoadResources() {

		super.onLoadResources();

		// Textures
		mCommonMenuTexure = new BuildableBitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mMenuTexture = new BuildableBitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Every region must be created before its atlas is built below.
		menuBgRegion = createTextureRegion("menu/menu_bg", mCommonMenuTexure);

		backBtnRegion = createTiledTextureRegion("menu/menu_back_btn", 1, 2,
				mCommonMenuTexure);

		musicOptTexture = createTiledTextureRegion(
				"menu/settings_music_btn", 1, 2, mCommonMenuTexure);

		sndOptTexture = createTiledTextureRegion(
				"menu/settings_sound_btn", 1, 2, mCommonMenuTexure);

		settingsBtnRegion = createTiledTextureRegion("menu/settings_btn", 1, 2,
				mCommonMenuTexure);

		aboutBtnRegion = createTiledTextureRegion("menu/about_btn", 1, 2,
				mMenuTexture);

		helpBtnRegion = createTiledTextureRegion("menu/help_btn", 1, 2,
				mMenuTexture);

		settingsDialogRegion = createTextureRegion("menu/settingsdialog",
				mMenuTexture);

		aboutDialogRegion = createTextureRegion("menu/aboutdialog",
				mMenuTexture);

		exitBtnRegion = createTiledTextureRegion("menu/exit_btn", 1, 2,
				mMenuTexture);

		helpDialogRegion = createTextureRegion("menu/helpdialog", mMenuTexture);

		// Building packs the regions added above; both atlases are built only after all their
		// regions exist.
		buildAndLoadTexture(mCommonMenuTexure);
		buildAndLoadTexture(mMenuTexture);
	}

	public void loadScene() {

		// The overlays are built first because the main-scene button actions refer to their exit
		// buttons.
		loadSettingsScene();
		loadAboutScene();
		loadHelpScene();

		loadMainScene();
	}

	public void loadMainScene() {
		// Gives the main scene children at indices 0 and 1, the values of LAYER_BACKGROUND and
		// LAYER_BUTTON, before any other item is attached.
		for (int i = 0; i < 2; i++) {
			mMainScene.attachChild(new Entity());
		}

		// Settings
		settingsButton = new MButton(this, 90, 307, settingsBtnRegion) {
			public void action() {
				showSettingsScene();
			}
		};
		// Pivot sits 14 px inside the right edge, vertically centred; the help button below uses
		// 14 px from its left edge instead.
		settingsButton.setRotationCenter(settingsButton.getWidth() - 14,
				settingsButton.getHeight() / 2);

		// Help
		helpButton = new MButton(this, 596, 241, helpBtnRegion) {
			public void action() {
				// The exit action leaves its button on tile 1, so it is reset to 0 before the
				// dialog reappears.
				toogleHelpExitBtn.setCurrentTileIndex(0);
				showHelpScene();
			}
		};
		helpButton.setRotationCenter(14, helpButton.getHeight() / 2);

		// About
		aboutButton = new MButton(this, 518, 328, aboutBtnRegion) {
			public void action() {
				toogleAboutExitBtn.setCurrentTileIndex(0);
				showAboutScene();
			}
		};
		aboutButton.setRotationCenter(aboutButton.getWidth() - 14,
				aboutButton.getHeight() / 2);

		loadMenuSceneItem();

		mMainScene.setOnSceneTouchListener(this);
		// Binding is turned off, so a touch that starts on the scene is not kept bound to it as it
		// moves.
		mMainScene.setOnSceneTouchListenerBindingEnabled(false);

		settingsButton.addToScene(mMainScene);
		helpButton.addToScene(mMainScene);
		aboutButton.addToScene(mMainScene);
	}

	public void loadMenuSceneItem() {

	}

	public void onLoadComplete() {

	}

	private void loadSettingsScene() {

		mSettingsScene = new Scene();
		mSettingsScene.setBackgroundEnabled(false);

		Sprite bg = new Sprite(0, 0, settingsDialogRegion);
		MUtil.centerEntity(bg, CAMERA_WIDTH, CAMERA_HEIGHT);
		mSettingsScene.attachChild(bg);

		toggleSndBtn = new MToggleButton(51, 176, sndOptTexture, true) {
			public void action() {
				// The sound is played before the toggle, so switching sound off still clicks and
				// switching it on is silent.
				if (MSoundManager.isSoundOn)
					MSoundManager.playSound(MenuActivity.touchSnd);
				mSoundManager.setSndOpts(!MSoundManager.isSoundOn);
				// Saves the value read after the toggle, so a true isSoundOn becomes a stored
				// false.
				soundopts.saveSoundOptions(MSoundManager.isSoundOn);
			}

		};

		toggleMusicBtn = new MToggleButton(181, 176, musicOptTexture, true) {

			public void action() {
				if (MSoundManager.isSoundOn)
					MSoundManager.playSound(MenuActivity.touchSnd);
				// Any exception from setMusicOpts is dropped, and the line after it saves whatever
				// isMusicOn holds then.
				try {
					mSoundManager.setMusicOpts(!MSoundManager.isMusicOn);
				} catch (Exception e) {
				}
				soundopts.saveMusicOptions(MSoundManager.isMusicOn);
			}
		};

		// Only the Y axis is scaled by scaleRatio; X stays at its default scale.
		toggleSndBtn.setScaleY(scaleRatio);
		toggleMusicBtn.setScaleY(scaleRatio);

		toggleSettingsExitBtn = new MToggleButton(131, 280, exitBtnRegion) {
			@Override
			public void action() {
				// Shows the pressed tile, restores the settings button's normal tile, then closes
				// the overlay with a 0.0f argument.
				toggleSettingsExitBtn.setCurrentTileIndex(1);
				settingsButton.setCurrentTileIndex(0);
				dismissMScene(0.0f);
			}
		};

		// Children of the centred dialog sprite, so the button coordinates are relative to the
		// dialog, not the screen.
		bg.attachChild(toggleSettingsExitBtn);
		bg.attachChild(toggleSndBtn);
		bg.attachChild(toggleMusicBtn);

		mSettingsScene.registerTouchArea(toggleSndBtn);
		mSettingsScene.registerTouchArea(toggleMusicBtn);
		mSettingsScene.registerTouchArea(toggleSettingsExitBtn);

		mSettingsScene.setOnSceneTouchListener(this);

		// Starts one camera width to the left of the visible area.
		mSettingsScene.setPosition(-CAMERA_WIDTH, 0);
	}

	private void loadAboutScene() {

		mAboutScene = new Scene();
		mAboutScene.setBackgroundEnabled(false);

		Sprite bg = new Sprite(0, 0, aboutDialogRegion);
		MUtil.centerEntity(bg, CAMERA_WIDTH, CAMERA_HEIGHT);
		mAboutScene.attachChild(bg);

		toogleAboutExitBtn = new MToggleButton(161, 302, exitBtnRegion) {
			@Override
			public void action() {
				toogleAboutExitBtn.setCurrentTileIndex(1);
				aboutButton.setCurrentTileIndex(0);
				dismissMScene(0.0f);
			}
		};

		bg.attachChild(toogleAboutExitBtn);

		mAboutScene.registerTouchArea(toogleAboutExitBtn);

		mAboutScene.setOnSceneTouchListener(this);

		mAboutScene.setPosition(-CAMERA_WIDTH, 0);
	}

	private void loadHelpScene() {

		mHelpScene = new Scene();
		mHelpScene.setBackgroundEnabled(false);

		Sprite bg = new Sprite(0, 0, helpDialogRegion);
		MUtil.centerEntity(bg, CAMERA_WIDTH, CAMERA_HEIGHT);
		mHelpScene.attachChild(bg);

		toogleHelpExitBtn = new MToggleButton(393, 274, exitBtnRegion) {
			@Override
			public void action() {
				toogleHelpExitBtn.setCurrentTileIndex(1);
				helpButton.setCurrentTileIndex(0);
				dismissMScene(0.0f);
			}
		};

		bg.attachChild(toogleHelpExitBtn);
		mHelpScene.registerTouchArea(toogleHelpExitBtn);
		mHelpScene.setOnSceneTouchListener(this);
		mHelpScene.setPosition(-CAMERA_WIDTH, 0);
	}

	protected void showSettingsScene() {
		// update settings
		soundopts = new SoundOptions(this);

		// The toggles are synced after the scene is shown, using values just reloaded into
		// soundopts.
		showAScene(mSettingsScene, true, true);
		if (!soundopts.isSoundOn())
			toggleSndBtn.unCheck();
		else
			toggleSndBtn.check();

		if (!soundopts.isMusicOn())
			toggleMusicBtn.unCheck();
		else
			toggleMusicBtn.check();

		// Resets the exit button from the pressed tile its last action left.
		if (toggleSettingsExitBtn != null)
			toggleSettingsExitBtn.setCurrentTileIndex(0);
	}

	protected void showAboutScene() {

		showAScene(mAboutScene, true, true);
	}

	protected void showHelpScene() {
		showAScene(mHelpScene, true, true);
	}

}
