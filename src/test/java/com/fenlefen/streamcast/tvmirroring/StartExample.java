/*
 * Starts the app under Robolectric without checking anything. It resolves the launcher intent from
 * the manifest and builds whichever activity that intent names. It then pumps the main looper for
 * about two seconds so the config request can answer. Finally it prints the visible view tree of
 * that activity and of any dialog still showing.
 */
package com.fenlefen.streamcast.tvmirroring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric, its host here (see README): launches the manifest's launcher
 * activity as a phone's launcher does and prints what its screen shows. -Dconfig.url points the
 * app at another config server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        // A config.url system property replaces Ads.jsonUrl before launch. Without it, the app
        // uses its own config address.
        if (System.getProperty("config.url") != null) Ads.jsonUrl = System.getProperty("config.url");
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the launch intent, not a fixed type, so the output follows
        // whatever the manifest names as launcher.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Time for the config request to answer.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            // Each pass sleeps 20 ms and then runs callbacks posted to the main looper; 100 passes
            // give about 2 s in total.
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // A view that is not visible is left out together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Views with neither an id nor any text print nothing, but their children are still
        // visited. Each printed line gives the class simple name, the resource entry name, and the
        // text in quotes.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(view.getClass().getSimpleName() + " " + id + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
