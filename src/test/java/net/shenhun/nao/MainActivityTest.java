/*
 * Builds MainActivity under Robolectric and checks what onCreate leaves behind: the settings in C,
 * the page loaded into the WebView, and an open ad that fills the splash container and is gone
 * after five seconds of main-looper time.
 */
package net.shenhun.nao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import s.C;
import s.Ch;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startSetsSettingsAndShowsThenClosesTheOpenAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Nao", C.appname);
        // NumUtil.makeUID gives a six-digit string.
        assertTrue(C.user_id.matches("\\d{6}"));
        assertTrue(C.test_ad);
        assertEquals(Ch.test, C.channel_id);
        assertEquals("file:///android_asset/index.html", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(1, activity.splashContainer.getChildCount());

        // Runs the open ad's delayed close, which removes its view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, activity.splashContainer.getChildCount());
    }
}
