/*
 * Base fragment for the app's screens that manages one interstitial ad and one banner ad.
 * Subclasses call loadInterstitial and bindAdView while creating their view, and call
 * showInterstitial when the user moves on. Two flags, shared with the ad listener, handle a show
 * request that arrives before the ad has loaded. Closing the ad resets both flags, starts a fresh
 * load into the same ad object and broadcasts the local NEXT_PAGE intent, so leaving a screen goes
 * through the ad. The banner is paused, resumed and destroyed along with the fragment.
 */
package org.garvarex.boost.pranks.screens;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.atomic.AtomicBoolean;

import org.garvarex.boost.pranks.R;

public class AdFragment extends Fragment {

    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Set when the user asked for the ad before it had loaded; onAdLoaded reads it to show the ad
     * as soon as it arrives.
     */
    private AtomicBoolean showPending = new AtomicBoolean(false);
    /**
     * True from a finished load until the shown ad is closed; showInterstitial uses it to choose
     * between showing now and deferring.
     */
    private AtomicBoolean adLoaded = new AtomicBoolean(false);

    /**
     * Replaces any earlier interstitial with a new object, so a deferred show from
     * showInterstitial waits on this fresh load rather than the old one.
     */
    protected void loadInterstitial() {
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adLoaded.set(true);
                // Show right away if it was requested before loading finished
                if (showPending.get()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                showPending.set(false);
                adLoaded.set(false);
                // Preload the next ad and move on to the next page
                final AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
                // This broadcast is how every subclass that shows the ad advances to the next
                // page.
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("org.instagramfollowers.boost.prank.NEXT_PAGE"));
            }
        });
    }

    /**
     * Shows the ad at once if it is ready. Otherwise it records the request and starts a new load.
     * For example, tapping next before the first load finishes creates a second ad object, and
     * that ad is shown when it loads.
     */
    protected void showInterstitial() {
        if (adLoaded.get()) {
            interstitialAd.show();
        } else {
            showPending.set(true);
            loadInterstitial();
        }
    }

    protected void bindAdView(final View rootView) {
        adView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
