// Stand-in for the ad SDK's AdSize (under the names the app calls): g is the banner, 50 dp high.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize g = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
