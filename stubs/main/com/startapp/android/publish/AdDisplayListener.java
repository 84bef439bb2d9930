// Stand-in for StartApp's SDK, which can't be had here: only the members that StartappAds uses.
package com.startapp.android.publish;

public interface AdDisplayListener {

    void adHidden(Ad ad);

    void adDisplayed(Ad ad);

    void adClicked(Ad ad);

    void adNotDisplayed(Ad ad);
}
