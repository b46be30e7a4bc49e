// Stand-in for the ad SDK's interstitial ad (under the name the app calls): loading marks it loaded,
// and showing it consumes the load and shows a plain "Interstitial ad" toast in place of the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

public class l {
    private final Context context;
    private boolean loaded;

    public l(Context context) {
        this.context = context.getApplicationContext();
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void i() {
        if (loaded) {
            loaded = false;
            Toast.makeText(context, "Interstitial ad", Toast.LENGTH_SHORT).show();
        }
    }
}
