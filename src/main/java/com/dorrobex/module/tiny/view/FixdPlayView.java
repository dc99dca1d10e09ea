/*
 * Plays a list of video entries inside a view clipped to rounded corners, driven by options read
 * from a module context. setPlayData stores the shared settings, then fixdPlay or fixzPlay loads
 * the entries, wires the control view's listeners and plays the entry at the requested index.
 * Switching entries goes through release, removeAllControlComponent and playStart, which may run a
 * pre-roll video ad before start builds the overlays for the entry and sets its url. mCurPos is
 * shared by every navigation method and callback and holds one past the index of the playing
 * entry. Events go to the listener context as JSON objects tagged with a numeric code.
 */
package com.dorrobex.module.tiny.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.Toast;

import com.dorrobex.module.tiny.bean.VideoInfoModel;
import com.dorrobex.module.tiny.util.ModuleUtil;
import com.dorrobex.module.tiny.view.component.AdImageView;
import com.dorrobex.module.tiny.view.component.AdVideoView;
import com.dorrobex.module.tiny.view.component.MDanmakuView;
import com.dorrobex.module.tiny.view.component.MainView;
import com.dorrobex.module.tiny.view.component.TitleView;
import com.dorrobex.module.tiny.view.component.VodControlView;
import com.ox.player.exo.player.ExoVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ExoVideoView, so the inherited setUrl, start, release and setLooping calls used here act
 * on this view's own player, while the controller's components draw the overlays.
 */
public class FixdPlayView extends ExoVideoView {

    /**
     * Entries of the current playlist. updateAll replaces the whole list and updateData replaces
     * single entries.
     */
    private List<VideoInfoModel> mBeans;
    /**
     * Owns the overlay components. start adds them for each entry, and each entry switch clears
     * them first.
     */
    private StandardVideoController mController;
    /**
     * One past the index of the playing entry. While entry 2 plays it is 3, so next reads
     * mBeans.get(3) and prev reads mBeans.get(1).
     */
    private int mCurPos;
    /**
     * Source of the options, such as index, autoPlay, showBack and the ad configs. It is read
     * again at several points, not only at setup.
     */
    private UZModuleContext uzContext;
    private MainView mControlView;
    private MDanmakuView danmakuView;
    /**
     * Separate context that receives event JSON through success(json, false). Every report checks
     * it for null first.
     */
    private UZModuleContext listener;
    /**
     * When false, choosing an entry in fixdPlay moves mCurPos and reports the choice, but playback
     * stays on the old entry.
     */
    private boolean selectAutoPlay;

    /**
     * Pre-roll ad config taken from the key ad1. When it is null or empty, playStart goes straight
     * to start.
     */
    private JSONObject adVideo;
    private Context mContext;
    private AdVideoView adControlView;
    private TitleView titleView;
    /**
     * Defaults to true. fixdPlay and enterFullScreen pass its negation to the control view, while
     * fixzPlay passes it unchanged.
     */
    private boolean forceDeviceOrientation;
    private JSONArray mStyles;
    /**
     * Corner radius used by dispatchDraw. A value of 0 gives a plain rectangular clip.
     */
    private int radius = 0;

    /**
     * Each constructor builds the controller, main control view and danmaku view at once.
     * Whichever constructor inflation uses, these fields are ready before setPlayData runs.
     */
    public FixdPlayView(@NonNull Context context) {
        super(context);
        mController = new StandardVideoController(getContext());
        mControlView = new MainView(getContext());
        danmakuView = new MDanmakuView(getContext());
    }

    public FixdPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mController = new StandardVideoController(getContext());
        mControlView = new MainView(getContext());
        danmakuView = new MDanmakuView(getContext());
    }

    public FixdPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mController = new StandardVideoController(getContext());
        mControlView = new MainView(getContext());
        danmakuView = new MDanmakuView(getContext());
    }

    /**
     * Clips the whole view, video and overlays alike, to a rounded rectangle. The clip is applied
     * before super.dispatchDraw so the children are drawn inside it. The path is rebuilt from the
     * measured size on every draw, so it follows resizes.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        path.addRoundRect(new RectF(0,0, getMeasuredWidth(), getMeasuredHeight()), radius, radius, Path.Direction.CW);

        // Android 9.0以上使用clipPath
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.clipPath(path);
        } else {
            // Android 9.0以下使用Region.Op.REPLACE
            canvas.clipPath(path, Region.Op.REPLACE);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Must run before any navigation method, since they all read uzContext and mBeans, which are
     * set up here. The shared settings are captured before branching because both setup paths and
     * playStart read them. isLive then chooses fixzPlay, which advances on completion without a
     * toast, or fixdPlay, which adds selection, speed, back and loop options.
     */
    @Override
    public void setPlayData(UZModuleContext moduleContext, UZModuleContext listener, boolean isLive, int radius) {
        setEnableAccurateSeek(true);
        this.radius = radius;
        uzContext = moduleContext;
        this.listener = listener;
        mContext = uzContext.getContext();
        mStyles = uzContext.optJSONArray("styles");
        adVideo = uzContext.optJSONObject("ad1");
        forceDeviceOrientation = uzContext.optBoolean("forceDeviceOrientation", true);

        if (isLive) {
            fixzPlay();
        } else {
            fixdPlay();
        }
    }

    /**
     * Sets up the non-live list. It reads the display options, loads the entries, configures
     * mControlView and its listeners, starts the entry at option index and then registers the
     * completion listener. The index must lie inside the list, or mBeans.get throws.
     */
    public void fixdPlay()  {
        boolean loop = uzContext.optBoolean("loop", false);
        boolean showBottomProcess = uzContext.optBoolean("showBottomProcess", true);
        boolean showSelect = uzContext.optBoolean("showSelect", true);
        boolean showSpeed = uzContext.optBoolean("showSpeed", true);
        boolean showBack = uzContext.optBoolean("showBack", true);
        selectAutoPlay = uzContext.optBoolean("selectAutoPlay", true);
        setLooping(loop);
        mBeans = ModuleUtil.getfixdList(uzContext);
        setVideoController(mController);
        mCurPos = uzContext.optInt("index", 0);
        VideoInfoModel bean = mBeans.get(mCurPos);
        mControlView.mIsShowBottomProgress = showBottomProcess;
        mControlView.setData(mBeans, mCurPos);
        mControlView.setStyles(mStyles, uzContext);
        mControlView.showSelect(showSelect);
        mControlView.showSpeed(showSpeed);
        mControlView.showBack(showBack);

        mControlView.setForceDeviceOrientation(!forceDeviceOrientation);
        // Reports seek progress for the entry at mCurPos - 1 with code 1. This relies on the
        // increment at the end of this method having already moved mCurPos to one past.
        mControlView.setOnProcessListener(new VodControlView.OnProcessListener() {
            @Override
            public void onProcessChanged(int position) {
                try {
                    VideoInfoModel playingBean = mBeans.get(mCurPos - 1);
                    JSONObject json = new JSONObject();
                    json.put("vid", playingBean.getVid());
                    json.put("uid", playingBean.getUid());
                    json.put("url", playingBean.getUrl());
                    json.put("position", position);
                    json.put("code", 1);
                    if (listener != null) {
                        listener.success(json, false);
                    }
                } catch (JSONException e) {

                }
            }
        });

        mControlView.setOnRateSwitchListener(new MainView.OnRateSwitchListener() {
            @Override
            public void onRateChange(VideoInfoModel model, int position) {
                // Sets mCurPos to one past the chosen index before reporting with code 11. Because
                // of this, later progress and completion reports and next or prev refer to the
                // chosen entry even when selectAutoPlay keeps the old one playing.
                mCurPos = position + 1;
                try {
                    JSONObject json = new JSONObject();
                    json.put("vid", model.getVid());
                    json.put("uid", model.getUid());
                    json.put("url", model.getUrl());
                    json.put("index", position);
                    json.put("code", 11);
                    if (listener != null) {
                        listener.success(json, false);
                    }
                } catch (JSONException e) {

                }
                // Releases the player and clears the old components before playStart, so the new
                // entry starts from a stopped player with only the overlays that start adds for
                // it.
                if (selectAutoPlay) {
                    release();
                    mController.removeAllControlComponent();
                    playStart(model);
                }
            }
        });

        // Starts playback before the completion listener exists and before mCurPos becomes one
        // past. The callbacks registered here read mCurPos only when they fire.
        playStart(bean);
        this.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // On completion, reports the finished entry (mCurPos - 1) with code 14. It then
                // calls next unless loop was set at setup or the list has a single entry. On the
                // last entry, next shows its no-more-entries toast instead of playing.
                if (playState == STATE_PLAYBACK_COMPLETED) {
                    try {
                        VideoInfoModel playingBean = mBeans.get(mCurPos - 1);
                        JSONObject json = new JSONObject();
                        json.put("vid", playingBean.getVid());
                        json.put("uid", playingBean.getUid());
                        json.put("url", playingBean.getUrl());
                        json.put("code", 14);
                        if (listener != null) {
                            listener.success(json, false);
                        }
                    } catch (JSONException e) {
                    }
                    if (!loop && mBeans.size() > 1) {
                        next();
                    }
                }
            }
        });
        // Establishes the one-past convention. An index of 0 becomes 1, so next would play entry
        // 1.
        mCurPos++;
    }

    /**
     * Sets up live playback. It loads the entries through getfixzList, configures the control
     * view, registers the progress, selection and completion listeners, and then plays the entry
     * at option index. Unlike fixdPlay, a selection here always switches playback and sends no
     * report, and completion advances inline.
     */
    public void fixzPlay() {
        mBeans = ModuleUtil.getfixzList(uzContext);
        setVideoController(mController);
        mCurPos = uzContext.optInt("index", 0);
        boolean showBack = uzContext.optBoolean("showBack", true);
        VideoInfoModel bean = mBeans.get(mCurPos);
        mControlView.showBack(showBack);
        mControlView.setData(mBeans, mCurPos);
        mControlView.setStyles(mStyles, uzContext);
        mControlView.setForceDeviceOrientation(forceDeviceOrientation);

        mControlView.setOnProcessListener(new VodControlView.OnProcessListener() {
            @Override
            public void onProcessChanged(int position) {
                try {
                    VideoInfoModel playingBean = mBeans.get(mCurPos - 1);
                    JSONObject json = new JSONObject();
                    json.put("vid", playingBean.getVid());
                    json.put("uid", playingBean.getUid());
                    json.put("url", playingBean.getUrl());
                    json.put("position", position);
                    json.put("code", 1);
                    if (listener != null) {
                        listener.success(json, false);
                    }
                } catch (JSONException e) {

                }
            }
        });
        mControlView.setOnRateSwitchListener(new MainView.OnRateSwitchListener() {
            @Override
            public void onRateChange(VideoInfoModel model, int position) {
                // Keeps the one-past convention that the completion listener and getCurrentItem
                // rely on.
                mCurPos = position + 1;
                release();
                mController.removeAllControlComponent();
                playStart(model);
            }
        });

        this.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == STATE_PLAYBACK_COMPLETED) {
                    // Only advances while mCurPos is a valid index, so the last entry ends without
                    // wrapping. With three entries and index 0, mCurPos is 1, then 2, then 3, and
                    // nothing follows entry 2.
                    if (mBeans.size() > 1 && mCurPos < mBeans.size()) {
                        VideoInfoModel model = mBeans.get(mCurPos);
                        mControlView.setData(mBeans, mCurPos);
                        mCurPos++;
                        release();
                        mController.removeAllControlComponent();
                        playStart(model);
                    }

                }
            }
        });
        // Moves mCurPos to one past before playStart, the reverse of the order in fixdPlay. Both
        // paths end with the same value.
        mCurPos++;
        playStart(bean);
    }

    /**
     * Plays the entry after the current one. Since mCurPos is one past, mBeans.get(mCurPos) is
     * that entry. For example, with four entries and entry 1 playing, mCurPos is 2, entry 2 plays,
     * and mCurPos becomes 3. Once mCurPos equals the size, no entry follows and a toast says so.
     */
    public void next() {
        if (mBeans.size() > 1) {
            if (mCurPos <= mBeans.size() - 1) {
                VideoInfoModel model = mBeans.get(mCurPos);
                mControlView.setData(mBeans, mCurPos);
                mCurPos++;
                release();
                mController.removeAllControlComponent();
                playStart(model);
            } else {
                Toast.makeText(getContext(), "没有下一集了!", Toast.LENGTH_LONG).show();
            }
        } else {
            // A single-entry list restarts entry 0 and leaves mCurPos as it is.
            VideoInfoModel model = mBeans.get(0);
            mControlView.setData(mBeans, 0);
            release();
            mController.removeAllControlComponent();
            playStart(model);
        }
    }

    /**
     * Plays the entry before the current one, which sits at mCurPos - 2. mCurPos must be at least
     * 2, that is, entry 1 or later is playing. For example, with entry 2 playing, mCurPos is 3,
     * entry 1 plays, and mCurPos becomes 2. At entry 0 a toast is shown instead.
     */
    public void prev() {
        if (mBeans.size() > 1) {
            if (mCurPos <= mBeans.size() && mCurPos >= 2) {
                VideoInfoModel model = mBeans.get(mCurPos - 2);
                mControlView.setData(mBeans, mCurPos - 2);
                mCurPos--;
                release();
                mController.removeAllControlComponent();
                playStart(model);
            } else {
                Toast.makeText(getContext(), "没有上一集了!", Toast.LENGTH_LONG).show();
            }
        } else {
            // As in next, a single-entry list restarts entry 0 without moving mCurPos.
            VideoInfoModel model = mBeans.get(0);
            mControlView.setData(mBeans, 0);
            release();
            mController.removeAllControlComponent();
            playStart(model);
        }

    }

    /**
     * Jumps to index and sets mCurPos to index + 1. An index outside 0 to size - 1 does nothing
     * and shows no message. A single-entry list ignores index and restarts entry 0.
     */
    public void playIndex(int index) {
        if (mBeans.size() > 1) {
            if (mCurPos <= mBeans.size() && index >= 0 && index < mBeans.size()) {
                VideoInfoModel model = mBeans.get(index);
                mControlView.setData(mBeans, index);
                mCurPos = index + 1;
                release();
                mController.removeAllControlComponent();
                playStart(model);
            }
        } else {
            VideoInfoModel model = mBeans.get(0);
            mControlView.setData(mBeans, 0);
            release();
            mController.removeAllControlComponent();
            playStart(model);

        }
    }

    /**
     * Plays the pre-roll video ad first when adVideo is non-empty, its isShow is true and its url
     * is non-empty. In every other case it calls start(bean) directly. Once the ad runs, the main
     * entry starts only from the ad view's skip or completion callbacks.
     */
    private void playStart(VideoInfoModel bean) {
        if (adVideo != null && adVideo.length() > 0) {
            final boolean isShow = adVideo.optBoolean("isShow", false);
            boolean isShowSkip = adVideo.optBoolean("isShowSkip", true);
            final String type = adVideo.optString("type", "video");
            final int duration = adVideo.optInt("duration", 10);
            if (isShow) {
                // Releases the previous entry's ad player before the reference is replaced, so the
                // old ad view is not left playing.
                if (adControlView != null) {
                    adControlView.release();
                    adControlView = null;
                }

                String adUrl = adVideo.optString("url", "");
                if (adUrl == null || adUrl.length() <= 0) {
                    start(bean);
                    return;
                }
                adControlView = new AdVideoView(mContext);
                boolean showBack = uzContext.optBoolean("showBack", true);
                if (showBack) {
                    adControlView.showBack();
                }
                // Each callback reports to listener with ad1, vid and uid. Skip, skip-ad and
                // completion also hand over to the main entry.
                adControlView.setListener(new AdVideoView.AdVideoListener() {
                    @Override
                    public void onAdClick() {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("ad1", adVideo);
                            json.put("vid", bean.getVid());
                            json.put("uid", bean.getUid());
                            json.put("text", "ad1点击返回");
                            json.put("code", 2);
                            if (listener != null) {
                                listener.success(json, false);
                            }
                        } catch (JSONException e) {

                        }
                    }

                    // Hands over without a report. It releases this player, clears the components
                    // including the ad view, and starts the main entry.
                    @Override
                    public void onSkip() {
                        release();
                        mController.removeAllControlComponent();
                        start(bean);
                    }

                    @Override
                    public void onSkipAd() {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("ad1", adVideo);
                            json.put("vid", bean.getVid());
                            json.put("uid", bean.getUid());
                            json.put("text", "Skip点击返回");
                            json.put("code", 14);
                            if (listener != null) {
                                listener.success(json, false);
                            }
                        } catch (JSONException e) {

                        }

                        release();
                        mController.removeAllControlComponent();
                        start(bean);
                    }

                    @Override
                    public void onComplete() {
                        release();
                        mController.removeAllControlComponent();
                        start(bean);
                    }

                    @Override
                    public void detail() {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("ad1", adVideo);
                            json.put("vid", bean.getVid());
                            json.put("uid", bean.getUid());
                            json.put("text", "广告详情按钮点击");
                            json.put("code", 12);
                            if (listener != null) {
                                listener.success(json, false);
                            }
                        } catch (JSONException e) {

                        }
                    }

                    @Override
                    public void onBack() {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("ad1", adVideo);
                            json.put("vid", bean.getVid());
                            json.put("uid", bean.getUid());
                            json.put("text", "返回按钮点击");
                            json.put("code", 0);
                            if (listener != null) {
                                listener.success(json, false);
                            }
                        } catch (JSONException e) {

                        }
                    }

                    @Override
                    public void onTimeClick() {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("ad1", adVideo);
                            json.put("vid", bean.getVid());
                            json.put("uid", bean.getUid());
                            json.put("text", "Skip点击返回");
                            json.put("code", 15);
                            if (listener != null) {
                                listener.success(json, false);
                            }
                        } catch (JSONException e) {

                        }
                    }
                });
                // The ad view is added to the controller before it plays. The main entry's
                // overlays are added only later, in start.
                mController.addControlComponent(adControlView);
                // Urls beginning with widget are resolved through uzContext.makeRealPath before
                // playback. All other urls are passed on unchanged.
                if (adUrl.startsWith("widget")) {
                    adUrl = uzContext.makeRealPath(adUrl);
                }
                adControlView.play(adUrl, isShowSkip, type, duration);
            } else {
                start(bean);
            }
        } else {
            start(bean);
        }

    }

    /**
     * Builds the overlays for one entry and loads its url. These are an optional image ad from
     * ad2, a new TitleView with loop and danmaku toggles, the danmaku view (hidden at first), and
     * the controller's default components. The options are read again from uzContext on each call,
     * so they apply to every entry started.
     */
    private void start(VideoInfoModel bean) {
        JSONObject adImage = uzContext.optJSONObject("ad2");
        boolean autoPlay = uzContext.optBoolean("autoPlay", true);
        boolean showShot = uzContext.optBoolean("showShot", true);
        String title = bean.getTitle();
        boolean isLive = bean.isLive();
        String url = bean.getUrl();
        // The image ad appears only when ad2 is non-empty and its isShow is true. A click on it is
        // reported with code 3.
        if (adImage != null && adImage.length() > 0) {
            boolean isShow = adImage.optBoolean("isShow", false);
            if (isShow) {
                final AdImageView adImageView = new AdImageView(mContext);
                adImageView.setAdImage(uzContext, adImage);
                adImageView.setListener(new AdImageView.AdImageListener() {
                    @Override
                    public void onAdClick() {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("text", "ad2点击返回");
                            json.put("vid", bean.getVid());
                            json.put("uid", bean.getUid());
                            json.put("ad2", adImage);
                            json.put("code", 3);
                            if (listener != null) {
                                listener.success(json, false);
                            }
                        } catch (JSONException e) {

                        }
                    }
                });
                mController.addControlComponent(adImageView);
            }
        }
        // A new TitleView is made on every call. Callers that switch entries have already removed
        // the previous one along with the other components.
        titleView = new TitleView(getContext());
        titleView.setTitle(title);
        titleView.setLoopListener(new TitleView.LoopListener() {
            @Override
            public void onClick(boolean isLoop) {
                setLooping(isLoop);
            }
        });
        titleView.setDanmakuListener(new TitleView.DanmakuListener() {
            @Override
            public void onClick(boolean isOpen) {
                // Shows or hides the danmaku layer together with the control view's panel, then
                // reports the new state with code 5.
                if (isOpen) {
                    danmakuView.show();
                    mControlView.showPan();
                } else {
                    danmakuView.hide();
                    mControlView.hidePan();
                }
                try {
                    JSONObject json = new JSONObject();
                    json.put("text", "弹幕开启状态");
                    json.put("vid", bean.getVid());
                    json.put("uid", bean.getUid());
                    json.put("isOpen", isOpen);
                    json.put("code", 5);
                    if (listener != null) {
                        listener.success(json, false);
                    }
                } catch (JSONException e) {

                }
            }
        });
        mController.showShot(showShot);
        // The same danmaku view instance is added again for each entry and hidden, so danmaku
        // stays off until the title toggle opens it.
        mController.addControlComponent(danmakuView);
        danmakuView.hide();
        mController.addDefaultControlComponent(titleView, isLive, mControlView, uzContext, bean, listener);
        // hideControl removes every component just added, including the image ad and the danmaku
        // view, and leaves bare playback.
        boolean hideControl = uzContext.optBoolean("hideControl", false);
        if (hideControl) {
            mController.removeAllControlComponent();
        }
        // The url is set whether or not autoPlay is on. With autoPlay false, the entry waits for a
        // later call to the inherited start.
        setUrl(url);
        if (autoPlay)
            start();
    }

    /**
     * Forwards the text even while the danmaku layer is hidden.
     */
    public void addDanmaku(String text, boolean isSelf) {
        if (null != danmakuView) {
            danmakuView.addDanmaku(text, isSelf);
        }
    }

    /**
     * The vip overlay is shown and hidden entirely through the main control view.
     */
    public void addVipView() {
        mControlView.showVipView();
    }

    public void removeVipView() {
        mControlView.hideVipView();
    }

    /**
     * Passes the negated forceDeviceOrientation, the same value fixdPlay gave the control view.
     */
    public void enterFullScreen() {
        if (mControlView != null) {
            mControlView.toggleFullScreen(!forceDeviceOrientation);
        }
    }

    public void updateData(int index, VideoInfoModel model) {
        // Replaces an entry only when index is below size. Nothing in this check guards against
        // a negative index.
        if (mBeans.size() > index) {
            mBeans.set(index, model);
        }
    }

    /**
     * Replaces only the list reference. mCurPos and the data shown in mControlView stay unchanged
     * until the next switch calls setData.
     */
    public void updateAll(List<VideoInfoModel> beans) {
        this.mBeans = beans;
    }

    /**
     * Returns false when there is no controller, otherwise the controller's lock state.
     */
    public boolean isLock() {
        return mController != null && mController.isLocked();
    }

    /**
     * Returns currentIndex, vid, url and userInfo for the playing entry. If a JSONException
     * occurs, the partly filled object is still returned.
     */
    public JSONObject getCurrentItem() {
        VideoInfoModel model;
        JSONObject json = new JSONObject();
        try {
            // Under the one-past convention the entry playing is at mCurPos - 1.
            model = mBeans.get(mCurPos - 1);
            json.put("currentIndex", mCurPos - 1);
            json.put("vid", model.getVid());
            json.put("url", model.getUrl());
            json.put("userInfo", model.getUserInfo());
        } catch (JSONException e) {

        }
        return json;
    }

    /**
     * Passes a component description to the main control view. Its JSONException propagates to the
     * caller.
     */
    public void addComponent(JSONObject json, UZModuleContext moduleContext) throws JSONException {
        if (mControlView != null) {
            mControlView.addComponent(json, moduleContext);
        }
    }

    /**
     * Stops the pre-roll ad if one was created, then pauses and releases this player.
     */
    public void clean() {
        if (adControlView != null) {
            adControlView.release();
        }
        pause();
        release();
    }

    /**
     * Skips the running pre-roll ad. Does nothing when no ad view has been created.
     */
    @Override
    public void skip() {
        if (adControlView != null) {
            adControlView.skip();
        }
    }

    /**
     * The entry already playing is not affected. The new config takes effect the next time
     * playStart runs.
     */
    public void adUpdate(JSONObject json) {
        adVideo = json;
    }
}
