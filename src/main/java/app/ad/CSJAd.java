/*
 * Adapts the CSJ ad SDK to IAd for banner, splash, full-screen interstitial and rewarded video
 * ads. Each public load method builds an AdSlot from ids held in C and passes it to the shared
 * TTAdNative from getTTAdNative, together with a listener field. That listener reports the outcome
 * to ADMgr under a slot key ("ban", "open", "inter" or "video") plus ad_name, then displays the ad
 * itself. Banner and splash views go into containers borrowed from MainActivity. Rewarded video
 * calls JSBridge.shouldReward only when the ad closes after a verified reward.
 */
package app.ad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import demo.JSBridge;

import java.util.List;

import net.shenhun.nao.MainActivity;

import s.C;

public class CSJAd implements IAd {
    // 开屏广告加载时长
    private static final int AD_TIME_OUT = 5000;

    private final Activity activity;
    private final ViewGroup bannerContainer;
    private final ViewGroup splashContainer;
    /**
     * Receives every load success and error reported by the listeners below, always tagged with
     * ad_name.
     */
    private ADMgr adMgr;
    //声明mTTAdNative对象
    TTAdNative mTTAdNative;
    /**
     * Set once from name(), so every ADMgr report from this class carries "csj".
     */
    String ad_name;

    public CSJAd(Activity activity, ADMgr adMgr) {
        this.activity = activity;
        this.ad_name = name();
        this.adMgr = adMgr;
        // The activity must be a MainActivity; any other Activity makes this cast throw
        // ClassCastException, since both ad containers come from it.
        MainActivity ma = (MainActivity)this.activity;
        this.bannerContainer = ma.bannerContainer;
        this.splashContainer = ma.splashContainer;
    }

    void log(String msg) {
        Log.i("[CSJAd]", msg);
    }

    public void initAd() {
        // When C.test_ad is set, the id fields in C are overwritten before the SDK starts, so the
        // AdSlots built later read these ids; otherwise whatever C already holds is used
        // unchanged.
        if (C.test_ad) {
            C.tt_appid = "5001121";
            C.tt_open = "801121648";  // 开屏
            C.tt_ban = "901121223";   // 信息流
            C.tt_inter = "947793385"; // 新模版插屏
            C.tt_reward = "901121365";
            log("使用测试 id。。。");
        }
        else {
            log("使用正式 id。。。");
        }

        final TTAdConfig options = new TTAdConfig.Builder()
                .appId(C.tt_appid)
                .appName(C.appname)
                .useTextureView(true) //使用TextureView控件播放视频
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .directDownloadNetworkType(4, 5, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程，true支持
                .build();
        //初始化sdk
        TTAdSdk.init(activity.getApplicationContext(), options, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                String ver = TTAdSdk.getAdManager().getSDKVersion();
                log( "初始化成功: " + ver);
            }
            //当出现错误时，回调此方法
            @Override
            public void fail(int code, String msg) {
                // An init failure is only logged; nothing is reported to ADMgr here, and the load
                // methods do not check whether init succeeded.
                String error = String.format("code=%s, msg=%s", code, msg);
                log("初始化失败：" + error);
            }
        });
    }
    /**
     * Creates the TTAdNative on first use and caches it, so every ad type shares one instance
     * bound to the constructor's activity.
     */
    TTAdNative getTTAdNative() {
        if (mTTAdNative == null) {
            //创建TTAdNative对象,用于调用广告请求接口
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(this.activity);
        }
        return mTTAdNative;
    }
    // load -> show -> remove
    TTNativeExpressAd bannerView;

    /**
     * Receives the single banner requested by loadBanner; the view is not attached here but in
     * bannerInterL once rendering succeeds.
     */
    TTAdNative.NativeExpressAdListener bannerLoadListener = new TTAdNative.NativeExpressAdListener() {

        @Override
        public void onError(int code, String message) {
            log("[TTBanner] load error : " + code + ", " + message);
            adMgr.onAdLoadError("ban", ad_name, code, message);
            // Clears any leftover banner object and the container, so a failed load leaves nothing
            // on screen and the next loadBanner is not blocked by its guard.
            removeBanner();
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // A null or empty list returns early, with neither success nor error reported to
            // ADMgr.
            if (ads == null || ads.size() == 0) {
                return;
            }
            log( "[TTBanner] AdLoad:" + ads.size());
            adMgr.onAdLoadSuccess("ban", ad_name);
            // Only the first ad is used, matching setAdCount(1) in loadBanner.
            TTNativeExpressAd ad = ads.get(0);
            ad.setSlideIntervalTime(30 * 1000);
            // render() only starts rendering; the resulting view arrives in
            // bannerInterL.onRenderSuccess.
            ad.render();

            // Storing the ad makes loadBanner skip further requests until removeBanner clears it.
            bannerView = ad;
            bindDislike(ad);

            ad.setExpressInteractionListener(bannerInterL);

        }
    };
    /**
     * Shared by every banner ad; only a successful render changes the screen, while show, click
     * and render failure are just logged.
     */
    TTNativeExpressAd.ExpressAdInteractionListener bannerInterL = new TTNativeExpressAd.ExpressAdInteractionListener() {
        @Override
        public void onAdShow(View view, int type) {
            log( "[TTBanner] 广告展示");
        }

        @Override
        public void onAdClicked(View view, int type) {
            log("[TTBanner] 广告被点击");
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            log("[TTBanner] 渲染失败:" + code);
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            String msg = String.format("[TTBanner] 渲染成功,w:%s,h:%s", width, height);
            log(msg);
            // The container is emptied first so it holds exactly one banner view even if rendering
            // succeeds more than once.
            bannerContainer.removeAllViews();
            bannerContainer.addView(view);
        }
    };

    public void loadBanner() {
        log("loadBanner");
        // At most one banner object exists at a time; callers must call removeBanner before a new
        // banner can be requested.
        if (bannerView != null) {
            log("banner 已经存在");
            return;
        }
        float imgW = UIUtils.getScreenWidthDp(this.activity);
        // Keeps a fixed 6.4:1 aspect ratio in dp; a 360 dp wide screen asks for 360 x 56.25.
        float imgH = imgW / 6.4f;
        //创建AdSlot，设置广告位相关参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(C.tt_ban)  // 信息流
                .setUserID(C.user_id) //用户id
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(imgW, imgH) //期望模板广告view的size,单位dp
                .build();
        //请求广告
        bannerContainer.removeAllViews();
        // The result arrives asynchronously in bannerLoadListener.
        getTTAdNative().loadBannerExpressAd(adSlot, bannerLoadListener);
    }
    // 取消banner广告
    public void removeBanner() {
        // Destroying the ad and nulling the field re-arms loadBanner. The container is cleared
        // even when no banner exists, for example after a load error.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        bannerContainer.removeAllViews();
    }
    // 绑定不喜欢点击事件
    private void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                log("onShow");
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                log("onSelected:" + position);
                // Choosing a dislike reason removes the banner, and nothing reloads it
                // automatically.
                removeBanner();
            }

            @Override
            public void onCancel() {
                log("onCancel");
            }
        });
    }

    // 开屏广告
    TTAdNative.CSJSplashAdListener csjSplashLoadListener = new TTAdNative.CSJSplashAdListener()  {
        @Override
        public void onSplashLoadSuccess() {
            // Success is reported when the load finishes, before rendering; the ad is shown only
            // from onSplashRenderSuccess.
            adMgr.onAdLoadSuccess("open", ad_name);
        }

        @Override
        public void onSplashLoadFail(CSJAdError error) {
            int code = error.getCode();
            String msg = error.getMsg();
            String err_msg = String.format("code=%s, msg=%s", code, msg);
            log("SplashAd onError:" + err_msg);
            adMgr.onAdLoadError("open", ad_name, code, msg);
        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd mSplashAd) {
            if (mSplashAd == null) {
                return;
            }
            // The listener is attached before showSplashView so that the close event reaches
            // splashShowListener, which empties the container again.
            splashContainer.removeAllViews();
            //将广告view传到容器中
            mSplashAd.setSplashAdListener(splashShowListener);
            mSplashAd.showSplashView(splashContainer);
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError adError) {
            // A render failure is only logged: ADMgr is not told and the container is left as it
            // is.
            log("开屏广告 RenderFail:" + adError);
        }
    };
    CSJSplashAd.SplashAdListener splashShowListener = new CSJSplashAd.SplashAdListener() {
        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            log("开屏广告显示");
        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            log("开屏广告点击");
        }

        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
            // Only codes 1 to 3 get a log line, but the container is cleared for every close code.
            if (i == 1) {
                log("开屏广告点击跳过 ");
            } else if (i == 2) {
                log("开屏广告点击倒计时结束");
            } else if (i == 3) {
                log("点击跳转");
            }
            splashContainer.removeAllViews();
        }
    };
    public void loadOpenThenShow() {
        log("loadOpenThenShow");
        // The screen size in pixels becomes the accepted image size, so the splash image fills the
        // screen. AD_TIME_OUT (5000) is handed to the SDK as the load timeout.
        int w = UIUtils.getScreenWidthInPx(this.activity);
        int h = UIUtils.getScreenHeightInPx(this.activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(C.tt_open)
                .setUserID(C.user_id)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(w, h)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        getTTAdNative().loadSplashAd(adSlot, csjSplashLoadListener, AD_TIME_OUT);
    }
    // 全屏+插屏
    TTAdNative.FullScreenVideoAdListener interLoadL  = new TTAdNative.FullScreenVideoAdListener() {
        @Override
        public void onError(int code, String msg) {
            String err_msg = String.format("code=%s, msg=%s", code, msg);
            log("new inter ad. onError:" + err_msg);
            adMgr.onAdLoadError("inter", ad_name, code, msg);
        }
        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            log("new inter ad. onFullScreenVideoAdLoad");
            // Load success is reported here, but the ad is shown only once it is cached.
            adMgr.onAdLoadSuccess("inter", ad_name);
        }

        // This no-argument overload does nothing; the ad is shown only from the overload that
        // receives it.
        @Override
        public void onFullScreenVideoCached() {

        }
        //视频广告缓存成功，可在此回调后进行广告展示
        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd mttFullVideoAd) {
            log("new inter ad. onFullScreenVideoCached");
            // The ad is shown as soon as it is cached. No interaction listener is set, so this
            // class never observes it closing.
            mttFullVideoAd.showFullScreenVideoAd(CSJAd.this.activity);
        }
    };

    public void loadFullThenShow() {
        log("loadFullThenShow");
        AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(C.tt_inter) //新模版插屏
                        .setAdCount(1) //请求广告数量
                        .setUserID(C.user_id)//用户id
                        .setSupportDeepLink(true)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build();
        // Each call starts a new request; there is no guard against overlapping loads.
        getTTAdNative().loadFullScreenVideoAd(adSlot, interLoadL);
    }

    // 激励视频
    TTAdNative.RewardVideoAdListener videoLoadL = new TTAdNative.RewardVideoAdListener() {
        @Override
        public void onError(int code, String msg) {
            String err_msg = String.format("code=%s, msg=%s", code, msg);
            log("视频广告加载失败:" + err_msg);
            adMgr.onAdLoadError("video", ad_name, code, msg);
        }
        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            log("RewardVideo onRewardVideoAdLoad(ad)");
            // Load success is reported before caching; the ad is shown from onRewardVideoCached.
            adMgr.onAdLoadSuccess("video", ad_name);
        }

        @Override
        public void onRewardVideoCached() {
            // deprecated
        }
        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {
            log("RewardVideo onRewardVideoCached(ad)");
            // Every rewarded ad shares videoShowL, so its shouldReward flag carries over between
            // ads until an onAdClose consumes it.
            ad.setRewardAdInteractionListener(videoShowL);
            ad.showRewardVideoAd(activity);
        }
    };
    TTRewardVideoAd.RewardAdInteractionListener videoShowL = new TTRewardVideoAd.RewardAdInteractionListener() {
        // Set by a verified reward and consumed on close, so the grant waits until the player
        // dismisses the video.
        boolean shouldReward;
        @Override
        public void onAdShow() {
            log("RewardVideo onAdShow");
        }

        @Override
        public void onAdVideoBarClick() {
            log("RewardVideo onAdVideoBarClick");
        }

        @Override
        public void onAdClose() {
            log("RewardVideo onAdClose");
            if (shouldReward) {
                // The flag is reset before JSBridge is called, so one verified view produces
                // exactly one grant.
                shouldReward = false;
                JSBridge.shouldReward();
            }
        }

        @Override
        public void onVideoComplete() {
            log("RewardVideo onVideoComplete");
        }

        @Override
        public void onVideoError() {
            log("RewardVideo onVideoError");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            log("RewardVideo onRewardVerify:" + rewardVerify);
            // Only rewardVerify gates the grant; rewardAmount, rewardName and the error fields are
            // ignored. The toast appears at verification time, before the grant.
            if (rewardVerify) {
                shouldReward = true;
                Toast.makeText(activity, "恭喜获得奖励！", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            // Only logged; the grant depends solely on onRewardVerify.
            log("RewardVideo onRewardArrived:" + isRewardValid);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onSkippedVideo() {
            log("RewardVideo onSkippedVideo");
        }
    };
    public void loadVideoThenShow() {
        log("loadVideoThenShow");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(C.tt_reward) // 激励视频
                .setUserID(C.user_id)//用户id
                .setOrientation(1) //期望视频的播放方向
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // Each call issues a fresh request, which is shown automatically once cached.
        getTTAdNative().loadRewardVideoAd(adSlot, videoLoadL);
    }

    public String name() {
        return "csj";
    }
}
