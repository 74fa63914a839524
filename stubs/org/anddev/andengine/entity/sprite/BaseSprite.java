/* Stand-in for AndEngine (GLES1)'s BaseSprite: a rectangle showing a texture region. */
package org.anddev.andengine.entity.sprite;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.primitive.BaseRectangle;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class BaseSprite extends BaseRectangle {
	protected final TextureRegion mTextureRegion;

	public BaseSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight);
		mTextureRegion = pTextureRegion;
	}

	/** The renderer's hook before drawing; nothing draws here, so it is never called. */
	protected void onInitDraw(final GL10 pGL) {
	}
}
