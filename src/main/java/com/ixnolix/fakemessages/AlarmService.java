package com.ixnolix.fakemessages;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

/**
 * Handles started intents on the IntentService worker thread, posting a "New message" notification
 * that opens AnsweredSMSActivity with the sender name from the intent.
 */
public class AlarmService extends IntentService {
    private NotificationManager alarmNotificationManager;
    String name;
    public AlarmService() {
        super("AlarmService");
    }
    @Override
    public void onHandleIntent(Intent intent) {
        // Stored in a field because sendNotification reads it, so it must be set before that call.
        name = intent.getStringExtra("name");

        String msg = "New message";
        sendNotification(msg);
    }

    private void sendNotification(String msg) {
        alarmNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(this,AnsweredSMSActivity.class);
        intent.putExtra("name",name);
        // FLAG_UPDATE_CURRENT gives an existing matching PendingIntent this alarm's name.
        PendingIntent pintent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // BigTextStyle lets the expanded notification show the whole text rather than a single
        // line.
        NotificationCompat.Builder alamNotificationBuilder = new NotificationCompat.Builder(
                this).setContentTitle("New Message")
                .setSmallIcon(R.drawable.icon_sms_sender)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentText(msg)
                .setAutoCancel(true);
        alamNotificationBuilder.setContentIntent(pintent);
        // Id 1 is also used by AlarmReceiver.showNotification, so either notification replaces the
        // other.
        alarmNotificationManager.notify(1, alamNotificationBuilder.build());

    }}
