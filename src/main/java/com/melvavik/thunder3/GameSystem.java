package com.melvavik.thunder3;

import android.app.Activity;
import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds what the renderer needs to reach: the play activity, the window size and the scene that
 * is drawn each frame.
 */
public class GameSystem {
	/**
	 * One instance for the whole process, so the screens and the renderer all reach the same
	 * fields.
	 */
	private static GameSystem m_instance = new GameSystem();
	
	Activity m_MainActivity;
	int m_WindowWidth, m_WindowHeight;
	GlObject m_Scene;
	
	public static GameSystem getInstance()
	{
		return m_instance;
	}
	
	public void setMainActivity(Activity activity)
	{
		m_MainActivity = activity;
	}
	
	public void setWindowSize(int width, int height)
	{
		m_WindowWidth = width;
		m_WindowHeight = height;
	}
	
	public void setScene(GlObject scene)
	{
		m_Scene = scene;
	}
	
	// A missing asset throws, so a gap in the pictures stops loading where it is.
	public Bitmap getBitmapFromAssets(String path)
	{
		Bitmap bitmap = Const.GetAssetBitmap(m_MainActivity, path);
		if(bitmap == null)
			throw new RuntimeException("no picture at asset " + path);
		return bitmap;
	}
	
	// 每一帧画当前场景
	public void glVisit(GL10 gl)
	{
		// Frames drawn before a scene is set draw nothing.
		if(m_Scene != null)
			m_Scene.draw(gl);
	}
}
