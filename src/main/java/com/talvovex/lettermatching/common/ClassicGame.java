package com.talvovex.lettermatching.common;

import com.talvovex.commonlibrary.game.MBaseGameActivity;
import com.talvovex.commonlibrary.ui.button.MButton;
import com.talvovex.commonlibrary.ui.button.MToggleButton;
import com.talvovex.commonlibrary.util.MUtil;
import com.talvovex.lettermatching.game.R;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

/**
 * Base game screen: the layout R.layout.main around the engine's view, and a pause button that
 * stops the main scene behind a pause dialog scene, which starts off-screen.
 */
public abstract class ClassicGame extends MBaseGameActivity {

	protected Scene mPauseScene;

	protected static TiledTextureRegion pauseBtnRegion;
	protected static TiledTextureRegion resumeBtnRegion;
	protected static TiledTextureRegion menuBtnRegion;
	protected TextureRegion pauseDialogRegion;

	protected MButton pauseBtn;
	protected MToggleButton resumeBtn;
	protected MToggleButton menuBtn;

	protected BuildableBitmapTextureAtlas mPauseTexture;
	protected Camera mCamera;

	@Override
	public Camera getCamera() {
		return mCamera;
	}

	/**
	 * The game screen is the layout; its game_id view is the engine's view.
	 */
	@Override
	protected void onSetContentView() {
		setContentView(R.layout.main);
		mRenderSurfaceView = (RenderSurfaceView) findViewById(R.id.game_id);
		mRenderSurfaceView.setRenderer(mEngine);
	}

	public void onLoadResources() {

		super.onLoadResources();

		mPauseTexture = new BuildableBitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		pauseBtnRegion = createTiledTextureRegion("game/pause_btn", 1, 2,
				mPauseTexture);
		resumeBtnRegion = createTiledTextureRegion("game/resume_btn", 1, 2,
				mPauseTexture);
		menuBtnRegion = createTiledTextureRegion("game/menu_btn", 1, 2,
				mPauseTexture);
		pauseDialogRegion = createTextureRegion("game/pausedialog",
				mPauseTexture);

		buildAndLoadTexture(mPauseTexture);
	}

	/**
	 * The pause scene and its button are built before the main scene, which places the button.
	 */
	public void loadScene() {

		loadPauseScene();

		loadMainScene();
	}

	public void onLoadComplete() {

	}

	private void loadPauseScene() {

		mPauseScene = new Scene();
		mPauseScene.setBackgroundEnabled(false);

		Sprite bg = new Sprite(0, 0, pauseDialogRegion);
		MUtil.centerEntity(bg, CAMERA_WIDTH, CAMERA_HEIGHT);
		mPauseScene.attachChild(bg);

		resumeBtn = new MToggleButton(40, 150, resumeBtnRegion) {
			@Override
			public void action() {
				resumeBtn.setCurrentTileIndex(1);
				pauseBtn.setCurrentTileIndex(0);
				dismissMScene(0.0f);
			}
		};

		menuBtn = new MToggleButton(160, 150, menuBtnRegion) {
			@Override
			public void action() {
				menuBtn.setCurrentTileIndex(1);
				finish();
			}
		};

		bg.attachChild(resumeBtn);
		bg.attachChild(menuBtn);

		mPauseScene.registerTouchArea(resumeBtn);
		mPauseScene.registerTouchArea(menuBtn);

		mPauseScene.setPosition(-CAMERA_WIDTH, 0);

		// The main scene is not updated while the pause scene shows, so the game stops behind it.
		pauseBtn = new MButton(this, 0, 0, pauseBtnRegion) {
			public void action() {
				resumeBtn.setCurrentTileIndex(0);
				menuBtn.setCurrentTileIndex(0);
				showAScene(mPauseScene, true, false);
			}
		};
	}
}
