/*
 * Creates padded texture regions on a buildable atlas, where the source's position is known only
 * once the atlas is built. Each method sizes the region to the source minus padding on every side.
 * It registers the source with a callback that later moves the region to the placed position plus
 * padding, and then applies the buffer-managed flag.
 */
package com.talvovex.commonlibrary.texture;

import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.BuildableTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;
import org.anddev.andengine.util.Callback;

public class MBuildableTextureAtlasTextureRegionFactory {
	public static <T extends ITextureAtlasSource, A extends ITextureAtlas<T>> TextureRegion createFromSource(final BuildableTextureAtlas<T, A> pBuildableTextureAtlas, final T pTextureAtlasSource, final boolean pTextureRegionBufferManaged, final int padding) {
		// Example: a 66x34 source with padding 1 gives a 64x32 region; the starting position
		// (padding, padding) holds only until the callback runs.
		final TextureRegion textureRegion = new TextureRegion(pBuildableTextureAtlas, padding, padding, pTextureAtlasSource.getWidth() - padding * 2, pTextureAtlasSource.getHeight() - padding * 2);
		pBuildableTextureAtlas.addTextureAtlasSource(pTextureAtlasSource, new Callback<T>() {
			@Override
			public void onCallback(final T pCallbackValue) {
				// Adding padding on each axis keeps the region inside the border that was removed
				// from its size.
				textureRegion.setTexturePosition(pCallbackValue.getTexturePositionX() + padding, pCallbackValue.getTexturePositionY() + padding);
			}
		});
		textureRegion.setTextureRegionBufferManaged(pTextureRegionBufferManaged);
		return textureRegion;
	}

	public static <T extends ITextureAtlasSource, A extends ITextureAtlas<T>> TiledTextureRegion createTiledFromSource(final BuildableTextureAtlas<T, A> pBuildableTextureAtlas, final T pTextureAtlasSource, final int pTileColumns, final int pTileRows, final boolean pTextureRegionBufferManaged, final int padding) {
		// Same sizing as above; the tile columns and rows then divide the reduced area, not the
		// full source.
		final TiledTextureRegion tiledTextureRegion = new TiledTextureRegion(pBuildableTextureAtlas, padding, padding,
				pTextureAtlasSource.getWidth() - padding * 2, pTextureAtlasSource.getHeight() - padding * 2,
				pTileColumns, pTileRows);
		pBuildableTextureAtlas.addTextureAtlasSource(pTextureAtlasSource, new Callback<T>() {
			@Override
			public void onCallback(final T pCallbackValue) {
				tiledTextureRegion.setTexturePosition(pCallbackValue.getTexturePositionX() + padding, pCallbackValue.getTexturePositionY() + padding);
			}
		});
		tiledTextureRegion.setTextureRegionBufferManaged(pTextureRegionBufferManaged);
		return tiledTextureRegion;
	}

}
