// Stand-in for the csj ad SDK, which no registry serves: only what app.ad.CSJAd calls.
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** A solid orange view that closes itself after a 5-second countdown. */
public class CSJSplashAd {
    static final int CLOSE_COUNTDOWN_END = 2;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private SplashAdListener listener;

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(255, 140, 0));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onSplashAdShow(this);
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> listener.onSplashAdClose(this, CLOSE_COUNTDOWN_END), 5000);
    }
}
