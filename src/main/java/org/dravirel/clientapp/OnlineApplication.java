/*
 * Application subclass whose onCreate only logs at error level; it holds a static appInfo field
 * initialised to null.
 */
package org.dravirel.clientapp;

import android.app.Application;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class OnlineApplication extends Application
{
	public static MiAppInfo appInfo = null;

	@Override
	public void onCreate() 
	{
		super.onCreate();

		Log.e("OnlineApplication", "OnlineApplication onCreate");
	}

	
}
