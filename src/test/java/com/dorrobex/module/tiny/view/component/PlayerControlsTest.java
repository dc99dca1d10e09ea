/*
 * Exercises StandardVideoController with its MainView and TitleView attached to a plain VideoView
 * inside a Robolectric activity. setUp wires three items that share one 10-second source and
 * passes arguments that allow danmaku only in full screen and screen casting only in small mode.
 * It records every reported event code, the last event object, rate-switch indexes and scale
 * types. Tests click the controls or call MainView directly, then flush the main looper before
 * checking player state, popups, toasts and visibility.
 */
package com.dorrobex.module.tiny.view.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.dorrobex.module.tiny.bean.VideoInfoModel;
import com.dorrobex.module.tiny.view.StandardVideoController;
import com.dorrobex.sdk.tinyplayer.R;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {
    /**
     * One source shared by all three items, registered in setUp with a length of 10,000 ms.
     */
    private static final String URL = "http://media.test/one.mp4";

    private Activity activity;
    private VideoView video;
    private StandardVideoController controller;
    private MainView main;
    private TitleView title;
    /**
     * The three play-list items given to MainView; a sub-list of it also builds a single-item
     * MainView.
     */
    private final List<VideoInfoModel> items = new ArrayList<>();
    private final List<Integer> codes = new ArrayList<>();
    /**
     * Indexes handed to MainView's rate-switch listener when an episode is chosen.
     */
    private final List<Integer> switched = new ArrayList<>();
    /**
     * Every scale type passed to the player, in call order.
     */
    private final List<Integer> scaleTypes = new ArrayList<>();
    /**
     * The most recent JSON sent to the event callback.
     */
    private JSONObject lastAction;

    @Before
    public void setUp() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Keeps the speed in a field so that getSpeed returns whatever the speed grid set, and
        // records each scale type after passing it on to the real player.
        video = new VideoView(activity) {
            private float speed = 1f;

            @Override
            public void setSpeed(float speed) {
                this.speed = speed;
            }

            @Override
            public float getSpeed() {
                return speed;
            }

            @Override
            public void setScreenScaleType(int type) {
                super.setScreenScaleType(type);
                scaleTypes.add(type);
            }
        };
        activity.setContentView(video, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        controller = new StandardVideoController(activity);
        video.setVideoController(controller);
        main = new MainView(activity);
        title = new TitleView(activity);
        // Items v0 to v2 all point at URL and have one-based index strings "1" to "3".
        for (int i = 0; i < 3; i++) {
            items.add(new VideoInfoModel("v" + i, "u" + i, URL, "title " + i, String.valueOf(i + 1), new JSONObject(), false));
        }
        // Index 0 makes the first item current, so prev has nothing before it.
        main.setData(items, 0);
        JSONObject args = new JSONObject()
                .put("showDunmaku", new JSONObject().put("full", true).put("small", false))
                .put("showDlna", new JSONObject().put("full", false).put("small", true));
        // The false flag, the arguments context and item 0 go to the controller together with a
        // callback that stores each event's code and body.
        controller.addDefaultControlComponent(title, false, main, new UZModuleContext(activity, args, null), items.get(0),
                new UZModuleContext(activity, null, (json, delete) -> {
                    codes.add(json.optInt("code"));
                    lastAction = json;
                }));
        main.setOnRateSwitchListener((bean, index) -> switched.add(index));
        video.setUrl(URL);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the content of the most recently shown popup window.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Expects a plain ColorDrawable background and returns its color.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    @Test
    public void playPauseAndButtonsReportTheirCodes() {
        video.start();
        idle();
        assertEquals(VideoView.STATE_PLAYING, video.getCurrentPlayState());
        // Starting playback reports code 6, and the event carries the current item's vid and uid.
        assertEquals(List.of(6), codes);
        assertEquals("v0", lastAction.optString("vid"));
        assertEquals("u0", lastAction.optString("uid"));
        // Pausing reports code 7 and resuming reports 6 again.
        click(main, R.id.iv_play1);
        assertEquals(VideoView.STATE_PAUSED, video.getCurrentPlayState());
        click(main, R.id.start_play);
        assertEquals(List.of(6, 7, 6), codes);

        // While the VIP view is up, the two play clicks add no codes and playback stays running;
        // VIP login, back and tv_pan then report 4, 0 and 10.
        main.showVipView();
        click(main, R.id.iv_play1);
        click(main, R.id.start_play);
        assertEquals(VideoView.STATE_PLAYING, video.getCurrentPlayState());
        click(main, R.id.vip_login);
        main.hideVipView();
        click(main, R.id.tv_back);
        click(main, R.id.tv_pan);
        assertEquals(List.of(6, 7, 6, 4, 0, 10), codes);
    }

    @Test
    public void draggingTheSeekBarSeeksAndReportsThePosition() {
        List<Integer> positions = new ArrayList<>();
        main.setOnProcessListener(positions::add);
        video.start();
        idle();
        SeekBar seekBar = main.findViewById(R.id.seekBar);
        // Dragging to a quarter of the bar's maximum maps to 2,500 ms of the 10,000 ms media,
        // which is both passed to the process listener and applied as a seek.
        main.onStartTrackingTouch(seekBar);
        seekBar.setProgress(seekBar.getMax() / 4);
        main.onStopTrackingTouch(seekBar);
        idle();
        assertEquals(List.of(2500), positions);
        assertEquals(2500, video.getCurrentPosition());
    }

    @Test
    public void episodeGridAndPrevNextSwitchWithToastsAtTheEnds() {
        // At index 0, prev only shows its toast and switches nothing.
        click(main, R.id.iv_prev);
        assertEquals(activity.getString(R.string.dkplayer_prev), ShadowToast.getTextOfLatestToast());
        // Three nexts from index 0 switch to 1 and then 2, and the third shows the completion
        // toast.
        click(main, R.id.iv_next);
        click(main, R.id.iv_next);
        click(main, R.id.iv_next);
        assertEquals(activity.getString(R.string.dkplayer_complete), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(1, 2), switched);

        // Choosing the first cell of the episode grid switches back to index 0.
        click(main, R.id.tv_definition);
        GridView grid = (GridView) popup().findViewById(R.id.gridView);
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals(List.of(1, 2, 0), switched);

        // With a single item, the episode picker and the next and prev buttons are all hidden.
        MainView single = new MainView(activity);
        single.setData(items.subList(0, 1), 0);
        assertEquals(View.GONE, single.findViewById(R.id.tv_definition).getVisibility());
        assertEquals(View.GONE, single.findViewById(R.id.iv_next).getVisibility());
        assertEquals(View.GONE, single.findViewById(R.id.iv_prev).getVisibility());
    }

    @Test
    public void speedGridSetsTheSpeedAndMarksTheCurrentOne() {
        video.start();
        idle();
        click(main, R.id.tv_beishu);
        GridView grid = popup().findViewById(R.id.bs_gridView);
        // At the default speed of 1.0 the cell at position 2 is marked red; choosing position 3
        // sets 1.25.
        assertEquals(Color.RED, background(grid.getAdapter().getView(2, null, grid)));
        grid.getAdapter().getView(3, null, grid).performClick();
        assertEquals(1.25f, video.getSpeed(), 0f);

        // Reopening the grid moves the red mark to position 3 and gives position 2 the translucent
        // color.
        click(main, R.id.tv_beishu);
        grid = popup().findViewById(R.id.bs_gridView);
        assertEquals(Color.RED, background(grid.getAdapter().getView(3, null, grid)));
        assertEquals(activity.getColor(R.color.dkplayer_translucent_color), background(grid.getAdapter().getView(2, null, grid)));
    }

    /**
     * Builds a custom button with the given type, code and autoHidden flag, a 60 by 30 size, text
     * "btn" plus the code, and a 20 by 20 rect.
     */
    private static JSONObject component(String type, int code, boolean autoHidden) throws Exception {
        return new JSONObject().put("type", type).put("code", code).put("autoHidden", autoHidden).put("w", 60).put("h", 30)
                .put("text", "btn" + code).put("rect", new JSONObject().put("w", 20).put("h", 20));
    }

    /**
     * Returns 0 when no child of the layout is tagged with the code, and otherwise the layout's
     * total child count; each test layout holds one button, so the result is 0 or 1.
     */
    private int count(int layout, int code) {
        ViewGroup group = main.findViewById(layout);
        return group.findViewWithTag(code) == null ? 0 : group.getChildCount();
    }

    @Test
    public void customButtonsLandByTypeReplaceHideAndReportTheirCode() throws Exception {
        // The type and autoHidden flag together pick one of four layouts: small with autoHidden
        // goes to auto_small_style, and full without it goes to full_style.
        main.setStyles(new JSONArray().put(component("small", 21, true)).put(component("full", 22, false)), null);
        assertEquals(1, count(R.id.auto_small_style, 21));
        assertEquals(1, count(R.id.full_style, 22));
        // Adding the same code again replaces the button, so the count stays at 1.
        main.addComponent(component("small", 21, true).put("text", "again"), null);
        assertEquals(1, count(R.id.auto_small_style, 21));
        main.addComponent(component("full", 23, true), null);
        main.addComponent(component("small", 24, false), null);
        // full with autoHidden lands in auto_full_style, and small without it lands in
        // small_style.
        assertEquals(1, count(R.id.auto_full_style, 23));
        assertEquals(1, count(R.id.small_style, 24));

        // Clicking a custom button reports its own code.
        main.findViewById(R.id.auto_small_style).findViewWithTag(21).performClick();
        assertEquals(List.of(21), codes);
        // Resending code 22 with hidden set removes that button.
        main.addComponent(new JSONObject().put("type", "full").put("code", 22).put("autoHidden", false).put("hidden", true), null);
        assertEquals(0, count(R.id.full_style, 22));
    }

    @Test
    public void fullScreenSwitchesTheLayoutsAndSelectSpeedBackCanBeHidden() {
        // Entering full screen shows the full layout and the bottom controller, turns the small
        // layout invisible and removes iv_play.
        click(main, R.id.fullscreen);
        assertTrue(video.isFullScreen());
        assertEquals(View.VISIBLE, main.findViewById(R.id.full_style).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.small_style).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_controller).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_play).getVisibility());
        click(main, R.id.fullscreen1);
        assertFalse(video.isFullScreen());
        assertEquals(View.VISIBLE, main.findViewById(R.id.small_style).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bottom_controller).getVisibility());

        // The selection and speed buttons follow showSelect and showSpeed.
        main.showSelect(true);
        main.showSpeed(true);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_definition).getVisibility());
        main.showSelect(false);
        main.showSpeed(false);
        assertEquals(View.GONE, main.findViewById(R.id.tv_definition).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_beishu).getVisibility());
        main.showBack(false);
        // The back button is checked after the controller hides and shows again, so
        // showBack(false) holds across a show.
        controller.hide();
        controller.show();
        assertEquals(View.GONE, main.findViewById(R.id.tv_back).getVisibility());
    }

    @Test
    public void titleMoreMenuSetsTheScaleTypes() {
        // The popup closes after each pick, so every pass reopens the menu; positions 0 to 3 give
        // scale types 0, 3, 5 and 4.
        for (int position = 0; position < 4; position++) {
            click(title, R.id.iv_more);
            ListView list = popup().findViewById(R.id.popview_list);
            list.performItemClick(null, position, position);
        }
        assertEquals(List.of(0, 3, 5, 4), scaleTypes);
    }

    @Test
    public void titleBackLeavesFullScreenAndButtonsFollowTheMode() {
        List<Boolean> danmaku = new ArrayList<>();
        title.setDanmakuListener(danmaku::add);
        // Each click toggles danmaku, so two clicks report true and then false.
        click(title, R.id.iv_dunmaku);
        click(title, R.id.iv_dunmaku);
        assertEquals(List.of(true, false), danmaku);

        // In small mode the danmaku button is hidden and casting is shown; full screen reverses
        // both, as set in setUp.
        controller.show();
        assertEquals(View.GONE, title.findViewById(R.id.iv_dunmaku).getVisibility());
        assertEquals(View.VISIBLE, title.findViewById(R.id.iv_dlna).getVisibility());
        video.startFullScreen();
        idle();
        assertEquals(View.VISIBLE, title.findViewById(R.id.iv_dunmaku).getVisibility());
        assertEquals(View.GONE, title.findViewById(R.id.iv_dlna).getVisibility());
        // Back in full screen leaves full screen and requests portrait orientation.
        click(title, R.id.back);
        assertFalse(video.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
