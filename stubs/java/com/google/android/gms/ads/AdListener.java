// Stand-in for the ad SDK's AdListener (under the names the app overrides); nothing calls it here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void E() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void M() {
    }

    public void N() {
    }

    public void U() {
    }

    public void n() {
    }
}
