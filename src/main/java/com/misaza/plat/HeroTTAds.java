/*
 * Connects the host SDK's ad placements to the TTAdSdk library for banner, feed, full-screen
 * video, interstitial, rewarded video and splash ads. applicationInit configures and starts the
 * library. mainActivityInit or splashActivityInit then inflate overlay containers into the
 * activity's content view and create the shared adNative loader that the show methods call. Each
 * show method builds an AdSlot from the code ID HeroSdk.config holds for its ad type and loads
 * asynchronously. On a load error, a missing result, a render failure or a synchronous exception,
 * it passes the placement back to HeroSdk.showAd. Outcomes reach the caller as onAdsCurrentState
 * codes: 0 when a banner or feed renders, a video completes, a reward verifies or a splash ends,
 * and 1 on video skips, video errors or failed verification; closes and dislikes hand off to
 * HeroSdk.showExtraAd or scheduleDelayedAd.
 */
package com.misaza.plat;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.misaza.api.IHeroAdsListener;
import com.misaza.sdk.AdPlacement;
import com.misaza.sdk.AdPlatformConfig;
import com.misaza.sdk.BasePlatformAds;
import com.misaza.sdk.HeroSdk;
import com.misaza.sdk.R;
import com.misaza.sdk.SdkUtil;

import java.util.List;

/**
 * Holds the view containers and the loader shared by all the show methods. Within this class they
 * are assigned only by the two activity-init methods, so a show call made before either of them
 * finds null fields.
 */
public class HeroTTAds extends BasePlatformAds {
    /**
     * Banner host from the tt_banner layout; its parent must be a ScrollView whose layout params
     * are RelativeLayout params, because showBanner casts both when placing the banner.
     */
    public FrameLayout bannerContainer;
    /**
     * Feed host; setupExpressAd replaces its contents with each rendered feed ad, and a dislike
     * empties it.
     */
    public FrameLayout feedContainer;
    /**
     * Splash host, assigned by both mainActivityInit and splashActivityInit, so it points into
     * whichever activity's layout was inflated last.
     */
    public FrameLayout splashContainer;
    /**
     * Loader created from TTAdManager for an activity; whichever activity init runs last replaces
     * it. Each show method calls it inside its try, so a null loader ends in the catch and the
     * showAd fallback.
     */
    public TTAdNative adNative;

    @Override
    public void applicationInit(Context context) {
        super.applicationInit(context);
        TTAdConfig.Builder configBuilder = new TTAdConfig.Builder();
        // A missing "tt" platform config does not stop init; the builder then gets a fixed literal
        // app ID instead.
        AdPlatformConfig config = HeroSdk.config.getPlatformConfig("tt");
        configBuilder.appId(config != null ? config.appId : "123")
                .useTextureView(true);
        try {
            // The app name comes from the manifest label resource. If the label is a plain string
            // rather than a resource, labelRes is 0 and getString throws, so the catch below sets
            // an empty app name.
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            String appName = context.getResources().getString(labelRes);
            SdkUtil.log(String.format("appName = %s", appName));
            configBuilder.appName(appName);
        } catch (Exception e) {
            e.printStackTrace();
            configBuilder.appName("");
        }

        // Only the app ID and name vary between runs; every other builder option is fixed here.
        // Init reports its result through the callback rather than a return value.
        TTAdSdk.init(context, configBuilder.titleBarTheme(1).allowShowNotify(true).allowShowPageWhenScreenLock(true).directDownloadNetworkType(4, 5, 3).supportMultiProcess(false).build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        // Success and failure both make the same markConditionOk("tt") call, so
                        // only the log line tells the two outcomes apart.
                        HeroSdk.markConditionOk("tt");
                        SdkUtil.log("tt sdk init success");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        HeroSdk.markConditionOk("tt");
                        SdkUtil.log(String.format("tt sdk init failed i = %d, s = %s", code, msg));

                    }
                });
        SdkUtil.log("tt application init");
    }

    @Override
    public void hideBanner() {
        // Swallows any exception, such as the NullPointerException thrown while bannerContainer is
        // still null before mainActivityInit, so hiding does nothing then.
        try {
            bannerContainer.removeAllViews();
        } catch (Exception e) {

        }
    }

    @Override
    public void showBanner(final AdPlacement placement, final IHeroAdsListener listener) {
        try {
            SdkUtil.log("tt banner");
            // The express size is 300 by 45 and the accepted image size 600 by 90, twice each
            // dimension, with one ad requested under the "Banner" code ID.
            float mExpressViewWidth = 300;
            float mExpressViewHeight = 45;
            int mImageAcceptedWidth = 600;
            int mImageAcceptedHeight = 90;
            AdSlot adSlot = new AdSlot.Builder().setCodeId(HeroSdk.config.getCodeId("tt", "Banner")).setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(mExpressViewWidth, mExpressViewHeight)
                    .setImageAcceptedSize(mImageAcceptedWidth, mImageAcceptedHeight).build();

            // Only the synchronous slot building and this load call sit inside the try; exceptions
            // thrown later inside these callbacks are not caught by it.
            adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String msg) {
                    SdkUtil.log(String.format("tt banner error code = %d message = %s", code, msg));
                    // The container is emptied before handing off, so an earlier banner is not
                    // left showing while another source is tried.
                    bannerContainer.removeAllViews();
                    HeroSdk.showAd(placement, listener);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    // An empty list falls back; state 0 is reported once the banner renders.
                    if (list == null || list.size() == 0) {
                        HeroSdk.showAd(placement, listener);
                        return;
                    }
                    TTNativeExpressAd mTTAd = list.get(0);
                    // 30 * 1000 gives a slide interval of 30000 ms, that is 30 seconds.
                    mTTAd.setSlideIntervalTime(30 * 1000);
                    mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            SdkUtil.log("tt banner render fail");
                            // Unlike onError, a render failure leaves the container's current
                            // contents in place before handing off.
                            HeroSdk.showAd(placement, listener);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            SdkUtil.log("tt banner rend success");
                            // Clearing first keeps exactly one banner view in the container across
                            // repeated showBanner calls.
                            bannerContainer.removeAllViews();
                            // The cast requires the container's parent to be a ScrollView placed
                            // in a RelativeLayout; any other layout throws a ClassCastException
                            // here, outside the surrounding try.
                            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)((ScrollView)bannerContainer.getParent()).getLayoutParams();
                            // Position 1 pins the banner to the top; every other value pins it to
                            // the bottom. The other rule is removed, so a changed position moves it.
                            if (placement.settings.position == 1) {
                                param.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            } else {
                                param.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                                param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            }
                            bannerContainer.addView(view);
                            // The listener passed to showBanner is used here, whereas feed ads
                            // report through placement.listener.
                            listener.onAdsCurrentState(0);
                        }
                    });
                    mTTAd.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            SdkUtil.log("tt banner dislike select");
                            // After a dislike the banner is removed and the placement goes to
                            // scheduleDelayedAd; no state is reported to the listener.
                            bannerContainer.removeAllViews();
                            HeroSdk.scheduleDelayedAd(placement);
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onShow() {
                        }
                    });

                    // The interaction and dislike listeners are attached before render so that its
                    // success or failure reaches onRenderSuccess or onRenderFail.
                    mTTAd.render();
                }
            });
        } catch (Exception e) {
            SdkUtil.log(String.format("tt banner exception = %s", e.toString()));
            // Any exception before the load call returns, including a call on a null adNative,
            // ends here and falls back.
            HeroSdk.showAd(placement, listener);
        }
    }

    @Override
    public void showFeed(final AdPlacement placement, final IHeroAdsListener listener) {
        try {
            SdkUtil.log("tt feed");
            float mExpressViewWidth = 300;
            // Width 300 with height 0 is passed as the express size, and the image size is a 300
            // by 300 square; unlike the banner, no deep-link flag is set.
            float mExpressViewHeight = 0;
            int mImageAcceptedWidth = 300;
            int mImageAcceptedHeight = 300;
            AdSlot adSlot = new AdSlot.Builder().setCodeId(HeroSdk.config.getCodeId("tt", "Feed")).setAdCount(1).setExpressViewAcceptedSize(mExpressViewWidth, mExpressViewHeight)
                    .setImageAcceptedSize(mImageAcceptedWidth, mImageAcceptedHeight).build();

            adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String msg) {
                    SdkUtil.log(String.format("tt feed error code = %d message = %s", code, msg));
                    HeroSdk.showAd(placement, listener);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    // On an empty result the fallback is requested before the feed container is
                    // cleared, the reverse of the banner's onError order.
                    if (list == null || list.size() == 0) {
                        SdkUtil.log("tt feed list is null or length is 0");
                        HeroSdk.showAd(placement, listener);
                        feedContainer.removeAllViews();
                        return;
                    }
                    // Success is reported by setupExpressAd once the ad renders; a render failure
                    // falls back.
                    TTNativeExpressAd mTTAd = list.get(0);
                    setupExpressAd(placement, mTTAd);
                    mTTAd.render();
                }
            });
        } catch (Exception e) {
            SdkUtil.log(String.format("tt feed exception = %s", e.toString()));
            HeroSdk.showAd(placement, listener);
        }
    }

    /**
     * Attaches render and dislike listeners to a loaded feed ad, plus a download listener for
     * download ads; showFeed calls it before render(). Results go to placement.listener because no
     * separate listener is passed in. The whole setup sits in a try with an empty catch, so a
     * failure partway leaves the ad partly configured and showFeed still renders it.
     */
    public final void setupExpressAd(final AdPlacement placement, TTNativeExpressAd mTTAd) {
        try {
            mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // The fallback receives placement.listener as its listener.
                    HeroSdk.showAd(placement, placement.listener);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    // Replacing the contents keeps only the newest feed ad in the container.
                    feedContainer.removeAllViews();
                    feedContainer.addView(view);
                    placement.listener.onAdsCurrentState(0);
                }
            });
            mTTAd.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    feedContainer.removeAllViews();
                    // A disliked feed ad is cleared and followed by showExtraAd, whereas a
                    // disliked banner goes to scheduleDelayedAd.
                    HeroSdk.showExtraAd(placement);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });
            // interaction type 4: app download ad
            if (mTTAd.getInteractionType() != 4) {
                // Ads of any other interaction type return here without a download listener.
                return;
            }
            // Every download callback is empty, so download progress is not reported anywhere.
            mTTAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                }

                @Override
                public void onInstalled(String fileName, String appName) {

                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void showFullScreen(final AdPlacement placement, final IHeroAdsListener listener) {
        try {
            SdkUtil.log("tt fullscreen");
            // Uses a 500 by 500 express size, with orientation 2 when getActivity() is in
            // landscape and 1 otherwise.
            float mExpressViewWidth = 500;
            float mExpressViewHeight = 500;
            int mOrientation = SdkUtil.isLandscape(getActivity()) ? 2 : 1;
            AdSlot adSlot = new AdSlot.Builder().setCodeId(HeroSdk.config.getCodeId("tt", "FullScreenVideo")).setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(mExpressViewWidth, mExpressViewHeight).setOrientation(mOrientation).build();

            // The ad is shown as soon as it loads; both cached callbacks are empty, so nothing
            // waits for the video to finish caching.
            adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    SdkUtil.log(String.format("tt fullscreen error code = %d message = %s", code, msg));
                    HeroSdk.showAd(placement, listener);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                        }


                        @Override
                        public void onAdVideoBarClick() {
                        }

                        @Override
                        public void onAdClose() {
                            SdkUtil.log("tt fullscreen close");
                            // Closing reports no state of its own; the listener gets 0 from
                            // onVideoComplete or 1 from onSkippedVideo.
                            HeroSdk.showExtraAd(placement);
                        }

                        @Override
                        public void onVideoComplete() {
                            SdkUtil.log("tt fullscreen video complete");
                            listener.onAdsCurrentState(0);
                        }

                        @Override
                        public void onSkippedVideo() {
                            SdkUtil.log("tt fullscreen skip video");
                            listener.onAdsCurrentState(1);
                        }
                    });
                    // The ad is shown on whatever activity getActivity() returns when the load
                    // completes, not when showFullScreen was called.
                    ttFullScreenVideoAd.showFullScreenVideoAd(getActivity());
                }


                @Override
                public void onFullScreenVideoCached() {
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                }
            });
        } catch (Exception e) {
            SdkUtil.log(String.format("tt fullscreen exception = %s", e.toString()));

            HeroSdk.showAd(placement, listener);
        }
    }

    /**
     * Follows the same flow as showFullScreen and also loads a full-screen video ad, but under the
     * "Inline" code ID and without logging on complete or skip.
     */
    @Override
    public void showInterstitial(final AdPlacement placement, final IHeroAdsListener listener) {
        try {
            SdkUtil.log("tt inline");
            float mExpressViewWidth = 500;
            float mExpressViewHeight = 500;
            int mOrientation = SdkUtil.isLandscape(getActivity()) ? 2 : 1;
            AdSlot adSlot = new AdSlot.Builder().setCodeId(HeroSdk.config.getCodeId("tt", "Inline")).setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(mExpressViewWidth, mExpressViewHeight).setOrientation(mOrientation).build();

            adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    SdkUtil.log(String.format("tt inline error code = %d message = %s", code, msg));
                    HeroSdk.showAd(placement, listener);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                        }


                        @Override
                        public void onAdVideoBarClick() {
                        }

                        @Override
                        public void onAdClose() {
                            SdkUtil.log("tt inline close");
                            HeroSdk.showExtraAd(placement);
                        }

                        @Override
                        public void onVideoComplete() {
                            listener.onAdsCurrentState(0);
                        }

                        @Override
                        public void onSkippedVideo() {
                            listener.onAdsCurrentState(1);
                        }
                    });
                    ttFullScreenVideoAd.showFullScreenVideoAd(getActivity());
                }

                @Override
                public void onFullScreenVideoCached() {
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                }
            });
        } catch (Exception e) {
            SdkUtil.log(String.format("tt inline exception = %s", e.toString()));
            HeroSdk.showAd(placement, listener);
        }
    }

    @Override
    public void mainActivityInit(Activity activity) {
        super.mainActivityInit(activity);
        // The three overlays are appended after the activity's own content views, so they draw
        // above them. Inflating with a null root drops each layout root's XML layout params, and
        // addView gives them default ones.
        ViewGroup decorView = getActivity().findViewById(android.R.id.content);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tt_banner, null);
        decorView.addView(view);
        bannerContainer = view.findViewById(R.id.tt_banner_container);
        view = LayoutInflater.from(getActivity()).inflate(R.layout.tt_feed, null);
        decorView.addView(view);
        feedContainer = view.findViewById(R.id.tt_feed_container);
        view = LayoutInflater.from(getActivity()).inflate(R.layout.tt_splash, null);
        decorView.addView(view);
        // This replaces any splashContainer set earlier by splashActivityInit with the one in this
        // activity.
        splashContainer = view.findViewById(R.id.tt_splash_container);
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // The loader is bound to the activity passed in, and every show method calls it.
        adNative = ttAdManager.createAdNative(activity);
        SdkUtil.log("tt main activity init");
    }

    @Override
    public void showReward(final AdPlacement placement, final IHeroAdsListener listener) {
        try {
            SdkUtil.log("tt reward");
            float mExpressViewWidth = 500;
            float mExpressViewHeight = 500;
            int mOrientation = SdkUtil.isLandscape(getActivity()) ? 2 : 1;
            // These reward name and amount values go into the slot request. onRewardVerify below
            // reports success only for a verified reward without an error code.
            String mRewardName = "角色试玩";
            int mRewardAmount = 1; //奖励的数量
            String mMediaExtra = "media_extra"; //扩展参数
            String mUserID = "";
            // The user ID is empty and the media extra is a fixed string; both are sent with the
            // slot request.
            AdSlot adSlot = new AdSlot.Builder().setCodeId(HeroSdk.config.getCodeId("tt", "RewardedVideo")).setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(mExpressViewWidth, mExpressViewHeight).setRewardName(mRewardName).setRewardAmount(mRewardAmount).setUserID(mUserID)
                    .setOrientation(mOrientation).setMediaExtra(mMediaExtra).build();
            // As with the other video types, the ad is shown right after it loads, with
            // showRewardVideoAd on getActivity().
            adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    SdkUtil.log(String.format("tt reward error code = %d message = %s", code, msg));
                    HeroSdk.showAd(placement, listener);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                        }


                        @Override
                        public void onAdVideoBarClick() {
                        }

                        @Override
                        public void onAdClose() {
                            SdkUtil.log("tt reward close");
                            HeroSdk.showExtraAd(placement);
                        }

                        @Override
                        public void onVideoComplete() {
                        }

                        // A video error, a skip and a failed verification all send 1, so state 1
                        // can come from three different callbacks.
                        @Override
                        public void onVideoError() {
                            SdkUtil.log("tt reward video error");
                            listener.onAdsCurrentState(1);
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            SdkUtil.log("tt reward verify");
                            listener.onAdsCurrentState(rewardVerify && errorCode == 0 ? 0 : 1);
                        }

                        @Override
                        public void onSkippedVideo() {
                            listener.onAdsCurrentState(1);
                        }
                    });
                    ttRewardVideoAd.showRewardVideoAd(getActivity());
                }

                @Override
                public void onRewardVideoCached() {
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                }
            });
        } catch (Exception e) {
            SdkUtil.log(String.format("tt reward exception = %s", e.toString()));
            HeroSdk.showAd(placement, listener);
        }
    }

    @Override
    public void showSplashAd(final AdPlacement placement, final IHeroAdsListener listener) {
        try {
            SdkUtil.log("tt splash");
            // Requests 1080 by 1920 images with no express size. The 3000 passed as the last
            // argument of loadSplashAd is the load timeout in milliseconds, after which onTimeout
            // clears the container and falls back.
            final int mImageAcceptedWidth = 1080;
            final int mImageAcceptedHeight = 1920;
            AdSlot adSlot = new AdSlot.Builder().setCodeId(HeroSdk.config.getCodeId("tt", "Splash")).setSupportDeepLink(true)
                    .setImageAcceptedSize(mImageAcceptedWidth, mImageAcceptedHeight)
                    .build();
            adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int code, String msg) {
                    SdkUtil.log(String.format("tt splash error code = %d message = %s", code, msg));
                    splashContainer.removeAllViews();
                    HeroSdk.showAd(placement, listener);
                }

                @Override
                public void onTimeout() {
                    SdkUtil.log("tt splash timeout");
                    splashContainer.removeAllViews();
                    HeroSdk.showAd(placement, listener);
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    // A null ad is handled like an error: the container is cleared and the
                    // fallback runs.
                    if (ad == null) {
                        SdkUtil.log("tt splash ad == null");
                        splashContainer.removeAllViews();
                        HeroSdk.showAd(placement, listener);
                        return;
                    }
                    View view = ad.getSplashView();
                    // The container is cleared before the null-view check, so a null splash view
                    // leaves it empty when the fallback runs.
                    splashContainer.removeAllViews();
                    if (view != null) {
                        splashContainer.addView(view);
                        //广告view的交互事件
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                            }

                            @Override
                            public void onAdShow(View view, int type) {

                            }

                            @Override
                            public void onAdSkip() {
                                SdkUtil.log("tt splash skip");
                                splashContainer.removeAllViews();
                                // A skip and a finished timer are handled the same way: both clear
                                // the splash, report 0 and then call showExtraAd.
                                listener.onAdsCurrentState(0);
                                HeroSdk.showExtraAd(placement);
                            }

                            @Override
                            public void onAdTimeOver() {
                                SdkUtil.log("tt splash time over");
                                splashContainer.removeAllViews();
                                listener.onAdsCurrentState(0);
                                HeroSdk.showExtraAd(placement);
                            }
                        });
                        // interaction type 4: app download ad
                        if (ad.getInteractionType() == 4) {
                            // As in setupExpressAd, every download callback is empty.
                            ad.setDownloadListener(new TTAppDownloadListener() {
                                @Override
                                public void onIdle() {
                                }

                                @Override
                                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                }

                                @Override
                                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                                }

                                @Override
                                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                                }

                                @Override
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {

                                }
                            });
                        }
                    } else {
                        SdkUtil.log("tt splash view == null");
                        HeroSdk.showAd(placement, listener);
                    }
                }
            }, 3000);
        } catch (Exception e) {
            SdkUtil.log(String.format("tt splash exception = %s", e.toString()));
            // A synchronous failure clears the splash container and falls back, matching onError.
            splashContainer.removeAllViews();
            HeroSdk.showAd(placement, listener);
        }
    }

    /**
     * A lighter counterpart of mainActivityInit for the splash activity. It inflates only the
     * splash overlay and creates a loader bound to this activity, leaving bannerContainer and
     * feedContainer unchanged.
     */
    @Override
    public void splashActivityInit(Activity activity) {
        super.splashActivityInit(activity);
        ViewGroup decorView = getActivity().findViewById(android.R.id.content);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tt_splash, null);
        decorView.addView(view);
        splashContainer = view.findViewById(R.id.tt_splash_container);
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        adNative = ttAdManager.createAdNative(activity);
        SdkUtil.log("tt splash init");
    }

}
