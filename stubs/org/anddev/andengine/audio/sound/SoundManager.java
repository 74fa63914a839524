/* Stand-in for AndEngine (GLES1)'s SoundManager: the SoundPool that plays the game's sounds. */
package org.anddev.andengine.audio.sound;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager {
	private final SoundPool mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

	SoundPool getSoundPool() {
		return mSoundPool;
	}
}
