package com.xiaomi.mistatistic.sdk.a;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Replacement for the statistics SDK's preferences: long and String values kept on this install.
 */
public class p {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mistat", Context.MODE_PRIVATE);
    }

    public static long a(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static String a(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void b(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void b(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
