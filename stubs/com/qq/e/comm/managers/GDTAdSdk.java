// Stand-in for the gdt ad SDK, which no registry serves: only what app.ad.GDTAd calls.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    /** Succeeds when the app id is set. */
    public static boolean init(Context context, String appId) {
        return appId != null && !appId.isEmpty();
    }
}
