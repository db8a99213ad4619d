/*
 * Renderer for a GLSurfaceView: onSurfaceCreated sets depth and blend state once, onSurfaceChanged
 * sets a pixel-sized 2D projection, and onDrawFrame clears the buffers and hands each frame to the
 * GameSystem singleton's glVisit.
 */
package com.melvavik.thunder3;

import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MyRenderer implements GLSurfaceView.Renderer 
{
	@Override
	public void onDrawFrame(GL10 gl)//GL每一帧会执行画的部分，也是逻辑主体部分
	{
		// 清空颜色和深度缓冲
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT| GL10.GL_DEPTH_BUFFER_BIT);
		// Resets the modelview matrix each frame so transforms left from the last frame do not
		// build up before glVisit draws.
		gl.glLoadIdentity();
		GameSystem.getInstance().glVisit(gl);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) //屏幕尺寸改变时调用
	{
		//重新设置窗口尺寸
		gl.glViewport(0, 0, width, height);
		//重新设置当前矩阵
		gl.glMatrixMode(GL10.GL_PROJECTION);
	    // With left 0, right width, bottom height and top 0, the origin is top-left, y grows down
	    // and one unit is one pixel.
	    gl.glLoadIdentity();
	    //设置投影模式
	    GLU.gluOrtho2D(gl, 0f, width , height, 0f);
	    //设置modelview矩阵	
	    gl.glMatrixMode(GL10.GL_MODELVIEW);
	    gl.glLoadIdentity();
		}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) //创建时调用，使用一些第一次需要的设置 
	{
		// 设置透视修正提示
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		// 设置背景色
		gl.glClearColor(0, 0, 0, 1f);
		//着色模型
		gl.glShadeModel(GL10.GL_SMOOTH);//默认   
		// 启用深度测试中要使用的深度缓冲区
		gl.glClearDepthf(1.0f);//深度缓冲的清除值
		gl.glEnable(GL10.GL_DEPTH_TEST);//深度测试
		gl.glDepthFunc(GL10.GL_LEQUAL);//深度测试函数	
		//Alpha通道使用
		gl.glBlendFunc( GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// The blend function set just above, GL_ONE with GL_ONE_MINUS_SRC_ALPHA, expects colors
		// already multiplied by their alpha.
		gl.glEnable( GL10.GL_BLEND);//启用Alpha混合
	}
}
