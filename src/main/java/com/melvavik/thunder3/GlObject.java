package com.melvavik.thunder3;

import javax.microedition.khronos.opengles.GL10;

/**
 * Something that GameSystem draws each frame through the GL surface.
 */
public abstract class GlObject {
	/**
	 * Called once per frame while this object is GameSystem's scene.
	 */
	public abstract void draw(GL10 gl);
}
