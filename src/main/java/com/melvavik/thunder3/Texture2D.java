package com.melvavik.thunder3;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import com.melvavik.thunder3.SelfDefine.CGRect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A bitmap drawn as a textured rectangle. Most textures are made on the loader thread, where no GL
 * context exists, so the GL texture is made at the first draw.
 */
public class Texture2D {
	// Only the GL thread draws, so every texture shares one quad's buffers
	private static final FloatBuffer VERTICES = newBuffer();
	/**
	 * Texture corners in the same order as the vertices: (0,0) goes with (left, top) and (1,1)
	 * with (right, bottom), so the bitmap is not flipped.
	 */
	private static final FloatBuffer TEX_COORDS = newBuffer().put(new float[] { 0, 0, 1, 0, 0, 1, 1, 1 }).position(0);
	
	private Bitmap m_Bitmap;
	private int m_TextureName = 0;
	
	public Texture2D(Bitmap bitmap)
	{
		m_Bitmap = bitmap;
	}
	
	private static FloatBuffer newBuffer()
	{
		// Eight floats of four bytes each, an x and y for four corners. Native order because GL
		// reads the direct buffer as it is.
		return ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}
	
	// Draws over rect in the renderer's 2-D projection (y down, in pixels), under the current matrix
	public void drawInRect(GL10 gl, CGRect rect)
	{
		// GL never hands out texture name 0, so 0 marks a texture not yet made.
		if(m_TextureName == 0)
		{
			int[] names = new int[1];
			gl.glGenTextures(1, names, 0);
			m_TextureName = names[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, m_TextureName);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_Bitmap, 0);
		}
		float left = (float)rect.origin.x, top = (float)rect.origin.y;
		float right = left + (float)rect.size.width, bottom = top + (float)rect.size.height;
		// Corners in triangle-strip order. position(0) rewinds, because glVertexPointer reads from
		// the buffer's position.
		VERTICES.put(left).put(top).put(right).put(top).put(left).put(bottom).put(right).put(bottom).position(0);
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_TextureName);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, VERTICES);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, TEX_COORDS);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		// Client states and texturing are switched off again so later untextured drawing is not
		// affected.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}
	
	// Frees the GL texture; one never drawn has none
	public void delete(GL10 gl)
	{
		if(m_TextureName != 0 && gl != null)
		{
			gl.glDeleteTextures(1, new int[] { m_TextureName }, 0);
			// Reset so a later draw makes the texture again from the same bitmap.
			m_TextureName = 0;
		}
	}
}
