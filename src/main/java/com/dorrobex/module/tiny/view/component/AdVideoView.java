package com.dorrobex.module.tiny.view.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrobex.module.tiny.widget.SmartImageView;
import com.dorrobex.sdk.tinyplayer.R;
import com.uzmap.pkg.uzkit.UZUtility;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The pre-roll ad: a video on its own player, or a picture, under a countdown that can be a skip
 * button, with a detail and a back button.
 */
public class AdVideoView extends OverlayComponent implements View.OnClickListener {

    public interface AdVideoListener {
        void onAdClick();

        /** skip() was called. */
        void onSkip();

        /** The skip button was tapped. */
        void onSkipAd();

        /** The countdown or the ad video ended. */
        void onComplete();

        void detail();

        void onBack();

        /** The countdown was tapped while it is no skip button. */
        void onTimeClick();
    }

    private final VideoView mPlayer;
    private final SmartImageView mImage;
    private final TextView mTime;
    private final View mBack;
    private final View mDetail;
    private AdVideoListener mListener;
    private boolean mShowSkip;
    private int mRemaining;
    private boolean mRunning;

    /**
     * Counts down once a second. With duration 3 it shows 3, 2 and 1 and completes 3 s after
     * play(); a duration of 0 or less completes at the first tick.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mRemaining--;
            if (mRemaining <= 0) {
                complete();
            } else {
                showTime();
                postDelayed(this, 1000);
            }
        }
    };

    public AdVideoView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_ad_video_view, this, true);
        mPlayer = new VideoView(context);
        ((ViewGroup) findViewById(R.id.container)).addView(mPlayer);
        mPlayer.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    complete();
                }
            }
        });
        mImage = findViewById(R.id.ad_image);
        mTime = findViewById(R.id.ad_time);
        mBack = findViewById(R.id.ad_back_icon);
        mDetail = findViewById(R.id.ad_detail);
        mTime.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mDetail.setOnClickListener(this);
        // A tap anywhere else on the view counts as an ad click.
        setOnClickListener(this);
    }

    public void setListener(AdVideoListener listener) {
        mListener = listener;
    }

    public void showBack() {
        mBack.setVisibility(VISIBLE);
    }

    /**
     * @param type     "image" shows the picture at url, anything else plays the video at url
     * @param duration the countdown in seconds
     */
    public void play(String url, boolean isShowSkip, String type, int duration) {
        mShowSkip = isShowSkip;
        mRemaining = duration;
        mRunning = true;
        if ("image".equals(type)) {
            mImage.setVisibility(VISIBLE);
            if (url.startsWith("http")) {
                mImage.setImageUrl(url);
            } else {
                // The local path is used as given, without path resolution.
                mImage.setBackBitmap(UZUtility.getLocalImage(url));
            }
        } else {
            mPlayer.setUrl(url);
            // Only video ads start the player, so either the video's end or the countdown can end
            // them, whichever comes first.
            mPlayer.start();
        }
        showTime();
        postDelayed(mTick, 1000);
    }

    private void showTime() {
        // With skip on, the countdown reads as the skip button with the seconds; without it, it
        // reads as e.g. "3s".
        mTime.setText(mShowSkip ? "跳过 " + mRemaining : mRemaining + "s");
    }

    /**
     * The mRunning guard reports onComplete once, even when the countdown and the video both end;
     * release() clears it. A listener must be set.
     */
    private void complete() {
        if (mRunning) {
            release();
            mListener.onComplete();
        }
    }

    /** Ends the ad at once. */
    public void skip() {
        // Unlike complete(), this does not check mRunning, so onSkip is reported even after the ad
        // ended.
        release();
        mListener.onSkip();
    }

    /** Stops the ad's player and countdown. */
    public void release() {
        mRunning = false;
        removeCallbacks(mTick);
        mPlayer.release();
    }

    @Override
    public void onClick(View v) {
        if (v == mTime) {
            if (mShowSkip) {
                release();
                mListener.onSkipAd();
            } else {
                mListener.onTimeClick();
            }
        } else if (v == mBack) {
            mListener.onBack();
        } else if (v == mDetail) {
            mListener.detail();
        } else {
            mListener.onAdClick();
        }
    }
}
