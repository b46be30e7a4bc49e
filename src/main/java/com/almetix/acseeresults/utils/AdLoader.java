package com.almetix.acseeresults.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the interstitial ad. The interstitial is shared by all AdLoaders, so the one loaded on the
 * home screen is the one the detail screens show.
 */
public class AdLoader {
    private static InterstitialAd interstitialAd;
    private final Context context;

    public AdLoader(Context context) {
        this.context = context;
    }

    public void loadAd() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
}
