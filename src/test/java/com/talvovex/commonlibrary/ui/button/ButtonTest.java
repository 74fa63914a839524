/*
 * Drives three button kinds with touches on the game view and counts their actions in fired. Each
 * action adds 1, 10 or 100, so the total shows which ones ran. MButton wobbles and runs its action
 * only once its animation ends. MAnimateButton switches tiles on down and up and runs its action
 * on release. MToggleButton flips between checked tile 0 and unchecked tile 1.
 */
package com.talvovex.commonlibrary.ui.button;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import com.talvovex.lettermatching.Play;
import com.talvovex.lettermatching.game.MenuActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ButtonTest {
	int fired;

	@Test
	public void wobbleButtonPressedTileAndToggle() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		Play.run(0.1f);
		Scene scene = menu.getEngine().getScene();

		MButton button = new MButton(menu, scene, 20, 20, "menu/exit_btn", 102, 102) {
			public void action() {
				fired++;
			}
		};
		Play.tap(menu, 70, 45);
		Play.run(0.05f);
		// Just after the tap the wobble has turned the button more than 5 degrees one way.
		assertTrue(ReflectionHelpers.<Float>getField(button, "mRotation") < -5);
		Play.run(0.45f);
		// At 0.5 s after the tap the action has not run but the pressed tile shows; by 0.7 s it
		// has run once and the rotation is back to 0.
		assertEquals(0, fired);
		assertEquals(1, button.getCurrentTileIndex());
		Play.run(0.2f);
		assertEquals(1, fired);
		assertEquals(0f, ReflectionHelpers.<Float>getField(button, "mRotation"), 0);

		MAnimateButton animate = new MAnimateButton(menu, scene, 200, 20, "menu/menu_back_btn", 102, 102) {
			public void action() {
				fired += 10;
			}
		};
		Play.touch(menu, ACTION_DOWN, 250, 45);
		// Down shows the pressed tile without firing; up restores tile 0 and fires, so fired goes
		// from 1 to 11.
		assertEquals(1, animate.getCurrentTileIndex());
		assertEquals(1, fired);
		Play.touch(menu, ACTION_UP, 250, 45);
		assertEquals(0, animate.getCurrentTileIndex());
		assertEquals(11, fired);
		assertTrue(animate.pressed());

		MToggleButton toggle = new MToggleButton(menu, 400, 20, "menu/settings_btn", false, 102, 122) {
			public void action() {
				fired += 100;
			}
		};
		toggle.addToScene(scene);
		// The tap checks the toggle and runs its action, making 111; check and unCheck change only
		// state and tile, so fired stays 111.
		Play.tap(menu, 450, 50);
		assertTrue(toggle.isChecked());
		assertEquals(0, toggle.getCurrentTileIndex());
		assertEquals(111, fired);
		toggle.unCheck();
		assertFalse(toggle.isChecked());
		assertEquals(1, toggle.getCurrentTileIndex());
		toggle.check();
		assertEquals(0, toggle.getCurrentTileIndex());
		assertEquals(111, fired);
		toggle.addLabel(menu.getTM().createRegion("coverflow/indicate", 22, 22));
		Sprite label = (Sprite) toggle.getChild(0);
		// addLabel attaches the label as the toggle's first child, placed at 102, 20.
		assertArrayEquals(new float[] { 102, 20 }, new float[] { label.getX(), label.getY() }, 0);
	}
}
