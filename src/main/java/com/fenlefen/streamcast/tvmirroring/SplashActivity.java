/*
 * Starts the app: it initialises the IronSource and AppLovin SDKs, sets up ads straight away, and
 * fetches a remote JSON config with Volley. The response fills Ads' network, update status and
 * package name. checkVersion then either shows a blocking update dialog for that package in the
 * store or repeats the ad setup. The next button, wired by loadAds, destroys the banner, opens
 * HomeActivity, finishes the splash and calls Ads.showIner.
 */
package com.fenlefen.streamcast.tvmirroring;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    ImageButton nextButton;
public static int network;
    private RequestQueue mQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        nextButton = findViewById(R.id.nextBtn);
        // IronSource is initialised for banner and interstitial units before any Ads load call
        // below runs.
        IronSource.init(this, Ads.ironSrc_appkey, IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.INTERSTITIAL);
        IntegrationHelper.validateIntegration(this);
        // The mediation provider is set on the SDK instance before initializeSdk; the completion
        // listener only logs.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                Log.d("Success","Initialization succeed");
            }
        } );

        // loadAds() runs at once with whatever network Ads already holds. If the remote config
        // arrives while the splash is open and no update is required, checkVersion() calls
        // loadAds() again and the next-button listener is replaced.
        getDataFromJson();
        loadAds();
    }
    private void getDataFromJson() {
        // A fresh queue per call; either callback stops it once its single request has completed.
        RequestQueue queue = Volley.newRequestQueue(this);
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Ads.jsonUrl, null,  new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                queue.stop();

                try {
                    // Each getString throws if its key is absent, so later fields keep their old
                    // values and checkVersion is skipped. For example, a reply lacking appPackage
                    // still sets the network and status, but no dialog or second loadAds follows.
                    Ads.setAdNetwork(response.getString("adNetwork"));
                    Ads.newAppStatus = response.getString("newAppStatus");
                    Ads.new_package_name = response.getString("appPackage");

                    checkVersion();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                // On a network or HTTP error the check still runs, using whatever status Ads
                // already holds.
                checkVersion();

            }
        });
        // Caching is off, so each launch asks the server again instead of reusing a stored reply.
        request.setShouldCache(false);
        queue.add(request);

    }

    public void checkVersion(){
        // A splash that Enter has already finished shows no dialog and loads no ads.
        if (isFinishing()) return;
        System.out.println("NewAppStatus" + Ads.newAppStatus);
        // Only the exact string on leads to the update dialog; any other value goes to loadAds.
        if(Ads.newAppStatus.equals("on"))
        {
            System.out.println("App is requiring update");
            requiredUpdate();
        }
        else
        {
            loadAds();
            System.out.println("App is already updated");
        }
    }
    public void requiredUpdate(){
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_update);
        // Not cancelable, so back press and outside taps leave the dialog open; the update button
        // does not dismiss it either.
        dialog.setCancelable(false);
        Button update = dialog.findViewById(R.id.btn_update);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the store app's market scheme first; if no activity handles it, the
                    // web store page for the same package opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+Ads.new_package_name)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="+Ads.new_package_name)));

                }

            }
        });
        dialog.show();
    }
    public void loadAds(){
        System.out.println("ad out of lambda : " + Ads.getAdNetwork());
        Ads.loadInter(SplashActivity.this);
        Ads.loadBanner(SplashActivity.this,findViewById(R.id.adContainer));
        Ads.loadNativeAd(SplashActivity.this,findViewById(R.id.nativeView));
        // Each call replaces the earlier listener, so the one set last handles taps.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ads.destroyBanner(SplashActivity.this);
                startActivity(new Intent(SplashActivity.this,HomeActivity.class));
                // Finishing removes the splash from the back stack, so back from HomeActivity does
                // not return here.
                finish();
                Ads.showIner(SplashActivity.this);
            }
        });
    }

}
