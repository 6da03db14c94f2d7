package com.xiaomi.mistatistic.sdk.a;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Session and page-path bookkeeping for one Activity, run through e.a(); an empty pageName falls
 * back to the Activity class name.
 */
class w implements e{
    final u c;
    final Activity a;
    final String b;

    w(u tracker,Activity activity,String pageName){
        this.c = tracker;
        this.a = activity;
        this.b = pageName;
    }

    @Override
    public void a() {
        long currentTime = System.currentTimeMillis();
        long sessionBegin = p.a(a.getApplicationContext(),"session_begin",0L);
        long lastDeactivate = p.a(a.getApplicationContext(), "last_deactivate",0L);
        String pvPath = p.a(a.getApplicationContext(), "pv_path","");
        // The branches depend on sessionBegin and lastDeactivate read together above, so both must
        // be read before anything is written.
        if(sessionBegin <=0){
            //a new session
            p.b(a.getApplicationContext(), "session_begin", currentTime);
        }else if(lastDeactivate<=0){
            //last session occur Exception exit
            p.b(a.getApplicationContext(), "session_begin", currentTime);
            if(!TextUtils.isEmpty(pvPath)){
                u.access$2100(c, a, pvPath);
                // Clearing the local copy makes the new path start from this page alone.
                pvPath="";
            }
        }
        // Runs only when a deactivate time exists and the gap is greater than u.c. An equal gap
        // keeps the old session.
        if(lastDeactivate>0 && (currentTime-lastDeactivate)> u.c){
            //last session over time
            c.a(a, sessionBegin, lastDeactivate);
            if(!TextUtils.isEmpty(pvPath)){
                u.access$2100(c,a,pvPath);
                pvPath="";
            }
            p.b(a.getApplicationContext(), "session_begin", currentTime);
        }
        String page = b;
        if(TextUtils.isEmpty(page)){
            page = a.getClass().getName();
        }

        String packageName = a.getPackageName();
        // With package "com.example" the class "com.example.Main" becomes ".Main".
        if(page.startsWith(packageName)){
            page = page.replace(packageName, "");
        }
        // Skipped when the path already ends with this page, so reopening the same page does not
        // append it twice.
        if(!pvPath.endsWith(page)){
            String newPath = u.access$1200(c, pvPath, page);
            p.b(a.getApplicationContext(), "pv_path", newPath);
        }
    }
}
