// Stand-in for the gdt ad SDK, which no registry serves: only what app.ad.GDTAd calls.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/** A solid green view that dismisses itself after a 5-second countdown. */
public class SplashAD {
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchFullScreenAndShowIn(ViewGroup container) {
        if (AdError.isMissing(posId)) {
            listener.onNoAD(AdError.noPosId());
            return;
        }
        listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(0, 150, 80));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onADPresent();
        listener.onADExposure();
        new Handler(Looper.getMainLooper()).postDelayed(listener::onADDismissed, 5000);
    }
}
