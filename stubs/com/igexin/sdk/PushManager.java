package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the push service: initialize registers this install and gives it a client ID,
 * made once and kept in the app's preferences. No push server is reached.
 */
public class PushManager {
	private static final PushManager sInstance = new PushManager();

	public static PushManager getInstance() {
		return sInstance;
	}

	public void initialize(Context context) {
		SharedPreferences prefs = prefs(context);
		if (!prefs.contains("cid"))
			prefs.edit().putString("cid", UUID.randomUUID().toString().replace("-", "")).apply();
		Log.i("PushManager", "registered, client id " + getClientid(context));
	}

	public String getClientid(Context context) {
		return prefs(context).getString("cid", "");
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("push", Context.MODE_PRIVATE);
	}
}
