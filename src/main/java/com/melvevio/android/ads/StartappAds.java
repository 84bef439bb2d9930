/*
 * Wraps StartApp's full-screen ad as a FullAds. The SDK is initialised with the app id before the
 * ad object is built. Each load passes a fresh event listener that reports into cached() or
 * failed(). Each show passes a display listener that treats both hiding and failing to display as
 * closed(), which also drives auto-load. Pause and resume are forwarded to the SDK object.
 */
package com.melvevio.android.ads;

import android.app.Activity;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

/** StartApp's full-screen ad. */
public class StartappAds extends FullAds {

    private final StartAppAd startAppAd;

    public StartappAds(Activity activity, String appId)
    {
        StartAppSDK.init(activity, appId, false);
        startAppAd = new StartAppAd(activity);
    }

    @Override
    public void load()
    {
        // A new listener is created for each call, so it needs no state kept between loads.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                cached();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                failed();
            }
        });
    }

    @Override
    public void show()
    {
        // Unlike the adNotDisplayed path below, an ad that isn't ready returns here without
        // calling closed(), so nothing waiting on the close is told.
        if( !startAppAd.isReady() ) return;
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                closed();
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adClicked(Ad ad) {
            }

            // The ad is gone either way, so whoever waits for it goes on.
            @Override
            public void adNotDisplayed(Ad ad) {
                closed();
            }
        });
    }

    @Override
    public boolean isLoaded()
    {
        return startAppAd.isReady();
    }

    // StartApp's SDK wants the activity's lifecycle.
    @Override
    public void onResume()
    {
        startAppAd.onResume();
    }

    @Override
    public void onPause()
    {
        startAppAd.onPause();
    }
}
