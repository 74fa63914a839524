/*
 * Stand-in for AndEngine (GLES1)'s bitmap sources: the size is the real image's, from its decoded
 * bounds; the pixels are the renderer's business and are not read.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

public abstract class BaseBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int mWidth;
	private final int mHeight;
	private int mTexturePositionX;
	private int mTexturePositionY;

	protected BaseBitmapTextureAtlasSource(final BitmapFactory.Options pDecodedBounds) {
		mWidth = pDecodedBounds.outWidth;
		mHeight = pDecodedBounds.outHeight;
	}

	protected static BitmapFactory.Options boundsOnly() {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inScaled = false;
		return options;
	}

	@Override
	public int getTexturePositionX() {
		return mTexturePositionX;
	}

	@Override
	public int getTexturePositionY() {
		return mTexturePositionY;
	}

	@Override
	public void setTexturePosition(final int pTexturePositionX, final int pTexturePositionY) {
		mTexturePositionX = pTexturePositionX;
		mTexturePositionY = pTexturePositionY;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}
}
