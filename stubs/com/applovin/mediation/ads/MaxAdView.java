// Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: there is no ad
// server, so no ad is ever loaded or shown.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;

/** A banner or MREC slot; it stays empty. */
public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Activity activity) {
        super(activity);
    }

    public void loadAd() {
    }
}
