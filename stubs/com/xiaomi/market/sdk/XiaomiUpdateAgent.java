package com.xiaomi.market.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the app market's update check: there is no market server, so no update is found.
 */
public class XiaomiUpdateAgent {
	public static void update(Context context) {
		Log.i("XiaomiUpdateAgent", "no update found for " + context.getPackageName());
	}
}
