/*
 * Base activity that makes the window fullscreen without a title bar, hooks up CrashHandler in
 * onCreate, and offers two button-press animations. CreateBtnBk must run before BtnClick, because
 * BtnClick moves and fades the m_ImgBtnBk view that CreateBtnBk makes, while BtnClickEx flashes
 * the given button's own alpha instead. Both animations tick on a java.util.Timer and post each
 * tick to the UI thread with runOnUiThread, so view and field changes happen on the main thread.
 * They share m_timerBtnClick, so only one runs at a time.
 */
package com.melvavik.thunder3;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.melvavik.thunder3.SelfDefine.CustomImageButton;

import java.util.Timer;
import java.util.TimerTask;

public class BaseView extends Activity {
	public Timer m_timerBtnClick;//按钮点击特效
	ImageView m_ImgBtnBk;//按钮点击图
	int m_Step = 0;
	/**
	 * Set to true once a BtnClickEx flash has faded and come back, and reset to false when a new
	 * flash starts.
	 */
	boolean m_bBtnClickOver = false;
	CustomImageButton m_btn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去标头
		getWindow().setFlags(
	            WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);//去系统UI	
		// 获取CrashHandler实例
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(this);
	}
	
	public void CreateBtnBk(Activity activity)
	{
		m_ImgBtnBk = new ImageView(activity);
		m_ImgBtnBk.setImageBitmap(Const.GetAssetBitmap(activity , "Pic/UI/Other/button-bk.png"));
		m_ImgBtnBk.setAlpha(0.0f);
		// Starts 680 by 280 at (-600,-600), off the visible area and fully transparent, until
		// BtnClick lays it out over a button.
		AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(680, 280, -600, -600);
		activity.addContentView(m_ImgBtnBk, lp);
	}
	public void BtnClick(int left , int top , int right , int bottom)//按钮背景渐隐
	{
		final int gap = 10;
		// Pads the button rectangle by 10 on each side and shifts it 60 down, e.g.
		// (100,200,300,260) becomes (90,250,310,330).
		m_ImgBtnBk.layout(left - gap, top - gap + 60, right + gap, bottom + gap + 60);
		m_ImgBtnBk.setAlpha(1.0f);//不透明
		 
		// BtnClick and BtnClickEx share this field, so starting one stops the timer of the other.
		if (m_timerBtnClick != null)
			m_timerBtnClick.cancel();
		m_timerBtnClick = new Timer();
		TimerTask BtnClickTask = new TimerTask()
		{
			@Override
			public void run() 
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run() 
					{
						
						float Alpha = m_ImgBtnBk.getAlpha();
						// Ticks come every 50 ms, first at once, so alpha goes 0.7, 0.4, 0.1 and
						// then -0.2 on the fourth tick, which stops the timer.
						Alpha -= 0.3;
						m_ImgBtnBk.setAlpha(Alpha);
						// A tick already queued when the timer stopped finds it null and stops nothing
						if(Alpha <= 0 && m_timerBtnClick != null)
						{
							m_timerBtnClick.cancel();
							m_timerBtnClick = null;
						}
						 
						ViewGroup.LayoutParams lp = m_ImgBtnBk.getLayoutParams();
						// Each tick also grows the layout params by one pixel in each dimension,
						// and setLayoutParams requests a new layout with them.
						lp.height += 1;
						lp.width += 1;
						m_ImgBtnBk.setLayoutParams(lp);
					}
				});
			}
			
		};		
		m_timerBtnClick.schedule(BtnClickTask , 0 , 50);
	}
	
	public void BtnClickEx(CustomImageButton btn)//按钮闪烁
	{
		m_Step = 0;
		m_btn = btn;
		m_bBtnClickOver = false;
		if (m_timerBtnClick != null)
			m_timerBtnClick.cancel();
		m_timerBtnClick = new Timer();
		TimerTask BtnClickTask = new TimerTask()
		{
			@Override
			public void run() 
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run() 
					{
						
						float gap = 0.2f;
						// Step 0 fades the button by 0.2 every 20 ms until alpha is 0.5 or less,
						// then step 1 raises it by 0.2 until it reaches 1.0; from 1.0 that is
						// three ticks down to about 0.4 and three ticks back up.
						if(m_Step == 0)
						{
							m_btn.setAlpha( m_btn.getAlpha() - gap);
							if(m_btn.getAlpha() <= 0.5f)
								m_Step = 1;
						}
						else if(m_Step == 1)
						{
							m_btn.setAlpha( m_btn.getAlpha() + gap);
							if(m_btn.getAlpha() >= 1.0f && m_timerBtnClick != null)
							{
								m_timerBtnClick.cancel();
								m_timerBtnClick = null;
								m_bBtnClickOver = true;
							}					
						}
					}
				});	
			}			
		};
		m_timerBtnClick.schedule(BtnClickTask , 0 , 20);
	}
}
