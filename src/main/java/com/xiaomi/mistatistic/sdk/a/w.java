/*
 * On activation of an activity, compares the stored "session_begin", "last_deactivate" and
 * "pv_path" values with the current time to decide whether a new session starts or an earlier one
 * is handed to tracker.a. It then appends the current page name to "pv_path" unless the path
 * already ends with it.
 */
package com.xiaomi.mistatistic.sdk.a;

import android.app.Activity;
import android.text.TextUtils;

class w implements e{
    final u tracker;
    final Activity activity;
    final String pageName;

    w(u tracker,Activity activity,String pageName){
        this.tracker = tracker;
        this.activity = activity;
        this.pageName = pageName;
    }

    @Override
    public void a() {
        long currentTime = System.currentTimeMillis();
        long sessionBegin = p.a(activity.getApplicationContext(),"session_begin",0L);
        long lastDeactivate = p.a(activity.getApplicationContext(), "last_deactivate",0L);
        String pvPath = p.a(activity.getApplicationContext(), "pv_path","");
        // A non-positive session_begin, or a zero last_deactivate, restarts the session at
        // currentTime. In the second case a leftover pvPath is first passed to u.access$2100 and
        // then cleared locally, so the new path starts fresh.
        if(sessionBegin <=0){
            //a new session
            p.b(activity.getApplicationContext(), "session_begin", currentTime);
        }else if(lastDeactivate<=0){
            //last session occur Exception exit
            p.b(activity.getApplicationContext(), "session_begin", currentTime);
            if(!TextUtils.isEmpty(pvPath)){
                u.access$2100(tracker, activity, pvPath);
                pvPath="";
            }
        }
        // Only a gap longer than u.c since last_deactivate hands the span from sessionBegin to
        // lastDeactivate to tracker.a and restarts session_begin.
        if(lastDeactivate>0 && (currentTime-lastDeactivate)> u.c){
            //last session over time
            tracker.a(activity, sessionBegin, lastDeactivate);
            if(!TextUtils.isEmpty(pvPath)){
                u.access$2100(tracker,activity,pvPath);
                pvPath="";
            }
            p.b(activity.getApplicationContext(), "session_begin", currentTime);
        }
        String page = pageName;
        if(TextUtils.isEmpty(page)){
            page = activity.getClass().getName();
        }

        String packageName = activity.getPackageName();
        // Strips the package prefix, so com.game.MainActivity under package com.game becomes
        // .MainActivity. replace removes every occurrence, not only the leading one.
        if(page.startsWith(packageName)){
            page = page.replace(packageName, "");
        }
        // Skips the write when the path already ends with this page, so re-activating the same
        // page does not append it again.
        if(!pvPath.endsWith(page)){
            String newPath = u.access$1200(tracker, pvPath, page);
            p.b(activity.getApplicationContext(), "pv_path", newPath);
        }
    }
}
