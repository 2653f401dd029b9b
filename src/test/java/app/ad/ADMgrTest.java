package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.qq.e.comm.managers.setting.GlobalSetting;

import demo.JSBridge;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.shenhun.nao.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import s.C;
import s.Ch;

@RunWith(RobolectricTestRunner.class)
public class ADMgrTest {
    private MainActivity activity;
    private ADMgr adMgr;
    private final List<String> evaluated = new ArrayList<>();

    @Before
    public void start() {
        // Both flags are set before the activity is built, because onCreate creates the ADMgr and
        // shows the first open ad at once.
        C.release = false;
        C.first_in = false;
        // setup() runs onCreate, so activity.adMgr already exists and the startup open ad is
        // already showing.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        adMgr = activity.adMgr;
        // The start's open ad (gdt, as first_in is false) closes after its countdown.
        idle(5);
        // The WebView is swapped only after startup, so nothing run at startup is recorded; from
        // here each evaluateJavascript call only records its script, letting the tests count
        // rewards without running the page.
        JSBridge.webView = new WebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                evaluated.add(script);
            }
        };
        // Called only to clear the log, so each test sees just the lines its own calls produce.
        adMgrLog();
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock and runs every task due by then, such as a delayed ad
        // close or a posted banner render.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** What ADMgr logged since the last call. */
    private static List<String> adMgrLog() {
        List<String> said = new ArrayList<>();
        // The tag must match ADMgr's exactly, including its trailing space.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("[ADMgr] ")) {
            said.add(item.msg);
        }
        ShadowLog.clear();
        return said;
    }

    private static String loaded(String pos) {
        // The exact line ADMgr logs when the platform and task given as pos, such as "gdt:video",
        // loads.
        return pos + " 加载成功，记录到 queue 中。";
    }

    private void video(int times) {
        for (int i = 0; i < times; ++i) {
            adMgr.loadVideoThenShow();
        }
    }

    @Test
    public void openAdTakesTurnsAndClosesWithItsCountdown() {
        // Open ads alternate between platforms: the startup's was gdt, so this one is csj and the
        // next is gdt.
        adMgr.loadOpenThenShow();
        assertEquals(Arrays.asList(loaded("csj:open")), adMgrLog());
        assertEquals(1, activity.splashContainer.getChildCount());
        idle(5);
        assertEquals(0, activity.splashContainer.getChildCount());

        adMgr.loadOpenThenShow();
        assertEquals(Arrays.asList(loaded("gdt:open")), adMgrLog());
        assertEquals(1, activity.splashContainer.getChildCount());
        idle(5);
        assertEquals(0, activity.splashContainer.getChildCount());
    }

    @Test
    public void interstitialShowsOnEachPlatformsTurn() {
        // Interstitials keep their own turn, starting with gdt, apart from the open ads' turn.
        adMgr.loadFullThenShow();
        assertEquals(Arrays.asList(loaded("gdt:inter")), adMgrLog());
        adMgr.loadFullThenShow();
        assertEquals(Arrays.asList(loaded("csj:inter")), adMgrLog());
    }

    @Test
    public void rewardedVideoRewardsOncePerViewAfterClose() {
        // Video turns start with gdt; each view shows the reward toast and runs shouldReward once.
        for (String platform : new String[]{"gdt", "csj"}) {
            ShadowToast.reset();
            adMgr.loadVideoThenShow();
            assertEquals(Arrays.asList(loaded(platform + ":video")), adMgrLog());
            assertEquals("恭喜获得奖励！", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(Arrays.asList("shouldReward()", "shouldReward()"), evaluated);
    }

    @Test
    public void bannerShowsOnceAndIsRemoved() {
        // The banner renders on a later turn of the main looper, so idle(1) is needed before the
        // view appears.
        adMgr.loadBanner();
        idle(1);
        assertEquals(1, activity.bannerContainer.getChildCount());
        // Loading while a banner is showing still leaves one child, not two.
        adMgr.loadBanner();
        idle(1);
        assertEquals(1, activity.bannerContainer.getChildCount());
        // Removal is immediate: the count drops without idling.
        adMgr.removeBanner();
        assertEquals(0, activity.bannerContainer.getChildCount());
        adMgr.loadBanner();
        idle(1);
        assertEquals(1, activity.bannerContainer.getChildCount());
    }

    @Test
    public void failedLoadRetriesOnceOnTheLastSuccess() {
        // This first video goes to gdt, so the next turn is csj, and an empty tt_reward makes that
        // csj load fail.
        video(1);
        C.tt_reward = "";
        video(1);
        assertEquals(Arrays.asList(loaded("gdt:video"), "csj:video 的fail为1",
                "csj:video 加载失败了，这里尝试加载 gdt:video", loaded("gdt:video")), adMgrLog());
        // The retried gdt load still rewards, so each of the two calls produced one shouldReward.
        assertEquals(2, evaluated.size());

        // The failed retry leaves no platform to fall back on, so csj's next failure stops there.
        C.gdt_reward = "";
        // Failure counts are per platform and task: csj's count of 1 from the failure above goes
        // on to 2 and 3, and the four calls take turns gdt, csj, gdt, csj.
        video(4);
        assertEquals(Arrays.asList("gdt:video 的fail为1", "gdt:video 加载失败了，并且不再尝试了。",
                "csj:video 的fail为2", "csj:video 加载失败了，这里尝试加载 gdt:video",
                "gdt:video 的fail为2", "gdt:video 加载失败了，并且不再尝试了。",
                "gdt:video 的fail为3，现在已停用。", "gdt:video 加载失败了，并且不再尝试了。",
                "csj:video 的fail为3，现在已停用。", "csj:video 加载失败了，并且不再尝试了。"), adMgrLog());
    }

    @Test
    public void threeFailuresInARowDisableAPlatformForThatTaskOnly() {
        // The id is saved so it can be restored to prove that a success resets the count.
        String reward = C.tt_reward;
        C.tt_reward = "";
        // With csj failing, the four calls give gdt, csj fail 1 with a gdt retry, gdt, then csj
        // fail 2 with a gdt retry.
        video(4);
        C.tt_reward = reward;
        video(2);
        // One csj success puts its count of 2 back to 0.
        assertTrue(adMgrLog().contains("csj:video 原先的fail为 2，现在恢复为0"));

        C.tt_reward = "";
        // Six more calls reach csj on three of them, taking its count from 0 to 3, which disables
        // csj for video.
        video(6);
        List<String> said = adMgrLog();
        assertTrue(said.contains("csj:video 的fail为2"));
        assertTrue(said.contains("csj:video 的fail为3，现在已停用。"));
        // With csj disabled, both calls go to gdt.
        video(2);
        assertEquals(Arrays.asList(loaded("gdt:video"), loaded("gdt:video")), adMgrLog());

        // Interstitials still alternate gdt then csj, so disabling csj for video leaves it working
        // for interstitials.
        adMgr.loadFullThenShow();
        adMgr.loadFullThenShow();
        assertEquals(Arrays.asList(loaded("gdt:inter"), loaded("csj:inter")), adMgrLog());
    }

    @Test
    public void firstInOrderHwChannelAndGdtChannel() {
        // Under the test channel, the startup's initAd left the gdt SDK's channel at 999.
        assertEquals(999, GlobalSetting.getChannel());

        // A new ADMgr has its own turns, and first_in puts csj first for the open ad and the
        // video.
        C.first_in = true;
        ADMgr csjFirst = new ADMgr(activity);
        csjFirst.initAd();
        csjFirst.loadOpenThenShow();
        csjFirst.loadVideoThenShow();
        csjFirst.loadVideoThenShow();
        assertEquals(Arrays.asList(loaded("csj:open"), loaded("csj:video"), loaded("gdt:video")), adMgrLog());
        // Lets this manager's open ad close after its five-second countdown.
        idle(5);

        // A release build on the hw channel gives gdt channel 8, and sends every video and
        // interstitial to csj.
        C.release = true;
        C.channel_id = Ch.hw;
        ADMgr hw = new ADMgr(activity);
        hw.initAd();
        assertEquals(8, GlobalSetting.getChannel());
        hw.loadVideoThenShow();
        hw.loadVideoThenShow();
        hw.loadFullThenShow();
        hw.loadFullThenShow();
        assertEquals(Arrays.asList(loaded("csj:video"), loaded("csj:video"), loaded("csj:inter"),
                loaded("csj:inter")), adMgrLog());
        hw.loadBanner();
        idle(1);
        // On this channel loadBanner leaves the container empty.
        assertEquals(0, activity.bannerContainer.getChildCount());
    }

    @Test
    public void failedCsjBannerIsReportedAndLeavesTheContainerEmpty() {
        C.tt_ban = "";
        adMgr.loadBanner();
        idle(1);
        // A banner failure logs its count and then gives up, with no retry on another platform.
        assertEquals(Arrays.asList("csj:ban 的fail为1", "csj:ban 加载失败了，并且不再尝试了。"), adMgrLog());
        assertEquals(0, activity.bannerContainer.getChildCount());
    }
}
