/*
 * Builds a video player control overlay on top of VodControlView, adding a definition menu, a
 * playback-speed menu, previous and next switching, a VIP cover, a back button and host-defined
 * buttons placed from JSON. User taps and play state changes go to one OnActionListener as JSON
 * objects with a numeric "code" and a "text". Definition switches go to OnRateSwitchListener,
 * which is left to change the source. setData must run before the definition, next, previous or
 * speed controls are used, because it supplies the list those handlers index and creates the speed
 * adapter. Full-screen and small-screen modes each have a fixed layout and an auto-hiding layout:
 * onPlayerStateChanged picks the pair, onVisibilityChanged shows or hides the auto-hiding one, and
 * addComponent places custom buttons into one of the four.
 */
package com.dorrobex.module.tiny.view.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrobex.module.tiny.bean.VideoInfoModel;
import com.dorrobex.module.tiny.widget.ImageTextButton;
import com.dorrobex.module.tiny.widget.SmartImageView;
import com.dorrobex.sdk.tinyplayer.R;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import xyz.doikki.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainView extends VodControlView {
    /**
     * Receives each switch made through switchDefinition; without it, a switch only hides the
     * controller and stops progress updates.
     */
    private OnRateSwitchListener mOnRateSwitchListener; //清晰度切换监听
    /**
     * setData stores the caller's list itself here, not a copy. The next and previous handlers,
     * the definition grid and its adapter all index into it, so it stays null until setData runs.
     */
    private List<VideoInfoModel> mMultiRateData; //清晰度切换数据
    /**
     * Filled in each constructor with six labels whose order fixes the row indices used by
     * showBsMenu. BGridViewAdapter turns a label back into a speed by stripping the "X".
     */
    private List<String> mMultiBsData = new ArrayList<>(); //切换速度切换数据
    /**
     * Both popups are MATCH_PARENT in each direction, so their content covers the screen. Taps
     * that no grid row handles reach the content layout, whose click handler dismisses the popup.
     */
    private PopupWindow mPopupWindow = new PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); //清晰度切换弹窗
    private PopupWindow mBsppWindow = new PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);  //播放速度弹窗
    /**
     * Runs as a field initializer, which Java executes after the superclass constructor, so
     * getContext() is ready. Passing this with attach false gives the root matching layout params
     * without adding it to the controller.
     */
    private LinearLayout mPopLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_rate_pop, this, false);
    private LinearLayout mBsLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_bs_pop, this, false);
    private GridView mGridView, mbsGridView; //gridview
    private RelativeLayout autofullLayout, autosmallLayout, fullLayout, smallLayout, mControllerLayout; //全局布局
    private LinearLayout bottomNormal;
    private ImageView tv_pan, mNext, mPrev,mPlayButton1, mFullScreen1;
    private TextView mDefinition, mBeishu;
    /**
     * Position in mMultiRateData of the entry treated as current. setData sets it, next, previous
     * and the definition grid change it, and GridViewAdapter paints that row red.
     */
    private int mCurIndex; //当前选中视频序号
    private RelativeLayout vip;
    private Button vipLogin;
    private SmartImageView mStartPlay;
    /**
     * Created in setData. showBsMenu calls into it, so the speed button must not be tapped before
     * setData has run.
     */
    private BGridViewAdapter bGridViewAdapter;
    private ImageView tv_back;
    /**
     * Kept so that leaving full screen, and showing the overlay in small mode, can restore the
     * back button to the caller's choice.
     */
    private boolean showBack;

    /**
     * This flag also decides the back button's visibility each time onPlayerStateChanged leaves
     * full screen and each time the overlay shows outside it.
     */
    public void showBack(boolean showBack) {
        this.showBack = showBack;
        if (showBack) {
            tv_back.setVisibility(VISIBLE);
        } else {
            tv_back.setVisibility(GONE);
        }
    }

    public void setPlayBtn(UZModuleContext uzContext, String playBtn) {
        // Handles two forms. A "widget" path is resolved through the module context and loaded as
        // a local bitmap, and an "http" string is passed on as an image URL. Any other string, or
        // a bitmap that fails to load, leaves the current image; playBtn must not be null.
        if (playBtn.startsWith("widget")) {
            String realPath = uzContext.makeRealPath(playBtn);
            Bitmap bitmap = UZUtility.getLocalImage(realPath);
            if (bitmap != null) {
                mStartPlay.setBackBitmap(bitmap);
            }
        } else if (playBtn.startsWith("http")) {
            mStartPlay.setImageUrl(playBtn);
        }
    }


    /**
     * One callback for every event this view reports. Codes sent here are 0 for back, 4 for the
     * VIP button, 6 to 9 for play states, 10 for pan, plus whatever code a custom component was
     * given.
     */
    public interface OnActionListener {
        void onClick(JSONObject json);
    }

    /**
     * Read only when an event fires, so a listener set after construction still reaches the
     * handlers wired in the constructors; while it is null, events are dropped.
     */
    private OnActionListener listener;

    public MainView(@NonNull Context context) {
        // After super returns, this view's own children can be found by id. The popup grids are
        // looked up in their own inflated layouts instead, because those layouts are not children
        // of this view.
        super(context);
        mPopupWindow.setContentView(mPopLayout);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setClippingEnabled(false);

        mBsppWindow.setContentView(mBsLayout);
        mBsppWindow.setOutsideTouchable(true);
        mBsppWindow.setClippingEnabled(false);

        mGridView = mPopLayout.findViewById(R.id.gridView);
        mbsGridView = mBsLayout.findViewById(R.id.bs_gridView);
        autofullLayout = findViewById(R.id.auto_full_style);
        autosmallLayout = findViewById(R.id.auto_small_style);
        fullLayout = findViewById(R.id.full_style);
        smallLayout = findViewById(R.id.small_style);
        mControllerLayout = findViewById(R.id.bottom_controller);
        bottomNormal = findViewById(R.id.bottom_normal);
        tv_pan = findViewById(R.id.tv_pan);
        // Reports code 10 and nothing more. JSONObject.put only throws for a null key or a
        // non-finite number, and neither arises with these literal values.
        tv_pan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("text", "pan点击");
                    jsonObject.put("code", 10);
                    if (listener != null) {
                        listener.onClick(jsonObject);
                    }
                } catch (JSONException e) {

                }
            }
        });
        mDefinition = findViewById(R.id.tv_definition);
        mBeishu = findViewById(R.id.tv_beishu);
        mNext = findViewById(R.id.iv_next);
        mPrev = findViewById(R.id.iv_prev);
        mFullScreen1 = findViewById(R.id.fullscreen1);
        // Passes the inherited forceDeviceOrientation flag as it stands at tap time, so a later
        // setForceDeviceOrientation call takes effect on the next tap.
        mFullScreen1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                //切换横竖屏
                toggleFullScreen(forceDeviceOrientation);
            }
        });
        mPlayButton1 = findViewById(R.id.iv_play1);
        // Both play controls toggle playback only while the VIP cover is GONE, so taps do nothing
        // after showVipView. The vip field is assigned a few lines below, which works because the
        // handler reads it only when the tap happens.
        mPlayButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (vip.getVisibility() == GONE) {
                    mControlWrapper.togglePlay();
                }

            }
        });
        vip = findViewById(R.id.vip);
        vipLogin = findViewById(R.id.vip_login);
        // Only reports code 4; what the VIP button leads to is left to the listener.
        vipLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("text", "vip按钮点击");
                    jsonObject.put("code", 4);
                    if (listener != null) {
                        listener.onClick(jsonObject);
                    }
                } catch (JSONException e) {

                }
            }
        });
        mStartPlay = findViewById(R.id.start_play);
        mStartPlay.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (vip.getVisibility() == GONE) {
                    mControlWrapper.togglePlay();
                }
            }
        });
        // Steps forward through mMultiRateData. With three entries, a tap at index 1 moves to 2
        // and switches to entry 2. At index 2 the check 2 < 2 fails and a toast is shown instead.
        // The index changes before the switch is reported.
        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurIndex < mMultiRateData.size() - 1) {
                    mCurIndex++;
                    switchDefinition(mMultiRateData.get(mCurIndex), mCurIndex);
                } else {
                    Toast.makeText(getContext(), R.string.dkplayer_complete, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Mirror of next: at index 0 a toast is shown, otherwise the index drops by one and that
        // entry is switched to.
        mPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurIndex > 0) {
                    mCurIndex--;
                    switchDefinition(mMultiRateData.get(mCurIndex), mCurIndex);
                } else {
                    Toast.makeText(getContext(), R.string.dkplayer_prev, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Only opens the popup. The grid's adapter is set in setData, so before that the popup
        // opens with no rows.
        mDefinition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateMenu();
            }
        });

        // Closes the definition menu when the tap is not taken by a row; row taps are handled in
        // GridViewAdapter.
        mPopLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });


        mBeishu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBsMenu();
            }
        });
        mBsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBsppWindow.dismiss();
            }
        });

        // The order here must match showBsMenu's mapping: row 0 is 0.5X, row 2 is 1X and row 5 is
        // 2.0X.
        mMultiBsData.clear();
        mMultiBsData.add("0.5X");
        mMultiBsData.add("0.75X");
        mMultiBsData.add("1X");
        mMultiBsData.add("1.25X");
        mMultiBsData.add("1.5X");
        mMultiBsData.add("2.0X");

        // On API 22 and below the inherited progress bar gets a WRAP_CONTENT height; later
        // versions keep the height from the layout.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ViewGroup.LayoutParams layoutParams = mVideoProgress.getLayoutParams();
            layoutParams.height = LayoutParams.WRAP_CONTENT;

        }

        tv_back = findViewById(R.id.tv_back);

        // Reports code 0 only; this view neither closes nor navigates on its own.
        tv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("text", "返回按钮点击事件");
                    jsonObject.put("code", 0);
                    if (listener != null) {
                        listener.onClick(jsonObject);


                    }
                } catch (JSONException e) {

                }

            }
        });
    }

    /**
     * Same wiring as the one-argument constructor, step for step. A change to any of the three
     * constructors has to be repeated in the other two to keep them alike.
     */
    public MainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPopupWindow.setContentView(mPopLayout);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setClippingEnabled(false);

        mBsppWindow.setContentView(mBsLayout);
        mBsppWindow.setOutsideTouchable(true);
        mBsppWindow.setClippingEnabled(false);

        mGridView = mPopLayout.findViewById(R.id.gridView);
        mbsGridView = mBsLayout.findViewById(R.id.bs_gridView);
        autofullLayout = findViewById(R.id.auto_full_style);
        autosmallLayout = findViewById(R.id.auto_small_style);
        fullLayout = findViewById(R.id.full_style);
        smallLayout = findViewById(R.id.small_style);
        mControllerLayout = findViewById(R.id.bottom_controller);
        bottomNormal = findViewById(R.id.bottom_normal);
        tv_pan = findViewById(R.id.tv_pan);
        tv_pan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("text", "pan点击");
                    jsonObject.put("code", 10);
                    if (listener != null) {
                        listener.onClick(jsonObject);
                    }
                } catch (JSONException e) {

                }
            }
        });
        mDefinition = findViewById(R.id.tv_definition);
        mBeishu = findViewById(R.id.tv_beishu);
        mNext = findViewById(R.id.iv_next);
        mPrev = findViewById(R.id.iv_prev);
        mFullScreen1 = findViewById(R.id.fullscreen1);
        mFullScreen1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                //切换横竖屏
                toggleFullScreen(forceDeviceOrientation);
            }
        });
        mPlayButton1 = findViewById(R.id.iv_play1);
        mPlayButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (vip.getVisibility() == GONE) {
                    mControlWrapper.togglePlay();
                }

            }
        });
        vip = findViewById(R.id.vip);
        vipLogin = findViewById(R.id.vip_login);
        vipLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("text", "vip按钮点击");
                    jsonObject.put("code", 4);
                    if (listener != null) {
                        listener.onClick(jsonObject);
                    }
                } catch (JSONException e) {

                }
            }
        });
        mStartPlay = findViewById(R.id.start_play);
        mStartPlay.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (vip.getVisibility() == GONE) {
                    mControlWrapper.togglePlay();
                }
            }
        });
        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurIndex < mMultiRateData.size() - 1) {
                    mCurIndex++;
                    switchDefinition(mMultiRateData.get(mCurIndex), mCurIndex);
                } else {
                    Toast.makeText(getContext(), R.string.dkplayer_complete, Toast.LENGTH_SHORT).show();
                }
            }
        });
        mPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurIndex > 0) {
                    mCurIndex--;
                    switchDefinition(mMultiRateData.get(mCurIndex), mCurIndex);
                } else {
                    Toast.makeText(getContext(), R.string.dkplayer_prev, Toast.LENGTH_SHORT).show();
                }
            }
        });
        mDefinition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateMenu();
            }
        });

        mPopLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });


        mBeishu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBsMenu();
            }
        });
        mBsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBsppWindow.dismiss();
            }
        });

        mMultiBsData.clear();
        mMultiBsData.add("0.5X");
        mMultiBsData.add("0.75X");
        mMultiBsData.add("1X");
        mMultiBsData.add("1.25X");
        mMultiBsData.add("1.5X");
        mMultiBsData.add("2.0X");

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ViewGroup.LayoutParams layoutParams = mVideoProgress.getLayoutParams();
            layoutParams.height = LayoutParams.WRAP_CONTENT;

        }
        tv_back = findViewById(R.id.tv_back);

        tv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("text", "返回按钮点击事件");
                    jsonObject.put("code", 0);
                    if (listener != null) {
                        listener.onClick(jsonObject);


                    }
                } catch (JSONException e) {

                }

            }
        });


    }

    /**
     * Used when inflated with a default style attribute; the body matches the other two
     * constructors.
     */
    public MainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPopupWindow.setContentView(mPopLayout);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setClippingEnabled(false);

        mBsppWindow.setContentView(mBsLayout);
        mBsppWindow.setOutsideTouchable(true);
        mBsppWindow.setClippingEnabled(false);

        mGridView = mPopLayout.findViewById(R.id.gridView);
        mbsGridView = mBsLayout.findViewById(R.id.bs_gridView);
        autofullLayout = findViewById(R.id.auto_full_style);
        autosmallLayout = findViewById(R.id.auto_small_style);
        fullLayout = findViewById(R.id.full_style);
        smallLayout = findViewById(R.id.small_style);
        mControllerLayout = findViewById(R.id.bottom_controller);
        bottomNormal = findViewById(R.id.bottom_normal);
        tv_pan = findViewById(R.id.tv_pan);
        tv_pan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("text", "pan点击");
                    jsonObject.put("code", 10);
                    if (listener != null) {
                        listener.onClick(jsonObject);
                    }
                } catch (JSONException e) {

                }
            }
        });
        mDefinition = findViewById(R.id.tv_definition);
        mBeishu = findViewById(R.id.tv_beishu);
        mNext = findViewById(R.id.iv_next);
        mPrev = findViewById(R.id.iv_prev);
        mFullScreen1 = findViewById(R.id.fullscreen1);
        mFullScreen1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                //切换横竖屏
                toggleFullScreen(forceDeviceOrientation);
            }
        });
        mPlayButton1 = findViewById(R.id.iv_play1);
        mPlayButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (vip.getVisibility() == GONE) {
                    mControlWrapper.togglePlay();
                }

            }
        });
        vip = findViewById(R.id.vip);
        vipLogin = findViewById(R.id.vip_login);
        vipLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("text", "vip按钮点击");
                    jsonObject.put("code", 4);
                    if (listener != null) {
                        listener.onClick(jsonObject);
                    }
                } catch (JSONException e) {

                }
            }
        });
        mStartPlay = findViewById(R.id.start_play);
        mStartPlay.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (vip.getVisibility() == GONE) {
                    mControlWrapper.togglePlay();
                }
            }
        });
        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurIndex < mMultiRateData.size() - 1) {
                    mCurIndex++;
                    switchDefinition(mMultiRateData.get(mCurIndex), mCurIndex);
                } else {
                    Toast.makeText(getContext(), R.string.dkplayer_complete, Toast.LENGTH_SHORT).show();
                }
            }
        });
        mPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurIndex > 0) {
                    mCurIndex--;
                    switchDefinition(mMultiRateData.get(mCurIndex), mCurIndex);
                } else {
                    Toast.makeText(getContext(), R.string.dkplayer_prev, Toast.LENGTH_SHORT).show();
                }
            }
        });
        mDefinition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateMenu();
            }
        });

        mPopLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });


        mBeishu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBsMenu();
            }
        });
        mBsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBsppWindow.dismiss();
            }
        });

        mMultiBsData.clear();
        mMultiBsData.add("0.5X");
        mMultiBsData.add("0.75X");
        mMultiBsData.add("1X");
        mMultiBsData.add("1.25X");
        mMultiBsData.add("1.5X");
        mMultiBsData.add("2.0X");

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ViewGroup.LayoutParams layoutParams = mVideoProgress.getLayoutParams();
            layoutParams.height = LayoutParams.WRAP_CONTENT;

        }
        tv_back = findViewById(R.id.tv_back);

        tv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("text", "返回按钮点击事件");
                    jsonObject.put("code", 0);
                    if (listener != null) {
                        listener.onClick(jsonObject);


                    }
                } catch (JSONException e) {

                }

            }
        });
    }

    /**
     * Shows the definition menu centred over the screen. Row highlights follow mCurIndex as the
     * grid draws its rows.
     */
    private void showRateMenu() {
        //显示弹窗并设置他的位置
        mPopupWindow.showAtLocation(mPopLayout, Gravity.CENTER, 0, 0);

    }

    /**
     * Picks the row matching the player's current speed before the menu opens. The exact
     * comparisons hold for these values because each one is exactly representable as a float. Any
     * other speed, such as 1.1, falls to row 2, "1X". For example, 1.5 selects row 4, "1.5X".
     */
    private void showBsMenu() {
        //根据当前播放速度选中对应项，再显示弹窗
        float speed = mControlWrapper.getSpeed();

        if (speed == 0.5) {
            bGridViewAdapter.setCurIndex(0);
        } else if (speed == 0.75) {
            bGridViewAdapter.setCurIndex(1);
        } else if (speed == 1.25) {
            bGridViewAdapter.setCurIndex(3);
        } else if (speed == 1.5) {
            bGridViewAdapter.setCurIndex(4);
        } else if (speed == 2.0) {
            bGridViewAdapter.setCurIndex(5);
        } else {
            bGridViewAdapter.setCurIndex(2);
        }
        mBsppWindow.showAtLocation(mBsLayout, Gravity.CENTER, 0, 0);

    }

    @Override
    protected int getLayoutId() {
        // Layout resource id handed to VodControlView; the constructors look up their views by id
        // from it after super returns.
        return R.layout.layout_fixd_main_view;
    }

    /**
     * Only one of the two auto-hiding layouts is ever visible. Which one depends on full-screen
     * state, and the other is always set INVISIBLE. The back button follows the overlay only when
     * not in full screen, and shows only while showBack is set.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        super.onVisibilityChanged(isVisible, anim);

        // Full-screen state is read from the player on each call rather than cached, so the right
        // layout is used after every mode change.
        if (mControlWrapper.isFullScreen()) {

            autosmallLayout.setVisibility(INVISIBLE);
            if (isVisible) {

                autofullLayout.setVisibility(VISIBLE);
            } else {
                autofullLayout.setVisibility(INVISIBLE);
            }

        } else {

            autofullLayout.setVisibility(INVISIBLE);
            if (isVisible) {
                // Showing uses GONE when showBack is off, but hiding below uses INVISIBLE, so
                // while the overlay is hidden the back button keeps its space.
                tv_back.setVisibility(showBack ? VISIBLE : GONE);
                autosmallLayout.setVisibility(VISIBLE);

            } else {
                tv_back.setVisibility(INVISIBLE);

                autosmallLayout.setVisibility(INVISIBLE);

            }

        }

    }


    /**
     * Besides updating the play buttons, some states are forwarded to the listener: playing sends
     * code 6, paused code 7, error code 9 and buffered code 8. Prepared hides both auto-hiding
     * layouts. Other states are ignored.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // super runs first, so the inherited controls update before this view's buttons change and
        // before the listener hears about it.
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_PLAYING:

                // Selected marks the small play button as playing. The large start image is hidden
                // while playing and shown again on pause.
                mPlayButton1.setSelected(true);
                mStartPlay.setVisibility(GONE);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("code", 6);
                        jsonObject.put("text", "播放");
                        listener.onClick(jsonObject);
                    } catch (JSONException e) {

                    }
                }
                break;
            case VideoView.STATE_PAUSED:

                mPlayButton1.setSelected(false);
                mStartPlay.setVisibility(VISIBLE);
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("code", 7);
                        jsonObject.put("text", "暂停");
                        listener.onClick(jsonObject);
                    } catch (JSONException e) {

                    }
                }
                break;
            case VideoView.STATE_ERROR:
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("code", 9);
                        jsonObject.put("text", "网络错误");
                        listener.onClick(jsonObject);
                    } catch (JSONException e) {

                    }
                }
                break;
            case VideoView.STATE_BUFFERED:
                // Buffering can end with the player either playing or paused, so the button takes
                // its state from isPlaying instead of assuming one.
                mPlayButton1.setSelected(mControlWrapper.isPlaying());
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("code", 8);
                        jsonObject.put("text", "缓冲");
                        listener.onClick(jsonObject);
                    } catch (JSONException e) {

                    }
                }
                break;
            case VideoView.STATE_PREPARED:
                // Right after preparation, custom auto-hiding buttons stay out of view until
                // onVisibilityChanged shows the overlay.
                autofullLayout.setVisibility(INVISIBLE);
                autosmallLayout.setVisibility(INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // Any state other than PLAYER_FULL_SCREEN is handled as small screen.
        if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            // In full screen, the inherited play and fullscreen buttons give way to this view's
            // bottom controller and fullscreen1 button, and the large start image is hidden.
            mPlayButton.setVisibility(GONE);
            mFullScreen.setVisibility(GONE);
            mFullScreen1.setSelected(true);
            mControllerLayout.setVisibility(VISIBLE);
            mStartPlay.setVisibility(GONE);
            // These margins are raw pixel values, unlike addComponent's positions, which go
            // through dipToPix.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomNormal.getLayoutParams();
            params.leftMargin = 100;
            params.rightMargin = 100;
            params.bottomMargin = -40;
            bottomNormal.setLayoutParams(params);
            RelativeLayout.LayoutParams bparams = (RelativeLayout.LayoutParams) mControllerLayout.getLayoutParams();
            bparams.leftMargin = 50;
            bparams.rightMargin = 50;
            mControllerLayout.setLayoutParams(bparams);

            // Full screen shows the full pair of layouts and hides the small pair. The back button
            // is GONE here whatever showBack says.
            autofullLayout.setVisibility(VISIBLE);
            autosmallLayout.setVisibility(INVISIBLE);
            fullLayout.setVisibility(VISIBLE);
            smallLayout.setVisibility(INVISIBLE);
            tv_back.setVisibility(GONE);
        } else {
            // Puts the bar margins back to 10 px for small screen.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomNormal.getLayoutParams();
            params.leftMargin = 10;
            params.rightMargin = 10;
            bottomNormal.setLayoutParams(params);
            RelativeLayout.LayoutParams bparams = (RelativeLayout.LayoutParams) mControllerLayout.getLayoutParams();
            bparams.leftMargin = 10;
            bparams.rightMargin = 10;
            params.bottomMargin = 0;
            mControllerLayout.setLayoutParams(bparams);
            mPlayButton.setVisibility(VISIBLE);
            mFullScreen.setVisibility(VISIBLE);
            mFullScreen1.setSelected(false);
            mControllerLayout.setVisibility(GONE);
            // Closes the definition menu when leaving full screen.
            mPopupWindow.dismiss();
            // Opposite of the full-screen branch: the small pair is shown, the full pair is
            // hidden, and the back button follows showBack.
            autofullLayout.setVisibility(INVISIBLE);
            autosmallLayout.setVisibility(VISIBLE);
            fullLayout.setVisibility(INVISIBLE);
            smallLayout.setVisibility(VISIBLE);
            if (showBack) {
                tv_back.setVisibility(VISIBLE);
            } else {
                tv_back.setVisibility(GONE);
            }
        }
    }


    /**
     * Stores the list, builds fresh adapters for both grids and records the current index. With at
     * most one entry it hides the definition, next and previous buttons. Nothing in this class
     * shows them again, so a later call with a longer list leaves them hidden. multiRateData must
     * not be null. index is not checked against the list, so callers keep it between 0 and size
     * minus 1. The new speed adapter starts back on row 2.
     */
    public void setData(List<VideoInfoModel> multiRateData, int index) {
        mMultiRateData = multiRateData;
        bGridViewAdapter = new BGridViewAdapter();
        mGridView.setAdapter(new GridViewAdapter());
        mbsGridView.setAdapter(bGridViewAdapter);

        if (mDefinition != null) {
            mCurIndex = index;

        }
        if (multiRateData.size() <= 1) {
            mDefinition.setVisibility(View.GONE);
            mNext.setVisibility(View.GONE);
            mPrev.setVisibility(View.GONE);
        }

    }

    /**
     * A null array is ignored, and each element goes to addComponent in order. The first
     * JSONException, for example from an element without "rect", ends the loop quietly: earlier
     * elements stay applied and later ones are skipped. Other exceptions, such as from a malformed
     * colour, are not caught here.
     */
    public void setStyles(JSONArray mStyles, UZModuleContext uzContext) {
        if (mStyles == null) {
            return;
        }
        try {
            for (int i = 0; i < mStyles.length(); i++) {

                JSONObject style = mStyles.getJSONObject(i);
                addComponent(style, uzContext);

            }
        } catch (JSONException e) {
            return;
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the pan button's space in the layout while hidden.
     */
    public void showPan() {
        tv_pan.setVisibility(VISIBLE);
    }

    public void hidePan() {
        tv_pan.setVisibility(INVISIBLE);
    }

    /**
     * First removes any earlier view with the same code from the container this component targets,
     * then, unless hidden, builds an ImageTextButton and adds it there. autoHidden true picks the
     * auto-hiding layouts and false the fixed ones. type "small" picks the small layout, and any
     * other value, a missing type included, picks full. For example, type "small", autoHidden
     * false and code 3 replaces tag 3 in smallLayout only; views with code 3 in the other three
     * layouts stay.
     */
    public void addComponent(JSONObject component, UZModuleContext uzContext) throws JSONException {
        String type = component.optString("type", "");
        final int code = component.optInt("code", 0);
        boolean autoHidden = component.optBoolean("autoHidden", true);
        boolean hidden = component.optBoolean("hidden", false);

        // Tags are set as boxed Integers and findViewWithTag compares with equals, so the int code
        // here matches the tag set further down.
        if (autoHidden) {
            if (type.equals("small")) {
                View viewWithTag = autosmallLayout.findViewWithTag(code);
                if (viewWithTag != null) {
                    autosmallLayout.removeView(viewWithTag);
                }
            } else {
                View viewWithTag = autofullLayout.findViewWithTag(code);
                if (viewWithTag != null) {
                    autofullLayout.removeView(viewWithTag);
                }
            }
        } else {
            if (type.equals("small")) {
                View viewWithTag = smallLayout.findViewWithTag(code);
                if (viewWithTag != null) {
                    smallLayout.removeView(viewWithTag);
                }
            } else {
                View viewWithTag = fullLayout.findViewWithTag(code);
                if (viewWithTag != null) {
                    fullLayout.removeView(viewWithTag);
                }
            }
        }

        // With hidden true the method stops after the removal, which makes it the way to delete a
        // component by its code.
        if (hidden) {
            return;
        }
        //x坐标
        int x = UZUtility.dipToPix(component.optInt("x", 0));
        //y坐标
        int y = UZUtility.dipToPix(component.optInt("y", 0));
        //宽
        int w = UZUtility.dipToPix(component.optInt("w", 0));

        //高
        int h = UZUtility.dipToPix(component.optInt("h", 0));
        //透明度
        String alpha = component.optString("alpha", "1.0");
        //文案位置
        int alignment = component.optInt("alignment", 0);
        //圆角
        int radius = UZUtility.dipToPix(component.optInt("radius", 0));
        //文字大小
        int textSize = component.optInt("textSize", 12);
        //边框宽
        int border = component.optInt("border", 0);
        //文案
        String text = component.optString("text", "");
        //边框颜色
        String borderColor = component.optString("borderColor", "#01000000");
        //文字颜色
        String textColor = component.optString("textColor", "#01000000");
        //背景颜色
        String backgroundColor = component.optString("backgroundColor", "#01000000");

        // x, y, w, h and radius go through dipToPix, while textSize and border are used as given.
        // Each colour string gets a non-empty fallback below when it arrives empty; a missing key
        // already gets its default from optString.
        String processColor = component.optString("processColor", "#01000000");
        if (borderColor.length() == 0) {
            borderColor = "#01000000";
        }
        if (textColor.length() == 0) {
            textColor = "#000000";
        }
        if (backgroundColor.length() == 0) {
            backgroundColor = "#01000000";
        }
        if (processColor.length() == 0) {
            processColor = "#01000000";
        }
        //样式图片位置
        JSONObject rect = component.getJSONObject("rect");
        //样式图片
        final String pic = component.optString("pic", "");

        // rect is read with getJSONObject, so a component without it throws JSONException after
        // its old view is removed and before a new one is built. The image comes from pic: a name
        // ending in gif or GIF goes to setBackground as is, a widget path is resolved and decoded
        // to a bitmap, an http string goes to setBackground, and anything else sets no image.
        ImageTextButton itb = new ImageTextButton(getContext());
        if (pic.endsWith("gif") || pic.endsWith("GIF")) {
            itb.setBackground(pic);
        } else {
            if (pic.startsWith("widget")) {
                String realPath = uzContext.makeRealPath(pic);
                Bitmap localImage = UZUtility.getLocalImage(realPath);
                itb.setBackgroundImage(localImage);
            } else if (pic.startsWith("http")) {
                itb.setBackground(pic);
            }
        }
        itb.setText(text);
        itb.setTextSize(textSize);
        // Color.parseColor throws IllegalArgumentException on a malformed colour, and
        // Float.parseFloat on alpha throws NumberFormatException; neither is caught in this method
        // or in setStyles.
        itb.setTextColor(Color.parseColor(textColor));
        itb.setBackgroundColor(Color.TRANSPARENT);
        itb.setBackgrundColor(backgroundColor, Float.parseFloat(alpha), processColor);
        itb.setImageRect(rect);
        // alignment values 0 to 9 pick a gravity; any other value leaves the label's gravity as it
        // was.
        setLabelTextPosition(itb.getTextView(), alignment);
        itb.setRadius(radius);
        itb.setStrokeWidth(border);
        itb.setStrokeColor(Color.parseColor(borderColor));
        // w and h default to 0 px when absent. x and y become the left and top margins.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;

        // This tag is what the removal step finds on a later call with the same code.
        itb.setTag(code);
        // Reports the code captured when this component was built, so each custom button
        // identifies itself.
        itb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("code", code);
                        jsonObject.put("text", "自定义控件点击事件");
                        listener.onClick(jsonObject);

                    } catch (JSONException e) {

                    }
                }
            }
        });
        if (autoHidden) {
            if (type.equals("small")) {
                autosmallLayout.addView(itb, layoutParams);

            } else {
                autofullLayout.addView(itb, layoutParams);

            }
        } else {
            if (type.equals("small")) {
                smallLayout.addView(itb, layoutParams);

            } else {
                fullLayout.addView(itb, layoutParams);

            }
        }
    }

    /**
     * Maps alignment codes 0 to 9 to a gravity; for any other value no call is made.
     */
    private void setLabelTextPosition(TextView label, int position) {

        if (position == 0) {
            label.setGravity(Gravity.CENTER);
        } else if (position == 1) {
            label.setGravity(Gravity.TOP);
        } else if (position == 2) {
            label.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (position == 3) {
            label.setGravity(Gravity.RIGHT);
        } else if (position == 4) {
            label.setGravity(56);
        } else if (position == 5) {
            label.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        } else if (position == 6) {
            label.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        } else if (position == 7) {
            label.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        } else if (position == 8) {
            label.setGravity(88);
        } else if (position == 9) {
            label.setGravity(24);
        }

    }

    /**
     * false hides the definition button and true leaves it as it is. This method never shows it
     * again.
     */
    public void showSelect(boolean show) {
        if (!show) {
            mDefinition.setVisibility(View.GONE);

        }
    }

    /**
     * The same as showSelect, applied to the speed button.
     */
    public void showSpeed(boolean show) {
        if (!show) {
            mBeishu.setVisibility(View.GONE);

        }
    }

    /**
     * Hides the controller and stops progress updates, then passes the entry and its index to the
     * listener, which is left to change the source. Callers update mCurIndex themselves.
     */
    private void switchDefinition(VideoInfoModel bean, final int index) {
        mControlWrapper.hide();
        mControlWrapper.stopProgress();
        if (mOnRateSwitchListener != null) {
            mOnRateSwitchListener.onRateChange(bean, index);
        }

    }

    /**
     * Sets the inherited field that the fullscreen1 handler passes to toggleFullScreen, so it
     * applies from the next tap.
     */
    public void setForceDeviceOrientation(boolean forceDeviceOrientation) {
        this.forceDeviceOrientation = forceDeviceOrientation;
    }

    /**
     * While the cover is visible, both play controls ignore taps because each checks that vip is
     * GONE.
     */
    public void showVipView() {

        vip.setVisibility(VISIBLE);
    }

    public void hideVipView() {

        vip.setVisibility(GONE);
    }

    /**
     * Replaces any earlier listener; passing null stops every event report.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * 设置清晰度切换事件监听器
     *
     * @param onRateSwitchListener 回调
     */
    public void setOnRateSwitchListener(OnRateSwitchListener onRateSwitchListener) {
        mOnRateSwitchListener = onRateSwitchListener;
    }

    /**
     * 清晰度切换事件监听器
     */
    public interface OnRateSwitchListener {

        /**
         * 清晰度切换回调
         *
         * @param bean  数据
         * @param index 位置
         */
        void onRateChange(VideoInfoModel bean, int index);
    }


    /**
     * Definition grid that reads mMultiRateData directly, one row per entry, so it shows the list
     * as setData left it.
     */
    public class GridViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mMultiRateData.size();
        }

        @Override
        public Object getItem(int position) {
            return mMultiRateData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh Holder is made on each call but is swapped for the tagged one when a view is
            // reused.
            Holder holder = new Holder();
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_rate_item, null);
                holder.textView = convertView.findViewById(R.id.textView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            VideoInfoModel bean = mMultiRateData.get(position);
            holder.textView.setText(bean.getIndex());
            // The click handler reads the row index back from this tag, so a recycled view always
            // reports the position it was last bound to.
            holder.textView.setTag(position);
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Holder ho = (Holder) v.getTag();
                    int index = (int) ho.textView.getTag();
                    // Tapping the current row does nothing and leaves the menu open. Otherwise,
                    // say at mCurIndex 0 with row 2 tapped, switchDefinition gets entry 2 and
                    // index 2, the menu closes, and mCurIndex becomes 2.
                    if (mCurIndex != index) {
                        switchDefinition(mMultiRateData.get(index), index);
                        mPopupWindow.dismiss();
                        mCurIndex = index;
                    }
                }
            });

            // Both colours are set on every bind because views are recycled; a reused row would
            // otherwise keep an old highlight.
            if (mCurIndex == position) {
                convertView.setBackgroundColor(Color.RED);
            } else {
                convertView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dkplayer_translucent_color));
            }
            return convertView;
        }

        class Holder {
            private TextView textView;
        }

    }

    /**
     * Speed grid over mMultiBsData. It keeps its own selected row in curIndex, separate from
     * mCurIndex.
     */
    public class BGridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMultiBsData.size();
        }

        @Override
        public Object getItem(int position) {
            return mMultiBsData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Starts on row 2, "1X"; showBsMenu overwrites it from the player's speed before each
         * opening.
         */
        private int curIndex = 2;

        public void setCurIndex(int curIndex) {
            this.curIndex = curIndex;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bs_item, null);
                holder.bs_textView = convertView.findViewById(R.id.bs_textView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            String bs = mMultiBsData.get(position);
            holder.bs_textView.setText(bs);
            holder.bs_textView.setTag(position);
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Holder ho = (Holder) v.getTag();
                    // Example: tapping row 3 takes "1.25X", removes "X" to get "1.25", parses it
                    // to 1.25 and passes that to setSpeed. The tapped row turns red at once, and
                    // tapping the row already selected does nothing and leaves the menu open.
                    int index = (int) ho.bs_textView.getTag();
                    if (curIndex != index) {
                        v.setBackgroundColor(Color.RED);
                        float speed = Float.parseFloat(mMultiBsData.get(index).replace("X", ""));
                        mControlWrapper.setSpeed(speed);
                        mBsppWindow.dismiss();
                        curIndex = index;
                    }
                }
            });

            // Same highlight rule as the definition grid: red for the selected row, the
            // translucent colour for every other row, on every bind.
            if (curIndex == position) {
                convertView.setBackgroundColor(Color.RED);
            } else {
                convertView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dkplayer_translucent_color));
            }
            return convertView;
        }

        class Holder {
            private TextView bs_textView;
        }

    }
}
