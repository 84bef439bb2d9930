// Stand-in for StartApp's SDK, which can't be had here: only the members that StartappAds uses.
package com.startapp.android.publish;

public interface AdEventListener {

    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
