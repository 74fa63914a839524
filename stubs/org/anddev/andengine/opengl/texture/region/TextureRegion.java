/* Stand-in for AndEngine (GLES1)'s TextureRegion: a rectangle of an atlas. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;

public class TextureRegion {
	protected final ITextureAtlas<?> mTexture;
	private int mTexturePositionX;
	private int mTexturePositionY;
	private final int mWidth;
	private final int mHeight;
	private boolean mTextureRegionBufferManaged;

	public TextureRegion(final ITextureAtlas<?> pTexture, final int pTexturePositionX, final int pTexturePositionY,
			final int pWidth, final int pHeight) {
		mTexture = pTexture;
		mTexturePositionX = pTexturePositionX;
		mTexturePositionY = pTexturePositionY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getTexturePositionX() {
		return mTexturePositionX;
	}

	public int getTexturePositionY() {
		return mTexturePositionY;
	}

	public void setTexturePosition(final int pTexturePositionX, final int pTexturePositionY) {
		mTexturePositionX = pTexturePositionX;
		mTexturePositionY = pTexturePositionY;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	/**
	 * Only stores the flag; AndEngine's region hands it on to its texture-region buffer.
	 */
	public void setTextureRegionBufferManaged(final boolean pTextureRegionBufferManaged) {
		mTextureRegionBufferManaged = pTextureRegionBufferManaged;
	}
}
