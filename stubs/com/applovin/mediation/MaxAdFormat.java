// Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: there is no ad
// server, so no ad is ever loaded or shown.
package com.applovin.mediation;

public enum MaxAdFormat {
    BANNER, MREC
}
