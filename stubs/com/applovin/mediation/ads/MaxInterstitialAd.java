// Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: there is no ad
// server, so no ad is ever loaded or shown.
package com.applovin.mediation.ads;

import android.app.Activity;

/** Never ready, so showAd is never reached by the app. */
public class MaxInterstitialAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
