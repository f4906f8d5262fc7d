/*
 * Shows the About screen with a banner and an MREC ad, plus a back button that leaves it. The
 * button and the system back key both call Ads.destroyBanner before leaving.
 */
package com.fenlefen.streamcast.tvmirroring;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ImageView backBtn = findViewById(R.id.backBtn);

        Ads.loadBanner(this, findViewById(R.id.adContainer));
        Ads.loadNativeAd(this, findViewById(R.id.nativeView));


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button then goes through onBackPressed below, which calls destroyBanner
                // again, so this path requests it twice.
                Ads.destroyBanner(AboutUsActivity.this);
                AboutUsActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        Ads.destroyBanner(this);
    }
}
