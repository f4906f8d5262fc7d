/*
 * Drives the screens reached after the splash by clicking their views and following the intents
 * they record: home, hub, about, settings, instructions, the exit prompt and the cast-settings
 * hand-off. The next helper rebuilds each target activity from the exact intent that was started,
 * so any extras it carries reach that screen. The tests check where Rate Us leads, that back
 * buttons finish their screens, and the instruction pager's text and image. Images load off the
 * main thread and answer through the main looper, so those checks poll with Wait.until instead of
 * asserting at once.
 */
package com.fenlefen.streamcast.tvmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The screens after the splash, each reached by the intent that the screen before starts. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * This is the market URI for the app's own package. Rate Us on home and Rate Us on the exit
     * prompt are both expected to open it.
     */
    private static final String STORE = "market://details?id=com.fenlefen.streamcast.tvmirroring";

    @Before
    public void resetAds() {
        // The ad network is static in Ads, so it is reset here to keep one test's choice out of
        // the next.
        Ads.setAdNetwork("applovin");
    }

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Builds the activity that {@code from} started last, from that intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a second call yields the
        // activity started after that one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class name first gives a clear failure when a click opens a different
        // screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void rateUsOpensThisAppsStorePage() {
        HomeActivity home = home();
        click(home, R.id.rateUsCard);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    @Test
    public void rateUsFallsBackToTheWebPageWithoutAStoreApp() {
        // This page is the only store target that can resolve in this test, because no activity is
        // registered for the market URI.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=com.fenlefen.streamcast.tvmirroring"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The market intent therefore fails, and the test expects Rate
        // Us to start this web page instead, comparing only the data URI.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HomeActivity home = home();
        click(home, R.id.rateUsCard);
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void hubOpensWithItsAnimationAndBackCloses() throws InterruptedException {
        HomeActivity home = home();
        click(home, R.id.screenMirrorCard);
        ScreenMirroringActivity hub = next(home, ScreenMirroringActivity.class);
        ImageView animation = hub.findViewById(R.id.animateImage);
        // The animation drawable is set asynchronously, so the test polls until it appears.
        Wait.until(() -> animation.getDrawable() != null);
        click(hub, R.id.backBtn);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void startOpensTheCastSettingsAndFinishes() {
        ScreenMirroringActivity hub = Robolectric.buildActivity(ScreenMirroringActivity.class).setup().get();
        click(hub, R.id.startCard);
        MainActivity main = next(hub, MainActivity.class);
        // Robolectric does not check activities here, so the cast settings intent starts without
        // throwing and the wireless settings fallback is never reached.
        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutOpensAndItsBackButtonCloses() {
        ScreenMirroringActivity hub = Robolectric.buildActivity(ScreenMirroringActivity.class).setup().get();
        click(hub, R.id.aboutUsCard);
        AboutUsActivity about = next(hub, AboutUsActivity.class);
        click(about, R.id.backBtn);
        assertTrue(about.isFinishing());
    }

    @Test
    public void instructionsStepThroughThePairsAndWrapAfterThree() throws InterruptedException {
        HomeActivity home = home();
        click(home, R.id.settingsCard);
        SettingsActivity settings = next(home, SettingsActivity.class);
        click(settings, R.id.readCard);
        InstructionActivity instructions = next(settings, InstructionActivity.class);
        TextView text = instructions.findViewById(R.id.screenText);
        assertEquals(instructions.getString(R.string.screen1), text.getText().toString());
        click(instructions, R.id.nextCard);
        assertEquals(instructions.getString(R.string.screen2), text.getText().toString());
        // One click on Next shows the second page. This decodes imagesList[1] directly and keeps
        // its top-left pixel, so the poll below can confirm that image1 now shows that bitmap.
        int expected = BitmapFactory.decodeResource(instructions.getResources(), instructions.imagesList[1]).getPixel(0, 0);
        ImageView image = instructions.findViewById(R.id.image1);
        Wait.until(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) == expected);
        click(instructions, R.id.nextCard);
        // Two more clicks move from the second page to the third and then wrap back to the first,
        // which is why screen1 is expected below.
        click(instructions, R.id.nextCard);
        assertEquals(instructions.getString(R.string.screen1), text.getText().toString());
        // The interstitial is asked for 4 s after opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The settings screen stays alive under the instructions screen, so its back button can
        // still be clicked here.
        click(settings, R.id.backBtn);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void backOnHomeOpensTheExitPrompt() {
        HomeActivity home = home();
        // Back on home starts the exit prompt as a new activity instead of closing home.
        home.onBackPressed();
        BackPressActivity prompt = next(home, BackPressActivity.class);
        click(prompt, R.id.rateUsCard);
        assertEquals(STORE, shadowOf(prompt).getNextStartedActivity().getDataString());
        // The No button dismisses only the prompt.
        click(prompt, R.id.noCard);
        assertTrue(prompt.isFinishing());
        home.onBackPressed();
        // A second back press records a new prompt intent, because the earlier one was already
        // consumed by next.
        BackPressActivity again = next(home, BackPressActivity.class);
        click(again, R.id.yesCard);
        assertTrue(again.isFinishing());
    }
}
