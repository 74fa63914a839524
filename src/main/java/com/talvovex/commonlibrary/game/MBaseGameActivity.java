/*
 * Base AndEngine activity that wires the engine lifecycle to the IMGame hooks. onLoadEngine asks
 * the subclass for orientation and camera, onLoadResources sets asset folders and sound options
 * before calling the load hooks, and onLoadScene builds mMainScene before calling initGame and
 * loadScene. Child scenes are shown over mMainScene and dismissed after a delay, with
 * mSceneCancelable tracking whether the current one may be cancelled. Sound and music flags live
 * in MSoundManager statics and are saved through SoundOptions on pause and on each toggle.
 */
package com.talvovex.commonlibrary.game;

import android.util.DisplayMetrics;

import com.talvovex.commonlibrary.constant.Constant;
import com.talvovex.commonlibrary.sound.MSoundManager;
import com.talvovex.commonlibrary.sound.SoundOptions;
import com.talvovex.commonlibrary.texture.MTextureRegionFactory;
import com.talvovex.commonlibrary.texture.TextureManager;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSCounter;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

public abstract class MBaseGameActivity extends BaseGameActivity implements IMGame {
	/**
	 * Stays 0 until setOrientation runs; createSmoothSprite sizes backgrounds from these.
	 */
	public int CAMERA_WIDTH;
	public int CAMERA_HEIGHT;
	/**
	 * Width scale over height scale of the usable display relative to the camera, computed in
	 * setOrientation.
	 */
	public float scaleRatio;
	
	protected TextureManager myTM;
	protected Scene mMainScene; // mMainScene base layer
	protected FPSCounter fpsCounter;
	protected MSoundManager mSoundManager;
	protected SoundOptions mOption;
	protected boolean mSceneCancelable;

	@Override
	public Engine onLoadEngine() {
		// Created before setInitInfo so the subclass can use getTM while choosing its setup.
		myTM = new TextureManager(this);
		EngineOptions.ScreenOrientation orientation = setInitInfo();
		return loadEngine(orientation);
	}

	private Engine loadEngine(EngineOptions.ScreenOrientation orientation) {
		// FillResolutionPolicy stretches the camera to the whole surface; the camera comes from
		// the subclass's getCamera.
		final EngineOptions mEngineOptions = new EngineOptions(true, orientation, new FillResolutionPolicy(), getCamera());
		mEngineOptions.setNeedsSound(true);
		mEngineOptions.setNeedsMusic(true);
		return new Engine(mEngineOptions);
	}

	/**
	 * Appends ".png" and places the image at (0,0), so each plain atlas built this way holds one
	 * image.
	 */
	public TextureRegion createTextureRegion(String fileName,
			BitmapTextureAtlas mTexture) {
		return MTextureRegionFactory.createFromAssetX(mTexture, this,
				fileName + ".png", 0, 0, 1);
	}

	public TiledTextureRegion createTilledTextureRegion(String fileName,
			int col, int row, BitmapTextureAtlas mTexture) {
		return MTextureRegionFactory.createTiledFromAssetX(mTexture, this,
				fileName + ".png", 0, 0, col, row, 1);
	}

	/**
	 * No position is given; the atlas assigns one when built, so buildTexture must run before
	 * loading.
	 */
	public TextureRegion createTextureRegion(String fileName,
			BuildableBitmapTextureAtlas mTexture) {
		return MTextureRegionFactory.createFromAssetX(mTexture, this,
				fileName + ".png", 1);
	}

	public TiledTextureRegion createTiledTextureRegion(String fileName,
			int col, int row, BuildableBitmapTextureAtlas mTexture) {
		return MTextureRegionFactory.createTiledFromAssetX(mTexture, this, fileName + ".png", col, row, 1);
	}

	protected void buildTexture(BuildableBitmapTextureAtlas texture) {
		try {
			// BlackPawnTextureBuilder packs all added sources, with a spacing of 1 pixel between
			// them.
			texture.build(new BlackPawnTextureBuilder<>(1));
		} catch (Exception e) {
			// Wraps the checked build failure so callers need not declare it.
			throw new IllegalStateException(e);
		}
	}

	public void loadTexture(BitmapTextureAtlas texture)
	{
		mEngine.getTextureManager().loadTexture(texture);
	}
	
	public void loadTexture(BuildableBitmapTextureAtlas texture)
	{
		mEngine.getTextureManager().loadTexture(texture);
	}

	/**
	 * Builds before loading; loading an unbuilt buildable atlas would upload it with no sources
	 * placed.
	 */
	protected void buildAndLoadTexture(BuildableBitmapTextureAtlas texture) {
		buildTexture(texture);
		mEngine.getTextureManager().loadTexture(texture);
	}

	public TextureManager getTM() {
		return myTM;
	}

	@Override
	public Scene onLoadScene() {
		this.fpsCounter = new FPSCounter();
		this.mEngine.registerUpdateHandler(fpsCounter);
		mMainScene = new Scene();
		// Scales around the camera centre, for example (360, 240) in landscape; integer division
		// drops any half pixel.
		mMainScene.setScaleCenter(Constant.CAMERA_WIDTH / 2,
				Constant.CAMERA_HEIGHT / 2);
		mSceneCancelable = true;
		// initGame runs before loadScene, so game state exists when the scene is filled.
		initGame();
		loadScene();
		return mMainScene;
	}

	@Override
	public void onLoadResources() {
		// Asset file names passed to the later load hooks are relative to these folders.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		FontFactory.setAssetBasePath("font/");
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		// Sound options are read and pushed into the sound manager before loadSounds, so new
		// sounds start with the saved on/off state.
		mOption = new SoundOptions(this);
		mSoundManager = new MSoundManager();
		mSoundManager.setOptions(mOption.isSoundOn(), mOption.isMusicOn());
		loadGameTextures();
		loadFonts();
		loadSounds();
	}

	/**
	 * Sets the camera size both on Constant and on this instance, then derives scaleRatio; statusH
	 * is in density-independent units.
	 */
	protected EngineOptions.ScreenOrientation setOrientation(EngineOptions.ScreenOrientation orientation,
			int statusH) {
		if (orientation == EngineOptions.ScreenOrientation.LANDSCAPE) {
			Constant.CAMERA_WIDTH = Constant.LANSCAPE_WIDTH;
			Constant.CAMERA_HEIGHT = Constant.LANSCAPE_HEIGHT;
			this.CAMERA_WIDTH = Constant.LANSCAPE_WIDTH;
			this.CAMERA_HEIGHT = Constant.LANSCAPE_HEIGHT;
		} else {
			Constant.CAMERA_WIDTH = Constant.PORTRAIT_WIDTH;
			Constant.CAMERA_HEIGHT = Constant.PORTRAIT_HEIGHT;
			this.CAMERA_WIDTH = Constant.PORTRAIT_WIDTH;
			this.CAMERA_HEIGHT = Constant.PORTRAIT_HEIGHT;
		}
		DisplayMetrics mDM = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mDM);
		float density = getApplicationContext().getResources().getDisplayMetrics().density;
		int W = (int) (mDM.widthPixels - 0.0f * density);
		// Only the height loses the status bar, converted to pixels by density.
		int H = (int) (mDM.heightPixels - statusH * density);
		float sX = (float) W / (float) CAMERA_WIDTH;
		float sY = (float) H / (float) CAMERA_HEIGHT;
		// Worked example: portrait on an 800x1280 display at density 2 with statusH 25 gives W
		// 800, H 1230, sX about 1.667, sY about 1.708, so scaleRatio is about 0.976.
		scaleRatio = sX / sY;
		return orientation;
	}

	protected void setBackground(TextureRegion bgRegion) {
		mMainScene.setBackground(new SpriteBackground(createSmoothSprite(bgRegion)));
	}

	protected Sprite createSmoothSprite(TextureRegion bgRegion) {
		// Fixed at the full camera size, whatever the region's own size.
		return new Sprite(0,0, CAMERA_WIDTH, CAMERA_HEIGHT, bgRegion)
		{
			@Override
			protected void onInitDraw(GL10 pGL) {
				super.onInitDraw(pGL);
				// Dithering reduces banding on smooth gradients in the background.
				GLHelper.enableDither(pGL);
			}
		};
	}

	protected void showAScene(Scene scene, boolean isCancelable,
			boolean isUpdated) {
		showScene(scene, isCancelable, isUpdated);
	}

	protected void showASceneX(Scene scene, boolean isCancelable) {
		showAScene(scene, isCancelable, true);
	}

	/**
	 * Touch on mMainScene is always modal; isUpdated true keeps mMainScene updating beneath the
	 * child, while false pauses its updates.
	 */
	protected void showScene(Scene scene, boolean isCancelable,
			boolean isUpdated) {
		mSceneCancelable = isCancelable;
		if (isUpdated)
			mMainScene.setChildScene(scene, false, false, true);
		else
			mMainScene.setChildScene(scene, false, true, true);
	}

	protected void showScene(Scene scene, boolean isCancelable) {
		showScene(scene, isCancelable, true);
	}

	protected void showScene(Scene scene, boolean isCancelable,
			boolean isUpdated, IEntityModifier modifier) {
		showScene(scene, isCancelable, isUpdated);
		// Clears earlier modifiers first, so a pending dismiss delay or older animation on this
		// scene is dropped; the modifier is registered as given, not copied.
		scene.clearEntityModifiers();
		scene.registerEntityModifier(modifier);
	}

	protected void showScene(Scene scene, boolean isCancelable,
			IEntityModifier modifier) {
		showScene(scene, isCancelable, true, modifier);
	}

	protected void dismissMScene(float time){
		dismissScene(time);
	}
	/**
	 * A child scene must be showing, since its modifier list carries the delay; it is detached
	 * only once the delay ends.
	 */
	protected void dismissScene(float time) {
		mSceneCancelable = true;
		final Scene scene = mMainScene.getChildScene();
		DelayModifier dm = new DelayModifier(time, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				mMainScene.clearChildScene();
			}
		});
		scene.registerEntityModifier(dm);
	}

	protected void dismissMScene(float time,IEntityModifier modifier){
		dismissScene(time);
		Scene scene = mMainScene.getChildScene();
		// A deep copy lets the caller reuse one modifier for many dismissals; it runs alongside
		// the delay, so time should cover the animation.
		scene.registerEntityModifier(modifier.deepCopy());
	}
	
	@Override
	public void onResumeGame() {
		super.onResumeGame();
		// Any failure here is ignored so resume still completes; the music flag is refreshed from
		// saved options before playback.
		try {
			if (mOption != null) {
				mSoundManager.setMusicOpts(mOption.isMusicOn());
			}
			mSoundManager.playMusic();
		} catch (Exception e) {
		}
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		try {
			// Saves the current MSoundManager flags, then pauses music; errors are ignored as on
			// resume.
			mOption.saveSoundOptions(MSoundManager.isSoundOn,
					MSoundManager.isMusicOn);
			mSoundManager.pauseMusic();
		} catch (Exception e) {
		}
	}

	protected void toggleSoundOpt() {
		// Flips the flag through the manager first, then saves the new value it holds.
		mSoundManager.setSndOpts(!MSoundManager.isSoundOn);
		mOption.saveSoundOptions(MSoundManager.isSoundOn);
	}

	protected void toggleMusicOpt() {
		mSoundManager.setMusicOpts(!MSoundManager.isMusicOn);
		mOption.saveMusicOptions(MSoundManager.isMusicOn);
	}

	/**
	 * fileName is relative to "mfx/" and must include its extension, since nothing is appended
	 * here.
	 */
	protected Sound createSound(String fileName) throws Exception {
		return SoundFactory.createSoundFromAsset(getSoundManager(), this,
				fileName);
	}

	protected Music createMusic(String fileName) throws Exception {
		return MusicFactory.createMusicFromAsset(getMusicManager(), this,
				fileName);
	}

}
