/*
 * Keeps the process-wide mediation state in static fields. init parses the settings asset into a
 * Config, creates one adapter per platform by reflection and marks each one as pending. Shows
 * requested while any platform is still pending are queued as runnables and replayed once
 * markConditionOk has heard from every pending platform. A show walks the placement's platform
 * list through nextPlatform, one adapter per attempt, until the list runs out and the listener
 * gets 1. showExtraAd and scheduleDelayedAd start placements again from their first platform.
 */
package com.misaza.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.misaza.api.IHeroAdsListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The mediation core: reads the settings, starts each platform's adapter and shows placements on
 * their platforms in fallback order.
 */
public class HeroSdk {
    /** The settings file in the app's assets. */
    public static final String SETTINGS = "hero_ads.json";

    /** The platforms and placements of the settings file. */
    public static class Config {
        private final Map<String, AdPlatformConfig> platforms = new LinkedHashMap<>();
        private final Map<String, AdPlacement> placements = new HashMap<>();

        Config(JSONObject json) throws JSONException {
            JSONObject platformsJson = json.getJSONObject("platforms");
            // Platforms go into a LinkedHashMap in the order keys() yields them, which is also the
            // order in which adapters are created and initialised.
            for (Iterator<String> names = platformsJson.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject item = platformsJson.getJSONObject(name);
                AdPlatformConfig platform = new AdPlatformConfig();
                platform.className = item.getString("className");
                platform.appId = item.optString("appId");
                JSONObject codeIds = item.optJSONObject("codeIds");
                // codeIds is optional: when it is absent the iterator stays null, the loop body
                // never runs and the map stays empty.
                for (Iterator<String> types = codeIds == null ? null : codeIds.keys(); types != null && types.hasNext(); ) {
                    String type = types.next();
                    platform.codeIds.put(type, codeIds.getString(type));
                }
                platforms.put(name, platform);
            }
            JSONObject placementsJson = json.getJSONObject("placements");
            for (Iterator<String> names = placementsJson.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject item = placementsJson.getJSONObject(name);
                AdPlacement placement = new AdPlacement();
                placement.name = name;
                placement.adType = item.getString("type");
                JSONArray order = item.getJSONArray("platforms");
                for (int i = 0; i < order.length(); i++) {
                    placement.platforms.add(order.getString(i));
                }
                // A missing extra stays null, which showExtraAd reads as no follow-up placement; a
                // missing delay is 0 milliseconds.
                placement.settings.extra = item.optString("extra", null);
                placement.settings.delay = item.optLong("delay", 0);
                placements.put(name, placement);
            }
        }

        public AdPlatformConfig getPlatformConfig(String platform) {
            return platforms.get(platform);
        }

        /** The platform's code id for an ad type, or null. */
        public String getCodeId(String platform, String adType) {
            AdPlatformConfig config = platforms.get(platform);
            return config == null ? null : config.codeIds.get(adType);
        }

        public AdPlacement getPlacement(String name) {
            return placements.get(name);
        }
    }

    public static Config config;
    /** Each platform's adapter, by platform name. */
    public static final Map<String, BasePlatformAds> platforms = new LinkedHashMap<>();
    private static Context context;
    private static final Set<String> initPending = new HashSet<>();
    private static final List<Runnable> waiting = new ArrayList<>();

    /**
     * Reads the settings and starts every platform, once for each application.
     *
     * @return whether this call initialised the SDK
     */
    public static boolean init(Context appContext) {
        // This is an identity check: a second call with the same application context does nothing
        // and returns false, while a different context resets all state and reloads.
        if (context == appContext) {
            return false;
        }
        context = appContext;
        platforms.clear();
        initPending.clear();
        waiting.clear();
        try (InputStream in = appContext.getAssets().open(SETTINGS)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies until read returns 0 or -1, then decodes the whole asset as UTF-8; a missing
            // file or bad JSON is rethrown as IllegalStateException.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            config = new Config(new JSONObject(bytes.toString("UTF-8")));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("unreadable " + SETTINGS, e);
        }
        for (String name : config.platforms.keySet()) {
            try {
                // A class that cannot be found or instantiated is logged and skipped, so that
                // platform has no adapter and is never pending.
                platforms.put(name, (BasePlatformAds) Class.forName(config.platforms.get(name).className).newInstance());
                initPending.add(name);
            } catch (ReflectiveOperationException e) {
                SdkUtil.log("no adapter for " + name + ": " + e);
            }
        }
        // Iterates a copy, so an adapter's applicationInit cannot disturb this loop by changing
        // the platforms map.
        for (BasePlatformAds ads : new ArrayList<>(platforms.values())) {
            ads.applicationInit(appContext);
        }
        return true;
    }

    /** A platform's init has reported; once all have, the shows that waited for them run. */
    public static void markConditionOk(String platform) {
        initPending.remove(platform);
        // Example: with pending {a, b}, markConditionOk(a) leaves {b} and runs nothing;
        // markConditionOk(b) empties the set and replays the queue. A name that was never pending
        // changes nothing here.
        if (initPending.isEmpty()) {
            List<Runnable> ready = new ArrayList<>(waiting);
            // The queue is copied and cleared before running, so the replayed shows start from an
            // empty list; with nothing pending they run straight through and never queue again.
            waiting.clear();
            for (Runnable show : ready) {
                show.run();
            }
        }
    }

    /** Shows the placement from its first platform on. */
    public static void startAd(AdPlacement placement, IHeroAdsListener listener) {
        placement.nextPlatform = 0;
        showAd(placement, listener);
    }

    /**
     * Shows the placement on its next platform not yet tried; the adapters call it again after a
     * load error. With no platform left the listener gets 1.
     */
    public static void showAd(final AdPlacement placement, final IHeroAdsListener listener) {
        // Stored on the placement so that scheduleDelayedAd can reuse this listener later.
        placement.listener = listener;
        // While any adapter has not yet reported, the request is queued and later replayed
        // unchanged, with the same nextPlatform.
        if (!initPending.isEmpty()) {
            waiting.add(new Runnable() {
                @Override
                public void run() {
                    showAd(placement, listener);
                }
            });
            return;
        }
        if (placement.nextPlatform >= placement.platforms.size()) {
            SdkUtil.log("no platform left for " + placement.name);
            // Resetting to 0 lets the next request start again from the first platform. Example:
            // with platforms [a, b], calls try a (next becomes 1), then b (next becomes 2), and a
            // third call finds 2 >= 2 and reports 1.
            placement.nextPlatform = 0;
            listener.onAdsCurrentState(1);
            return;
        }
        // The index moves on before the show, so an adapter that calls showAd after a load error
        // gets the following platform.
        BasePlatformAds ads = platforms.get(placement.platforms.get(placement.nextPlatform++));
        if (ads == null) {
            // A listed platform without an adapter is skipped by recursing; each step advances
            // nextPlatform, so the recursion ends by the end of the list.
            showAd(placement, listener);
            return;
        }
        switch (placement.adType) {
            case "Banner":
                ads.showBanner(placement, listener);
                break;
            case "Feed":
                ads.showFeed(placement, listener);
                break;
            case "FullScreenVideo":
                ads.showFullScreen(placement, listener);
                break;
            case "Inline":
                ads.showInterstitial(placement, listener);
                break;
            case "RewardedVideo":
                ads.showReward(placement, listener);
                break;
            case "Splash":
                ads.showSplashAd(placement, listener);
                break;
            default:
                SdkUtil.log("unknown ad type " + placement.adType);
                // An unknown type reports 1 at once, without trying the other platforms.
                listener.onAdsCurrentState(1);
        }
    }

    /** After an ad closes: shows the placement that its settings name as extra, if any. */
    public static void showExtraAd(AdPlacement placement) {
        // An extra name that matches no placement is treated the same as no extra.
        final AdPlacement extra = placement.settings.extra == null ? null : config.getPlacement(placement.settings.extra);
        if (extra == null) {
            return;
        }
        // The extra placement's outcome is only logged, because no caller listener exists for it.
        startAd(extra, new IHeroAdsListener() {
            @Override
            public void onAdsCurrentState(int state) {
                SdkUtil.log(String.format("extra ad %s state %d", extra.name, state));
            }
        });
    }

    /** Shows the placement again after its delay, with its last listener. */
    public static void scheduleDelayedAd(final AdPlacement placement) {
        // Runs on the main looper after settings.delay milliseconds; startAd begins again at the
        // first platform, with whatever listener showAd stored last.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startAd(placement, placement.listener);
            }
        }, placement.settings.delay);
    }
}
