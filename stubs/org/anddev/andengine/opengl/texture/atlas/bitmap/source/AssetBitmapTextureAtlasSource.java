/* Stand-in for AndEngine (GLES1)'s AssetBitmapTextureAtlasSource: an image from the assets; a missing one throws. */
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource extends BaseBitmapTextureAtlasSource {
	public AssetBitmapTextureAtlasSource(final Context pContext, final String pAssetPath) {
		super(decodeBounds(pContext, pAssetPath));
	}

	private static BitmapFactory.Options decodeBounds(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = boundsOnly();
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			// A missing asset throws here, whereas AndEngine's source logs the failure and keeps a
			// zero size.
			throw new IllegalArgumentException("No asset " + pAssetPath, e);
		}
		return options;
	}
}
