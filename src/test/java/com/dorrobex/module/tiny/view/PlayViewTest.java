/*
 * Runs the same playback scenarios against both FixdPlayView and FixzPlayView, building each one
 * reflectively inside a Robolectric activity. Each test loads a JSON play list through
 * setPlayData, then drives the view with reflective calls and real clicks. It checks titles,
 * player state, toasts and the JSON events that the view sends back to its callback context. The
 * paused main looper is advanced in simulated milliseconds, and every registered media lasts
 * LENGTH ms, so idling past LENGTH brings an item to completion.
 */
package com.dorrobex.module.tiny.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorrobex.module.tiny.bean.VideoInfoModel;
import com.dorrobex.module.tiny.view.component.AdImageView;
import com.dorrobex.module.tiny.view.component.MDanmakuView;
import com.dorrobex.module.tiny.view.component.MainView;
import com.dorrobex.sdk.tinyplayer.R;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

/** FixdPlayView and FixzPlayView, each driven as the module drives them. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PlayViewTest {
    /**
     * The pre-roll video address; setUp registers it with the shadow player alongside the item
     * addresses so ads can be prepared too.
     */
    private static final String AD = "http://media.test/ad.mp4";
    /**
     * Length in milliseconds of every registered media; idling LENGTH + 100 ms always carries the
     * current item past its end.
     */
    private static final int LENGTH = 3000;

    /**
     * The runner creates one test instance per row, and "{0}" labels each run with the view class
     * it exercises.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> views() {
        return Arrays.asList(new Object[][]{{FixdPlayView.class}, {FixzPlayView.class}});
    }

    /**
     * The view class under test; every method is reached through call(), so one test body serves
     * both classes.
     */
    private final Class<? extends VideoView> kind;
    private Activity activity;
    private VideoView view;
    /**
     * Every JSON sent to the event callback, in arrival order; codes() and last() read it, and it
     * is only cleared by a test, never by setUp.
     */
    private final List<JSONObject> events = new ArrayList<>();

    public PlayViewTest(Class<? extends VideoView> kind) {
        this.kind = kind;
    }

    @Before
    public void setUp() throws Exception {
        // The shadow player only knows the length of sources registered here, each given LENGTH ms
        // and a preparation delay of 0 so preparing finishes at once.
        for (String url : new String[]{url(0), url(1), url(2), AD}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(LENGTH, 0));
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both view classes must offer a public constructor taking just a Context.
        view = kind.getConstructor(android.content.Context.class).newInstance(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
    }

    private static String url(int i) {
        return "http://media.test/" + i + ".mp4";
    }

    /**
     * Builds a play list of items entries, where item i has vid "v"+i, uid "u"+i, url(i), title
     * "title "+i and a one-based index string; for example args(3) yields v0, v1 and v2 with
     * indexes "1" to "3". Callers add options such as index, loop or ad1 to the returned object.
     */
    private static JSONObject args(int items) throws Exception {
        JSONArray data = new JSONArray();
        for (int i = 0; i < items; i++) {
            data.put(new JSONObject().put("vid", "v" + i).put("uid", "u" + i).put("url", url(i))
                    .put("title", "title " + i).put("index", String.valueOf(i + 1)).put("userInfo", new JSONObject().put("n", i)));
        }
        return new JSONObject().put("data", data);
    }

    /**
     * Picks the first public method whose name and parameter count match, without checking
     * parameter types, so overloads of the same arity are told apart only by the order getMethods
     * returns them. An InvocationTargetException is unwrapped so that a test sees the view's own
     * exception.
     */
    private Object call(String name, Object... args) throws Exception {
        for (Method method : kind.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(view, args);
                } catch (InvocationTargetException e) {
                    throw (Exception) e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    private void play(JSONObject args, boolean isLive) throws Exception {
        // The first context carries the play list as its parameters; the second has none and only
        // collects events. The live flag and a trailing 0 are passed through unchanged.
        call("setPlayData", new UZModuleContext(activity, args, null),
                new UZModuleContext(activity, null, (json, delete) -> events.add(json)), isLive, 0);
        // Runs whatever setPlayData posted to the main looper, so that playback has started before
        // the test continues.
        idle(0);
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task that falls due;
     * idle(0) runs only the tasks already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String title() {
        return ((TextView) view.findViewById(R.id.title)).getText().toString();
    }

    private List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        for (JSONObject event : events) {
            codes.add(event.optInt("code"));
        }
        return codes;
    }

    /**
     * Scans from the newest event backwards, so a repeated code yields its latest event; returns
     * null when no event has that code.
     */
    private JSONObject last(int code) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).optInt("code") == code) {
                return events.get(i);
            }
        }
        return null;
    }

    /** Drags the seek bar as a user does; returns the vid of the progress event. */
    private String seekedVid() {
        MainView main = find(view, MainView.class);
        SeekBar seekBar = main.findViewById(R.id.seekBar);
        // Starting and stopping a drag without moving the bar makes MainView report the current
        // position as a code 1 event, whose vid names the item that is actually playing.
        main.onStartTrackingTouch(seekBar);
        main.onStopTrackingTouch(seekBar);
        return last(1).optString("vid");
    }

    @Test
    public void playsFromIndexAdvancesOnCompletionAndStepsWithToastsAtTheEnds() throws Exception {
        // Index 1 in the arguments starts on the second item, title 1.
        play(args(3).put("index", 1), false);
        assertEquals("title 1", title());
        assertEquals(VideoView.STATE_PLAYING, view.getCurrentPlayState());
        // After the first item completes, a code 14 event carries its vid, v1, and playback moves
        // on to item 2.
        idle(LENGTH + 100);
        assertEquals("v1", last(14).optString("vid"));
        assertEquals("title 2", title());
        // The seek event must already name v2, which shows that the advance also changed the item
        // MainView reports.
        assertEquals("v2", seekedVid());
        idle(LENGTH + 100);
        assertEquals("v2", last(14).optString("vid"));
        // Item 2 is the last one, so next only shows the end-of-list toast.
        call("next");
        assertEquals("没有下一集了!", ShadowToast.getTextOfLatestToast());
        // Two steps back from item 2 reach item 0; the third prev then hits the start-of-list
        // toast.
        call("prev");
        call("prev");
        assertEquals("title 0", title());
        call("prev");
        assertEquals("没有上一集了!", ShadowToast.getTextOfLatestToast());
        // playIndex is zero-based, so 2 selects title 2.
        call("playIndex", 2);
        assertEquals("title 2", title());
        assertEquals("v2", ((JSONObject) call("getCurrentItem")).optString("vid"));
    }

    @Test
    public void loopStaysOnTheItem() throws Exception {
        // With loop set, completing item 0 restarts it: the title stays and no code 14 event
        // appears.
        play(args(2).put("loop", true), false);
        idle(LENGTH + 100);
        assertEquals("title 0", title());
        assertFalse(codes().contains(14));
    }

    @Test
    public void pickedEpisodeReportsElevenAndPlaysUnlessSelectAutoPlayIsOff() throws Exception {
        play(args(3), false);
        // Picking the next episode from item 0 reports code 11 with the zero-based index 1.
        view.findViewById(R.id.iv_next).performClick();
        idle(0);
        assertEquals(1, last(11).optInt("index"));
        assertEquals("title 1", title());

        // Clears the collected events and rebuilds the activity and view, because setUp leaves the
        // events list untouched; the second case then starts fresh.
        events.clear();
        setUp();
        // With selectAutoPlay off, the pick is still reported with index 1 but the view stays on
        // title 0.
        play(args(3).put("selectAutoPlay", false), false);
        view.findViewById(R.id.iv_next).performClick();
        idle(0);
        assertEquals(1, last(11).optInt("index"));
        assertEquals("title 0", title());
    }

    private void click(int id) {
        view.findViewById(id).performClick();
        idle(0);
    }

    /**
     * Depth-first, pre-order search that includes root itself; returns the first match, or null if
     * no view of that type exists.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String picture() throws Exception {
        File file = new File(activity.getFilesDir(), "widget/ad.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "widget://ad.png";
    }

    @Test
    public void videoPreRollCountsDownThenPlaysTheItemAndReportsItsButtons() throws Exception {
        // A 2-second video pre-roll with the skip label off shows a plain countdown, "2s", and the
        // item's title view is not present while the ad runs.
        play(args(2).put("ad1", new JSONObject().put("isShow", true).put("url", AD).put("duration", 2).put("isShowSkip", false)), false);
        TextView time = view.findViewById(R.id.ad_time);
        assertEquals("2s", time.getText().toString());
        assertNull(view.findViewById(R.id.title));
        // The ad countdown, the detail button, the back icon and the ad area's container parent
        // report codes 15, 12, 0 and 2, in that order.
        click(R.id.ad_time);
        click(R.id.ad_detail);
        click(R.id.ad_back_icon);
        ((View) view.findViewById(R.id.container).getParent()).performClick();
        assertEquals(List.of(15, 12, 0, 2), codes());
        // The code 2 event carries the ad1 configuration as sent.
        assertEquals(AD, last(2).getJSONObject("ad1").getString("url"));
        // 2100 ms covers the 2-second countdown, after which the ad views are gone and item 0
        // plays.
        idle(2100);
        assertEquals("title 0", title());
        assertNull(view.findViewById(R.id.ad_time));
        assertEquals(VideoView.STATE_PLAYING, view.getCurrentPlayState());
    }

    @Test
    public void skipButtonSkipAndAdUpdateLeadToTheItem() throws Exception {
        // Without isShowSkip the countdown is shown as a skip label with the remaining 10 seconds.
        play(args(3).put("ad1", new JSONObject().put("isShow", true).put("url", AD).put("duration", 10)), false);
        assertEquals("跳过 10", ((TextView) view.findViewById(R.id.ad_time)).getText().toString());
        click(R.id.ad_time);
        // Skipping through the label sends code 14 as the very first event and goes straight to
        // item 0.
        assertEquals(14, events.get(0).optInt("code"));
        assertEquals("title 0", title());

        // Moving to the next item shows the pre-roll again, and the skip method gets past it to
        // title 1.
        call("next");
        idle(0);
        assertTrue(view.findViewById(R.id.ad_time) != null);
        call("skip");
        idle(0);
        assertEquals("title 1", title());

        // After adUpdate with an empty object, the next item starts with no pre-roll.
        call("adUpdate", new JSONObject());
        call("next");
        idle(0);
        assertNull(view.findViewById(R.id.ad_time));
        assertEquals("title 2", title());
    }

    @Test
    public void imagePreRollAndImageAdShowTheirPictures() throws Exception {
        String picture = picture();
        // ad1 is a 1-second image pre-roll; ad2 is a separate image ad using the same picture.
        play(args(1).put("ad1", new JSONObject().put("isShow", true).put("url", picture).put("type", "image").put("duration", 1))
                .put("ad2", new JSONObject().put("isShow", true).put("url", picture)), false);
        ImageView image = view.findViewById(R.id.ad_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertTrue(image.getDrawable() != null);
        // 1100 ms ends the 1-second image pre-roll so that the AdImageView for ad2 can be checked.
        idle(1100);

        AdImageView ad2 = find(view, AdImageView.class);
        ImageView adImage = ad2.findViewById(R.id.ad_image);
        assertTrue(adImage.getDrawable() != null);
        adImage.performClick();
        // Clicking the ad2 picture reports code 3 together with the ad2 configuration.
        assertEquals(picture, last(3).getJSONObject("ad2").getString("url"));
        ad2.findViewById(R.id.ad_close).performClick();
        assertEquals(View.GONE, ad2.getVisibility());
    }

    @Test
    public void danmakuVipFullScreenAndLock() throws Exception {
        play(args(2), false);
        MDanmakuView danmaku = find(view, MDanmakuView.class);
        // Danmaku starts hidden; toggling it reports code 5 with isOpen true and shows the view.
        assertEquals(View.GONE, danmaku.getVisibility());
        click(R.id.iv_dunmaku);
        assertTrue(last(5).getBoolean("isOpen"));
        assertEquals(View.VISIBLE, danmaku.getVisibility());
        call("addDanmaku", "hello", true);
        // The added text appears as the first child of the danmaku view.
        assertEquals("hello", ((TextView) danmaku.getChildAt(0)).getText().toString());

        call("addVipView");
        assertEquals(View.VISIBLE, view.findViewById(R.id.vip).getVisibility());
        call("removeVipView");
        assertEquals(View.GONE, view.findViewById(R.id.vip).getVisibility());
        call("enterFullScreen");
        // isLock starts out false.
        assertTrue(view.isFullScreen());
        assertFalse((Boolean) call("isLock"));
        // In full screen the lock button is looked up from the window's decor view rather than
        // from the player view.
        activity.getWindow().getDecorView().findViewById(R.id.lock).performClick();
        assertTrue((Boolean) call("isLock"));
    }

    @Test
    public void hideControlAutoPlayAndListUpdates() throws Exception {
        // hideControl leaves no title view, and with autoPlay off the player stays idle until
        // start is called.
        play(args(2).put("hideControl", true).put("autoPlay", false), false);
        assertNull(view.findViewById(R.id.title));
        assertEquals(VideoView.STATE_IDLE, view.getCurrentPlayState());
        view.start();
        idle(0);
        assertEquals(VideoView.STATE_PLAYING, view.getCurrentPlayState());

        call("playIndex", 1);
        // Replacing item 1 while it is current changes what getCurrentItem returns to the new vid.
        call("updateData", 1, new VideoInfoModel("new", "u", url(1), "t", "2", null, false));
        assertEquals("new", ((JSONObject) call("getCurrentItem")).getString("vid"));
        // Replacing the whole list keeps the current position at 1, so the current item becomes
        // "all".
        call("updateAll", new ArrayList<>(List.of(new VideoInfoModel("first", "u", url(0), "t", "1", null, false),
                new VideoInfoModel("all", "u", url(1), "t", "2", null, false))));
        assertEquals("all", ((JSONObject) call("getCurrentItem")).getString("vid"));
        // clean returns the player to the idle state.
        call("clean");
        assertEquals(VideoView.STATE_IDLE, view.getCurrentPlayState());
    }

    @Test
    public void livePlaysFromIndexAdvancesAndAPickAlwaysRestarts() throws Exception {
        // Live mode starting at index 1, with selectAutoPlay off.
        play(args(3).put("index", 1).put("selectAutoPlay", false), true);
        assertEquals("title 1", title());
        idle(LENGTH + 100);
        assertEquals("title 2", title());
        // In live mode both views advance on completion, but only FixzPlayView reports a code 14
        // event.
        assertEquals(kind == FixzPlayView.class, last(14) != null);
        assertEquals("v2", seekedVid());
        idle(LENGTH + 100);
        // Expects "v2" from FixzPlayView and no completion event at all from FixdPlayView.
        assertEquals(kind == FixzPlayView.class ? "v2" : null, last(14) == null ? null : last(14).optString("vid"));
        // Even with selectAutoPlay off, the live prev button switches back to and plays title 1.
        click(R.id.iv_prev);
        assertEquals("title 1", title());
    }
}
