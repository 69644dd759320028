/*
 * Drives the about dialog's three buttons and the alarm receiver that schedules and posts the
 * notification, under Robolectric. The store buttons are checked first with intents resolving,
 * then with checkActivities(true), where a start that resolves nowhere fails and the app shows its
 * market_app_not_found toast. The notification tests set the stored time through MyPreferences,
 * call AlarmNotificationReceiver.onReceive directly and read the result from the shadow alarm and
 * notification managers.
 */
package com.braberio.latestclassyhairstylesformen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** The about dialog and the periodic notification. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndNotificationTest {
    /**
     * The L makes each product long, so 1000 * DAY, about 8.64e10, does not overflow an int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static AlertDialog openAbout(StyleDrawerMainActivity main) {
        shadowOf(main).clickMenuItem(R.id.about_app);
        // Idling runs the fragment transaction that shows the dialog, so findFragmentByTag can
        // find it.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog_about")).getDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Lets work posted by the click, such as dismissing or starting an activity, run before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheStore() {
        StyleDrawerMainActivity main = BrowseTest.startMain();
        AlertDialog about = openAbout(main);
        assertEquals("Version 2.4", ((TextView) about.findViewById(R.id.version)).getText().toString());
        press(about, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(about.isShowing());

        press(openAbout(main), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("https://play.google.com/store/search?q=pub:Sample Studio",
                shadowOf(main).getNextStartedActivity().getDataString());
        press(openAbout(main), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        // From here on, an intent no activity can handle makes startActivity fail, as on a device
        // without a store app.
        shadowOf(main.getApplication()).checkActivities(true);
        press(openAbout(main), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(main.getString(R.string.market_app_not_found), ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion reads the positive button's own toast, not the one the
        // negative button left.
        ShadowToast.reset();
        press(openAbout(main), DialogInterface.BUTTON_POSITIVE);
        assertEquals(main.getString(R.string.market_app_not_found), ShadowToast.getTextOfLatestToast());
    }

    private static ShadowAlarmManager alarms(Context context) {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private static List<Notification> notifications(Context context) {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void startingTheAppSchedulesTheNotification() {
        StyleDrawerMainActivity main = BrowseTest.startMain();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(main).getNextScheduledAlarm();
        assertEquals(AlarmNotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(MyPreferences.AppNotificationTime(main), alarm.triggerAtTime);
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
    }

    @Test
    public void inTheStoredMinuteTheReceiverPostsANotificationThatOpensTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With 58 seconds or more gone, the minute could end between storing it and the receiver's
        // check, so sleeping 3 seconds moves into the next minute first.
        if (Calendar.getInstance().get(Calendar.SECOND) >= 58) {
            Thread.sleep(3000);
        }
        Calendar minute = Calendar.getInstance();
        minute.set(Calendar.SECOND, 0);
        minute.set(Calendar.MILLISECOND, 0);
        MyPreferences.setAppNotificationTimer(context, minute.getTime());
        new AlarmNotificationReceiver().onReceive(context, new Intent());

        Notification notification = notifications(context).get(0);
        assertEquals(context.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(StyleDrawerMainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void outsideTheStoredMinuteTheTimeMovesOnInNinetyDaySteps() {
        Context context = RuntimeEnvironment.getApplication();
        long past = System.currentTimeMillis() - 1000 * DAY;
        MyPreferences.setAppNotificationTimer(context, new Date(past));
        new AlarmNotificationReceiver().onReceive(context, new Intent());

        assertTrue(notifications(context).isEmpty());
        long next = MyPreferences.AppNotificationTime(context);
        ZoneId zone = ZoneId.systemDefault();
        // Days are counted between local dates in the system zone, so a daylight-saving shift
        // inside the span cannot turn a step into 89 days and some hours.
        long days = ChronoUnit.DAYS.between(Instant.ofEpochMilli(past).atZone(zone).toLocalDate(),
                Instant.ofEpochMilli(next).atZone(zone).toLocalDate());
        // From 1000 days ago, twelve steps of 90 give 1080 days, about 80 days from now; 1080 % 90
        // is 0.
        assertEquals(0, days % 90);
        assertTrue(next > System.currentTimeMillis());
        // Together with the line above, this pins the new time to the first 90-day step past now.
        assertTrue(next - 90 * DAY < System.currentTimeMillis());
        assertEquals(next, alarms(context).getNextScheduledAlarm().triggerAtTime);
    }
}
