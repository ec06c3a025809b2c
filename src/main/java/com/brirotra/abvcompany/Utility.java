/*
 * Checks for a connected active network and, when there is none, tells the user so in a dialog
 * with a single OK button.
 */
package com.brirotra.abvcompany;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

/**
 * Network checks shared by the splash screen and the sub-list.
 */
public class Utility {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is up, so the null check turns that case
        // into false.
        return info != null && info.isConnected();
    }

    public static void showInternetConnetion(Context context) {
        // The support AlertDialog needs an activity context with an AppCompat theme.
        new AlertDialog.Builder(context)
                .setMessage(R.string.no_internet)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
