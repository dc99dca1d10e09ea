package com.misaza.sdk;

import com.misaza.api.IHeroAdsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A place in the app where an ad shows: its ad type and its platforms in fallback order.
 */
public class AdPlacement {
    /**
     * One instance per placement. showAD and HeroSdk change it in place, so its values carry over
     * between shows.
     */
    public static class Settings {
        /** For a banner: 1 at the top, anything else at the bottom. */
        public int position;
        /** The placement shown after this one closes, or null. */
        public String extra;
        /** Milliseconds before a disliked ad shows again. */
        public long delay;
    }

    public String name;
    /** "Banner", "Feed", "FullScreenVideo", "Inline", "RewardedVideo" or "Splash". */
    public String adType;
    /**
     * Names as they are keyed in the settings' platforms. A name with no adapter is skipped.
     */
    public final List<String> platforms = new ArrayList<>();
    public final Settings settings = new Settings();
    /** The platform that the next try goes to. */
    public int nextPlatform;
    /**
     * The last listener given to HeroSdk.showAd. A delayed show reuses it.
     */
    public IHeroAdsListener listener;
}
