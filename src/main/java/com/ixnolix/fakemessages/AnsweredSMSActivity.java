/*
 * Shows the fake SMS conversation: it fills the contact's name and phone from the launching
 * intent, then posts each message to a main-thread Handler so it is appended to layMessages as a
 * new TextView, one by one.
 */
package com.ixnolix.fakemessages;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AnsweredSMSActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answered_sms);

        TextView txtName = findViewById(R.id.txtName);
        TextView txtPhone = findViewById(R.id.txtPhone);
        final LinearLayout layMessages = findViewById(R.id.layMessages);

        txtName.setText(getIntent().getStringExtra("name"));
        txtPhone.setText(getIntent().getStringExtra("phone"));
        ArrayList<String> messages = getIntent().getStringArrayListExtra("messages");
        // A missing delay_ms extra gives 10000 ms, as an empty delay does in the form.
        int delay_ms = getIntent().getIntExtra("delay_ms", 10000);
        if (messages == null) {
            return;
        }
        // the first message at once, each next one delay_ms after the one before
        Handler handler = new Handler();
        for (int i = 0; i < messages.size(); i++) {
            final String message = messages.get(i);
            // The delay is cast to long before multiplying so i * delay_ms cannot overflow int;
            // with delay_ms 3000, message 1 is posted for 3000 ms and message 2 for 6000 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TextView txtMessage = new TextView(AnsweredSMSActivity.this);
                    txtMessage.setText(message);
                    layMessages.addView(txtMessage);
                }
            }, (long) i * delay_ms);
        }
    }
}
