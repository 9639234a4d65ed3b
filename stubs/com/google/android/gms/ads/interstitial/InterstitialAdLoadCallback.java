/*
 * Stand-in for part of Google's mobile ads SDK, which no reachable registry serves. It has only
 * the members this app calls and never serves an ad.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
