/* Stand-in for AndEngine (GLES1)'s GLHelper: GL state belongs to the renderer, which is not rebuilt. */
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void enableDither(final GL10 pGL) {
	}
}
