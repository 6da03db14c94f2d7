package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the game platform's sign-in and billing. Login signs in this install's one local
 * account; payment has no billing service behind it and always answers unpaid.
 */
public class MiCommplatform {
	private static final String TAG = "MiCommplatform";
	private static final int PAY_UNPAID = -1;
	private static MiCommplatform sInstance;

	public static void Init(Context context, MiAppInfo appInfo) {
		sInstance = new MiCommplatform();
		Log.i(TAG, "platform ready for app " + appInfo.getAppId());
	}

	public static MiCommplatform getInstance() {
		return sInstance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		SharedPreferences prefs = activity.getSharedPreferences("mi_account", Context.MODE_PRIVATE);
		long uid = prefs.getLong("uid", 0);
		if (uid == 0) {
			uid = 1000000000L + new Random().nextInt(1000000000);
			prefs.edit().putLong("uid", uid).apply();
		}
		// Always reports code 0 with a new random session id, unlike the real SDK, which shows its
		// sign-in screen and can report cancel or failure.
		listener.finishLoginProcess(0, new MiAccountInfo(uid, UUID.randomUUID().toString()));
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		Log.i(TAG, "no billing service: order " + buyInfo.getCpOrderId() + " unpaid");
		listener.finishPayProcess(PAY_UNPAID);
	}
}
