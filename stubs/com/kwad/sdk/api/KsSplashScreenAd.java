// Stand-in for the ks ad SDK, which no registry serves: only what app.ad.KSAd calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A solid purple view that ends itself after a 5-second countdown. */
public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String extra);
        void onAdShowStart();
        void onAdShowEnd();
        void onSkippedAd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(130, 50, 170));
        listener.onAdShowStart();
        new Handler(Looper.getMainLooper()).postDelayed(listener::onAdShowEnd, 5000);
        return view;
    }
}
