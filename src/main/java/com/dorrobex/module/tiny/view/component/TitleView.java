/*
 * Provides the title bar shown over the video player: a back button, a scrolling title, and
 * buttons for danmaku, DLNA and a scale-type menu. The player's control layer calls attach first,
 * then drives the bar through onVisibilityChanged, onPlayerStateChanged and onLockStateChanged;
 * the show and full-screen paths read the shared ControlWrapper. Each show and each switch to full
 * screen runs updateForScreenMode, which sets button visibility from the JSON configs passed to
 * setShowConfigs. Danmaku and DLNA clicks go to listeners the host sets, while the back button and
 * the menu act on the player through the wrapper.
 */
package com.dorrobex.module.tiny.view.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrobex.module.tiny.widget.MarqueeTextView;
import com.dorrobex.module.tiny.widget.PopupMenuView;
import com.dorrobex.sdk.tinyplayer.R;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every constructor starts the bar as GONE, so it appears only through onVisibilityChanged or a
 * switch to full screen while the controller is showing.
 */
public class TitleView extends FrameLayout implements IControlComponent {

    /**
     * Null until attach runs; the click handlers and state callbacks dereference it without a
     * check.
     */
    private ControlWrapper mControlWrapper;

    private LinearLayout mTitleContainer;
    private ImageView back;
    private MarqueeTextView mTitle;
    private ImageView more;
    private ImageView danmaku;
    private ImageView dlna;

    private DanmakuListener danmakuListener;
    private LoopListener loopListener;
    private DlnaListener dlnaListener;

    /**
     * Each config, when non-null and non-empty, must hold the keys "full" and "small"; for example
     * {"full":true,"small":false} shows the button only in full screen.
     */
    private JSONObject showDlna, showMore, showDanmaku;

    /**
     * All three constructors run the same setup, so a change to inflation or to any click handler
     * has to be made in each of them.
     */
    public TitleView(@NonNull Context context) {
        super(context);
        // onVisibilityChanged only shows the bar when it is GONE, so starting GONE lets the first
        // show run updateForScreenMode.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title_view, this, true);
        mTitleContainer = findViewById(R.id.title_container);
        back = findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                // Back only leaves full screen and does nothing in the small player; portrait is
                // requested first, then the player leaves full screen, and if no activity is found
                // neither step happens.
                if (activity != null && mControlWrapper.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mControlWrapper.stopFullScreen();
                }
            }
        });
        mTitle = findViewById(R.id.title);
        more = findViewById(R.id.iv_more);
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreMenu();
            }
        });
        danmaku = findViewById(R.id.iv_dunmaku);
        danmaku.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the state the button is about to take: an unselected button
                // reports true and then becomes selected, so the listener and the icon agree.
                if (danmakuListener != null) {
                    danmakuListener.onClick(!danmaku.isSelected());
                }
                danmaku.setSelected(!danmaku.isSelected());
            }
        });

        dlna = findViewById(R.id.iv_dlna);
        dlna.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a DLNA click does nothing.
                if (dlnaListener != null) {
                    dlnaListener.onClick();
                }
            }
        });
    }

    /**
     * Same setup as the one-argument constructor.
     */
    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title_view, this, true);
        mTitleContainer = findViewById(R.id.title_container);
        back = findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && mControlWrapper.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mControlWrapper.stopFullScreen();
                }
            }
        });
        mTitle = findViewById(R.id.title);
        more = findViewById(R.id.iv_more);
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreMenu();
            }
        });

        danmaku = findViewById(R.id.iv_dunmaku);
        danmaku.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (danmakuListener != null) {
                    danmakuListener.onClick(!danmaku.isSelected());
                }
                danmaku.setSelected(!danmaku.isSelected());
            }
        });

        dlna = findViewById(R.id.iv_dlna);
        dlna.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dlnaListener != null) {
                    dlnaListener.onClick();
                }
            }
        });
    }

    /**
     * Same setup as the one-argument constructor.
     */
    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title_view, this, true);
        mTitleContainer = findViewById(R.id.title_container);
        back = findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && mControlWrapper.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mControlWrapper.stopFullScreen();
                }
            }
        });
        mTitle = findViewById(R.id.title);
        more = findViewById(R.id.iv_more);
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreMenu();
            }
        });

        danmaku = findViewById(R.id.iv_dunmaku);
        danmaku.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (danmakuListener != null) {
                    danmakuListener.onClick(!danmaku.isSelected());
                }
                danmaku.setSelected(!danmaku.isSelected());
            }
        });

        dlna = findViewById(R.id.iv_dlna);
        dlna.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dlnaListener != null) {
                    dlnaListener.onClick();
                }
            }
        });
    }

    /**
     * Stores per-mode visibility configs for the DLNA, more and danmaku buttons. They are read
     * only in updateForScreenMode.
     */
    public void setShowConfigs(JSONObject showDlna, JSONObject showMore, JSONObject showDanmaku) {
        this.showDlna = showDlna;
        this.showMore = showMore;
        this.showDanmaku = showDanmaku;
    }

    public void setDanmakuListener(DanmakuListener danmakuListener) {
        this.danmakuListener = danmakuListener;
    }

    public void setLoopListener(LoopListener loopListener) {
        this.loopListener = loopListener;
    }

    /**
     * Registers the DLNA click listener; a later call replaces the earlier one.
     */
    public void setListener(DlnaListener dlnaListener) {
        this.dlnaListener = dlnaListener;
    }

    private void showMoreMenu() {
        // Menu position does not equal the scale type's value. Reordering the labels means
        // updating the branches below too.
        PopupMenuView menuView = new PopupMenuView(getContext(), new String[]{"自适应", "原始尺寸", "填充屏幕", "居中裁剪"}, new int[]{0, 0, 0, 0});
        // The menu is shifted left of the more button by 114 dp converted to pixels, and down by
        // 10 raw pixels.
        menuView.showAsDropDown(more, -dip2px(114), 10);
        menuView.setOnMenuItemClickListener(new PopupMenuView.OnMenuItemClickListener() {
            @Override
            public void onClickItem(int position) {
                if (position == 0) {// 自适应
                    mControlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                }
                else if (position == 1) {// 原始尺寸
                    mControlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);
                }
                else if (position == 2) {// 填充屏幕
                    mControlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
                }
                else if (position == 3) {// 居中裁剪
                    mControlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL);
                }
            }
        });
    }


    /**
     * Converts dp to pixels with the display density, adding 0.5 before the cast to round: at
     * density 2.75, 114 dp gives 313.5 + 0.5, which truncates to 314 px.
     */
    public int dip2px(float dipValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Must be called before the bar is shown or any button is clicked, since the handlers and
        // updateForScreenMode dereference mControlWrapper.
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                // Back, title and button visibility are recomputed on each show, because the
                // screen mode may have changed while the bar was hidden.
                updateForScreenMode();
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    /**
     * Called each time the bar is shown and on entering full screen, so visibility set by
     * setShowConfigs takes effect only on the next call. Requires attach() to have run first, since
     * it reads mControlWrapper without a null check.
     */
    private void updateForScreenMode() {
        // In the small player the title is hidden by alpha 0 rather than GONE, so it keeps its
        // place in the container's layout.
        if (mControlWrapper.isFullScreen()) {
            back.setVisibility(VISIBLE);
            mTitle.setAlpha(1.0f);
        } else {
            back.setVisibility(GONE);
            mTitle.setAlpha(0.0f);
        }
        // A null or empty config leaves the button as it is. A missing key throws JSONException,
        // which is swallowed, and that also leaves the button unchanged.
        if(showDanmaku != null && showDanmaku.length() > 0){
            try {
                boolean full = showDanmaku.getBoolean("full");
                boolean small = showDanmaku.getBoolean("small");
                // Example: with {"full":false,"small":true} in full screen, both clauses are
                // false, so the button is set GONE.
                if((mControlWrapper.isFullScreen() && full) || (!mControlWrapper.isFullScreen() && small)){
                    danmaku.setVisibility(VISIBLE);
                }else{
                    danmaku.setVisibility(GONE);
                }
            } catch (JSONException e) {
            }
        }
        // Same rule as the danmaku config, applied to the DLNA button.
        if(showDlna != null && showDlna.length() > 0){
            try {
                boolean full = showDlna.getBoolean("full");
                boolean small = showDlna.getBoolean("small");
                if((mControlWrapper.isFullScreen() && full) || (!mControlWrapper.isFullScreen() && small)){
                    dlna.setVisibility(VISIBLE);
                }else{
                    dlna.setVisibility(GONE);
                }
            } catch (JSONException e) {
            }
        }
        // Same rule again, applied to the more button that opens the scale menu.
        if(showMore != null && showMore.length() > 0){
            try {
                boolean full = showMore.getBoolean("full");
                boolean small = showMore.getBoolean("small");
                if((mControlWrapper.isFullScreen() && full) || (!mControlWrapper.isFullScreen() && small)){
                    more.setVisibility(VISIBLE);
                }else{
                    more.setVisibility(GONE);
                }
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:// 小屏
                // These margins are raw pixels and are not converted with dip2px, so their size on
                // screen changes with density.
                FrameLayout.LayoutParams params = (LayoutParams) mTitleContainer.getLayoutParams();
                params.leftMargin = 100;
                params.rightMargin = 10;
                params.topMargin = 2;
                mTitleContainer.setLayoutParams(params);

                // Returning to the small player hides the bar outright and turns off the title's
                // need-focus flag.
                setVisibility(GONE);
                mTitle.setNeedFocus(false);
                break;
            case VideoView.PLAYER_FULL_SCREEN:// 全屏

                FrameLayout.LayoutParams params1 = (LayoutParams) mTitleContainer.getLayoutParams();
                params1.leftMargin = 80;
                params1.rightMargin = 100;
                params1.topMargin = 45;
                mTitleContainer.setLayoutParams(params1);
                // Buttons are recomputed for full screen, but the bar becomes visible only if the
                // controller is showing, so entering full screen with hidden controls keeps it
                // hidden.
                updateForScreenMode();
                if (mControlWrapper.isShowing()) {
                    setVisibility(VISIBLE);
                }
                mTitle.setNeedFocus(true);
                break;
        }
        //屏幕旋转时刘海适配
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Runs for every player state, including states with no case above. Padding goes on the
        // cutout side: left in landscape, right in reverse landscape, none in portrait. Any other
        // requested orientation leaves the padding as it was. Example: a cutout height of 80 in
        // landscape gives a left padding of 80.
        if (activity != null && mControlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = mControlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mTitleContainer.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                mTitleContainer.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                mTitleContainer.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and unlocking shows it, both without animation; unlocking a hidden
        // bar also reruns updateForScreenMode.
        onVisibilityChanged(!isLocked, null);
    }

    /**
     * Receives the danmaku button's new selected state on each click.
     */
    public interface DanmakuListener{
        void onClick(boolean isSelected);
    }

    public interface LoopListener{
        void onClick(boolean isLoop);
    }

    /**
     * Notified on each DLNA button click, with no state passed.
     */
    public interface DlnaListener{
        void onClick();
    }
}
