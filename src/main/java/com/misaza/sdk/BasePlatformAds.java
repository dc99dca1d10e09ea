/*
 * Abstract adapter for one ad platform: HeroSdk creates it by class name, gives it the application
 * context through applicationInit, and calls one show method per ad type of a placement.
 */
package com.misaza.sdk;

import android.app.Activity;
import android.content.Context;

import com.misaza.api.IHeroAdsListener;

/**
 * One ad platform's adapter. HeroSdk creates it from the settings and shows ads through it.
 */
public abstract class BasePlatformAds {
    protected Context context;
    /**
     * Set by whichever of splashActivityInit or mainActivityInit ran last; it stays null until one
     * of them runs, and getActivity returns it as it is.
     */
    private Activity activity;

    public void applicationInit(Context context) {
        this.context = context;
    }

    public void splashActivityInit(Activity activity) {
        this.activity = activity;
    }

    public void mainActivityInit(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public abstract void hideBanner();

    public abstract void showBanner(AdPlacement placement, IHeroAdsListener listener);

    public abstract void showFeed(AdPlacement placement, IHeroAdsListener listener);

    public abstract void showFullScreen(AdPlacement placement, IHeroAdsListener listener);

    public abstract void showInterstitial(AdPlacement placement, IHeroAdsListener listener);

    public abstract void showReward(AdPlacement placement, IHeroAdsListener listener);

    public abstract void showSplashAd(AdPlacement placement, IHeroAdsListener listener);
}
