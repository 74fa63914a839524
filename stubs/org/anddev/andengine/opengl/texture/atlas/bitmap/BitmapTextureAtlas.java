/* Stand-in for AndEngine (GLES1)'s BitmapTextureAtlas: bitmap sources placed in a texture of a size. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITextureAtlas<IBitmapTextureAtlasSource> {
	private final int mWidth;
	private final int mHeight;
	private final ArrayList<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<IBitmapTextureAtlasSource>();

	/**
	 * The texture options are ignored in this stub, and width and height are not checked, whereas
	 * AndEngine keeps the options for filtering and requires power-of-two sizes.
	 */
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	@Override
	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTexturePositionX,
			final int pTexturePositionY) {
		if (pTexturePositionX < 0 || pTexturePositionY < 0 || pTexturePositionX + pSource.getWidth() > mWidth
				|| pTexturePositionY + pSource.getHeight() > mHeight) {
			throw new IllegalArgumentException("Source of " + pSource.getWidth() + "x" + pSource.getHeight()
					+ " at " + pTexturePositionX + "," + pTexturePositionY + " exceeds the atlas of " + mWidth + "x" + mHeight);
		}
		pSource.setTexturePosition(pTexturePositionX, pTexturePositionY);
		mTextureAtlasSources.add(pSource);
	}

	@Override
	public void clearTextureAtlasSources() {
		mTextureAtlasSources.clear();
	}
}
