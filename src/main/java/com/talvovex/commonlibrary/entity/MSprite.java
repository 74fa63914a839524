package com.talvovex.commonlibrary.entity;

import com.talvovex.commonlibrary.game.MBaseGameActivity;
import com.talvovex.commonlibrary.texture.MTextureRegionFactory;
import com.talvovex.commonlibrary.texture.TextureManager;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MSprite extends Sprite {
	private String path;

	public MSprite(MBaseGameActivity context, String image, float pX, float pY,
			int width, int height) {
		super(pX, pY, context.getTM().createRegion(image, width, height));
		path = image;
	}

	public MSprite(MBaseGameActivity context, String image, int width,
			int height) {
		this(context, image, 0.0f, 0.0f, width, height);
	}

	/**
	 * Reuses the atlas of the current image: clears its sources, loads newPath (a path in the form
	 * the constructor takes, without ".png", as TextureManager keys it) at (0,0), then
	 * re-keys both TextureManager maps from the old path to newPath. path must have an entry in
	 * tM.bitmap.
	 */
	public void setRegion(MBaseGameActivity context, String newPath) {
		TextureManager tM = context.getTM();
		BitmapTextureAtlas texture = tM.bitmap.get(path);
		texture.clearTextureAtlasSources();
		TextureRegion region = MTextureRegionFactory.createFromAssetX(texture,
				context, newPath + ".png", 0, 0, 1);
		tM.bitmap.remove(path);
		tM.regions.remove(path);
		tM.bitmap.put(newPath, texture);
		tM.regions.put(newPath, region);
		path = newPath;
	}
}
