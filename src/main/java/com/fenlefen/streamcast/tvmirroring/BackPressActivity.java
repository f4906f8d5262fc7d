/*
 * Exit-confirmation screen opened by HomeActivity's back key. It preloads an interstitial and
 * shows a banner and the second MREC slot. "Yes" calls finishAffinity to close the app's stack,
 * "No" and the back key return to the previous screen, and "Rate us" opens the store listing.
 * Leaving by back tears down the banner and shows the interstitial loaded in onCreate.
 */
package com.fenlefen.streamcast.tvmirroring;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class BackPressActivity extends AppCompatActivity {
    CardView noCard;
    CardView yesCard;
    CardView rateUsCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_press);
        // Loaded here so onBackPressed has an interstitial to show when the user declines to exit.
        Ads.loadInter(this);
        Ads.loadBanner(this, findViewById(R.id.adContainer));
        Ads.loadNativeAd1(this, findViewById(R.id.nativeView1));

        noCard = findViewById(R.id.noCard);
        yesCard = findViewById(R.id.yesCard);
        rateUsCard = findViewById(R.id.rateUsCard);

        noCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the override below, so "No" also gets the banner teardown and the
                // interstitial.
                BackPressActivity.this.onBackPressed();
            }
        });

        rateUsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: link needs a store app; without one startActivity throws
                // ActivityNotFoundException and the web page opens instead, e.g.
                // .../details?id=com.fenlefen.streamcast.tvmirroring.
                try
                {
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

        yesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity and every one below it in the task, HomeActivity
                // included.
                finishAffinity();
            }
        });

    }

    @Override
    public void onBackPressed(){
        // super finishes this activity first, and the ad calls that follow still run against it
        // while it closes.
        super.onBackPressed();
        Ads.destroyBanner(this);
        Ads.showIner(this);
    }
}
