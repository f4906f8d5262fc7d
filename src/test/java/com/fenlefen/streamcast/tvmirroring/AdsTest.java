/*
 * Builds the hub screen under Robolectric and checks which ad view classes Ads places in its
 * containers. The banner slot follows the network set through Ads.setAdNetwork. The MREC slots on
 * the hub and on the exit prompt hold a MaxAdView whichever network is set. After the network
 * changes, pausing and resuming the hub loads the banner again, and the container still holds
 * exactly one view, now of the ironSource type.
 */
package com.fenlefen.streamcast.tvmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Ads as the screens call it: banners by the chosen network, MRECs always by AppLovin. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void resetAds() {
        // The chosen network is static state in Ads, so each test starts from "applovin" and a
        // network left by an earlier test cannot change which banner class appears.
        Ads.setAdNetwork("applovin");
    }

    @Test
    public void bannersFollowTheChosenNetworkAndMrecsFillTheirViews() {
        ActivityController<ScreenMirroringActivity> hub =
                Robolectric.buildActivity(ScreenMirroringActivity.class).setup();
        LinearLayout adContainer = hub.get().findViewById(R.id.adContainer);
        LinearLayout nativeView = hub.get().findViewById(R.id.nativeView);
        // Under "applovin" the banner slot holds a MaxAdView.
        assertTrue(adContainer.getChildAt(0) instanceof MaxAdView);
        assertTrue(nativeView.getChildAt(0) instanceof MaxAdView);
        // onCreate and onResume both load a banner; each load replaces the one before.
        assertEquals(1, adContainer.getChildCount());

        Ads.setAdNetwork("irnSrc");
        // Pausing first lets resume run again, and that second load uses the network just set.
        hub.pause().resume();
        assertEquals(1, adContainer.getChildCount());
        assertTrue(adContainer.getChildAt(0) instanceof IronSourceBannerLayout);

        // The exit prompt's MREC is still a MaxAdView even though the network is now "irnSrc".
        LinearLayout nativeView1 = Robolectric.buildActivity(BackPressActivity.class).setup().get()
                .findViewById(R.id.nativeView1);
        assertTrue(nativeView1.getChildAt(0) instanceof MaxAdView);
    }
}
