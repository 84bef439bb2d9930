// Stand-in for AdMob's SDK, which can't be had here: it serves a blank ad when the device is
// online, answers on the main looper like the SDK, and logs each load, show and close.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "load " + adUnitId);
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = online;
                Log.i(TAG, online ? "loaded a blank ad" : "failed: network error");
                if (listener == null) return;
                if (online) listener.onAdLoaded();
                else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows and closes at once, calling onAdClosed before show() returns, while AdMob's real
     * interstitial stays on screen and calls onAdClosed only when the user closes it.
     */
    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.i(TAG, "show the blank ad");
        Log.i(TAG, "closed");
        if (listener != null) listener.onAdClosed();
    }
}
