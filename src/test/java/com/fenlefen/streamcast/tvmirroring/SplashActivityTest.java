/*
 * Runs the launcher activity against a JDK HttpServer on a free loopback port, whose /config.json
 * returns a JSON body built from the adNetwork and newAppStatus arguments. Ads.jsonUrl is pointed
 * at that server. The latch lets a test hold the reply until it has acted, and status lets it
 * answer with an error code. The tests check the static Ads fields the reply sets, the banner type
 * that follows, the update dialog shown when newAppStatus is "on", and that a late reply or an
 * error shows no dialog.
 */
package com.fenlefen.streamcast.tvmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

/** The splash against a config served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;
    /** The server answers only once this is counted down. */
    private CountDownLatch answer = new CountDownLatch(0);
    private int status = 200;

    @Before
    public void resetAds() {
        // These Ads fields are static, so each is reset to keep values from one test out of the
        // next.
        Ads.setAdNetwork("applovin");
        Ads.newAppStatus = "off";
        Ads.new_package_name = null;
    }

    @After
    public void stopServer() {
        // Counting down releases any handler still waiting, so it can finish before the server
        // stops.
        answer.countDown();
        if (server != null) server.stop(0);
    }

    private void serve(String adNetwork, String newAppStatus) throws Exception {
        byte[] body = ("{\"adNetwork\":\"" + adNetwork + "\",\"newAppStatus\":\"" + newAppStatus
                + "\",\"appPackage\":\"com.example.next\"}").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back when building jsonUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config.json", exchange -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                // An interrupted handler returns without sending any response.
                return;
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The same JSON body is sent whatever the status, so an error reply still carries
            // adNetwork and newAppStatus.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Ads.jsonUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/config.json";
    }

    /** Starts the manifest's launcher activity, as a phone's launcher does. */
    private static SplashActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This confirms that the manifest makes SplashActivity the launcher entry.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void servedConfigSetsAdsAndReloadsTheAdsOnItsNetwork() throws Exception {
        serve("irnSrc", "off");
        SplashActivity splash = launch();
        // The config is applied asynchronously, so the test polls until the served network shows
        // up in Ads.
        Wait.until(() -> "irnSrc".equals(Ads.getAdNetwork()));
        assertEquals("off", Ads.newAppStatus);
        assertEquals("com.example.next", Ads.new_package_name);
        LinearLayout adContainer = splash.findViewById(R.id.adContainer);
        assertTrue(adContainer.getChildAt(0) instanceof IronSourceBannerLayout);
        // With newAppStatus "off", no update dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void requiredUpdateShowsADialogThatBackKeepsAndThatOpensTheStore() throws Exception {
        serve("applovin", "on");
        SplashActivity splash = launch();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back does not dismiss the dialog, so the user cannot skip a required update.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_update).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link uses appPackage from the config, not this app's package.
        assertEquals("market://details?id=com.example.next", store.getDataString());
    }

    @Test
    public void aConfigThatArrivesAfterEnterShowsNoDialog() throws Exception {
        // Holding the reply lets Enter be pressed before the config arrives.
        answer = new CountDownLatch(1);
        serve("applovin", "on");
        SplashActivity splash = launch();
        splash.findViewById(R.id.nextBtn).performClick();
        answer.countDown();
        Wait.until(() -> "on".equals(Ads.newAppStatus));
        // newAppStatus does become "on", yet no dialog is shown because the splash was already
        // left.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anErrorStillChecksTheVersionAndNextOpensHome() throws Exception {
        answer = new CountDownLatch(1);
        status = 500;
        // The body asks for "irnSrc" and "on", but with a 500 status neither takes effect, as the
        // assertions below show.
        serve("irnSrc", "on");
        SplashActivity splash = launch();
        LinearLayout adContainer = splash.findViewById(R.id.adContainer);
        // loadAds runs once from onCreate and once more from checkVersion, which replaces the banner.
        View first = adContainer.getChildAt(0);
        answer.countDown();
        // The test waits until the second loadAds replaces the first banner.
        Wait.until(() -> adContainer.getChildAt(0) != first);
        // The network stays "applovin", so the error body was not applied.
        assertEquals("applovin", Ads.getAdNetwork());
        assertEquals(1, adContainer.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
        splash.findViewById(R.id.nextBtn).performClick();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
