/*
 * Base for overlay layers in this package, such as the picture ad, the pre-roll ad and the danmaku
 * layer. Every controller callback is empty, and attach keeps no ControlWrapper, so subclasses
 * reach the player only through their own means. getView returns the layout itself, so the
 * controller adds it as it is.
 */
package com.dorrobex.module.tiny.view.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * A layer of the controller that keeps to itself: it ignores the controller's shows, hides,
 * states and progress.
 */
abstract class OverlayComponent extends FrameLayout implements IControlComponent {

    OverlayComponent(@NonNull Context context) {
        super(context);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
