package com.dorrobex.module.tiny.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line text that scrolls as a marquee while it is told to, focused or not.
 */
public class MarqueeTextView extends TextView {
    /**
     * True makes the marquee run even while another view holds focus; setNeedFocus sets it.
     */
    private boolean needFocus;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    /** Runs the marquee (true) or stops it (false). */
    public void setNeedFocus(boolean needFocus) {
        this.needFocus = needFocus;
        setSelected(needFocus);
    }

    @Override
    public boolean isFocused() {
        // TextView only scrolls a marquee while it is focused or selected, so this keeps the
        // marquee running while another view has focus.
        return needFocus || super.isFocused();
    }
}
