package com.dorrobex.sdk.tinyplayer;

public final class R {

    public static final class anim {
        public static final int progress_indeterminate_animation = 0x7f050000;
    }

    public static final class attr {
        public static final int aiv_anim_circle_src = 0x7f01000a;
        public static final int aiv_circle_src = 0x7f010009;
        public static final int aiv_image_src = 0x7f01000b;
        public static final int aiv_scale_offset = 0x7f01000c;
        public static final int anim_scale_factor = 0x7f010039;
        public static final int backgroundColour = 0x7f01003c;
        public static final int blurRadius = 0x7f01004a;
        public static final int borderColor_Ri = 0x7f010053;
        public static final int borderWidth_Ri = 0x7f010052;
        public static final int circle_end_color = 0x7f010036;
        public static final int circle_music_view_progress_buffer_color = 0x7f010016;
        public static final int circle_music_view_progress_color = 0x7f010017;
        public static final int circle_music_view_progress_slot_color = 0x7f010015;
        public static final int circle_music_view_progress_width = 0x7f010014;
        public static final int circle_music_view_res = 0x7f01003e;
        public static final int circle_music_view_size = 0x7f01003f;
        public static final int circle_start_color = 0x7f010035;
        public static final int civ_border_color = 0x7f010011;
        public static final int civ_border_overlay = 0x7f010012;
        public static final int civ_border_width = 0x7f010010;
        public static final int civ_circle_background_color = 0x7f010013;
        public static final int clip_background = 0x7f010000;
        public static final int direction = 0x7f010054;
        public static final int dots_primary_color = 0x7f010033;
        public static final int dots_secondary_color = 0x7f010034;
        public static final int downsampleFactor = 0x7f01004b;
        public static final int duration = 0x7f01003d;
        public static final int icon_size = 0x7f010030;
        public static final int icon_type = 0x7f01002f;
        public static final int is_enabled = 0x7f010038;
        public static final int layoutManager = 0x7f01004d;
        public static final int like_drawable = 0x7f010031;
        public static final int liked = 0x7f010037;
        public static final int maskType = 0x7f010051;
        public static final int matProg_barColor = 0x7f010041;
        public static final int matProg_barSpinCycleTime = 0x7f010045;
        public static final int matProg_barWidth = 0x7f010048;
        public static final int matProg_circleRadius = 0x7f010046;
        public static final int matProg_fillRadius = 0x7f010047;
        public static final int matProg_linearProgress = 0x7f010049;
        public static final int matProg_progressIndeterminate = 0x7f010040;
        public static final int matProg_rimColor = 0x7f010042;
        public static final int matProg_rimWidth = 0x7f010043;
        public static final int matProg_spinSpeed = 0x7f010044;
        public static final int overlayColor = 0x7f01004c;
        public static final int progressColour = 0x7f01003a;
        public static final int reverseLayout = 0x7f01004f;
        public static final int round_as_circle = 0x7f010001;
        public static final int round_corner = 0x7f010002;
        public static final int round_corner_bottom_left = 0x7f010003;
        public static final int round_corner_bottom_right = 0x7f010004;
        public static final int round_corner_top_left = 0x7f010005;
        public static final int round_corner_top_right = 0x7f010006;
        public static final int secondaryProgressColour = 0x7f01003b;
        public static final int spanCount = 0x7f01004e;
        public static final int stackFromEnd = 0x7f010050;
        public static final int stroke_color = 0x7f010007;
        public static final int stroke_width = 0x7f010008;
        public static final int textBgColor = 0x7f01000f;
        public static final int textColor = 0x7f01000d;
        public static final int textSize = 0x7f01000e;
        public static final int unlike_drawable = 0x7f010032;
    }

    public static final class dimen {
        public static final int controller_height = 0x7f09000c;
        public static final int controller_icon_padding = 0x7f09000d;
        public static final int controller_seekbar_max_size = 0x7f09000e;
        public static final int controller_seekbar_size_n = 0x7f09000f;
        public static final int controller_seekbar_size_s = 0x7f090010;
        public static final int controller_text_size = 0x7f090011;
        public static final int controller_time_text_size = 0x7f090012;
        public static final int default_spacing = 0x7f090013;
        public static final int dimen_1 = 0x7f090014;
        public static final int dkplayer_controller_back = 0x7f090015;
        public static final int dkplayer_controller_full = 0x7f090016;
        public static final int dkplayer_controller_full_height = 0x7f090017;
        public static final int dkplayer_controller_height = 0x7f090018;
        public static final int dkplayer_controller_icon_padding = 0x7f090019;
        public static final int dkplayer_controller_power = 0x7f09001a;
        public static final int dkplayer_controller_seekbar_max_size = 0x7f09001b;
        public static final int dkplayer_controller_seekbar_size_n = 0x7f09001c;
        public static final int dkplayer_controller_seekbar_size_s = 0x7f09001d;
        public static final int dkplayer_controller_text_size = 0x7f09001e;
        public static final int dkplayer_controller_time_text_size = 0x7f09001f;
        public static final int dkplayer_controller_volume_padding = 0x7f090020;
        public static final int dkplayer_default_spacing = 0x7f090021;
        public static final int dkplayer_default_spacing_lock = 0x7f090022;
        public static final int dkplayer_full_seekbar_size_n = 0x7f090023;
        public static final int dkplayer_full_seekbar_size_s = 0x7f090024;
        public static final int dkplayer_play_btn_size = 0x7f090025;
        public static final int full_controller_height_bottom = 0x7f090026;
        public static final int full_controller_height_top = 0x7f090027;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f090028;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f090029;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f09002a;
        public static final int player_default_spacing = 0x7f090036;
        public static final int player_play_btn_size = 0x7f090037;
        public static final int swipeWidth = 0x7f090038;

    }

    public static final class color {
        public static final int active = 0x7f080001;
        public static final int bg_black = 0x7f080002;
        public static final int bg_click = 0x7f080003;
        public static final int bg_gray = 0x7f080004;
        public static final int bg_primary = 0x7f080005;
        public static final int bg_select = 0x7f080006;
        public static final int bg_topbar = 0x7f080007;
        public static final int bg_white = 0x7f080008;
        public static final int black = 0x7f080009;
        public static final int blue = 0x7f08000a;
        public static final int bottomNavigationBar = 0x7f08000b;
        public static final int brown = 0x7f08000c;
        public static final int colorAccent = 0x7f08000d;
        public static final int colorDanmuMsg = 0x7f08000e;
        public static final int colorDivider = 0x7f08000f;
        public static final int colorPrimary = 0x7f080010;
        public static final int colorPrimaryDark = 0x7f080011;
        public static final int default_overlay_color = 0x7f080012;
        public static final int div_white = 0x7f080013;
        public static final int dkplayer_background_color = 0x7f080014;
        public static final int dkplayer_theme_color = 0x7f080015;
        public static final int dkplayer_theme_color_translucent = 0x7f080016;
        public static final int dkplayer_thumb_press_color = 0x7f080017;
        public static final int dkplayer_translucent_color = 0x7f080018;
        public static final int grey = 0x7f080019;
        public static final int light_grey = 0x7f08001a;
        public static final int ltgray = 0x7f08001b;
        public static final int orange = 0x7f08001f;
        public static final int page_background = 0x7f080020;
        public static final int selected = 0x7f080025;
        public static final int swipeoption_blue = 0x7f080026;
        public static final int swipeoption_green = 0x7f080027;
        public static final int swipeoption_purple = 0x7f080028;
        public static final int teal = 0x7f080029;
        public static final int text_gray = 0x7f08002a;
        public static final int text_topbar = 0x7f08002b;
        public static final int text_white = 0x7f08002c;
        public static final int text_yellow = 0x7f08002d;
        public static final int theme_color = 0x7f08002e;
        public static final int translucent = 0x7f08002f;
        public static final int transparent = 0x7f080030;
        public static final int unselected = 0x7f080031;
        public static final int white = 0x7f080032;

    }

    public static final class drawable {
        public static final int background_checkbox = 0x7f020000;
        public static final int background_progress = 0x7f020001;
        public static final int background_switch_ball_uncheck = 0x7f020002;
        public static final int background_transparent = 0x7f020003;
        public static final int ball_01 = 0x7f020004;
        public static final int ball_02 = 0x7f020005;
        public static final int ball_03 = 0x7f020006;
        public static final int ball_04 = 0x7f020007;
        public static final int ball_05 = 0x7f020008;
        public static final int ball_06 = 0x7f020009;
        public static final int ball_07 = 0x7f02000a;
        public static final int ball_08 = 0x7f02000b;
        public static final int ball_09 = 0x7f02000c;
        public static final int ball_10 = 0x7f02000d;
        public static final int barrage = 0x7f02000e;
        public static final int bg_round_black30 = 0x7f02000f;
        public static final int btn_danmaku_normal = 0x7f020010;
        public static final int btn_danmaku_select = 0x7f020011;
        public static final int btn_dlna = 0x7f020012;
        public static final int btn_dlna_normal = 0x7f020013;
        public static final int btn_dlna_select = 0x7f020014;
        public static final int btn_download_normal = 0x7f020015;
        public static final int btn_download_select = 0x7f020016;
        public static final int btn_dunmaku = 0x7f020017;
        public static final int btn_lock = 0x7f020018;
        public static final int btn_lock_close = 0x7f020019;
        public static final int btn_lock_open = 0x7f02001a;
        public static final int btn_loop = 0x7f02001b;
        public static final int btn_loop_normal = 0x7f02001c;
        public static final int btn_loop_select = 0x7f02001d;
        public static final int btn_more = 0x7f02001e;
        public static final int btn_more_normal = 0x7f02001f;
        public static final int btn_more_select = 0x7f020020;
        public static final int btn_pan = 0x7f020021;
        public static final int btn_screen = 0x7f020022;
        public static final int btn_screen_normal = 0x7f020023;
        public static final int btn_screen_select = 0x7f020024;
        public static final int btn_shot = 0x7f020025;
        public static final int btn_shot_normal = 0x7f020026;
        public static final int btn_shot_select = 0x7f020027;
        public static final int face = 0x7f020028;
        public static final int hongbao = 0x7f020045;
        public static final int ic_add_black_24dp = 0x7f020046;
        public static final int ic_barrage_background_brick = 0x7f020047;
        public static final int ic_build_black_24dp = 0x7f020048;
        public static final int ic_delete_black_24px = 0x7f020049;
        public static final int ic_favorite_black_24px = 0x7f02004a;
        public static final int ic_mode_edit_black_24dp = 0x7f02004b;
        public static final int ic_star_black_24px = 0x7f02004c;
        public static final int ic_thumb_up_black_24px = 0x7f02004d;
        public static final int loading_01 = 0x7f02004e;
        public static final int loading_02 = 0x7f02004f;
        public static final int loading_03 = 0x7f020050;
        public static final int loading_04 = 0x7f020051;
        public static final int loading_05 = 0x7f020052;
        public static final int loading_06 = 0x7f020053;
        public static final int loading_07 = 0x7f020054;
        public static final int loading_08 = 0x7f020055;
        public static final int loading_09 = 0x7f020056;
        public static final int menu_icon = 0x7f020057;
        public static final int oxplayer_comment = 0x7f02007c;
        public static final int oxplayer_focus_after = 0x7f02007d;
        public static final int oxplayer_focus_before = 0x7f02007e;
        public static final int oxplayer_full_layer_progress_bar = 0x7f02007f;
        public static final int oxplayer_full_progress_bar = 0x7f020080;
        public static final int oxplayer_full_seekbar_thumb = 0x7f020081;
        public static final int oxplayer_full_seekbar_thumb_normal = 0x7f020082;
        public static final int oxplayer_full_seekbar_thumb_pressed = 0x7f020083;
        public static final int oxplayer_heart_red = 0x7f020084;
        public static final int oxplayer_ic_action_arrow_back = 0x7f020085;
        public static final int oxplayer_ic_action_arrow_back_select = 0x7f020086;
        public static final int oxplayer_ic_action_autorenew = 0x7f020087;
        public static final int oxplayer_ic_action_brightness = 0x7f020088;
        public static final int oxplayer_ic_action_capture = 0x7f020089;
        public static final int oxplayer_ic_action_capture_pressed = 0x7f02008a;
        public static final int oxplayer_ic_action_close = 0x7f02008b;
        public static final int oxplayer_ic_action_dlna = 0x7f02008c;
        public static final int oxplayer_ic_action_fast_forward = 0x7f02008d;
        public static final int oxplayer_ic_action_fast_rewind = 0x7f02008e;
        public static final int oxplayer_ic_action_full_pause = 0x7f02008f;
        public static final int oxplayer_ic_action_fullscreen = 0x7f020090;
        public static final int oxplayer_ic_action_fullscreen_exit = 0x7f020091;
        public static final int oxplayer_ic_action_lock_close = 0x7f020092;
        public static final int oxplayer_ic_action_lock_open = 0x7f020093;
        public static final int oxplayer_ic_action_next = 0x7f020094;
        public static final int oxplayer_ic_action_pause = 0x7f020095;
        public static final int oxplayer_ic_action_play = 0x7f020096;
        public static final int oxplayer_ic_action_play_arrow = 0x7f020097;
        public static final int oxplayer_ic_action_power = 0x7f020098;
        public static final int oxplayer_ic_action_prev = 0x7f020099;
        public static final int oxplayer_ic_action_replay = 0x7f02009a;
        public static final int oxplayer_ic_action_volume_off = 0x7f02009b;
        public static final int oxplayer_ic_action_volume_up = 0x7f02009c;
        public static final int oxplayer_img_find_default = 0x7f02009d;
        public static final int oxplayer_layer_progress_bar = 0x7f02009e;
        public static final int oxplayer_like_after = 0x7f02009f;
        public static final int oxplayer_like_before = 0x7f0200a0;
        public static final int oxplayer_loading = 0x7f0200a1;
        public static final int oxplayer_music_cover = 0x7f0200a2;
        public static final int oxplayer_note1 = 0x7f0200a3;
        public static final int oxplayer_note2 = 0x7f0200a4;
        public static final int oxplayer_progress_loading = 0x7f0200a5;
        public static final int oxplayer_seekbar_thumb = 0x7f0200a6;
        public static final int oxplayer_seekbar_thumb_normal = 0x7f0200a7;
        public static final int oxplayer_seekbar_thumb_pressed = 0x7f0200a8;
        public static final int oxplayer_selector_back_button = 0x7f0200a9;
        public static final int oxplayer_selector_capture_button = 0x7f0200aa;
        public static final int oxplayer_selector_full_screen_button = 0x7f0200ab;
        public static final int oxplayer_selector_lock_button = 0x7f0200ac;
        public static final int oxplayer_selector_play_button = 0x7f0200ad;
        public static final int oxplayer_shape_back_bg = 0x7f0200ae;
        public static final int oxplayer_shape_play_bg = 0x7f0200af;
        public static final int oxplayer_shape_standard_controller_top_bg = 0x7f0200b0;
        public static final int oxplayer_shape_stardard_controller_bottom_bg = 0x7f0200b1;
        public static final int oxplayer_shape_status_view_btn = 0x7f0200b2;
        public static final int oxplayer_share = 0x7f0200b3;
        public static final int popup_bg = 0x7f0200b4;
        public static final int shape_ad_bg = 0x7f0200b5;
        public static final int shape_ad_full_bg = 0x7f0200b6;
        public static final int shape_bg_bdb3f8_circle = 0x7f0200b7;
        public static final int shape_bg_ded9fb_circle = 0x7f0200b8;
        public static final int vip_bt_shape = 0x7f020149;

    }

    public static final class id {
        public static final int CIRCLE = 0x7f0a01fb;
        public static final int RECTANGLE = 0x7f0a01fc;
        public static final int ROUNDRECTANGLE = 0x7f0a01fd;
        public static final int ROUNDRECTANGLETOP = 0x7f0a01fe;
        public static final int activity_main_webview = 0x7f0a0020;
        public static final int ad2_layout = 0x7f0a002a;
        public static final int ad_back_icon = 0x7f0a0021;
        public static final int ad_close = 0x7f0a002b;
        public static final int ad_detail = 0x7f0a0028;
        public static final int ad_image = 0x7f0a0023;
        public static final int ad_time = 0x7f0a0025;
        public static final int ad_title = 0x7f0a0022;
        public static final int ad_top_bar = 0x7f0a001f;
        public static final int auto_full_style = 0x7f0a0037;
        public static final int auto_small_style = 0x7f0a0036;
        public static final int back = 0x7f0a0024;
        public static final int backgroundHolder = 0x7f0a0054;
        public static final int bottom = 0x7f0a01ec;
        public static final int bottom_container = 0x7f0a003b;
        public static final int bottom_controller = 0x7f0a0040;
        public static final int bottom_normal = 0x7f0a003c;
        public static final int bottom_progress = 0x7f0a0048;
        public static final int bs_gridView = 0x7f0a002f;
        public static final int bs_textView = 0x7f0a002d;
        public static final int both = 0x7f0a01ff;
        public static final int cardview = 0x7f0a001a;
        public static final int center_container = 0x7f0a004c;
        public static final int circle = 0x7f0a007d;
        public static final int complete_container = 0x7f0a0030;
        public static final int container = 0x7f0a0073;
        public static final int cover_image = 0x7f0a0019;
        public static final int curr_time = 0x7f0a003d;
        public static final int dots = 0x7f0a007c;
        public static final int explore_progressBar = 0x7f0a001e;
        public static final int favorite = 0x7f0a00e8;
        public static final int full_style = 0x7f0a0039;
        public static final int fullscreen = 0x7f0a0029;
        public static final int fullscreen1 = 0x7f0a0047;
        public static final int gif_loading = 0x7f0a0055;
        public static final int gridView = 0x7f0a005a;
        public static final int icon = 0x7f0a007e;
        public static final int item_touch_helper_previous_elevation = 0x7f0a0000;
        public static final int iv_background = 0x7f0a005c;
        public static final int iv_dlna = 0x7f0a007a;
        public static final int iv_dunmaku = 0x7f0a0079;
        public static final int iv_icon = 0x7f0a004d;
        public static final int iv_loop = 0x7f0a0052;
        public static final int iv_love = 0x7f0a0064;
        public static final int iv_more = 0x7f0a007b;
        public static final int iv_next = 0x7f0a0043;
        public static final int iv_play = 0x7f0a0027;
        public static final int iv_play1 = 0x7f0a0041;
        public static final int iv_power = 0x7f0a005b;
        public static final int iv_prev = 0x7f0a0042;
        public static final int iv_refresh = 0x7f0a0050;
        public static final int iv_replay = 0x7f0a0032;
        public static final int iv_screen = 0x7f0a0053;
        public static final int iv_shot = 0x7f0a0076;
        public static final int iv_thumb = 0x7f0a0065;
        public static final int iv_volume = 0x7f0a0026;
        public static final int layout_bs = 0x7f0a002e;
        public static final int layout_more = 0x7f0a0051;
        public static final int layout_rate = 0x7f0a0059;
        public static final int layout_swipe_refresh = 0x7f0a005d;
        public static final int linearLayout = 0x7f0a001b;
        public static final int load_gif = 0x7f0a0062;
        public static final int loading = 0x7f0a0056;
        public static final int lock = 0x7f0a0075;
        public static final int mainText = 0x7f0a00eb;
        public static final int message = 0x7f0a0033;
        public static final int music_view_id = 0x7f0a0004;
        public static final int net_warning_layout = 0x7f0a0057;
        public static final int next_image = 0x7f0a0061;
        public static final int number_indicator_spinner_content = 0x7f0a00dc;
        public static final int play_btn = 0x7f0a0066;
        public static final int popview_list = 0x7f0a00e4;
        public static final int pro_percent = 0x7f0a004f;
        public static final int progress_view = 0x7f0a001c;
        public static final int representation_list = 0x7f0a00ee;
        public static final int rowBG = 0x7f0a00e5;
        public static final int rowButton = 0x7f0a00ed;
        public static final int rowFG = 0x7f0a00e9;
        public static final int seekBar = 0x7f0a003e;
        public static final int shape_bacground = 0x7f0a00ef;
        public static final int small_style = 0x7f0a0038;
        public static final int snapshot = 0x7f0a0049;
        public static final int snapshot_image = 0x7f0a0077;
        public static final int start = 0x7f0a00e6;
        public static final int start_play = 0x7f0a003a;
        public static final int status_btn = 0x7f0a0034;
        public static final int stop_fullscreen = 0x7f0a0031;
        public static final int subText = 0x7f0a00ec;
        public static final int textView = 0x7f0a0058;
        public static final int thumb = 0x7f0a00e7;
        public static final int tiktok_View = 0x7f0a0074;
        public static final int title = 0x7f0a0007;
        public static final int title_container = 0x7f0a0078;
        public static final int top = 0x7f0a01f8;
        public static final int top_container = 0x7f0a0063;
        public static final int total_time = 0x7f0a003f;
        public static final int tv_back = 0x7f0a0035;
        public static final int tv_backgroud = 0x7f0a0008;
        public static final int tv_beishu = 0x7f0a0045;
        public static final int tv_comment = 0x7f0a006e;
        public static final int tv_comment_num = 0x7f0a006f;
        public static final int tv_content = 0x7f0a001d;
        public static final int tv_definition = 0x7f0a0046;
        public static final int tv_focus = 0x7f0a006b;
        public static final int tv_head = 0x7f0a006a;
        public static final int tv_imgview = 0x7f0a000b;
        public static final int tv_like = 0x7f0a006c;
        public static final int tv_like_num = 0x7f0a006d;
        public static final int tv_music_name = 0x7f0a0068;
        public static final int tv_music_note = 0x7f0a0072;
        public static final int tv_pan = 0x7f0a0044;
        public static final int tv_percent = 0x7f0a004e;
        public static final int tv_process = 0x7f0a0009;
        public static final int tv_share = 0x7f0a0070;
        public static final int tv_share_num = 0x7f0a0071;
        public static final int tv_textview = 0x7f0a000a;
        public static final int tv_title = 0x7f0a0069;
        public static final int tv_user_name = 0x7f0a0067;
        public static final int userIcon = 0x7f0a00ea;
        public static final int vip = 0x7f0a004a;
        public static final int vip_login = 0x7f0a004b;
        public static final int vv = 0x7f0a002c;
        public static final int vv_back_icon = 0x7f0a005f;
        public static final int vv_hongbao = 0x7f0a0060;
        public static final int vvp = 0x7f0a005e;
    }

    public static final class integer {
        public static final int default_blur_radius = 0x7f0b0001;
        public static final int default_downsample_factor = 0x7f0b0002;
    }

    public static final class layout {
        public static final int img_text_bt = 0x7f040003;
        public static final int item_view_load_more = 0x7f040006;
        public static final int layout_ad_activity = 0x7f04000a;
        public static final int layout_ad_activity_title = 0x7f04000b;
        public static final int layout_ad_control_view = 0x7f04000c;
        public static final int layout_ad_image_view = 0x7f04000d;
        public static final int layout_ad_video_view = 0x7f04000e;
        public static final int layout_bs_item = 0x7f04000f;
        public static final int layout_bs_pop = 0x7f040010;
        public static final int layout_complete_view = 0x7f040011;
        public static final int layout_error_view = 0x7f040012;
        public static final int layout_fixd_main_view = 0x7f040013;
        public static final int layout_gesture_control_view = 0x7f040014;
        public static final int layout_live_control_view = 0x7f040015;
        public static final int layout_more_pop = 0x7f040016;
        public static final int layout_prepare_view = 0x7f040017;
        public static final int layout_rate_item = 0x7f040018;
        public static final int layout_rate_pop = 0x7f040019;
        public static final int layout_remote_pop = 0x7f04001a;
        public static final int layout_slide_full = 0x7f04001b;
        public static final int layout_slide_full_controller = 0x7f04001c;
        public static final int layout_slide_full_item = 0x7f04001d;
        public static final int layout_standard_controller = 0x7f04001e;
        public static final int layout_title_view = 0x7f04001f;
        public static final int layout_vip_view = 0x7f040020;
        public static final int layout_vod_control_view = 0x7f040021;
        public static final int likeview = 0x7f040022;
        public static final int number_indicator_spinner = 0x7f040043;
        public static final int pop_menu_item_layout = 0x7f040046;
        public static final int pop_view_layout = 0x7f040047;
        public static final int recycler_row = 0x7f040048;
        public static final int start_download_dialog = 0x7f040049;

    }

    public static final class mipmap {
        public static final int ad_back = 0x7f030000;
        public static final int ad_cancel = 0x7f030001;

    }

    public static final class string {
        public static final int chat_hint = 0x7f0c0016;
        public static final int dkplayer_complete = 0x7f0c0018;
        public static final int dkplayer_continue_play = 0x7f0c0019;
        public static final int dkplayer_error_message = 0x7f0c001a;
        public static final int dkplayer_lock_tip = 0x7f0c001b;
        public static final int dkplayer_locked = 0x7f0c001c;
        public static final int dkplayer_name = 0x7f0c001d;
        public static final int dkplayer_prev = 0x7f0c001e;
        public static final int dkplayer_replay = 0x7f0c001f;
        public static final int dkplayer_retry = 0x7f0c0020;
        public static final int dkplayer_unlocked = 0x7f0c0021;
        public static final int dkplayer_wifi_tip = 0x7f0c0022;
        public static final int dnla_not_find = 0x7f0c0023;
        public static final int download_start_error = 0x7f0c0024;
        public static final int exo_download_completed = 0x7f0c0025;
        public static final int exo_download_description = 0x7f0c0026;
        public static final int exo_download_downloading = 0x7f0c0027;
        public static final int exo_download_failed = 0x7f0c0028;
        public static final int exo_download_notification_channel_name = 0x7f0c0029;
        public static final int exo_download_removing = 0x7f0c002a;
        public static final int exo_item_list = 0x7f0c002b;
        public static final int exo_track_bitrate = 0x7f0c002c;
        public static final int exo_track_mono = 0x7f0c002d;
        public static final int exo_track_resolution = 0x7f0c002e;
        public static final int exo_track_selection_auto = 0x7f0c002f;
        public static final int exo_track_selection_none = 0x7f0c0030;
        public static final int exo_track_selection_title_audio = 0x7f0c0031;
        public static final int exo_track_selection_title_text = 0x7f0c0032;
        public static final int exo_track_selection_title_video = 0x7f0c0033;
        public static final int exo_track_stereo = 0x7f0c0034;
        public static final int exo_track_surround = 0x7f0c0035;
        public static final int exo_track_surround_5_point_1 = 0x7f0c0036;
        public static final int exo_track_surround_7_point_1 = 0x7f0c0037;
        public static final int exo_track_unknown = 0x7f0c0038;
        public static final int loading = 0x7f0c003a;
        public static final int no_more_data = 0x7f0c003b;
        public static final int vip_login = 0x7f0c003d;
        public static final int vip_look = 0x7f0c003e;

    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f0d000a;
        public static final int AppTheme = 0x7f0d000b;
        public static final int TransparentTheme = 0x7f0d000f;
        public static final int adIcon = 0x7f0d0010;
        public static final int adText = 0x7f0d0011;
        public static final int translucent = 0x7f0d0012;

    }

    public static final class styleable {
        public static final int AnimationImageView_aiv_anim_circle_src = 0x00000001;
        public static final int AnimationImageView_aiv_circle_src = 0x00000000;
        public static final int AnimationImageView_aiv_image_src = 0x00000002;
        public static final int AnimationImageView_aiv_scale_offset = 0x00000003;
        public static final int[] AnimationImageView = new int[] {
                0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c
        };
        public static final int AroundCircleView_textBgColor = 0x00000002;
        public static final int AroundCircleView_textColor = 0x00000000;
        public static final int AroundCircleView_textSize = 0x00000001;
        public static final int[] AroundCircleView = new int[] {
                0x7f01000d, 0x7f01000e, 0x7f01000f
        };
        public static final int CircleImageView_civ_border_color = 0x00000001;
        public static final int CircleImageView_civ_border_overlay = 0x00000002;
        public static final int CircleImageView_civ_border_width = 0x00000000;
        public static final int CircleImageView_civ_circle_background_color = 0x00000003;
        public static final int[] CircleImageView = new int[] {
                0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013
        };
        public static final int CircleMusicView_circle_music_view_progress_buffer_color = 0x00000002;
        public static final int CircleMusicView_circle_music_view_progress_color = 0x00000003;
        public static final int CircleMusicView_circle_music_view_progress_slot_color = 0x00000001;
        public static final int CircleMusicView_circle_music_view_progress_width = 0x00000000;
        public static final int[] CircleMusicView = new int[] {
                0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017
        };
        public static final int LikeButton_anim_scale_factor = 0x0000000a;
        public static final int LikeButton_circle_end_color = 0x00000007;
        public static final int LikeButton_circle_start_color = 0x00000006;
        public static final int LikeButton_dots_primary_color = 0x00000004;
        public static final int LikeButton_dots_secondary_color = 0x00000005;
        public static final int LikeButton_icon_size = 0x00000001;
        public static final int LikeButton_icon_type = 0x00000000;
        public static final int LikeButton_is_enabled = 0x00000009;
        public static final int LikeButton_like_drawable = 0x00000002;
        public static final int LikeButton_liked = 0x00000008;
        public static final int LikeButton_unlike_drawable = 0x00000003;
        public static final int[] LikeButton = new int[] {
                0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039
        };
        public static final int MaterialProgressBar_backgroundColour = 0x00000002;
        public static final int MaterialProgressBar_duration = 0x00000003;
        public static final int MaterialProgressBar_progressColour = 0x00000000;
        public static final int MaterialProgressBar_secondaryProgressColour = 0x00000001;
        public static final int[] MaterialProgressBar = new int[] {
                0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d
        };
        public static final int MusicalNoteLayout_circle_music_view_res = 0x00000000;
        public static final int MusicalNoteLayout_circle_music_view_size = 0x00000001;
        public static final int[] MusicalNoteLayout = new int[] {
                0x7f01003e, 0x7f01003f
        };
        public static final int ProgressWheel_matProg_barColor = 0x00000001;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 0x00000005;
        public static final int ProgressWheel_matProg_barWidth = 0x00000008;
        public static final int ProgressWheel_matProg_circleRadius = 0x00000006;
        public static final int ProgressWheel_matProg_fillRadius = 0x00000007;
        public static final int ProgressWheel_matProg_linearProgress = 0x00000009;
        public static final int ProgressWheel_matProg_progressIndeterminate = 0x00000000;
        public static final int ProgressWheel_matProg_rimColor = 0x00000002;
        public static final int ProgressWheel_matProg_rimWidth = 0x00000003;
        public static final int ProgressWheel_matProg_spinSpeed = 0x00000004;
        public static final int[] ProgressWheel = new int[] {
                0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049
        };
        public static final int PxBlurringView_blurRadius = 0x00000000;
        public static final int PxBlurringView_downsampleFactor = 0x00000001;
        public static final int PxBlurringView_overlayColor = 0x00000002;
        public static final int[] PxBlurringView = new int[] {
                0x7f01004a, 0x7f01004b, 0x7f01004c
        };
        public static final int RCAttrs_clip_background = 0x00000000;
        public static final int RCAttrs_round_as_circle = 0x00000001;
        public static final int RCAttrs_round_corner = 0x00000002;
        public static final int RCAttrs_round_corner_bottom_left = 0x00000003;
        public static final int RCAttrs_round_corner_bottom_right = 0x00000004;
        public static final int RCAttrs_round_corner_top_left = 0x00000005;
        public static final int RCAttrs_round_corner_top_right = 0x00000006;
        public static final int RCAttrs_stroke_color = 0x00000007;
        public static final int RCAttrs_stroke_width = 0x00000008;
        public static final int[] RCAttrs = new int[] {
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008
        };
        public static final int RCRelativeLayout_clip_background = 0x00000000;
        public static final int RCRelativeLayout_round_as_circle = 0x00000001;
        public static final int RCRelativeLayout_round_corner = 0x00000002;
        public static final int RCRelativeLayout_round_corner_bottom_left = 0x00000003;
        public static final int RCRelativeLayout_round_corner_bottom_right = 0x00000004;
        public static final int RCRelativeLayout_round_corner_top_left = 0x00000005;
        public static final int RCRelativeLayout_round_corner_top_right = 0x00000006;
        public static final int RCRelativeLayout_stroke_color = 0x00000007;
        public static final int RCRelativeLayout_stroke_width = 0x00000008;
        public static final int[] RCRelativeLayout = new int[] {
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008
        };
        public static final int RecyclerView_android_descendantFocusability = 0x00000001;
        public static final int RecyclerView_android_orientation = 0x00000000;
        public static final int RecyclerView_layoutManager = 0x00000002;
        public static final int RecyclerView_reverseLayout = 0x00000004;
        public static final int RecyclerView_spanCount = 0x00000003;
        public static final int RecyclerView_stackFromEnd = 0x00000005;
        public static final int[] RecyclerView = new int[] {
                0x010100c4, 0x010100f1, 0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050
        };
        public static final int RoundImageView_borderColor_Ri = 0x00000002;
        public static final int RoundImageView_borderWidth_Ri = 0x00000001;
        public static final int RoundImageView_maskType = 0x00000000;
        public static final int[] RoundImageView = new int[] {
                0x7f010051, 0x7f010052, 0x7f010053
        };
        public static final int SwipyRefreshLayout_direction = 0x00000000;
        public static final int[] SwipyRefreshLayout = new int[] {
                0x7f010054
        };
    }
}
