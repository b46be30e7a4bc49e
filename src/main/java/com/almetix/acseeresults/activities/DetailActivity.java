/*
 * Opens a web page in a JavaScript-enabled WebView, taking its url and title from intent extras,
 * or shows an error screen when there is no network at start. onCreate first shows an interstitial
 * if one is ready, reads the extras, then runs either loadWebPage or showErrorView. The web view
 * stays hidden behind a progress dialog until a page finishes, and then a script hides the first
 * h3 and first h2 element. wv is set only on the online path, so onPause and onResume check it for
 * null.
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

public class DetailActivity extends BannerAdActivity {
    WebView wv;
    /**
     * url and title stay null unless the intent carries both extras.
     */
    public String url;
    public String title;
    public KProgressHUD progressHud;
    public ImageView errorImage;

    /**
     * Must run after setContentView(R.layout.activity_detail), since it looks up detailView here
     * and the adView container in loadBannerAd.
     */
    private void loadWebPage() {
        wv= findViewById(R.id.detailView);
        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage("Opening....!!!");
        // The page is kept invisible so it appears only once loaded and scripted.
        wv.setVisibility(View.INVISIBLE);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebChromeClient(new WebChromeClient());
        wv.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                wv.setVisibility(View.VISIBLE);
                Toast.makeText(DetailActivity.this,"Page Loaded",Toast.LENGTH_SHORT).show();
                // Runs after every finished page, including links followed inside the view, and
                // hides the first h3 and then the first h2 of the document.
                wv.loadUrl("javascript:(function() { var a= document.getElementsByTagName('h3');a[0].hidden='true';a=document.getElementsByTagName('h2');a[0].hidden='true'; " +
                        "})()");
                progressDialog.dismiss();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog is shown at every page start and dismissed at the matching finish.
                progressDialog.show();

            }
        });
        wv.loadUrl(url);
        setTitle(title);

        // The banner is loaded only on the online path; showErrorView loads none.
        loadBannerAd();

    }
    /**
     * Replaces the whole content view, so the detail layout and its views are gone and wv stays
     * null.
     */
    public void showErrorView() {

        setContentView(R.layout.error_view);
        setTitle("Internet Connection Error!");

        TextDrawable.IConfigBuilder config = TextDrawable.builder().beginConfig();
        config.useFont(Typeface.DEFAULT);

        // The error image is a round red drawable showing "?" in the default font.
        TextDrawable errorDrawable = config.endConfig().buildRound("?", Color.RED);

        errorImage = findViewById(R.id.error_image);
        errorImage.setImageDrawable(errorDrawable);

    }

    @Override
    public void onBackPressed() {
        // The activity finishes either way; the superclass handling runs only when a network is
        // reported as connected.
        boolean hasInternet= NetworkUtil.isConnected(getApplicationContext());
        finish();
        if(hasInternet){
            super.onBackPressed();

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // A new AdLoader is made here, and getInterstitialAd may return null, which the check
        // below covers.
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

        // Connectivity is checked once, so a connection that comes back later does not reload the
        // page.
        boolean hasInternet= NetworkUtil.isConnected(getApplicationContext());

        if(hasInternet){
          loadWebPage();

        }else{
            showErrorView();
        }
        // The up arrow shown here is handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and every item, home or not, is reported as handled by returning
        // true.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return true;
    }
    @SuppressLint("NewApi")
    @Override
    protected void onPause() {
        // wv is non-null only when loadWebPage ran.
        if(wv != null){
            wv.onPause();
        }
        super.onPause();
    }
    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on launch the interstitial check happens
        // twice, and again on every return to this screen.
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
