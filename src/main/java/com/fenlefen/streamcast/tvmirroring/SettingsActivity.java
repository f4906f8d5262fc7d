/*
 * Settings screen that plays the same raw animation via Glide and requests banner, interstitial
 * and native ads. The back icon destroys the banner, calls Ads.showIner and then onBackPressed.
 * The read card destroys the banner, opens InstructionActivity and then calls Ads.showIner. As on
 * the mirroring screen, onResume requests the banner again each time the screen returns to the
 * foreground.
 */
package com.fenlefen.streamcast.tvmirroring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

public class SettingsActivity extends AppCompatActivity {

    ImageView animateImage,backBtn;
    CardView readCard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Ads.loadBanner(SettingsActivity.this,findViewById(R.id.adContainer));
        Ads.loadInter(SettingsActivity.this);
        Ads.loadNativeAd(SettingsActivity.this,findViewById(R.id.nativeView));

        animateImage = findViewById(R.id.animateImage);
        backBtn = findViewById(R.id.backBtn);
        readCard = findViewById(R.id.readCard);
        Glide.with(SettingsActivity.this).load(R.raw.animation).into(animateImage);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ads.destroyBanner(SettingsActivity.this);
                // The interstitial call comes before back handling finishes this screen;
                // onBackPressed then calls destroyBanner once more.
                Ads.showIner(SettingsActivity.this);
                onBackPressed();
            }
        });
        readCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ads.destroyBanner(SettingsActivity.this);
                startActivity(new Intent(SettingsActivity.this,InstructionActivity.class));
                Ads.showIner(SettingsActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Ads.destroyBanner(SettingsActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The read card destroyed the banner before opening InstructionActivity, so this request
        // restores it on return.
        Ads.loadBanner(SettingsActivity.this,findViewById(R.id.adContainer));
    }
}
