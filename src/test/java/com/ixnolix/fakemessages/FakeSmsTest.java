/*
 * Robolectric tests that follow a fake SMS from the form to the screen: send fills and submits the
 * form and returns the alarm it set, the test fires that alarm's broadcast itself, opens the
 * notification's content intent as the conversation, and steps the paused main looper's clock to
 * watch messages arrive. Other tests cover the empty-delay default, a broadcast without
 * is_fake_sms, and the notification AlarmService posts.
 */
package com.ixnolix.fakemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FakeSmsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * The message text has a blank middle line, which the form must drop; the delay text is typed
     * as given, including empty.
     */
    private ScheduledAlarm send(String delaySeconds) {
        CreateOrChooseSMSActivity activity = Robolectric.buildActivity(CreateOrChooseSMSActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.txtName)).setText("Mom");
        ((EditText) activity.findViewById(R.id.txtPhone)).setText("555-0101");
        ((EditText) activity.findViewById(R.id.txtMessages)).setText("Call me\n\nWhere are you?");
        ((EditText) activity.findViewById(R.id.txtDelay)).setText(delaySeconds);
        activity.findViewById(R.id.btnSend).performClick();
        assertTrue(activity.isFinishing());
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    private AnsweredSMSActivity tap(Notification notification) {
        // Building the activity from the intent saved in the notification's PendingIntent does
        // what tapping the notification would.
        return Robolectric.buildActivity(AnsweredSMSActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
    }

    private String text(AnsweredSMSActivity conversation, int id) {
        return ((TextView) conversation.findViewById(id)).getText().toString();
    }

    @Test
    public void sentSmsArrivesAsNotificationThatOpensConversationMessageByMessage() throws Exception {
        ScheduledAlarm alarm = send("3");
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        // The alarm time is compared with now, allowing 1000 ms for time spent between scheduling
        // and this check.
        assertEquals(3000, alarm.triggerAtTime - System.currentTimeMillis(), 1000);
        assertEquals(Arrays.asList("Call me", "Where are you?"), broadcast.getStringArrayListExtra("messages"));

        // Sending the PendingIntent delivers the broadcast to AlarmReceiver; idling the main
        // looper lets it run before the notification with id 1 is read.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(notificationManager).getNotification(1);
        assertEquals("Messaging", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New Message", notification.extras.getString(Notification.EXTRA_TEXT));

        AnsweredSMSActivity conversation = tap(notification);
        LinearLayout layMessages = conversation.findViewById(R.id.layMessages);
        assertEquals("Mom", text(conversation, R.id.txtName));
        assertEquals("555-0101", text(conversation, R.id.txtPhone));
        // The first message is already shown after setup; the second must not appear at 2900 ms
        // but must at 3000 ms, matching a 3 second delay.
        assertEquals(1, layMessages.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(1, layMessages.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Where are you?", ((TextView) layMessages.getChildAt(1)).getText().toString());
    }

    @Test
    public void emptyDelayFallsBackToTenSeconds() {
        ScheduledAlarm alarm = send("");
        // An empty delay field must give 10000 ms both in the extra and in the alarm time.
        assertEquals(10000, shadowOf(alarm.operation).getSavedIntent().getIntExtra("delay_ms", 0));
        assertEquals(10000, alarm.triggerAtTime - System.currentTimeMillis(), 1000);
    }

    @Test
    public void broadcastWithoutFakeSmsFlagPostsNothing() {
        // The same receiver gets a name but no is_fake_sms flag, so no notification may be posted.
        context.sendBroadcast(new Intent(context, AlarmReceiver.class).putExtra("name", "Mom"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notificationManager).size());
    }

    @Test
    public void alarmServiceNotificationOpensConversationWithName() {
        Intent start = new Intent(context, AlarmService.class).putExtra("name", "Mom");
        // onHandleIntent is called directly on the created service; with only a name extra, the
        // conversation shows the name and no messages.
        Robolectric.buildService(AlarmService.class, start).create().get().onHandleIntent(start);
        AnsweredSMSActivity conversation = tap(shadowOf(notificationManager).getNotification(1));
        assertEquals("Mom", text(conversation, R.id.txtName));
        assertEquals(0, ((LinearLayout) conversation.findViewById(R.id.layMessages)).getChildCount());
    }
}
