/*
 * Robolectric tests for the start screen: launch resolves and builds the manifest's launcher
 * activity with its HTTP client pointed at a local MockWebServer, so each launch's server-ad
 * request gets the body queued for it. Tests then check the banner, the launch counter and rating
 * dialog kept in GamePreferences, the start and share buttons, the server ad dialog and the cases
 * that skip it, and the back button.
 */
package com.ixnolix.fakemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.android.gms.ads.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class StartFakeCallActivityTest {
    /**
     * A server answer with result false, used where a test is not about the server ad.
     */
    private static final String NO_AD = "{\"result\":false}";

    @Rule
    public MockWebServer server = new MockWebServer();
    private final Context context = RuntimeEnvironment.getApplication();

    // Launches what the manifest's launcher intent names; SERVER_AD's request is answered by the MockWebServer.
    @SuppressWarnings("unchecked")
    private StartFakeCallActivity launch(String serverAnswer) throws Exception {
        // Queued before the activity is created, so the answer is waiting when its request
        // arrives.
        server.enqueue(new MockResponse().setBody(serverAnswer));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcherActivity = context.getPackageManager().resolveActivity(launcher, 0);
        // Taking the class from the resolved launcher, not a class literal, also checks that the
        // manifest names StartFakeCallActivity as the launcher.
        Class<StartFakeCallActivity> activityClass = (Class<StartFakeCallActivity>) Class.forName(launcherActivity.activityInfo.name);
        ActivityController<StartFakeCallActivity> controller = Robolectric.buildActivity(activityClass, launcher);
        // The client is replaced before setup runs onCreate; the interceptor rewrites every
        // request's URL to the mock server's root, whatever address the code asks for.
        controller.get().client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(server.url("/")).build()))
                .build();
        return controller.setup().get();
    }

    // Waits until the server's answer is handled, then runs what it posted to the screen.
    private void awaitServerAd(StartFakeCallActivity activity) throws InterruptedException {
        // The call runs on OkHttp's threads, so the loop polls the dispatcher for up to 100 passes
        // of 50 ms, five seconds in all.
        for (int i = 0; i < 100 && activity.client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StartFakeCallActivity launchSecondLater(int storedLaunches) throws Exception {
        // The stored count is the value before this launch, which adds one to it; the rating
        // dialog is looked for after one second of looper time.
        GamePreferences.saveNumGameLaunch(context, storedLaunches);
        StartFakeCallActivity activity = launch(NO_AD);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void launcherOpensStartScreenWithBannerAndCountsLaunches() throws Exception {
        StartFakeCallActivity activity = launch(NO_AD);
        LinearLayout layAdMob = activity.findViewById(R.id.layAdMob);
        assertTrue(layAdMob.getChildAt(0) instanceof AdView);
        // A fresh install counts its first launch as 1, and no rating dialog follows at that
        // count.
        assertEquals(1, GamePreferences.restoreNumGameLaunch(context));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launch(NO_AD);
        assertEquals(2, GamePreferences.restoreNumGameLaunch(context));
    }

    @Test
    public void fiveStarsOpensMarketAndStopsThePrompt() throws Exception {
        // From a stored 6 the launch counts 7 and the rating dialog is shown; five stars must
        // close it, open the market page for this app and store the rating.
        StartFakeCallActivity activity = launchSecondLater(6);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.ixnolix.fakemessages", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(GamePreferences.restoreIsFiveStarRating(context));
        // With five stars stored, a launch from 9 must show no new dialog, so the latest one is
        // still the earlier dialog.
        launchSecondLater(9);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void fewerStarsThanksAndStoresNothing() throws Exception {
        // A stored 25 also brings the dialog; three stars close it with a toast and leave the
        // stored rating false.
        launchSecondLater(25);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3);
        assertFalse(dialog.isShowing());
        assertEquals("Thanks for rating your rating", ShadowToast.getTextOfLatestToast());
        assertFalse(GamePreferences.restoreIsFiveStarRating(context));
    }

    @Test
    public void startOpensSmsFormAndClosesScreen() throws Exception {
        StartFakeCallActivity activity = launch(NO_AD);
        activity.findViewById(R.id.btnStart).performClick();
        assertEquals(CreateOrChooseSMSActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOpensChooserForText() throws Exception {
        StartFakeCallActivity activity = launch(NO_AD);
        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the ACTION_SEND intent in its EXTRA_INTENT extra, where the subject
        // and text are read from.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Take a look  Send Fake Messages - Simulator", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Take a look this game is hilarious!"));
    }

    @Test
    public void serverAdOkOpensMarketStoresDateAndForcedAdClosesScreen() throws Exception {
        // An answer with result true offers its message as a dialog; the positive button opens the
        // market page for package, stores the show time, and with force 1 also closes the screen.
        StartFakeCallActivity activity = launch("{\"message\":\"Try our app\",\"result\":true,\"package\":\"com.example.other\",\"force\":1}");
        awaitServerAd(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Try our app", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.example.other", shadowOf(activity).getNextStartedActivity().getDataString());
        assertNotEquals(0, GamePreferences.restoreLastDateAdShown(context).getTime());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverAdSkippedWhenEmptyMalformedRecentOrOtherAppInstalled() throws Exception {
        // Each launch must leave no dialog: an empty body, cut-off JSON, an ad when one was just
        // shown, and with force 1 an ad for a package that is already installed.
        awaitServerAd(launch(""));
        awaitServerAd(launch("{\"message\":"));
        GamePreferences.saveLastDateAdShown(context);
        awaitServerAd(launch("{\"message\":\"Again\",\"result\":true,\"package\":\"com.example.other\",\"force\":0}"));
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(context.getPackageManager()).installPackage(installed);
        awaitServerAd(launch("{\"message\":\"Installed\",\"result\":true,\"package\":\"com.example.installed\",\"force\":1}"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backClosesScreenWhenNoInterstitialLoaded() throws Exception {
        // InterstitialAd.isLoaded always returns false here, so back has no ad to show and must
        // finish the screen.
        StartFakeCallActivity activity = launch(NO_AD);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
