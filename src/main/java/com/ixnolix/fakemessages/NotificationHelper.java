/*
 * Holds a Context only to post the fake SMS notification through AlarmReceiver.showNotification,
 * always with the SAMSUNG4 chat type.
 */
package com.ixnolix.fakemessages;

import android.content.Context;

import java.util.ArrayList;

public class NotificationHelper {

    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void createNotification(String image, String name, String phone, ArrayList<String> messages, Integer delay_ms) {
        AlarmReceiver.showNotification(context, image, name, phone, messages, delay_ms, Constants.CHAT_TYPE.SAMSUNG4);
    }
}
