/*
 * Stand-in for part of Google's mobile ads SDK, which no reachable registry serves. It has only
 * the members this app calls and never serves an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner slot that loads nothing and so shows nothing. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here, whereas the SDK keeps the id and allows it to be set only once.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }
}
