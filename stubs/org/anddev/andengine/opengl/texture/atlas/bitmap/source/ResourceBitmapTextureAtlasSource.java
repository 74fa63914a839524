/* Stand-in for AndEngine (GLES1)'s ResourceBitmapTextureAtlasSource: an image from a drawable resource, unscaled. */
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * Its size comes from the resource's decoded bounds only; no pixels load.
 */
public class ResourceBitmapTextureAtlasSource extends BaseBitmapTextureAtlasSource {
	public ResourceBitmapTextureAtlasSource(final Context pContext, final int pDrawableResourceID) {
		super(decodeBounds(pContext, pDrawableResourceID));
	}

	private static BitmapFactory.Options decodeBounds(final Context pContext, final int pDrawableResourceID) {
		final BitmapFactory.Options options = boundsOnly();
		BitmapFactory.decodeResource(pContext.getResources(), pDrawableResourceID, options);
		return options;
	}
}
