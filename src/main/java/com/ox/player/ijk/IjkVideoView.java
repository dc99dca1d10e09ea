/*
 * An abstract DKPlayer VideoView whose only behaviour is choosing the playback engine. Every other
 * call (playing a list, moving between items, danmaku, the VIP view, full screen, item updates,
 * components and ad updates) is declared here for a subclass to implement. Its setPlayData
 * signature matches the one in ExoVideoView.
 */
package com.ox.player.ijk;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dorrobex.module.tiny.bean.VideoInfoModel;
import com.ox.player.exo.player.ExoVideoView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The base of the module's live player view. It plays through DKPlayer's platform MediaPlayer
 * engine.
 */
public abstract class IjkVideoView extends VideoView {

    public IjkVideoView(@NonNull Context context) {
        super(context);
    }

    public IjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** While on, a seek lands on the exact position instead of the nearest key frame. */
    public void setEnableAccurateSeek(boolean enable) {
        // Reuses the single ACCURATE_SEEK factory from ExoVideoView, which seeks with
        // MediaPlayer.SEEK_CLOSEST; turning it off takes the default factory from
        // AndroidMediaPlayerFactory, whose seeks are not overridden here.
        setPlayerFactory(enable ? ExoVideoView.ACCURATE_SEEK : AndroidMediaPlayerFactory.create());
    }

    public abstract void setPlayData(UZModuleContext uzContext, UZModuleContext listener, boolean isLive, int radius);

    public abstract void next();

    public abstract void prev();

    public abstract void playIndex(int index);

    public abstract void addDanmaku(String text, boolean isSelf);

    public abstract void addVipView();

    public abstract void removeVipView();

    public abstract void enterFullScreen();

    public abstract void updateData(int index, VideoInfoModel model);

    public abstract void updateAll(List<VideoInfoModel> models);

    public abstract boolean isLock();

    public abstract JSONObject getCurrentItem();

    public abstract void addComponent(JSONObject component, UZModuleContext uzContext) throws JSONException;

    public abstract void clean();

    public abstract void skip();

    public abstract void adUpdate(JSONObject ad);
}
