/*
 * Wraps an AdMob interstitial as a FullAds. The SDK's loaded, failed and closed callbacks are
 * passed on to FullAds' cached(), failed() and closed(), so the shared listener and auto-load work
 * the same as for any other network.
 */
package com.melvevio.android.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** AdMob's interstitial ad. */
public class AdmobAds extends FullAds {

    private final InterstitialAd interstitial;

    public AdmobAds(Activity activity, String adUnitId)
    {
        // The listener is attached once, before any load, so the result of every later load
        // reaches the FullAds hooks.
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(adUnitId);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                cached();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                failed();
            }

            @Override
            public void onAdClosed() {
                closed();
            }
        });
    }

    @Override
    public void load()
    {
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void show()
    {
        // When nothing is loaded this returns without showing anything, and no closed() callback
        // follows.
        if( interstitial.isLoaded() ) interstitial.show();
    }

    @Override
    public boolean isLoaded()
    {
        return interstitial.isLoaded();
    }
}
