/*
 * Stand-in for the APICloud engine's module base class: a module lives on a web view, and its
 * jsmethod_* methods are called from JavaScript.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {
    private final UZWebView webView;

    public UZModule(UZWebView webView) {
        this.webView = webView;
    }

    /** The activity that shows the web view. */
    public Activity getContext() {
        return (Activity) webView.getContext();
    }
}
