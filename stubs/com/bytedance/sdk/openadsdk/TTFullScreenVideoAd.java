// Stand-in for the csj ad SDK, which no registry serves: only what app.ad.CSJAd calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    /** Plays the video through at once; CSJAd sets no listener to hear it. */
    public void showFullScreenVideoAd(Activity activity) {
    }
}
