// Stand-in for the gdt ad SDK, which no registry serves: only what app.ad.GDTAd calls.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean valid;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        if (AdError.isMissing(posId)) {
            listener.onNoAD(AdError.noPosId());
            return;
        }
        valid = true;
        listener.onADReceive();
        listener.onVideoCached();
        listener.onRenderSuccess();
    }

    /** True from a load until the ad is shown. */
    public boolean isValid() {
        return valid;
    }

    /** Plays the ad through at once. */
    public void show() {
        valid = false;
        listener.onADOpened();
        listener.onADExposure();
        listener.onADClosed();
    }
}
