/*
 * Receives scheduled broadcasts and, only for those flagged as fake SMS, forwards the sender
 * details and message list to NotificationHelper. The static showNotification posts a notification
 * whose tap opens AnsweredSMSActivity with the same sender, messages, image, chat type and delay
 * as extras.
 */
package com.ixnolix.fakemessages;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import java.util.ArrayList;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Replaced by each fake SMS broadcast's list; it is not accumulated across broadcasts.
     */
    ArrayList<String> messages = new ArrayList<String>();

    @Override
    public void onReceive(Context context,Intent intent) {

        String name = intent.getStringExtra("name");
        String phone = intent.getStringExtra("phone");
        Boolean isBitmap = intent.getBooleanExtra("isBitmap",true);
        Boolean is_fake_sms = intent.getBooleanExtra("is_fake_sms",false);
        // Absent extras fall back to defaults: delay_ms becomes 10000 and is_fake_sms false, so a
        // broadcast without that flag does nothing.
        Integer delay_ms = intent.getIntExtra("delay_ms",10000);

        if(is_fake_sms == true){
            messages = intent.getStringArrayListExtra("messages");
            String image = intent.getStringExtra("image");
            NotificationHelper notificationHelper = new NotificationHelper(context);
            notificationHelper.createNotification(image,name,phone,messages, delay_ms);
        }
    }
    static void showNotification(Context context,String image,String name,String phone,ArrayList<String> messages,Integer delay_ms,Constants.CHAT_TYPE chat_type) {

        Intent fakeSmsIntent = new Intent(context, AnsweredSMSActivity.class);
        fakeSmsIntent.putExtra("name",name);
        fakeSmsIntent.putExtra("phone",phone);
        fakeSmsIntent.putStringArrayListExtra("messages",messages);
        fakeSmsIntent.putExtra("image",image);
        fakeSmsIntent.putExtra("chat_type",chat_type);
        fakeSmsIntent.putExtra("delay_ms",delay_ms);
        // CLEAR_TOP with SINGLE_TOP reuses an AnsweredSMSActivity already on top of the task
        // instead of stacking a second one.
        fakeSmsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means a later call replaces the extras of the
        // pending intent from an earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, fakeSmsIntent,  PendingIntent.FLAG_UPDATE_CURRENT);
        String notificationTitle = "Messaging";
        // every chat type currently uses the same title
        switch (chat_type) {
            case SAMSUNG4:
                break;
        }
        Notification.Builder builder =
                new Notification.Builder(context)
                .setSmallIcon(R.drawable.icon_sms_nottification)
                .setContentTitle(notificationTitle)
                .setContentText("New Message");
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 1 makes each new notification replace the previous one rather than adding
        // another.
        notificationManager.notify(1, notification);

    }
}
