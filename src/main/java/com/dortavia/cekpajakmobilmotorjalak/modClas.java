package com.dortavia.cekpajakmobilmotorjalak;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Shared helpers of the screens: the message dialog, and the interstitial that MainActivity
 * creates and loads and that the result screens show on back and up.
 */
public class modClas {

    public static InterstitialAd interstitial;

    public void alertView(String message, Context context, String title) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
