package com.braberio.latestclassyhairstylesformen;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * The app's stored settings: whether the quick tips show, whether the app is still unrated, and
 * the time of the next notification.
 */
public class MyPreferences {
    private static final String PREFERENCES = "com.braberio.latestclassyhairstylesformen.preferences";
    private static final String APP_TIPS = "app_tips";
    private static final String APP_NOT_RATED = "app_not_rated";
    private static final String APP_NOTIFICATION_TIME = "app_notification_time";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean showAppTips(Context context) {
        return preferences(context).getBoolean(APP_TIPS, true);
    }

    public static void setAppTips(Context context, boolean showTips) {
        preferences(context).edit().putBoolean(APP_TIPS, showTips).apply();
    }

    public static boolean AppNotRated(Context context) {
        return preferences(context).getBoolean(APP_NOT_RATED, true);
    }

    /** Rating the app passes false, so the rate prompt stops. */
    public static void setAppRated(Context context, boolean notRated) {
        preferences(context).edit().putBoolean(APP_NOT_RATED, notRated).apply();
    }

    /**
     * Until a time is stored, it is a day ago: already past, so the receiver moves it on to 89 days
     * from now.
     */
    public static long AppNotificationTime(Context context) {
        return preferences(context).getLong(APP_NOTIFICATION_TIME, System.currentTimeMillis() - AlarmManager.INTERVAL_DAY);
    }

    public static void setAppNotificationTimer(Context context, Date time) {
        preferences(context).edit().putLong(APP_NOTIFICATION_TIME, time.getTime()).apply();
    }
}
