package com.misaza.api;

import android.app.Activity;

import com.misaza.sdk.AdPlacement;
import com.misaza.sdk.BasePlatformAds;
import com.misaza.sdk.HeroSdk;
import com.misaza.sdk.SdkUtil;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The app's entry to the Hero ad mediation SDK.
 */
public class HeroAdsApi {
    /**
     * Weak keys, so finished activities are not held. An activity is in the set once every current
     * platform has had mainActivityInit for it.
     */
    private static final Set<Activity> initialised = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    /** The first call initialises the SDK; each activity then goes once to every platform. */
    public static void setCurrentActivity(Activity activity) {
        if (HeroSdk.init(activity.getApplicationContext())) {
            // A fresh init created new adapters, so every activity has to be passed to them again.
            initialised.clear();
        }
        if (initialised.add(activity)) {
            for (BasePlatformAds ads : HeroSdk.platforms.values()) {
                ads.mainActivityInit(activity);
            }
        }
    }

    /**
     * Shows the placement, starting from its first platform.
     *
     * @param position where a banner goes: 1 at the top, anything else at the bottom
     */
    public static void showAD(String placementName, int position, IHeroAdsListener listener) {
        AdPlacement placement = HeroSdk.config.getPlacement(placementName);
        if (placement == null) {
            SdkUtil.log("no placement " + placementName);
            // listener must not be null: an unknown name reports 1 at once.
            listener.onAdsCurrentState(1);
            return;
        }
        // Stored on the shared placement, so fallback and delayed shows of it use the last
        // position given.
        placement.settings.position = position;
        HeroSdk.startAd(placement, listener);
    }
}
