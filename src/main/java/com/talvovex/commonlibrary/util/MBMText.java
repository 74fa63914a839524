/*
 * Draws a string as glyph sprites parented to a tiny rectangle, with an MBitmapFont choosing tiles
 * and advance widths. setText moves a cursor across the string, reusing sprites by position and
 * parking leftovers frozen in textToReuse. The cursor state it leaves behind drives getWidth,
 * getHeight and setAlign.
 */
package com.talvovex.commonlibrary.util;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class MBMText extends Rectangle {
	public static final int CENTER = 0;
	public static final int LEFT = 1;
	public static final int RIGHT = 2;
	private MBitmapFont font;
	private float cursorY;
	private float cursorX;
	private float widestX;
	public boolean isState = true;// hien hay
									// ko

	private int color;

	private String mText;

	public String getText() {
		return mText;
	}

	/**
	 * Sprites currently showing the characters of the text.
	 */
	protected ArrayList<AnimatedSprite> text;
	/**
	 * Sprites parked by setText; they stay attached as children, only hidden and frozen.
	 */
	private ArrayList<AnimatedSprite> textToReuse;

	/**
	 * 
	 * @param y
	 *            unused
	 * @param x
	 *            unused
	 * @param str
	 * @param font
	 */
	public MBMText(float x, float y, String str, MBitmapFont font) {
		super(0, 0, 0.1f, 0.1f);
		this.font = font;
		this.text = new ArrayList<AnimatedSprite>();
		this.textToReuse = new ArrayList<AnimatedSprite>();
		this.cursorY = 0;
		this.cursorX = 0;
		this.setText(str);
		this.color = 0;
	}

	public MBMText(String str, MBitmapFont font) {
		this(0, 0, str, font);
	}

	public void addToScene(Scene pScene, final int pChildIndex) {
		pScene.getChild(pChildIndex).attachChild(this);
	}

	public void addToScene(Scene pScene) {
		pScene.attachChild(this);
	}

	/**
	 * Dung de cap nhat text
	 * 
	 * @param str
	 */
	public void setText(String str) {
		mText = str;
		cursorX = 0;
		cursorY = 0;
		widestX = 0;

		int i;
		int j;
		// j counts glyph sprites used: spaces and newlines step i but undo their j step.
		for (i = 0, j = 0; i < str.length(); i++, j++) {
			char c = str.charAt(i);
			if (c == '\n') {
				widestX = Math.max(widestX, cursorX);
				cursorX = 0;
				cursorY += font.LINE_SPACING;
				j--;
			} else if (c == ' ') {
				cursorX += font.SPACE;
				j--;
			} else {
				// When j is past the end of text, get throws and the catch takes a parked or new
				// sprite instead.
				try {
					AnimatedSprite ch = text.get(j);
					addChar(ch, c);
				} catch (Exception e) {
					addChar(null, c);
				}

			}
		}
		// Trims sprites beyond this text's glyphs, e.g. "ab c" leaves j at 3, so a fourth sprite
		// is parked.
		while (text.size() > j) {
			AnimatedSprite ch = text.remove(text.size() - 1);
			textToReuse.add(ch);
			MUtil.freezeEntity(ch);
		}
		// Newly taken sprites need the stored colour; 0 counts as none and is not reapplied.
		if (color != 0) {
			setColor(color);
		}
	}

	public void setColor(int color) {
		this.color = color;
		for (int i = 0; i < text.size(); i++) {
			MUtil.setColor(text.get(i), color);
		}
	}

	/**
	 * The end of the widest line, which still holds one trailing CHAR_SPACE.
	 */
	public float getWidth() {
		return font != null ? Math.max(widestX, cursorX) - font.CHAR_SPACE : super.getWidth();
	}

	/**
	 * Last line's top plus one tile height: two lines with LINE_SPACING 25 and tiles 20 high give
	 * 45.
	 */
	public float getHeight() {
		return font != null ? cursorY + font.getSprite().getHeight()
				: super.getHeight();
	}

	public void setAlign(int ALIGN, int WIDTH) {
		switch (ALIGN) {
		case CENTER:
			// E.g. WIDTH 480 and width 100 give x 190; LEFT and unknown values fall to x 0, and y
			// is kept.
			setPosition((WIDTH - this.getWidth()) * 0.5f, mY);
			break;
		case RIGHT:
			setPosition(WIDTH - this.getWidth(), mY);
			break;
		default:
			setPosition(0, mY);
			break;
		}
	}

	private void addChar(AnimatedSprite ch, char c) {
		if (ch == null) {

			// Parked sprites are still children, so they only need unfreezing; fresh ones must be
			// attached.
			if (textToReuse.isEmpty()) {
				ch = font.getSprite();
				text.add(ch);
				this.attachChild(ch);
			} else {
				ch = textToReuse.remove(0);
				text.add(ch);
				MUtil.unfreezeEntity(ch);
			}
		}
		int addX = font.setChar(ch, c);
		ch.setPosition(cursorX, cursorY);
		cursorX += addX;
	}

	public boolean isState() {
		return isState;
	}

	public void setState(boolean isState) {
		this.isState = isState;
	}
}
