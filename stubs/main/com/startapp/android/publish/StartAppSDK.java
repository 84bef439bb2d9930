// Stand-in for StartApp's SDK, which can't be had here: init only logs the app id.
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {

    private static final String TAG = "StartAppSDK";

    public static void init(Activity activity, String appId, boolean returnAds) {
        // Only logs and initialises nothing.
        Log.i(TAG, "init " + appId);
    }
}
