/*
 * Exercises ReloadCoverFlow, which pages thumbnails in groups of three across a scene or a sprite,
 * with a scroll bar of page indicators. The tests set up a child scene whose touch listener
 * forwards to whatever flow cf holds, so Play gestures and direct TouchEvents reach the same
 * onTouch. The tests cover the scroll bar and the slide and fade page changes. They also cover
 * which page textures get loaded, the taps that select an item, the swipe threshold and a last
 * page with fewer items.
 */
package com.talvovex.commonlibrary.ui.coverflow;

import static org.anddev.andengine.input.touch.TouchEvent.*;
import static org.junit.Assert.*;

import com.talvovex.lettermatching.Play;
import com.talvovex.lettermatching.game.MenuActivity;

import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.atlas.bitmap.*;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CoverFlowTest {
	MenuActivity menu;
	ReloadCoverFlow cf;
	Scene s = new Scene();
	TextureRegion slider, indicate;

	@Before
	public void start() {
		menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		Play.run(0.1f);
		// cf is read when each touch arrives, so a flow built later in a test still gets the
		// events.
		s.setOnSceneTouchListener((scene, e) -> cf.onTouch(scene, e));
		menu.getEngine().getScene().setChildScene(s, false, true, true);
		slider = menu.getTM().createRegion("coverflow/slider", 32, 32);
		indicate = menu.getTM().createRegion("coverflow/indicate", 22, 22);
	}

	/**
	 * Builds a SLIDE flow with the given item count, three items per page, a scroll bar and the
	 * layout that every test uses.
	 */
	ReloadCoverFlow flow(int items) {
		cf = new ReloadCoverFlow(menu, s, items, 3, "thumbnail/bg_0", CVStyle.SLIDE);
		cf.addScroll(slider, indicate, 1);
		cf.setLayout(1, 3, 130, 60, 0, 0);
		return cf;
	}

	float alpha() {
		// Alpha of the current page's first thumbnail, read while a FADE change runs.
		return ReflectionHelpers.getField(((CoverFlowPage) cf.currentWorld()).thumbnails[0], "mAlpha");
	}

	/**
	 * Sends a down and an up straight to onTouch and returns its answer for the up.
	 */
	boolean touch(float downX, float upX, float y) {
		cf.onTouch(s, new TouchEvent(ACTION_DOWN, downX, y));
		return cf.onTouch(s, new TouchEvent(ACTION_UP, upX, y));
	}

	static Entity at(Entity parent, int child) {
		return (Entity) parent.getChild(child);
	}

	/**
	 * Counts how many of the given children are visible.
	 */
	static int shown(Entity parent, int... children) {
		int n = 0;
		for (int i : children)
			n += at(parent, i).isVisible() ? 1 : 0;
		return n;
	}

	void swipe(float from, float to, float seconds) {
		Play.swipe(menu, from, to, 200);
		Play.run(seconds);
	}

	@Test
	public void slideOnSceneAndFadeOnSprite() {
		flow(7).setPathList(new String[] { "thumbnail/bg_1", "thumbnail/bg_2", "thumbnail/bg_3",
				"congratulations/0", "congratulations/1", "congratulations/2", "menu/exit_btn" });
		Play.run(0.4f);
		Entity bar = at(s, 4);
		// Child 4 is the scroll bar's marker; it steps 26 px, from 316 to 342, when page 1 becomes
		// current.
		assertEquals(316, bar.getX(), 0.01);
		cf.hideScroll();
		assertEquals(0, shown(s, 1, 2, 3, 4));
		cf.showScroll();
		assertEquals(4, shown(s, 1, 2, 3, 4));
		swipe(600, 100, 0.2f);
		// Halfway through the slide the page has moved more than 200 px left; 0.6 s later the flow
		// rests on page 1 at x 0.
		assertTrue(cf.currentWorld().getX() < -200);
		Play.run(0.6f);
		assertEquals(1, cf.getCurrentWorldIndex());
		assertEquals(0, cf.currentWorld().getX(), 0);
		assertEquals(342, bar.getX(), 0.01);
		BitmapTextureAtlas[] atlases = ReflectionHelpers.getField(cf.currentWorld(), "textures");
		List<IBitmapTextureAtlasSource> loaded = ReflectionHelpers.getField(atlases[0], "mTextureAtlasSources");
		// After the change the current page's first atlas holds a single loaded source, 152 high.
		assertEquals(1, loaded.size());
		assertEquals(152, loaded.get(0).getHeight());

		Sprite bg = new Sprite(0, 0, menu.getTM().createRegion("menu/menu_bg", 722, 482));
		s.attachChild(bg);
		// The FADE flow is attached to a sprite rather than a scene, with eight items.
		cf = new ReloadCoverFlow(menu, bg, 8, 3, "thumbnail/bg_0", CVStyle.FADE);
		cf.addScrollSprite(slider, indicate, 1);
		cf.setLayout(1, 3, 130, 60, 0, 0);
		cf.setPathForm("congratulations/");
		// A right swipe on page 0 fades but stays on page 0; a left swipe fades out and back in,
		// ending on page 1 at full alpha.
		swipe(100, 600, 0.5f);
		assertTrue(alpha() < 0.7f);
		Play.run(0.7f);
		assertEquals(0, cf.getCurrentWorldIndex());
		swipe(600, 100, 0.8f);
		assertTrue(alpha() < 0.7f);
		Play.run(1.8f);
		assertEquals(1, cf.getCurrentWorldIndex());
		assertEquals(1, alpha(), 0);
		// A tap at 120, 275 on page 1 selects item 3, the first item of the second page of three.
		Play.tap(menu, 120, 275);
		assertEquals(3, cf.getSelectedItem());
	}

	@Test
	public void pageCountAndSwipeThreshold() {
		flow(6);
		// The indicator row is centred in the 720 width at 26 px per page: (720 - 52) / 2 = 334
		// for two pages and (720 - 78) / 2 = 321 for three.
		assertEquals((720 - 2 * 26) / 2, at(s, 1).getX(), 0);
		flow(7).setPathForm("thumbnail/bg_");
		assertEquals((720 - 3 * 26) / 2, at(s, 5).getX(), 0);
		// A 15 px move still counts as a tap and selects item 0, with onTouch returning false; a
		// tap at 230 hits no item.
		assertFalse(touch(120, 135, 275));
		assertEquals(0, cf.getSelectedItem());
		assertFalse(touch(230, 230, 275));
		assertFalse(cf.hasSelectedItem());
		// A touch below the row at y 450 and a 16 px move both return true and select nothing; the
		// 16 px move changes the page.
		assertTrue(touch(120, 120, 450));
		assertTrue(touch(136, 120, 275));
		assertFalse(cf.hasSelectedItem());
		Play.run(0.8f);
		assertEquals(1, cf.getCurrentWorldIndex());
	}

	@Test
	public void lastShortPage() {
		// Seven items make three pages, the last holding only item 6.
		flow(7).setPathForm("thumbnail/bg_", 5);
		swipe(600, 100, 0.8f);
		swipe(600, 100, 0.8f);
		assertEquals(2, cf.getCurrentWorldIndex());
		// Only one of the last page's three thumbnails shows: a tap at 360 selects nothing, and a
		// tap at 120 selects item 6.
		assertEquals(1, shown(cf.currentWorld(), 0, 1, 2));
		assertFalse(touch(360, 360, 275));
		assertFalse(cf.hasSelectedItem());
		assertFalse(touch(120, 120, 275));
		assertEquals(6, cf.getSelectedItem());
		swipe(600, 100, 0.8f);
		// A further left swipe stays on the last page; going back shows all three thumbnails
		// again.
		assertEquals(2, cf.getCurrentWorldIndex());
		swipe(100, 600, 0.8f);
		assertEquals(3, shown(cf.currentWorld(), 0, 1, 2));
	}
}
