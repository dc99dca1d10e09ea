/*
 * Embeds a video player, clipped to rounded corners, that plays a list of items either as
 * on-demand videos (`fixdPlay`) or as live streams (`fixzPlay`), reporting user and playback
 * events to a module listener as JSON objects tagged with a numeric `code`. `setPlayData` must run
 * first: it stores the module contexts and options, then one of the two setup paths loads the
 * list, wires the control view and starts the item at `index`. Every switch to another item goes
 * through `release()`, `removeAllControlComponent()` and then `playStart`, which may show an `ad1`
 * pre-roll before `start` builds the item's controls and sets its URL. The shared field `mCurPos`
 * holds the index of the playing item plus one; `next`, `prev`, `playIndex`, the completion
 * listeners and `getCurrentItem` all rely on that offset.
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
import xyz.doikki.videoplayer.player.VideoView;
import com.ox.player.ijk.IjkVideoView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FixzPlayView extends IjkVideoView{
    private Context mContext;
    private StandardVideoController mController;
    private MainView mControlView;
    private MDanmakuView danmakuView;
    private TitleView titleView;
    private AdVideoView adControlView;
    private List<VideoInfoModel> mBeans;
    /**
     * Index of the playing item plus one once setup has finished. For example, 2 means item 1 is
     * playing. Every callback reads the playing item as `mBeans.get(mCurPos - 1)`.
     */
    private int mCurPos;
    private UZModuleContext uzContext;
    /**
     * Receives every event as a JSON object whose `code` says which event it is. It may be null,
     * so each send checks it first.
     */
    private UZModuleContext listener;
    private JSONArray mStyles;
    /**
     * Read with default true. The on-demand path and `enterFullScreen` pass its negation to the
     * control view, while the live path passes it as is.
     */
    private boolean forceDeviceOrientation;
    /**
     * The `ad1` pre-roll config read by `playStart`. It can be replaced at runtime through
     * `adUpdate`.
     */
    private JSONObject adVideo;
    /**
     * Corner radius for the clip in `dispatchDraw`. At 0 the clip is a plain rectangle.
     */
    private int radius =0;
    /**
     * All three constructors build the same controller, control view and danmaku view, so those
     * fields are set whichever constructor the view is inflated through.
     */
    public FixzPlayView(@NonNull Context context) {
        super(context);
        mController = new StandardVideoController(getContext());
        mControlView = new MainView(getContext());
        danmakuView = new MDanmakuView(getContext());
    }

    public FixzPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mController = new StandardVideoController(getContext());
        mControlView = new MainView(getContext());
        danmakuView = new MDanmakuView(getContext());
    }

    public FixzPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr );
        mController = new StandardVideoController(getContext());
        mControlView = new MainView(getContext());
        danmakuView = new MDanmakuView(getContext());

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A new rounded-rect path the size of the view is built on each draw, so it follows size
        // changes and a radius set later by `setPlayData`.
        Path path = new Path();
        //扣出
        RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // From API 28 only intersect and difference region ops are accepted for clipping. The
        // one-argument call is used there, and `Region.Op.REPLACE` only on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //API 28之后可用
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path, Region.Op.REPLACE);
        }
        // Children are drawn after the clip is set, so the video and overlays stay inside the
        // rounded corners.
        super.dispatchDraw(canvas);
    }

    @Override
    public void setPlayData(UZModuleContext uzContext, UZModuleContext listener, boolean isLive,int radius) {
        // Turns on accurate seeking before the list or URL is set, so it is already on for the
        // first item.
        setEnableAccurateSeek(true);
        this.radius = radius;
        this.uzContext = uzContext;
        this.listener = listener;
        this.mContext = uzContext.getContext();
        mStyles = uzContext.optJSONArray("styles");
        adVideo = uzContext.optJSONObject("ad1");
        forceDeviceOrientation = uzContext.optBoolean("forceDeviceOrientation",true);
        if (isLive) {
            fixzPlay();
        } else {
            fixdPlay();
        }
    }
    /**
     * Read by the on-demand setup. When false, picking an item in the control view still moves
     * `mCurPos` and sends the code-11 callback, but it does not restart playback.
     */
    private boolean selectAutoPlay;
    /**
     * On-demand setup. It reads the display options, loads the list, configures the control view
     * and its listeners, plays the item at `index`, and only then moves `mCurPos` one past it.
     */
    public void fixdPlay() {
        boolean showBottomProcess = uzContext.optBoolean("showBottomProcess",true);
        boolean showSelect = uzContext.optBoolean("showSelect",true);
        boolean showSpeed = uzContext.optBoolean("showSpeed",true);
        final boolean loop = uzContext.optBoolean("loop", false);
        boolean showBack = uzContext.optBoolean("showBack",true);
        selectAutoPlay = uzContext.optBoolean("selectAutoPlay",true);
        setLooping(loop);
        // The list comes from the module context. `index` must fall inside it, since
        // `get(mCurPos)` below throws otherwise.
        mBeans = ModuleUtil.getfixdList(uzContext);
        setVideoController(mController);
        mCurPos = uzContext.optInt("index", 0);
        final VideoInfoModel bean = mBeans.get(mCurPos);
        mControlView.mIsShowBottomProgress = showBottomProcess;
        mControlView.setData(mBeans,  mCurPos);
        mControlView.setStyles(mStyles, uzContext);
        mControlView.showSelect(showSelect);
        mControlView.showSpeed(showSpeed);
        mControlView.showBack(showBack);
        mControlView.setForceDeviceOrientation(!forceDeviceOrientation);
        // The reported position is paired with the item at mCurPos - 1, the one playing.
        mControlView.setOnProcessListener(new VodControlView.OnProcessListener() {
            @Override
            public void onProcessChanged(int process) {
                try {
                    VideoInfoModel playingBean = mBeans.get(mCurPos - 1);
                    JSONObject object = new JSONObject();
                    object.put("vid", playingBean.getVid());
                    object.put("uid", playingBean.getUid());
                    object.put("url", playingBean.getUrl());
                    object.put("position", process);
                    // Code 1 marks a drag on the on-demand progress bar, with the new position in
                    // `position`.
                    object.put("code", 1);
                    // 添加点播拖动回调
                    if (listener != null) {
                        listener.success(object, false);
                    }
                } catch (JSONException e) {
                }
            }
        });
        mControlView.setOnRateSwitchListener(new MainView.OnRateSwitchListener() {
            @Override
            public void onRateChange(final VideoInfoModel rateBean, int currentIndex) {
                // Keeps the plus-one offset whether or not the switch restarts playback. Picking
                // item 0, for example, sets `mCurPos` to 1.
                mCurPos = currentIndex + 1;
                try {
                    JSONObject object = new JSONObject();
                    object.put("vid", rateBean.getVid());
                    object.put("uid", rateBean.getUid());
                    object.put("url", rateBean.getUrl());
                    object.put("index", currentIndex);
                    object.put("code", 11);
                    // 添加切换其它视频的回调
                    if (listener != null) {
                        listener.success(object, false);
                    }
                } catch (JSONException e) {
                }
                // The switch runs the same release, clear and replay sequence used everywhere
                // else, so components of the old item are not left on the controller beside the
                // new ones.
                if(selectAutoPlay){
                    release();
                    mController.removeAllControlComponent();
                    playStart(rateBean);
                }
            }
        });

        // The item is started while `mCurPos` still equals `index`. The ad listeners in
        // `playStart` hold the item itself rather than reading `mCurPos`, so the later increment
        // does not change what they report.
        playStart(bean);
        addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // On completion the end callback is sent. Then, unless looping, the player
                // advances with next(), but only when there is more than one item.
                if (playState == STATE_PLAYBACK_COMPLETED) {
                    try {
                        VideoInfoModel playingBean = mBeans.get(mCurPos - 1);
                        JSONObject object = new JSONObject();
                        object.put("vid", playingBean.getVid());
                        object.put("uid", playingBean.getUid());
                        object.put("url", playingBean.getUrl());
                        object.put("code", 14);
                        // 添加播放结束回调
                        if (listener != null) {
                            listener.success(object, false);
                        }
                    } catch (JSONException e) {
                    }
                    if(!loop)
                    {
                        if (mBeans.size() > 1) {
                            // `next()` plays `mBeans.get(mCurPos)`. With 3 items and item 0
                            // finished, `mCurPos` is 1, so item 1 plays and `mCurPos` becomes 2.
                            // After the last item, `next()` only shows a toast.
                            next();
                        }
                    }
                }
            }
        });
        // Sets the plus-one offset. For example, starting at `index` 2 leaves `mCurPos` at 3.
        mCurPos++;
    }

    /**
     * Live setup. It has fewer options than the on-demand path, passes the orientation flag
     * without negating it, always restarts on an item switch without sending a callback, and moves
     * `mCurPos` before calling `playStart`.
     */
    public void fixzPlay() {
        mBeans = ModuleUtil.getfixzList(uzContext);
        setVideoController(mController);
        mCurPos = uzContext.optInt("index", 0);
        boolean showBack = uzContext.optBoolean("showBack",true);
        final VideoInfoModel bean = mBeans.get(mCurPos);
        mControlView.showBack(showBack);
        mControlView.setData(mBeans, mCurPos);
        mControlView.setStyles(mStyles, uzContext);
        mControlView.setForceDeviceOrientation(forceDeviceOrientation);
        mControlView.setOnProcessListener(new VodControlView.OnProcessListener() {
            @Override
            public void onProcessChanged(int process) {
                try {
                    VideoInfoModel playingBean = mBeans.get(mCurPos - 1);
                    JSONObject object = new JSONObject();
                    object.put("vid", playingBean.getVid());
                    object.put("uid", playingBean.getUid());
                    object.put("url", playingBean.getUrl());
                    object.put("position", process);
                    object.put("code", 1);
                    // 添加点播拖动回调
                    if (listener != null) {
                        listener.success(object, false);
                    }
                } catch (JSONException e) {
                }
            }
        });
        // Unlike the on-demand path, there is no code-11 callback and no `selectAutoPlay` check:
        // every pick replays at once.
        mControlView.setOnRateSwitchListener(new MainView.OnRateSwitchListener() {
            @Override
            public void onRateChange(final VideoInfoModel rateBean, int currentIndex) {
                mCurPos = currentIndex + 1;
                release();
                mController.removeAllControlComponent();
                playStart(rateBean);
            }
        });
        addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == STATE_PLAYBACK_COMPLETED) {
                    try {
                        VideoInfoModel playingBean = mBeans.get(mCurPos - 1);
                        JSONObject object = new JSONObject();
                        object.put("vid", playingBean.getVid());
                        object.put("uid", playingBean.getUid());
                        object.put("url", playingBean.getUrl());
                        // The live end callback carries an extra `text` field that the on-demand
                        // one does not.
                        object.put("text", "播放结束");
                        object.put("code", 14);
                        // 添加播放结束回调
                        if (listener != null) {
                            listener.success(object, false);
                        }
                    } catch (JSONException e) {
                    }

                    // Auto-advances to mCurPos only while it is a valid index. With 3 items,
                    // mCurPos 2 plays the last one and becomes 3, after which the condition is
                    // false.
                    if (mBeans.size() > 1 && mCurPos < mBeans.size()) {
                        VideoInfoModel nextBean = mBeans.get(mCurPos);
                        // The control view is pointed at the new item before `mCurPos` moves one
                        // past it, which keeps the offset for the next completion.
                        mControlView.setData(mBeans, mCurPos);
                        mCurPos++;
                        release();
                        mController.removeAllControlComponent();
                        playStart(nextBean);
                    }
                }
            }
        });
        // Here the offset is set before `playStart`, while the on-demand path sets it after. Both
        // paths end with `mCurPos` at `index` plus one.
        mCurPos++;
        playStart(bean);
    }

    @Override
    public void next() {
        if (mBeans.size() > 1) {
            if (mCurPos <= mBeans.size() - 1) {
                VideoInfoModel nextBean = mBeans.get(mCurPos);
                mControlView.setData(mBeans, mCurPos);
                mCurPos++;
                release();
                mController.removeAllControlComponent();
                playStart(nextBean);
            } else {
                Toast.makeText(getContext(), "没有下一集了!", Toast.LENGTH_LONG).show();
            }
        } else {
            // A one-item list has no next item, so that item is replayed from the start and
            // `mCurPos` is left unchanged.
            VideoInfoModel nextBean = mBeans.get(0);
            mControlView.setData(mBeans, 0);
            release();
            mController.removeAllControlComponent();
            playStart(nextBean);
        }
    }

    @Override
    public void prev() {
        if (mBeans.size() > 1) {
            // mCurPos points one past the playing item, so the previous one is at mCurPos - 2
            if (mCurPos > mBeans.size() || mCurPos < 2) {
                Toast.makeText(getContext(), "没有上一集了!", Toast.LENGTH_LONG).show();
            } else {
                // With `mCurPos` 3 (item 2 playing), item 1 is played and `mCurPos` drops to 2,
                // keeping the plus-one offset.
                VideoInfoModel prevBean = mBeans.get(mCurPos - 2);
                mControlView.setData(mBeans, mCurPos - 2);
                mCurPos--;
                release();
                mController.removeAllControlComponent();
                playStart(prevBean);
            }
        } else {
            VideoInfoModel nextBean = mBeans.get(0);
            mControlView.setData(mBeans, 0);
            release();
            mController.removeAllControlComponent();
            playStart(nextBean);
        }
    }

    @Override
    public void playIndex(int index) {
        if (mBeans.size() > 1) {
            if (mCurPos <= mBeans.size() && index >= 0 && index < mBeans.size()) {
                VideoInfoModel prevBean = mBeans.get(index);
                mControlView.setData(mBeans, index);
                mCurPos = index + 1;
                release();
                mController.removeAllControlComponent();
                playStart(prevBean);
            }
        } else {
            // With a single item the requested index is ignored and item 0 is replayed.
            VideoInfoModel nextBean = mBeans.get(0);
            mControlView.setData(mBeans, 0);
            release();
            mController.removeAllControlComponent();
            playStart(nextBean);
        }
    }

    /**
     * Chooses between a pre-roll video ad and starting the item directly. Each ad exit path (skip,
     * skip-ad, complete) clears the ad and then calls `start` for the same item.
     */
    private void playStart(final VideoInfoModel bean) {
        // `length()` counts the keys, so an empty `ad1` object is treated like a missing one.
        if(adVideo!=null&&adVideo.length()>0){
            boolean isShow = adVideo.optBoolean("isShow",false);
            final boolean isShowSkip = adVideo.optBoolean("isShowSkip",true);
            final String type = adVideo.optString("type","video");
            final int duration = adVideo.optInt("duration",10);

            if(isShow){
                // Releases and drops any ad view left from an earlier item, so only one ad player
                // exists at a time.
                if (adControlView!=null){
                    adControlView.release();
                    adControlView = null;
                }
                final String adUrl = adVideo.optString("url","");
                // A shown ad with an empty URL falls through to `start` with no ad.
                if(adUrl!=null&&adUrl.length()>0){
                    adControlView = new AdVideoView(mContext);
                    boolean showBack = uzContext.optBoolean("showBack",true);
                    if(showBack){
                        adControlView.showBack();
                    }
                    // The listener holds `bean`, so every ad event reports the item the ad comes
                    // before, even if `mCurPos` has changed.
                    adControlView.setListener(new AdVideoView.AdVideoListener() {
                        @Override
                        public void onAdClick() {
                            try {
                                JSONObject object = new JSONObject();
                                object.put("ad1",adVideo);
                                object.put("vid", bean.getVid());
                                object.put("uid", bean.getUid());
                                object.put("text", "ad1"+"点击返回");
                                object.put("code", 2);
                                // 添加片头广告点击回调
                                if (listener != null) {
                                    listener.success(object, false);
                                }
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onSkip() {
                            // Releasing the player stops the ad and clearing the controller
                            // removes the ad view before `start` adds the item's own components.
                            release();
                            mController.removeAllControlComponent();
                            start(bean);
                        }

                        @Override
                        public void onSkipAd() {
                            try {
                                JSONObject object = new JSONObject();
                                object.put("ad1",adVideo);
                                object.put("vid", bean.getVid());
                                object.put("uid", bean.getUid());
                                object.put("text", "Skip"+"点击返回");
                                // Skipping the ad sends code 14, the same code the completion
                                // listeners use for the end of an item, before the item starts.
                                object.put("code", 14);
                                // 添加片头广告跳过回调
                                if (listener != null) {
                                    listener.success(object, false);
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
                                JSONObject object = new JSONObject();
                                object.put("ad1",adVideo);
                                object.put("vid", bean.getVid());
                                object.put("uid", bean.getUid());
                                object.put("text", "广告详情按钮点击");
                                object.put("code", 12);
                                // 添加片头广告详情点击回调
                                if (listener != null) {
                                    listener.success(object, false);
                                }
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onBack() {
                            try {
                                JSONObject object = new JSONObject();
                                object.put("ad1",adVideo);
                                object.put("vid", bean.getVid());
                                object.put("uid", bean.getUid());
                                object.put("text", "返回按钮点击");
                                object.put("code", 0);
                                // 添加片头广告返回点击回调
                                if (listener != null) {
                                    listener.success(object, false);
                                }
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onTimeClick() {
                            try {
                                JSONObject object = new JSONObject();
                                object.put("ad1",adVideo);
                                object.put("vid", bean.getVid());
                                object.put("uid", bean.getUid());
                                object.put("text", "Skip"+"点击返回");
                                object.put("code", 15);
                                // 添加片头广告计时点击回调
                                if (listener != null) {
                                    listener.success(object, false);
                                }
                            } catch (JSONException e) {
                            }
                        }
                    });
                    // The ad view is added to the controller before playback starts, so its
                    // controls are in place when the ad begins.
                    mController.addControlComponent(adControlView);
                    String playAdUrl;
                    // URLs beginning with `widget` are turned into a real path by the module
                    // context. Other URLs are played as given.
                    if (adUrl.startsWith("widget")) {
                        playAdUrl = uzContext.makeRealPath(adUrl);
                    } else {
                        playAdUrl = adUrl;
                    }
                    adControlView.play(playAdUrl,isShowSkip,type,duration);
                }else {
                    start(bean);
        }
            } else {
                start(bean);
        }
    } else {
        start(bean);
        }
    }
    /**
     * Builds the full control set for one item, then sets its URL. Callers clear the controller
     * first, so each call starts from no components.
     */
    private void start(final VideoInfoModel bean) {
        final JSONObject adImage = uzContext.optJSONObject("ad2");
        boolean autoPlay = uzContext.optBoolean("autoPlay",true);
        boolean showShot = uzContext.optBoolean("showShot",true);
        String title = bean.getTitle();
        boolean isLive = bean.isLive();
        //设置视频链接
        String videoUrl = bean.getUrl();
        //图片广告
        if(adImage!=null&&adImage.length()>0){
            boolean isShow = adImage.optBoolean("isShow",false);
            if(isShow){
                // A new image-ad view is built on each call, added only when `ad2` is present and
                // its `isShow` is true.
                AdImageView controller = new AdImageView(mContext);
                controller.setAdImage(uzContext,adImage);
                controller.setListener(new AdImageView.AdImageListener() {
                    @Override
                    public void onAdClick() {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("text", "ad2"+"点击返回");
                            object.put("vid", bean.getVid());
                            object.put("uid", bean.getUid());
                            object.put("ad2", adImage);
                            object.put("code", 3);
                            // 添加图片广告点击回调
                            if (listener != null) {
                                listener.success(object, false);
                            }
                        } catch (JSONException e) {
                        }
                    }
                });
                mController.addControlComponent(controller);
            }
        }



        //增加标题监听
        titleView = new TitleView(getContext());
        titleView.setTitle(title);
        titleView.setLoopListener(new TitleView.LoopListener() {
            @Override
            public void onClick(boolean isLoop) {
                // The loop toggle in the title view changes looping on the player directly. In
                // on-demand mode the completion listener still tests the `loop` value read at
                // setup.
                setLooping(isLoop);
            }
        });
        titleView.setDanmakuListener(new TitleView.DanmakuListener() {
            @Override
            public void onClick(boolean isOpen) {
                // The danmaku overlay and the control view's panel are shown or hidden together,
                // and the new state is then reported with code 5.
                if(isOpen){
                    danmakuView.show();
                    mControlView.showPan();
                }else {
                    danmakuView.hide();
                    mControlView.hidePan();
                }
                try {
                    JSONObject object = new JSONObject();
                    object.put("text", "弹幕开启状态");
                    object.put("vid", bean.getVid());
                    object.put("uid", bean.getUid());
                    object.put("isOpen", isOpen);
                    object.put("code", 5);
                    // 添加弹幕开关回调
                    if (listener != null) {
                        listener.success(object, false);
                    }
                } catch (JSONException e) {
                }
            }
        });
        mController.showShot(showShot);
        // The shared danmaku view is added for each item and starts hidden. It only appears after
        // the title view's toggle is turned on.
        mController.addControlComponent(danmakuView);
        danmakuView.hide();
        mController.addDefaultControlComponent(titleView, isLive, mControlView,uzContext,bean,listener);
        boolean hideControl = uzContext.optBoolean("hideControl",false);
        // `hideControl` removes every component added above, image ad and danmaku included,
        // leaving only the bare video.
        if(hideControl){
            mController.removeAllControlComponent();
        }
        // The URL is always set. With `autoPlay` false the item then waits for an explicit
        // `start()`.
        setUrl(videoUrl);
        if(autoPlay) {
            start();
        }
    }
    @Override
    public void addDanmaku(String name,boolean isSelf){
        if (danmakuView!=null){
            danmakuView.addDanmaku(name,isSelf);
        }
    }

    @Override
    public void addVipView() {
        // Shown by the control view, which owns the VIP overlay.
        mControlView.showVipView();
    }

    @Override
    public void removeVipView() {
        mControlView.hideVipView();
    }

    @Override
    public void enterFullScreen() {
        // Passes the negated orientation flag, matching the value the on-demand setup gave the
        // control view.
        if(mControlView!=null){
            mControlView.toggleFullScreen(!forceDeviceOrientation);
        }
    }

    @Override
    public void updateData(int index, VideoInfoModel model) {
        if(mBeans.size()>index){
            mBeans.set(index,model);
        }
    }

    @Override
    public void updateAll(List<VideoInfoModel> mBeans) {
        this.mBeans = mBeans;
    }

    @Override
    public boolean isLock() {
        // Reports false when there is no controller, and otherwise the controller's lock state.
        return mController!=null&&mController.isLocked();
    }


    @Override
    public JSONObject getCurrentItem() {
        JSONObject object = new JSONObject();
        try {
            // mCurPos is one past the playing item.
            VideoInfoModel bean = mBeans.get(mCurPos - 1);
            // With `mCurPos` 3, this reports `currentIndex` 2 together with that item's fields.
            object.put("currentIndex",mCurPos - 1);
            object.put("vid",bean.getVid());
            object.put("url",bean.getUrl());
            object.put("userInfo",bean.getUserInfo());
        } catch (JSONException e) {
        }
        return object;
    }


    @Override
    public void addComponent(JSONObject jsonObject, UZModuleContext uzModuleContext) throws JSONException {
        if(mControlView!=null){
            mControlView.addComponent(jsonObject,uzModuleContext);
        }
    }

    @Override
    public void clean() {
        if (adControlView!=null){
            adControlView.release();
        }
        pause();
        release();
    }

    @Override
    public void skip() {
        if (adControlView!=null){
            adControlView.skip();
        }
    }

    @Override
    public void adUpdate(JSONObject ad) {
        adVideo = ad;
    }

}
