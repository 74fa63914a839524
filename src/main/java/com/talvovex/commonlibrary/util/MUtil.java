/*
 * Static helpers that tint entities from packed ARGB ints, centre entities in a width or box, and
 * freeze entities by hiding them and skipping their updates, which MBMText uses to park reusable
 * sprites.
 */
package com.talvovex.commonlibrary.util;

import android.graphics.Color;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.util.MathUtils;

public class MUtil {
	/**
	 * Eighteen opaque colours, indices 0 to 17, used by the random and by-index setColor variants.
	 */
	public static final int[] COLOR = { 0xFF000000,
			0xFFFF0000,
			0xFFFF00FF,
			0xFF00FF00,
			0xFF0000FF,
			0xFF800000,
			0xFF800080,
			0xFF008000,
			0xFF808000,
			0xFF000080,
			0xFF008080,
			0xFFFF6600,
			0xFFFF3300,
			0xFFFF0066,
			0xFFFF9900,
			0xFF009933,
			0xFFC0C0C0,
			0xFF808080,// 17
	};

	public static void setColor(Entity mEntity) {
		int rd = MathUtils.random(0, COLOR.length - 1);
		int color = COLOR[rd];
		setColor(mEntity, color);
	}

	public static void setColor(Entity mEntity, int color) {
		// Only RGB is used, each scaled to 0..1: 0xFFFF6600 gives 1.0, 0.4, 0.0; alpha is ignored.
		mEntity.setColor(Color.red(color) / (float) 255,
				Color.green(color) / (float) 255, Color.blue(color)
						/ (float) 255);

	}

	public static void setColorByIndex(Entity mEntity, int index) {

		// No bounds check: an index outside 0 to 17 throws ArrayIndexOutOfBoundsException.
		int color = COLOR[index];
		mEntity.setColor(Color.red(color) / (float) 255,
				Color.green(color) / (float) 255,
				Color.blue(color) / (float) 255);
	}

	public static void alignCenterX(float x0, BaseSprite mEntity, float w) {
		// Centres within x0 to x0 + w: x0 10, w 200 and width 50 give x 85; y is kept.
		mEntity.setPosition((w - mEntity.getWidth()) / 2 + x0,
				mEntity.getY());
	}

	public static void alignCenterX(float x0, Text mEntity, float w) {
		mEntity.setPosition((w - mEntity.getWidth()) / 2 + x0, mEntity.getY());
	}

	public static void alignCenterX(BaseSprite mEntity, float w) {
		alignCenterX(0, mEntity, w);
	}

	public static void alignCenterX(Text mEntity, float w) {
		alignCenterX(0, mEntity, w);
	}

	public static void centerEntity(BaseSprite mEntity, int w, int h) {
		// Float division keeps half-pixel offsets, e.g. w 481 with width 100 gives 190.5.
		mEntity.setPosition((w - mEntity.getWidth()) / (float) 2,
				(h - mEntity.getHeight()) / (float) 2);
	}

	public static void centerEntity(Rectangle mEntity, int w, int h) {
		mEntity.setPosition((w - mEntity.getWidth()) / (float) 2,
				(h - mEntity.getHeight()) / (float) 2);
	}

	public static void visibleEntity(Entity mEntity) {
		mEntity.setVisible(true);
	}

	public static void invisibleEntity(Entity mEntity) {
		mEntity.setVisible(false);
	}

	public static void unfreezeEntity(Entity mEntity) {

		visibleEntity(mEntity);
		mEntity.setIgnoreUpdate(false);
	}

	/**
	 * Hides and stops updates together; unfreezeEntity undoes both.
	 */
	public static void freezeEntity(Entity mEntity) {
		invisibleEntity(mEntity);
		mEntity.setIgnoreUpdate(true);
	}

}
