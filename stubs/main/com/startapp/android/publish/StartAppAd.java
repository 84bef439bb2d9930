// Stand-in for StartApp's SDK, which can't be had here: it serves a blank ad when the device is
// online, answers on the main looper like the SDK, and logs each load, show and close.
package com.startapp.android.publish;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class StartAppAd extends Ad {

    private static final String TAG = "StartAppAd";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void loadAd(final AdEventListener listener) {
        Log.i(TAG, "load");
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = online;
                Log.i(TAG, online ? "loaded a blank ad" : "failed: network error");
                if (online) listener.onReceiveAd(StartAppAd.this);
                else listener.onFailedToReceiveAd(StartAppAd.this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Displays and hides at once, calling adHidden before showAd returns, while StartApp's real ad
     * stays up until the user dismisses it.
     */
    public void showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return;
        }
        ready = false;
        Log.i(TAG, "show the blank ad");
        listener.adDisplayed(this);
        Log.i(TAG, "closed");
        listener.adHidden(this);
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }
}
