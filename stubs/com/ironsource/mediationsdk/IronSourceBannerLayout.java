// Stand-in for the ironSource SDK, an ad service that is not rebuilt here: there is no ad
// server, so no ad is ever loaded or shown.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner slot; it stays empty. */
public class IronSourceBannerLayout extends FrameLayout {
    public IronSourceBannerLayout(Context context) {
        super(context);
    }
}
