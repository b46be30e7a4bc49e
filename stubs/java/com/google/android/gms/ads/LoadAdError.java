// Stand-in for the ad SDK's LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError {
}
