/*
 * Schedules a fake SMS from the form: OnSendClick, reached from the send button, packs the name,
 * phone, non-blank message lines and delay into a broadcast intent for AlarmReceiver, has
 * AlarmManager fire it delay_ms from now, and closes the screen. delay_ms also travels in the
 * extras, so the conversation spaces its messages by the same value.
 */
package com.ixnolix.fakemessages;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

public class CreateOrChooseSMSActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_or_choose_sms);
    }

    public void OnSendClick(View view) {
        EditText txtName = findViewById(R.id.txtName);
        EditText txtPhone = findViewById(R.id.txtPhone);
        EditText txtMessages = findViewById(R.id.txtMessages);
        EditText txtDelay = findViewById(R.id.txtDelay);

        // one message a line; empty lines are left out
        ArrayList<String> messages = new ArrayList<String>();
        // Lines keep their own spaces and only blank ones are dropped, so "Call me\n\nWhere are
        // you?" gives two messages.
        for (String line : txtMessages.getText().toString().split("\n")) {
            if (!line.trim().isEmpty()) {
                messages.add(line);
            }
        }
        // the delay is given in whole seconds; empty means AlarmReceiver's ten seconds
        String delay = txtDelay.getText().toString().trim();
        // A delay of "3" gives 3000 ms.
        int delay_ms = delay.isEmpty() ? 10000 : Integer.parseInt(delay) * 1000;

        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.putExtra("is_fake_sms", true);
        intent.putExtra("name", txtName.getText().toString());
        intent.putExtra("phone", txtPhone.getText().toString());
        intent.putStringArrayListExtra("messages", messages);
        intent.putExtra("delay_ms", delay_ms);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, and set on an equal PendingIntent cancels the earlier alarm, so only the latest
        // send stays scheduled.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay_ms, pendingIntent);
        finish();
    }
}
