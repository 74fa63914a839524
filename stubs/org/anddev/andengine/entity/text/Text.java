/* Stand-in for AndEngine (GLES1)'s Text, only as the type that MUtil aligns; this project makes none. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.primitive.BaseRectangle;

public abstract class Text extends BaseRectangle {
	private Text() {
		super(0, 0, 0, 0);
	}
}
