// Stand-in for the ad service's listener: onAdLoaded() loaded, onAdClosed() closed.
package com.google.android.gms.ads;

/**
 * Two callbacks only; the real listener has more, such as onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
