/* Stand-in for Google Mobile Ads' AdListener (an ad service that is not had here). */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
