/*
 * Loads and shows splash, interstitial and rewarded video ads through the ad SDK for one activity,
 * and reports each load outcome to an ADMgr under a type tag ("open", "inter" or "video") plus
 * this provider's name. initAd must run first: it builds the SDK config and stores the load
 * manager that every load method uses. Each load method builds a scene from a numeric position id
 * and hands it to a listener field. On load, that listener shows the ad at once and attaches an
 * interaction listener. For rewarded video, the reward is only forwarded to JSBridge when the ad
 * page closes after a verified reward.
 */
package app.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;

import demo.JSBridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.shenhun.nao.MainActivity;

import s.C;

public class KSAd implements IAd {

	private final Activity activity;
	private final ViewGroup splashContainer;
	private ADMgr adMgr;

	public KSAd(Activity act, ADMgr adMgr) {
		this.activity = act;
		this.adMgr = adMgr;
		// The cast requires the activity to be a MainActivity, otherwise construction throws
		// ClassCastException; splash views are placed in its splashContainer.
		splashContainer = ((MainActivity) act).splashContainer;
	}

	void log(String m) {
		Log.i("[KSAd] ", m);
	}

	@Override
	public void initAd() {
		// The id overrides must happen before the SdkConfig below reads the app id and before any
		// makeScene call reads the position ids.
		if (C.test_ad) {// 使用测试 id 展示广告
			C.ks_appid = "00000";
			C.ks_open = "0000000000";
			C.ks_inter = "0000000000";
			C.ks_reward = "00000000";
			log("使用测试 id。。。");
		} else {
			log("使用正式 id。。。");
		}
		SdkConfig config = new SdkConfig.Builder().appId(C.ks_appid)
				.appName(C.appname)
				.showNotification(true).build();
		// A failed init is only logged; the load manager is still fetched, so later loads proceed
		// regardless.
		boolean init = KsAdSDK.init(activity.getApplicationContext(), config);
		if (init) {
			log("初始化成功: " + KsAdSDK.getSDKVersion());
		} else {
			log("初始化失败");
		}
		// Until this runs, ksLoadManager is null and every load method would throw a
		// NullPointerException.
		ksLoadManager = KsAdSDK.getLoadManager();
	}

	@Override
	public void loadOpenThenShow() {
		KsScene scene = makeScene(C.ks_open);
		ksLoadManager.loadSplashScreenAd(scene, splashLoadListener);
	}

	@Override
	public void loadBanner() {

	}

	@Override
	public void loadFullThenShow() {
		KsScene scene = makeScene(C.ks_inter);
		ksLoadManager.loadInterstitialAd(scene, interLoadListener);
	}

	@Override
	public void loadVideoThenShow() {
		KsScene scene = makeScene(C.ks_reward);
		ksLoadManager.loadRewardVideoAd(scene, rewardVideoAdListener);
	}

	KsScene makeScene(String posId) {
		// The position id must be a decimal number string, e.g. "12345" becomes 12345L; a
		// non-numeric id throws NumberFormatException here.
		KsScene.Builder builder = new KsScene.Builder(Long.parseLong(posId));
		Map<String, String> map = new HashMap<>();
		map.put("thirdUserId", C.user_id); // 第三方用户 ID
		// Passes the user id to the SDK as reward callback extra data; the same map is attached
		// for every ad type, not only rewarded video.
		builder.rewardCallbackExtraData(map);
		return builder.build();
	}

	/// 开屏广告 ///

	KsLoadManager ksLoadManager;
	KsLoadManager.SplashScreenAdListener splashLoadListener = new KsLoadManager.SplashScreenAdListener(
	) {

		@Override
		public void onError(int code, String msg) {// 广告请求失败回调
			String m = String.format("code=%s, msg=%s", code, msg);
			log("开屏广告加载失败:" + m);
			adMgr.onAdLoadError("open", name(), code, msg);
		}

		@Override
		public void onRequestResult(int adNumber) {// 广告请求结果
			log("开屏广告加载结果:" + adNumber);
		}

		@Override
		public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {// 开屏广告加载成功回调
			// A null ad reaches neither onAdLoadSuccess nor onAdLoadError, so the manager hears
			// nothing for that request.
			if (ksSplashScreenAd != null) {
				View view = ksSplashScreenAd.getView(activity,
						splashInterListener);
				// Clearing first keeps at most one splash view in the container, even if a
				// previous splash is still attached.
				splashContainer.removeAllViews();
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				splashContainer.addView(view);
				adMgr.onAdLoadSuccess("open", name());
			}
		}
	};

	// 开屏广告行为监听器
	KsSplashScreenAd.SplashScreenAdInteractionListener splashInterListener = new KsSplashScreenAd
			.SplashScreenAdInteractionListener(
	) {
		@Override
		public void onAdClicked() {// 开屏广告点击事件回调
			log("开屏广告点击");
		}

		@Override
		public void onAdShowError(int code, String extra) {// 开屏广告显示异常回调
			String m = String.format("code=%s, extra=%s", code, extra);
			log("开屏广告显示错误：" + m);
			// Display errors, the end of the ad and a skip all empty the container, so the splash
			// view is removed however the ad finishes.
			splashContainer.removeAllViews();
		}

		@Override
		public void onAdShowStart() {// 开屏广告展示回调
			log("开屏广告显示开始");
		}

		@Override
		public void onAdShowEnd() {// 开屏广告结束回调
			log("开屏广告显示结束");
			splashContainer.removeAllViews();
		}

		@Override
		public void onSkippedAd() {// 开屏广告跳过回调
			log("开屏广告跳过");
			splashContainer.removeAllViews();
		}

		@Override
		public void onDownloadTipsDialogShow() {// 下载 tips 框展示回调
			log("开屏广告 onDownloadTipsDialogShow");
		}

		@Override
		public void onDownloadTipsDialogDismiss() {// 下载 tips 框关闭回调
			log("开屏广告 onDownloadTipsDialogDismiss");
		}

		@Override
		public void onDownloadTipsDialogCancel() {// 下载 tips 框取消回调
			log("开屏广告 onDownloadTipsDialogCancel");
		}
	};

	/// 插屏广告 ///

	KsLoadManager.InterstitialAdListener interLoadListener = new KsLoadManager.InterstitialAdListener(
	) {
		@Override
		public void onError(int code, String extra) {// 请求失败回调
			String m = String.format("code=%s, extra=%s", code, extra);
			log("插屏广告加载错误：" + m);
			adMgr.onAdLoadError("inter", name(), code, extra);
		}

		@Override
		public void onRequestResult(int adNumber) {// 请求成功
			log("插屏广告加载成功：" + adNumber);
		}

		@Override
		public void onInterstitialAdLoad(List<KsInterstitialAd> adList) { // 广告数据加载成功回调
			// An empty or null list is silently ignored; only the first ad is shown even if
			// several were returned.
			if (adList != null && adList.size() > 0) {
				KsInterstitialAd ksInterstitialAd = adList.get(0);
				ksInterstitialAd.setAdInteractionListener(interactionListener);
				// A default play config is built for each load; no options are set on it.
				KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
				ksInterstitialAd.showInterstitialAd(activity, config);
				adMgr.onAdLoadSuccess("inter", name());
			}
		}
	};

	// 行为监听
	KsInterstitialAd.AdInteractionListener interactionListener = new KsInterstitialAd.AdInteractionListener(
	) {
		@Override
		public void onAdClicked() {// 广告点击回调
			log("插屏广告点击");
		}

		@Override
		public void onAdShow() {// 广告展示
			log("插屏广告展示");
		}

		@Override
		public void onAdClosed() {// 广告点击关闭按钮回调
			log("插屏广告点击关闭按钮");
		}

		@Override
		public void onPageDismiss() {// 广告页面关闭回调
			log("插屏广告页面关闭");
		}

		@Override
		public void onVideoPlayError(int code, int extra) {// 广告播放错误回调
			String m = String.format("code=%s, extra=%s", code, extra);
			log("插屏广告视频播放错误: " + m);
		}

		@Override
		public void onVideoPlayEnd() {// 广告播放结束回调
			log("插屏广告视频播放完成");
		}

		@Override
		public void onVideoPlayStart() {// 广告播放开始回调
			log("插屏广告视频播放开始");
		}

		@Override
		public void onSkippedAd() {// 跳过广告
			log("插屏广告视频跳过");
		}
	};

	/// 奖励视频 ///

	KsLoadManager.RewardVideoAdListener rewardVideoAdListener = new KsLoadManager.RewardVideoAdListener(
	) {
		@Override
		public void onError(int code, String msg) {// 广告加载失败回调
			String m = String.format("code=%s, msg=%s", code, msg);
			log("激励视频广告加载错误: " + m);
			adMgr.onAdLoadError("video", name(), code, msg);
		}

		// 广告请求结果回调
		@Override
		public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
			log("激励视频广告数据请求成功：");
		}

		// 广告数据加载成功回调
		@Override
		public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
			// Success is reported when the first ad is enabled and shown; an ad that is not
			// enabled is reported as a load error.
			if (adList != null && adList.size() > 0) {
				KsRewardVideoAd ksRewardVideoAd = adList.get(0);
				// An ad that is not enabled is never shown, so the interaction listener below is
				// not attached to it.
				if (ksRewardVideoAd.isAdEnable()) {
					ksRewardVideoAd.setRewardAdInteractionListener(
							rewardAdInteractionListener);
					ksRewardVideoAd.showRewardVideoAd(activity, null);
					adMgr.onAdLoadSuccess("video", name());
				} else {
					// -1 is a local code for an ad that has expired, distinct from the SDK's own
					// error codes passed through onError.
					adMgr.onAdLoadError("video", name(), -1, "广告已失效");
				}
			}
		}
	};
	// 广告行为监听
	KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = new KsRewardVideoAd
			.RewardAdInteractionListener(
	) {

		@Override
		public void onAdClicked() {//广告点击回调
			log("激励视频广告点击");
		}

		@Override
		public void onVideoPlayError(int code, int extra) {// 广告播放出错回调
			log("激励视频广告播放出错");
		}

		@Override
		public void onVideoPlayStart() {// 广告开始播放回调
			log("激励视频广告播放开始");
		}

		@Override
		public void onVideoPlayEnd() {// 广告播放完成回调
			log("激励视频广告播放完成");
		}

		@Override
		public void onVideoSkipToEnd(long skipTime) {//视频跳过回调
			log("激励视频广告onVideoSkipToEnd");
		}

		// 在页面关闭时才发放奖励
		boolean shouldReward;

		// shouldReward lives on the single shared listener instance, so a verify from one ad
		// carries over until some page dismiss consumes it.
		@Override
		public void onRewardVerify() {// 激励发放回调
			log("激励视频广告获取激励");
			shouldReward = true;
			Toast.makeText(activity, "恭喜获得奖励！", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onPageDismiss() {// 广告关闭回调
			log("激励视频广告关闭");
			// The flag is cleared before calling JSBridge, so a repeated dismiss callback cannot
			// grant the reward twice.
			if (shouldReward) {
				shouldReward = false;
				JSBridge.shouldReward();
			}
		}

		@Override
		public void onRewardStepVerify(int taskType, int currentTaskStatus) { //分阶段验证回调
			log("激励视频广告分阶段获取激励");
		}

		@Override
		public void onExtraRewardVerify(int rewardCount) {//额外激励验证回调
			log("激励视频广告onExtraRewardVerify");
		}
	};

	@Override
	public String name() {
		// This tag is sent with every success and error report to ADMgr to identify this provider.
		return "ks";
	}

	@Override
	public void removeBanner() {

	}

}
