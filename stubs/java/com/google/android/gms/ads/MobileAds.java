// Stand-in for the ad SDK's entry point, MobileAds: there is no ad service here, so initialising
// has nothing to do.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
