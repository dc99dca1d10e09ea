/*
 * Runs app code under Robolectric by standing in for the host at each boundary and printing
 * whatever comes back. run calls the steps in a fixed order: WeChat deliveries, a dispatcher
 * invoker, the ad module and a banner, then the two player views. Each step that posts delayed
 * work moves the main looper's clock forward with idleFor, so those callbacks run inside the test.
 * The steps share the application object and its shadow, whose recorded started activities and
 * broadcasts later code reads back.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.android.genchaung.jishaoshortvideo.wxapi.WXEntryActivity;
import com.dorrobex.module.tiny.view.FixdPlayView;
import com.dorrobex.module.tiny.view.FixzPlayView;
import com.misaza.api.HeroAdsApi;
import com.misaza.plat.HeroTTAds;
import com.misaza.sdk.HeroSdk;
import com.solsarex.mylibrary.ZyAdModle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzmodules.uzWx.UzWx;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import ms.bd.dispatch.CallDispatcher;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The start: Robolectric is the Android host, and this class does only the host's part (WeChat
 * delivering its intents, the native side calling the dispatcher, the APICloud engine calling
 * the ad module and the player views, the device's media), printing what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Application whose shadow records started activities and broadcasts; deliver and weChat read
     * those records instead of launching anything.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void run() {
        // Order matters: weChat pops started activities from the shadow's queue, so each
        // getNextStartedActivity call must match the activity it expects.
        weChat();
        nativeSide();
        ads();
        player(false);
        player(true);
    }

    /**
     * As the APICloud engine: a player view in an activity, given a two-item list with a pre-roll
     * ad1 and a picture ad2; as the device: the media that it plays.
     */
    private void player(boolean fixz) {
        String[] media = {"http://media.example/ep1.mp4", "http://media.example/ep2.mp4", "http://media.example/ad.mp4"};
        for (String url : media) {
            // Registers each URL with ShadowMediaPlayer so a media player given it can prepare;
            // MediaInfo(5000, 0) is a 5000 ms duration with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // fixz picks FixzPlayView, otherwise FixdPlayView; both are driven the same way below.
        VideoView view = fixz ? new FixzPlayView(activity) : new FixdPlayView(activity);
        String name = view.getClass().getSimpleName();
        activity.setContentView(view);
        File banner = new File(activity.getFilesDir(), "widget/banner.png");
        banner.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(banner)) {
            Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            JSONArray data = new JSONArray();
            for (int i = 0; i < 2; i++) {
                // Builds two entries: vid v1 and v2, uid u1, media[0] and media[1], titles Episode
                // 1 and 2, index strings "1" and "2"; media[2] is left for the pre-roll.
                data.put(new JSONObject().put("vid", "v" + (i + 1)).put("uid", "u1").put("url", media[i])
                        .put("title", "Episode " + (i + 1)).put("index", String.valueOf(i + 1)));
            }
            // ad1 is the pre-roll video at media[2] with a 3 s duration; ad2 is the picture ad.
            JSONObject args = new JSONObject().put("data", data).put("index", 0)
                    .put("ad1", new JSONObject().put("isShow", true).put("url", media[2]).put("duration", 3))
                    .put("ad2", new JSONObject().put("isShow", true).put("url", "widget://banner.png"));
            // The first context carries the arguments; the second carries only a callback that
            // prints each result prefixed with the view's class name.
            UZModuleContext call = new UZModuleContext(activity, args, null);
            UZModuleContext listener = new UZModuleContext(activity, null,
                    (result, delete) -> System.out.println(name + " -> " + result));
            if (fixz) {
                ((FixzPlayView) view).setPlayData(call, listener, false, 0);
            } else {
                ((FixdPlayView) view).setPlayData(call, listener, false, 0);
            }
        } catch (JSONException | IOException e) {
            // A JSON or file error aborts the run instead of playing with partial data.
            throw new IllegalStateException(e);
        }
        // two items, each after its 3 s pre-roll, 5 s long
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Printed after the looper has advanced 20 s past the call.
        System.out.println(name + " ended in state " + view.getCurrentPlayState());
    }

    /** As the APICloud engine: the ad module on a web view, each method called from JavaScript. */
    private void ads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The module is bound to a web view in a fresh activity, as JavaScript calls would reach
        // it.
        ZyAdModle module = new ZyAdModle(new UZWebView(activity));
        // Each name maps to one jsmethod below; closeSplashAd takes the default branch, so it must
        // stay last.
        String[] methods = {"showSplash", "NativeAd", "showRewardVideoAd", "closeSplashAd"};
        for (String method : methods) {
            UZModuleContext call = new UZModuleContext(activity, new JSONObject(),
                    (result, delete) -> System.out.println("jsmethod_" + method + " -> " + result));
            switch (method) {
                case "showSplash": module.jsmethod_showSplash(call); break;
                case "NativeAd": module.jsmethod_NativeAd(call); break;
                case "showRewardVideoAd": module.jsmethod_showRewardVideoAd(call); break;
                default: module.jsmethod_closeSplashAd(call);
            }
            // Gives each call 4 s of looper time for its delayed callbacks before the next call
            // starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
        HeroAdsApi.showAD("homebanner", 1, state -> System.out.println("banner homebanner state " + state));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The "tt" entry of HeroSdk.platforms is cast to HeroTTAds; the child count of its banner
        // container shows how many banner views were added.
        HeroTTAds tt = (HeroTTAds) HeroSdk.platforms.get("tt");
        System.out.println("banner views shown: " + tt.bannerContainer.getChildCount());
    }

    /** WeChat starts WXEntryActivity with an intent that its SDK builds. */
    private void deliver(Bundle bundle) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        // The shadow records the activity start that send makes, so the next line can pop the
        // intent that targets WXEntryActivity.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // Only create runs, so only the activity's onCreate handles the intent.
        Robolectric.buildActivity(WXEntryActivity.class, intent).create();
    }

    private void weChat() {
        SendAuth.Resp auth = new SendAuth.Resp();
        // The auth response is serialised into a bundle the same way the WeChat SDK does before
        // deliver sends it.
        auth.code = "example-auth-code";
        Bundle bundle = new Bundle();
        auth.toBundle(bundle);
        deliver(bundle);
        // Prints every broadcast recorded so far with all its extras.
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            Bundle extras = broadcast.getExtras();
            System.out.println("broadcast " + broadcast.getAction() + " to " + broadcast.getPackage());
            for (String key : extras.keySet()) {
                System.out.println("  " + key + " = " + extras.get(key));
            }
        }

        // Set as a static field before the ShowMessageFromWX delivery, so its callback is in place
        // while that intent is handled.
        UzWx.miniToApp = new UZModuleContext(app, null,
                (result, delete) -> System.out.println("UzWx.miniToApp got " + result));
        ShowMessageFromWX.Req show = new ShowMessageFromWX.Req();
        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "page=home";
        show.message = new WXMediaMessage(extend);
        bundle = new Bundle();
        show.toBundle(bundle);
        deliver(bundle);
        // Pops the activity that the entry activity started while handling the message, after
        // deliver already popped its own launch.
        Intent started = shadowOf(app).getNextStartedActivity();
        System.out.println("started " + started.getComponent().getClassName()
                + " wx_arguments = " + started.getStringExtra("wx_arguments"));
    }

    private void nativeSide() {
        CallDispatcher.register(7, new CallDispatcher.Invoker() {
            @Override
            protected Object invokeImpl(int arg, long value, String text, Object data) {
                // Joins text and the product; arg 6, value 7 and text "answer" give "answer x42".
                return text + " x" + (arg * value);
            }
        });
        System.out.println("invoker 7 returned: " + CallDispatcher.invoke(7, 6, 7L, "answer", null));
    }
}
