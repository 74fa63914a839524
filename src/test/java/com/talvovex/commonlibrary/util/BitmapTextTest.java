/*
 * Checks MBitmapFont and the MBMText and MBMTextTicker classes, which lay out one AnimatedSprite
 * per glyph in the "bigvioletnumber" font. It covers advances, spaces and line breaks, and
 * alignment against a width. It also covers colour and the reuse of sprites when the text changes.
 * The ticker's one-at-a-time reveal is checked, and so are setChar's results for known, unknown
 * and space characters and for a null sprite.
 */
package com.talvovex.commonlibrary.util;

import static org.junit.Assert.*;

import com.talvovex.lettermatching.Play;
import com.talvovex.lettermatching.game.MenuActivity;

import java.util.*;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BitmapTextTest {
	MenuActivity menu;
	MBitmapFont font;

	@Before
	public void start() {
		menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		Play.run(0.1f);
		font = new MBitmapFont(menu, "bigvioletnumber");
	}

	/**
	 * Checks a glyph's tile and position together.
	 */
	static void glyph(AnimatedSprite s, int tile, float x, float y) {
		assertArrayEquals(new float[] { tile, x, y }, new float[] { s.getCurrentTileIndex(), s.getX(), s.getY() }, 0);
	}

	static float f(Object o, String field) {
		return ReflectionHelpers.<Float>getField(o, field);
	}

	@Test
	public void textWithSpacesAlignedColouredAndTicked() {
		Scene scene = menu.getEngine().getScene();
		MBMText t = new MBMText("AB C", font);
		t.addToScene(scene);
		// The space makes no sprite, so "AB C" gives three glyphs, with C at 136 after the space;
		// the width is 170.
		assertEquals(3, t.text.size());
		glyph(t.text.get(0), 0, 0, 0);
		glyph(t.text.get(1), 1, 44, 0);
		glyph(t.text.get(2), 2, 136, 0);
		assertEquals(170, t.getWidth(), 0);
		t.setAlign(MBMText.CENTER, 720);
		// Centred: (720 - 170) / 2 = 275; right-aligned: 720 - 170 = 550.
		assertEquals(275, t.getX(), 0);
		t.setAlign(MBMText.RIGHT, 720);
		assertEquals(550, t.getX(), 0);
		t.setColor(0xFFFF6600);
		t.setText("AB CD");
		AnimatedSprite d = t.text.get(3);
		// 0xFFFF6600 splits into red 1, green 0x66 / 255 = 0.4 and blue 0, and a glyph added after
		// setColor takes the colour too.
		assertArrayEquals(new float[] { 1, 0.4f, 0 }, new float[] { f(d, "mRed"), f(d, "mGreen"), f(d, "mBlue") }, 0.001f);

		MBMTextTicker ticker = new MBMTextTicker("AB", font);
		ticker.addToScene(scene);
		Play.run(0.1f);
		assertFalse(ticker.text.get(1).isVisible()); // the first text ticks too
		ticker.setText("ABC");
		// After setText the glyphs show one by one: B between 0.1 and 0.4 s, C between 0.4 and 0.8
		// s.
		Play.run(0.1f);
		assertTrue(ticker.text.get(0).isVisible());
		assertFalse(ticker.text.get(1).isVisible());
		Play.run(0.3f);
		assertTrue(ticker.text.get(1).isVisible());
		assertFalse(ticker.text.get(2).isVisible());
		Play.run(0.4f);
		assertTrue(ticker.text.get(2).isVisible());
	}

	@Test
	public void glyphTableAndItsFallbacks() {
		AnimatedSprite s = font.getSprite();
		// setChar returns the advance, 40 from the size table plus 3 for 'Y', and sets tile 24; an
		// unknown character returns 0 and leaves the tile as it was.
		assertEquals(40 + 3, font.setChar(s, 'Y'));
		assertEquals(24, s.getCurrentTileIndex());
		assertEquals(0, font.setChar(s, '%'));
		assertEquals(24, s.getCurrentTileIndex());
		// A space advances 56, and a null sprite also gives 56 for 'A'.
		assertEquals(56, font.setChar(s, ' '));
		assertEquals(56, font.setChar(null, 'A'));
		// With a two-entry size table, 'C' lies past its end and falls back to 56 + 3 while still
		// setting tile 2, and 'B' reads 33 from index 1.
		ReflectionHelpers.setField(font, "fontSize", new int[] { 41, 33 });
		assertEquals(56 + 3, font.setChar(s, 'C'));
		assertEquals(2, s.getCurrentTileIndex());
		assertEquals(33 + 3, font.setChar(s, 'B'));
	}

	@Test
	public void widthLinesSpacesAndSpriteReuse() {
		MBMText t = new MBMText("AB\n C", font);
		assertEquals(3, t.text.size());
		// After the newline, C sits at y 55 and x 56, the space's advance.
		glyph(t.text.get(2), 2, 56, 55);
		// The width, 56 + 37 - 3 = 90, comes from the second line; the height is the 55 line step
		// plus 50.
		assertEquals(56 + 37 - 3, t.getWidth(), 0);
		assertEquals(55 + 50, t.getHeight(), 0);
		List<AnimatedSprite> old = new ArrayList<>(t.text);
		t.setText("Z");
		assertEquals(1, t.text.size());
		// setText reuses sprites: the first becomes Z (tile 25), and the rest are hidden.
		glyph(old.get(0), 25, 0, 0);
		assertFalse(old.get(1).isVisible() || old.get(2).isVisible());
		assertEquals(35, t.getWidth(), 0);
		t.setText("ABC");
		// Asking for three glyphs again brings back the same three sprites, now visible.
		assertTrue(old.containsAll(t.text) && t.text.size() == 3);
		assertTrue(old.get(1).isVisible() && old.get(2).isVisible());
		// Only three sprites were ever made, so there is no child 3.
		assertThrows(IndexOutOfBoundsException.class, () -> t.getChild(3));
	}
}
