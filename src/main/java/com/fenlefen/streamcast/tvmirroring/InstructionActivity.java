/*
 * Runs a three-step instruction slideshow: each tap on the next card advances one shared index,
 * then loads the matching drawable with Glide and the matching string into the text view. After
 * the last step it wraps back to the first. Ads are requested on creation, an interstitial is
 * shown four seconds later, and back press destroys the banner before leaving.
 */
package com.fenlefen.streamcast.tvmirroring;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

public class InstructionActivity extends AppCompatActivity {

    ImageView imageView;
    CardView cardView;
    TextView textView;
    /**
     * Index into both arrays, kept in 0..2 by the click handler.
     */
    int currentIndex = 0;
    int[] imagesList = {R.drawable.screen1,
            R.drawable.screen3,R.drawable.screen2};
    int[]  textList = {R.string.screen1,
            R.string.screen2,R.string.screen3};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        Ads.loadBanner(InstructionActivity.this,findViewById(R.id.adContainer));
        Ads.loadInter(InstructionActivity.this);

        // A Handler made in onCreate posts to the main thread, so Ads.showIner runs 4000 ms after
        // Ads.loadInter was called above.
        new Handler().postDelayed(() -> {
            Ads.showIner(InstructionActivity.this);
        },4000);

        imageView = findViewById(R.id.image1);
        textView = findViewById(R.id.screenText);
        cardView = findViewById(R.id.nextCard);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentIndex++;
                // Wraps after the last step: from index 2 the increment gives 3, which resets to
                // 0, so taps cycle 0, 1, 2, 0.
                if (currentIndex >= 3){
                    currentIndex = 0;
                }
                Glide.with(InstructionActivity.this).load(imagesList[currentIndex]).into(imageView);
                textView.setText(textList[currentIndex]);
            }
        });
    }

    @Override
    public void onBackPressed() {
        Ads.destroyBanner(InstructionActivity.this);
        super.onBackPressed();
    }
}
