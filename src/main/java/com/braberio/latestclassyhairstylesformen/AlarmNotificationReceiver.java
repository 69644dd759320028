/*
 * Runs on every alarm broadcast and compares the current minute with a notification time stored
 * through MyPreferences. When they match, it builds one of several randomly worded promotional
 * notifications that open the main drawer activity, creates the notification channel on newer
 * platforms, and posts the notification. When they do not match, it re-arms a daily inexact
 * repeating alarm aimed back at this receiver. Before arming, it moves the stored time forward in
 * 90-day steps until it is no longer in the past, then saves the result. The next broadcast in
 * that saved minute therefore takes the notification path.
 */
package com.braberio.latestclassyhairstylesformen;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class AlarmNotificationReceiver extends WakefulBroadcastReceiver {

    /**
     * Receiver fields are reset on each broadcast; title is reloaded from the app name every time.
     */
    String title;
    NotificationCompat.Builder notificationBuilder;
    /**
     * The same id is used by every builder and by the channel created below; on API 26 and later a
     * notification posted to a channel that does not exist is not shown.
     */
    String channelId = "channel_notify_001";
    /**
     * Static, so the last AlarmManager fetched stays reachable across receiver instances; the
     * system creates a new receiver object for each broadcast.
     */
    static AlarmManager alarmManager;
    PendingIntent alarmPendingIntent;


    @Override
    public void onReceive(Context context, Intent intent) {

        title = context.getString(R.string.app_name);
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);

        Date scheduleTime = new Date();
        // The stored value is read as epoch milliseconds.
        scheduleTime.setTime(MyPreferences.AppNotificationTime(context));

        Calendar cal = Calendar.getInstance();
        cal.setTime(scheduleTime);

        Calendar nowTime = Calendar.getInstance();
        nowTime.setTimeInMillis(System.currentTimeMillis());
        // Milliseconds are left as they are, but toGMTString only prints down to whole seconds, so
        // they play no part in the comparison below.
        nowTime.set(Calendar.SECOND, 0);

        // Both sides are compared as GMT strings at one-second resolution. The test therefore
        // passes only when the broadcast falls in the stored minute and the stored seconds are
        // zero. For example, stored 09:00:00 and now 09:00:42 both print as "... 09:00:00 GMT".
        if (nowTime.getTime().toGMTString().contentEquals(cal.getTime().toGMTString())) {
            Intent mainIntent = new Intent(context, StyleDrawerMainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent pendingIntent = null;
            try {
                // If this throws, pendingIntent stays null and is passed to setContentIntent as
                // null.
                pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, 0);
            }
            catch (Exception e)
            {

            }

            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();

            Random randomOccurence = new Random();

            // nextInt(6) yields 0 to 5, so values 0 and 1 (one chance in three) pick the fixed
            // share-description message.
            if(randomOccurence.nextInt(6) < 2)
            {
                String message = context.getString(R.string.share_description);

                notificationBuilder = new NotificationCompat.Builder(context, channelId)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setTicker(context.getResources().getString(R.string.app_name)+" App")
                        .setContentTitle(title)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.drawable.originallauncher);
            }
            else {
                // Each value from 0 to 7 reaches exactly one branch below, so
                // notificationBuilder is always set before notify.
                int randomType = randomOccurence.nextInt(8);

                String titlePrefix;
                String creatorType;


                // The prefix and adjective are drawn separately from randomType, giving 5 × 8
                // wordings.
                switch (randomOccurence.nextInt(5)){
                    case 0:creatorType ="classic"; titlePrefix = "Check out these Hairstyles App with ";break;
                    case 1:creatorType ="beautiful"; titlePrefix = "Please Check out this App. It has ";break;
                    case 2:creatorType ="gorgeous"; titlePrefix = "Check out Fashion this App with lots of ";break;
                    case 3:creatorType = "lovely"; titlePrefix = "It's been a while. Check out this App with ";break;
                    case 4:creatorType = "gorgeous"; titlePrefix = "Check out this App with ";break;
                    default:creatorType = "trending"; titlePrefix = "Check out these Hairstyles App with ";
                }

                // For example, switch value 2 with randomType 1 gives "Check out Fashion this App
                // with lots of gorgeous trending Hairstyles for Men".
                if (randomType == 0) {

                    String message = titlePrefix + creatorType + " Hairstyles for Men";

                    notificationBuilder = new NotificationCompat.Builder(context, channelId)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(message))
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent)
                            .setSmallIcon(R.drawable.originallauncher)
                            .setTicker(context.getResources().getString(R.string.app_name)+" APP");
                }
                // This is a plain if rather than else-if, but the values are exclusive, so at most
                // one branch runs.
                if (randomType == 1) {

                    String message = titlePrefix + creatorType + " trending Hairstyles for Men";

                    notificationBuilder = new NotificationCompat.Builder(context, channelId)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(message))
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent)
                            .setSmallIcon(R.drawable.originallauncher)
                            .setTicker(context.getResources().getString(R.string.app_name)+" APP");
                }
                // Types 2 and 4 set no BigTextStyle, so their text stays on a single line when
                // collapsed.
                if (randomType == 2) {

                    String message = titlePrefix + creatorType + " Hairstyles for men";

                    notificationBuilder = new NotificationCompat.Builder(context, channelId)
                            .setTicker(context.getResources().getString(R.string.app_name)+" APP")
                            .setContentTitle(title)
                            .setSmallIcon(R.drawable.originallauncher)
                            .setContentText(message)
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent);
                }
                else if (randomType == 3) {


                    String message = titlePrefix + creatorType + " latest Hairstyles for Men";

                    notificationBuilder = new NotificationCompat.Builder(context, channelId)
                            .setContentText(message)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(message))
                            .setContentIntent(pendingIntent)
                            .setTicker(context.getResources().getString(R.string.app_name)+" APP")
                            .setContentTitle(title)
                            .setAutoCancel(true)
                            .setSmallIcon(R.drawable.originallauncher);

                }
                else if (randomType == 4) {

                    String message = titlePrefix + creatorType + " Men's Hairstyles";
                    notificationBuilder = new NotificationCompat.Builder(context, channelId )

                            .setSmallIcon(R.drawable.originallauncher)

                            .setContentText(message)
                            .setTicker(context.getResources().getString(R.string.app_name)+" APP")
                            .setContentTitle(title)
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent);

                }
                else if (randomType == 5) {

                    String message = titlePrefix + creatorType + " latest Hairstyles for Men";
                    notificationBuilder = new NotificationCompat.Builder(context, channelId )
                            .setContentText(message)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(message))
                            .setAutoCancel(true)
                            .setTicker(context.getResources().getString(R.string.app_name)+" APP")
                            .setContentTitle(title)
                            .setContentIntent(pendingIntent)
                            .setSmallIcon(R.drawable.originallauncher);

                }
                else if(randomType == 6)
                {
                    String message = titlePrefix + creatorType + " latest trending Hairstyles for Men";
                    notificationBuilder = new NotificationCompat.Builder(context, channelId )
                            .setContentText(message)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(message))
                            .setAutoCancel(true)
                            .setContentTitle(title)
                            .setSmallIcon(R.drawable.originallauncher)
                            .setTicker(context.getResources().getString(R.string.app_name)+" APP")
                            .setContentIntent(pendingIntent);
                }
                else if(randomType == 7)
                {
                    // The double space before "Men's" ends up in the posted text.
                    String message = titlePrefix + creatorType + "  Men's Hairstyles";
                    notificationBuilder = new NotificationCompat.Builder(context, channelId )
                            .setTicker(context.getResources().getString(R.string.app_name)+" APP")
                            .setContentText(message)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(message))
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent)
                            .setContentTitle(title)
                            .setSmallIcon(R.drawable.originallauncher);

                }

            }


            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Notification channels exist only from API 26 (O). Creating a channel again with the
            // same id still leaves a single channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "channel_n", importance);
                notificationChannel.setDescription("channel_descrip");
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // The fixed id 0 means each new notification replaces the previous one from this
            // receiver.
            notificationManager.notify(0, notificationBuilder.build());
            toast.cancel();



        }
        else {

            Intent alarmIntent = new Intent(context, AlarmNotificationReceiver.class);

            Date d = new Date(MyPreferences.AppNotificationTime(context));

            Calendar calSet = Calendar.getInstance();
            calSet.setTimeInMillis(d.getTime());

            calSet.set(Calendar.SECOND, 0);

            // Request code 0 with an intent for the same component matches any earlier
            // PendingIntent. Setting an alarm with a matching PendingIntent replaces the earlier
            // alarm, so only one schedule is active at a time.
            alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);

            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);


            if (nowTime.getTime().after(calSet.getTime())) {
                do {
                    /** Move the scheduled time 90 days ahead **/
                    int previousHours = d.getHours();
                    // The Calendar is lenient, so an hour of day beyond 23 rolls over into days.
                    // For example, a stored hour of 8 sets hour 2168 on calSet's current date,
                    // which normalises to 90 days later at 08:00. Each pass reads calSet's new
                    // date, so it advances another 90 days until calSet is no longer before now.
                    int newHours = 24*90 + previousHours  ;
                    calSet.set(Calendar.HOUR_OF_DAY, newHours);
                } while (nowTime.getTime().after(calSet.getTime()));
            }

            // The first trigger is at calSet and then roughly daily; being inexact, the system may
            // deliver it late, and each delivery goes through the minute comparison above.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calSet.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmPendingIntent);
            // Saving the rescheduled time is what lets a later broadcast in that same minute match
            // and post the notification.
            MyPreferences.setAppNotificationTimer(context, calSet.getTime());
        }

    }
}
