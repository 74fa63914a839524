/* Stand-in for AndEngine (GLES1)'s BuildableBitmapTextureAtlas: a buildable BitmapTextureAtlas. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.buildable.BuildableTextureAtlas;

/**
 * Wraps a new BitmapTextureAtlas of the given size and options for building.
 */
public class BuildableBitmapTextureAtlas extends BuildableTextureAtlas<IBitmapTextureAtlasSource, BitmapTextureAtlas> {
	public BuildableBitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(new BitmapTextureAtlas(pWidth, pHeight, pTextureOptions));
	}
}
