/*
 * Runs GameActivity for background 0 and plays it through touches in camera coordinates. Helpers
 * read the three shown words and the three loose letters from private fields, and count sounds
 * played through the shadowed SoundPool. Tests cover the layout, and dropping a letter on the
 * wrong word and on the right one. They also cover winning and closing, pausing, and the
 * more-games button falling back from the store link to the web page. The last test covers
 * background music following the activity's pause and resume and the music option.
 */
package com.talvovex.lettermatching.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.SoundPool;
import android.net.Uri;
import android.view.MotionEvent;

import com.google.ads.AdView;
import com.talvovex.commonlibrary.sound.SoundOptions;
import com.talvovex.commonlibrary.util.MBMText;
import com.talvovex.lettermatching.Play;

import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The game screen, with picture 0 (CAT, DOG, FISH: no letter shared) as MenuActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private ActivityController<GameActivity> controller;
	private GameActivity game;
	private Scene main;

	/**
	 * The IDBackground extra picks the picture, and 0.1 s of time lets the first frames run.
	 */
	private void start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
		controller = Robolectric.buildActivity(GameActivity.class, intent.putExtra("IDBackground", 0)).setup();
		game = controller.get();
		main = game.getEngine().getScene();
		Play.run(0.1f);
	}

	private MBMText[] words() {
		return getField(game, "originalWord");
	}

	private MBMText[] letters() {
		return getField(game, "missingCharacterArray");
	}

	/**
	 * Counts the plays recorded by the shadowed SoundPool.
	 */
	private int soundsPlayed() {
		SoundPool pool = getField(game.getSoundManager(), "mSoundPool");
		return ((List<?>) getField(shadowOf(pool), "playedSounds")).size();
	}

	/** Drags loose letter i onto the middle of word j and lets go. */
	private void drop(int letter, int word) {
		MBMText l = letters()[letter];
		MBMText w = words()[word];
		// Grabs the letter 5 px inside its top-left corner and moves it to the word's scaled
		// centre, 15 px below the word's top.
		Play.touch(game, MotionEvent.ACTION_DOWN, l.getX() + 5, l.getY() + 5);
		float x = w.getX() + w.getWidthScaled() / 2;
		float y = w.getY() + 15;
		Play.touch(game, MotionEvent.ACTION_MOVE, x, y);
		assertEquals(x, l.getX() + l.getWidth() / 2, 0.01); // it follows the finger
		Play.touch(game, MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void theScreenShowsThePicturesWordsEachMissingOneLetter() {
		start();
		assertTrue(game.findViewById(R.id.ads) instanceof AdView);
		assertNotNull(game.findViewById(R.id.btndivmob));
		String[] full = { "CAT", "DOG", "FISH" };
		for (int i = 0; i < 3; i++) {
			String shown = words()[i].getText();
			// Each word shows exactly one '?', and the letter with the same index fills it to give
			// the full word.
			assertEquals(1, shown.length() - shown.replace("?", "").length());
			assertEquals(full[i], shown.replace("?", letters()[i].getText()));
		}
	}

	@Test
	public void theWordArrayPlacesTheWordsAndTheBoardRowIsCentred() {
		start();
		MBMText[] words = words();
		assertEquals(3, words.length);
		// Word 1 sits at 565, 265, scaled to 0.7.
		assertEquals(565, words[1].getX(), 0);
		assertEquals(265, words[1].getY(), 0);
		assertEquals(0.7f * words[1].getWidth(), words[1].getWidthScaled(), 0.01);
		MBMText[] l = letters();
		float left = l[0].getX();
		float right = l[2].getX() + l[2].getWidthScaled();
		// The letter row is centred on 143 + 433 / 2 = 359.5, with 20 px between scaled letters,
		// at y 30.
		assertEquals(143 + 433 / 2f, (left + right) / 2, 0.01);
		assertEquals(20, l[1].getX() - l[0].getX() - l[0].getWidthScaled(), 0.01);
		assertEquals(30, l[2].getY(), 0);
	}

	@Test
	public void aLetterCompletesItsWordAndGoesBackFromAnother() {
		start();
		MBMText letter = letters()[0];
		float x = letter.getX();
		float y = letter.getY();
		drop(0, 1);
		// A drop on the wrong word puts the letter back where it started, leaves the '?' and plays
		// one sound.
		assertEquals(x, letter.getX(), 0);
		assertEquals(y, letter.getY(), 0);
		assertTrue(words()[1].getText().contains("?"));
		assertEquals(1, soundsPlayed());

		drop(0, 0);
		assertEquals("CAT", words()[0].getText());
		assertEquals(2, soundsPlayed());
		// By 0.3 s after the right drop the star particles have spawned.
		Play.run(0.3f);
		ParticleSystem stars = (ParticleSystem) main.getChild(7); // after the pause button, letters and words
		assertNotNull(stars.getChild(0));
		Play.run(1f);
		assertFalse(words()[0].isVisible()); // the finished word stands in its place
	}

	@Test
	public void everyWordCompleteWinsThenATouchCloses() {
		start();
		for (int i = 0; i < 3; i++) {
			drop(i, i);
		}
		Scene win = getField(game, "mWinScene");
		assertSame(win, main.getChildScene());
		Play.run(0.2f);
		// Three drops and the win give four plays.
		assertEquals(4, soundsPlayed());
		assertNotNull(((ParticleSystem) win.getChild(1)).getChild(0));
		// A tap while the win effects run does nothing; after 7.5 s isTouch is set and the flower
		// systems are removed, so the next tap finishes the activity.
		Play.tap(game, 360, 240);
		assertFalse(game.isFinishing());
		Play.run(7.5f);
		assertTrue(game.isTouch);
		for (Object child : (List<?>) getField(win, "mChildren")) {
			assertFalse(child instanceof ParticleSystem); // all seven flower systems are gone
		}
		Play.tap(game, 360, 240);
		assertTrue(game.isFinishing());
	}

	@Test
	public void pauseStopsTheGameBehindItsDialog() {
		start();
		final int[] updates = new int[1];
		main.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				updates[0]++;
			}
		});
		// 690, 30 hits the pause button; in the dialog, 300, 305 is resume and 420, 305 is menu.
		Play.tap(game, 690, 30);
		Play.run(1f);
		assertSame(getField(game, "mPauseScene"), main.getChildScene());
		int stopped = updates[0];
		Play.run(0.5f);
		// No update ran during the pause, so the main scene is stopped behind the dialog.
		assertEquals(stopped, updates[0]);
		Play.tap(game, 300, 305);
		Play.run(0.7f);
		assertNull(main.getChildScene());
		assertTrue(updates[0] > stopped);

		Play.tap(game, 690, 30);
		Play.run(1f);
		Play.tap(game, 420, 305);
		assertTrue(game.isFinishing());
	}

	@Test
	public void moreGamesOpensTheStoreOrElseTheWebPage() {
		start();
		game.findViewById(R.id.btndivmob).performClick();
		assertEquals("market", shadowOf(game).getNextStartedActivity().getData().getScheme());

		// With activity checks on, an intent that nothing resolves throws; the click then starts
		// the web page, the only intent given a resolver here.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.example.game&showAll=1"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Main";
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(web, browser);
		game.findViewById(R.id.btndivmob).performClick();
		assertEquals("http", shadowOf(game).getNextStartedActivity().getData().getScheme());
	}

	@Test
	public void musicLoopsInTheGameWhileItsSwitchIsOn() {
		// Both options are saved on before start. Music plays, stops on pause and resumes, and
		// switching music off during a pause keeps it silent on resume.
		new SoundOptions(RuntimeEnvironment.getApplication()).saveSoundOptions(true, true);
		start();
		assertTrue(GameActivity.bgMusic.isPlaying());
		controller.pause();
		assertFalse(GameActivity.bgMusic.isPlaying());
		controller.resume();
		assertTrue(GameActivity.bgMusic.isPlaying());
		controller.pause();
		new SoundOptions(game).saveMusicOptions(false); // switched off in the menu meanwhile
		controller.resume();
		assertFalse(GameActivity.bgMusic.isPlaying());
	}
}
