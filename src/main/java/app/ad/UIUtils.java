/*
 * Reads the size of the context's display from its DisplayMetrics: width and height in pixels, and
 * width in density-independent pixels.
 */
package app.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes of the given context's display.
 */
class UIUtils {
    static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by density give dp, so 1080 px at density 3.0 gives 360 dp.
        return dm.widthPixels / dm.density;
    }

    static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
