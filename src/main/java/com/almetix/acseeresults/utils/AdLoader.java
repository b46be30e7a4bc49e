package com.almetix.acseeresults.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.l;

/**
 * Loads the interstitial ad. The interstitial is shared by all AdLoaders, so the one loaded on the
 * home screen is the one the detail screens show.
 */
public class AdLoader {
    private static l interstitialAd;
    private final Context context;

    public AdLoader(Context context) {
        this.context = context;
    }

    public void loadAd() {
        interstitialAd = new l(context);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public l getInterstitialAd() {
        return interstitialAd;
    }
}
