/*
 * Acts as a menu screen: it plays a raw animation through Glide, requests banner, native and
 * interstitial ads, and routes taps. The start card opens MainActivity and the about card opens
 * AboutUsActivity. Each card first destroys the banner, then calls Ads.showIner after starting the
 * activity. The back icon goes through onBackPressed, which also destroys the banner, and onResume
 * requests the banner again whenever the screen comes back.
 */
package com.fenlefen.streamcast.tvmirroring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

public class ScreenMirroringActivity extends AppCompatActivity {
    ImageView animateImage,backBtn;
    CardView startCard,aboutUsCard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_mirroring);
        animateImage = findViewById(R.id.animateImage);
        backBtn = findViewById(R.id.backBtn);
        startCard = findViewById(R.id.startCard);
        aboutUsCard = findViewById(R.id.aboutUsCard);

        Ads.loadBanner(ScreenMirroringActivity.this,findViewById(R.id.adContainer));
        Ads.loadNativeAd(ScreenMirroringActivity.this,findViewById(R.id.nativeView));
        Ads.loadInter(ScreenMirroringActivity.this);

        Glide.with(ScreenMirroringActivity.this).load(R.raw.animation).into(animateImage);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden onBackPressed, so the banner teardown there also
                // applies to this icon.
                onBackPressed();
            }
        });

        startCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner is destroyed before leaving; onResume requests it again when this
                // screen returns.
                Ads.destroyBanner(ScreenMirroringActivity.this);
                startActivity(new Intent(ScreenMirroringActivity.this,MainActivity.class));
                Ads.showIner(ScreenMirroringActivity.this);
            }
        });
        aboutUsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ads.destroyBanner(ScreenMirroringActivity.this);
                startActivity(new Intent(ScreenMirroringActivity.this,AboutUsActivity.class));
                Ads.showIner(ScreenMirroringActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first and the banner is destroyed after it, the reverse of
        // InstructionActivity's order.
        super.onBackPressed();
        Ads.destroyBanner(ScreenMirroringActivity.this);
    }

    @Override
    public void onResume() {
        // Also runs right after onCreate on first start, so the banner request is made again then,
        // and once more after each return from a started activity.
        super.onResume();
        Ads.loadBanner(ScreenMirroringActivity.this,findViewById(R.id.adContainer));
    }
}
