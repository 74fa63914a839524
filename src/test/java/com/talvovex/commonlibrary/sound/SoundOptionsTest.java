/*
 * Checks SoundOptions against the "soundoptions" preferences of a MenuActivity. Sound defaults to
 * on and music to off. Each single save writes only its own key and returns true, and a new
 * instance reads back the two-value save.
 */
package com.talvovex.commonlibrary.sound;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import com.talvovex.lettermatching.game.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SoundOptionsTest {
	@Test
	public void defaultsAndWhatEachSaveWrites() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		SoundOptions options = new SoundOptions(menu);
		SharedPreferences stored = menu.getSharedPreferences("soundoptions", 0);
		assertTrue(options.isSoundOn());
		assertFalse(options.isMusicOn());
		assertTrue(options.saveMusicOptions(true));
		assertTrue(stored.getBoolean("music", false));
		// saveMusicOptions leaves the sound key unwritten, so reads of sound still fall back to
		// their default.
		assertFalse(stored.contains("sound"));
		assertTrue(options.saveSoundOptions(false));
		assertFalse(stored.getBoolean("sound", true));
		assertTrue(stored.getBoolean("music", false));
		assertTrue(options.saveSoundOptions(true, false));
		SoundOptions reread = new SoundOptions(menu);
		assertTrue(reread.isSoundOn());
		assertFalse(reread.isMusicOn());
		assertTrue(stored.contains("music"));
	}
}
