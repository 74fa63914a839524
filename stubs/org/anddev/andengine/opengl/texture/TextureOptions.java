/* Stand-in for AndEngine (GLES1)'s TextureOptions: how GL would filter a texture; no effect here. */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
