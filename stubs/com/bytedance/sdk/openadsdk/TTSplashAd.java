/*
 * Stand-in for the TT ad SDK (an ad service that can't be had here): a splash: a placeholder view that a tap
 * skips, and that ends by itself when its time runs out.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View view;
    private final int duration;
    private AdInteractionListener listener;
    private boolean ended;

    TTSplashAd(Context context, int duration) {
        this.duration = duration;
        view = TTAdNative.placeholder(context, "Ad · tap to skip");
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        return 0;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashInteractionListener(AdInteractionListener adListener) {
        listener = adListener;
        // Here showing and the countdown start when the listener is set; the SDK starts them on
        // display.
        listener.onAdShow(view, getInteractionType());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ended) {
                    ended = true;
                    listener.onAdSkip();
                }
            }
        });
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ended) {
                    ended = true;
                    listener.onAdTimeOver();
                }
            }
        }, duration);
    }
}
