package com.zaltalia.main;

import android.app.Activity;
import android.content.Intent;

import b.b.a.c.b_2;

import com.zaltalia.base.LocalizedActivity;

/**
 * The main screen with the classes, venues and bookings tabs.
 */
public class MainActivity extends LocalizedActivity {

    private static final String EXTRA_DEEPLINK = "deeplink";

    public static void start(Activity activity, b_2<String> deeplink) {
        activity.startActivity(intent(activity, deeplink));
    }

    /**
     * Starts the main screen as the root of a new task, so back leaves the app.
     */
    public static void startNewTask(Activity activity, b_2<String> deeplink) {
        Intent intent = intent(activity, deeplink);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    private static Intent intent(Activity activity, b_2<String> deeplink) {
        Intent intent = new Intent(activity, MainActivity.class);
        if (deeplink.b()) {
            intent.putExtra(EXTRA_DEEPLINK, deeplink.a());
        }
        return intent;
    }
}
