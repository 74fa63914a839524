/*
 * Caches texture regions by asset path, building each on first request in its own caller-sized
 * atlas and loading that atlas through the activity's engine. Later requests for the same path
 * return the cached region and ignore the size arguments. Plain and tiled regions use separate
 * maps, so one path can hold one of each.
 */
package com.talvovex.commonlibrary.texture;

import java.util.HashMap;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class TextureManager {

	private BaseGameActivity context;
	public HashMap<String, BitmapTextureAtlas> bitmap;
	public HashMap<String, TextureRegion> regions;
	public HashMap<String, TiledTextureRegion> tiledRegions;

	public TextureManager (BaseGameActivity context) {
		this.context = context;
		this.bitmap = new HashMap<String, BitmapTextureAtlas>();
		this.regions = new HashMap<String, TextureRegion>();
		this.tiledRegions = new HashMap<String, TiledTextureRegion>();
	}

	public TextureRegion createRegion (String path, int width, int height) {
		TextureRegion region;
		if (regions.containsKey(path)) {
			region = regions.get(path);
		} else {
			BitmapTextureAtlas texture = new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// Appends .png to the path and places the image at (0, 0) with padding 1, so a 66x66
			// image gives a 64x64 region starting at (1, 1).
			region = MTextureRegionFactory.createFromAssetX(texture, context, path + ".png", 0, 0, 1);
			regions.put(path, region);
			bitmap.put(path, texture);
			loadTexture(context, texture);
		}
		return region;
	}

	public TiledTextureRegion createTiledRegion (String path, int col, int row, int width, int height) {
		TiledTextureRegion region;
		if (tiledRegions.containsKey(path)) {
			region = tiledRegions.get(path);
		} else {
			BitmapTextureAtlas texture = new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			region = MTextureRegionFactory.createTiledFromAssetX(texture, context, path + ".png", 0, 0, col, row, 1);
			tiledRegions.put(path, region);
			loadTexture(context, texture);
		}
		return region;
	}
	
	private static void loadTexture(BaseGameActivity context, BitmapTextureAtlas texture) {
		// Hands the atlas to the engine's own texture manager, which is a different class from
		// this one despite the shared name.
		context.getEngine().getTextureManager().loadTexture(texture);
	}
}
