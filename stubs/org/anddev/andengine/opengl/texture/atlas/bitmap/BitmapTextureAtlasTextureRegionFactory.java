/* Stand-in for AndEngine (GLES1)'s BitmapTextureAtlasTextureRegionFactory: the settings its subclass reads. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlasTextureRegionFactory {
	protected static String sAssetBasePath = "";
	protected static boolean sCreateTextureRegionBuffersManaged;

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}
}
