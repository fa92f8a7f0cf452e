/*
 * Maps each view id name used in layouts to a fixed int, one public static final int per name, in
 * a final class with no methods or run-time state. Callers pass these constants to lookups such as
 * findViewById, or use them as keys, instead of writing the numbers themselves. The names are
 * sorted by character code, and the numbers form one unbroken run of 494 values, so the position
 * of a name fixes its value.
 */
package com.vallenix.android.souti;

/**
 * Every member is a static final int set from a literal, so each is a compile-time constant. javac
 * copies the number into each class that reads it, so a changed value reaches only classes that
 * are compiled again. The fields may also be used as switch case labels. The class is final and
 * needs no instance to be used.
 */
public final class R$id {
    /**
     * All values share the top byte 0x7f and the next byte 0x0a, and only the low 16 bits change
     * from field to field. Because 0x7f is below 0x80, the int stays positive. For example,
     * text_label, 0x7f0a0d48, is 2131365192 in decimal, which is how a log of this id prints.
     */
    public static final int text_label = 0x7f0a0d48;
    /**
     * Each field is exactly one more than the field above it, so text_length is text_label + 1 =
     * 0x7f0a0d49. Any code that derives one id from another by adding an offset depends on this
     * order holding, and on no other name sorting in between.
     */
    public static final int text_length = 0x7f0a0d49;
    public static final int text_page = 0x7f0a0d4a;
    public static final int text_privacy_desc = 0x7f0a0d4b;
    public static final int text_privacy_title = 0x7f0a0d4c;
    public static final int text_save = 0x7f0a0d4d;
    public static final int text_share = 0x7f0a0d4e;
    public static final int text_title = 0x7f0a0d4f;
    public static final int text_version = 0x7f0a0d50;
    /**
     * text_view (0x7f0a0d51) and textview further down (0x7f0a0d59) are separate ids. A lookup
     * with one never finds a view marked with the other, and findViewById returns null when no
     * view in the hierarchy carries the id asked for.
     */
    public static final int text_view = 0x7f0a0d51;
    /**
     * The six textinput_ fields fill 0x7f0a0d52 to 0x7f0a0d57 only because their shared prefix
     * sorts them together. textinput_counter + 5 is textinput_suffix_text, and the next value,
     * 0x7f0a0d58, already belongs to texture_view.
     */
    public static final int textinput_counter = 0x7f0a0d52;
    public static final int textinput_error = 0x7f0a0d53;
    public static final int textinput_helper_text = 0x7f0a0d54;
    public static final int textinput_placeholder = 0x7f0a0d55;
    public static final int textinput_prefix_text = 0x7f0a0d56;
    public static final int textinput_suffix_text = 0x7f0a0d57;
    public static final int texture_view = 0x7f0a0d58;
    public static final int textview = 0x7f0a0d59;
    public static final int theme = 0x7f0a0d5a;
    public static final int thickness_bg = 0x7f0a0d5b;
    public static final int thickness_name = 0x7f0a0d5c;
    public static final int third = 0x7f0a0d5d;
    public static final int third_flag = 0x7f0a0d5e;
    public static final int third_name = 0x7f0a0d5f;
    public static final int thumbnail = 0x7f0a0d60;
    public static final int ticketTypeIcon = 0x7f0a0d61;
    public static final int time = 0x7f0a0d62;
    /**
     * time_1, time_2 and time_3 are 0x7f0a0d63 to 0x7f0a0d65, directly after time at 0x7f0a0d62,
     * so time + 2 equals time_2. time_3 + 1 is time_container, so the numbered run stops at three.
     */
    public static final int time_1 = 0x7f0a0d63;
    public static final int time_2 = 0x7f0a0d64;
    public static final int time_3 = 0x7f0a0d65;
    public static final int time_container = 0x7f0a0d66;
    public static final int time_dot = 0x7f0a0d67;
    public static final int time_icon = 0x7f0a0d68;
    public static final int time_limit = 0x7f0a0d69;
    public static final int time_line_dot = 0x7f0a0d6a;
    public static final int time_stamp = 0x7f0a0d6b;
    public static final int time_switch = 0x7f0a0d6c;
    public static final int time_wheel_list = 0x7f0a0d6d;
    public static final int timer_close = 0x7f0a0d6e;
    public static final int timer_close_txt = 0x7f0a0d6f;
    public static final int times = 0x7f0a0d70;
    public static final int tip = 0x7f0a0d71;
    /**
     * tipMessage sorts before tip_fullscreen_message because names are compared by character code,
     * and 'M' (0x4D) comes before '_' (0x5F). As a result, camelCase and underscore names with the
     * same stem are not grouped by how they read.
     */
    public static final int tipMessage = 0x7f0a0d72;
    public static final int tip_fullscreen_message = 0x7f0a0d73;
    public static final int tip_fullscreen_tip = 0x7f0a0d74;
    public static final int tip_image = 0x7f0a0d75;
    public static final int tip_text = 0x7f0a0d76;
    public static final int tip_view = 0x7f0a0d77;
    public static final int tips = 0x7f0a0d78;
    public static final int tips_container = 0x7f0a0d79;
    public static final int tips_content = 0x7f0a0d7a;
    /**
     * tips_content_1 to tips_content_4 are 0x7f0a0d7b to 0x7f0a0d7e, one step after tips_content
     * at 0x7f0a0d7a. So tips_content + n is tips_content_n for n from 1 to 4.
     */
    public static final int tips_content_1 = 0x7f0a0d7b;
    public static final int tips_content_2 = 0x7f0a0d7c;
    public static final int tips_content_3 = 0x7f0a0d7d;
    public static final int tips_content_4 = 0x7f0a0d7e;
    /**
     * tips_label, 0x7f0a0d7f, sorts between the two numbered families. So tips_content_4 + 1 lands
     * here rather than on tips_point_1, which is tips_label + 1 = 0x7f0a0d80. The tips_point_
     * numbers then run up to 0x7f0a0d83.
     */
    public static final int tips_label = 0x7f0a0d7f;
    public static final int tips_point_1 = 0x7f0a0d80;
    public static final int tips_point_2 = 0x7f0a0d81;
    public static final int tips_point_3 = 0x7f0a0d82;
    public static final int tips_point_4 = 0x7f0a0d83;
    public static final int tips_text = 0x7f0a0d84;
    public static final int tips_title = 0x7f0a0d85;
    /**
     * title, 0x7f0a0d86, is followed by title1 to title4 at 0x7f0a0d87 to 0x7f0a0d8a, so title + n
     * equals titleN for n from 1 to 4. Digits such as '4' (0x34) sort before uppercase letters and
     * '_', which is why these four come before titleBar.
     */
    public static final int title = 0x7f0a0d86;
    public static final int title1 = 0x7f0a0d87;
    public static final int title2 = 0x7f0a0d88;
    public static final int title3 = 0x7f0a0d89;
    public static final int title4 = 0x7f0a0d8a;
    /**
     * titleBar (0x7f0a0d8b) and title_bar (0x7f0a0d8f) are different ids. If a layout names one
     * and code reads the other, they will not match, and findViewById shows this only as a null
     * result.
     */
    public static final int titleBar = 0x7f0a0d8b;
    public static final int titleDividerNoCustom = 0x7f0a0d8c;
    public static final int title_addgroup = 0x7f0a0d8d;
    public static final int title_background = 0x7f0a0d8e;
    public static final int title_bar = 0x7f0a0d8f;
    /**
     * The sixteen title_bar_ fields fill 0x7f0a0d90 to 0x7f0a0d9f, right after title_bar at
     * 0x7f0a0d8f. title_bar_back, title_bar_back_btn and title_bar_back_img are three separate
     * ids, so each layout element has to carry the exact one the code looks up.
     */
    public static final int title_bar_back = 0x7f0a0d90;
    public static final int title_bar_back_btn = 0x7f0a0d91;
    public static final int title_bar_back_img = 0x7f0a0d92;
    public static final int title_bar_bg = 0x7f0a0d93;
    public static final int title_bar_container = 0x7f0a0d94;
    public static final int title_bar_divider = 0x7f0a0d95;
    public static final int title_bar_left_text = 0x7f0a0d96;
    public static final int title_bar_right_img = 0x7f0a0d97;
    public static final int title_bar_right_text = 0x7f0a0d98;
    public static final int title_bar_root = 0x7f0a0d99;
    public static final int title_bar_shade = 0x7f0a0d9a;
    public static final int title_bar_sub_title = 0x7f0a0d9b;
    public static final int title_bar_tab_layout = 0x7f0a0d9c;
    public static final int title_bar_time_wrapper = 0x7f0a0d9d;
    public static final int title_bar_title = 0x7f0a0d9e;
    public static final int title_bar_wrapper = 0x7f0a0d9f;
    public static final int title_bg = 0x7f0a0da0;
    public static final int title_container = 0x7f0a0da1;
    public static final int title_divider = 0x7f0a0da2;
    public static final int title_divider_line = 0x7f0a0da3;
    public static final int title_full = 0x7f0a0da4;
    public static final int title_group = 0x7f0a0da5;
    public static final int title_limit = 0x7f0a0da6;
    public static final int title_no_sub = 0x7f0a0da7;
    public static final int title_password = 0x7f0a0da8;
    public static final int title_prefix = 0x7f0a0da9;
    public static final int title_simple = 0x7f0a0daa;
    public static final int title_tags_tags = 0x7f0a0dab;
    public static final int title_tags_title = 0x7f0a0dac;
    public static final int title_template = 0x7f0a0dad;
    public static final int title_text_view = 0x7f0a0dae;
    public static final int title_verify = 0x7f0a0daf;
    public static final int title_view = 0x7f0a0db0;
    public static final int to_episode = 0x7f0a0db1;
    public static final int to_exercise = 0x7f0a0db2;
    public static final int to_member = 0x7f0a0db3;
    public static final int to_notification_setting = 0x7f0a0db4;
    public static final int to_plan_setting = 0x7f0a0db5;
    public static final int to_souti = 0x7f0a0db6;
    public static final int to_word_list = 0x7f0a0db7;
    public static final int today_check = 0x7f0a0db8;
    public static final int today_learned_words = 0x7f0a0db9;
    public static final int toggle = 0x7f0a0dba;
    public static final int too_easy_btn = 0x7f0a0dbb;
    /**
     * top, topPanel and top_arrow sit at 0x7f0a0dbc, 0x7f0a0dbd and 0x7f0a0dbe. After the shared
     * "top", the name that ends there sorts first, then 'P' (0x50), then '_' (0x5F).
     */
    public static final int top = 0x7f0a0dbc;
    public static final int topPanel = 0x7f0a0dbd;
    public static final int top_arrow = 0x7f0a0dbe;
    public static final int top_bar = 0x7f0a0dbf;
    public static final int top_bar_back = 0x7f0a0dc0;
    public static final int top_bar_bg = 0x7f0a0dc1;
    public static final int top_bar_complain = 0x7f0a0dc2;
    public static final int top_bar_container = 0x7f0a0dc3;
    public static final int top_bar_download = 0x7f0a0dc4;
    public static final int top_bar_download_anim = 0x7f0a0dc5;
    public static final int top_bar_external_func_container = 0x7f0a0dc6;
    public static final int top_bar_favorite = 0x7f0a0dc7;
    public static final int top_bar_mark_list = 0x7f0a0dc8;
    public static final int top_bar_menu = 0x7f0a0dc9;
    public static final int top_bar_miracast = 0x7f0a0dca;
    public static final int top_bar_right_item = 0x7f0a0dcb;
    public static final int top_bar_shadow = 0x7f0a0dcc;
    public static final int top_bar_title = 0x7f0a0dcd;
    public static final int top_bg = 0x7f0a0dce;
    public static final int top_container = 0x7f0a0dcf;
    public static final int top_divider = 0x7f0a0dd0;
    public static final int top_header = 0x7f0a0dd1;
    public static final int top_icon = 0x7f0a0dd2;
    public static final int top_level_list = 0x7f0a0dd3;
    public static final int top_notice_title = 0x7f0a0dd4;
    public static final int top_offset = 0x7f0a0dd5;
    public static final int top_shadow = 0x7f0a0dd6;
    public static final int top_share_part = 0x7f0a0dd7;
    public static final int top_space = 0x7f0a0dd8;
    public static final int top_title = 0x7f0a0dd9;
    public static final int top_view_bg = 0x7f0a0dda;
    /**
     * topic, 0x7f0a0ddb, comes after every top_ field, since '_' (0x5F) is below 'i' (0x69). The
     * top_ block therefore ends with top_view_bg at 0x7f0a0dda, and topic starts the next group of
     * names.
     */
    public static final int topic = 0x7f0a0ddb;
    public static final int topicCover = 0x7f0a0ddc;
    public static final int topicList = 0x7f0a0ddd;
    public static final int topicName = 0x7f0a0dde;
    public static final int topics = 0x7f0a0ddf;
    public static final int total = 0x7f0a0de0;
    public static final int total_count = 0x7f0a0de1;
    public static final int total_days = 0x7f0a0de2;
    public static final int total_days_prefix = 0x7f0a0de3;
    public static final int total_discount_container = 0x7f0a0de4;
    public static final int total_episode_count = 0x7f0a0de5;
    public static final int total_episode_title = 0x7f0a0de6;
    public static final int total_fee = 0x7f0a0de7;
    public static final int total_fee_container = 0x7f0a0de8;
    public static final int total_fee_divider = 0x7f0a0de9;
    public static final int total_learned_words = 0x7f0a0dea;
    public static final int total_name = 0x7f0a0deb;
    public static final int total_page_number = 0x7f0a0dec;
    public static final int total_score = 0x7f0a0ded;
    public static final int total_sign_container = 0x7f0a0dee;
    public static final int total_sign_day = 0x7f0a0def;
    public static final int total_title = 0x7f0a0df0;
    public static final int touch_image_view = 0x7f0a0df1;
    public static final int touch_outside = 0x7f0a0df2;
    public static final int tourist_area = 0x7f0a0df3;
    public static final int transition = 0x7f0a0df4;
    public static final int transitionToEnd = 0x7f0a0df5;
    public static final int transitionToStart = 0x7f0a0df6;
    public static final int transition_current_scene = 0x7f0a0df7;
    public static final int transition_layout_save = 0x7f0a0df8;
    public static final int transition_position = 0x7f0a0df9;
    public static final int transition_scene_layoutid_cache = 0x7f0a0dfa;
    public static final int transition_transform = 0x7f0a0dfb;
    public static final int trend = 0x7f0a0dfc;
    public static final int trial = 0x7f0a0dfd;
    public static final int trial_support_btn = 0x7f0a0dfe;
    public static final int triangle = 0x7f0a0dff;
    /**
     * After triangle's 0x7f0a0dff, the next value is 0x7f0a0e00: the third byte changes, but this
     * is just the next entry index. The whole low 16 bits form one index, so up to 65536 ids fit
     * under the shared 0x7f0a prefix.
     */
    public static final int true_or_false_icon = 0x7f0a0e00;
    public static final int tv_articleLabel = 0x7f0a0e01;
    public static final int tv_dialog_msg = 0x7f0a0e02;
    public static final int twinkle = 0x7f0a0e03;
    public static final int type = 0x7f0a0e04;
    public static final int typeDesc = 0x7f0a0e05;
    public static final int type_label = 0x7f0a0e06;
    public static final int type_list_view = 0x7f0a0e07;
    public static final int type_name = 0x7f0a0e08;
    public static final int type_name_layout = 0x7f0a0e09;
    public static final int type_recommend = 0x7f0a0e0a;
    public static final int ubb_desc = 0x7f0a0e0b;
    public static final int ubb_input_confirm = 0x7f0a0e0c;
    public static final int ubb_input_edit = 0x7f0a0e0d;
    public static final int ubb_input_guide_anim = 0x7f0a0e0e;
    public static final int ubb_input_guide_text = 0x7f0a0e0f;
    public static final int ubb_input_len = 0x7f0a0e10;
    public static final int ubb_item_view = 0x7f0a0e11;
    public static final int ubb_menu_color_aqua = 0x7f0a0e12;
    public static final int ubb_menu_color_honeydew = 0x7f0a0e13;
    public static final int ubb_menu_color_orchid = 0x7f0a0e14;
    public static final int ubb_menu_copy = 0x7f0a0e15;
    public static final int ubb_menu_delete = 0x7f0a0e16;
    public static final int ubb_menu_mark = 0x7f0a0e17;
    public static final int unblock = 0x7f0a0e18;
    public static final int unchecked = 0x7f0a0e19;
    public static final int underline = 0x7f0a0e1a;
    public static final int unfinished_exercise_count = 0x7f0a0e1b;
    public static final int uniform = 0x7f0a0e1c;
    public static final int unit = 0x7f0a0e1d;
    public static final int unknown_btn = 0x7f0a0e1e;
    public static final int unlabeled = 0x7f0a0e1f;
    public static final int unread_at_num = 0x7f0a0e20;
    public static final int unread_count = 0x7f0a0e21;
    public static final int unread_label = 0x7f0a0e22;
    public static final int unread_num = 0x7f0a0e23;
    public static final int unread_num_container = 0x7f0a0e24;
    public static final int unsettled_label = 0x7f0a0e25;
    public static final int unsettled_value = 0x7f0a0e26;
    public static final int up = 0x7f0a0e27;
    public static final int up_icon = 0x7f0a0e28;
    public static final int update_address = 0x7f0a0e29;
    public static final int update_hint = 0x7f0a0e2a;
    public static final int update_image_captcha = 0x7f0a0e2b;
    public static final int update_time = 0x7f0a0e2c;
    public static final int upgrade_app_version = 0x7f0a0e2d;
    public static final int upgrade_bottom = 0x7f0a0e2e;
    public static final int upgrade_btn = 0x7f0a0e2f;
    public static final int upgrade_desc = 0x7f0a0e30;
    public static final int upgrade_top = 0x7f0a0e31;
    public static final int upload_file = 0x7f0a0e32;
    public static final int upload_image = 0x7f0a0e33;
    public static final int upload_preview = 0x7f0a0e34;
    public static final int upload_scan_ani = 0x7f0a0e35;
    public static final int upload_timer = 0x7f0a0e36;
    public static final int use = 0x7f0a0e37;
    public static final int useLogo = 0x7f0a0e38;
    public static final int use_hint = 0x7f0a0e39;
    public static final int use_hint_title = 0x7f0a0e3a;
    public static final int use_hint_wrapper = 0x7f0a0e3b;
    public static final int use_info = 0x7f0a0e3c;
    public static final int use_period = 0x7f0a0e3d;
    public static final int use_period_wrapper = 0x7f0a0e3e;
    /**
     * user_account (0x7f0a0e3f) follows use_period_wrapper (0x7f0a0e3e) because "use_" sorts
     * before "user": at the fourth character, '_' (0x5F) is below 'r' (0x72). So the use_ and
     * user_ names form two separate blocks.
     */
    public static final int user_account = 0x7f0a0e3f;
    public static final int user_agreement = 0x7f0a0e40;
    public static final int user_answer = 0x7f0a0e41;
    public static final int user_answers = 0x7f0a0e42;
    public static final int user_auth_list_view = 0x7f0a0e43;
    public static final int user_avatar = 0x7f0a0e44;
    public static final int user_count = 0x7f0a0e45;
    public static final int user_info = 0x7f0a0e46;
    public static final int user_info_arrow_view = 0x7f0a0e47;
    public static final int user_info_btn = 0x7f0a0e48;
    public static final int user_info_container = 0x7f0a0e49;
    public static final int user_info_part = 0x7f0a0e4a;
    public static final int user_info_tips_view = 0x7f0a0e4b;
    public static final int user_jianruo = 0x7f0a0e4c;
    public static final int user_jiaqian = 0x7f0a0e4d;
    public static final int user_licence = 0x7f0a0e4e;
    public static final int user_list_title = 0x7f0a0e4f;
    public static final int user_lottery = 0x7f0a0e50;
    public static final int user_lunju = 0x7f0a0e51;
    public static final int user_name = 0x7f0a0e52;
    public static final int user_nick = 0x7f0a0e53;
    public static final int user_rank = 0x7f0a0e54;
    public static final int user_self = 0x7f0a0e55;
    public static final int user_self_group = 0x7f0a0e56;
    public static final int user_team_name = 0x7f0a0e57;
    public static final int user_team_rank = 0x7f0a0e58;
    public static final int user_team_right = 0x7f0a0e59;
    public static final int user_team_time = 0x7f0a0e5a;
    public static final int user_vip_icon = 0x7f0a0e5b;
    public static final int userinfo_view = 0x7f0a0e5c;
    public static final int users = 0x7f0a0e5d;
    public static final int utvBottomIconView = 0x7f0a0e5e;
    public static final int utvLeftIconView = 0x7f0a0e5f;
    public static final int utvRightIconView = 0x7f0a0e60;
    public static final int utvTopIconView = 0x7f0a0e61;
    public static final int vacation_reason = 0x7f0a0e62;
    public static final int vacation_reason_label = 0x7f0a0e63;
    public static final int vacation_status = 0x7f0a0e64;
    public static final int vacation_time = 0x7f0a0e65;
    public static final int vacation_time_label = 0x7f0a0e66;
    public static final int vacation_tip = 0x7f0a0e67;
    public static final int vacation_type = 0x7f0a0e68;
    public static final int vacation_type_arrow = 0x7f0a0e69;
    public static final int valid_period = 0x7f0a0e6a;
    /**
     * value, value1, value2 and value_hint sit at 0x7f0a0e6b to 0x7f0a0e6e. value + 1 is value1
     * and value + 2 is value2, but value + 3 is already value_hint, so this numbered run has only
     * two members.
     */
    public static final int value = 0x7f0a0e6b;
    public static final int value1 = 0x7f0a0e6c;
    public static final int value2 = 0x7f0a0e6d;
    public static final int value_hint = 0x7f0a0e6e;
    public static final int verify_code_btn = 0x7f0a0e6f;
    public static final int verify_login = 0x7f0a0e70;
    public static final int versions_update = 0x7f0a0e71;
    public static final int vertical = 0x7f0a0e72;
    public static final int vertical_only = 0x7f0a0e73;
    /**
     * The video_ fields run from video at 0x7f0a0e74 to video_volume_progress at 0x7f0a0eab, 56
     * ids in one block. Similar names stay distinct: video_bar_play is 0x7f0a0e79 and
     * video_land_bar_play is 0x7f0a0e8f, and video_speed, video_land_speed and video_port_speed
     * are three separate ids.
     */
    public static final int video = 0x7f0a0e74;
    public static final int video_area = 0x7f0a0e75;
    public static final int video_back = 0x7f0a0e76;
    public static final int video_bar_bottom = 0x7f0a0e77;
    public static final int video_bar_fullscreen = 0x7f0a0e78;
    public static final int video_bar_play = 0x7f0a0e79;
    public static final int video_bar_progress = 0x7f0a0e7a;
    public static final int video_bar_time_curr = 0x7f0a0e7b;
    public static final int video_bar_time_total = 0x7f0a0e7c;
    public static final int video_bar_top = 0x7f0a0e7d;
    public static final int video_bg = 0x7f0a0e7e;
    public static final int video_bottom = 0x7f0a0e7f;
    public static final int video_center_loading = 0x7f0a0e80;
    public static final int video_chat_tab = 0x7f0a0e81;
    public static final int video_container = 0x7f0a0e82;
    public static final int video_controller = 0x7f0a0e83;
    public static final int video_cover = 0x7f0a0e84;
    public static final int video_deco_views = 0x7f0a0e85;
    public static final int video_decoder_gl_surface_view = 0x7f0a0e86;
    public static final int video_dlna_mask = 0x7f0a0e87;
    public static final int video_dlna_mask_container = 0x7f0a0e88;
    public static final int video_exit_dlna = 0x7f0a0e89;
    public static final int video_full_screen = 0x7f0a0e8a;
    public static final int video_group = 0x7f0a0e8b;
    public static final int video_input_container = 0x7f0a0e8c;
    public static final int video_land_bar_back = 0x7f0a0e8d;
    public static final int video_land_bar_dis_full_screen = 0x7f0a0e8e;
    public static final int video_land_bar_play = 0x7f0a0e8f;
    public static final int video_land_bar_progress = 0x7f0a0e90;
    public static final int video_land_bar_time_curr = 0x7f0a0e91;
    public static final int video_land_bar_time_total = 0x7f0a0e92;
    public static final int video_land_bar_title = 0x7f0a0e93;
    public static final int video_land_bar_top_bg = 0x7f0a0e94;
    public static final int video_land_bottom_bar_container = 0x7f0a0e95;
    public static final int video_land_center_bar_container = 0x7f0a0e96;
    public static final int video_land_speed = 0x7f0a0e97;
    public static final int video_land_teacher_container = 0x7f0a0e98;
    public static final int video_loading = 0x7f0a0e99;
    public static final int video_more_menu_container = 0x7f0a0e9a;
    public static final int video_play_big = 0x7f0a0e9b;
    public static final int video_player_view = 0x7f0a0e9c;
    public static final int video_port_play = 0x7f0a0e9d;
    public static final int video_port_progress_bar = 0x7f0a0e9e;
    public static final int video_port_speed = 0x7f0a0e9f;
    public static final int video_port_time_curr = 0x7f0a0ea0;
    public static final int video_port_time_total = 0x7f0a0ea1;
    public static final int video_scramble_mic_close = 0x7f0a0ea2;
    public static final int video_shopping_cart_bubble = 0x7f0a0ea3;
    public static final int video_speed = 0x7f0a0ea4;
    public static final int video_switch = 0x7f0a0ea5;
    public static final int video_title = 0x7f0a0ea6;
    public static final int video_top_bar_container = 0x7f0a0ea7;
    public static final int video_view = 0x7f0a0ea8;
    public static final int video_volume_change_container = 0x7f0a0ea9;
    public static final int video_volume_icon = 0x7f0a0eaa;
    public static final int video_volume_progress = 0x7f0a0eab;
    /**
     * viewClose through viewTitle (0x7f0a0eac to 0x7f0a0ebc) all sort before view_all
     * (0x7f0a0ebd), because uppercase letters (0x41 to 0x5A) come before '_' (0x5F).
     */
    public static final int viewClose = 0x7f0a0eac;
    public static final int viewContent = 0x7f0a0ead;
    public static final int viewDocIcon = 0x7f0a0eae;
    public static final int viewDocLabel = 0x7f0a0eaf;
    public static final int viewGiftIcon = 0x7f0a0eb0;
    public static final int viewGiftLabel = 0x7f0a0eb1;
    public static final int viewInfo = 0x7f0a0eb2;
    public static final int viewJoin = 0x7f0a0eb3;
    public static final int viewLabelContent = 0x7f0a0eb4;
    public static final int viewLabels = 0x7f0a0eb5;
    /**
     * viewMask1 to viewMask3 are 0x7f0a0eb6 to 0x7f0a0eb8, so viewMask1 + 2 is viewMask3.
     * viewMask3 + 1 is viewPager, so a loop over masks must stop at three.
     */
    public static final int viewMask1 = 0x7f0a0eb6;
    public static final int viewMask2 = 0x7f0a0eb7;
    public static final int viewMask3 = 0x7f0a0eb8;
    /**
     * viewPager (0x7f0a0eb9) and view_pager (0x7f0a0ec2) are unrelated ids despite reading alike.
     * Code that finds a pager by one name will not see a view declared with the other.
     */
    public static final int viewPager = 0x7f0a0eb9;
    public static final int viewQuestionIcon = 0x7f0a0eba;
    public static final int viewQuestionLabel = 0x7f0a0ebb;
    public static final int viewTitle = 0x7f0a0ebc;
    public static final int view_all = 0x7f0a0ebd;
    public static final int view_all_reply = 0x7f0a0ebe;
    public static final int view_bg = 0x7f0a0ebf;
    public static final int view_more = 0x7f0a0ec0;
    public static final int view_offset_helper = 0x7f0a0ec1;
    public static final int view_pager = 0x7f0a0ec2;
    public static final int view_pager_indicator = 0x7f0a0ec3;
    public static final int view_progress = 0x7f0a0ec4;
    public static final int view_scan_answer_item = 0x7f0a0ec5;
    public static final int view_tip = 0x7f0a0ec6;
    public static final int view_touch_image = 0x7f0a0ec7;
    public static final int view_touch_scroll = 0x7f0a0ec8;
    public static final int view_trans = 0x7f0a0ec9;
    public static final int view_transition = 0x7f0a0eca;
    /**
     * Ids such as these three can serve as keys for View.setTag(int, Object). That method throws
     * IllegalArgumentException when the key's top byte is below 2. Every value here has top byte
     * 0x7f, so each of them passes that check.
     */
    public static final int view_tree_lifecycle_owner = 0x7f0a0ecb;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0ecc;
    public static final int view_tree_view_model_store_owner = 0x7f0a0ecd;
    public static final int view_words = 0x7f0a0ece;
    public static final int vip_icon = 0x7f0a0ecf;
    public static final int vip_icon_anchor = 0x7f0a0ed0;
    public static final int vip_icon_land = 0x7f0a0ed1;
    public static final int visible = 0x7f0a0ed2;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0ed3;
    public static final int vod_player = 0x7f0a0ed4;
    public static final int voice = 0x7f0a0ed5;
    public static final int voice_input_text = 0x7f0a0ed6;
    public static final int voice_panel = 0x7f0a0ed7;
    public static final int voice_view = 0x7f0a0ed8;
    public static final int volume = 0x7f0a0ed9;
    /**
     * volume_0 to volume_7 are 0x7f0a0eda to 0x7f0a0ee1, so volume_0 + n gives volume_n for n from
     * 0 to 7. n = 8 gives 0x7f0a0ee2, which is volume_container, not another level, so an index
     * past 7 silently names a different view.
     */
    public static final int volume_0 = 0x7f0a0eda;
    public static final int volume_1 = 0x7f0a0edb;
    public static final int volume_2 = 0x7f0a0edc;
    public static final int volume_3 = 0x7f0a0edd;
    public static final int volume_4 = 0x7f0a0ede;
    public static final int volume_5 = 0x7f0a0edf;
    public static final int volume_6 = 0x7f0a0ee0;
    public static final int volume_7 = 0x7f0a0ee1;
    public static final int volume_container = 0x7f0a0ee2;
    public static final int volume_down = 0x7f0a0ee3;
    public static final int volume_icon = 0x7f0a0ee4;
    public static final int volume_seek_bar = 0x7f0a0ee5;
    public static final int volume_up = 0x7f0a0ee6;
    public static final int volume_view = 0x7f0a0ee7;
    public static final int vp_month = 0x7f0a0ee8;
    public static final int vp_week = 0x7f0a0ee9;
    public static final int watch_btn = 0x7f0a0eea;
    public static final int watch_progress = 0x7f0a0eeb;
    public static final int web_view = 0x7f0a0eec;
    public static final int wechat_assistname = 0x7f0a0eed;
    public static final int wechat_img = 0x7f0a0eee;
    public static final int week = 0x7f0a0eef;
    public static final int west = 0x7f0a0ef0;
    public static final int when_playing = 0x7f0a0ef1;
    public static final int white_divider = 0x7f0a0ef2;
    public static final int width = 0x7f0a0ef3;
    /**
     * withText (0x7f0a0ef4) comes before withinBounds (0x7f0a0ef5) because 'T' (0x54) sorts before
     * 'i' (0x69). Letter case, not meaning, decides the order.
     */
    public static final int withText = 0x7f0a0ef4;
    public static final int withinBounds = 0x7f0a0ef5;
    /**
     * word (0x7f0a0ef6) through word_view (0x7f0a0f1e) form 41 consecutive word_ entries. words
     * and words_container follow at 0x7f0a0f1f and 0x7f0a0f20, because 's' (0x73) sorts after '_'.
     */
    public static final int word = 0x7f0a0ef6;
    public static final int word_audio = 0x7f0a0ef7;
    public static final int word_bottom_container = 0x7f0a0ef8;
    public static final int word_collect = 0x7f0a0ef9;
    public static final int word_container = 0x7f0a0efa;
    public static final int word_content_layout = 0x7f0a0efb;
    public static final int word_detail_audio_iv = 0x7f0a0efc;
    public static final int word_detail_layout = 0x7f0a0efd;
    public static final int word_detail_name_tv = 0x7f0a0efe;
    public static final int word_detail_paraphrase_layout = 0x7f0a0eff;
    public static final int word_detail_phonetic_tv = 0x7f0a0f00;
    public static final int word_detail_sentence_layout = 0x7f0a0f01;
    public static final int word_divider = 0x7f0a0f02;
    public static final int word_en = 0x7f0a0f03;
    public static final int word_explain = 0x7f0a0f04;
    public static final int word_frequent = 0x7f0a0f05;
    public static final int word_frequent_layout = 0x7f0a0f06;
    public static final int word_hint = 0x7f0a0f07;
    public static final int word_layout = 0x7f0a0f08;
    public static final int word_mask = 0x7f0a0f09;
    public static final int word_name = 0x7f0a0f0a;
    public static final int word_not_learned = 0x7f0a0f0b;
    public static final int word_paraphrase = 0x7f0a0f0c;
    public static final int word_paraphrase_info = 0x7f0a0f0d;
    public static final int word_paraphrase_mask = 0x7f0a0f0e;
    public static final int word_paraphrase_type = 0x7f0a0f0f;
    public static final int word_phonetic = 0x7f0a0f10;
    public static final int word_question_view = 0x7f0a0f11;
    public static final int word_ratingbar = 0x7f0a0f12;
    public static final int word_review_test_container = 0x7f0a0f13;
    public static final int word_review_test_tip = 0x7f0a0f14;
    public static final int word_review_test_title = 0x7f0a0f15;
    public static final int word_right = 0x7f0a0f16;
    public static final int word_sentence_ch_tv = 0x7f0a0f17;
    public static final int word_sentence_en_tv = 0x7f0a0f18;
    public static final int word_sentence_source = 0x7f0a0f19;
    public static final int word_status = 0x7f0a0f1a;
    public static final int word_test_btn_big = 0x7f0a0f1b;
    public static final int word_test_btn_small = 0x7f0a0f1c;
    public static final int word_type = 0x7f0a0f1d;
    public static final int word_view = 0x7f0a0f1e;
    public static final int words = 0x7f0a0f1f;
    public static final int words_container = 0x7f0a0f20;
    /**
     * wrap, wrap_content and wrap_content_constrained are 0x7f0a0f21 to 0x7f0a0f23. wrapper
     * (0x7f0a0f24) comes only after them, since '_' (0x5F) is below 'p' (0x70).
     */
    public static final int wrap = 0x7f0a0f21;
    public static final int wrap_content = 0x7f0a0f22;
    public static final int wrap_content_constrained = 0x7f0a0f23;
    public static final int wrapper = 0x7f0a0f24;
    public static final int wrapper_content = 0x7f0a0f25;
    public static final int writing_fragment_content = 0x7f0a0f26;
    public static final int writing_fragment_root = 0x7f0a0f27;
    public static final int writing_score = 0x7f0a0f28;
    public static final int wrong_word_layout = 0x7f0a0f29;
    public static final int x_left = 0x7f0a0f2a;
    public static final int x_right = 0x7f0a0f2b;
    public static final int year_picker = 0x7f0a0f2c;
    public static final int yuv_close = 0x7f0a0f2d;
    public static final int yuv_loading = 0x7f0a0f2e;
    public static final int yuv_player = 0x7f0a0f2f;
    public static final int zero_corner_chip = 0x7f0a0f30;
    public static final int zhaokao_num_view = 0x7f0a0f31;
    public static final int zhaokao_position_view = 0x7f0a0f32;
    public static final int zhaokao_view = 0x7f0a0f33;
    public static final int zoom = 0x7f0a0f34;
    /**
     * zoom_image, 0x7f0a0f35 or 2131365685 in decimal, is the largest value in the class. No two
     * fields share a value, so all of them can appear as case labels in one switch without a
     * duplicate-label compile error.
     */
    public static final int zoom_image = 0x7f0a0f35;
}
