/*
 * Checks how HeroAdsApi places ads through the "tt" platform in a Robolectric activity. Each test
 * first sets the current activity, then takes the platform instance from HeroSdk's registry to
 * inspect its banner and feed containers. Ads are requested by slot name with a position argument
 * and a listener whose states are recorded, and the main looper is advanced in whole seconds for
 * loading to finish.
 */
package com.misaza.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.misaza.plat.HeroTTAds;
import com.misaza.sdk.HeroSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeroAdsApiTest {
    /**
     * States passed to the listener: 0 for each ad shown in these tests, and 1 when the platform
     * has no code id.
     */
    private final List<Integer> states = new ArrayList<>();
    private final IHeroAdsListener listener = states::add;

    /**
     * The activity is set before the registry is read, and the "tt" entry is cast to its concrete
     * type.
     */
    private HeroTTAds start(Activity activity) {
        HeroAdsApi.setCurrentActivity(activity);
        return (HeroTTAds) HeroSdk.platforms.get("tt");
    }

    private static Activity newActivity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void runFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Reads a RelativeLayout rule from the layout params of the banner container's parent.
     */
    private static int bannerRule(HeroTTAds tt, int verb) {
        return ((RelativeLayout.LayoutParams) ((ViewGroup) tt.bannerContainer.getParent()).getLayoutParams()).getRule(verb);
    }

    @Test
    public void bannerGoesToTheTopOrTheBottom() {
        HeroTTAds tt = start(newActivity());
        // Position 1 places the banner at the top and 0 at the bottom, each checked on a fresh
        // activity.
        HeroAdsApi.showAD("homebanner", 1, listener);
        runFor(1);
        assertEquals(1, tt.bannerContainer.getChildCount());
        assertEquals(RelativeLayout.TRUE, bannerRule(tt, RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(0, bannerRule(tt, RelativeLayout.ALIGN_PARENT_BOTTOM));

        tt = start(newActivity());
        HeroAdsApi.showAD("homebanner", 0, listener);
        runFor(1);
        assertEquals(1, tt.bannerContainer.getChildCount());
        assertEquals(RelativeLayout.TRUE, bannerRule(tt, RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(List.of(0, 0), states);
    }

    @Test
    public void fullScreenVideoIsFollowedByItsExtraFeed() {
        HeroTTAds tt = start(newActivity());
        // A full-screen video slot also fills the feed container with one extra ad.
        HeroAdsApi.showAD("levelfullscreen", 0, listener);
        runFor(1);
        assertEquals(List.of(0), states);
        assertEquals(1, tt.feedContainer.getChildCount());
    }

    @Test
    public void platformWithoutCodeIdFallsBackToFailureThenStartsOver() {
        HeroTTAds tt = start(newActivity());
        // Removes the Feed code id and keeps it so the second request can put it back.
        String codeId = HeroSdk.config.getPlatformConfig("tt").codeIds.remove("Feed");
        HeroAdsApi.showAD("homefeed", 0, listener);
        runFor(1);
        assertEquals(List.of(1), states);
        assertEquals(0, tt.feedContainer.getChildCount());

        HeroSdk.config.getPlatformConfig("tt").codeIds.put("Feed", codeId);
        HeroAdsApi.showAD("homefeed", 0, listener);
        runFor(1);
        assertEquals(List.of(1, 0), states);
        assertEquals(1, tt.feedContainer.getChildCount());
    }

    @Test
    public void dislikedBannerComesBackAfterItsDelay() {
        HeroTTAds tt = start(newActivity());
        HeroAdsApi.showAD("homebanner", 0, listener);
        runFor(1);
        FrameLayout ad = (FrameLayout) tt.bannerContainer.getChildAt(0);
        // The banner's second child is clicked here as the dislike control, which removes the
        // banner at once.
        ad.getChildAt(1).performClick();
        assertEquals(0, tt.bannerContainer.getChildCount());
        // The banner is still gone 29 seconds after the click and back within 31.
        runFor(29);
        assertEquals(0, tt.bannerContainer.getChildCount());
        runFor(2);
        assertEquals(1, tt.bannerContainer.getChildCount());
        assertEquals(List.of(0, 0), states);
    }

    @Test
    public void showsWaitUntilEveryPlatformInitHasReported() {
        ShadowLog.clear();
        start(newActivity());
        HeroAdsApi.showAD("homefeed", 0, listener);
        // No "tt feed" log before the looper runs, so the request is held until platform init
        // reports.
        assertTrue(ShadowLog.getLogsForTag("HeroSdk").stream().noneMatch(log -> log.msg.equals("tt feed")));
        runFor(1);
        assertTrue(ShadowLog.getLogsForTag("HeroSdk").stream().anyMatch(log -> log.msg.equals("tt feed")));
        assertEquals(List.of(0), states);
    }
}
