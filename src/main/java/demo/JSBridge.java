package demo;

import android.webkit.WebView;

/**
 * Calls into the game's page.
 */
public class JSBridge {
    public static WebView webView;

    /**
     * Tells the game that a rewarded ad has paid out.
     */
    public static void shouldReward() {
        webView.evaluateJavascript("shouldReward()", null);
    }
}
