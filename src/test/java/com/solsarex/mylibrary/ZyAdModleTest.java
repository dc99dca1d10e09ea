/*
 * Checks the answers that ZyAdModle's script methods send back through one shared module context.
 * Each answer is stored as its JSON string, so the tests compare the exact order and content of
 * the replies. The main looper is advanced in whole seconds to let ad loading and closing finish.
 */
package com.solsarex.mylibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.misaza.api.HeroAdsApi;
import com.misaza.sdk.HeroSdk;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZyAdModleTest {
    /**
     * JUnit builds a new instance for every test, so the activity, module and answers list start
     * fresh each time.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ZyAdModle module = new ZyAdModle(new UZWebView(activity));
    private final List<String> answers = new ArrayList<>();
    /**
     * The call carries empty parameters, and its callback appends the string form of each result.
     */
    private final UZModuleContext call = new UZModuleContext(activity, new JSONObject(),
            (JSONObject result, boolean delete) -> answers.add(result.toString()));

    private void runFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void splashAnswersLoadingThenDismissedAndClosed() {
        // The loading answer arrives at once, before any looper time passes.
        module.jsmethod_showSplash(call);
        assertEquals(List.of("{\"status\":true,\"result\":\"开屏正在加载\"}"), answers);
        // Nothing new arrives within the first second; by four seconds the dismissed and closed
        // answers follow.
        runFor(1);
        assertEquals(1, answers.size());
        runFor(3);
        assertEquals(List.of("{\"status\":true,\"result\":\"开屏正在加载\"}",
                "{\"status\":true,\"result\":\"splash onADDismissed\"}",
                "{\"status\":true,\"result\":\"开屏广告已关闭\"}"), answers);
    }

    @Test
    public void nativeAdAnswersVideoCompleted() {
        module.jsmethod_NativeAd(call);
        runFor(1);
        assertEquals(List.of("{\"status\":300,\"result\":\"onVideoCompleted\"}"), answers);
    }

    @Test
    public void rewardVideoAnswersGrantedPlayedClosed() {
        module.jsmethod_showRewardVideoAd(call);
        runFor(1);
        assertEquals(List.of("{\"status\":220,\"result\":\"激励视频发放\"}",
                "{\"status\":210,\"result\":\"激励视频播放完成\"}",
                "{\"status\":200,\"result\":\"激励视频已关闭\"}"), answers);
    }

    @Test
    public void adsThatFailToLoadGrantNoRewardAndReportNoDismissalOrCompletion() {
        HeroAdsApi.setCurrentActivity(activity);
        // Clearing every tt code id makes loads fail: the splash reports loading and then closed,
        // native adds nothing, and the reward video only reports closed.
        HeroSdk.config.getPlatformConfig("tt").codeIds.clear();
        module.jsmethod_showSplash(call);
        module.jsmethod_NativeAd(call);
        module.jsmethod_showRewardVideoAd(call);
        runFor(1);
        assertEquals(List.of("{\"status\":true,\"result\":\"开屏正在加载\"}",
                "{\"status\":true,\"result\":\"开屏广告已关闭\"}",
                "{\"status\":200,\"result\":\"激励视频已关闭\"}"), answers);
    }

    @Test
    public void closeSplashAnswersClosed() {
        // Closing the splash answers immediately, even when no splash was shown.
        module.jsmethod_closeSplashAd(call);
        assertEquals(List.of("{\"status\":true,\"result\":\"开屏广告已关闭\"}"), answers);
    }
}
