/*
 * Extends GestureVideoController with a layout holding a lock button, a screenshot button and a
 * snapshot image. initView finds these views and wires their clicks; addDefaultControlComponent
 * adds the per-item title and main views and sends each main-view action to the JavaScript
 * listener tagged with the item's vid and uid. The player-state and visibility callbacks keep the
 * lock button to full screen and hide the snapshot whenever the player leaves it.
 */
package com.dorrobex.module.tiny.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.dorrobex.module.tiny.bean.VideoInfoModel;
import com.dorrobex.module.tiny.view.component.MainView;
import com.dorrobex.module.tiny.view.component.TitleView;
import com.dorrobex.sdk.tinyplayer.R;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The player's controller: gestures, a lock button in full screen and a screenshot button, with
 * the title bar and the main controls as its components.
 */
public class StandardVideoController extends GestureVideoController implements View.OnClickListener {
    private ImageView mLockButton;
    private ImageView mShotButton;
    private ImageView mSnapshot;

    public StandardVideoController(@NonNull Context context) {
        this(context, null);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_standard_controller;
    }

    @Override
    protected void initView() {
        // super.initView runs first; the views looked up below come from the layout that
        // getLayoutId names.
        super.initView();
        mLockButton = findViewById(R.id.lock);
        mLockButton.setOnClickListener(this);
        mShotButton = findViewById(R.id.iv_shot);
        mShotButton.setOnClickListener(this);
        mSnapshot = findViewById(R.id.snapshot_image);
    }

    public void showShot(boolean show) {
        mShotButton.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Adds the title bar and the main controls for one item. Every action of the main controls
     * goes to the listener with the item's vid and uid.
     */
    public void addDefaultControlComponent(TitleView titleView, boolean isLive, MainView mainView, UZModuleContext uzContext,
                                           final VideoInfoModel bean, final UZModuleContext listener) {
        // Any of the three configs is null when its key is absent from the call.
        titleView.setShowConfigs(uzContext.optJSONObject("showDlna"), uzContext.optJSONObject("showMore"),
                uzContext.optJSONObject("showDunmaku"));
        // The title view is added before the main view.
        addControlComponent(titleView, mainView);
        // Live items turn off position changes, on-demand items allow them.
        setCanChangePosition(!isLive);
        mainView.setOnActionListener(new MainView.OnActionListener() {
            @Override
            public void onClick(JSONObject json) {
                try {
                    // Overwrites any vid or uid the action already carried.
                    json.put("vid", bean.getVid());
                    json.put("uid", bean.getUid());
                } catch (JSONException e) {
                }
                // With no listener, main-view actions are dropped after tagging.
                if (listener != null) {
                    listener.success(json, false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mLockButton) {
            mControlWrapper.toggleLockState();
        } else if (v == mShotButton) {
            // The captured frame stays on screen until the next non-full-screen player state hides
            // it.
            mSnapshot.setImageBitmap(mControlWrapper.doScreenShot());
            mSnapshot.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Outside full screen, visibility changes leave the lock button alone; in full screen it
        // stays visible while locked, even as the controls hide, so the user can still unlock.
        if (mControlWrapper.isFullScreen()) {
            mLockButton.setVisibility(isVisible || isLocked() ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            // Entering full screen shows the lock only if the controls are showing at that moment.
            mLockButton.setVisibility(isShowing() ? VISIBLE : GONE);
        } else {
            mLockButton.setVisibility(GONE);
            mSnapshot.setVisibility(GONE);
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        // The selected state is how the button shows locked against unlocked.
        mLockButton.setSelected(isLocked);
    }
}
