/*
 * The picture-ad overlay: it inflates a layout with the picture and a close button. A tap on the
 * picture calls the listener, a tap on close hides the whole overlay. setAdImage loads the picture
 * from an http address or from a local path resolved by the call's makeRealPath.
 */
package com.dorrobex.module.tiny.view.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.dorrobex.module.tiny.widget.SmartImageView;
import com.dorrobex.sdk.tinyplayer.R;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONObject;


/**
 * The picture ad over the video, with a close button.
 */
public class AdImageView extends OverlayComponent {

    public interface AdImageListener {
        void onAdClick();
    }

    private final SmartImageView mImage;
    /**
     * Null until setListener; taps on the picture before that do nothing.
     */
    private AdImageListener mListener;

    public AdImageView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_ad_image_view, this, true);
        mImage = findViewById(R.id.ad_image);
        mImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAdClick();
                }
            }
        });
        findViewById(R.id.ad_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the overlay rather than removing it.
                setVisibility(GONE);
            }
        });
    }

    public void setListener(AdImageListener listener) {
        mListener = listener;
    }

    /** Shows the picture of the ad's "url": a widget:// path or an http address. */
    public void setAdImage(UZModuleContext uzContext, JSONObject ad) {
        // A missing "url" becomes an empty string and takes the local-file branch.
        String url = ad.optString("url", "");
        // The "http" prefix test also matches https addresses.
        if (url.startsWith("http")) {
            mImage.setImageUrl(url);
        } else {
            mImage.setBackBitmap(UZUtility.getLocalImage(uzContext.makeRealPath(url)));
        }
    }
}
