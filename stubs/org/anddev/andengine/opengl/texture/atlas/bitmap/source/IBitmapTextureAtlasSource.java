/* Stand-in for AndEngine (GLES1)'s IBitmapTextureAtlasSource: a source read from a bitmap. */
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;

public interface IBitmapTextureAtlasSource extends ITextureAtlasSource {
}
