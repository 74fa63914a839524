/*
 * Holds one word: its full text, a missing-letter string set later, a state flag that starts true,
 * and its x0/y0 position.
 */
package com.talvovex.lettermatching.text;

public class Word {
	public String fullWord;
	public String missingChar;
	public boolean isState = true;
	public int x0;
	public int y0;

	public Word() {

	}
	
	public Word(String fullWord, int x0, int y0) {
		this.fullWord = fullWord;
		this.x0 = x0;
		this.y0 = y0;
	}

	public void setMissingChar(String miss) {
		this.missingChar = miss;
	}

	public String getMissingChar() {
		return missingChar;
	}

	public int getX0() {
		return x0;
	}

	public int getY0() {
		return y0;
	}

	/**
	 * The width is the character count, so "cat" gives 3. After the no-argument constructor
	 * fullWord is null and this throws.
	 */
	public int getWidth() {
		return fullWord.length();
	}

	public boolean isState() {
		return isState;
	}

	public void setState(boolean isState) {
		this.isState = isState;
	}
}
