/*
 * Checks where MTextureRegionFactory places regions, and the TextureManager cache. On a plain
 * atlas each region goes at the given position plus the padding. On a buildable atlas the
 * BlackPawn builder packs the padded regions left to right. The second test covers cached regions,
 * an MSprite that swaps its region and drops the old one from the maps, and buttons built from
 * asset paths.
 */
package com.talvovex.commonlibrary.texture;

import static org.junit.Assert.*;

import com.talvovex.commonlibrary.entity.MSprite;
import com.talvovex.commonlibrary.ui.button.*;
import com.talvovex.lettermatching.Play;
import com.talvovex.lettermatching.game.*;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.*;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TextureTest {
	MenuActivity menu;

	@Before
	public void start() {
		menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		Play.run(0.1f);
	}

	/**
	 * Asserts a region's atlas position and size together, so one failure shows all four numbers.
	 */
	static void at(TextureRegion r, int x, int y, int w, int h) {
		assertArrayEquals(new int[] { x, y, w, h },
				new int[] { r.getTexturePositionX(), r.getTexturePositionY(), r.getWidth(), r.getHeight() });
	}

	@Test
	public void paddedRegionsOnPlainAndBuildableAtlases() {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Asked for 302, 10 with padding 1, the region lands at 303, 11; 720 by 480 is the image
		// size.
		at(MTextureRegionFactory.createFromAssetX(atlas, menu, "menu/menu_bg.png", 302, 10, 1), 303, 11, 720, 480);
		at(MTextureRegionFactory.createFromResourceX(atlas, menu, R.drawable.banner, 0, 600, 1), 1, 601, 318, 48);
		TiledTextureRegion exit = MTextureRegionFactory.createTiledFromAssetX(atlas, menu, "menu/exit_btn.png", 900, 600, 1, 2, 1);
		at(exit, 901, 601, 100, 100);
		// A 1-by-2 tiled region 100 high gives tiles 50 high.
		assertEquals(50, exit.getTileHeight());

		BuildableBitmapTextureAtlas built = new BuildableBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TextureRegion slider = MTextureRegionFactory.createFromAssetX(built, menu, "coverflow/slider.png", 1);
		TextureRegion tiles = MTextureRegionFactory.createTiledFromAssetX(built, menu, "menu/exit_btn.png", 1, 2, 1);
		TextureRegion banner = MTextureRegionFactory.createFromResourceX(built, menu, R.drawable.banner, 1);
		// Each padded box is 2 px larger than its image and the builder leaves 1 px between boxes:
		// the slider's 32 px box spans 0 to 31, the tiles' box starts at 33 with their image at
		// 34, and 33 + 102 + 1 = 136 puts the banner image at 137.
		built.build(new BlackPawnTextureBuilder<>(1));
		at(slider, 1, 1, 30, 30);
		at(tiles, 34, 1, 100, 100);
		at(banner, 137, 1, 318, 48);
	}

	@Test
	public void cachedRegionsSpriteSwapAndButtonsFromPaths() {
		TextureManager tm = menu.getTM();
		// The second request, with another atlas size, returns the same object, so regions are
		// cached by path and the first size holds; a 202 atlas keeps the 200 image at 1, 1.
		TextureRegion thumb = tm.createRegion("thumbnail/bg_0", 202, 202);
		assertSame(thumb, tm.createRegion("thumbnail/bg_0", 512, 512));
		at(thumb, 1, 1, 200, 200);

		MSprite sprite = new MSprite(menu, "thumbnail/bg_3", 202, 202);
		assertEquals(200, sprite.getWidth(), 0);
		BitmapTextureAtlas atlas = tm.bitmap.get("thumbnail/bg_3");
		// setRegion loads the new path into the sprite's own atlas and removes the old path from
		// both the atlas and region maps.
		sprite.setRegion(menu, "congratulations/1");
		assertSame(atlas, tm.bitmap.get("congratulations/1"));
		assertFalse(tm.bitmap.containsKey("thumbnail/bg_3") || tm.regions.containsKey("thumbnail/bg_3"));
		at(tm.regions.get("congratulations/1"), 1, 1, 200, 150);
		sprite.setRegion(menu, "congratulations/2");
		assertSame(atlas, tm.bitmap.get("congratulations/2"));
		// A second swap removes the previous region too, leaving the one atlas under the newest
		// path only.
		assertNull(tm.regions.get("congratulations/1"));

		MButton button = new MButton(menu, menu.getEngine().getScene(), 10, 20, "menu/exit_btn", 102, 102);
		MAnimateButton animate = new MAnimateButton(menu, "menu/exit_btn", 102, 102);
		MToggleButton toggle = new MToggleButton(menu, "menu/settings_btn", false, 102, 122);
		// The button at 10, 20 is 100 by 50 per tile, so 60, 45 falls inside it.
		assertTrue(button.contains(60, 45));
		assertArrayEquals(new float[] { 100, 50, 60 },
				new float[] { animate.getWidth(), animate.getHeight(), toggle.getHeight() }, 0);
		// Made with false, the toggle shows tile 1; exit_btn and settings_btn give the two tiled
		// entries, the exit_btn one shared by both buttons that asked for it.
		assertEquals(1, toggle.getCurrentTileIndex());
		assertEquals(2, tm.tiledRegions.size());
	}
}
