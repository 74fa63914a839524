/*
 * Drives MenuActivity under Robolectric the way a player would. Each test launches it, taps or
 * swipes at camera coordinates through Play, and lets game time pass with Play.run. It then checks
 * the main scene's children, the attached child scene, private fields read by reflection, the
 * saved sound switches and any started activity. launch sets the two fields every test reads, and
 * openPictures builds on it by tapping the start button and waiting for the picture scene.
 */
package com.talvovex.lettermatching.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;

import com.talvovex.commonlibrary.sound.MSoundManager;
import com.talvovex.commonlibrary.sound.SoundOptions;
import com.talvovex.commonlibrary.ui.button.MButton;
import com.talvovex.commonlibrary.ui.button.MToggleButton;
import com.talvovex.commonlibrary.ui.coverflow.ReloadCoverFlow;
import com.talvovex.lettermatching.Play;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu, started as Android starts the launcher; touches in camera coordinates. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	private MenuActivity menu;
	private Scene main;

	private void launch() {
		// setup() runs create, start, resume and visible, so the engine already has its scene when
		// getScene reads it.
		menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		main = menu.getEngine().getScene();
		// A tenth of a second of game time lets the first frames run before anything is checked or
		// touched.
		Play.run(0.1f);
	}

	private ReloadCoverFlow openPictures() {
		launch();
		// (360, 273) is the start button, and 1.2 s covers the flip into the picture scene.
		Play.tap(menu, 360, 273);
		Play.run(1.2f);
		return getField(menu, "worldCoverFlow");
	}

	@Test
	public void launchShowsTheMenuAndRestoresTheSwitches() {
		// Saves sound off and music on before launch, so the asserts show that launch copies the
		// saved switches into MSoundManager.
		new SoundOptions(RuntimeEnvironment.getApplication()).saveSoundOptions(false, true);
		launch();
		assertFalse(MSoundManager.isSoundOn);
		assertTrue(MSoundManager.isMusicOn);
		// After the two layers: background, start button, vines, settings, help, about, hidden grey cover.
		assertEquals(720, ((Sprite) main.getChild(2)).getWidth(), 0);
		assertEquals(140, ((MButton) main.getChild(3)).getWidth(), 0);
		assertEquals(120, ((Sprite) main.getChild(4)).getWidth(), 0);
		for (int i = 5; i < 8; i++) {
			assertTrue(main.getChild(i) instanceof MButton);
		}
		assertFalse(((Rectangle) main.getChild(8)).isVisible());
		assertNull(main.getChildScene());
	}

	@Test
	public void settingsShowStoreAndApplyTheSwitches() throws Exception {
		launch();
		// The asset must exist because the factory opens it; the loaded Music gives the music
		// switch something to start and halt.
		Music music = MusicFactory.createMusicFromAsset(menu.getMusicManager(), menu, "bgmusic.ogg");
		MSoundManager.loadMusic(music); // as a game left it
		Play.tap(menu, 140, 337);
		Play.run(0.5f);
		assertNull(main.getChildScene()); // the button wobbles first
		Play.run(0.5f);
		Scene settings = getField(menu, "mSettingsScene");
		assertSame(settings, main.getChildScene());
		Play.run(0.3f);
		assertEquals(0, settings.getX(), 0.01); // slid in
		MToggleButton sound = getField(menu, "toggleSndBtn");
		MToggleButton musicSwitch = getField(menu, "toggleMusicBtn");
		// With nothing saved in this test, the switches show sound on and music off.
		assertTrue(sound.isChecked());
		assertFalse(musicSwitch.isChecked());

		// (280, 271) flips sound and (410, 271) flips music; each tap is saved at once, as a
		// freshly built SoundOptions shows.
		Play.tap(menu, 280, 271);
		Play.tap(menu, 410, 271);
		SoundOptions stored = new SoundOptions(menu);
		assertFalse(stored.isSoundOn());
		assertTrue(stored.isMusicOn());
		// The music switch also starts and halts the loaded Music itself.
		assertTrue(music.isPlaying());
		Play.tap(menu, 410, 271);
		assertFalse(stored.isMusicOn());
		assertFalse(music.isPlaying());

		// (360, 370) is the settings exit, and 0.6 s lets the panel leave and detach.
		Play.tap(menu, 360, 370);
		Play.run(0.6f);
		assertNull(main.getChildScene());
		Play.tap(menu, 140, 337);
		Play.run(1.3f);
		assertFalse(sound.isChecked()); // the stored state, shown again
	}

	@Test
	public void helpOpensAndExitCloses() {
		launch();
		// Help is at (646, 271) and its exit at (543, 369); it takes 1.3 s to open and 0.6 s to
		// close, as settings does.
		Play.tap(menu, 646, 271);
		Play.run(1.3f);
		assertSame(getField(menu, "mHelpScene"), main.getChildScene());
		Play.tap(menu, 543, 369);
		Play.run(0.6f);
		assertNull(main.getChildScene());
	}

	@Test
	public void aboutOpensAndExitCloses() {
		launch();
		// About is at (568, 358) and its exit at (360, 382), with the same timings as help.
		Play.tap(menu, 568, 358);
		Play.run(1.3f);
		assertSame(getField(menu, "mAboutScene"), main.getChildScene());
		Play.tap(menu, 360, 382);
		Play.run(0.6f);
		assertNull(main.getChildScene());
	}

	@Test
	public void startFlipsToTwelvePicturesAndBackFlipsBack() {
		ReloadCoverFlow pictures = openPictures();
		assertSame(getField(menu, "mWorldScene"), main.getChildScene());
		// The twelve pictures form four pages of three, so there are four page indicators and
		// three thumbnails on a page.
		assertEquals(4, ((Sprite[]) getField(pictures, "indicater")).length);
		assertEquals(3, ((Sprite[]) getField(pictures.currentWorld(), "thumbnails")).length);
		Play.tap(menu, 50, 455);
		Play.run(0.5f);
		assertNull(main.getChildScene());
	}

	@Test
	public void swipesTurnThePagesAndBounceBackPastTheEnds() {
		ReloadCoverFlow pictures = openPictures();
		Play.swipe(menu, 100, 600, 270);
		Play.run(0.6f);
		assertEquals(0, pictures.getCurrentWorldIndex());
		assertEquals(0, pictures.currentWorld().getX(), 0.01);
		for (int page = 1; page < 4; page++) {
			Play.swipe(menu, 600, 100, 270);
			Play.run(0.7f);
			assertEquals(page, pictures.getCurrentWorldIndex());
		}
		Play.swipe(menu, 600, 100, 270); // past the last page
		Play.run(0.6f);
		assertEquals(3, pictures.getCurrentWorldIndex());
		assertEquals(0, pictures.currentWorld().getX(), 0.01);
		Sprite slider = getField(pictures, "slider");
		Sprite[] indicators = getField(pictures, "indicater");
		// The slider sits 5 units left of the indicator of the page shown.
		assertEquals(indicators[3].getX() - 5, slider.getX(), 0.01);
		// Selected indexes count across pages at three a page, so the first picture of page 3 is 3
		// × 3 = 9.
		Play.tap(menu, 120, 275); // the last page's first picture
		assertEquals(9, pictures.getSelectedItem());
	}

	@Test
	public void aPickedPictureIsHighlightedThenOpensTheGame() {
		ReloadCoverFlow pictures = openPictures();
		Play.tap(menu, 240, 275); // between two pictures, as the first tap
		Play.run(2.2f);
		assertNull(shadowOf(menu).getNextStartedActivity());
		Play.tap(menu, 360, 275);
		Play.run(1f);
		// One second after the hit, the picture has grown from 200 to 220 wide and no game has
		// started yet.
		assertEquals(220, pictures.getSelectedSprite().getWidthScaled(), 0.01);
		assertNull(shadowOf(menu).getNextStartedActivity());
		Play.run(1.2f);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
		// IDBackground is the picked index, and the middle picture of page 0 gives 1.
		assertEquals(1, intent.getIntExtra("IDBackground", -1));
		assertEquals(200, pictures.getSelectedSprite().getWidthScaled(), 0.01);
		Play.tap(menu, 240, 275); // a miss after a pick
		Play.run(2.2f);
		assertNull(shadowOf(menu).getNextStartedActivity());
		// Started activities come out in order, so the 2 below proves this pick started nothing
		// because the miss cancelled it; the third picture at (600, 275) then gives 2.
		Play.tap(menu, 360, 275);
		Play.tap(menu, 240, 275); // a miss before that pick's highlight starts
		Play.run(2.2f);
		Play.tap(menu, 600, 275);
		Play.run(2.2f);
		assertEquals(2, shadowOf(menu).getNextStartedActivity().getIntExtra("IDBackground", -1));
	}
}
