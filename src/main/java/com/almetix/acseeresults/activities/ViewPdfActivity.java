/*
 * Opens the page given by the url and title intent extras in a JavaScript-enabled WebView inside
 * the activity_view_pdf layout, or shows an error screen when there is no network at start.
 * onCreate shows a ready interstitial, reads both extras, and then runs loadWebPage or
 * showErrorView. While a page loads, a progress dialog covers the hidden web view; when it
 * finishes, a script hides the first h3 and first h2 and the view is shown. wv is assigned only by
 * loadWebPage, so the pause and resume hooks check it before use.
 */
package com.almetix.acseeresults.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.almetix.acseeresults.R;
import com.almetix.acseeresults.utils.AdLoader;
import com.almetix.acseeresults.utils.NetworkUtil;
import com.amulyakhare.textdrawable.TextDrawable;

public class ViewPdfActivity extends BannerAdActivity {

  WebView wv;
    /**
     * url and title are set only when the intent carries both extras; otherwise they stay null.
     */
    public String url;
    public String title;
    public KProgressHUD progressHud;
    public ImageView errorImage;

    /**
     * Needs the activity_view_pdf layout already set, since both detailView and the banner's
     * adView container are looked up in it.
     */
    private void loadWebPage() {
        wv= findViewById(R.id.detailView);
        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage("Opening....!!!");
        // Kept hidden until onPageFinished so the page never shows before its headings are hidden.
        wv.setVisibility(View.INVISIBLE);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebChromeClient(new WebChromeClient());
        wv.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                wv.setVisibility(View.VISIBLE);
                Toast.makeText(ViewPdfActivity.this,"Page Loaded",Toast.LENGTH_SHORT).show();
                // Runs after every finished load, including pages reached by links inside the
                // view, and hides the first h3 and then the first h2.
                wv.loadUrl("javascript:(function() { var a= document.getElementsByTagName('h3');a[0].hidden='true';a=document.getElementsByTagName('h2');a[0].hidden='true'; " +
                        "})()");
                progressDialog.dismiss();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the dialog again and the matching finish dismisses it.
                progressDialog.show();

            }
        });
        wv.loadUrl(url);
        setTitle(title);
        // Only the online path gets a banner; the error screen loads none.
        loadBannerAd();
    }
    /**
     * Swaps in the error layout, dropping the web view layout entirely, so wv is never assigned.
     */
    public void showErrorView() {

        setContentView(R.layout.error_view);
        setTitle("Internet Connection Error!");

        TextDrawable.IConfigBuilder config = TextDrawable.builder().beginConfig();
        config.useFont(Typeface.DEFAULT);

        // Builds a round red badge with "?" in the default typeface for the error image.
        TextDrawable errorDrawable = config.endConfig().buildRound("?", Color.RED);

        errorImage = findViewById(R.id.error_image);
        errorImage.setImageDrawable(errorDrawable);

    }

    @Override
    public void onBackPressed() {
        // The screen finishes in every case; the superclass back handling runs only when the
        // network is reported as connected.
        boolean hasInternet= NetworkUtil.isConnected(getApplicationContext());
        finish();
        if(hasInternet){
            super.onBackPressed();

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pdf);

        // A fresh AdLoader is created, and a null interstitial is allowed for by the check below.
        AdLoader adLoader=new AdLoader(this);

        //Checking for interstitial ad availability
        InterstitialAd interstitialAd=adLoader.getInterstitialAd();
        if(interstitialAd !=null && interstitialAd.isLoaded()){
            //Show interstitial ad
            interstitialAd.show();
        }
        progressHud= KProgressHUD.create(this);

        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);

        progressHud.setLabel("Please wait...");

        progressHud.setCornerRadius(6.0F);


        //Getting the url and title
        if(getIntent().hasExtra("title") && getIntent().hasExtra("url")){
            title=getIntent().getStringExtra("title");
            url=getIntent().getStringExtra("url");
        }

        // Checked only here, so regaining a connection later does not load the page.
        boolean hasInternet= NetworkUtil.isConnected(getApplicationContext());

        if(hasInternet){
            loadWebPage();

        }else{
            showErrorView();
        }
        // The up arrow set here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen, and true is returned for every item.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return true;
    }
    @SuppressLint("NewApi")
    @Override
    protected void onPause() {
        // wv is null whenever the error view was shown instead.
        if(wv != null){
            wv.onPause();
        }
        super.onPause();
    }
    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        // Because resume follows onCreate, on first launch the ready-interstitial check runs
        // twice, and it runs again on each return.
        super.onResume();

        AdLoader adLoader=new AdLoader(this);

        //Checking for interstitial ad availability
        InterstitialAd interstitialAd=adLoader.getInterstitialAd();
        if(interstitialAd !=null && interstitialAd.isLoaded()){
            //Show interstitial ad
            interstitialAd.show();
        }

        if(wv != null){
            wv.onResume();
        }
    }
}
