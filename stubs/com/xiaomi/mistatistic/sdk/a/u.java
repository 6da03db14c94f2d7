package com.xiaomi.mistatistic.sdk.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the statistics SDK's tracker. Page start runs w, which keeps the session and the
 * page path in p; page end keeps the deactivation time. Every event, finished sessions and page
 * paths included, goes into one local queue, as "type:category:key:value", and is logged. Nothing
 * is uploaded.
 */
public class u {
    /** The longest gap, in milliseconds, between a page end and the next page start of one session. */
    public static final long c = 30000L;
    /** The local event queue. */
    public static final List<String> events = new ArrayList<String>();

    private final Context context;

    public u(Context context) {
        this.context = context;
    }

    public static void record(String type, String category, String key, Object value) {
        String event = type + ":" + category + ":" + key + ":" + value;
        events.add(event);
        Log.i("MiStat", "event " + event);
    }

    public void pageStart(Activity activity, String pageName) {
        e task = new w(this, activity, pageName);
        task.a();
        p.b(context, "last_deactivate", 0L);
    }

    public void pageEnd() {
        p.b(context, "last_deactivate", System.currentTimeMillis());
    }

    /** Records a finished session. */
    void a(Activity activity, long begin, long end) {
        record("session", "", String.valueOf(begin), end);
    }

    /** Records a finished session's page path. */
    static void access$2100(u tracker, Activity activity, String pvPath) {
        record("pv", "", "", pvPath);
    }

    /** Joins a page to the page path. */
    static String access$1200(u tracker, String pvPath, String page) {
        return pvPath.isEmpty() ? page : pvPath + "," + page;
    }
}
