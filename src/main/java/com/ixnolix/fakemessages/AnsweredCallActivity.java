package com.ixnolix.fakemessages;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows a simulated in-progress call screen with the caller's photo, name and phone from the
 * launching intent, plus a mm:ss timer. A background thread wakes each second and posts the tick
 * to the UI thread; onDestroy interrupts it, and the end-call button goes to the home screen.
 */
public class AnsweredCallActivity extends Activity {
    ImageView imgIncommingCall;
    Thread t;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answered_calll);


        final TextView txtCallTimer = findViewById(R.id.txtCallTimer);
        imgIncommingCall = findViewById(R.id.imgIncommingCall);
        final TextView txtCallerName = findViewById(R.id.txtCallerName);
        final TextView txtCallerPhone = findViewById(R.id.txtCallerPhone);

        // Without extras the views keep their layout defaults.
        Bundle b = getIntent().getExtras();
        if(b != null){
            Boolean isBitmap = b.getBoolean("isBitmap");
            // isBitmap picks the image source: a Bitmap parcelable, falling back to img_blank when
            // null, or else a drawable resource id stored as an int.
            if(isBitmap == true){
                Bitmap incommingPhoto = b.getParcelable("image");
                if(incommingPhoto == null){
                    imgIncommingCall.setImageResource(R.drawable.img_blank);
                }else {
                    imgIncommingCall.setImageBitmap(incommingPhoto);
                }
            }else {
                imgIncommingCall.setImageResource(b.getInt("image"));
            }

            txtCallerName.setText(b.getString("name"));
            txtCallerPhone.setText(b.getString("phone"));
        }

        // min and sec live on the thread object but are changed only inside the posted runnable,
        // so every update happens on the UI thread.
        t = new Thread() {
            int min = 0;
            int sec = 0;
            public void run() {
                try {
                    while (!isInterrupted()) {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Rolls 59 seconds over to the next minute, e.g. min 1, sec 59
                                // becomes 2:00.
                                if (++sec == 60) {
                                    min++;
                                    sec = 0;


                                }
                                // Each branch zero-pads whichever part is below 10, e.g. min 3,
                                // sec 7 shows "03:07" and min 12, sec 5 shows "12:05".
                                if (sec <10 && min <10) {
                                    txtCallTimer.setText("0" + Integer.toString(min) + ":0" + Integer.toString(sec));
                                } else if (sec <10 && min >=10) {
                                    txtCallTimer.setText(Integer.toString(min) + ":0" + Integer.toString(sec));
                                } else if (sec >=10 && min <10) {
                                    txtCallTimer.setText("0" + Integer.toString(min) + ":" + Integer.toString(sec));
                                } else {
                                    txtCallTimer.setText(Integer.toString(min) + ":" + Integer.toString(sec));
                                }
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        t.start();
    }


    public void OnEndCallClick(View view){
        // Launching the home intent and then finishing hides the call screen as if the call ended.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting ends the loop, either through the isInterrupted check or by making sleep
        // throw, so the timer stops posting to a destroyed activity.
        t.interrupt();
    }

}
