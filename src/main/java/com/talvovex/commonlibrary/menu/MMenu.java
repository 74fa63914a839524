/*
 * Abstract game-activity base whose scene loading runs the parent's setup and returns its
 * mMainScene, and whose touch handler reports every scene touch as handled without acting on any
 * action.
 */
package com.talvovex.commonlibrary.menu;

import com.talvovex.commonlibrary.game.MBaseGameActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * MMenu class provides some boilerplate code for the game's menu.
 *
 */
public abstract class MMenu extends MBaseGameActivity implements Scene.IOnSceneTouchListener{

	@Override
	public Scene onLoadScene () {
		super.onLoadScene();
		return mMainScene;
	}
	
	
	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		switch(touchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				break;
		}
		return true;
	}
}
