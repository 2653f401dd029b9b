// Stand-in for the csj ad SDK, which no registry serves: only what app.ad.CSJAd calls.
// Every load answers at once on the calling thread: an error when the slot has no code id,
// else an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    static final int NO_AD = 20001;
    static final String NO_AD_MSG = "no code id";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /**
     * The real SDK requests each ad over the network and calls back later; here only a missing
     * code id can fail a load.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (slot.hasNoCodeId()) {
            listener.onError(NO_AD, NO_AD_MSG);
            return;
        }
        listener.onNativeExpressAdLoad(Collections.singletonList(
                new TTNativeExpressAd(context, slot.expressWidthDp, slot.expressHeightDp)));
    }

    /**
     * The timeout is ignored in this stub; the real SDK reports a failed splash load when the
     * timeout runs out.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        if (slot.hasNoCodeId()) {
            listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MSG));
            return;
        }
        listener.onSplashLoadSuccess();
        listener.onSplashRenderSuccess(new CSJSplashAd());
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (slot.hasNoCodeId()) {
            listener.onError(NO_AD, NO_AD_MSG);
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
        listener.onFullScreenVideoCached(ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (slot.hasNoCodeId()) {
            listener.onError(NO_AD, NO_AD_MSG);
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd();
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }
}
