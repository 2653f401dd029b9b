// Stand-in for the ks ad SDK, which no registry serves: only what app.ad.KSAd calls.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayStart();
        void onVideoPlayEnd();
        void onVideoSkipToEnd(long skipTime);
        void onRewardVerify();
        void onPageDismiss();
        void onRewardStepVerify(int taskType, int currentTaskStatus);
        void onExtraRewardVerify(int rewardCount);
    }

    private RewardAdInteractionListener listener;
    private boolean enable = true;

    /** True until the ad is shown. */
    public boolean isAdEnable() {
        return enable;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays the video through at once: start, end, reward, dismiss. */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        enable = false;
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
        listener.onRewardVerify();
        listener.onPageDismiss();
    }
}
