/*
 * Stand-in for AndEngine (GLES1)'s BuildableTextureAtlas: sources are collected with a callback and
 * placed in the wrapped atlas when it is built; each callback then hears of its placed source.
 */
package org.anddev.andengine.opengl.texture.atlas.buildable;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;
import org.anddev.andengine.util.Callback;

public class BuildableTextureAtlas<T extends ITextureAtlasSource, A extends ITextureAtlas<T>> implements ITextureAtlas<T> {
	private final A mTextureAtlas;
	private final ArrayList<T> mSources = new ArrayList<T>();
	private final ArrayList<Callback<T>> mCallbacks = new ArrayList<Callback<T>>();

	public BuildableTextureAtlas(final A pTextureAtlas) {
		mTextureAtlas = pTextureAtlas;
	}

	public void addTextureAtlasSource(final T pTextureAtlasSource, final Callback<T> pCallback) {
		mSources.add(pTextureAtlasSource);
		mCallbacks.add(pCallback);
	}

	/**
	 * AndEngine's build accepts any ITextureBuilder and declares a checked
	 * TextureAtlasSourcePackingException; this stub takes the concrete builder, which throws
	 * IllegalStateException instead.
	 */
	public void build(final BlackPawnTextureBuilder<T, A> pTextureBuilder) {
		pTextureBuilder.pack(mTextureAtlas, mSources);
		for (int i = 0; i < mSources.size(); i++) {
			mCallbacks.get(i).onCallback(mSources.get(i));
		}
		mSources.clear();
		mCallbacks.clear();
	}

	@Override
	public int getWidth() {
		return mTextureAtlas.getWidth();
	}

	@Override
	public int getHeight() {
		return mTextureAtlas.getHeight();
	}

	@Override
	public void addTextureAtlasSource(final T pTextureAtlasSource, final int pTexturePositionX,
			final int pTexturePositionY) {
		mTextureAtlas.addTextureAtlasSource(pTextureAtlasSource, pTexturePositionX, pTexturePositionY);
	}

	@Override
	public void clearTextureAtlasSources() {
		mTextureAtlas.clearTextureAtlasSources();
		mSources.clear();
		mCallbacks.clear();
	}
}
