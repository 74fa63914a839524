/*
 * Sets up a landscape game screen by passing LANDSCAPE and 50 to setOrientation and making a
 * camera the size of CAMERA_WIDTH by CAMERA_HEIGHT.
 */
package com.talvovex.lettermatching.common;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;

public abstract class LandscapeGame extends ClassicGame {

	public EngineOptions.ScreenOrientation setInitInfo() {
		EngineOptions.ScreenOrientation orien = setOrientation(
				EngineOptions.ScreenOrientation.LANDSCAPE, 50);
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return orien;
	}

}
