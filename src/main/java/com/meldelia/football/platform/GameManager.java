/*
 * Static registry of the process-wide platform, activity and main handler. The platform and
 * handler are set by MainActivity.onCreate and read by code such as JNIListener. Each getter
 * returns null until its setter has run.
 */
package com.meldelia.football.platform;

import android.app.Activity;
import android.os.Handler;

public class GameManager {
	public final static int DownloadNotificationTag = 0;
	private static Platform platform = null;	
	public final static int webViewId = 1000;
	public static final void setPlatform(Platform p)
	{
		platform = p;
	}
	public static final Platform getPlatform()
	{
		return platform;
	}
	private static Activity activity = null;
	public static final void setActivity(Activity g)
	{
		activity = g;
	}
	public static final Activity getActivity()
	{
		return activity;
	}
	
	private static Handler mainHandler = null;
	public static final Handler getMainHandler()
	{
		return mainHandler;
	}
	public static final void setMainHandler(Handler mHandler)
	{
		mainHandler = mHandler;
	}
	/**
	 * The private constructor makes this class static-only.
	 */
	private GameManager(){
		
	}
}
