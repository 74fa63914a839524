/*
 * Stores the sound and music switches in a private SharedPreferences file, reading each with a
 * default when unset: sound on, music off. The save methods write one or both flags through an
 * editor and commit it.
 */
package com.talvovex.commonlibrary.sound;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Class containing sound options.
 * 
 */
public class SoundOptions {
	private static final String OPTIONS = "soundoptions";
	private static final String SOUND = "sound";
	private static final String MUSIC = "music";
	private SharedPreferences preferences;
	
	/**
	 * SoundOptions Constructor
	 * 
	 * @param base : Activity Context 
	 */
	public SoundOptions(Context base) {
		preferences = base.getSharedPreferences(OPTIONS, Context.MODE_PRIVATE);
	}
	
	public boolean isSoundOn () {
		return preferences.getBoolean(SOUND, true);
	}
	
	public boolean isMusicOn () {
		return preferences.getBoolean(MUSIC, false);
	}
	
	public boolean saveSoundOptions(boolean isSoundOn, boolean isMusicOn) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(SOUND, isSoundOn);
		editor.putBoolean(MUSIC, isMusicOn);
		// The result of commit() is not checked, so each save method returns true whatever the
		// write outcome.
		editor.commit();
		return true;
	}

	public boolean saveSoundOptions(boolean isSoundOn) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(SOUND, isSoundOn);
		editor.commit();
		return true;
	}

	public boolean saveMusicOptions(boolean isMusicOn) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(MUSIC, isMusicOn);
		editor.commit();
		return true;
	}
}
