/*
 * Adapts the GDT ad SDK to IAd for splash, unified interstitial and rewarded video ads; loadBanner
 * and removeBanner do nothing. initAd applies test ids when C.test_ad is set, sets the SDK channel
 * from getChannelId, then initialises the SDK with C.gdt_appid. Each load method creates or reuses
 * an SDK ad object with an id from C and a listener field. That listener reports to ADMgr under
 * "open", "inter" or "video" with ad_name "gdt", and shows the ad from inside the callback.
 * Rewarded video calls JSBridge.shouldReward only when the ad closes after onReward.
 */
package app.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import demo.JSBridge;

import java.util.Map;

import net.shenhun.nao.MainActivity;

import s.C;
import s.Ch;

public class GDTAd implements IAd {
    private final Activity activity;
    private ADMgr adMgr;
    /**
     * Fixed to "gdt" by the constructor and attached to every ADMgr report.
     */
    String ad_name;

    public GDTAd(Activity activity, ADMgr adMgr) {
        this.activity = activity;
        this.adMgr = adMgr;
        this.ad_name = name();
        // The activity must be a MainActivity; only its splash container is taken.
        MainActivity ma = (MainActivity)this.activity;
        this.splashContainer = ma.splashContainer;
    }

    void log(String msg) {
        Log.i("[GDTAd] ", msg);
    }

    public void initAd() {
        if (C.test_ad) {
            C.gdt_appid = "1101152570";
            C.gdt_open = "9093517612222759";   // 开屏
            C.gdt_ban = "4080052898050840";    // 信息流
            C.gdt_inter = "8020259898964453";  // 全屏
            C.gdt_reward = "2090845242931421"; // 激励
            C.gdt_inter = "2091645780016154";  // 测试插屏广告
            C.gdt_reward = "5082873307844506"; //测试激励广告
            log("使用测试 id。。。");
        }
        else {
            log("使用正式 id。。。");
        }
        // 提交渠道
        int cc = getChannelId(C.channel_id);
        // The channel is registered before the SDK init call below.
        GlobalSetting.setChannel(cc);

        // 初始化
        // ApplicationId为对应的媒体ID。
        GDTAdSdk.init(this.activity.getApplicationContext(), C.gdt_appid);
        // Logged as soon as init returns; no success or failure result is checked.
        log("初始化成功");
    }

    /**
     * Shared by every splash request; the SDK shows the ad itself through
     * fetchFullScreenAndShowIn, so this listener only reports and cleans up.
     */
    SplashADListener AutoShowSplashL = new SplashADListener() {
        @Override
        public void onADLoaded(long l) {
            log("GDTSplashAD onADLoaded");
            adMgr.onAdLoadSuccess("open", ad_name);
        }

        @Override
        public void onADPresent() {
            log("GDTSplashAD onADPresent");
        }

        @Override
        public void onADClicked() {
            log("GDTSplashAD onADClicked");
        }

        @Override
        public void onADTick(long l) {
        }

        @Override
        public void onADExposure() {
            log("GDTSplashAD onADExposure");

        }

        @Override
        public void onADDismissed() {
            log("GDTSplashAD onADDismissed");
            // Emptying the container on dismissal removes the splash view so the content beneath
            // becomes visible.
            splashContainer.removeAllViews();
        }
        @Override
        public void onNoAD(AdError adError) {
            int code = adError.getErrorCode();
            String msg = adError.getErrorMsg();
            String err_msg = String.format("code=%s, msg=%s", code, msg);
            log("GDTSplashAD onNoAD:" + err_msg);
            // A failed fetch reports the SDK's error code and message to ADMgr under "open".
            adMgr.onAdLoadError("open", ad_name, code, msg);
        }
    };


    /**
     * Assigned in the constructor; the splash listener above reads it only when a callback fires,
     * by which time it is set.
     */
    private ViewGroup splashContainer;
    public void loadOpenThenShow() {
        log("loadOpenThenShow");
        // A new SplashAD is created on each call; it fetches and shows straight into
        // splashContainer.
        new SplashAD(activity, C.gdt_open, AutoShowSplashL)
                .fetchFullScreenAndShowIn(splashContainer);
    }

    // 插屏
    UnifiedInterstitialAD interAD;
    /**
     * Drives the interstitial from load to show: success is reported on receive, and the ad is
     * shown only after rendering succeeds.
     */
    UnifiedInterstitialADListener interL = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            log( "Interstitial onADReceive");
            adMgr.onAdLoadSuccess("inter", ad_name);
        }

        @Override
        public void onVideoCached() {
            log( "Interstitial onVideoCached");
        }

        @Override
        public void onNoAD(AdError error) {
            int code = error.getErrorCode();
            String msg = error.getErrorMsg();
            String err_msg = String.format("eCode=%s, errorMsg=%s", code, msg);
            log("Interstitial onNoAD:" + err_msg);
            adMgr.onAdLoadError("inter", ad_name, code, msg);
        }

        @Override
        public void onADOpened() {
            log("Interstitial onADOpened");
        }

        @Override
        public void onADExposure() {
            log("Interstitial onADExposure");
        }

        @Override
        public void onADClicked() {
            log("Interstitial onADClicked");
        }

        @Override
        public void onADLeftApplication() {
            log("Interstitial onADLeftApplication");
        }

        @Override
        public void onADClosed() {
            log("Interstitial onADClosed");
        }

        @Override
        public void onRenderSuccess() {
            log("Interstitial onRenderSuccess");
            // The ad is shown only if it is still valid; an invalid ad after rendering is skipped
            // without any ADMgr report.
            if (interAD != null && interAD.isValid()) {
                interAD.show();
            }
        }

        @Override
        public void onRenderFail() {
            log("Interstitial onRenderFail");
        }
    };
    public void loadFullThenShow() {
        log("loadFullThenShow");
        // The interstitial object and its video options are created once and then reused, so later
        // calls only trigger loadAD again.
        if (interAD == null) {
            interAD = new UnifiedInterstitialAD(this.activity, C.gdt_inter, interL);
            interAD.setVideoOption(buildVideoOption());
        }
        interAD.loadAD();
    }
    private VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);//设置自动播放静音
        // Muted autoplay, with 40 passed as the maximum allowed video duration.
        builder.setMaxVideoDuration(40); //视频广告最大允许的时长
        builder.setAutoPlayPolicy(1);
        return builder.build();
    }

    // 激励
    RewardVideoAD rewardVideoAD;
    /**
     * One listener serves every RewardVideoAD instance, so shouldReward persists across loads
     * until an onADClose consumes it.
     */
    RewardVideoADListener autoShowL = new RewardVideoADListener() {
        boolean shouldReward;
        @Override
        public void onADLoad() {
            log("RewardVideo onADLoad");
            // Checks the newest instance, because each loadVideoThenShow replaces rewardVideoAD;
            // an invalid ad is reported as a load error.
            if (rewardVideoAD != null && rewardVideoAD.isValid()) {
                //播放前调用isValid()来判断广告是否有效
                rewardVideoAD.showAD();
                adMgr.onAdLoadSuccess("video", ad_name);
            } else {
                adMgr.onAdLoadError("video", ad_name, -1, "广告已失效");
            }

        }

        @Override
        public void onVideoCached() {
            log("RewardVideo onVideoCached");
        }

        @Override
        public void onADShow() {
            log("RewardVideo onADShow");
        }

        @Override
        public void onADExpose() {
            log("RewardVideo onADExpose");
        }

        @Override
        public void onReward(Map<String, Object> map) {
            log("RewardVideo onReward");
            // The grant is deferred to onADClose; here only the flag and the toast happen.
            shouldReward = true;
            Toast.makeText(activity, "恭喜获得奖励！", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onADClick() {
            log("RewardVideo onADClick");
        }

        @Override
        public void onVideoComplete() {
            log("RewardVideo onVideoComplete");
        }

        @Override
        public void onADClose() {
            log("RewardVideo onADClose");
            if (shouldReward) {
                // Resetting before the JSBridge call keeps a single reward event to a single
                // grant.
                shouldReward = false;
                JSBridge.shouldReward();
            }
        }

        @Override
        public void onError(AdError adError) {
            int code = adError.getErrorCode();
            String msg = adError.getErrorMsg();
            String err_msg = String.format("code=%s, msg=%s", code, msg);
            log("视频广告加载失败:" + err_msg);
            adMgr.onAdLoadError("video", ad_name, code, msg);
        }
    };
    public void loadVideoThenShow() {
        log("loadVideoThenShow");
        // Each call replaces rewardVideoAD with a new instance; onADLoad always shows whichever
        // instance is newest.
        rewardVideoAD = new RewardVideoAD(activity, C.gdt_reward, autoShowL);
        rewardVideoAD.loadAD();
    }

    /**
     * Maps C.channel_id to the SDK channel: hw→8, mi→10, ios→14, and op, vv and qq keep their ids
     * (6, 7 and 9); any other id becomes 999.
     */
    int getChannelId(int c_id) {
        if(c_id == Ch.hw) return 8;
        if(c_id == Ch.op) return 6;
        if(c_id == Ch.vv) return 7;
        if(c_id == Ch.qq) return 9;
        if(c_id == Ch.mi) return 10;
        if(c_id == Ch.ios) return 14;
        return 999;
    }
    /**
     * Banners are not supported by this adapter: no request is made and ADMgr gets no callback.
     */
    public void loadBanner() {

    }
    public void removeBanner() {

    }

    /**
     * 唯一标识
     */
    public String name() {
        // Fixed to "gdt" and stored in ad_name, which tags this adapter's ADMgr reports.
        return "gdt";
    }

}
