/*
 * Exposes ad display to the hosting web view as module methods. The three show methods set the
 * current activity on HeroAdsApi, request an ad by placement name and turn listener states into
 * results through moduleCallBack. Each result is a JSON object with status and result keys. Every
 * callback passes false for isDeleOption, so one context can receive several results, as the
 * splash and reward flows do.
 */
package com.solsarex.mylibrary;

import android.util.Log;

import com.misaza.api.HeroAdsApi;
import com.misaza.api.IHeroAdsListener;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

public class ZyAdModle extends UZModule {
	// 构造函数参数为modle的实例化对象，必须要有
	public ZyAdModle(UZWebView webView) {
		super(webView);
		Log.e("------------------","ModleDemo inner");
	}


	private void closeDrawFeed(UZModuleContext moduleContext) {
		moduleCallBack(moduleContext, true,"", false);
	}


	//原生广告
	public void jsmethod_NativeAd(final UZModuleContext moduleContext) {
		HeroAdsApi.setCurrentActivity(getContext());
		// Only state 0 produces a callback here; any other state is ignored, so the script hears
		// nothing from this ad otherwise.
		HeroAdsApi.showAD("intervalmainmenu",0, new IHeroAdsListener() {
			@Override
			public void onAdsCurrentState(int state) {
				if (state == 0) {
					moduleCallBack(moduleContext, 300, "onVideoCompleted", false);
				}
			}
		});
	}

	//开屏广告
	public void jsmethod_showSplash(final UZModuleContext moduleContext){
		HeroAdsApi.setCurrentActivity(getContext());
		// Sent before showAD, so the script gets this loading result ahead of any listener result.
		moduleCallBack(moduleContext, true,"开屏正在加载", false);
		HeroAdsApi.showAD("intogamemainmenu",0, new IHeroAdsListener() {
			@Override
			public void onAdsCurrentState(int state) {
				if (state == 0) {
					moduleCallBack(moduleContext, true,"splash onADDismissed", false);
				}
				// Runs for every state, so after state 0 the context receives the dismissal result
				// and then the closed result.
				jsmethod_closeSplashAd(moduleContext);
			}
		});
	}
	public void jsmethod_closeSplashAd(UZModuleContext moduleContext) {
		moduleCallBack(moduleContext, true,"开屏广告已关闭", false);
	}

	//Android视频奖励广告
	public void jsmethod_showRewardVideoAd(final UZModuleContext moduleContext) {
		HeroAdsApi.setCurrentActivity(getContext());
		HeroAdsApi.showAD("videofreecoin",0, new IHeroAdsListener() {
			@Override
			public void onAdsCurrentState(int state) {
				if (state == 0) {
					moduleCallBack(moduleContext, 220, "激励视频发放", false);
					moduleCallBack(moduleContext, 210, "激励视频播放完成", false);
				}
				// Sent for every state; with state 0 the script receives 220, 210 and then 200, in
				// that order.
				moduleCallBack(moduleContext, 200, "激励视频已关闭", false);
			}
		});

	}


	public static void moduleCallBack(UZModuleContext uzModuleContext, boolean isSuccess, Object result, boolean isDeleOption) {
		// With a null context no result is delivered and nothing is thrown.
		if (uzModuleContext != null) {
			try {
				JSONObject js = new JSONObject();
				js.put("status", isSuccess);
				js.put("result", result);
				uzModuleContext.success(js, isDeleOption);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Builds the same JSON shape as the boolean overload, but status carries a numeric code such
	 * as 200, 210, 220 or 300.
	 */
	public static void moduleCallBack(UZModuleContext uzModuleContext, int code, Object result, boolean isDeleOption) {
		if (uzModuleContext != null) {
			try {
				JSONObject js = new JSONObject();
				js.put("status", code);
				js.put("result", result);
				uzModuleContext.success(js, isDeleOption);
			} catch (Exception e) {
			}
		}
	}

}
