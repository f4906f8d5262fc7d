/*
 * Main menu. Its cards open the mirroring screen, the settings screen or the store page, while a
 * banner is kept in adContainer and an interstitial is preloaded on create. Each navigation card
 * tears down the ironSource banner, starts its screen and then shows the interstitial. Back does
 * not close this screen; it opens BackPressActivity, which decides whether to exit.
 */
package com.fenlefen.streamcast.tvmirroring;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class HomeActivity extends AppCompatActivity {
    CardView rateUsCard;
    CardView screenMirrorCard;
    CardView settingsCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        rateUsCard = findViewById(R.id.rateUsCard);
        screenMirrorCard = findViewById(R.id.screenMirrorCard);
        settingsCard = findViewById(R.id.settingsCard);

        Ads.loadBanner(this, findViewById(R.id.adContainer));
        // This is the only load in this activity; later card taps use whatever interstitial Ads
        // currently holds, and BackPressActivity's own loadInter can replace it.
        Ads.loadInter(this);

        rateUsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same store fallback as BackPressActivity's Rate us card: the market: link is
                // tried first, and the web listing opens when no app handles it.
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com" + "/store/apps/details?id=" + getPackageName());
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                }
            }
        });

        screenMirrorCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ads.destroyBanner(HomeActivity.this);
                startActivity(new Intent(HomeActivity.this, ScreenMirroringActivity.class));
                // Called after startActivity has been requested, so the ad is shown while
                // navigation is already under way.
                Ads.showIner(HomeActivity.this);

            }
        });

        settingsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ads.destroyBanner(HomeActivity.this);
                startActivity(new Intent(HomeActivity.this, SettingsActivity.class));
                Ads.showIner(HomeActivity.this);
            }
        });


    }

    @Override
    public void onBackPressed(){
        // super is not called, so this activity stays on the back stack under BackPressActivity,
        // and "No" there returns here.
        Ads.destroyBanner(this);
        startActivity(new Intent(HomeActivity.this, BackPressActivity.class));
    }

    @Override
    public void onResume (){
        super.onResume();
        // onResume also runs right after onCreate, so the first start loads a banner twice; each
        // load replaces the banner before it.
        Ads.loadBanner(this, findViewById(R.id.adContainer));
    }
}
