/*
 * Stand-in for AndEngine (GLES1)'s BlackPawnTextureBuilder: places the sources in the atlas in rows
 * (a plain shelf packing), the given spacing apart, and throws where they don't fit.
 */
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;

public class BlackPawnTextureBuilder<T extends ITextureAtlasSource, A extends ITextureAtlas<T>> {
	private final int mSpacing;

	public BlackPawnTextureBuilder(final int pSpacing) {
		mSpacing = pSpacing;
	}

	public void pack(final A pTextureAtlas, final List<T> pSources) {
		int x = 0, y = 0, rowHeight = 0;
		for (final T source : pSources) {
			if (x > 0 && x + source.getWidth() > pTextureAtlas.getWidth()) {
				x = 0;
				y += rowHeight + mSpacing;
				rowHeight = 0;
			}
			if (x + source.getWidth() > pTextureAtlas.getWidth() || y + source.getHeight() > pTextureAtlas.getHeight()) {
				throw new IllegalStateException("The sources don't fit in the atlas");
			}
			pTextureAtlas.addTextureAtlasSource(source, x, y);
			x += source.getWidth() + mSpacing;
			rowHeight = Math.max(rowHeight, source.getHeight());
		}
	}
}
