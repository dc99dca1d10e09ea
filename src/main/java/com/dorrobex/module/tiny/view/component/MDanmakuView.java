/*
 * An overlay layer where addDanmaku adds one TextView per text, places it on the next of LINES
 * rows in turn, slides it linearly from the right edge until it is fully past the left edge over
 * DURATION ms, then removes it. show and hide only switch the layer's visibility; running items
 * keep moving.
 */
package com.dorrobex.module.tiny.view.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;


/**
 * The danmaku layer: each text runs across the view from right to left on the next of a few
 * lines; the user's own are yellow and framed.
 */
public class MDanmakuView extends OverlayComponent {
    private static final int LINES = 4;
    private static final long DURATION = 6000;

    /**
     * Grows with every text added; with LINES at 4 the fifth text goes back to the top row.
     */
    private int mNextLine;

    public MDanmakuView(@NonNull Context context) {
        super(context);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void addDanmaku(String text, boolean isSelf) {
        final TextView item = new TextView(getContext());
        item.setText(text);
        item.setSingleLine(true);
        item.setTextColor(isSelf ? Color.YELLOW : Color.WHITE);
        item.setShadowLayer(2, 1, 1, Color.BLACK);
        if (isSelf) {
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(2, Color.YELLOW);
            item.setBackground(frame);
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Rows are 1.6 text heights apart: with a 40 px text size, the third text (mNextLine 2)
        // gets a top margin of 128.
        params.topMargin = (int) ((mNextLine++ % LINES) * item.getTextSize() * 1.6f);
        addView(item, params);
        // Starts at the layer's current width, so before layout, when the width is 0, a text
        // starts at the left edge.
        item.setTranslationX(getWidth());
        // The end point is the text's measured width plus one text size left of zero, so it leaves
        // the view completely; wider layers mean faster movement over the same duration.
        item.animate().translationX(-item.getPaint().measureText(text) - item.getTextSize())
                .setDuration(DURATION).setInterpolator(new LinearInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(item);
                    }
                });
    }
}
