/*
 * Hooks a game activity implements: content loading steps, plus the orientation and camera the
 * engine is built from.
 */
package com.talvovex.commonlibrary.game;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;

public interface IMGame {
	void initGame();
	void loadFonts();
	void loadGameTextures();
	void loadScene();
	void loadMainScene();
	void loadSounds();
	
	EngineOptions.ScreenOrientation setInitInfo();
	Camera getCamera();
}
