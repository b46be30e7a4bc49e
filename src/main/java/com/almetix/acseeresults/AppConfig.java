package com.almetix.acseeresults;

/**
 * Ad unit ids. These are the ad SDK's public test units.
 */
public class AppConfig {
    /** The native-ad unit shown in the ad cells between list rows. */
    public static final String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    /** The banner unit shown in each screen's adView. */
    public static final String adUnitId = "ca-app-pub-3940256099942544/6300978111";
}
