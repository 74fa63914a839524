/*
 * Extends the engine's bitmap region factory with variants that take a padding width, removing
 * that many pixels from each side of the source image. Asset and resource overloads wrap the image
 * in a bitmap source and pass it to the source overloads. For a plain atlas, those place the
 * source at a caller-given position and shift the region inward. The buildable-atlas overloads
 * pass to MBuildableTextureAtlasTextureRegionFactory, whose callback sets the position after
 * building. Every path uses the inherited sCreateTextureRegionBuffersManaged flag except the
 * Padded methods, which take it as an argument.
 */
package com.talvovex.commonlibrary.texture;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.ResourceBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;

public class MTextureRegionFactory extends BitmapTextureAtlasTextureRegionFactory {
	/**
	 * The asset path is prefixed with the inherited sAssetBasePath, so pAssetPath is relative to
	 * that base; the region's top-left ends up at (pTexturePositionX + padding, pTexturePositionY
	 * + padding).
	 */
	public static TextureRegion createFromAssetX(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int padding) {
		final IBitmapTextureAtlasSource bitmapTextureAtlasSource = new AssetBitmapTextureAtlasSource(pContext, BitmapTextureAtlasTextureRegionFactory.sAssetBasePath + pAssetPath);
		return MTextureRegionFactory.createFromSourceX(pBitmapTextureAtlas, bitmapTextureAtlasSource, pTexturePositionX, pTexturePositionY, padding);
	}
	
	/**
	 * Reads the class-wide sCreateTextureRegionBuffersManaged at call time, so regions take
	 * whatever value that static flag holds at the moment they are created.
	 */
	public static TextureRegion createFromSourceX(final BitmapTextureAtlas pBitmapTextureAtlas, final IBitmapTextureAtlasSource pBitmapTextureAtlasSource, final int pTexturePositionX, final int pTexturePositionY, final int padding) {
		return MTextureRegionFactory.createFromSourcePadded(pBitmapTextureAtlas, pBitmapTextureAtlasSource, pTexturePositionX, pTexturePositionY, MTextureRegionFactory.sCreateTextureRegionBuffersManaged, padding);
	}
	/**
	 * The source is copied to the atlas at the given position, and the region covers it minus a
	 * padding-wide frame. For position (10, 20), padding 2 and a 40x30 source, the region starts
	 * at (12, 22) and is 36x26.
	 */
	public static <T extends ITextureAtlasSource> TextureRegion createFromSourcePadded(final ITextureAtlas<T> pTextureAtlas, final T pTextureAtlasSource, final int pTexturePositionX, final int pTexturePositionY, final boolean pCreateTextureRegionBuffersManaged, final int padding) {
		final TextureRegion textureRegion = new TextureRegion(pTextureAtlas, pTexturePositionX + padding, pTexturePositionY + padding, pTextureAtlasSource.getWidth() - padding * 2, pTextureAtlasSource.getHeight() - padding * 2);
		// Subtracting padding from the region's position gets back the caller's position, so the
		// source's top-left sits exactly at (pTexturePositionX, pTexturePositionY).
		pTextureAtlas.addTextureAtlasSource(pTextureAtlasSource, textureRegion.getTexturePositionX() - padding, textureRegion.getTexturePositionY() - padding);
		// Here the position is final when the region is constructed, so no build callback is
		// needed, unlike the buildable path.
		textureRegion.setTextureRegionBufferManaged(pCreateTextureRegionBuffersManaged);
		return textureRegion;
	}

	/**
	 * Tiled version of the asset overload above; the tile grid divides the reduced area, so a
	 * 66-wide source with padding 1 and 2 columns gives tiles 32 pixels wide.
	 */
	public static TiledTextureRegion createTiledFromAssetX(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows, final int padding) {
		final IBitmapTextureAtlasSource bitmapTextureAtlasSource = new AssetBitmapTextureAtlasSource(pContext, BitmapTextureAtlasTextureRegionFactory.sAssetBasePath + pAssetPath);
		return MTextureRegionFactory.createTiledFromSourceX(pBitmapTextureAtlas, bitmapTextureAtlasSource, pTexturePositionX, pTexturePositionY, pTileColumns, pTileRows, padding);
	}
	
	/**
	 * Same flag handling as createFromSourceX, passing the column and row counts on to the tiled
	 * Padded method.
	 */
	public static TiledTextureRegion createTiledFromSourceX(final BitmapTextureAtlas pBitmapTextureAtlas, final IBitmapTextureAtlasSource pBitmapTextureAtlasSource, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows, final int padding) {
		return MTextureRegionFactory.createTiledFromSourcePadded(pBitmapTextureAtlas, pBitmapTextureAtlasSource, pTexturePositionX, pTexturePositionY, MTextureRegionFactory.sCreateTextureRegionBuffersManaged, pTileColumns, pTileRows, padding);
	}
	/**
	 * Same placement rule as createFromSourcePadded: the source goes at the given position, and
	 * the region with its tile grid sits padding pixels inside it on every side.
	 */
	public static <T extends ITextureAtlasSource> TiledTextureRegion createTiledFromSourcePadded(final ITextureAtlas<T> pTextureAtlas, final T pTextureAtlasSource, final int pTexturePositionX, final int pTexturePositionY, final boolean pCreateTextureRegionBuffersManaged, final int pTileColumns, final int pTileRows, final int padding) {
		final TiledTextureRegion tiledTextureRegion = new TiledTextureRegion(pTextureAtlas, pTexturePositionX + padding, pTexturePositionY + padding,
				pTextureAtlasSource.getWidth() - padding * 2, pTextureAtlasSource.getHeight() - padding * 2,
				pTileColumns, pTileRows);
		pTextureAtlas.addTextureAtlasSource(pTextureAtlasSource, tiledTextureRegion.getTexturePositionX() - padding, tiledTextureRegion.getTexturePositionY() - padding);
		tiledTextureRegion.setTextureRegionBufferManaged(pCreateTextureRegionBuffersManaged);
		return tiledTextureRegion;
	}
	
	/**
	 * Loads from a drawable resource ID instead of an asset path, so sAssetBasePath is not used;
	 * placement then follows createFromSourceX.
	 */
	public static TextureRegion createFromResourceX(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final int pDrawableResourceID, final int pTexturePositionX, final int pTexturePositionY, final int padding) {
		final IBitmapTextureAtlasSource bitmapTextureAtlasSource = new ResourceBitmapTextureAtlasSource(pContext, pDrawableResourceID);
		return MTextureRegionFactory.createFromSourceX(pBitmapTextureAtlas, bitmapTextureAtlasSource, pTexturePositionX, pTexturePositionY, padding);
	}
	/**
	 * Resource-ID version of the tiled plain-atlas path, placing the source at the given position.
	 */
	public static TiledTextureRegion createTiledFromResourceX(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final int pDrawableResourceID, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows, final int padding) {
		final IBitmapTextureAtlasSource bitmapTextureAtlasSource = new ResourceBitmapTextureAtlasSource(pContext, pDrawableResourceID);
		return MTextureRegionFactory.createTiledFromSourceX(pBitmapTextureAtlas, bitmapTextureAtlasSource, pTexturePositionX, pTexturePositionY, pTileColumns, pTileRows, padding);
	}
	
	/**
	 * Buildable-atlas overload, chosen by the atlas's static type: there is no position parameter
	 * because the atlas chooses placement when it is built.
	 */
	public static TextureRegion createFromAssetX(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int padding) {
		final IBitmapTextureAtlasSource bitmapTextureAtlasSource = new AssetBitmapTextureAtlasSource(pContext, BitmapTextureAtlasTextureRegionFactory.sAssetBasePath + pAssetPath);
		return MTextureRegionFactory.createFromSourceX(pBuildableBitmapTextureAtlas, bitmapTextureAtlasSource, padding);
	}
	
	/**
	 * Tiled asset version for a buildable atlas; the final tile positions come from the build
	 * callback.
	 */
	public static TiledTextureRegion createTiledFromAssetX(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows, final int padding) {
		final IBitmapTextureAtlasSource bitmapTextureAtlasSource = new AssetBitmapTextureAtlasSource(pContext, BitmapTextureAtlasTextureRegionFactory.sAssetBasePath + pAssetPath);
		return MTextureRegionFactory.createTiledFromSourceX(pBuildableBitmapTextureAtlas, bitmapTextureAtlasSource, pTileColumns, pTileRows, padding);
	}

	/**
	 * Resource-ID version for a buildable atlas; placement again waits for the build.
	 */
	public static TextureRegion createFromResourceX(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final int pDrawableResourceID, final int padding) {
		final IBitmapTextureAtlasSource bitmapTextureAtlasSource = new ResourceBitmapTextureAtlasSource(pContext, pDrawableResourceID);
		return MTextureRegionFactory.createFromSourceX(pBuildableBitmapTextureAtlas, bitmapTextureAtlasSource, padding);
	}
	/**
	 * Tiled resource-ID version for a buildable atlas.
	 */
	public static TiledTextureRegion createTiledFromResourceX(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final int pDrawableResourceID, final int pTileColumns, final int pTileRows, final int padding) {
		final IBitmapTextureAtlasSource bitmapTextureAtlasSource = new ResourceBitmapTextureAtlasSource(pContext, pDrawableResourceID);
		return MTextureRegionFactory.createTiledFromSourceX(pBuildableBitmapTextureAtlas, bitmapTextureAtlasSource, pTileColumns, pTileRows, padding);
	}

	/**
	 * Passes to MBuildableTextureAtlasTextureRegionFactory with the inherited buffer-managed flag;
	 * the region's texture position is updated by the registered callback when the atlas is built.
	 */
	public static TextureRegion createFromSourceX(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final IBitmapTextureAtlasSource pBitmapTextureAtlasSource, final int padding) {
		return MBuildableTextureAtlasTextureRegionFactory.createFromSource(pBuildableBitmapTextureAtlas, pBitmapTextureAtlasSource, MTextureRegionFactory.sCreateTextureRegionBuffersManaged, padding);
	}
	/**
	 * Tiled version of the buildable delegation, passing columns and rows before the flag as that
	 * factory's signature requires.
	 */
	public static TiledTextureRegion createTiledFromSourceX(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final IBitmapTextureAtlasSource pBitmapTextureAtlasSource, final int pTileColumns, final int pTileRows, final int padding) {
		return MBuildableTextureAtlasTextureRegionFactory.createTiledFromSource(pBuildableBitmapTextureAtlas, pBitmapTextureAtlasSource, pTileColumns, pTileRows, MTextureRegionFactory.sCreateTextureRegionBuffersManaged, padding);
	}

}
