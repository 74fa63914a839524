/*
 * Integer codes for coverflow styles: FADE is 0, SLIDE is 1.
 */
package com.talvovex.commonlibrary.ui.coverflow;

public class CVStyle {
	public static final int FADE = 0;
	public static final int SLIDE = 1;
}
