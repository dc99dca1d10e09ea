/*
 * Stand-in for the TT ad SDK (an ad service that can't be had here): loads ads. A request without a code id
 * fails; any other delivers one ad, on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Loads nothing over the network. Each load is posted to the main looper and calls onError with
 * 40006 when the config is null or the slot's code id is null or empty. Otherwise it delivers one
 * newly made ad. The full-screen and reward loads call both cached callbacks at once, and
 * loadSplashAd passes its timeout on as the splash's run time.
 */
public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String msg);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    /** The error code of a request without a code id. */
    public static final int ERROR_NO_CODE_ID = 40006;

    private final Context context;
    private final TTAdConfig config;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context, TTAdConfig config) {
        this.context = context;
        this.config = config;
    }

    /** A plain placeholder that shows where the ad is. */
    static TextView placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1e, 0x5a, 0xa8));
        return view;
    }

    /** Runs the load on the main thread: onError without a code id, else the delivery. */
    private void load(final AdSlot slot, final Runnable deliver, final ErrorSink error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (config == null || slot.codeId == null || slot.codeId.isEmpty()) {
                    error.onError(ERROR_NO_CODE_ID, "code id is empty");
                } else {
                    deliver.run();
                }
            }
        });
    }

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    public void loadBannerExpressAd(AdSlot slot, final NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, final NativeExpressAdListener listener) {
        load(slot, new Runnable() {
            @Override
            public void run() {
                // The list always holds one ad, whatever setAdCount asked for.
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
            }
        }, listener::onError);
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        load(slot, new Runnable() {
            @Override
            public void run() {
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }
        }, listener::onError);
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        load(slot, new Runnable() {
            @Override
            public void run() {
                TTRewardVideoAd ad = new TTRewardVideoAd(slot.rewardAmount, slot.rewardName);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        }, listener::onError);
    }

    /** @param timeout milliseconds that the load may take; a delivered splash runs as long */
    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, final int timeout) {
        load(slot, new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdLoad(new TTSplashAd(context, timeout));
            }
        }, listener::onError);
    }
}
