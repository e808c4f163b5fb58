/*
 * Keeps the launch count, whether a five-star rating was given and when a server ad was last shown
 * in one private SharedPreferences file. Every save goes through apply, which updates the
 * in-memory values at once and writes to disk in the background, so a restore right after a save
 * already sees the new value.
 */
package com.ixnolix.fakemessages;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class GamePreferences {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("GamePreferences", Context.MODE_PRIVATE);
    }

    public static int restoreNumGameLaunch(Context context) {
        return getPreferences(context).getInt("numGameLaunch", 0);
    }

    public static void saveNumGameLaunch(Context context, int numGameLaunch) {
        getPreferences(context).edit().putInt("numGameLaunch", numGameLaunch).apply();
    }

    public static boolean restoreIsFiveStarRating(Context context) {
        return getPreferences(context).getBoolean("isFiveStarRating", false);
    }

    public static void saveIsFiveStarRating(Context context, boolean isFiveStarRating) {
        getPreferences(context).edit().putBoolean("isFiveStarRating", isFiveStarRating).apply();
    }

    // new Date(0) when no server ad was ever shown
    public static Date restoreLastDateAdShown(Context context) {
        return new Date(getPreferences(context).getLong("lastDateAdShown", 0));
    }

    /**
     * Stores the current time, not a passed-in date.
     */
    public static void saveLastDateAdShown(Context context) {
        getPreferences(context).edit().putLong("lastDateAdShown", new Date().getTime()).apply();
    }
}
