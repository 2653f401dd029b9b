package net.shenhun.nao;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.ad.ADMgr;
import demo.JSBridge;
import s.C;
import s.Ch;
import s.java.util.NumUtil;

/**
 * Holds the game's WebView and the two ad containers, sets the settings in C and starts the ads.
 */
public class MainActivity extends Activity {
    public ViewGroup bannerContainer;
    public ViewGroup splashContainer;
    public ADMgr adMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView webView = findViewById(R.id.webView);
        bannerContainer = findViewById(R.id.bannerContainer);
        splashContainer = findViewById(R.id.splashContainer);

        C.appname = getString(R.string.app_name);
        C.user_id = NumUtil.makeUID();
        // No production ad ids exist, so the adapters use their own test ids.
        C.test_ad = true;
        C.channel_id = Ch.test;
        C.print();

        webView.getSettings().setJavaScriptEnabled(true);
        JSBridge.webView = webView;
        webView.loadUrl("file:///android_asset/index.html");

        adMgr = new ADMgr(this);
        adMgr.initAd();
        adMgr.loadOpenThenShow();
    }
}
