/*
 * Stand-in for part of Google's mobile ads SDK, which no reachable registry serves. It has only
 * the members this app calls and never serves an ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
