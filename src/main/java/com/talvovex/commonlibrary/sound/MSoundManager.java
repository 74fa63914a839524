package com.talvovex.commonlibrary.sound;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;

/**
 * SoundManager Class takes care of Sound options : Music and background
 * 
 */
public class MSoundManager {

	private static Music bgMusic;
	public static boolean isSoundOn = true;
	/**
	 * Sound starts on and music off, the same defaults SoundOptions reads on first run.
	 */
	public static boolean isMusicOn = false;

	public MSoundManager() {

	}

	/**
	 * Loads Background Music
	 * 
	 * @param bgMusic
	 */
	public static void loadMusic (Music bgMusic) {
		MSoundManager.bgMusic = bgMusic;
		// Every loaded track loops. Loading another track replaces the shared one without stopping
		// the old one.
		MSoundManager.bgMusic.setLooping(true);
	}

	/**
	 * Sets Sound options
	 * 
	 * @param isSoundOn
	 */
	public void setOptions (boolean isSoundOn, boolean isMusicOn) {
		// Only the flags change here; unlike setMusicOpts, music is not started or paused.
		MSoundManager.isSoundOn = isSoundOn;
		MSoundManager.isMusicOn = isMusicOn;
	}
	/*
	 * Option: Sound/No Sound
	 */
	public void setSndOpts (boolean isSoundOn) {
		MSoundManager.isSoundOn = isSoundOn;
	}

	/*
	 * Option: Music/No Music
	 */
	public void setMusicOpts (boolean isMusicOn) {
		MSoundManager.isMusicOn = isMusicOn;
		if (MSoundManager.isMusicOn) {
			playMusic();
		}
		else {
			pauseMusic();
		}
	}

	/*
	 * Plays sound
	 */
	public static void playSound (Sound sound) {
		if (MSoundManager.isSoundOn) {
			// Any exception from playback is swallowed, including one from a null sound, so that
			// sound just stays silent.
			try {
				sound.play();
			}
			catch (Exception ex) {
			}
		}
	}

	/*
	 * Plays music
	 */
	public void playMusic () {
		try {
			if (MSoundManager.isMusicOn && bgMusic != null) {
				bgMusic.play();
			}
		}
		catch (Exception ex) {
		}
	}

	/*
	 * Pauses music
	 */
	public void pauseMusic () {
		// Pausing ignores isMusicOn and only acts on a loaded track that is playing.
		if (bgMusic != null && bgMusic.isPlaying()) {
			bgMusic.pause();
		}
	}

	/*
	 * Stops music
	 */
	public void stopMusic () {
		if (bgMusic != null) bgMusic.stop();
	}

}
