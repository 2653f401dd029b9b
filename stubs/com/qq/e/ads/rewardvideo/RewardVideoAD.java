// Stand-in for the gdt ad SDK, which no registry serves: only what app.ad.GDTAd calls.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean valid;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (AdError.isMissing(posId)) {
            listener.onError(AdError.noPosId());
            return;
        }
        valid = true;
        listener.onADLoad();
        listener.onVideoCached();
    }

    /** True from a load until the ad is shown. */
    public boolean isValid() {
        return valid;
    }

    /** Plays the video through at once: show, complete, reward, close. */
    public void showAD() {
        valid = false;
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward(new HashMap<>());
        listener.onADClose();
    }
}
