/*
 * Runs a start screen that shows a banner and an interstitial ad, counts launches to decide when
 * to offer a rating dialog, and asks a server for a promoted-app message. onCreate starts the
 * server request first. Its OkHttp callback parses the JSON into ServerAdResponse off the main
 * thread, then posts to the UI thread to show a dialog. The rating prompt, the interstitial and
 * the server request are all gated by izminaaNSatiOdPustanjeNaUpdate, which compares the current
 * time with a fixed parsed instant. Leaving through back or the start button tries to show the
 * interstitial first.
 */
package com.ixnolix.fakemessages;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StartFakeCallActivity extends Activity {

    private AdView adView;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    /**
     * Set to true once the interstitial has been shown, so that the next back press finishes
     * instead of trying another ad.
     */
    Boolean isFullScreenAdShown;
    OkHttpClient client = new OkHttpClient();
     final String SERVER_AD = "http://ads.example/services/service_prank_call.php?method=prank_messages";
     /**
      * Written on the OkHttp callback thread and read later inside the runOnUiThread block; it
      * stays null until a successful parse.
      */
     ServerAdResponse serverAdResponse ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //forserver ads

        try {
            // Called before setContentView because the request is asynchronous and only touches
            // views after its response is posted back to the UI thread; failures are only printed.
            this.runServerAdsRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }

        isFullScreenAdShown = false;
        setContentView(R.layout.activity_start_fake_call);
        adRequest = new AdRequest.Builder().build();
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        LinearLayout layAdMob = findViewById(R.id.layAdMob);
        layAdMob.addView(adView);

        adView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        interstitialAd.loadAd(adRequest);
        // The count is read before it is incremented. With a stored value of 6, the prompt is
        // scheduled and 7 is saved, so each listed count triggers at most one prompt.
        int nLaunces = GamePreferences.restoreNumGameLaunch(this);
        if (!GamePreferences.restoreIsFiveStarRating(this)) {
            // The prompt is offered only on these exact stored counts, and only until a five-star
            // rating has been recorded.
            if (nLaunces == 6 || nLaunces == 9 || nLaunces == 15 || nLaunces == 25) {

                Runnable mRunnable;
                Handler mHandler = new Handler();
                mRunnable = new Runnable() {
                    @Override
                    public void run() {

                        // The one-second delay lets the activity finish in the meantime; showing a
                        // dialog for a finishing activity is skipped.
                        if (!isFinishing()) {
                            showRateUsDialog();
                        }
                    }
                };
                mHandler.postDelayed(mRunnable, 1000);
            }
        }

        nLaunces = nLaunces + 1;
        GamePreferences.saveNumGameLaunch(this, nLaunces);
    }
    /**
     * Returns whether at least 48 whole hours have passed since the last recorded server-ad
     * display. A stored time of zero skips the check and allows display.
     */
    private boolean checkForServerAdsDisplay(){
        Calendar currentTime = Calendar.getInstance();
        Date lastAdDate = GamePreferences.restoreLastDateAdShown(this);
        if (lastAdDate.getTime() != 0) {
            long diff = currentTime.getTime().getTime() - lastAdDate.getTime();
            // hours since the last server ad was shown
            long resultDiff = diff / (60 * 60 * 1000);

            if (resultDiff < 48) {
                return false;
            }

            return true;
        }
        return true;
    }
        public static boolean isAppInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // Only the thrown NameNotFoundException marks the package as absent; the returned info
            // itself is ignored.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;

    }

    public void OnStartPrankCall(View view) {
        Intent intent = new Intent(this, CreateOrChooseSMSActivity.class);
        startActivity(intent);
        finish();
        // The interstitial is attempted after finish(); whether or not it shows, this screen is
        // already closing.
        displayInterstitialAds();
    }

    public void OnShareClick(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Take a look  Send Fake Messages - Simulator");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Take a look this game is hilarious! You, can make fake calls or fake sms.  https://share.example/app");
        startActivity(Intent.createChooser(sendIntent, "Share via"));

    }

    private void showRateUsDialog() {
        // Before the gate's instant, the rating dialog is never built.
        if (!izminaaNSatiOdPustanjeNaUpdate()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(null);
        View view = inflater.inflate(R.layout.dialog_rate, null, false);
        final RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        ratingBar.setRating(0);
        // With cancelation disabled and no buttons, the dialog closes only through the rating
        // listener below.
        builder.setCancelable(false);
        builder.setView(view);
        final AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();


        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Only a full five stars opens the store page and stores the flag that stops
                // future prompts. Any other value shows a toast, and both paths dismiss the
                // dialog.
                if (rating == 5) {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixnolix.fakemessages")));
                    GamePreferences.saveIsFiveStarRating(StartFakeCallActivity.this, true);
                } else {
                    Toast.makeText(getApplicationContext(), "Thanks for rating your rating", Toast.LENGTH_LONG).show();
                }
                mAlertDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press tries to show the interstitial and keeps the activity open if it
        // appears. The next press finishes because the flag is now set.
        if (isFullScreenAdShown) {
            finish();

        } else {
            boolean isDisplayed = displayInterstitialAds();

            if (!isDisplayed) {
                finish();
            }
        }
    }

    public boolean displayInterstitialAds() {
        // Returns false without showing anything before the gate's instant, which makes
        // onBackPressed finish immediately.
        if (!izminaaNSatiOdPustanjeNaUpdate()) {
            return false;
        }
        // If the ad has not finished loading, nothing is shown and false lets the caller fall back
        // to finishing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            isFullScreenAdShown = true;
            return true;
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart(); }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Returns immediately before the gate's instant. Otherwise, enqueue runs the call on OkHttp's
     * thread, so this method returns before any response arrives.
     */
    public void runServerAdsRequest() throws Exception {
        if (!izminaaNSatiOdPustanjeNaUpdate()) {
            return;
        }
        Request request = new Request.Builder()
                .url(SERVER_AD)
                .build();

        client.newCall(request).enqueue(new Callback() {
            // Network failures are ignored, so no dialog appears.
            @Override public void onFailure(Call call, IOException e) {
            }

            @Override public void onResponse(Call call, Response response) throws IOException {
                // A non-success status closes the response and throws inside the callback, so
                // nothing is parsed or shown.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }

                Gson gson = new Gson();
                boolean jsonSyntax = false;

                try{
                     // Malformed JSON sets jsonSyntax. The response is closed in finally on every
                     // path, including after a parse error.
                     serverAdResponse = gson.fromJson(response.body().charStream(), ServerAdResponse.class)   ;

                }catch (IllegalStateException | JsonSyntaxException exception){
                    jsonSyntax = true;

                }finally {
                    response.close();
                }
                // An empty body parses to null.
                if (jsonSyntax || serverAdResponse == null){
                    return;
                }
                // Dialogs must be built on the main thread, so the rest runs there and is skipped
                // if the activity is finishing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {

                            final String packageID = serverAdResponse.getPackageID();
                            final int force = serverAdResponse.getForce();

                            //get this info from sharedpreferences
                            if (force == 0) {
                                // force 0 honours the 48-hour spacing. Any other value skips that
                                // check, and a value of 1 also closes this screen after OK.
                                if (!checkForServerAdsDisplay()) {
                                    return;
                                }
                            }

                            if (!serverAdResponse.isResult()) return;
                            // The dialog is suppressed when the promoted package is already
                            // installed, unless that package is this app itself. A missing
                            // package, or this app's own package, lets it through.
                            if (isAppInstalled(packageID, StartFakeCallActivity.this)){

                                if (!packageID.equals(getApplicationContext().getPackageName())){
                                    return;
                                }
                            }

                            AlertDialog.Builder builder =  new AlertDialog.Builder(StartFakeCallActivity.this);
                             builder.setMessage(serverAdResponse.getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // OK opens the store page for the promoted package,
                                            // then records the time used by the 48-hour check.
                                            startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageID)));

                                            GamePreferences.saveLastDateAdShown(StartFakeCallActivity.this);
                                            if (force == 1){
                                                finish();
                                            }
                                        }
                                    });

                            AlertDialog alert = builder.create();
                            alert.show();


                        }
                    }
                });
            }
        });
    }

    /**
     * Gson target for the server reply. The JSON key "package" maps to packageID, and the other
     * fields bind by name.
     */
    private class ServerAdResponse {

        String message;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        boolean result;

        public String getPackageID() {
            return packageID;
        }

        public void setPackageID(String packageID) {
            this.packageID = packageID;
        }

        @SerializedName("package")

        String packageID;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getForce() {
            return force;
        }

        public void setForce(int force) {
            this.force = force;
        }

        int force;
    }
    /**
     * Parses a fixed timestamp as UTC and returns true only once the current time is past it. A
     * parse failure is printed and yields false, which disables every gated feature.
     */
    public static boolean izminaaNSatiOdPustanjeNaUpdate() {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd hh:mm");
        simpleDateFormat1.setTimeZone(TimeZone.getTimeZone("UTC"));
        boolean rezultat = false;
        try {
            Date datumObjavaNaUpdate = simpleDateFormat1.parse("2021-12-26 23:30");
            if (System.currentTimeMillis() > datumObjavaNaUpdate.getTime()) {
                rezultat = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return rezultat;
    }
}
