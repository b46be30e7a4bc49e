/*
 * Gives the app's screens a shared way to show an AdMob banner: loadBannerAd builds a banner view
 * and appends it to the layout's R.id.adView container. A subclass must call setContentView with a
 * layout that has that id before calling loadBannerAd, or the container lookup finds nothing.
 */
package com.almetix.acseeresults.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.almetix.acseeresults.AppConfig;
import com.almetix.acseeresults.R;

public class BannerAdActivity extends AppCompatActivity {
    /**
     * Each call builds a new AdView and adds it to the container, so calling it twice on one
     * screen stacks two banners.
     */
    public void loadBannerAd()
    {

        //loading admob banner ads
        LinearLayout layout=findViewById(R.id.adView);
        AdView bannerAdView=new AdView(this);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId(AppConfig.adUnitId);
        // The request is sent before the view is attached and before the listener below is set.
        bannerAdView.loadAd(new AdRequest.Builder().build());
        // The banner fills the layout in both directions.
        layout.addView(bannerAdView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

        // Every callback body is empty, so a failed load, a click or an impression changes nothing
        // on screen.
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdImpression() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond the superclass; subclasses set their own layout.
        super.onCreate(savedInstanceState);

    }
}
