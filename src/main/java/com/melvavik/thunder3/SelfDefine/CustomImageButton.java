/*
 * Image button that draws one line of text centred over its image in a settable colour and size.
 * Each setter stores its value and calls invalidate so onDraw repaints with it.
 */
package com.melvavik.thunder3.SelfDefine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class CustomImageButton extends ImageButton
{
	private String _text = "";
	private int _color = Color.WHITE;
	private float _textsize = 20.0f;
	public CustomImageButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	/*
	 * 设置按钮文本
	 */
	public void setText(String text)
	{
		_text = text;
		invalidate();
	}
	
	/*
	 * 设置画笔颜色
	 */
	public void setColor(int color)
	{
		_color = color;
		invalidate();
	}
	
	public void setTextSize(float textsize)
	{
		_textsize = textsize;
		invalidate();
	}
	
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		Paint paint = new Paint();
    	paint.setTextAlign(Align.CENTER);
    	paint.setColor(_color);
    	paint.setTextSize(_textsize);
    	
    	// Clears the background to fully transparent on every draw, leaving only the image and
    	// text.
    	getBackground().setAlpha(0);
    	// With centre alignment, x at half width centres the text; y is the baseline, so on a
    	// 200x100 canvas the text sits just above (100, 50).
    	canvas.drawText(_text,canvas.getWidth()/2,canvas.getHeight()/2,paint);
	}

}
