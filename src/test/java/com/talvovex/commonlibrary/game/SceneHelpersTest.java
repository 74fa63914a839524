/*
 * Exercises the scene helpers of MBaseGameActivity and the ScreenEffects modifiers by running real
 * game time on a MenuActivity. A probe entity on the main scene moves steadily, so its x shows
 * whether the main scene is being updated while a dialog scene shows. The dialog is shown, checked
 * mid-slide and at rest, and dismissed after a delay. It is then shown again with other options.
 * Last, the scale and move-out effects are checked on two plain entities.
 */
package com.talvovex.commonlibrary.game;

import static com.talvovex.commonlibrary.effect.ScreenEffects.*;
import static org.junit.Assert.*;

import com.talvovex.lettermatching.Play;
import com.talvovex.lettermatching.game.MenuActivity;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SceneHelpersTest {
	/**
	 * Reads a private float field by name, used for scale values that are checked without a
	 * getter.
	 */
	static float f(Object o, String field) {
		return ReflectionHelpers.<Float>getField(o, field);
	}

	@Test
	public void showOverMainSceneDismissAfterDelayAndEffects() {
		MBaseGameActivity game = Robolectric.buildActivity(MenuActivity.class).setup().get();
		Play.run(0.1f);
		Scene main = game.mMainScene, dialog = new Scene();
		Entity probe = new Entity();
		main.attachChild(probe);
		// The probe goes from x 0 to 1000 over 100 s, 10 px per second, so its x changes only
		// while the main scene is updated.
		probe.registerEntityModifier(new MoveXModifier(100, 0, 1000));

		// After this call mSceneCancelable is false, and dismissScene sets it back to true; the
		// dialog slides in from the right over 0.3 s.
		game.showScene(dialog, false, false, moveInFromRight(0.3f));
		assertSame(dialog, main.getChildScene());
		assertFalse(game.mSceneCancelable);
		Play.run(0.15f);
		// Halfway through the 0.3 s slide the dialog sits between 100 and 620, off its rest x of 0
		// and inside the 720-wide screen.
		assertTrue(dialog.getX() > 100 && dialog.getX() < 620);
		float frozen = probe.getX();
		Play.run(0.3f);
		assertEquals(0, dialog.getX(), 0);
		// The probe has not moved, so the main scene was not updated while this dialog showed.
		assertEquals(frozen, probe.getX(), 0);
		// The dialog stays attached for the 0.5 s delay: it is still there at 0.4 s and gone at
		// 0.6 s.
		game.dismissScene(0.5f);
		assertTrue(game.mSceneCancelable);
		Play.run(0.4f);
		assertSame(dialog, main.getChildScene());
		Play.run(0.2f);
		assertNull(main.getChildScene());

		// showAScene slides in from the left (x below -100 at 0.15 s), and with these arguments
		// the probe keeps moving behind the dialog.
		game.showAScene(dialog, true, true);
		Play.run(0.15f);
		assertTrue(dialog.getX() < -100);
		Play.run(0.25f);
		assertEquals(0, dialog.getX(), 0);
		assertTrue(probe.getX() > frozen);
		// The move-out ends at y 480, the camera height, after 0.3 s, while the scene stays
		// attached until the 0.5 s delay has passed.
		game.dismissMScene(0.5f, moveOutToBottom(0.3f));
		Play.run(0.4f);
		assertEquals(480, dialog.getY(), 0);
		assertSame(dialog, main.getChildScene());
		Play.run(0.2f);
		assertNull(main.getChildScene());

		Entity a = new Entity(), b = new Entity();
		main.attachChild(a);
		main.attachChild(b);
		// scaleInToOut grows only the X scale, to 1, and scaleOutToIn shrinks it to 0; Y stays 1
		// in both, checked midway and at the end.
		a.registerEntityModifier(scaleInToOut(0.2f));
		b.registerEntityModifier(scaleOutToIn(0.2f));
		Play.run(0.1f);
		assertTrue(f(a, "mScaleX") > 0.2f && f(a, "mScaleX") < 0.8f && f(a, "mScaleY") == 1);
		Play.run(0.2f);
		assertArrayEquals(new float[] { 1, 1, 0, 1 },
				new float[] { f(a, "mScaleX"), f(a, "mScaleY"), f(b, "mScaleX"), f(b, "mScaleY") }, 0);
		a.registerEntityModifier(moveOutToLeft(0.1f));
		b.registerEntityModifier(moveOutToTop(0.1f));
		Play.run(0.2f);
		// The move-outs end one full camera width left (-720) and one full camera height up
		// (-480).
		assertArrayEquals(new float[] { -720, -480 }, new float[] { a.getX(), b.getY() }, 0);
	}
}
