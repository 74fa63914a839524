/*
 * Runs one letter-matching round: the Intent extra "IDBackground" picks a background image and a
 * string-array resource that holds the board position, the scale of the letters and the words with
 * their positions. Each word is shown with one random letter replaced by '?', and the removed
 * letters sit in a centred row on the top board as draggable texts. Dropping a letter on a
 * still-open word whose missing letter has the same text completes that word, plays a star burst
 * and counts it. When every word is done, a win scene with a flying bee, flower particles and a
 * wobbling picture is laid over the main scene, and only after that animation does a touch close
 * the activity.
 */
package com.talvovex.lettermatching.game;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.talvovex.commonlibrary.constant.Constant;
import com.talvovex.commonlibrary.effect.ScreenEffects;
import com.talvovex.commonlibrary.sound.MSoundManager;
import com.talvovex.commonlibrary.ui.button.MButton;
import com.talvovex.commonlibrary.ui.button.MToggleButton;
import com.talvovex.commonlibrary.util.MBMText;
import com.talvovex.commonlibrary.util.MBitmapFont;
import com.talvovex.lettermatching.common.LandscapeGame;
import com.talvovex.lettermatching.effect.EqualVelocityInitializer;
import com.talvovex.lettermatching.effect.ReturnMoveModifier;
import com.talvovex.lettermatching.text.Word;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;
import org.anddev.andengine.util.modifier.IModifier;

public class GameActivity extends LandscapeGame implements
		Scene.IOnSceneTouchListener {

	/**
	 * Static, so every instance of the activity shares the clips last assigned by loadSounds.
	 */
	public static Music bgMusic;
	public static Sound winSnd, wrongSnd, rightSnd;

	/**
	 * Background number from the Intent extra; it selects both the bg_<index> image and the
	 * bg_<index> string-array resource.
	 */
	private int index;
	/**
	 * Resource rows: info[0] is the board's "x,y", info[1] the scale of the draggable letters, and
	 * each later row is "word,x,y".
	 */
	private String[] info;
	// TOP BOARD
	private static float sizeTopBoard = 433;
	/**
	 * Left x of the next letter slot; getTextCoordinates sets it to the row start and the layout
	 * loop in randomMissingChar advances it past each letter.
	 */
	private static float xTextCoordinates = 0;
	private static float yTextCoordinates = 0;
	/**
	 * Top-left of the top board from info[0]; it positions the letter row and later the
	 * touch-to-exit label.
	 */
	private float xBoardCoordinates;
	private float yBoardCoordinates;
	/**
	 * Sum of each letter's scaled width plus a 20-pixel gap, used to centre the row on the board.
	 */
	private static float totalTextWidth = 0;

	private String[] posRandMiss;

	private String[] missingCharacter;
	/**
	 * Position in each word that was blanked, paired by index with missingCharacter.
	 */
	private int[] indexMissingCharacter;

	private BuildableBitmapTextureAtlas gameTexture;
	private TextureRegion backgroundRegion;
	private BuildableBitmapTextureAtlas beeTexture;
	private TiledTextureRegion beeRegion;
	private TextureRegion starParticle;
	private TextureRegion touchToExitLbRegion;

	// finish
	private TextureRegion[] congratulationRegion;
	/**
	 * Overlay shown over the main scene once all words are done; it is built in advance by
	 * loadWinGameScene.
	 */
	private Scene mWinScene;
	/**
	 * Where the dragged letter was when it was grabbed, so a wrong drop can put it back.
	 */
	private float x = 0, y = 0; // toa do hien tai
	private int countFinish = 0; // dem chu cai trong tu dung
	/**
	 * Stays false until the picture's wobble finishes, so early touches on the win scene do not
	 * close the activity.
	 */
	protected boolean isTouch = false;
	private TextureRegion[] flowerParticle;

	/**
	 * Paired by index with posYFlower: seven emitters, each using flowerParticle[i] for i from 0
	 * to 6.
	 */
	private float[] posXFlower = { 0, 100, 227, 367, 523, 622, 710 };
	private float[] posYFlower = { 187, 130, 77, 58, 120, 177, 217 };

	private ParticleSystem psFlower;
	/**
	 * Sized to match the emitter lists so the finish handler can reach every flower system.
	 */
	private ParticleSystem[] psFlowers = new ParticleSystem[posXFlower.length];
	private PointParticleEmitter emittersFlower;
	/**
	 * Draggable letters; entry i carries the missing letter of word i.
	 */
	private MBMText[] missingCharacterArray;
	protected Sprite touchToExitLb;
	private MBitmapFont mFont, mFontTop, mFontFinsh;
	private MToggleButton bee;
	/**
	 * Four frames of 100 ms each, matching the 1x4 tiles of the bee region.
	 */
	long[] animateButterfly = { 100, 100, 100, 100 };

	MButton backToMenuBtn;

	/**
	 * Wires a button that opens a store search through the market scheme and, if no activity
	 * handles that, falls back to a web page; a second failure is ignored. Also starts an ad
	 * request on the ad view.
	 */
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		m_divmobbutton = (Button) findViewById(R.id.btndivmob);
		m_divmobbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					String url = "market://search?q=pub:examplepublisher";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}
				catch (ActivityNotFoundException anfe) {
					try {
						String url = "http://www.amazon.com/gp/mas/dl/android?p=com.example.game&showAll=1";
						Intent i2 = new Intent(Intent.ACTION_VIEW);
						i2.setData(Uri.parse(url));
						startActivity(i2);
					}
					catch (ActivityNotFoundException anfe2) {
					}
				}
			}
		});
		AdView adView = (AdView) this.findViewById(R.id.ads);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
	}

	/**
	 * Both scenes use this listener, but it only acts on the win scene once isTouch is set; it
	 * closes the activity and pauses the music when music is on.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (isTouch && pScene == mWinScene) {
			finish();
			if (MSoundManager.isMusicOn && bgMusic != null) {
				bgMusic.pause();
			}
		}
		return false;
	}

	/**
	 * index is read here and later used by createWord, so this has to run before loadMainScene.
	 */
	@Override
	public void loadGameTextures() {
		// load resources

		index = this.getIntent().getExtras().getInt("IDBackground");
		// The bee sprite sheet gets its own 1024x1024 atlas; everything else shares the game
		// atlas.
		gameTexture = new BuildableBitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		beeTexture = new BuildableBitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		backgroundRegion = createTextureRegion("bg/bg_" + index, gameTexture);
		beeRegion = createTiledTextureRegion("finish/bee", 1, 4, beeTexture);

		// anh ket qua
		congratulationRegion = new TextureRegion[8];
		// Filled in the same loop as the congratulation pictures, so both hold eight regions,
		// numbered 0 to 7.
		flowerParticle = new TextureRegion[8];
		for (int i = 0; i < congratulationRegion.length; i++) {
			congratulationRegion[i] = createTextureRegion(
					"congratulations/" + i, gameTexture);
			flowerParticle[i] = createTextureRegion("finish/flower" + i,
					gameTexture);
		}
		starParticle = createTextureRegion("finish/particle", gameTexture);
		touchToExitLbRegion = createTextureRegion("finish/touchtoexit",
				gameTexture);

		// Atlases are built only after every region has been placed in them.
		buildAndLoadTexture(gameTexture);
		buildAndLoadTexture(beeTexture);
	}

	@Override
	public void loadFonts() {
	}

	@Override
	public void loadSounds() {
		// An exception stops the remaining loads and leaves those fields as they were; bgMusic is
		// still passed on afterwards.
		try {
			rightSnd = createSound("right.ogg");
			wrongSnd = createSound("wrong.ogg");
			winSnd = createSound("win.ogg");
			bgMusic = createMusic("bgmusic.ogg");
		}
		catch (Exception e) {}
		MSoundManager.loadMusic(bgMusic);
	}

	@Override
	public void initGame() {
	}

	@Override
	public void loadMainScene() {
		// set bg
		setBackground(backgroundRegion);

		// The main scene shares onSceneTouchEvent, which ignores it because of the scene check.
		mMainScene.setOnSceneTouchListener(this);
		// set pause btn
		pauseBtn.setPosition(CAMERA_WIDTH - pauseBtn.getWidth(), 0);
		mMainScene.attachChild(pauseBtn);
		mMainScene.registerTouchArea(pauseBtn);

		// doc chu tu file

		createWord();
		// hien thi chu cai khuyet ra tai vi tri ngau nhien
		mFont = new MBitmapFont(this, "bigvioletnumber");
		mFontTop = new MBitmapFont(this, "bigvioletnumbertop");
		mFontFinsh = new MBitmapFont(this, "bigvioletnumberfinish");
		// Fonts and these arrays must exist before randomMissingChar, which builds letters with
		// mFontTop and whose drag handler reads originalWord.
		originalWord = new MBMText[originalWordArray.length];
		buf = new StringBuffer[originalWordArray.length];
		// Must come before the loop below, which reads indexMissingCharacter.
		randomMissingChar();

		for (int i = 0; i < originalWordArray.length; i++) {
			originalWord[i] = new MBMText("", mFont);
			originalWord[i].addToScene(mMainScene);
			buf[i] = new StringBuffer(originalWordArray[i].fullWord);
			// For example "CAT" with index 1 is shown as "C?T".
			buf[i].setCharAt(indexMissingCharacter[i], '?');
			originalWord[i].setText(buf[i].toString());
			originalWord[i].setPosition(
					originalWordArray[i].getX0(),
					originalWordArray[i].getY0());
			originalWord[i].setScale(0.7f);
		}
		// The win scene is prepared now and only attached as a child scene when the last word is
		// solved.
		loadWinGameScene();
	}

	private Word[] originalWordArray;
	private StringBuffer[] buf;
	private MBMText[] originalWord;

	/**
	 * Parses the rows from index 2 onward into Word objects, so a row "CAT,120,300" gives fullWord
	 * CAT at x0 120, y0 300; the array holds info.length - 2 words.
	 */
	private void createWord() {
		int id = getResources().getIdentifier("bg_" + index, "array",
				getPackageName());
		info = getResources().getStringArray(id);
		posRandMiss = info[0].split(",");
		originalWordArray = new Word[info.length - 2];

		for (int i = 2; i < info.length; i++) {
			String[] a = info[i].split(",");
			Word w = new Word();
			w.fullWord = a[0];
			w.x0 = Integer.parseInt(a[1]);
			w.y0 = Integer.parseInt(a[2]);
			originalWordArray[i - 2] = w;
		}
	}

	// random index va~ missing character
	private void randomMissingChar() {
		// For each word, picks a letter to blank, builds a draggable text for it, then lays all
		// the letters out in a row on the top board.
		indexMissingCharacter = new int[originalWordArray.length];
		missingCharacter = new String[originalWordArray.length];
		missingCharacterArray = new MBMText[originalWordArray.length];

		float scaleRandMiss = Float.parseFloat(info[1]);
		for (int i = 0; i < originalWordArray.length; i++) {
			// Both bounds are inclusive, so "CAT" (length 3) yields 0, 1 or 2.
			indexMissingCharacter[i] = MathUtils.random(0,
					originalWordArray[i].fullWord.length() - 1);
			missingCharacter[i] = String
					.valueOf(originalWordArray[i].fullWord
							.charAt(indexMissingCharacter[i]));

			// Drag handler: down enlarges and records the start, move follows the finger, up tests
			// for a match.
			missingCharacterArray[i] = new MBMText("", mFontTop) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						this.setScale(1);

						x = this.getX();
						y = this.getY();
						break;
					case TouchEvent.ACTION_UP:
						for (int j = 0; j < originalWordArray.length; j++) {
							// A match needs a word still open, overlap with its text, and the same
							// letter text; because text is compared rather than identity, a letter
							// can complete any open word missing that same letter.
							if (originalWord[j].isState
									&& this.collidesWith(originalWord[j])
									&& this.getText().equals(
											missingCharacterArray[j].getText())) {
								// Closes the word so a later drop cannot match it again.
								originalWord[j].setState(false);
								// chay am thanh dung
								MSoundManager.playSound(rightSnd);
								originalWord[j]
										.setText(originalWordArray[j].fullWord);

								// dua ra khoi man hinh 1 khoang:
								this.setPosition(Constant.CAMERA_WIDTH + 10,
										Constant.CAMERA_HEIGHT + 10);
								// Effect anchor: with a scaled width of 200, wi is 75, so the
								// burst starts at x0 + 75, y0 - 15; correctEffect undoes these
								// offsets to place the finished word back at x0, y0.
								String w = originalWordArray[j].fullWord;
								float wi = originalWord[j].getWidthScaled() / 2 - 25;
								float effectX = originalWordArray[j].getX0() + wi;
								float effectY = originalWordArray[j].getY0() - 15;
								correctEffect(effectX, effectY, w, wi, originalWord[j]);
								countFinish++;
								// The win check runs only on a correct drop, once the count equals
								// the number of words.
								if (countFinish == originalWordArray.length) {
									showWinGameScene();
								}
								// Returning here skips the wrong sound and the reset below.
								return true;
							}
						}

						// chay het for ma van khong trung voi vi tri nao
						// =>>> am thanh wrong
						MSoundManager.playSound(wrongSnd);
						// Wrong drop: back to the grab position and back to the scale from
						// info[1].
						this.setPosition(x, y);
						this.setScale(scaleRandMiss);
						break;
					case TouchEvent.ACTION_MOVE:
						// Centres the letter under the finger.
						this.setPosition(pSceneTouchEvent.getX() - getWidth()
								/ 2, pSceneTouchEvent.getY() - getHeight() / 2);
						break;
					}
					return true;
				}
			};

			missingCharacterArray[i].setScale(scaleRandMiss);
			missingCharacterArray[i].setText(missingCharacter[i]);
			missingCharacterArray[i].addToScene(mMainScene);

			// With binding on, move and up events keep going to the grabbed letter even when the
			// finger slips off it.
			mMainScene.setTouchAreaBindingEnabled(true);
			mMainScene.registerTouchArea(missingCharacterArray[i]);
		}

		// Widths are measured only after every letter has its text and scale.
		getTextCoordinates();

		// Three letters 40, 50 and 30 wide start at x, x + 60 and x + 130.
		for (int j = 0; j < originalWord.length; j++) {
			float xtempCordinates = xTextCoordinates;
			xTextCoordinates += 20 + missingCharacterArray[j].getWidthScaled();
			missingCharacterArray[j].setPosition(xtempCordinates,
					yTextCoordinates);
		}

	}

	/**
	 * Background disabled so the main scene stays visible beneath the overlay.
	 */
	private void loadWinGameScene() {
		mWinScene = new Scene();
		mWinScene.setBackgroundEnabled(false);

		// Inclusive range 0 to 7 covers all eight congratulation regions.
		int rnd = MathUtils.random(0, 7);
		Sprite congratulation = new Sprite(0, 0, congratulationRegion[rnd]);

		// set con buom` bay khi vao win scene
		bee = new MToggleButton(0, 0, beeRegion);

		float yBee = Constant.CAMERA_HEIGHT / 2 - 106;

		bee.animate(animateButterfly, true);
		bee.setPosition(0, yBee);

		// dua ra duoi man hinh
		congratulation.setPosition(Constant.CAMERA_WIDTH / 2 - congratulation.getWidth() / 2,
				Constant.CAMERA_HEIGHT);

		// The bee crosses from x 0 to the camera width plus its own width in 4 s. Its start triggers
		// the win sound and the flowers, and its end starts the picture's wobble.
		bee.registerEntityModifier(new MoveXModifier(4, 0, Constant.CAMERA_WIDTH + bee.getWidth(),
				new IEntityModifier.IEntityModifierListener() {
					// When the bee starts, the win sound plays and seven flower emitters are
					// created and stored.
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {

						// play sound win music
						MSoundManager.playSound(winSnd);

						for (int i = 0; i < posXFlower.length; i++) {
							emittersFlower = new PointParticleEmitter(
									posXFlower[i], posYFlower[i]);
							// Spawn rate 10 to 10 per second, at most 50 particles alive.
							psFlower = new ParticleSystem(emittersFlower, 10,
									10, 50, flowerParticle[i]);

							psFlower.setBlendFunction(GL10.GL_SRC_ALPHA,
									GL10.GL_ONE_MINUS_SRC_ALPHA);

							psFlower.addParticleInitializer(new AccelerationInitializer(
									0.0f, 20.0f));
							psFlower.addParticleInitializer(new RotationInitializer(
									0.0f, 360.0f));

							psFlower.addParticleInitializer(new VelocityInitializer(
									-10.0f, +10.0f, -20.0f, +20.0f));
							psFlower.addParticleModifier(new AlphaModifier(250,
									0.0f, 0, +1.5f));

							psFlower.addParticleInitializer(new ReturnMoveModifier(
									-200.0f, +200.0f, -200.0f, +200.0f, +1.5f));
							psFlower.addParticleInitializer(new EqualVelocityInitializer(
									100.0f, 0.0f, 360.0f));

							mWinScene.attachChild(psFlower);
							// Kept so onModifierFinished can stop and remove each system.
							psFlowers[i] = psFlower;
						}

					}

					// When the bee leaves, each flower system stops spawning after 0.5 s and is
					// removed after 1 s.
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						// update da^y 0.5s thi` particle sinh ra khong dc nua'
						// sau 1s thi detach khoi scene
						for (final ParticleSystem flowerSystem : psFlowers) {
							flowerSystem.addParticleModifier(new ExpireModifier(0.5f));
							flowerSystem.registerUpdateHandler(new TimerHandler(0.5f,
									new ITimerCallback() {
										@Override
										public void onTimePassed(
												TimerHandler pTimerHandler) {
											flowerSystem.setParticlesSpawnEnabled(false);
										}
									}));

							flowerSystem.registerUpdateHandler(new TimerHandler(1.0f,
									new ITimerCallback() {
										@Override
										public void onTimePassed(
												TimerHandler pTimerHandler) {
											// detach khoi scene tren update thread

											runOnUpdateThread(new Runnable() {
												@Override
												public void run() {
													// Queued with runOnUpdateThread so the scene's
													// children are not changed while the engine iterates
													// them.
													flowerSystem.detachSelf();
												}
											});

										}
									}));
						}

						final Sprite touch = new Sprite(0, 0,
								touchToExitLbRegion);
						// Four passes of a 0.8 s swing between 20 and -20 degrees, about 3.2 s in
						// all.
						congratulation.registerEntityModifier(new LoopEntityModifier(
								new SequenceEntityModifier(
										new RotationModifier(0.4f, 20, -20),
										new RotationModifier(0.4f, -20, 20)),
								4, new IEntityModifier.IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {

										// Brings the picture up from below the screen to the
										// centre as soon as the wobble begins.
										congratulation.setPosition(
												Constant.CAMERA_WIDTH / 2 - congratulation.getWidth()
														/ 2, Constant.CAMERA_HEIGHT / 2 + congratulation.getHeight()/2);
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										// After the wobble the picture is hidden and the label is
										// centred on the 433-wide board, 30 below its top, and
										// exits are allowed.
										congratulation.setVisible(false);

										touch.setPosition(xBoardCoordinates
												+ (sizeTopBoard / 2 - touch
														.getWidth() / 2),
												yBoardCoordinates + 30);
										mWinScene.attachChild(touch);
										isTouch = true;
									}
								}));
						mWinScene.attachChild(congratulation);

					}
				}));
		// Only the bee is attached now; flowers and the picture are added by its listener.
		mWinScene.attachChild(bee);

		mWinScene.setOnSceneTouchListener(this);
	}

	/**
	 * Routes every scene shown through this activity through a 0.3 s slide-in from the left.
	 */
	@Override
	protected void showAScene(Scene scene, boolean isCancelable,
			boolean isUpdated) {
		super.showScene(scene, isCancelable, isUpdated,
				ScreenEffects.moveInFromLeft(0.3f));

	}

	/**
	 * The passed time is not used; dismissal always uses 0.5 and a 0.3 s slide-out to the right.
	 */
	@Override
	protected void dismissMScene(float time) {
		super.dismissMScene(0.5f, ScreenEffects.moveOutToRight(0.3f));
	}

	private void showWinGameScene() {
		// Main scene keeps drawing and updating beneath the overlay, while touches are kept from
		// reaching it.
		mMainScene.setChildScene(mWinScene, false, false, true);
	}

	// effect khi tra loi dung~
	private void correctEffect(final float x, final float y,
			final String str, final float w, final MBMText text) {
		final PointParticleEmitter emitter = new PointParticleEmitter(x, y);
		// Spawn rate 99 to 99 per second, at most 20 particles alive.
		final ParticleSystem ps = new ParticleSystem(emitter, 99, 99, 20,
				starParticle);
		ps.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);

		ps.addParticleInitializer(new EqualVelocityInitializer(100.0f, 0.0f,
				360.0f));
		// Each particle fades from fully opaque to transparent between 0 and 1.5 s.
		ps.addParticleModifier(new AlphaModifier(+1.0f, 0.0f, 0, +1.5f));
		ps.addParticleInitializer(new ReturnMoveModifier(-200.0f, +200.0f,
				-200.0f, +200.0f, +1.5f));
		// Random red, green and blue in 0 to 1 per particle.
		ps.addParticleInitializer(new ColorInitializer(0.0f, 1.0f, 0.0f, 1.0f,
				0.0f, 1.0f));

		ps.addParticleModifier(new ScaleModifier(0.6f, 0.6f, 0.0f, 1.0f));
		ps.addParticleModifier(new ExpireModifier(1.5f));
		
		mMainScene.attachChild(ps);
		// Spawning stops after 0.5 s and the system is removed at 1 s, before the 1.5 s lifetime
		// runs out.
		ps.registerUpdateHandler(new TimerHandler(0.5f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(
							TimerHandler pTimerHandler) {
						ps.setParticlesSpawnEnabled(false);
					}
				}));
		
		ps.registerUpdateHandler(new TimerHandler(1.0f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(
							TimerHandler pTimerHandler) {
						// detach khoi scene tren update thread

						runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								ps.detachSelf();
								
								MBMText mTextFinish = new MBMText("", mFontFinsh);
								mTextFinish.setText(str);
								mTextFinish.setPosition(x-w, y+15);
								mTextFinish.setScale(0.7f);
								// The original text is hidden rather than detached, leaving only
								// the finish-font copy in view.
								text.setVisible(false);
								
								mMainScene.attachChild(mTextFinish);
							}
						});

					}
		}));
		
	}

	/**
	 * Centres the letter row on the board: widths 40, 50 and 30 give a total of 180, a row of 160
	 * without the trailing gap, so x = board x + 216.5 - 80 = board x + 136.5, and y = board y +
	 * 10.
	 */
	private void getTextCoordinates() {
		totalTextWidth = 0;
		xTextCoordinates = 0;
		yTextCoordinates = 0;
		for (int i = 0; i < originalWordArray.length; i++) {
			totalTextWidth += missingCharacterArray[i].getWidthScaled() + 20;
		}
		xBoardCoordinates = Float.parseFloat(posRandMiss[0]);
		yBoardCoordinates = Float.parseFloat(posRandMiss[1]);
		xTextCoordinates = xBoardCoordinates
				+ (sizeTopBoard / 2 - (totalTextWidth - 20) / 2);
		yTextCoordinates = yBoardCoordinates + 10;
	}


	/**
	 * Assigned in onCreate from the layout.
	 */
	private Button m_divmobbutton = null;

}
