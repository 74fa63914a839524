/* Stand-in for AndEngine (GLES1)'s MusicManager: the engine's music is enabled; it holds nothing here. */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
