/*
 * Stand-in for part of Google's mobile ads SDK, which no reachable registry serves. It has only
 * the members this app calls and never serves an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Width is ignored here; the SDK sizes the banner from it.
        return new AdSize();
    }
}
