/*
 * Routes ad calls from activities to two SDKs, AppLovin MAX and ironSource, through static methods
 * that take the caller's activity and layout. adNetwork picks the path for banners, interstitial
 * loading, showing and banner teardown, while both MREC slots always use AppLovin. Views and
 * interstitials sit in static fields shared by every activity, so each load replaces the one
 * before. On the AppLovin path, showIner reads the interstitial that loadInter stored, so
 * loadInter has to run first.
 */
package com.fenlefen.streamcast.tvmirroring;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class Ads {
    /**
     * Shared by all screens; each applovinBanner call overwrites it with a new view.
     */
    private static MaxAdView adView;
    private static MaxInterstitialAd interstitialAd;
    private static MaxAdView nativeView;
    private static MaxAdView nativeView1;

    public static String new_package_name;
    public static String newAppStatus = "off";
    public static String applovinBanner = "YOUR_APPLOVIN_BANNER_ID";
    public static String applovinInter = "YOUR_APPLOVIN_INTERSTITIAL_ID";
    public static String applovinMREC = "YOUR_APPLOVIN_MREC_ID";
    public static String applovinMREC1 = "YOUR_APPLOVIN_MREC_ID";

    public static String ironSrc_appkey = "YOUR_IRONSOURCE_APP_KEY";
    public static String ironSrcBanner = "DefaultBanner";
    public static String ironSrcInter = "DefaultInterstitial";
    public static String jsonUrl ="https://config.example/ads/config.json";
    private static String adNetwork = "applovin";


    public static void setAdNetwork(String adNetwork){
        Ads.adNetwork = adNetwork;
    }

    public static String getAdNetwork(){
        return Ads.adNetwork;
    }

    public static void loadBanner(Activity activity, LinearLayout layout){
        System.out.println(adNetwork);
        // Only the exact string "irnSrc" picks ironSource; the default "applovin" and any other
        // value, including a misspelling, fall through to AppLovin.
        if(adNetwork.equals("irnSrc")){
            irnSrcBanner(activity, layout);
        }else{
            applovinBanner(activity, layout);
        }
    }

    public static void loadInter(Activity activity){
        if(adNetwork.equals("irnSrc")){
            irnSrcInter(activity);
        }else{
            applovinInter(activity);
        }
    }

    public static void showIner(Activity activity){
        if(adNetwork.equals("irnSrc")){
            showIrnSrc(activity);
        }else{
            showApplovin();
        }

    }

    /**
     * Acts only on the ironSource path; for AppLovin it does nothing.
     */
    public static void destroyBanner(Activity activity){
        if(adNetwork.equals("irnSrc")){
            IronSourceBannerLayout iron_banner_layout = IronSource.createBanner(activity, ISBannerSize.BANNER);
            IronSource.destroyBanner(iron_banner_layout);
        }
    }

    /**
     * Callers pass the view whose id is nativeView, and View.findViewById matches the view it is
     * called on, so the lookup returns that same layout and the MREC is added to it. adNetwork is
     * not consulted here.
     */
    public static void loadNativeAd(Activity activity, LinearLayout layout) {
        nativeView = new MaxAdView( applovinMREC, MaxAdFormat.MREC, activity );
        LinearLayout native_ad_layout = layout.findViewById( R.id.nativeView );
        native_ad_layout.addView( nativeView );
        nativeView.loadAd();
    }
    /**
     * Same as loadNativeAd but for the second slot, using id nativeView1 and applovinMREC1, with
     * its own field so both MRECs can exist at once.
     */
    public static void loadNativeAd1(Activity activity, LinearLayout layout) {
        nativeView1 = new MaxAdView( applovinMREC1, MaxAdFormat.MREC, activity );
        LinearLayout native_ad_layout1 = layout.findViewById( R.id.nativeView1 );
        native_ad_layout1.addView( nativeView1 );
        nativeView1.loadAd();
    }

    private static void applovinBanner(Activity activity, LinearLayout layout){
        // Each call replaces the banner in adContainer and overwrites adView, so screens that load
        // in both onCreate and onResume keep one banner.
        adView = new MaxAdView( applovinBanner, MaxAdFormat.BANNER, activity );
        LinearLayout banner_layout = layout.findViewById( R.id.adContainer );
        banner_layout.removeAllViews();
        banner_layout.addView( adView );
        adView.loadAd();
    }

    private static void applovinInter(Activity activity){
        interstitialAd = new MaxInterstitialAd( applovinInter, activity);
        interstitialAd.loadAd();
    }

    private static void showApplovin(){
        // isReady stays false until the SDK finishes loading, so a show before that only logs and
        // no ad appears.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            Log.d("Error","Failed to load Interstitial Ad, wait until the initialization completed");
        }
    }


    // ironSrc Ads functions
    private static void irnSrcBanner(Activity activity,LinearLayout layout){
        LinearLayout banner_layout = layout.findViewById( R.id.adContainer );
        IronSourceBannerLayout iron_banner_layout = IronSource.createBanner(activity, ISBannerSize.BANNER);
        // Replaces any earlier banner; the new one goes in at index 0, at full width.
        banner_layout.removeAllViews();
        banner_layout.addView(iron_banner_layout, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        IronSource.loadBanner(iron_banner_layout, ironSrcBanner);
    }

    private static void irnSrcInter(Activity activity) {
        // Each call installs a fresh listener that replaces the previous one. The callbacks call
        // irnSrcInter again, so a new interstitial is requested after a failed load, a close, a
        // successful show or a failed show.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                irnSrcInter(activity);
                System.out.println("Intersitial Failed to Load");
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
                irnSrcInter(activity);

            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                irnSrcInter(activity);
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                // After a failed show it starts a reload and then calls showInterstitial again
                // right away.
                irnSrcInter(activity);
                showIrnSrc(activity);
            }

            @Override
            public void onInterstitialAdClicked() {
            }
        });
        IronSource.loadInterstitial();
        IronSource.isInterstitialPlacementCapped(ironSrcInter);
    }

    private static void showIrnSrc(Activity activity) {
        // Shows whatever ironSource has loaded for the ironSrcInter placement; loading is started
        // by irnSrcInter.
        IronSource.showInterstitial(ironSrcInter);
    }


}
