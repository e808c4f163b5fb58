/*
 * Robolectric tests for the answered-call screen: answer builds AnsweredCallActivity from a given
 * intent and runs it to resumed, and the tests check the caller's name, phone and photo, the call
 * timer counting seconds, and that ending the call opens the home screen. controller keeps the
 * last built activity so a test can destroy it afterwards.
 */
package com.ixnolix.fakemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnsweredCallActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<AnsweredCallActivity> controller;

    private AnsweredCallActivity answer(Intent intent) {
        // setClass points any intent at AnsweredCallActivity, so tests only add extras; setup
        // drives create, start and resume.
        controller = Robolectric.buildActivity(AnsweredCallActivity.class, intent.setClass(context, AnsweredCallActivity.class));
        return controller.setup().get();
    }

    // The timer ticks on its own thread: wait up to two seconds for the given text.
    private void awaitTimer(TextView txtCallTimer, String text) throws InterruptedException {
        // Idling the main looper each pass runs any update posted to it; after 40 passes the
        // assert reports the last text seen.
        for (int i = 0; i < 40 && !txtCallTimer.getText().toString().equals(text); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, txtCallTimer.getText().toString());
    }

    @Test
    public void callShowsCallerAndCountsSecondsAndEndCallGoesHome() throws Exception {
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        AnsweredCallActivity activity = answer(new Intent().putExtra("name", "Boss").putExtra("phone", "555-0199")
                .putExtra("isBitmap", true).putExtra("image", photo));
        assertEquals("Boss", ((TextView) activity.findViewById(R.id.txtCallerName)).getText().toString());
        assertEquals("555-0199", ((TextView) activity.findViewById(R.id.txtCallerPhone)).getText().toString());
        assertSame(photo, ((BitmapDrawable) activity.imgIncommingCall.getDrawable()).getBitmap());
        TextView txtCallTimer = activity.findViewById(R.id.txtCallTimer);
        // Two successive values show the timer moving in one-second steps as mm:ss.
        awaitTimer(txtCallTimer, "00:01");
        awaitTimer(txtCallTimer, "00:02");

        activity.findViewById(R.id.btnEndCall).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
        // After destroy the test waits up to two seconds for activity.t to finish and requires it
        // to be dead, so nothing keeps running past the screen.
        controller.destroy();
        activity.t.join(2000);
        assertFalse(activity.t.isAlive());
    }

    @Test
    public void photoFallsBackToBlankOrTheGivenDrawable() {
        // isBitmap true with no image extra must fall back to img_blank; with isBitmap false the
        // image extra is read as a drawable resource id.
        AnsweredCallActivity blank = answer(new Intent().putExtra("isBitmap", true));
        assertEquals(R.drawable.img_blank, shadowOf(blank.imgIncommingCall.getDrawable()).getCreatedFromResId());
        AnsweredCallActivity given = answer(new Intent().putExtra("isBitmap", false).putExtra("image", R.drawable.icon_sms_sender));
        assertEquals(R.drawable.icon_sms_sender, shadowOf(given.imgIncommingCall.getDrawable()).getCreatedFromResId());
    }
}
