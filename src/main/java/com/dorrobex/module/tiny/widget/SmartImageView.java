/*
 * An ImageView that can fill itself from a URL: each call starts a new background thread that
 * reads and decodes the stream, then posts the bitmap back to the view's thread.
 */
package com.dorrobex.module.tiny.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * An ImageView that also shows a picture from a URL, loaded off the main thread (of a GIF, its
 * first frame).
 */
public class SmartImageView extends ImageView {

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        // Only a decoded bitmap is posted; a stream BitmapFactory cannot decode,
                        // or any exception while opening or reading it, leaves the current image
                        // in place. Overlapping calls finish in any order, so the last one to
                        // finish is shown.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                setBackBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    public void setBackBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
