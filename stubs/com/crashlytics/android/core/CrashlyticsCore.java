package com.crashlytics.android.core;

import android.util.Log;

/**
 * Stand-in for Crashlytics (not served): log lines go to Android's log instead of a crash
 * reporting service.
 */
public class CrashlyticsCore {

    private static final CrashlyticsCore INSTANCE = new CrashlyticsCore();

    public static CrashlyticsCore getInstance() {
        return INSTANCE;
    }

    public void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
