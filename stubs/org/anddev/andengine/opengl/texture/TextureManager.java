/* Stand-in for AndEngine (GLES1)'s TextureManager: the textures loaded for the renderer, which is not rebuilt. */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;

public class TextureManager {
	private final HashSet<ITextureAtlas<?>> mTexturesLoaded = new HashSet<ITextureAtlas<?>>();

	public boolean loadTexture(final ITextureAtlas<?> pTexture) {
		return mTexturesLoaded.add(pTexture);
	}
}
