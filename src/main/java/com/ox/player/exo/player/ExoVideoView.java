package com.ox.player.exo.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The base of the module's on-demand player view. It plays through DKPlayer's platform MediaPlayer
 * engine.
 */
public abstract class ExoVideoView extends VideoView {

    /** DKPlayer's platform MediaPlayer engine, seeking to the exact position. */
    public static final PlayerFactory<AndroidMediaPlayer> ACCURATE_SEEK = new PlayerFactory<AndroidMediaPlayer>() {
        // Builds a new engine per player; only seekTo differs from the stock engine.
        @Override
        public AndroidMediaPlayer createPlayer(Context context) {
            return new AndroidMediaPlayer(context) {
                @Override
                public void seekTo(long time) {
                    // SEEK_CLOSEST lands on the exact time in milliseconds by decoding from the
                    // previous key frame, which is slower. This seekTo overload needs API level
                    // 26.
                    mMediaPlayer.seekTo(time, MediaPlayer.SEEK_CLOSEST);
                }
            };
        }
    };

    public ExoVideoView(@NonNull Context context) {
        super(context);
    }

    public ExoVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExoVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** While on, a seek lands on the exact position instead of the nearest key frame. */
    public void setEnableAccurateSeek(boolean enable) {
        // Both choices play through the platform MediaPlayer; only the seek behaviour differs.
        setPlayerFactory(enable ? ACCURATE_SEEK : AndroidMediaPlayerFactory.create());
    }

    /**
     * Plays the list of the module call's arguments, telling the listener every event.
     *
     * @param isLive whether the list is live streams
     * @param radius the corner radius in pixels
     */
    public abstract void setPlayData(UZModuleContext uzContext, UZModuleContext listener, boolean isLive, int radius);

    /** Skips the pre-roll ad. */
    public abstract void skip();
}
