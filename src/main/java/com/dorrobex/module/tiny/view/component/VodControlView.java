/*
 * The abstract on-demand control bar: subclasses supply the layout, which must hold the ids looked
 * up in the constructor. The controller calls attach, then feeds visibility, play state, player
 * state, progress and lock changes, which this class turns into widget states; taps and seek-bar
 * drags go back through the ControlWrapper. While the user drags, progress updates are ignored and
 * fading is stopped; on release it seeks, restarts both and reports the position.
 */
package com.dorrobex.module.tiny.view.component;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorrobex.sdk.tinyplayer.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The on-demand control bar: play button, current and total time, a seek bar and the full-screen
 * button. It hides with the controls and then leaves the thin bottom progress bar, if wanted.
 */
public abstract class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /** Told the position in ms that a drag of the seek bar went to. */
    public interface OnProcessListener {
        void onProcessChanged(int position);
    }

    protected ControlWrapper mControlWrapper;
    protected ImageView mPlayButton;
    protected ImageView mFullScreen;
    protected SeekBar mVideoProgress;
    /** Whether the full-screen button also turns the activity to landscape. */
    protected boolean forceDeviceOrientation;
    /**
     * Public and true by default; false keeps the thin bar hidden when the controls hide.
     */
    public boolean mIsShowBottomProgress = true;

    private View mBottomContainer;
    private TextView mCurrTime;
    private TextView mTotalTime;
    private ProgressBar mBottomProgress;
    /**
     * True from the start to the end of a seek-bar drag; setProgress skips updates while it is
     * set.
     */
    private boolean mIsDragging;
    private OnProcessListener mOnProcessListener;

    public VodControlView(@NonNull Context context) {
        this(context, null);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId is called here, during construction, before any subclass field is set, so
        // implementations must return a constant and not read their own fields.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mPlayButton = findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(this);
        mFullScreen = findViewById(R.id.fullscreen);
        mFullScreen.setOnClickListener(this);
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mBottomContainer = findViewById(R.id.bottom_container);
        mCurrTime = findViewById(R.id.curr_time);
        mTotalTime = findViewById(R.id.total_time);
        mBottomProgress = findViewById(R.id.bottom_progress);
    }

    protected abstract int getLayoutId();

    public void setOnProcessListener(OnProcessListener listener) {
        mOnProcessListener = listener;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Every method below that uses mControlWrapper needs this call first.
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The full bar and the thin bottom bar take turns: when the controls show, the bar shows;
        // when they hide, the thin bar shows only if mIsShowBottomProgress is set.
        mBottomContainer.setVisibility(isVisible ? VISIBLE : GONE);
        mBottomProgress.setVisibility(!isVisible && mIsShowBottomProgress ? VISIBLE : GONE);
        if (anim != null) {
            mBottomContainer.startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            // Idle and completion both reset the bars, including buffered progress, and show the
            // play icon.
            case VideoView.STATE_PLAYBACK_COMPLETED:
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);
                mBottomProgress.setProgress(0);
                mPlayButton.setSelected(false);
                break;
            case VideoView.STATE_PLAYING:
                mPlayButton.setSelected(true);
                // Playing asks the wrapper to restart progress updates, which come back through
                // setProgress.
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                mPlayButton.setSelected(false);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // During buffering the button follows whether the player still reports playing.
                mPlayButton.setSelected(mControlWrapper.isPlaying());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mFullScreen.setSelected(playerState == VideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    public void setProgress(int duration, int position) {
        // Skipping while dragging keeps the thumb under the finger and keeps the time preview that
        // onProgressChanged wrote.
        if (mIsDragging) {
            return;
        }
        // An unknown duration of 0 leaves the bars alone and avoids dividing by zero, but the
        // times are still written.
        if (duration > 0) {
            // Scales the position to the seek bar's max: 30000 ms of 120000 ms with a max of 1000
            // gives 250.
            int progress = (int) (position * 1.0 / duration * mVideoProgress.getMax());
            mVideoProgress.setProgress(progress);
            mBottomProgress.setProgress(progress);
            int buffered = mControlWrapper.getBufferedPercentage();
            // 95 % buffered or more fills the whole bar; 40 % with a max of 1000 gives 400.
            int secondary = buffered >= 95 ? mVideoProgress.getMax() : buffered * mVideoProgress.getMax() / 100;
            mVideoProgress.setSecondaryProgress(secondary);
            mBottomProgress.setSecondaryProgress(secondary);
        }
        mTotalTime.setText(PlayerUtils.stringForTime(duration));
        mCurrTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar as if the controls hid, leaving the thin bar if enabled; unlocking
        // shows it again.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        if (v == mFullScreen) {
            toggleFullScreen(forceDeviceOrientation);
        } else if (v == mPlayButton) {
            mControlWrapper.togglePlay();
        }
    }

    /**
     * Goes in or out of full screen; with turnActivity the activity also turns to landscape on the
     * way in and back to portrait on the way out.
     */
    public void toggleFullScreen(boolean turnActivity) {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // When scanForActivity finds no activity behind the context, it falls back to the plain
        // toggle even if a turn was asked for.
        if (turnActivity && activity != null) {
            mControlWrapper.toggleFullScreen(activity);
        } else {
            mControlWrapper.toggleFullScreen();
        }
    }

    private long positionOf(int progress) {
        // Maps a bar value back to milliseconds by multiplying before dividing: progress 250 of
        // max 1000 on a 120000 ms video gives 30000.
        return mControlWrapper.getDuration() * progress / mVideoProgress.getMax();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the current-time text here; programmatic progress writes its own
        // times in setProgress.
        if (fromUser) {
            mCurrTime.setText(PlayerUtils.stringForTime((int) positionOf(progress)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        // Stops progress updates and the controls' fade-out so the bar neither moves nor hides
        // during the drag.
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long position = positionOf(seekBar.getProgress());
        // Seeks before clearing the flag and restarting progress, so the next update already
        // reflects the new position.
        mControlWrapper.seekTo(position);
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
        if (mOnProcessListener != null) {
            // The listener gets the position in ms, narrowed to int.
            mOnProcessListener.onProcessChanged((int) position);
        }
    }
}
