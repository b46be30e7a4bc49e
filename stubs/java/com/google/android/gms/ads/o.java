// Stand-in for the ad SDK's entry point (com.google.android.gms.ads, under the name the app calls):
// there is no ad service here, so initialising has nothing to do.
package com.google.android.gms.ads;

import android.content.Context;

public class o {
    public static void a(Context context) {
    }
}
