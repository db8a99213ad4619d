package com.melvavik.thunder3;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler m_instance = new CrashHandler();
	
	private Thread.UncaughtExceptionHandler m_defaultHandler;	// 之前的处理器
	
	public static CrashHandler getInstance()
	{
		return m_instance;
	}
	
	// Every screen calls this; only the first call installs the handler.
	public void init(Context context)
	{
		// Comparing with this keeps a second call from saving this handler as the previous one,
		// which would make uncaughtException call itself without end.
		if(Thread.getDefaultUncaughtExceptionHandler() != this)
		{
			m_defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex)
	{
		Log.e("CrashHandler", "uncaught exception in " + thread.getName(), ex);
		// With no earlier handler the exception is only logged.
		if(m_defaultHandler != null)
			m_defaultHandler.uncaughtException(thread, ex);
	}
}
