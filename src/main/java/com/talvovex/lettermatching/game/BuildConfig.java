package com.talvovex.lettermatching.game;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
