/*
 * Builds a tiled glyph sheet from a font asset pair: the first line of the .txt gives characters,
 * atlas size, grid and glyph widths, and the .png is cut into col by row tiles and loaded into the
 * engine. Text layout reads the public spacing fields directly and uses setChar's returned
 * advance.
 */
package com.talvovex.commonlibrary.util;

import android.content.res.AssetManager;

import com.talvovex.commonlibrary.texture.MTextureRegionFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MBitmapFont {
	private String charGroup;
	public int SPACE = 5;
	public int CHAR_SPACE = 3;
	public int LINE_SPACING = 15;
	private TiledTextureRegion region;
	private int[] fontSize;

	public MBitmapFont(BaseGameActivity game, String sheet) {
		try {
			AssetManager assetManager = game.getAssets();
			InputStreamReader is = new InputStreamReader(
					assetManager.open("gfx/bitmapfont/" + sheet + ".txt"),
					"UTF-8");
			BufferedReader br = new BufferedReader(is);
			String s = br.readLine();
			br.close();
			// format: <chars>|<width>,<height>,<cols>,<rows>,<glyph widths...>
			int index = s.lastIndexOf('|');
			// Splitting at the last '|' lets the character set itself contain '|'.
			charGroup = s.substring(0, index);
			String[] tmp = s.substring(index + 1).split(",");
			// The first four numbers are atlas size and grid, the rest glyph widths:
			// "ABC|256,256,16,16,10,12,9" gives widths 10, 12, 9.
			fontSize = new int[tmp.length - 4];
			for (int i = 0; i < fontSize.length; i++) {
				fontSize[i] = Integer.parseInt(tmp[i + 4]);
			}

			int w = Integer.parseInt(tmp[0]);
			int h = Integer.parseInt(tmp[1]);
			int col = Integer.parseInt(tmp[2]);
			int row = Integer.parseInt(tmp[3]);

			BuildableBitmapTextureAtlas mBuildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(
					w, h, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			region = MTextureRegionFactory.createTiledFromAssetX(
					mBuildableBitmapTextureAtlas, game, "bitmapfont/" + sheet
							+ ".png", col, row, 1);
			try {
				mBuildableBitmapTextureAtlas
						.build(new BlackPawnTextureBuilder<>(
								1));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}

			game.getEngine()
					.getTextureManager()
					.loadTexture(mBuildableBitmapTextureAtlas);
			// Defaults are replaced here: a space is one tile wide and lines are tile height plus
			// 5 apart.
			SPACE = region.getTileWidth();
			LINE_SPACING = region.getTileHeight() + 5;

		} catch (Exception e) {
			// Any failure, including a missing asset, an empty file or a bad number, surfaces as
			// IllegalStateException.
			throw new IllegalStateException(e);
		}

	}

	public AnimatedSprite getSprite() {
		// Each sprite gets its own copy of the region so it can show its own tile.
		return new AnimatedSprite(0, 0, region.deepCopy());
	}

	public void setCharSpacing(int wSpace) {
		CHAR_SPACE = wSpace;
	}

	public void setLineSpacing(int lSpace) {
		// Replaces the default 5-pixel gap: tile height 20 gives 25, then setLineSpacing(8) gives 28.
		this.LINE_SPACING = region.getTileHeight() + lSpace;
	}

	public int setChar(AnimatedSprite ch, char c) {
		if (c == ' ' || ch == null) {
			return SPACE;
		}
		int idx = charGroup.indexOf(String.valueOf(c));
		if (idx == -1) {
			// Characters outside the set add no advance and leave the sprite's tile unchanged.
			return 0;
		}
		ch.setCurrentTileIndex(idx);
		// Characters with no listed width advance like a space; with tile width 16 and CHAR_SPACE
		// 3 that is 19.
		boolean invalidIndex = idx < 0 || idx > fontSize.length - 1;
		return invalidIndex ? SPACE + CHAR_SPACE : fontSize[idx] + CHAR_SPACE;
	}
}
