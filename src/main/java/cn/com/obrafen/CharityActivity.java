/*
 * Shows a web page in a WebView behind a cancelable progress dialog. It uses a fixed address when
 * opened from MainActivity2 and otherwise the address passed in the url extra. Page events go to
 * CharityWebViewClient, and the back key closes the whole screen.
 */
package cn.com.obrafen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * 慈善
 * 
 */
public class CharityActivity extends BaseActivity {

    private WebView webView;

    private RelativeLayout loadingLayout;

    private String url = "";

    ProgressDialog pd;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charity);
        loadingLayout = (RelativeLayout) findViewById(R.id.activity_charity_rl);
        webView = (WebView) findViewById(R.id.activity_charity_webview);
        pd = new ProgressDialog(this);
        pd.setMessage("加载中……");
        pd.setCancelable(true);
        pd.show();
        // The from extra has to be present because equals is called on it directly; any other
        // value also reveals the loading layout.
        if (getIntent().getStringExtra("from").equals("MainActivity2")) {
            url = "http://charity.example";
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
            url = getIntent().getStringExtra("url");
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // Pages are always fetched from the network and never from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowFileAccess(true);
        // File URLs may not read other files or other origins, although file access itself stays
        // enabled.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        webView.requestFocusFromTouch();

        webView.setWebViewClient(new CharityWebViewClient(this));
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back cancels the dialog if it is still showing and finishes the activity instead of
            // stepping back through the WebView history.
            if (pd.isShowing()) {
                pd.cancel();
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onLoadingDone() {

    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public Activity getHostActivity() {
        return null;
    }

}
