/*
 * Stores a start counter and a rated flag in the private "marketing" preferences. Callers count a
 * start with updateRateCondition and check showRate before building the dialog. OK marks the app
 * as rated and opens its store page; Cancel stores nothing, so the prompt can come back later.
 */
package com.engine.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * The rate prompt: counts the starts, asks for a rating once enough have passed, and never again
 * once the user went to the store.
 */
public class MarketingHelper {
    private final Activity activity;
    private final SharedPreferences preferences;

    public MarketingHelper(Activity activity) {
        this.activity = activity;
        this.preferences = activity.getSharedPreferences("marketing", Context.MODE_PRIVATE);
    }

    /**
     * This build has no trial period.
     */
    public static boolean isTrialPeriod(Context context) {
        return false;
    }

    public void updateRateCondition() {
        // commit writes synchronously, so the new count is in place when this returns.
        preferences.edit().putInt("starts", preferences.getInt("starts", 0) + 1).commit();
    }

    public boolean showRate(int starts) {
        // With showRate(5), the fifth counted start returns true, unless the rated flag is set.
        return !preferences.getBoolean("rated", false) && preferences.getInt("starts", 0) >= starts;
    }

    public Dialog createRateDialog(String title, final String packageName) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored before leaving for the store, so showRate stays false from then
                        // on.
                        preferences.edit().putBoolean("rated", true).commit();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
