// Stand-in for the ironSource SDK, an ad service that is not rebuilt here: there is no ad
// server, so no ad is ever loaded or shown.
package com.ironsource.mediationsdk;

public enum ISBannerSize {
    BANNER
}
