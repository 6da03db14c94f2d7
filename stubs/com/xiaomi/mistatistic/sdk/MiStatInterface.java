package com.xiaomi.mistatistic.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.mistatistic.sdk.a.u;

/**
 * Replacement for the statistics SDK's entry point: events and page tracking go to the local
 * tracker u; nothing is uploaded.
 */
public class MiStatInterface {
    private static u tracker;

    public static void initialize(Context context, String appId, String appKey) {
        tracker = new u(context);
        Log.i("MiStat", "initialized for app " + appId);
    }

    public static void recordPageStart(Activity activity, String pageName) {
        tracker.pageStart(activity, pageName);
    }

    public static void recordPageEnd() {
        tracker.pageEnd();
    }

    public static void recordCountEvent(String category, String key) {
        u.record("count", category, key, "");
    }

    public static void recordCalculateEvent(String category, String key, long value) {
        u.record("calculate", category, key, value);
    }

    public static void recordStringPropertyEvent(String category, String key, String value) {
        u.record("string", category, key, value);
    }

    public static void recordNumericPropertyEvent(String category, String key, long value) {
        u.record("numeric", category, key, value);
    }
}
