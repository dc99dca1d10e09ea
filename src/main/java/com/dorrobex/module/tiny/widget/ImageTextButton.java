/*
 * A FrameLayout that layers a SmartImageView under a TextView, both filling it by default, and
 * paints its own background. onDraw fills a rounded rectangle with the background colour, or the
 * process colour while pressed, draws an optional stroke on the same rectangle, then lets the
 * children draw. Each style setter stores its value and invalidates, and drawableStateChanged
 * invalidates on press changes so the colour swap appears.
 */
package com.dorrobex.module.tiny.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONObject;

/**
 * A custom button: a picture placed inside it and a text over it, on a rounded background with a
 * stroke. While pressed, the background takes the process colour.
 */
public class ImageTextButton extends FrameLayout {
    private final SmartImageView mImage;
    private final TextView mText;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mBackgroundColor = Color.TRANSPARENT;
    private int mProcessColor = Color.TRANSPARENT;
    private int mRadius;
    private int mStrokeWidth;
    private int mStrokeColor = Color.TRANSPARENT;

    public ImageTextButton(Context context) {
        super(context);
        // A FrameLayout skips onDraw by default; without this the background and stroke are never
        // painted.
        setWillNotDraw(false);
        mImage = new SmartImageView(context);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mText = new TextView(context);
        // Added after the picture, so the text draws on top of it.
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the picture from a URL; of a GIF, its first frame shows. */
    public void setBackground(String url) {
        mImage.setImageUrl(url);
    }

    public void setBackgroundImage(Bitmap bitmap) {
        mImage.setBackBitmap(bitmap);
    }

    public void setText(String text) {
        mText.setText(text);
    }

    public void setTextSize(int sp) {
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTextColor(int color) {
        mText.setTextColor(color);
    }

    public TextView getTextView() {
        return mText;
    }

    /**
     * @param alpha        0 to 1, applied to the background colour
     * @param processColor the background while pressed
     */
    public void setBackgrundColor(String color, float alpha, String processColor) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as an
        // empty one.
        int parsed = Color.parseColor(color);
        // Scales the colour's own alpha: "#80FF0000" with alpha 0.5 gives 128 × 0.5 = 64.
        mBackgroundColor = Color.argb(Math.round(Color.alpha(parsed) * alpha), Color.red(parsed), Color.green(parsed), Color.blue(parsed));
        // The pressed colour is used as parsed; alpha is not applied to it.
        mProcessColor = Color.parseColor(processColor);
        invalidate();
    }

    /** Places the picture from the rect's x, y, w and h, in dp. */
    public void setImageRect(JSONObject rect) {
        // Missing keys count as 0, so a rect without w or h gives the picture zero size; these
        // params replace the full-size ones set in the constructor.
        LayoutParams params = new LayoutParams(UZUtility.dipToPix(rect.optInt("w", 0)), UZUtility.dipToPix(rect.optInt("h", 0)));
        params.leftMargin = UZUtility.dipToPix(rect.optInt("x", 0));
        params.topMargin = UZUtility.dipToPix(rect.optInt("y", 0));
        mImage.setLayoutParams(params);
    }

    public void setRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        mStrokeWidth = width;
        invalidate();
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the rectangle by half the stroke, since a stroke is centred on its path: a width
        // of 4 insets by 2 so the stroke stays inside the view.
        float half = mStrokeWidth / 2f;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setStyle(Paint.Style.FILL);
        // Both colours start transparent, so nothing is filled until setBackgrundColor is called.
        mPaint.setColor(isPressed() ? mProcessColor : mBackgroundColor);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
        // The stroke is drawn after the fill, over its edge, and only for a positive width.
        if (mStrokeWidth > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mStrokeWidth);
            mPaint.setColor(mStrokeColor);
            canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
        }
        super.onDraw(canvas);
    }
}
