/* Stand-in for AndEngine (GLES1)'s ITextureAtlasSource: an image of a size, placed in an atlas. */
package org.anddev.andengine.opengl.texture.source;

public interface ITextureAtlasSource {
	int getTexturePositionX();

	int getTexturePositionY();

	void setTexturePosition(int pTexturePositionX, int pTexturePositionY);

	int getWidth();

	int getHeight();
}
