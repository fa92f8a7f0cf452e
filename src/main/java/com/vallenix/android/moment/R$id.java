/*
 * Holds the int view IDs for this package, one public static final field per name, each marked
 * @IdRes so that Android lint can flag an int from another source passed where a view ID is
 * expected. Most fields get their value in the declaration itself, which makes them compile-time
 * constants that javac copies into every class that reads them. The remaining fields are blank
 * finals, and the static block at the end fills them in when the class is first initialized. There
 * are no methods and no mutable state: every field is final, so no value can change after class
 * initialization.
 */
package com.vallenix.android.moment;

import androidx.annotation.IdRes;

/**
 * The class is final and every member is static. Reading a field that is initialized in place does
 * not trigger class initialization, because javac has already inlined its value. Reading any blank
 * final does trigger it: the static block runs once, before that first read returns.
 */
public final class R$id {

    /**
     * Initialized in place, so 2131361792 is a compile-time constant that javac copies into each
     * class reading ALT. If the value changes, those classes only see the new number after they
     * are recompiled.
     */
    @IdRes
    public static final int ALT = 2131361792;

    @IdRes
    public static final int BOTTOM_END = 2131361793;

    @IdRes
    public static final int BOTTOM_START = 2131361794;

    @IdRes
    public static final int Backward = 2131361795;

    @IdRes
    public static final int CTRL = 2131361796;

    @IdRes
    public static final int Clear = 2131361797;

    @IdRes
    public static final int FUNCTION = 2131361798;

    @IdRes
    public static final int FixedBehind = 2131361799;

    @IdRes
    public static final int FixedFront = 2131361800;

    @IdRes
    public static final int Forward = 2131361801;

    @IdRes
    public static final int GroupMemTitle = 2131361802;

    @IdRes
    public static final int META = 2131361803;

    @IdRes
    public static final int MatchLayout = 2131361804;

    @IdRes
    public static final int NO_DEBUG = 2131361805;

    @IdRes
    public static final int SHIFT = 2131361806;

    @IdRes
    public static final int SHOW_ALL = 2131361807;

    @IdRes
    public static final int SHOW_PATH = 2131361808;

    @IdRes
    public static final int SHOW_PROGRESS = 2131361809;

    @IdRes
    public static final int SYM = 2131361810;

    @IdRes
    public static final int Scale = 2131361811;

    @IdRes
    public static final int TOP_END = 2131361812;

    @IdRes
    public static final int TOP_START = 2131361813;

    @IdRes
    public static final int Translate = 2131361814;

    @IdRes
    public static final int accelerate = 2131361815;

    @IdRes
    public static final int accessibility_action_clickable_span = 2131361816;

    @IdRes
    public static final int accessibility_custom_action_0 = 2131361817;

    @IdRes
    public static final int accessibility_custom_action_1 = 2131361818;

    @IdRes
    public static final int accessibility_custom_action_10 = 2131361819;

    @IdRes
    public static final int accessibility_custom_action_11 = 2131361820;

    @IdRes
    public static final int accessibility_custom_action_12 = 2131361821;

    @IdRes
    public static final int accessibility_custom_action_13 = 2131361822;

    @IdRes
    public static final int accessibility_custom_action_14 = 2131361823;

    @IdRes
    public static final int accessibility_custom_action_15 = 2131361824;

    @IdRes
    public static final int accessibility_custom_action_16 = 2131361825;

    @IdRes
    public static final int accessibility_custom_action_17 = 2131361826;

    @IdRes
    public static final int accessibility_custom_action_18 = 2131361827;

    @IdRes
    public static final int accessibility_custom_action_19 = 2131361828;

    @IdRes
    public static final int accessibility_custom_action_2 = 2131361829;

    @IdRes
    public static final int accessibility_custom_action_20 = 2131361830;

    @IdRes
    public static final int accessibility_custom_action_21 = 2131361831;

    @IdRes
    public static final int accessibility_custom_action_22 = 2131361832;

    @IdRes
    public static final int accessibility_custom_action_23 = 2131361833;

    @IdRes
    public static final int accessibility_custom_action_24 = 2131361834;

    @IdRes
    public static final int accessibility_custom_action_25 = 2131361835;

    @IdRes
    public static final int accessibility_custom_action_26 = 2131361836;

    @IdRes
    public static final int accessibility_custom_action_27 = 2131361837;

    @IdRes
    public static final int accessibility_custom_action_28 = 2131361838;

    @IdRes
    public static final int accessibility_custom_action_29 = 2131361839;

    @IdRes
    public static final int accessibility_custom_action_3 = 2131361840;

    @IdRes
    public static final int accessibility_custom_action_30 = 2131361841;

    @IdRes
    public static final int accessibility_custom_action_31 = 2131361842;

    @IdRes
    public static final int accessibility_custom_action_4 = 2131361843;

    @IdRes
    public static final int accessibility_custom_action_5 = 2131361844;

    @IdRes
    public static final int accessibility_custom_action_6 = 2131361845;

    @IdRes
    public static final int accessibility_custom_action_7 = 2131361846;

    @IdRes
    public static final int accessibility_custom_action_8 = 2131361847;

    @IdRes
    public static final int accessibility_custom_action_9 = 2131361848;

    /**
     * Blank final: the static block gives it 2131361854 during class initialization, so it is not
     * a constant expression. Callers read the field at run time, and it cannot serve as a switch
     * case label or annotation value. Its number falls between its neighbors' values:
     * accessibility_custom_action_9 is 2131361848 and action0 is 2131361855.
     */
    @IdRes
    public static final int action;

    /**
     * Initialized in place with 2131361855, unlike action just above it, so this one is inlined by
     * javac and may appear in a switch case label.
     */
    @IdRes
    public static final int action0 = 2131361855;

    @IdRes
    public static final int actionDown = 2131361856;

    @IdRes
    public static final int actionDownUp = 2131361857;

    @IdRes
    public static final int actionName = 2131361858;

    @IdRes
    public static final int actionUp = 2131361859;

    @IdRes
    public static final int action_bar = 2131361861;

    @IdRes
    public static final int action_bar_activity_content = 2131361862;

    @IdRes
    public static final int action_bar_container = 2131361863;

    @IdRes
    public static final int action_bar_root = 2131361864;

    @IdRes
    public static final int action_bar_spinner = 2131361865;

    @IdRes
    public static final int action_bar_subtitle = 2131361866;

    @IdRes
    public static final int action_bar_title = 2131361867;

    /**
     * Blank final: the static block assigns 2131361868.
     */
    @IdRes
    public static final int action_bg;

    @IdRes
    public static final int action_btn = 2131361869;

    @IdRes
    public static final int action_btn_container = 2131361870;

    /**
     * Blank final: the static block assigns 2131361871.
     */
    @IdRes
    public static final int action_container;

    @IdRes
    public static final int action_context_bar = 2131361872;

    @IdRes
    public static final int action_divider = 2131361873;

    /**
     * Blank final: the static block assigns 2131361874.
     */
    @IdRes
    public static final int action_do;

    @IdRes
    public static final int action_image = 2131361875;

    @IdRes
    public static final int action_menu_divider = 2131361876;

    @IdRes
    public static final int action_menu_presenter = 2131361877;

    @IdRes
    public static final int action_mode_bar = 2131361878;

    @IdRes
    public static final int action_mode_bar_stub = 2131361879;

    @IdRes
    public static final int action_mode_close_button = 2131361880;

    @IdRes
    public static final int action_text = 2131361881;

    /**
     * Blank final: the static block assigns 2131361882.
     */
    @IdRes
    public static final int action_tomorrow_come;

    @IdRes
    public static final int actions = 2131361884;

    /**
     * Blank final: the static block assigns 2131361885.
     */
    @IdRes
    public static final int actions_container;

    @IdRes
    public static final int activity_chooser_view_content = 2131361886;

    /**
     * Blank final: the static block assigns 2131361887.
     */
    @IdRes
    public static final int activity_group;

    /**
     * Blank final: the static block assigns 2131361888.
     */
    @IdRes
    public static final int activity_title;

    /**
     * Blank final: the static block assigns 2131361889.
     */
    @IdRes
    public static final int ad_banner;

    @IdRes
    public static final int add = 2131361895;

    @IdRes
    public static final int addOpt = 2131361896;

    /**
     * Blank final: the static block assigns 2131361897.
     */
    @IdRes
    public static final int add_comment;

    /**
     * Blank final: the static block assigns 2131361898.
     */
    @IdRes
    public static final int add_forward;

    @IdRes
    public static final int add_group = 2131361899;

    @IdRes
    public static final int add_group_file_menu = 2131361900;

    /**
     * Blank final: the static block assigns 2131361905.
     */
    @IdRes
    public static final int add_position;

    /**
     * Blank final: the static block assigns 2131361906.
     */
    @IdRes
    public static final int add_post;

    @IdRes
    public static final int address = 2131361911;

    @IdRes
    public static final int addressCity = 2131361912;

    @IdRes
    public static final int addressCountry = 2131361913;

    @IdRes
    public static final int addressProvince = 2131361914;

    @IdRes
    public static final int address_action_icon = 2131361915;

    @IdRes
    public static final int address_add = 2131361916;

    @IdRes
    public static final int address_arrow_view = 2131361917;

    @IdRes
    public static final int address_detail = 2131361918;

    @IdRes
    public static final int address_detail_area = 2131361919;

    @IdRes
    public static final int address_item_name = 2131361920;

    @IdRes
    public static final int address_item_phone = 2131361921;

    @IdRes
    public static final int address_item_street = 2131361922;

    @IdRes
    public static final int address_list = 2131361923;

    @IdRes
    public static final int address_list_add = 2131361924;

    @IdRes
    public static final int address_name = 2131361925;

    @IdRes
    public static final int address_name_and_phone = 2131361926;

    @IdRes
    public static final int address_phone = 2131361927;

    @IdRes
    public static final int address_select_icon = 2131361928;

    @IdRes
    public static final int address_submit = 2131361929;

    @IdRes
    public static final int advert_top_barrier = 2131361931;

    @IdRes
    public static final int advice_container = 2131361932;

    @IdRes
    public static final int advice_content = 2131361933;

    @IdRes
    public static final int alertTitle = 2131361935;

    @IdRes
    public static final int alignBounds = 2131361936;

    @IdRes
    public static final int alignMargins = 2131361937;

    /**
     * Blank final: the static block assigns 2131361938.
     */
    @IdRes
    public static final int align_center;

    /**
     * Blank final: the static block assigns 2131361939.
     */
    @IdRes
    public static final int align_full;

    /**
     * Blank final: the static block assigns 2131361940.
     */
    @IdRes
    public static final int align_left;

    @IdRes
    public static final int aligned = 2131361941;

    @IdRes
    public static final int all = 2131361942;

    @IdRes
    public static final int allStates = 2131361943;

    @IdRes
    public static final int all_friends_count = 2131361946;

    @IdRes
    public static final int all_gift_container = 2131361947;

    @IdRes
    public static final int all_gifts = 2131361948;

    @IdRes
    public static final int all_group_count = 2131361949;

    /**
     * Blank final: the static block assigns 2131361950.
     */
    @IdRes
    public static final int all_replier;

    /**
     * Blank final: the static block assigns 2131361951.
     */
    @IdRes
    public static final int all_replier_arrow;

    @IdRes
    public static final int all_teacher = 2131361952;

    @IdRes
    public static final int always = 2131361954;

    @IdRes
    public static final int amountPanel = 2131361955;

    /**
     * Blank final: the static block assigns 2131361958.
     */
    @IdRes
    public static final int anchor;

    @IdRes
    public static final int anim_view = 2131361959;

    @IdRes
    public static final int animateToEnd = 2131361960;

    @IdRes
    public static final int animateToStart = 2131361961;

    /**
     * Blank final: the static block assigns 2131361962.
     */
    @IdRes
    public static final int announce_bg;

    /**
     * Blank final: the static block assigns 2131361963.
     */
    @IdRes
    public static final int announce_icon;

    /**
     * Blank final: the static block assigns 2131361964.
     */
    @IdRes
    public static final int announce_label;

    /**
     * Blank final: the static block assigns 2131361965.
     */
    @IdRes
    public static final int announce_title;

    /**
     * Blank final: the static block assigns 2131361976.
     */
    @IdRes
    public static final int answer_container;

    /**
     * Blank final: the static block assigns 2131361977.
     */
    @IdRes
    public static final int answer_count;

    /**
     * Blank final: the static block assigns 2131361981.
     */
    @IdRes
    public static final int answer_images_view;

    /**
     * Blank final: the static block assigns 2131361994.
     */
    @IdRes
    public static final int answer_text_view;

    /**
     * Blank final: the static block assigns 2131362001.
     */
    @IdRes
    public static final int answer_title;

    /**
     * Blank final: the static block assigns 2131362002.
     */
    @IdRes
    public static final int answer_view;

    @IdRes
    public static final int antiClockwise = 2131362004;

    @IdRes
    public static final int anticipate = 2131362005;

    @IdRes
    public static final int anticlockwise = 2131362006;

    /**
     * Blank final: the static block assigns 2131362008.
     */
    @IdRes
    public static final int appbar_layout;

    @IdRes
    public static final int applicable_area = 2131362009;

    @IdRes
    public static final int applicable_area_wrapper = 2131362010;

    @IdRes
    public static final int arc = 2131362012;

    /**
     * Blank final: the static block assigns 2131362013.
     */
    @IdRes
    public static final int arrow;

    /**
     * Blank final: the static block assigns 2131362014.
     */
    @IdRes
    public static final int arrow_view;

    /**
     * Blank final: the static block assigns 2131362015.
     */
    @IdRes
    public static final int article_actions_view;

    /**
     * Blank final: the static block assigns 2131362016.
     */
    @IdRes
    public static final int article_audio_container;

    @IdRes
    public static final int article_content = 2131362017;

    /**
     * Blank final: the static block assigns 2131362018.
     */
    @IdRes
    public static final int article_content_view;

    /**
     * Blank final: the static block assigns 2131362019.
     */
    @IdRes
    public static final int article_count;

    /**
     * Blank final: the static block assigns 2131362020.
     */
    @IdRes
    public static final int article_detail;

    /**
     * Blank final: the static block assigns 2131362021.
     */
    @IdRes
    public static final int article_detail_container;

    @IdRes
    public static final int article_enter = 2131362022;

    @IdRes
    public static final int article_image = 2131362023;

    /**
     * Blank final: the static block assigns 2131362024.
     */
    @IdRes
    public static final int article_img_container;

    /**
     * Blank final: the static block assigns 2131362025.
     */
    @IdRes
    public static final int article_item_audio_avatar;

    /**
     * Blank final: the static block assigns 2131362026.
     */
    @IdRes
    public static final int article_item_audio_play_img;

    /**
     * Blank final: the static block assigns 2131362027.
     */
    @IdRes
    public static final int article_item_audio_play_progress;

    /**
     * Blank final: the static block assigns 2131362028.
     */
    @IdRes
    public static final int article_item_audio_time;

    /**
     * Blank final: the static block assigns 2131362029.
     */
    @IdRes
    public static final int article_item_audio_title;

    /**
     * Blank final: the static block assigns 2131362030.
     */
    @IdRes
    public static final int article_item_img;

    /**
     * Blank final: the static block assigns 2131362031.
     */
    @IdRes
    public static final int article_item_img_1;

    /**
     * Blank final: the static block assigns 2131362032.
     */
    @IdRes
    public static final int article_item_img_2;

    /**
     * Blank final: the static block assigns 2131362033.
     */
    @IdRes
    public static final int article_item_img_3;

    /**
     * Blank final: the static block assigns 2131362034.
     */
    @IdRes
    public static final int article_item_preface;

    /**
     * Blank final: the static block assigns 2131362035.
     */
    @IdRes
    public static final int article_item_title;

    @IdRes
    public static final int article_time = 2131362036;

    @IdRes
    public static final int article_title = 2131362037;

    /**
     * Blank final: the static block assigns 2131362038.
     */
    @IdRes
    public static final int article_top_view;

    /**
     * Blank final: the static block assigns 2131362039.
     */
    @IdRes
    public static final int article_userinfo_view;

    /**
     * Blank final: the static block assigns 2131362040.
     */
    @IdRes
    public static final int article_video_container;

    /**
     * Blank final: the static block assigns 2131362041.
     */
    @IdRes
    public static final int article_web_view;

    @IdRes
    public static final int asConfigured = 2131362042;

    @IdRes
    public static final int as_default_address = 2131362043;

    @IdRes
    public static final int async = 2131362050;

    /**
     * Blank final: the static block assigns 2131362051.
     */
    @IdRes
    public static final int at;

    /**
     * Blank final: the static block assigns 2131362052.
     */
    @IdRes
    public static final int at_and_label;

    /**
     * Blank final: the static block assigns 2131362058.
     */
    @IdRes
    public static final int audio_container;

    @IdRes
    public static final int audio_during = 2131362059;

    @IdRes
    public static final int audio_img = 2131362060;

    @IdRes
    public static final int audio_list = 2131362061;

    @IdRes
    public static final int audio_name = 2131362062;

    @IdRes
    public static final int audio_play_anim = 2131362063;

    @IdRes
    public static final int audio_playing_svga = 2131362065;

    @IdRes
    public static final int audio_title = 2131362066;

    @IdRes
    public static final int audio_title_container = 2131362067;

    @IdRes
    public static final int audition = 2131362068;

    /**
     * Blank final: the static block assigns 2131362071.
     */
    @IdRes
    public static final int auth;

    /**
     * Blank final: the static block assigns 2131362072.
     */
    @IdRes
    public static final int auth_icon;

    /**
     * Blank final: the static block assigns 2131362073.
     */
    @IdRes
    public static final int auth_info;

    /**
     * Blank final: the static block assigns 2131362074.
     */
    @IdRes
    public static final int auth_list;

    /**
     * Blank final: the static block assigns 2131362075.
     */
    @IdRes
    public static final int auth_list_view;

    /**
     * Blank final: the static block assigns 2131362076.
     */
    @IdRes
    public static final int auth_name;

    @IdRes
    public static final int auto = 2131362093;

    @IdRes
    public static final int autoComplete = 2131362094;

    @IdRes
    public static final int autoCompleteToEnd = 2131362095;

    @IdRes
    public static final int autoCompleteToStart = 2131362096;

    @IdRes
    public static final int auto_center = 2131362097;

    /**
     * Blank final: the static block assigns 2131362098.
     */
    @IdRes
    public static final int avatar;

    @IdRes
    public static final int avatar1 = 2131362099;

    @IdRes
    public static final int avatar2 = 2131362100;

    @IdRes
    public static final int avatar3 = 2131362101;

    @IdRes
    public static final int avatar_area_bg = 2131362103;

    /**
     * Blank final: the static block assigns 2131362104.
     */
    @IdRes
    public static final int avatar_bg;

    /**
     * Blank final: the static block assigns 2131362107.
     */
    @IdRes
    public static final int award_coin_icon;

    /**
     * Blank final: the static block assigns 2131362108.
     */
    @IdRes
    public static final int award_coin_num;

    /**
     * Blank final: the static block assigns 2131362114.
     */
    @IdRes
    public static final int back;

    /**
     * Blank final: the static block assigns 2131362116.
     */
    @IdRes
    public static final int back_in_tab;

    @IdRes
    public static final int background_view = 2131362120;

    /**
     * Blank final: the static block assigns 2131362123.
     */
    @IdRes
    public static final int banner1;

    /**
     * Blank final: the static block assigns 2131362124.
     */
    @IdRes
    public static final int banner2;

    /**
     * Blank final: the static block assigns 2131362125.
     */
    @IdRes
    public static final int banner_container;

    /**
     * Blank final: the static block assigns 2131362126.
     */
    @IdRes
    public static final int banner_divider;

    /**
     * Blank final: the static block assigns 2131362128.
     */
    @IdRes
    public static final int banner_indicator;

    /**
     * Blank final: the static block assigns 2131362129.
     */
    @IdRes
    public static final int banner_view;

    @IdRes
    public static final int bar_back = 2131362131;

    @IdRes
    public static final int bar_sub_title = 2131362132;

    @IdRes
    public static final int bar_title = 2131362133;

    @IdRes
    public static final int bar_title_container = 2131362134;

    @IdRes
    public static final int barrier = 2131362135;

    @IdRes
    public static final int baseline = 2131362136;

    /**
     * Blank final: the static block assigns 2131362137.
     */
    @IdRes
    public static final int basic_fun;

    /**
     * Blank final: the static block assigns 2131362138.
     */
    @IdRes
    public static final int basic_mode;

    /**
     * Blank final: the static block assigns 2131362139.
     */
    @IdRes
    public static final int basic_switch;

    @IdRes
    public static final int before_info_divider = 2131362144;

    @IdRes
    public static final int beginning = 2131362146;

    @IdRes
    public static final int bestChoice = 2131362147;

    /**
     * Blank final: the static block assigns 2131362148.
     */
    @IdRes
    public static final int bg;

    /**
     * Blank final: the static block assigns 2131362154.
     */
    @IdRes
    public static final int black_list;

    @IdRes
    public static final int blocking = 2131362155;

    @IdRes
    public static final int blue_strip = 2131362157;

    @IdRes
    public static final int bodyLayout = 2131362158;

    /**
     * Blank final: the static block assigns 2131362159.
     */
    @IdRes
    public static final int bold;

    @IdRes
    public static final int both_month_week_view = 2131362173;

    @IdRes
    public static final int bottom = 2131362174;

    @IdRes
    public static final int bottomLine = 2131362175;

    /**
     * Blank final: the static block assigns 2131362176.
     */
    @IdRes
    public static final int bottom_action_bg;

    @IdRes
    public static final int bottom_bar = 2131362178;

    @IdRes
    public static final int bottom_bar_left_btn = 2131362183;

    @IdRes
    public static final int bottom_bar_right_btn = 2131362189;

    @IdRes
    public static final int bottom_card_shadow = 2131362200;

    @IdRes
    public static final int bottom_divider = 2131362202;

    @IdRes
    public static final int bottom_line = 2131362206;

    /**
     * Blank final: the static block assigns 2131362208.
     */
    @IdRes
    public static final int bottom_mask;

    @IdRes
    public static final int bounce = 2131362213;

    @IdRes
    public static final int btnSwitch = 2131362222;

    @IdRes
    public static final int btn_add_group_member = 2131362223;

    @IdRes
    public static final int btn_color_blue = 2131362230;

    @IdRes
    public static final int btn_color_delete = 2131362231;

    @IdRes
    public static final int btn_color_green = 2131362232;

    @IdRes
    public static final int btn_color_pink = 2131362233;

    @IdRes
    public static final int btn_copy_to_clipboard = 2131362236;

    @IdRes
    public static final int btn_left = 2131362240;

    @IdRes
    public static final int btn_negative = 2131362241;

    @IdRes
    public static final int btn_positive = 2131362243;

    @IdRes
    public static final int btn_record = 2131362247;

    @IdRes
    public static final int btn_right = 2131362248;

    @IdRes
    public static final int btn_send = 2131362250;

    @IdRes
    public static final int buttonPanel = 2131362253;

    @IdRes
    public static final int buy = 2131362254;

    /**
     * Blank final: the static block assigns 2131362259.
     */
    @IdRes
    public static final int calendar_bg;

    /**
     * Blank final: the static block assigns 2131362261.
     */
    @IdRes
    public static final int calendar_icon;

    /**
     * Blank final: the static block assigns 2131362262.
     */
    @IdRes
    public static final int calendar_label;

    /**
     * Blank final: the static block assigns 2131362263.
     */
    @IdRes
    public static final int calendar_title;

    /**
     * Blank final: the static block assigns 2131362264.
     */
    @IdRes
    public static final int calendar_view;

    @IdRes
    public static final int callMeasure = 2131362266;

    @IdRes
    public static final int camera_preview = 2131362268;

    /**
     * Blank final: the static block assigns 2131362270.
     */
    @IdRes
    public static final int cancel;

    @IdRes
    public static final int cancel_action = 2131362271;

    @IdRes
    public static final int cancel_btn = 2131362272;

    @IdRes
    public static final int cancel_button = 2131362273;

    @IdRes
    public static final int cancel_icon = 2131362274;

    @IdRes
    public static final int cancel_search = 2131362275;

    @IdRes
    public static final int carryVelocity = 2131362289;

    @IdRes
    public static final int center = 2131362302;

    @IdRes
    public static final int centerCrop = 2131362303;

    @IdRes
    public static final int centerInside = 2131362304;

    @IdRes
    public static final int center_horizontal = 2131362305;

    @IdRes
    public static final int center_vertical = 2131362310;

    @IdRes
    public static final int chain = 2131362313;

    @IdRes
    public static final int chain2 = 2131362314;

    @IdRes
    public static final int champion = 2131362316;

    @IdRes
    public static final int champion_flag = 2131362317;

    @IdRes
    public static final int champion_name = 2131362318;

    @IdRes
    public static final int chat_bar = 2131362330;

    @IdRes
    public static final int chat_input = 2131362331;

    @IdRes
    public static final int chat_message_list = 2131362332;

    @IdRes
    public static final int chat_title_bar = 2131362354;

    @IdRes
    public static final int check = 2131362355;

    /**
     * Blank final: the static block assigns 2131362356.
     */
    @IdRes
    public static final int checkBlock;

    @IdRes
    public static final int check_box = 2131362357;

    @IdRes
    public static final int checkbox = 2131362362;

    @IdRes
    public static final int checked = 2131362363;

    @IdRes
    public static final int chip = 2131362364;

    @IdRes
    public static final int chip1 = 2131362365;

    @IdRes
    public static final int chip2 = 2131362366;

    @IdRes
    public static final int chip3 = 2131362367;

    @IdRes
    public static final int chip_group = 2131362368;

    /**
     * Blank final: the static block assigns 2131362370.
     */
    @IdRes
    public static final int choose_pic;

    @IdRes
    public static final int chronometer = 2131362371;

    /**
     * Blank final: the static block assigns 2131362373.
     */
    @IdRes
    public static final int circle_bg;

    @IdRes
    public static final int circle_center = 2131362374;

    /**
     * Blank final: the static block assigns 2131362375.
     */
    @IdRes
    public static final int city;

    /**
     * Blank final: the static block assigns 2131362376.
     */
    @IdRes
    public static final int city_wheel_list;

    @IdRes
    public static final int clear_btn = 2131362378;

    @IdRes
    public static final int clear_text = 2131362380;

    @IdRes
    public static final int clip_horizontal = 2131362383;

    @IdRes
    public static final int clip_vertical = 2131362384;

    @IdRes
    public static final int clockwise = 2131362385;

    /**
     * Blank final: the static block assigns 2131362386.
     */
    @IdRes
    public static final int close;

    @IdRes
    public static final int closeBtn = 2131362387;

    @IdRes
    public static final int closePanel = 2131362388;

    @IdRes
    public static final int close_mode_container = 2131362392;

    /**
     * Blank final: the static block assigns 2131362393.
     */
    @IdRes
    public static final int close_resume;

    @IdRes
    public static final int closest = 2131362394;

    /**
     * Blank final: the static block assigns 2131362395.
     */
    @IdRes
    public static final int code;

    /**
     * Blank final: the static block assigns 2131362396.
     */
    @IdRes
    public static final int code_title;

    /**
     * Blank final: the static block assigns 2131362397.
     */
    @IdRes
    public static final int coin;

    @IdRes
    public static final int coin_get_count = 2131362398;

    @IdRes
    public static final int coin_get_status = 2131362399;

    @IdRes
    public static final int coin_get_title = 2131362400;

    /**
     * Blank final: the static block assigns 2131362401.
     */
    @IdRes
    public static final int coin_icon;

    /**
     * Blank final: the static block assigns 2131362402.
     */
    @IdRes
    public static final int coin_num;

    @IdRes
    public static final int collapseActionView = 2131362403;

    @IdRes
    public static final int collapse_view = 2131362406;

    /**
     * Blank final: the static block assigns 2131362411.
     */
    @IdRes
    public static final int color_blue;

    @IdRes
    public static final int color_container = 2131362412;

    /**
     * Blank final: the static block assigns 2131362413.
     */
    @IdRes
    public static final int color_green;

    /**
     * Blank final: the static block assigns 2131362414.
     */
    @IdRes
    public static final int color_red;

    /**
     * Blank final: the static block assigns 2131362415.
     */
    @IdRes
    public static final int comment;

    /**
     * Blank final: the static block assigns 2131362416.
     */
    @IdRes
    public static final int comment_actions_view;

    /**
     * Blank final: the static block assigns 2131362419.
     */
    @IdRes
    public static final int comment_btn;

    /**
     * Blank final: the static block assigns 2131362420.
     */
    @IdRes
    public static final int comment_container;

    /**
     * Blank final: the static block assigns 2131362422.
     */
    @IdRes
    public static final int comment_count;

    /**
     * Blank final: the static block assigns 2131362423.
     */
    @IdRes
    public static final int comment_count_view;

    @IdRes
    public static final int comment_divider = 2131362424;

    /**
     * Blank final: the static block assigns 2131362426.
     */
    @IdRes
    public static final int comment_item_container;

    /**
     * Blank final: the static block assigns 2131362429.
     */
    @IdRes
    public static final int comment_title;

    /**
     * Blank final: the static block assigns 2131362430.
     */
    @IdRes
    public static final int comment_type;

    @IdRes
    public static final int comments = 2131362431;

    /**
     * Blank final: the static block assigns 2131362433.
     */
    @IdRes
    public static final int community_content;

    /**
     * Blank final: the static block assigns 2131362434.
     */
    @IdRes
    public static final int community_desc;

    /**
     * Blank final: the static block assigns 2131362435.
     */
    @IdRes
    public static final int community_icon;

    /**
     * Blank final: the static block assigns 2131362436.
     */
    @IdRes
    public static final int community_post_count;

    /**
     * Blank final: the static block assigns 2131362437.
     */
    @IdRes
    public static final int community_read_count;

    /**
     * Blank final: the static block assigns 2131362438.
     */
    @IdRes
    public static final int community_title;

    /**
     * Blank final: the static block assigns 2131362439.
     */
    @IdRes
    public static final int company;

    /**
     * Blank final: the static block assigns 2131362440.
     */
    @IdRes
    public static final int company_title;

    /**
     * Blank final: the static block assigns 2131362441.
     */
    @IdRes
    public static final int compare;

    /**
     * Blank final: the static block assigns 2131362442.
     */
    @IdRes
    public static final int compare_position;

    /**
     * Blank final: the static block assigns 2131362443.
     */
    @IdRes
    public static final int compare_position_num;

    /**
     * Blank final: the static block assigns 2131362448.
     */
    @IdRes
    public static final int complain_tag;

    @IdRes
    public static final int complain_tip = 2131362450;

    @IdRes
    public static final int complain_top_group = 2131362451;

    /**
     * Blank final: the static block assigns 2131362458.
     */
    @IdRes
    public static final int confirm;

    @IdRes
    public static final int confirm_btn = 2131362459;

    @IdRes
    public static final int confirm_button = 2131362460;

    /**
     * Blank final: the static block assigns 2131362461.
     */
    @IdRes
    public static final int confirm_shadow;

    @IdRes
    public static final int constraint = 2131362463;

    /**
     * Blank final: the static block assigns 2131362465.
     */
    @IdRes
    public static final int container;

    /**
     * Blank final: the static block assigns 2131362466.
     */
    @IdRes
    public static final int container1;

    /**
     * Blank final: the static block assigns 2131362467.
     */
    @IdRes
    public static final int container2;

    @IdRes
    public static final int container_empty = 2131362472;

    @IdRes
    public static final int container_root = 2131362476;

    /**
     * Blank final: the static block assigns 2131362479.
     */
    @IdRes
    public static final int content;

    /**
     * Blank final: the static block assigns 2131362480.
     */
    @IdRes
    public static final int content1;

    /**
     * Blank final: the static block assigns 2131362481.
     */
    @IdRes
    public static final int content2;

    /**
     * Blank final: the static block assigns 2131362482.
     */
    @IdRes
    public static final int content3;

    @IdRes
    public static final int contentNum = 2131362483;

    /**
     * Blank final: the static block assigns 2131362484.
     */
    @IdRes
    public static final int contentPanel;

    @IdRes
    public static final int contentText = 2131362485;

    @IdRes
    public static final int content_bg = 2131362487;

    /**
     * Blank final: the static block assigns 2131362488.
     */
    @IdRes
    public static final int content_container;

    /**
     * Blank final: the static block assigns 2131362491.
     */
    @IdRes
    public static final int content_detail1;

    /**
     * Blank final: the static block assigns 2131362492.
     */
    @IdRes
    public static final int content_detail2;

    /**
     * Blank final: the static block assigns 2131362493.
     */
    @IdRes
    public static final int content_detail3;

    /**
     * Blank final: the static block assigns 2131362498.
     */
    @IdRes
    public static final int content_view;

    @IdRes
    public static final int contiguous = 2131362499;

    /**
     * Blank final: the static block assigns 2131362503.
     */
    @IdRes
    public static final int continue_sign_container;

    /**
     * Blank final: the static block assigns 2131362504.
     */
    @IdRes
    public static final int continue_sign_day;

    /**
     * Blank final: the static block assigns 2131362506.
     */
    @IdRes
    public static final int continue_sign_name;

    @IdRes
    public static final int continuousVelocity = 2131362507;

    /**
     * Blank final: the static block assigns 2131362508.
     */
    @IdRes
    public static final int control_bar;

    /**
     * Blank final: the static block assigns 2131362509.
     */
    @IdRes
    public static final int control_bar_divider;

    @IdRes
    public static final int coordinator = 2131362511;

    @IdRes
    public static final int copy_container = 2131362515;

    @IdRes
    public static final int copy_long_text = 2131362516;

    @IdRes
    public static final int corner_view = 2131362519;

    @IdRes
    public static final int cos = 2131362535;

    @IdRes
    public static final int count = 2131362536;

    /**
     * Blank final: the static block assigns 2131362538.
     */
    @IdRes
    public static final int count_group;

    @IdRes
    public static final int counterclockwise = 2131362542;

    /**
     * Blank final: the static block assigns 2131362543.
     */
    @IdRes
    public static final int country;

    @IdRes
    public static final int coupon = 2131362544;

    @IdRes
    public static final int coupon_bg = 2131362546;

    @IdRes
    public static final int coupon_cash_container = 2131362547;

    @IdRes
    public static final int coupon_discount_container = 2131362548;

    @IdRes
    public static final int coupon_get = 2131362549;

    @IdRes
    public static final int coupon_item_desc = 2131362552;

    @IdRes
    public static final int coupon_item_guideline = 2131362553;

    @IdRes
    public static final int coupon_item_left = 2131362554;

    @IdRes
    public static final int coupon_item_price = 2131362555;

    @IdRes
    public static final int coupon_item_right = 2131362556;

    @IdRes
    public static final int coupon_item_scope = 2131362557;

    @IdRes
    public static final int coupon_item_time = 2131362558;

    @IdRes
    public static final int coupon_item_type = 2131362559;

    @IdRes
    public static final int coupon_left = 2131362560;

    @IdRes
    public static final int coupon_limit = 2131362561;

    @IdRes
    public static final int coupon_middle = 2131362562;

    @IdRes
    public static final int coupon_money_number = 2131362563;

    @IdRes
    public static final int coupon_money_rmb = 2131362564;

    @IdRes
    public static final int coupon_right = 2131362565;

    @IdRes
    public static final int coupon_subtitle = 2131362566;

    @IdRes
    public static final int coupon_time = 2131362567;

    @IdRes
    public static final int coupon_title = 2131362568;

    @IdRes
    public static final int coupon_title_area = 2131362569;

    @IdRes
    public static final int coupon_title_divider = 2131362570;

    @IdRes
    public static final int coupon_type = 2131362571;

    @IdRes
    public static final int coupon_value = 2131362572;

    @IdRes
    public static final int coupon_view = 2131362573;

    /**
     * Blank final: the static block assigns 2131362574.
     */
    @IdRes
    public static final int course;

    /**
     * Blank final: the static block assigns 2131362576.
     */
    @IdRes
    public static final int course_space;

    /**
     * Blank final: the static block assigns 2131362581.
     */
    @IdRes
    public static final int cover;

    /**
     * Blank final: the static block assigns 2131362588.
     */
    @IdRes
    public static final int create;

    @IdRes
    public static final int create_dir = 2131362589;

    @IdRes
    public static final int create_group_actionbar = 2131362590;

    /**
     * Blank final: the static block assigns 2131362591.
     */
    @IdRes
    public static final int create_post;

    /**
     * Blank final: the static block assigns 2131362592.
     */
    @IdRes
    public static final int create_post_container;

    /**
     * Blank final: the static block assigns 2131362593.
     */
    @IdRes
    public static final int create_time;

    /**
     * Blank final: the static block assigns 2131362598.
     */
    @IdRes
    public static final int cur_month;

    @IdRes
    public static final int cur_play_time = 2131362599;

    @IdRes
    public static final int currentState = 2131362601;

    @IdRes
    public static final int current_play = 2131362603;

    @IdRes
    public static final int custom = 2131362604;

    @IdRes
    public static final int customPanel = 2131362605;

    @IdRes
    public static final int cut = 2131362607;

    /**
     * Blank final: the static block assigns 2131362608.
     */
    @IdRes
    public static final int date;

    @IdRes
    public static final int date_picker_actions = 2131362609;

    @IdRes
    public static final int date_range = 2131362610;

    @IdRes
    public static final int date_wheel_list = 2131362611;

    @IdRes
    public static final int day_picker = 2131362613;

    /**
     * Blank final: the static block assigns 2131362614.
     */
    @IdRes
    public static final int day_sign_container;

    /**
     * Blank final: the static block assigns 2131362615.
     */
    @IdRes
    public static final int day_sign_list;

    /**
     * Blank final: the static block assigns 2131362616.
     */
    @IdRes
    public static final int day_sign_title;

    @IdRes
    public static final int decelerate = 2131362617;

    @IdRes
    public static final int decelerateAndComplete = 2131362618;

    @IdRes
    public static final int decor_content_parent = 2131362619;

    @IdRes
    public static final int default_activity_button = 2131362620;

    /**
     * Blank final: the static block assigns 2131362621.
     */
    @IdRes
    public static final int default_follow_bottom_submit;

    /**
     * Blank final: the static block assigns 2131362622.
     */
    @IdRes
    public static final int default_follow_bottom_submit_panel;

    /**
     * Blank final: the static block assigns 2131362623.
     */
    @IdRes
    public static final int default_follow_list;

    @IdRes
    public static final int default_mode = 2131362624;

    @IdRes
    public static final int default_teacher_bg = 2131362625;

    /**
     * Blank final: the static block assigns 2131362626.
     */
    @IdRes
    public static final int delete;

    /**
     * Blank final: the static block assigns 2131362627.
     */
    @IdRes
    public static final int delete_btn;

    @IdRes
    public static final int delete_group = 2131362631;

    @IdRes
    public static final int delete_play_item = 2131362634;

    @IdRes
    public static final int deltaRelative = 2131362635;

    /**
     * Blank final: the static block assigns 2131362638.
     */
    @IdRes
    public static final int desc;

    /**
     * Blank final: the static block assigns 2131362639.
     */
    @IdRes
    public static final int desc1;

    /**
     * Blank final: the static block assigns 2131362640.
     */
    @IdRes
    public static final int desc2;

    /**
     * Initialized in place with 2131362641, while desc1 and desc2 above it are blank finals, so
     * desc3 alone of the three is inlined into callers.
     */
    @IdRes
    public static final int desc3 = 2131362641;

    @IdRes
    public static final int desc_bg = 2131362642;

    /**
     * Blank final: the static block assigns 2131362643.
     */
    @IdRes
    public static final int desc_container;

    @IdRes
    public static final int desc_divider = 2131362644;

    @IdRes
    public static final int desc_dot = 2131362645;

    @IdRes
    public static final int desc_label_1 = 2131362646;

    @IdRes
    public static final int desc_label_2 = 2131362647;

    @IdRes
    public static final int desc_text_1 = 2131362648;

    @IdRes
    public static final int desc_text_2 = 2131362649;

    @IdRes
    public static final int desc_view = 2131362651;

    /**
     * Blank final: the static block assigns 2131362652.
     */
    @IdRes
    public static final int description;

    @IdRes
    public static final int design_bottom_sheet = 2131362653;

    @IdRes
    public static final int design_menu_item_action_area = 2131362654;

    @IdRes
    public static final int design_menu_item_action_area_stub = 2131362655;

    @IdRes
    public static final int design_menu_item_text = 2131362656;

    @IdRes
    public static final int design_navigation_view = 2131362657;

    @IdRes
    public static final int detail = 2131362658;

    @IdRes
    public static final int detail_list = 2131362661;

    @IdRes
    public static final int dialog = 2131362673;

    @IdRes
    public static final int dialog_button = 2131362676;

    /**
     * Blank final: the static block assigns 2131362678.
     */
    @IdRes
    public static final int dialog_container;

    @IdRes
    public static final int dialog_content = 2131362679;

    @IdRes
    public static final int dialog_content_bg = 2131362680;

    @IdRes
    public static final int dialog_mask = 2131362681;

    @IdRes
    public static final int dialog_message = 2131362682;

    @IdRes
    public static final int dialog_negative_btn = 2131362683;

    @IdRes
    public static final int dialog_positive_btn = 2131362684;

    @IdRes
    public static final int dialog_title = 2131362687;

    @IdRes
    public static final int disableHome = 2131362693;

    /**
     * Blank final: the static block assigns 2131362697.
     */
    @IdRes
    public static final int disable_recommend;

    @IdRes
    public static final int disabled = 2131362698;

    @IdRes
    public static final int discount = 2131362699;

    @IdRes
    public static final int discount_area = 2131362700;

    @IdRes
    public static final int discount_desc = 2131362701;

    @IdRes
    public static final int discount_get = 2131362702;

    @IdRes
    public static final int discount_part = 2131362703;

    @IdRes
    public static final int discount_title = 2131362704;

    @IdRes
    public static final int discount_unfold_icon = 2131362705;

    /**
     * Blank final: the static block assigns 2131362706.
     */
    @IdRes
    public static final int discovery_home_behavior;

    /**
     * Blank final: the static block assigns 2131362707.
     */
    @IdRes
    public static final int discuss_num;

    @IdRes
    public static final int disjoint = 2131362708;

    @IdRes
    public static final int divide_barrier = 2131362710;

    @IdRes
    public static final int divide_line = 2131362711;

    /**
     * Blank final: the static block assigns 2131362712.
     */
    @IdRes
    public static final int divider;

    /**
     * Blank final: the static block assigns 2131362713.
     */
    @IdRes
    public static final int divider1;

    /**
     * Blank final: the static block assigns 2131362714.
     */
    @IdRes
    public static final int divider2;

    /**
     * Blank final: the static block assigns 2131362715.
     */
    @IdRes
    public static final int divider3;

    @IdRes
    public static final int divider_label = 2131362718;

    /**
     * Blank final: the static block assigns 2131362719.
     */
    @IdRes
    public static final int divider_light;

    @IdRes
    public static final int divider_line = 2131362720;

    @IdRes
    public static final int divider_section = 2131362721;

    /**
     * Blank final: the static block assigns 2131362725.
     */
    @IdRes
    public static final int dot;

    @IdRes
    public static final int dot_list = 2131362726;

    @IdRes
    public static final int download_container = 2131362734;

    @IdRes
    public static final int download_finish_text = 2131362736;

    @IdRes
    public static final int download_state_icon = 2131362745;

    @IdRes
    public static final int download_status = 2131362746;

    @IdRes
    public static final int dragAnticlockwise = 2131362747;

    @IdRes
    public static final int dragClockwise = 2131362748;

    @IdRes
    public static final int dragDown = 2131362749;

    @IdRes
    public static final int dragEnd = 2131362750;

    @IdRes
    public static final int dragLeft = 2131362751;

    @IdRes
    public static final int dragRight = 2131362752;

    @IdRes
    public static final int dragStart = 2131362753;

    @IdRes
    public static final int dragUp = 2131362754;

    /**
     * Blank final: the static block assigns 2131362755.
     */
    @IdRes
    public static final int draw_coin;

    /**
     * Blank final: the static block assigns 2131362756.
     */
    @IdRes
    public static final int draw_icon;

    @IdRes
    public static final int dropdown_menu = 2131362757;

    @IdRes
    public static final int duration = 2131362758;

    @IdRes
    public static final int earnest_container = 2131362759;

    @IdRes
    public static final int earnest_discount = 2131362760;

    @IdRes
    public static final int earnest_discount_container = 2131362761;

    @IdRes
    public static final int earnest_fee = 2131362762;

    @IdRes
    public static final int earnest_fee_container = 2131362763;

    @IdRes
    public static final int earnest_fee_title = 2131362764;

    @IdRes
    public static final int earnest_order_dot = 2131362765;

    @IdRes
    public static final int earnest_order_id = 2131362766;

    @IdRes
    public static final int earnest_order_info_container = 2131362767;

    @IdRes
    public static final int earnest_order_money = 2131362768;

    @IdRes
    public static final int earnest_order_msg_container = 2131362769;

    @IdRes
    public static final int earnest_order_stat = 2131362770;

    @IdRes
    public static final int earnest_order_stat_container = 2131362771;

    @IdRes
    public static final int earnest_pay_time = 2131362772;

    @IdRes
    public static final int earnest_price = 2131362773;

    @IdRes
    public static final int earnest_price_container = 2131362774;

    @IdRes
    public static final int earnest_tips = 2131362775;

    @IdRes
    public static final int earnest_title_container = 2131362776;

    @IdRes
    public static final int easeIn = 2131362777;

    @IdRes
    public static final int easeInOut = 2131362778;

    @IdRes
    public static final int easeOut = 2131362779;

    @IdRes
    public static final int east = 2131362780;

    /**
     * Blank final: the static block assigns 2131362782.
     */
    @IdRes
    public static final int edit;

    @IdRes
    public static final int editContent = 2131362783;

    @IdRes
    public static final int editTitle = 2131362784;

    @IdRes
    public static final int edit_content = 2131362788;

    @IdRes
    public static final int edit_delete_bar = 2131362789;

    @IdRes
    public static final int edit_delete_btn = 2131362790;

    @IdRes
    public static final int edit_delete_select = 2131362791;

    @IdRes
    public static final int edit_group = 2131362793;

    /**
     * Blank final: the static block assigns 2131362795.
     */
    @IdRes
    public static final int edit_page;

    @IdRes
    public static final int edit_panel = 2131362796;

    @IdRes
    public static final int edit_query = 2131362798;

    @IdRes
    public static final int edit_remark = 2131362799;

    /**
     * Blank final: the static block assigns 2131362801.
     */
    @IdRes
    public static final int edit_text;

    @IdRes
    public static final int edit_title = 2131362803;

    /**
     * Blank final: the static block assigns 2131362804.
     */
    @IdRes
    public static final int editor;

    @IdRes
    public static final int elastic = 2131362811;

    @IdRes
    public static final int emoticon = 2131362812;

    @IdRes
    public static final int emoticon_container = 2131362813;

    @IdRes
    public static final int emoticon_group_list = 2131362814;

    @IdRes
    public static final int emoticon_pager = 2131362815;

    @IdRes
    public static final int emoticon_panel = 2131362816;

    @IdRes
    public static final int empty_tip = 2131362821;

    /**
     * Blank final: the static block assigns 2131362825.
     */
    @IdRes
    public static final int empty_view;

    /**
     * Blank final: the static block assigns 2131362827.
     */
    @IdRes
    public static final int end;

    @IdRes
    public static final int endToStart = 2131362828;

    @IdRes
    public static final int end_padder = 2131362829;

    @IdRes
    public static final int end_time = 2131362830;

    @IdRes
    public static final int end_time_arrow = 2131362831;

    @IdRes
    public static final int end_time_title = 2131362832;

    /**
     * Blank final: the static block assigns 2131362833.
     */
    @IdRes
    public static final int enroll_status;

    @IdRes
    public static final int enterAlways = 2131362834;

    @IdRes
    public static final int enterAlwaysCollapsed = 2131362835;

    @IdRes
    public static final int entry_chat_container = 2131362838;

    @IdRes
    public static final int entry_chat_icon = 2131362839;

    @IdRes
    public static final int entry_chat_text = 2131362840;

    @IdRes
    public static final int entry_moment_container = 2131362841;

    @IdRes
    public static final int entry_moment_icon = 2131362842;

    @IdRes
    public static final int entry_moment_text = 2131362843;

    /**
     * Blank final: the static block assigns 2131362844.
     */
    @IdRes
    public static final int entry_notification_count;

    @IdRes
    public static final int error_icon = 2131362863;

    @IdRes
    public static final int error_message = 2131362864;

    @IdRes
    public static final int error_msg = 2131362865;

    /**
     * Blank final: the static block assigns 2131362866.
     */
    @IdRes
    public static final int evaluate_view;

    @IdRes
    public static final int evaluation_rating_bar = 2131362867;

    @IdRes
    public static final int evaluation_status = 2131362868;

    @IdRes
    public static final int evaluation_submit = 2131362869;

    @IdRes
    public static final int evaluation_title = 2131362870;

    /**
     * Blank final: the static block assigns 2131362872.
     */
    @IdRes
    public static final int exam_divider;

    /**
     * Blank final: the static block assigns 2131362873.
     */
    @IdRes
    public static final int exam_icon;

    /**
     * Blank final: the static block assigns 2131362876.
     */
    @IdRes
    public static final int exam_title;

    /**
     * Blank final: the static block assigns 2131362877.
     */
    @IdRes
    public static final int exam_view;

    @IdRes
    public static final int exitUntilCollapsed = 2131362885;

    @IdRes
    public static final int exo_ad_overlay = 2131362886;

    @IdRes
    public static final int exo_artwork = 2131362887;

    @IdRes
    public static final int exo_audio_track = 2131362888;

    @IdRes
    public static final int exo_basic_controls = 2131362889;

    @IdRes
    public static final int exo_bottom_bar = 2131362890;

    @IdRes
    public static final int exo_buffering = 2131362891;

    @IdRes
    public static final int exo_center_controls = 2131362892;

    @IdRes
    public static final int exo_check = 2131362893;

    @IdRes
    public static final int exo_content_frame = 2131362894;

    @IdRes
    public static final int exo_controller = 2131362895;

    @IdRes
    public static final int exo_controller_placeholder = 2131362896;

    @IdRes
    public static final int exo_controls_background = 2131362897;

    @IdRes
    public static final int exo_duration = 2131362898;

    @IdRes
    public static final int exo_error_message = 2131362899;

    @IdRes
    public static final int exo_extra_controls = 2131362900;

    @IdRes
    public static final int exo_extra_controls_scroll_view = 2131362901;

    @IdRes
    public static final int exo_ffwd = 2131362902;

    @IdRes
    public static final int exo_ffwd_with_amount = 2131362903;

    @IdRes
    public static final int exo_fullscreen = 2131362904;

    @IdRes
    public static final int exo_icon = 2131362905;

    @IdRes
    public static final int exo_main_text = 2131362906;

    @IdRes
    public static final int exo_minimal_controls = 2131362907;

    @IdRes
    public static final int exo_minimal_fullscreen = 2131362908;

    @IdRes
    public static final int exo_next = 2131362909;

    @IdRes
    public static final int exo_overflow_hide = 2131362910;

    @IdRes
    public static final int exo_overflow_show = 2131362911;

    @IdRes
    public static final int exo_overlay = 2131362912;

    @IdRes
    public static final int exo_pause = 2131362913;

    @IdRes
    public static final int exo_play = 2131362914;

    @IdRes
    public static final int exo_play_pause = 2131362915;

    @IdRes
    public static final int exo_playback_speed = 2131362916;

    @IdRes
    public static final int exo_position = 2131362917;

    @IdRes
    public static final int exo_prev = 2131362918;

    @IdRes
    public static final int exo_progress = 2131362919;

    @IdRes
    public static final int exo_progress_placeholder = 2131362920;

    @IdRes
    public static final int exo_repeat_toggle = 2131362921;

    @IdRes
    public static final int exo_rew = 2131362922;

    @IdRes
    public static final int exo_rew_with_amount = 2131362923;

    @IdRes
    public static final int exo_settings = 2131362924;

    @IdRes
    public static final int exo_settings_listview = 2131362925;

    @IdRes
    public static final int exo_shuffle = 2131362926;

    @IdRes
    public static final int exo_shutter = 2131362927;

    @IdRes
    public static final int exo_sub_text = 2131362928;

    @IdRes
    public static final int exo_subtitle = 2131362929;

    @IdRes
    public static final int exo_subtitles = 2131362930;

    @IdRes
    public static final int exo_text = 2131362931;

    @IdRes
    public static final int exo_time = 2131362932;

    @IdRes
    public static final int exo_track_selection_view = 2131362933;

    @IdRes
    public static final int exo_vr = 2131362934;

    @IdRes
    public static final int expand = 2131362935;

    @IdRes
    public static final int expand_activities_button = 2131362936;

    @IdRes
    public static final int expand_arrow = 2131362937;

    /**
     * Blank final: the static block assigns 2131362939.
     */
    @IdRes
    public static final int expand_collapse_text;

    /**
     * Blank final: the static block assigns 2131362940.
     */
    @IdRes
    public static final int expand_collect_view;

    /**
     * Blank final: the static block assigns 2131362942.
     */
    @IdRes
    public static final int expand_view;

    @IdRes
    public static final int expandable_cardview_title_custom = 2131362943;

    @IdRes
    public static final int expanded_menu = 2131362944;

    @IdRes
    public static final int expend = 2131362945;

    @IdRes
    public static final int express = 2131362947;

    @IdRes
    public static final int express_number = 2131362948;

    @IdRes
    public static final int express_tracker = 2131362949;

    /**
     * Blank final: the static block assigns 2131362950.
     */
    @IdRes
    public static final int extra_container;

    /**
     * Blank final: the static block assigns 2131362951.
     */
    @IdRes
    public static final int extra_content;

    /**
     * Blank final: the static block assigns 2131362958.
     */
    @IdRes
    public static final int extra_go;

    /**
     * Blank final: the static block assigns 2131362959.
     */
    @IdRes
    public static final int extra_subtitle;

    /**
     * Blank final: the static block assigns 2131362960.
     */
    @IdRes
    public static final int extra_title;

    @IdRes
    public static final int fade = 2131362961;

    @IdRes
    public static final int fail_view = 2131362962;

    /**
     * Blank final: the static block assigns 2131362964.
     */
    @IdRes
    public static final int fan;

    /**
     * Blank final: the static block assigns 2131362965.
     */
    @IdRes
    public static final int fan_count;

    /**
     * Blank final: the static block assigns 2131362966.
     */
    @IdRes
    public static final int fan_notify;

    /**
     * Blank final: the static block assigns 2131362967.
     */
    @IdRes
    public static final int fans_count;

    /**
     * Blank final: the static block assigns 2131362968.
     */
    @IdRes
    public static final int fans_follow_container;

    @IdRes
    public static final int faq = 2131362969;

    /**
     * Blank final: the static block assigns 2131362973.
     */
    @IdRes
    public static final int favorite_btn;

    @IdRes
    public static final int fb_audio_progress = 2131362976;

    @IdRes
    public static final int fb_audio_time_curr = 2131362977;

    @IdRes
    public static final int fb_audio_time_total = 2131362978;

    /**
     * Blank final: the static block assigns 2131362980.
     */
    @IdRes
    public static final int feed_back;

    /**
     * Blank final: the static block assigns 2131362981.
     */
    @IdRes
    public static final int feedback;

    /**
     * Blank final: the static block assigns 2131362985.
     */
    @IdRes
    public static final int field;

    @IdRes
    public static final int file_container = 2131362986;

    @IdRes
    public static final int file_from = 2131362987;

    @IdRes
    public static final int file_icon = 2131362988;

    @IdRes
    public static final int file_name = 2131362989;

    @IdRes
    public static final int file_path = 2131362990;

    @IdRes
    public static final int file_size = 2131362991;

    @IdRes
    public static final int file_title = 2131362992;

    @IdRes
    public static final int fill = 2131362993;

    @IdRes
    public static final int fill_horizontal = 2131362997;

    @IdRes
    public static final int fill_vertical = 2131362998;

    @IdRes
    public static final int filled = 2131362999;

    /**
     * Blank final: the static block assigns 2131363001.
     */
    @IdRes
    public static final int filter_container;

    /**
     * Blank final: the static block assigns 2131363002.
     */
    @IdRes
    public static final int filter_group;

    @IdRes
    public static final int filter_header = 2131363003;

    /**
     * Blank final: the static block assigns 2131363006.
     */
    @IdRes
    public static final int filter_view;

    @IdRes
    public static final int final_discount = 2131363007;

    @IdRes
    public static final int final_discount_container = 2131363008;

    @IdRes
    public static final int final_discount_unfold_icon = 2131363009;

    @IdRes
    public static final int final_fee = 2131363010;

    @IdRes
    public static final int final_fee_container = 2131363011;

    @IdRes
    public static final int final_fee_title = 2131363012;

    @IdRes
    public static final int final_order_divider = 2131363013;

    @IdRes
    public static final int final_order_dot = 2131363014;

    @IdRes
    public static final int final_order_end_time = 2131363015;

    @IdRes
    public static final int final_order_money = 2131363016;

    @IdRes
    public static final int final_order_stat = 2131363017;

    @IdRes
    public static final int final_pay_time = 2131363018;

    @IdRes
    public static final int final_price = 2131363019;

    @IdRes
    public static final int final_price_container = 2131363020;

    @IdRes
    public static final int final_price_title = 2131363021;

    @IdRes
    public static final int final_title_container = 2131363022;

    /**
     * Blank final: the static block assigns 2131363023.
     */
    @IdRes
    public static final int finish;

    /**
     * Blank final: the static block assigns 2131363029.
     */
    @IdRes
    public static final int firstCenterLine;

    @IdRes
    public static final int first_day_of_month = 2131363030;

    @IdRes
    public static final int fit = 2131363031;

    @IdRes
    public static final int fitCenter = 2131363032;

    @IdRes
    public static final int fitEnd = 2131363033;

    @IdRes
    public static final int fitStart = 2131363034;

    @IdRes
    public static final int fitXY = 2131363036;

    @IdRes
    public static final int fixed = 2131363037;

    @IdRes
    public static final int fixed_height = 2131363038;

    @IdRes
    public static final int fixed_width = 2131363039;

    @IdRes
    public static final int flip = 2131363041;

    /**
     * Blank final: the static block assigns 2131363043.
     */
    @IdRes
    public static final int float_sign_in_task;

    @IdRes
    public static final int floating = 2131363045;

    /**
     * Blank final: the static block assigns 2131363046.
     */
    @IdRes
    public static final int floating_audio_view;

    /**
     * Blank final: the static block assigns 2131363048.
     */
    @IdRes
    public static final int flow_layout;

    @IdRes
    public static final int flow_menu_recycler = 2131363049;

    @IdRes
    public static final int flow_menu_title = 2131363050;

    /**
     * Blank final: the static block assigns 2131363052.
     */
    @IdRes
    public static final int focus;

    /**
     * Blank final: the static block assigns 2131363053.
     */
    @IdRes
    public static final int followLabel;

    /**
     * Blank final: the static block assigns 2131363055.
     */
    @IdRes
    public static final int follow_button;

    /**
     * Blank final: the static block assigns 2131363056.
     */
    @IdRes
    public static final int follow_count;

    /**
     * Blank final: the static block assigns 2131363057.
     */
    @IdRes
    public static final int follow_icon;

    /**
     * Blank final: the static block assigns 2131363058.
     */
    @IdRes
    public static final int follow_text;

    @IdRes
    public static final int forever = 2131363064;

    @IdRes
    public static final int forward = 2131363066;

    /**
     * Blank final: the static block assigns 2131363067.
     */
    @IdRes
    public static final int forward_article_content_view;

    /**
     * Blank final: the static block assigns 2131363068.
     */
    @IdRes
    public static final int forward_article_view;

    /**
     * Blank final: the static block assigns 2131363069.
     */
    @IdRes
    public static final int forward_count_view;

    @IdRes
    public static final int forward_item = 2131363070;

    /**
     * Blank final: the static block assigns 2131363071.
     */
    @IdRes
    public static final int forward_post_container;

    /**
     * Blank final: the static block assigns 2131363072.
     */
    @IdRes
    public static final int forward_post_view;

    /**
     * Blank final: the static block assigns 2131363073.
     */
    @IdRes
    public static final int forward_second_article_view;

    @IdRes
    public static final int fragment_container_view_tag = 2131363074;

    @IdRes
    public static final int frameContent = 2131363076;

    @IdRes
    public static final int free_gift_desc = 2131363081;

    @IdRes
    public static final int free_gift_list = 2131363082;

    @IdRes
    public static final int free_gift_name = 2131363083;

    @IdRes
    public static final int free_gift_numbers = 2131363084;

    /**
     * Blank final: the static block assigns 2131363085.
     */
    @IdRes
    public static final int free_view;

    @IdRes
    public static final int friend_list = 2131363089;

    /**
     * Blank final: the static block assigns 2131363090.
     */
    @IdRes
    public static final int from;

    @IdRes
    public static final int frost = 2131363091;

    @IdRes
    public static final int full_player = 2131363092;

    /**
     * Blank final: the static block assigns 2131363094.
     */
    @IdRes
    public static final int full_screen;

    /**
     * Blank final: the static block assigns 2131363095.
     */
    @IdRes
    public static final int full_screen_view;

    /**
     * Blank final: the static block assigns 2131363097.
     */
    @IdRes
    public static final int fun;

    /**
     * Blank final: the static block assigns 2131363098.
     */
    @IdRes
    public static final int fund_qa_view;

    @IdRes
    public static final int ghost_view = 2131363099;

    @IdRes
    public static final int ghost_view_holder = 2131363100;

    @IdRes
    public static final int glide_custom_view_target_tag = 2131363102;

    /**
     * Blank final: the static block assigns 2131363103.
     */
    @IdRes
    public static final int go_auth;

    /**
     * Blank final: the static block assigns 2131363104.
     */
    @IdRes
    public static final int go_coin_mall_container;

    /**
     * Blank final: the static block assigns 2131363105.
     */
    @IdRes
    public static final int go_complete_resume;

    /**
     * Blank final: the static block assigns 2131363106.
     */
    @IdRes
    public static final int go_more;

    @IdRes
    public static final int gone = 2131363107;

    @IdRes
    public static final int grant_status = 2131363113;

    /**
     * Blank final: the static block assigns 2131363118.
     */
    @IdRes
    public static final int grid_content;

    /**
     * Blank final: the static block assigns 2131363119.
     */
    @IdRes
    public static final int group3;

    @IdRes
    public static final int groupBirthday = 2131363120;

    @IdRes
    public static final int groupFeedback = 2131363121;

    @IdRes
    public static final int groupFile = 2131363122;

    @IdRes
    public static final int groupLeave = 2131363123;

    @IdRes
    public static final int groupName = 2131363124;

    @IdRes
    public static final int groupNotice = 2131363125;

    @IdRes
    public static final int groupTag = 2131363126;

    @IdRes
    public static final int group_divider = 2131363127;

    @IdRes
    public static final int group_header = 2131363128;

    @IdRes
    public static final int group_header_name = 2131363129;

    @IdRes
    public static final int group_list = 2131363131;

    @IdRes
    public static final int group_mem_title = 2131363132;

    @IdRes
    public static final int group_name = 2131363135;

    @IdRes
    public static final int group_title = 2131363138;

    @IdRes
    public static final int guideline = 2131363166;

    @IdRes
    public static final int guides = 2131363167;

    /**
     * Blank final: the static block assigns 2131363172.
     */
    @IdRes
    public static final int h1;

    /**
     * Blank final: the static block assigns 2131363173.
     */
    @IdRes
    public static final int h2;

    /**
     * Blank final: the static block assigns 2131363174.
     */
    @IdRes
    public static final int h3;

    /**
     * Blank final: the static block assigns 2131363183.
     */
    @IdRes
    public static final int header_content_container;

    /**
     * Blank final: the static block assigns 2131363185.
     */
    @IdRes
    public static final int header_sticky;

    /**
     * Blank final: the static block assigns 2131363186.
     */
    @IdRes
    public static final int header_sticky_container;

    @IdRes
    public static final int header_text = 2131363187;

    @IdRes
    public static final int header_title = 2131363188;

    @IdRes
    public static final int header_video_bg = 2131363189;

    @IdRes
    public static final int header_video_play_icon = 2131363190;

    /**
     * Blank final: the static block assigns 2131363191.
     */
    @IdRes
    public static final int header_view;

    /**
     * Blank final: the static block assigns 2131363192.
     */
    @IdRes
    public static final int heat_num;

    @IdRes
    public static final int height = 2131363193;

    @IdRes
    public static final int help_entry = 2131363194;

    @IdRes
    public static final int help_faq = 2131363195;

    @IdRes
    public static final int help_kefu = 2131363196;

    /**
     * Blank final: the static block assigns 2131363200.
     */
    @IdRes
    public static final int hint;

    @IdRes
    public static final int hint_arrow = 2131363201;

    @IdRes
    public static final int hint_group = 2131363202;

    @IdRes
    public static final int hint_text = 2131363204;

    @IdRes
    public static final int history_container = 2131363207;

    @IdRes
    public static final int history_icon = 2131363208;

    @IdRes
    public static final int history_list = 2131363209;

    @IdRes
    public static final int home = 2131363210;

    @IdRes
    public static final int homeAsUp = 2131363211;

    /**
     * Blank final: the static block assigns 2131363231.
     */
    @IdRes
    public static final int home_pull_refresh_progress;

    /**
     * Blank final: the static block assigns 2131363232.
     */
    @IdRes
    public static final int home_pull_refresh_tip;

    @IdRes
    public static final int home_stick_container = 2131363234;

    /**
     * Blank final: the static block assigns 2131363235.
     */
    @IdRes
    public static final int home_tab_layout;

    /**
     * Blank final: the static block assigns 2131363236.
     */
    @IdRes
    public static final int home_tab_layout_container;

    /**
     * Blank final: the static block assigns 2131363238.
     */
    @IdRes
    public static final int home_view_pager;

    @IdRes
    public static final int homework_info = 2131363239;

    @IdRes
    public static final int honorRequest = 2131363240;

    @IdRes
    public static final int horizontal = 2131363241;

    @IdRes
    public static final int horizontal_only = 2131363242;

    /**
     * Blank final: the static block assigns 2131363243.
     */
    @IdRes
    public static final int hotTopic;

    /**
     * Blank final: the static block assigns 2131363244.
     */
    @IdRes
    public static final int hotTopicLabel;

    /**
     * Blank final: the static block assigns 2131363245.
     */
    @IdRes
    public static final int hot_search_banner;

    @IdRes
    public static final int hour_picker = 2131363249;

    @IdRes
    public static final int how = 2131363250;

    @IdRes
    public static final int huabei_container = 2131363251;

    @IdRes
    public static final int huabei_fee = 2131363252;

    /**
     * Blank final: the static block assigns 2131363253.
     */
    @IdRes
    public static final int icon;

    /**
     * Blank final: the static block assigns 2131363254.
     */
    @IdRes
    public static final int iconCover;

    @IdRes
    public static final int icon_group = 2131363255;

    @IdRes
    public static final int id = 2131363256;

    /**
     * Blank final: the static block assigns 2131363257.
     */
    @IdRes
    public static final int identity_label_list;

    @IdRes
    public static final int ifRoom = 2131363258;

    @IdRes
    public static final int ignore = 2131363259;

    @IdRes
    public static final int ignoreRequest = 2131363260;

    /**
     * Blank final: the static block assigns 2131363261.
     */
    @IdRes
    public static final int image;

    @IdRes
    public static final int imagePreviewTitle = 2131363262;

    @IdRes
    public static final int image_avatar = 2131363264;

    /**
     * Blank final: the static block assigns 2131363267.
     */
    @IdRes
    public static final int image_content;

    @IdRes
    public static final int image_empty = 2131363270;

    @IdRes
    public static final int image_ubbselector_arrow_down = 2131363274;

    @IdRes
    public static final int image_view = 2131363276;

    /**
     * Blank final: the static block assigns 2131363277.
     */
    @IdRes
    public static final int images;

    /**
     * Blank final: the static block assigns 2131363278.
     */
    @IdRes
    public static final int img;

    /**
     * Blank final: the static block assigns 2131363279.
     */
    @IdRes
    public static final int img1;

    /**
     * Blank final: the static block assigns 2131363280.
     */
    @IdRes
    public static final int img2;

    /**
     * Blank final: the static block assigns 2131363281.
     */
    @IdRes
    public static final int img3;

    /**
     * Blank final: the static block assigns 2131363282.
     */
    @IdRes
    public static final int img4;

    @IdRes
    public static final int img_ubbselector_popup_arrow_above = 2131363283;

    @IdRes
    public static final int immediateStop = 2131363284;

    @IdRes
    public static final int included = 2131363286;

    @IdRes
    public static final int index = 2131363288;

    @IdRes
    public static final int index_label = 2131363289;

    /**
     * Blank final: the static block assigns 2131363290.
     */
    @IdRes
    public static final int indicator;

    @IdRes
    public static final int info = 2131363291;

    @IdRes
    public static final int inner = 2131363293;

    /**
     * Blank final: the static block assigns 2131363294.
     */
    @IdRes
    public static final int inner_bg;

    /**
     * Blank final: the static block assigns 2131363295.
     */
    @IdRes
    public static final int input;

    @IdRes
    public static final int inputSearch = 2131363296;

    @IdRes
    public static final int input_bar = 2131363298;

    @IdRes
    public static final int input_emoticon = 2131363313;

    @IdRes
    public static final int input_group_name = 2131363314;

    @IdRes
    public static final int input_image = 2131363315;

    /**
     * Blank final: the static block assigns 2131363337.
     */
    @IdRes
    public static final int input_view;

    @IdRes
    public static final int instalment_item_price = 2131363338;

    @IdRes
    public static final int instalment_item_service_charge = 2131363339;

    /**
     * Blank final: the static block assigns 2131363342.
     */
    @IdRes
    public static final int interest_count;

    @IdRes
    public static final int invalid_tips = 2131363344;

    @IdRes
    public static final int invisible = 2131363345;

    @IdRes
    public static final int inward = 2131363346;

    /**
     * Blank final: the static block assigns 2131363347.
     */
    @IdRes
    public static final int ip_region;

    /**
     * Blank final: the static block assigns 2131363348.
     */
    @IdRes
    public static final int issue_note_text;

    /**
     * Blank final: the static block assigns 2131363349.
     */
    @IdRes
    public static final int issued_time_view;

    /**
     * Blank final: the static block assigns 2131363350.
     */
    @IdRes
    public static final int italic;

    /**
     * Blank final: the static block assigns 2131363351.
     */
    @IdRes
    public static final int item;

    /**
     * Blank final: the static block assigns 2131363352.
     */
    @IdRes
    public static final int item_container;

    @IdRes
    public static final int item_root = 2131363354;

    @IdRes
    public static final int item_subtitle = 2131363355;

    @IdRes
    public static final int item_title = 2131363357;

    @IdRes
    public static final int item_touch_helper_previous_elevation = 2131363359;

    /**
     * Blank final: the static block assigns 2131363360.
     */
    @IdRes
    public static final int item_view;

    @IdRes
    public static final int items = 2131363361;

    /**
     * Blank final: the static block assigns 2131363362.
     */
    @IdRes
    public static final int iv;

    /**
     * Blank final: the static block assigns 2131363363.
     */
    @IdRes
    public static final int iv1;

    /**
     * Blank final: the static block assigns 2131363364.
     */
    @IdRes
    public static final int iv2;

    /**
     * Blank final: the static block assigns 2131363365.
     */
    @IdRes
    public static final int job_container;

    /**
     * Blank final: the static block assigns 2131363367.
     */
    @IdRes
    public static final int jpb_extra_container;

    /**
     * Blank final: the static block assigns 2131363368.
     */
    @IdRes
    public static final int jpb_extra_content;

    /**
     * Blank final: the static block assigns 2131363369.
     */
    @IdRes
    public static final int jpb_extra_rating;

    /**
     * Blank final: the static block assigns 2131363370.
     */
    @IdRes
    public static final int jpb_extra_tags;

    /**
     * Blank final: the static block assigns 2131363371.
     */
    @IdRes
    public static final int jpb_extra_title;

    @IdRes
    public static final int jumpToEnd = 2131363373;

    @IdRes
    public static final int jumpToStart = 2131363374;

    /**
     * Blank final: the static block assigns 2131363375.
     */
    @IdRes
    public static final int jump_content;

    @IdRes
    public static final int kefu = 2131363377;

    /**
     * Blank final: the static block assigns 2131363397.
     */
    @IdRes
    public static final int label;

    @IdRes
    public static final int label_group_items = 2131363400;

    @IdRes
    public static final int label_group_name = 2131363401;

    @IdRes
    public static final int label_group_title = 2131363402;

    @IdRes
    public static final int label_view = 2131363404;

    @IdRes
    public static final int labeled = 2131363405;

    @IdRes
    public static final int labels = 2131363406;

    @IdRes
    public static final int labels_container = 2131363407;

    /**
     * Blank final: the static block assigns 2131363414.
     */
    @IdRes
    public static final int largeImageLabel;

    @IdRes
    public static final int last_message = 2131363416;

    @IdRes
    public static final int last_select_day = 2131363417;

    @IdRes
    public static final int last_select_day_ignore_current = 2131363418;

    @IdRes
    public static final int lay_down = 2131363423;

    @IdRes
    public static final int layout = 2131363424;

    @IdRes
    public static final int leave_period = 2131363430;

    @IdRes
    public static final int leave_reason = 2131363431;

    /**
     * Blank final: the static block assigns 2131363444.
     */
    @IdRes
    public static final int lecture_actions_view;

    /**
     * Blank final: the static block assigns 2131363445.
     */
    @IdRes
    public static final int lecture_content_view;

    /**
     * Blank final: the static block assigns 2131363447.
     */
    @IdRes
    public static final int lecture_header_view;

    @IdRes
    public static final int lecture_name = 2131363456;

    @IdRes
    public static final int lecture_pay_coupon = 2131363458;

    /**
     * Blank final: the static block assigns 2131363467.
     */
    @IdRes
    public static final int lecture_view;

    @IdRes
    public static final int left = 2131363468;

    @IdRes
    public static final int leftCouponAmountAndLabelPanel = 2131363469;

    @IdRes
    public static final int leftToRight = 2131363471;

    @IdRes
    public static final int left_avatar_bg = 2131363473;

    @IdRes
    public static final int left_content_container = 2131363474;

    @IdRes
    public static final int left_convert_container = 2131363475;

    @IdRes
    public static final int left_convert_loading = 2131363476;

    @IdRes
    public static final int left_converted_text = 2131363477;

    @IdRes
    public static final int left_cover = 2131363478;

    @IdRes
    public static final int left_duration = 2131363479;

    @IdRes
    public static final int left_gap = 2131363480;

    @IdRes
    public static final int left_image = 2131363481;

    @IdRes
    public static final int left_image_avatar = 2131363482;

    @IdRes
    public static final int left_message_container = 2131363483;

    @IdRes
    public static final int left_name = 2131363484;

    @IdRes
    public static final int left_nick_name = 2131363485;

    @IdRes
    public static final int left_play = 2131363487;

    @IdRes
    public static final int left_sound = 2131363488;

    @IdRes
    public static final int left_sound_bar = 2131363489;

    @IdRes
    public static final int left_sound_icon = 2131363490;

    @IdRes
    public static final int left_sound_text = 2131363491;

    @IdRes
    public static final int left_sound_unread_dot = 2131363492;

    @IdRes
    public static final int left_text = 2131363493;

    @IdRes
    public static final int left_text_avatar = 2131363494;

    @IdRes
    public static final int left_text_container = 2131363495;

    @IdRes
    public static final int left_time = 2131363496;

    @IdRes
    public static final int left_view_group = 2131363497;

    /**
     * Blank final: the static block assigns 2131363503.
     */
    @IdRes
    public static final int letter;

    /**
     * Blank final: the static block assigns 2131363504.
     */
    @IdRes
    public static final int like_anchor;

    /**
     * Blank final: the static block assigns 2131363505.
     */
    @IdRes
    public static final int like_anim;

    /**
     * Blank final: the static block assigns 2131363506.
     */
    @IdRes
    public static final int like_anim_view;

    /**
     * Blank final: the static block assigns 2131363507.
     */
    @IdRes
    public static final int like_btn;

    /**
     * Blank final: the static block assigns 2131363508.
     */
    @IdRes
    public static final int like_container;

    /**
     * Blank final: the static block assigns 2131363509.
     */
    @IdRes
    public static final int like_count;

    /**
     * Blank final: the static block assigns 2131363510.
     */
    @IdRes
    public static final int like_count_view;

    /**
     * Blank final: the static block assigns 2131363511.
     */
    @IdRes
    public static final int liked_users_view;

    @IdRes
    public static final int line = 2131363513;

    @IdRes
    public static final int line1 = 2131363514;

    @IdRes
    public static final int line3 = 2131363515;

    @IdRes
    public static final int linear = 2131363516;

    @IdRes
    public static final int list = 2131363517;

    @IdRes
    public static final int listMode = 2131363518;

    /**
     * Blank final: the static block assigns 2131363519.
     */
    @IdRes
    public static final int list_container;

    /**
     * Blank final: the static block assigns 2131363520.
     */
    @IdRes
    public static final int list_content;

    @IdRes
    public static final int list_item = 2131363521;

    /**
     * Blank final: the static block assigns 2131363522.
     */
    @IdRes
    public static final int list_view;

    @IdRes
    public static final int ll_week = 2131363527;

    /**
     * Blank final: the static block assigns 2131363529.
     */
    @IdRes
    public static final int loading;

    @IdRes
    public static final int loadmore_message = 2131363532;

    @IdRes
    public static final int loadmore_progress = 2131363533;

    @IdRes
    public static final int log_content = 2131363538;

    @IdRes
    public static final int logistics = 2131363541;

    @IdRes
    public static final int logistics_status = 2131363542;

    @IdRes
    public static final int logistics_step_info = 2131363543;

    @IdRes
    public static final int logistics_time = 2131363544;

    @IdRes
    public static final int long_text_content = 2131363546;

    @IdRes
    public static final int main = 2131363549;

    /**
     * Blank final: the static block assigns 2131363550.
     */
    @IdRes
    public static final int main_container;

    @IdRes
    public static final int mark_user = 2131363554;

    /**
     * Blank final: the static block assigns 2131363555.
     */
    @IdRes
    public static final int mask;

    @IdRes
    public static final int masked = 2131363559;

    @IdRes
    public static final int master_teacher_img = 2131363560;

    /**
     * Blank final: the static block assigns 2131363561.
     */
    @IdRes
    public static final int match;

    /**
     * Blank final: the static block assigns 2131363562.
     */
    @IdRes
    public static final int match_bg;

    @IdRes
    public static final int match_constraint = 2131363563;

    /**
     * Blank final: the static block assigns 2131363564.
     */
    @IdRes
    public static final int match_container;

    /**
     * Blank final: the static block assigns 2131363565.
     */
    @IdRes
    public static final int match_content;

    /**
     * Blank final: the static block assigns 2131363566.
     */
    @IdRes
    public static final int match_detail;

    @IdRes
    public static final int match_parent = 2131363567;

    /**
     * Blank final: the static block assigns 2131363568.
     */
    @IdRes
    public static final int match_percent;

    @IdRes
    public static final int material_clock_display = 2131363570;

    @IdRes
    public static final int material_clock_face = 2131363571;

    @IdRes
    public static final int material_clock_hand = 2131363572;

    @IdRes
    public static final int material_clock_period_am_button = 2131363573;

    @IdRes
    public static final int material_clock_period_pm_button = 2131363574;

    @IdRes
    public static final int material_clock_period_toggle = 2131363575;

    @IdRes
    public static final int material_hour_text_input = 2131363580;

    @IdRes
    public static final int material_hour_tv = 2131363581;

    @IdRes
    public static final int material_label = 2131363583;

    @IdRes
    public static final int material_minute_text_input = 2131363584;

    @IdRes
    public static final int material_minute_tv = 2131363585;

    @IdRes
    public static final int material_textinput_timepicker = 2131363589;

    @IdRes
    public static final int material_timepicker_cancel_button = 2131363590;

    @IdRes
    public static final int material_timepicker_container = 2131363591;

    @IdRes
    public static final int material_timepicker_edit_text = 2131363592;

    @IdRes
    public static final int material_timepicker_mode_button = 2131363593;

    @IdRes
    public static final int material_timepicker_ok_button = 2131363594;

    @IdRes
    public static final int material_timepicker_view = 2131363595;

    @IdRes
    public static final int material_value_index = 2131363598;

    @IdRes
    public static final int media_actions = 2131363614;

    @IdRes
    public static final int media_controller_compat_view_tag = 2131363615;

    @IdRes
    public static final int member = 2131363617;

    @IdRes
    public static final int member_list = 2131363620;

    @IdRes
    public static final int message = 2131363661;

    @IdRes
    public static final int messageNotify = 2131363662;

    @IdRes
    public static final int message_container = 2131363663;

    @IdRes
    public static final int message_search_bar = 2131363664;

    @IdRes
    public static final int message_time = 2131363665;

    @IdRes
    public static final int message_view = 2131363666;

    @IdRes
    public static final int messages = 2131363667;

    @IdRes
    public static final int middle = 2131363683;

    @IdRes
    public static final int mini = 2131363689;

    @IdRes
    public static final int mini_app = 2131363690;

    @IdRes
    public static final int minute_picker = 2131363693;

    @IdRes
    public static final int mode_all = 2131363697;

    @IdRes
    public static final int mode_fix = 2131363698;

    @IdRes
    public static final int mode_only_current = 2131363699;

    /**
     * Blank final: the static block assigns 2131363700.
     */
    @IdRes
    public static final int moment_feedback;

    /**
     * Blank final: the static block assigns 2131363701.
     */
    @IdRes
    public static final int moment_forward_origin_post_panel;

    @IdRes
    public static final int moment_home_action_area = 2131363702;

    @IdRes
    public static final int moment_home_action_mask = 2131363703;

    @IdRes
    public static final int mon = 2131363704;

    @IdRes
    public static final int month_grid = 2131363706;

    @IdRes
    public static final int month_navigation_bar = 2131363707;

    @IdRes
    public static final int month_navigation_fragment_toggle = 2131363708;

    @IdRes
    public static final int month_navigation_next = 2131363709;

    @IdRes
    public static final int month_navigation_previous = 2131363710;

    @IdRes
    public static final int month_picker = 2131363711;

    @IdRes
    public static final int month_title = 2131363712;

    /**
     * Blank final: the static block assigns 2131363713.
     */
    @IdRes
    public static final int more;

    @IdRes
    public static final int more_icon = 2131363714;

    @IdRes
    public static final int more_panel = 2131363716;

    @IdRes
    public static final int more_view_container = 2131363718;

    @IdRes
    public static final int more_view_text = 2131363719;

    @IdRes
    public static final int motion_base = 2131363720;

    @IdRes
    public static final int msg_bg = 2131363722;

    @IdRes
    public static final int msg_content_image = 2131363723;

    @IdRes
    public static final int msg_content_menu_recycler = 2131363724;

    @IdRes
    public static final int msg_content_menu_title = 2131363725;

    @IdRes
    public static final int msg_content_text = 2131363726;

    @IdRes
    public static final int msg_content_to_staff = 2131363727;

    @IdRes
    public static final int msg_inform = 2131363730;

    @IdRes
    public static final int msg_item_time = 2131363735;

    @IdRes
    public static final int msg_menu_item_dot = 2131363736;

    @IdRes
    public static final int msg_menu_item_text = 2131363737;

    @IdRes
    public static final int msg_summary = 2131363739;

    @IdRes
    public static final int msg_time = 2131363741;

    @IdRes
    public static final int mtrl_anchor_parent = 2131363746;

    @IdRes
    public static final int mtrl_calendar_day_selector_frame = 2131363747;

    @IdRes
    public static final int mtrl_calendar_days_of_week = 2131363748;

    @IdRes
    public static final int mtrl_calendar_frame = 2131363749;

    @IdRes
    public static final int mtrl_calendar_main_pane = 2131363750;

    @IdRes
    public static final int mtrl_calendar_months = 2131363751;

    @IdRes
    public static final int mtrl_calendar_selection_frame = 2131363752;

    @IdRes
    public static final int mtrl_calendar_text_input_frame = 2131363753;

    @IdRes
    public static final int mtrl_calendar_year_selector_frame = 2131363754;

    @IdRes
    public static final int mtrl_card_checked_layer_id = 2131363755;

    @IdRes
    public static final int mtrl_child_content_container = 2131363756;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 2131363757;

    @IdRes
    public static final int mtrl_motion_snapshot_view = 2131363758;

    @IdRes
    public static final int mtrl_picker_fullscreen = 2131363759;

    @IdRes
    public static final int mtrl_picker_header = 2131363760;

    @IdRes
    public static final int mtrl_picker_header_selection_text = 2131363761;

    @IdRes
    public static final int mtrl_picker_header_title_and_selection = 2131363762;

    @IdRes
    public static final int mtrl_picker_header_toggle = 2131363763;

    @IdRes
    public static final int mtrl_picker_text_input_date = 2131363764;

    @IdRes
    public static final int mtrl_picker_text_input_range_end = 2131363765;

    @IdRes
    public static final int mtrl_picker_text_input_range_start = 2131363766;

    @IdRes
    public static final int mtrl_picker_title_text = 2131363767;

    @IdRes
    public static final int mtrl_view_tag_bottom_padding = 2131363768;

    @IdRes
    public static final int multi_choose_cancel_btn = 2131363769;

    @IdRes
    public static final int multi_forward_area = 2131363770;

    @IdRes
    public static final int multi_mode = 2131363788;

    @IdRes
    public static final int multi_select_confirm = 2131363791;

    @IdRes
    public static final int multiply = 2131363792;

    /**
     * Blank final: the static block assigns 2131363798.
     */
    @IdRes
    public static final int name;

    /**
     * Blank final: the static block assigns 2131363799.
     */
    @IdRes
    public static final int namePanel;

    /**
     * Blank final: the static block assigns 2131363800.
     */
    @IdRes
    public static final int name_author_label;

    @IdRes
    public static final int nav_bar_back = 2131363802;

    @IdRes
    public static final int nav_bar_container = 2131363803;

    @IdRes
    public static final int nav_tab_indicator = 2131363804;

    @IdRes
    public static final int nav_tab_layout = 2131363805;

    @IdRes
    public static final int nav_tab_name = 2131363806;

    @IdRes
    public static final int navigation_bar_item_icon_view = 2131363807;

    @IdRes
    public static final int navigation_bar_item_labels_group = 2131363808;

    @IdRes
    public static final int navigation_bar_item_large_label_view = 2131363809;

    @IdRes
    public static final int navigation_bar_item_small_label_view = 2131363810;

    @IdRes
    public static final int navigation_header_container = 2131363811;

    @IdRes
    public static final int negative = 2131363812;

    /**
     * Blank final: the static block assigns 2131363814.
     */
    @IdRes
    public static final int nested_scroll_view;

    @IdRes
    public static final int never = 2131363817;

    @IdRes
    public static final int neverCompleteToEnd = 2131363818;

    @IdRes
    public static final int neverCompleteToStart = 2131363819;

    /**
     * Blank final: the static block assigns 2131363821.
     */
    @IdRes
    public static final int new_tag;

    /**
     * Blank final: the static block assigns 2131363824.
     */
    @IdRes
    public static final int next_month;

    /**
     * Blank final: the static block assigns 2131363827.
     */
    @IdRes
    public static final int nick;

    @IdRes
    public static final int nick_name = 2131363828;

    @IdRes
    public static final int noResult = 2131363830;

    @IdRes
    public static final int noState = 2131363832;

    /**
     * Blank final: the static block assigns 2131363833.
     */
    @IdRes
    public static final int no_answer_img_view;

    /**
     * Blank final: the static block assigns 2131363834.
     */
    @IdRes
    public static final int no_answer_tip_view;

    /**
     * Blank final: the static block assigns 2131363835.
     */
    @IdRes
    public static final int no_comment;

    /**
     * Blank final: the static block assigns 2131363838.
     */
    @IdRes
    public static final int no_recommend;

    @IdRes
    public static final int no_teacher_views = 2131363841;

    @IdRes
    public static final int none = 2131363842;

    @IdRes
    public static final int normal = 2131363843;

    @IdRes
    public static final int north = 2131363845;

    /**
     * Blank final: the static block assigns 2131363847.
     */
    @IdRes
    public static final int not_satisfy;

    @IdRes
    public static final int notice_confirm = 2131363856;

    @IdRes
    public static final int notice_container = 2131363857;

    @IdRes
    public static final int notice_content = 2131363858;

    @IdRes
    public static final int notice_info = 2131363859;

    @IdRes
    public static final int notice_more = 2131363860;

    @IdRes
    public static final int notice_title = 2131363861;

    @IdRes
    public static final int notification_background = 2131363862;

    @IdRes
    public static final int notification_count = 2131363863;

    @IdRes
    public static final int notification_disabled_tip = 2131363864;

    /**
     * Blank final: the static block assigns 2131363865.
     */
    @IdRes
    public static final int notification_entry;

    /**
     * Blank final: the static block assigns 2131363866.
     */
    @IdRes
    public static final int notification_fan;

    /**
     * Blank final: the static block assigns 2131363867.
     */
    @IdRes
    public static final int notification_group;

    @IdRes
    public static final int notification_main_column = 2131363868;

    @IdRes
    public static final int notification_main_column_container = 2131363869;

    /**
     * Blank final: the static block assigns 2131363871.
     */
    @IdRes
    public static final int num;

    /**
     * Blank final: the static block assigns 2131363872.
     */
    @IdRes
    public static final int num_bg;

    /**
     * Blank final: the static block assigns 2131363873.
     */
    @IdRes
    public static final int num_container;

    /**
     * Blank final: the static block assigns 2131363874.
     */
    @IdRes
    public static final int num_info;

    /**
     * Blank final: the static block assigns 2131363875.
     */
    @IdRes
    public static final int num_info_bg;

    /**
     * Blank final: the static block assigns 2131363876.
     */
    @IdRes
    public static final int num_title;

    /**
     * Blank final: the static block assigns 2131363877.
     */
    @IdRes
    public static final int num_txt;

    /**
     * Blank final: the static block assigns 2131363878.
     */
    @IdRes
    public static final int numberOfDiscussions;

    /**
     * Blank final: the static block assigns 2131363879.
     */
    @IdRes
    public static final int number_of_fans;

    @IdRes
    public static final int off = 2131363881;

    /**
     * Blank final: the static block assigns 2131363884.
     */
    @IdRes
    public static final int ok;

    @IdRes
    public static final int on = 2131363886;

    /**
     * Blank final: the static block assigns 2131363889.
     */
    @IdRes
    public static final int one2one_auth_icon;

    /**
     * Blank final: the static block assigns 2131363890.
     */
    @IdRes
    public static final int one2one_auth_text;

    /**
     * Blank final: the static block assigns 2131363891.
     */
    @IdRes
    public static final int one2one_booking;

    /**
     * Blank final: the static block assigns 2131363895.
     */
    @IdRes
    public static final int one2one_desc_icon;

    /**
     * Blank final: the static block assigns 2131363896.
     */
    @IdRes
    public static final int one2one_desc_text;

    /**
     * Blank final: the static block assigns 2131363897.
     */
    @IdRes
    public static final int one2one_enter_container;

    /**
     * Blank final: the static block assigns 2131363898.
     */
    @IdRes
    public static final int one2one_reservation;

    /**
     * Blank final: the static block assigns 2131363899.
     */
    @IdRes
    public static final int one2one_top_divider;

    @IdRes
    public static final int onetoone_advert_desc = 2131363900;

    @IdRes
    public static final int onetoone_advert_image = 2131363901;

    @IdRes
    public static final int onetoone_advert_score_title = 2131363902;

    @IdRes
    public static final int onetoone_score_anim_bg = 2131363903;

    @IdRes
    public static final int onetoone_score_end = 2131363904;

    @IdRes
    public static final int onetoone_score_end_number = 2131363905;

    @IdRes
    public static final int onetoone_score_start = 2131363906;

    @IdRes
    public static final int onetoone_score_start_number = 2131363907;

    @IdRes
    public static final int onetoone_score_svga = 2131363908;

    @IdRes
    public static final int onettoone_advert_score_subtitle = 2131363909;

    @IdRes
    public static final int online_chat = 2131363910;

    /**
     * Blank final: the static block assigns 2131363911.
     */
    @IdRes
    public static final int only_focus_province;

    @IdRes
    public static final int only_month_view = 2131363912;

    @IdRes
    public static final int only_week_view = 2131363913;

    /**
     * Blank final: the static block assigns 2131363914.
     */
    @IdRes
    public static final int op_comment_content;

    /**
     * Blank final: the static block assigns 2131363915.
     */
    @IdRes
    public static final int op_container;

    /**
     * Blank final: the static block assigns 2131363916.
     */
    @IdRes
    public static final int op_icon;

    /**
     * Blank final: the static block assigns 2131363917.
     */
    @IdRes
    public static final int op_summary;

    @IdRes
    public static final int open = 2131363918;

    @IdRes
    public static final int operate_file = 2131363920;

    @IdRes
    public static final int order_discount_detail_list = 2131363938;

    @IdRes
    public static final int order_divider = 2131363939;

    @IdRes
    public static final int order_id = 2131363940;

    @IdRes
    public static final int order_name = 2131363941;

    @IdRes
    public static final int order_time = 2131363942;

    @IdRes
    public static final int ori_image_checkbox = 2131363943;

    @IdRes
    public static final int ori_image_size_view = 2131363944;

    @IdRes
    public static final int ori_price = 2131363945;

    /**
     * Blank final: the static block assigns 2131363947.
     */
    @IdRes
    public static final int origin_extra_container;

    /**
     * Blank final: the static block assigns 2131363948.
     */
    @IdRes
    public static final int origin_jpb_extra_container;

    /**
     * Blank final: the static block assigns 2131363949.
     */
    @IdRes
    public static final int origin_lecture_view;

    /**
     * Blank final: the static block assigns 2131363950.
     */
    @IdRes
    public static final int origin_post_content;

    /**
     * Blank final: the static block assigns 2131363951.
     */
    @IdRes
    public static final int origin_post_images;

    /**
     * Blank final: the static block assigns 2131363952.
     */
    @IdRes
    public static final int origin_post_removed;

    /**
     * Blank final: the static block assigns 2131363953.
     */
    @IdRes
    public static final int origin_question;

    /**
     * Blank final: the static block assigns 2131363954.
     */
    @IdRes
    public static final int original_article;

    /**
     * Blank final: the static block assigns 2131363955.
     */
    @IdRes
    public static final int other_require;

    @IdRes
    public static final int other_unread_count = 2131363956;

    @IdRes
    public static final int outer = 2131363957;

    /**
     * Blank final: the static block assigns 2131363958.
     */
    @IdRes
    public static final int outer_bg;

    @IdRes
    public static final int outline = 2131363959;

    @IdRes
    public static final int outward = 2131363960;

    @IdRes
    public static final int overshoot = 2131363962;

    @IdRes
    public static final int packed = 2131363964;

    @IdRes
    public static final int paging_list_container = 2131363969;

    /**
     * Blank final: the static block assigns 2131363970.
     */
    @IdRes
    public static final int paging_no_more_hint;

    @IdRes
    public static final int paging_progress_bar = 2131363971;

    @IdRes
    public static final int paging_view_container = 2131363972;

    @IdRes
    public static final int paid_status = 2131363973;

    @IdRes
    public static final int parallax = 2131363980;

    @IdRes
    public static final int parent = 2131363982;

    @IdRes
    public static final int parentPanel = 2131363983;

    @IdRes
    public static final int parentRelative = 2131363984;

    @IdRes
    public static final int parent_matrix = 2131363985;

    @IdRes
    public static final int password_toggle = 2131363988;

    @IdRes
    public static final int path = 2131363991;

    @IdRes
    public static final int pathRelative = 2131363992;

    @IdRes
    public static final int pay = 2131363993;

    @IdRes
    public static final int pay_address_add_area = 2131363994;

    @IdRes
    public static final int pay_address_area = 2131363995;

    @IdRes
    public static final int pay_address_detail_area = 2131363996;

    @IdRes
    public static final int pay_address_stub = 2131363997;

    @IdRes
    public static final int pay_agreement_checkbox = 2131363998;

    @IdRes
    public static final int pay_agreement_edit_area = 2131363999;

    @IdRes
    public static final int pay_agreement_submit = 2131364000;

    @IdRes
    public static final int pay_agreement_webview = 2131364001;

    @IdRes
    public static final int pay_bar = 2131364002;

    @IdRes
    public static final int pay_bar_btn = 2131364003;

    @IdRes
    public static final int pay_bar_price = 2131364004;

    @IdRes
    public static final int pay_bar_tip = 2131364005;

    @IdRes
    public static final int pay_before_info_area = 2131364006;

    @IdRes
    public static final int pay_btn = 2131364007;

    @IdRes
    public static final int pay_channel = 2131364008;

    @IdRes
    public static final int pay_channel_alipay = 2131364009;

    @IdRes
    public static final int pay_channel_area = 2131364010;

    @IdRes
    public static final int pay_channel_container = 2131364011;

    @IdRes
    public static final int pay_channel_group = 2131364012;

    @IdRes
    public static final int pay_channel_image = 2131364013;

    @IdRes
    public static final int pay_channel_select = 2131364014;

    @IdRes
    public static final int pay_channel_text = 2131364015;

    @IdRes
    public static final int pay_channel_weixin = 2131364016;

    @IdRes
    public static final int pay_content_area = 2131364017;

    /**
     * Blank final: the static block assigns 2131364018.
     */
    @IdRes
    public static final int pay_content_stub;

    @IdRes
    public static final int pay_coupon = 2131364019;

    @IdRes
    public static final int pay_coupon_container = 2131364020;

    @IdRes
    public static final int pay_coupon_detail = 2131364021;

    @IdRes
    public static final int pay_coupon_type = 2131364022;

    @IdRes
    public static final int pay_fee = 2131364023;

    @IdRes
    public static final int pay_frame = 2131364024;

    @IdRes
    public static final int pay_instalment_container = 2131364025;

    @IdRes
    public static final int pay_instalment_fee = 2131364026;

    @IdRes
    public static final int pay_instalment_tip = 2131364027;

    @IdRes
    public static final int pay_invitation_code = 2131364028;

    @IdRes
    public static final int pay_invitation_code_container = 2131364029;

    @IdRes
    public static final int pay_invitation_code_detail = 2131364030;

    @IdRes
    public static final int pay_invite = 2131364031;

    @IdRes
    public static final int pay_invite_code_stub = 2131364032;

    /**
     * Blank final: the static block assigns 2131364034.
     */
    @IdRes
    public static final int pay_price;

    @IdRes
    public static final int pay_product_money = 2131364035;

    @IdRes
    public static final int pay_product_name = 2131364036;

    @IdRes
    public static final int pay_status = 2131364037;

    @IdRes
    public static final int pay_total_area = 2131364042;

    @IdRes
    public static final int pay_total_label = 2131364043;

    @IdRes
    public static final int pay_total_money = 2131364044;

    @IdRes
    public static final int pay_total_rmb = 2131364045;

    @IdRes
    public static final int pay_total_tip = 2131364046;

    @IdRes
    public static final int pay_user_info_area = 2131364047;

    @IdRes
    public static final int pay_user_info_arrow = 2131364048;

    @IdRes
    public static final int pay_user_info_status = 2131364049;

    @IdRes
    public static final int pay_user_info_stub = 2131364050;

    @IdRes
    public static final int percent = 2131364060;

    @IdRes
    public static final int period = 2131364062;

    @IdRes
    public static final int permission_desc = 2131364063;

    @IdRes
    public static final int permission_list = 2131364064;

    @IdRes
    public static final int permission_name = 2131364065;

    @IdRes
    public static final int permission_reason = 2131364066;

    @IdRes
    public static final int permission_reason_root = 2131364067;

    @IdRes
    public static final int permission_title = 2131364068;

    @IdRes
    public static final int phone = 2131364069;

    @IdRes
    public static final int phone_icon = 2131364070;

    /**
     * Blank final: the static block assigns 2131364071.
     */
    @IdRes
    public static final int pic;

    @IdRes
    public static final int pictures = 2131364072;

    @IdRes
    public static final int pin = 2131364073;

    /**
     * Blank final: the static block assigns 2131364075.
     */
    @IdRes
    public static final int place_holder;

    /**
     * Blank final: the static block assigns 2131364078.
     */
    @IdRes
    public static final int play;

    @IdRes
    public static final int play_anchor = 2131364079;

    @IdRes
    public static final int play_full = 2131364082;

    @IdRes
    public static final int play_list = 2131364084;

    @IdRes
    public static final int play_list_container = 2131364085;

    @IdRes
    public static final int play_list_txt = 2131364086;

    @IdRes
    public static final int play_next = 2131364087;

    @IdRes
    public static final int play_num = 2131364088;

    @IdRes
    public static final int play_pre = 2131364089;

    @IdRes
    public static final int play_simple = 2131364090;

    @IdRes
    public static final int player = 2131364095;

    @IdRes
    public static final int player_bg = 2131364096;

    @IdRes
    public static final int player_container = 2131364097;

    @IdRes
    public static final int point = 2131364122;

    @IdRes
    public static final int position = 2131364130;

    /**
     * Blank final: the static block assigns 2131364131.
     */
    @IdRes
    public static final int position_bg;

    /**
     * Blank final: the static block assigns 2131364132.
     */
    @IdRes
    public static final int position_company;

    /**
     * Blank final: the static block assigns 2131364133.
     */
    @IdRes
    public static final int position_desc;

    /**
     * Blank final: the static block assigns 2131364134.
     */
    @IdRes
    public static final int position_icon;

    /**
     * Blank final: the static block assigns 2131364135.
     */
    @IdRes
    public static final int position_info_view;

    /**
     * Blank final: the static block assigns 2131364136.
     */
    @IdRes
    public static final int position_label;

    /**
     * Blank final: the static block assigns 2131364137.
     */
    @IdRes
    public static final int position_list;

    /**
     * Blank final: the static block assigns 2131364138.
     */
    @IdRes
    public static final int position_name;

    /**
     * Blank final: the static block assigns 2131364140.
     */
    @IdRes
    public static final int position_source;

    /**
     * Blank final: the static block assigns 2131364142.
     */
    @IdRes
    public static final int position_tip;

    /**
     * Blank final: the static block assigns 2131364143.
     */
    @IdRes
    public static final int position_title;

    @IdRes
    public static final int positive = 2131364144;

    @IdRes
    public static final int postLayout = 2131364146;

    /**
     * Blank final: the static block assigns 2131364147.
     */
    @IdRes
    public static final int post_actions_view;

    /**
     * Blank final: the static block assigns 2131364148.
     */
    @IdRes
    public static final int post_container;

    /**
     * Blank final: the static block assigns 2131364149.
     */
    @IdRes
    public static final int post_content_container;

    /**
     * Blank final: the static block assigns 2131364150.
     */
    @IdRes
    public static final int post_content_view;

    /**
     * Blank final: the static block assigns 2131364151.
     */
    @IdRes
    public static final int post_count;

    /**
     * Blank final: the static block assigns 2131364152.
     */
    @IdRes
    public static final int post_forward_count;

    /**
     * Blank final: the static block assigns 2131364153.
     */
    @IdRes
    public static final int post_num;

    /**
     * Blank final: the static block assigns 2131364154.
     */
    @IdRes
    public static final int post_userinfo_view;

    @IdRes
    public static final int pre_discount_unfold_icon = 2131364157;

    /**
     * Blank final: the static block assigns 2131364158.
     */
    @IdRes
    public static final int pre_month;

    @IdRes
    public static final int prefixTab = 2131364159;

    @IdRes
    public static final int pressed = 2131364160;

    @IdRes
    public static final int preview = 2131364162;

    /**
     * Blank final: the static block assigns 2131364163.
     */
    @IdRes
    public static final int price;

    @IdRes
    public static final int price_bg = 2131364164;

    @IdRes
    public static final int price_group = 2131364165;

    @IdRes
    public static final int price_info = 2131364166;

    /**
     * Blank final: the static block assigns 2131364167.
     */
    @IdRes
    public static final int price_view;

    @IdRes
    public static final int product_container = 2131364172;

    @IdRes
    public static final int product_count = 2131364173;

    @IdRes
    public static final int product_divider_view = 2131364174;

    @IdRes
    public static final int product_items_root = 2131364175;

    @IdRes
    public static final int product_items_type_root = 2131364176;

    @IdRes
    public static final int product_services = 2131364178;

    @IdRes
    public static final int product_set_bg = 2131364179;

    @IdRes
    public static final int product_set_name = 2131364180;

    @IdRes
    public static final int product_set_recommend = 2131364181;

    @IdRes
    public static final int product_set_select = 2131364182;

    @IdRes
    public static final int product_set_tip = 2131364183;

    @IdRes
    public static final int profileArrow = 2131364185;

    @IdRes
    public static final int profileDesc = 2131364186;

    @IdRes
    public static final int profileDivider = 2131364187;

    @IdRes
    public static final int profileIcon = 2131364188;

    @IdRes
    public static final int profileName = 2131364189;

    @IdRes
    public static final int profileRemind = 2131364190;

    @IdRes
    public static final int profile_content_icon = 2131364191;

    @IdRes
    public static final int profile_divider = 2131364192;

    @IdRes
    public static final int profile_name = 2131364193;

    @IdRes
    public static final int profile_switch = 2131364194;

    /**
     * Blank final: the static block assigns 2131364195.
     */
    @IdRes
    public static final int profit_manage;

    @IdRes
    public static final int progress = 2131364196;

    /**
     * Blank final: the static block assigns 2131364197.
     */
    @IdRes
    public static final int progress_bar;

    @IdRes
    public static final int progress_circular = 2131364198;

    @IdRes
    public static final int progress_horizontal = 2131364199;

    @IdRes
    public static final int progress_left = 2131364200;

    @IdRes
    public static final int progress_right = 2131364203;

    /**
     * Blank final: the static block assigns 2131364204.
     */
    @IdRes
    public static final int progress_value;

    @IdRes
    public static final int promotion_hints = 2131364206;

    @IdRes
    public static final int promotion_slogan = 2131364208;

    @IdRes
    public static final int prompt_panel = 2131364209;

    @IdRes
    public static final int prompt_tags_container = 2131364210;

    @IdRes
    public static final int prompt_title = 2131364211;

    /**
     * Blank final: the static block assigns 2131364212.
     */
    @IdRes
    public static final int proper_job;

    /**
     * Blank final: the static block assigns 2131364213.
     */
    @IdRes
    public static final int province;

    @IdRes
    public static final int ptr_classic_header_rotate_view = 2131364216;

    @IdRes
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131364217;

    @IdRes
    public static final int ptr_classic_header_rotate_view_header_text = 2131364218;

    @IdRes
    public static final int ptr_classic_header_rotate_view_header_title = 2131364219;

    @IdRes
    public static final int ptr_classic_header_rotate_view_progressbar = 2131364220;

    @IdRes
    public static final int publish_btn = 2131364222;

    @IdRes
    public static final int pull_out = 2131364224;

    /**
     * Blank final: the static block assigns 2131364225.
     */
    @IdRes
    public static final int pull_refresh_container;

    /**
     * Blank final: the static block assigns 2131364250.
     */
    @IdRes
    public static final int question_auth_icon;

    /**
     * Blank final: the static block assigns 2131364251.
     */
    @IdRes
    public static final int question_auth_text;

    /**
     * Blank final: the static block assigns 2131364270.
     */
    @IdRes
    public static final int question_container;

    /**
     * Blank final: the static block assigns 2131364271.
     */
    @IdRes
    public static final int question_content;

    /**
     * Blank final: the static block assigns 2131364272.
     */
    @IdRes
    public static final int question_content_container;

    /**
     * Blank final: the static block assigns 2131364274.
     */
    @IdRes
    public static final int question_content_images_view;

    /**
     * Blank final: the static block assigns 2131364278.
     */
    @IdRes
    public static final int question_content_text_view;

    /**
     * Blank final: the static block assigns 2131364280.
     */
    @IdRes
    public static final int question_content_view;

    /**
     * Blank final: the static block assigns 2131364285.
     */
    @IdRes
    public static final int question_desc_icon;

    /**
     * Blank final: the static block assigns 2131364286.
     */
    @IdRes
    public static final int question_desc_text;

    /**
     * Blank final: the static block assigns 2131364287.
     */
    @IdRes
    public static final int question_enter_container;

    /**
     * Blank final: the static block assigns 2131364292.
     */
    @IdRes
    public static final int question_icon;

    /**
     * Blank final: the static block assigns 2131364293.
     */
    @IdRes
    public static final int question_images_view;

    /**
     * Blank final: the static block assigns 2131364300.
     */
    @IdRes
    public static final int question_item_content;

    /**
     * Blank final: the static block assigns 2131364301.
     */
    @IdRes
    public static final int question_item_img;

    /**
     * Blank final: the static block assigns 2131364302.
     */
    @IdRes
    public static final int question_item_title;

    /**
     * Blank final: the static block assigns 2131364310.
     */
    @IdRes
    public static final int question_page;

    /**
     * Blank final: the static block assigns 2131364313.
     */
    @IdRes
    public static final int question_post;

    /**
     * Blank final: the static block assigns 2131364314.
     */
    @IdRes
    public static final int question_post_content;

    /**
     * Blank final: the static block assigns 2131364315.
     */
    @IdRes
    public static final int question_price;

    /**
     * Blank final: the static block assigns 2131364316.
     */
    @IdRes
    public static final int question_price_view;

    /**
     * Blank final: the static block assigns 2131364321.
     */
    @IdRes
    public static final int question_text;

    /**
     * Blank final: the static block assigns 2131364323.
     */
    @IdRes
    public static final int question_title;

    /**
     * Blank final: the static block assigns 2131364324.
     */
    @IdRes
    public static final int question_title_view;

    /**
     * Blank final: the static block assigns 2131364325.
     */
    @IdRes
    public static final int question_top_divider;

    /**
     * Blank final: the static block assigns 2131364328.
     */
    @IdRes
    public static final int question_user_avatar;

    /**
     * Blank final: the static block assigns 2131364330.
     */
    @IdRes
    public static final int question_user_nick_name;

    /**
     * Blank final: the static block assigns 2131364331.
     */
    @IdRes
    public static final int question_view;

    @IdRes
    public static final int queue_num = 2131364337;

    @IdRes
    public static final int quick_ask_area = 2131364338;

    @IdRes
    public static final int quick_ask_cancel = 2131364339;

    @IdRes
    public static final int quick_ask_content = 2131364340;

    @IdRes
    public static final int quick_ask_content_area = 2131364341;

    @IdRes
    public static final int quick_ask_content_length = 2131364342;

    @IdRes
    public static final int quick_ask_send = 2131364344;

    @IdRes
    public static final int quick_ask_tip = 2131364347;

    @IdRes
    public static final int quit_group_btn = 2131364349;

    @IdRes
    public static final int radio = 2131364351;

    @IdRes
    public static final int range_mode = 2131364352;

    /**
     * Blank final: the static block assigns 2131364353.
     */
    @IdRes
    public static final int rank;

    /**
     * Blank final: the static block assigns 2131364378.
     */
    @IdRes
    public static final int rank_bg;

    /**
     * Blank final: the static block assigns 2131364382.
     */
    @IdRes
    public static final int rank_text;

    /**
     * Blank final: the static block assigns 2131364383.
     */
    @IdRes
    public static final int rank_title;

    @IdRes
    public static final int rating = 2131364387;

    /**
     * Blank final: the static block assigns 2131364390.
     */
    @IdRes
    public static final int read_count_view;

    /**
     * Blank final: the static block assigns 2131364391.
     */
    @IdRes
    public static final int read_num;

    @IdRes
    public static final int read_status = 2131364392;

    @IdRes
    public static final int reason_input = 2131364394;

    @IdRes
    public static final int rebook = 2131364398;

    @IdRes
    public static final int receiver = 2131364399;

    /**
     * Blank final: the static block assigns 2131364403.
     */
    @IdRes
    public static final int recommend_desc;

    @IdRes
    public static final int recommend_flag = 2131364404;

    @IdRes
    public static final int recording_svga = 2131364405;

    /**
     * Blank final: the static block assigns 2131364406.
     */
    @IdRes
    public static final int recovery;

    /**
     * Blank final: the static block assigns 2131364407.
     */
    @IdRes
    public static final int recruit_num;

    @IdRes
    public static final int rectangles = 2131364409;

    @IdRes
    public static final int recycler = 2131364410;

    @IdRes
    public static final int recycler_list = 2131364411;

    /**
     * Blank final: the static block assigns 2131364412.
     */
    @IdRes
    public static final int recycler_view;

    @IdRes
    public static final int recycler_view_invalid_item_decoration_listener = 2131364413;

    @IdRes
    public static final int red_dot = 2131364414;

    @IdRes
    public static final int red_packet_bg = 2131364416;

    @IdRes
    public static final int red_packet_desc = 2131364417;

    @IdRes
    public static final int red_packet_entry = 2131364418;

    @IdRes
    public static final int red_packet_title = 2131364421;

    /**
     * Blank final: the static block assigns 2131364424.
     */
    @IdRes
    public static final int region;

    /**
     * Blank final: the static block assigns 2131364425.
     */
    @IdRes
    public static final int region_space;

    /**
     * Blank final: the static block assigns 2131364426.
     */
    @IdRes
    public static final int region_tips;

    /**
     * Blank final: the static block assigns 2131364430.
     */
    @IdRes
    public static final int reject_question_icon;

    /**
     * Blank final: the static block assigns 2131364431.
     */
    @IdRes
    public static final int reject_question_text;

    /**
     * Blank final: the static block assigns 2131364432.
     */
    @IdRes
    public static final int reject_reason_group;

    /**
     * Blank final: the static block assigns 2131364433.
     */
    @IdRes
    public static final int related_ad_container;

    /**
     * Blank final: the static block assigns 2131364434.
     */
    @IdRes
    public static final int related_recommend_container;

    /**
     * Blank final: the static block assigns 2131364435.
     */
    @IdRes
    public static final int related_root_container;

    @IdRes
    public static final int remainingTime = 2131364436;

    @IdRes
    public static final int remark_edit = 2131364437;

    @IdRes
    public static final int remark_edit_clear = 2131364438;

    @IdRes
    public static final int remindMessage = 2131364441;

    @IdRes
    public static final int remindPanel = 2131364442;

    /**
     * Blank final: the static block assigns 2131364444.
     */
    @IdRes
    public static final int remove;

    @IdRes
    public static final int repeat_mode = 2131364445;

    @IdRes
    public static final int repeat_mode_txt = 2131364446;

    @IdRes
    public static final int repeat_time = 2131364447;

    @IdRes
    public static final int repeat_time_arrow = 2131364448;

    @IdRes
    public static final int repeat_time_divider = 2131364449;

    @IdRes
    public static final int repeat_time_group = 2131364450;

    @IdRes
    public static final int repeat_time_title = 2131364451;

    /**
     * Blank final: the static block assigns 2131364452.
     */
    @IdRes
    public static final int replay_comment;

    /**
     * Blank final: the static block assigns 2131364453.
     */
    @IdRes
    public static final int replier_all_answer;

    /**
     * Blank final: the static block assigns 2131364454.
     */
    @IdRes
    public static final int replier_all_answer_arrow;

    /**
     * Blank final: the static block assigns 2131364455.
     */
    @IdRes
    public static final int replier_ask;

    /**
     * Blank final: the static block assigns 2131364456.
     */
    @IdRes
    public static final int replier_avatar;

    /**
     * Blank final: the static block assigns 2131364457.
     */
    @IdRes
    public static final int replier_container;

    /**
     * Blank final: the static block assigns 2131364458.
     */
    @IdRes
    public static final int replier_divider;

    /**
     * Blank final: the static block assigns 2131364459.
     */
    @IdRes
    public static final int replier_info;

    /**
     * Blank final: the static block assigns 2131364460.
     */
    @IdRes
    public static final int replier_name;

    /**
     * Blank final: the static block assigns 2131364461.
     */
    @IdRes
    public static final int replier_user_auth_view;

    /**
     * Blank final: the static block assigns 2131364462.
     */
    @IdRes
    public static final int replier_user_avatar;

    /**
     * Blank final: the static block assigns 2131364463.
     */
    @IdRes
    public static final int replier_user_nick_name;

    @IdRes
    public static final int republish_notice = 2131364475;

    @IdRes
    public static final int reservation_container = 2131364477;

    /**
     * Blank final: the static block assigns 2131364478.
     */
    @IdRes
    public static final int reset;

    /**
     * Blank final: the static block assigns 2131364480.
     */
    @IdRes
    public static final int reset_confirm;

    /**
     * Blank final: the static block assigns 2131364481.
     */
    @IdRes
    public static final int resit_expired_container;

    @IdRes
    public static final int rest_count = 2131364484;

    /**
     * Blank final: the static block assigns 2131364487.
     */
    @IdRes
    public static final int resume_bg;

    /**
     * Blank final: the static block assigns 2131364488.
     */
    @IdRes
    public static final int resume_desc;

    /**
     * Blank final: the static block assigns 2131364489.
     */
    @IdRes
    public static final int resume_float;

    /**
     * Blank final: the static block assigns 2131364490.
     */
    @IdRes
    public static final int resume_float_bg;

    /**
     * Blank final: the static block assigns 2131364491.
     */
    @IdRes
    public static final int resume_label;

    /**
     * Blank final: the static block assigns 2131364492.
     */
    @IdRes
    public static final int resume_title;

    @IdRes
    public static final int retain_tip = 2131364493;

    @IdRes
    public static final int retain_top_content = 2131364494;

    @IdRes
    public static final int retry = 2131364496;

    @IdRes
    public static final int retry_text = 2131364497;

    @IdRes
    public static final int reverseSawtooth = 2131364498;

    /**
     * Blank final: the static block assigns 2131364499.
     */
    @IdRes
    public static final int rich_post;

    @IdRes
    public static final int right = 2131364500;

    @IdRes
    public static final int rightArrow = 2131364501;

    @IdRes
    public static final int rightToLeft = 2131364503;

    @IdRes
    public static final int right_arrow = 2131364508;

    @IdRes
    public static final int right_avatar_bg = 2131364509;

    /**
     * Blank final: the static block assigns 2131364510.
     */
    @IdRes
    public static final int right_container;

    @IdRes
    public static final int right_content_container = 2131364511;

    @IdRes
    public static final int right_convert_container = 2131364512;

    @IdRes
    public static final int right_convert_loading = 2131364513;

    @IdRes
    public static final int right_converted_text = 2131364514;

    @IdRes
    public static final int right_cover = 2131364516;

    @IdRes
    public static final int right_duration = 2131364517;

    @IdRes
    public static final int right_error_icon = 2131364518;

    @IdRes
    public static final int right_error_msg = 2131364519;

    @IdRes
    public static final int right_gap = 2131364520;

    @IdRes
    public static final int right_icon = 2131364521;

    @IdRes
    public static final int right_image = 2131364522;

    @IdRes
    public static final int right_image_avatar = 2131364523;

    @IdRes
    public static final int right_message_container = 2131364524;

    @IdRes
    public static final int right_name = 2131364525;

    @IdRes
    public static final int right_play = 2131364527;

    @IdRes
    public static final int right_progress_bar = 2131364528;

    @IdRes
    public static final int right_side = 2131364529;

    @IdRes
    public static final int right_sound = 2131364530;

    @IdRes
    public static final int right_sound_bar = 2131364531;

    @IdRes
    public static final int right_sound_icon = 2131364532;

    @IdRes
    public static final int right_sound_text = 2131364533;

    @IdRes
    public static final int right_text = 2131364534;

    @IdRes
    public static final int right_text_avatar = 2131364535;

    @IdRes
    public static final int right_text_container = 2131364536;

    @IdRes
    public static final int right_view_group = 2131364537;

    @IdRes
    public static final int ripple = 2131364541;

    @IdRes
    public static final int rl_layout = 2131364542;

    @IdRes
    public static final int rmb = 2131364543;

    /**
     * Blank final: the static block assigns 2131364544.
     */
    @IdRes
    public static final int root;

    /**
     * Blank final: the static block assigns 2131364546.
     */
    @IdRes
    public static final int root_container;

    @IdRes
    public static final int root_view = 2131364547;

    @IdRes
    public static final int rounded = 2131364548;

    @IdRes
    public static final int row_index_key = 2131364549;

    @IdRes
    public static final int runnerup = 2131364551;

    @IdRes
    public static final int runnerup_flag = 2131364552;

    @IdRes
    public static final int runnerup_name = 2131364553;

    @IdRes
    public static final int sale_info = 2131364554;

    @IdRes
    public static final int sat = 2131364559;

    /**
     * Blank final: the static block assigns 2131364560.
     */
    @IdRes
    public static final int satisfy;

    /**
     * Blank final: the static block assigns 2131364561.
     */
    @IdRes
    public static final int save;

    @IdRes
    public static final int save_as_img = 2131364562;

    @IdRes
    public static final int save_non_transition_alpha = 2131364563;

    @IdRes
    public static final int save_overlay_view = 2131364564;

    @IdRes
    public static final int sawtooth = 2131364565;

    @IdRes
    public static final int scale = 2131364566;

    /**
     * Blank final: the static block assigns 2131364577.
     */
    @IdRes
    public static final int score_bar;

    /**
     * Blank final: the static block assigns 2131364582.
     */
    @IdRes
    public static final int score_input;

    /**
     * Blank final: the static block assigns 2131364587.
     */
    @IdRes
    public static final int score_title;

    /**
     * Blank final: the static block assigns 2131364589.
     */
    @IdRes
    public static final int score_unit;

    /**
     * Blank final: the static block assigns 2131364590.
     */
    @IdRes
    public static final int score_value;

    @IdRes
    public static final int screen = 2131364597;

    @IdRes
    public static final int scroll = 2131364599;

    @IdRes
    public static final int scrollIndicatorDown = 2131364600;

    @IdRes
    public static final int scrollIndicatorUp = 2131364601;

    @IdRes
    public static final int scrollView = 2131364602;

    /**
     * Blank final: the static block assigns 2131364603.
     */
    @IdRes
    public static final int scroll_container;

    /**
     * Blank final: the static block assigns 2131364608.
     */
    @IdRes
    public static final int scroll_view;

    @IdRes
    public static final int scrollable = 2131364609;

    /**
     * Blank final: the static block assigns 2131364610.
     */
    @IdRes
    public static final int search;

    @IdRes
    public static final int search_badge = 2131364612;

    /**
     * Blank final: the static block assigns 2131364613.
     */
    @IdRes
    public static final int search_bar;

    /**
     * Blank final: the static block assigns 2131364614.
     */
    @IdRes
    public static final int search_bar_bg;

    @IdRes
    public static final int search_bar_cancel = 2131364615;

    /**
     * Blank final: the static block assigns 2131364616.
     */
    @IdRes
    public static final int search_bar_container;

    /**
     * Blank final: the static block assigns 2131364617.
     */
    @IdRes
    public static final int search_bar_content;

    @IdRes
    public static final int search_bar_delete_icon = 2131364618;

    /**
     * Blank final: the static block assigns 2131364619.
     */
    @IdRes
    public static final int search_bar_edit;

    @IdRes
    public static final int search_bar_edit_bg = 2131364620;

    @IdRes
    public static final int search_bar_edit_delete = 2131364621;

    @IdRes
    public static final int search_bar_edit_search = 2131364622;

    @IdRes
    public static final int search_bar_edit_text = 2131364623;

    @IdRes
    public static final int search_bar_search_icon = 2131364627;

    /**
     * Blank final: the static block assigns 2131364628.
     */
    @IdRes
    public static final int search_btn;

    @IdRes
    public static final int search_button = 2131364629;

    @IdRes
    public static final int search_close_btn = 2131364630;

    /**
     * Blank final: the static block assigns 2131364631.
     */
    @IdRes
    public static final int search_cover;

    @IdRes
    public static final int search_edit_frame = 2131364633;

    @IdRes
    public static final int search_go_btn = 2131364634;

    /**
     * Blank final: the static block assigns 2131364635.
     */
    @IdRes
    public static final int search_group;

    /**
     * Blank final: the static block assigns 2131364636.
     */
    @IdRes
    public static final int search_hint;

    @IdRes
    public static final int search_mag_icon = 2131364641;

    @IdRes
    public static final int search_plate = 2131364644;

    @IdRes
    public static final int search_result = 2131364645;

    @IdRes
    public static final int search_src_text = 2131364646;

    @IdRes
    public static final int search_voice_btn = 2131364648;

    /**
     * Blank final: the static block assigns 2131364650.
     */
    @IdRes
    public static final int secondCenterLine;

    @IdRes
    public static final int second_level_list = 2131364651;

    /**
     * Blank final: the static block assigns 2131364654.
     */
    @IdRes
    public static final int secondary_avatar;

    /**
     * Blank final: the static block assigns 2131364655.
     */
    @IdRes
    public static final int secondary_comment;

    /**
     * Blank final: the static block assigns 2131364656.
     */
    @IdRes
    public static final int secondary_comment_container;

    /**
     * Blank final: the static block assigns 2131364657.
     */
    @IdRes
    public static final int secondary_images;

    /**
     * Blank final: the static block assigns 2131364658.
     */
    @IdRes
    public static final int secondary_ip_region;

    /**
     * Blank final: the static block assigns 2131364659.
     */
    @IdRes
    public static final int secondary_receiver_name_author_label;

    /**
     * Blank final: the static block assigns 2131364660.
     */
    @IdRes
    public static final int secondary_sender_name;

    /**
     * Blank final: the static block assigns 2131364667.
     */
    @IdRes
    public static final int seeAll;

    /**
     * Blank final: the static block assigns 2131364668.
     */
    @IdRes
    public static final int see_all;

    /**
     * Blank final: the static block assigns 2131364671.
     */
    @IdRes
    public static final int select;

    @IdRes
    public static final int selectLayout = 2131364672;

    /**
     * Blank final: the static block assigns 2131364673.
     */
    @IdRes
    public static final int select_all;

    @IdRes
    public static final int select_dialog_listview = 2131364676;

    @IdRes
    public static final int select_icon = 2131364677;

    /**
     * Blank final: the static block assigns 2131364679.
     */
    @IdRes
    public static final int selectable_group;

    @IdRes
    public static final int selected = 2131364680;

    /**
     * Blank final: the static block assigns 2131364684.
     */
    @IdRes
    public static final int selected_container;

    /**
     * Blank final: the static block assigns 2131364686.
     */
    @IdRes
    public static final int selected_desc;

    /**
     * Blank final: the static block assigns 2131364687.
     */
    @IdRes
    public static final int selected_divider;

    /**
     * Blank final: the static block assigns 2131364689.
     */
    @IdRes
    public static final int selected_flow;

    /**
     * Blank final: the static block assigns 2131364690.
     */
    @IdRes
    public static final int selected_icon;

    /**
     * Blank final: the static block assigns 2131364691.
     */
    @IdRes
    public static final int selected_major;

    /**
     * Blank final: the static block assigns 2131364693.
     */
    @IdRes
    public static final int selected_region_count;

    @IdRes
    public static final int selected_teacher_views = 2131364694;

    @IdRes
    public static final int selection_type = 2131364695;

    /**
     * Blank final: the static block assigns 2131364696.
     */
    @IdRes
    public static final int selector;

    @IdRes
    public static final int send = 2131364705;

    @IdRes
    public static final int send_notice = 2131364706;

    @IdRes
    public static final int sensors_analytics_debug_mode_cancel = 2131364707;

    @IdRes
    public static final int sensors_analytics_debug_mode_message = 2131364708;

    @IdRes
    public static final int sensors_analytics_debug_mode_only = 2131364709;

    @IdRes
    public static final int sensors_analytics_debug_mode_title = 2131364710;

    @IdRes
    public static final int sensors_analytics_debug_mode_track = 2131364711;

    @IdRes
    public static final int sensors_analytics_loading = 2131364712;

    @IdRes
    public static final int sensors_analytics_pairing_code = 2131364713;

    @IdRes
    public static final int sensors_analytics_rotate_layout = 2131364714;

    @IdRes
    public static final int sensors_analytics_tag_view_activity = 2131364715;

    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name = 2131364716;

    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name2 = 2131364717;

    @IdRes
    public static final int sensors_analytics_tag_view_id = 2131364718;

    @IdRes
    public static final int sensors_analytics_tag_view_ignored = 2131364719;

    @IdRes
    public static final int sensors_analytics_tag_view_onclick_timestamp = 2131364720;

    @IdRes
    public static final int sensors_analytics_tag_view_properties = 2131364721;

    @IdRes
    public static final int sensors_analytics_tag_view_rn_key = 2131364722;

    @IdRes
    public static final int sensors_analytics_tag_view_tree_observer_listeners = 2131364723;

    @IdRes
    public static final int sensors_analytics_tag_view_value = 2131364724;

    @IdRes
    public static final int sensors_analytics_tag_view_webview = 2131364725;

    @IdRes
    public static final int sensors_analytics_tag_view_webview_visual = 2131364726;

    @IdRes
    public static final int sensors_analytics_verification_code_title = 2131364727;

    @IdRes
    public static final int sensorsdata_analytics_loading_image1 = 2131364728;

    @IdRes
    public static final int sensorsdata_analytics_loading_image2 = 2131364729;

    @IdRes
    public static final int sensorsdata_analytics_loading_image3 = 2131364730;

    @IdRes
    public static final int sensorsdata_analytics_loading_image4 = 2131364731;

    @IdRes
    public static final int service_life_wrapper = 2131364736;

    @IdRes
    public static final int setAllShutUp = 2131364739;

    @IdRes
    public static final int set_top = 2131364740;

    /**
     * Blank final: the static block assigns 2131364742.
     */
    @IdRes
    public static final int settled_answer_fund_divider;

    /**
     * Blank final: the static block assigns 2131364743.
     */
    @IdRes
    public static final int settled_answer_fund_label;

    /**
     * Blank final: the static block assigns 2131364744.
     */
    @IdRes
    public static final int settled_answer_fund_value;

    /**
     * Blank final: the static block assigns 2131364745.
     */
    @IdRes
    public static final int settled_essence_fund_divider;

    /**
     * Blank final: the static block assigns 2131364746.
     */
    @IdRes
    public static final int settled_essence_fund_label;

    /**
     * Blank final: the static block assigns 2131364747.
     */
    @IdRes
    public static final int settled_essence_fund_value;

    /**
     * Blank final: the static block assigns 2131364748.
     */
    @IdRes
    public static final int settled_focus_fund_divider;

    /**
     * Blank final: the static block assigns 2131364749.
     */
    @IdRes
    public static final int settled_focus_fund_label;

    /**
     * Blank final: the static block assigns 2131364750.
     */
    @IdRes
    public static final int settled_focus_fund_value;

    /**
     * Blank final: the static block assigns 2131364751.
     */
    @IdRes
    public static final int settled_label;

    /**
     * Blank final: the static block assigns 2131364752.
     */
    @IdRes
    public static final int settled_other_fund_divider;

    /**
     * Blank final: the static block assigns 2131364753.
     */
    @IdRes
    public static final int settled_other_fund_label;

    /**
     * Blank final: the static block assigns 2131364754.
     */
    @IdRes
    public static final int settled_other_fund_value;

    /**
     * Blank final: the static block assigns 2131364755.
     */
    @IdRes
    public static final int settled_title_divider;

    /**
     * Blank final: the static block assigns 2131364756.
     */
    @IdRes
    public static final int settled_title_view;

    /**
     * Blank final: the static block assigns 2131364757.
     */
    @IdRes
    public static final int settled_value;

    /**
     * Blank final: the static block assigns 2131364761.
     */
    @IdRes
    public static final int shadow_anchor;

    /**
     * Blank final: the static block assigns 2131364763.
     */
    @IdRes
    public static final int shadow_layout;

    /**
     * Blank final: the static block assigns 2131364765.
     */
    @IdRes
    public static final int share_app_container;

    @IdRes
    public static final int share_app_icon = 2131364766;

    @IdRes
    public static final int share_app_name = 2131364767;

    /**
     * Blank final: the static block assigns 2131364768.
     */
    @IdRes
    public static final int share_btn;

    @IdRes
    public static final int share_cancel = 2131364769;

    @IdRes
    public static final int share_progress_view = 2131364770;

    @IdRes
    public static final int sharedValueSet = 2131364771;

    @IdRes
    public static final int sharedValueUnset = 2131364772;

    @IdRes
    public static final int shortcut = 2131364797;

    @IdRes
    public static final int showCustom = 2131364798;

    @IdRes
    public static final int showHome = 2131364799;

    @IdRes
    public static final int showTitle = 2131364800;

    @IdRes
    public static final int show_full = 2131364801;

    @IdRes
    public static final int show_more = 2131364803;

    @IdRes
    public static final int show_simple = 2131364805;

    @IdRes
    public static final int shrink = 2131364806;

    @IdRes
    public static final int shut_up_label = 2131364807;

    @IdRes
    public static final int side_index_bar = 2131364808;

    /**
     * Blank final: the static block assigns 2131364812.
     */
    @IdRes
    public static final int sign_push;

    @IdRes
    public static final int simple_player = 2131364814;

    @IdRes
    public static final int simple_player_cover = 2131364815;

    @IdRes
    public static final int simple_player_play_btn = 2131364816;

    @IdRes
    public static final int simple_player_view = 2131364817;

    @IdRes
    public static final int sin = 2131364820;

    @IdRes
    public static final int single_mode = 2131364827;

    /**
     * Blank final: the static block assigns 2131364830.
     */
    @IdRes
    public static final int size;

    @IdRes
    public static final int skipped = 2131364833;

    @IdRes
    public static final int slide = 2131364834;

    @IdRes
    public static final int smart = 2131364843;

    @IdRes
    public static final int snackbar_action = 2131364849;

    @IdRes
    public static final int snackbar_text = 2131364850;

    @IdRes
    public static final int snap = 2131364851;

    @IdRes
    public static final int solid = 2131364853;

    /**
     * Blank final: the static block assigns 2131364909.
     */
    @IdRes
    public static final int source;

    @IdRes
    public static final int south = 2131364911;

    /**
     * Blank final: the static block assigns 2131364915.
     */
    @IdRes
    public static final int space;

    @IdRes
    public static final int space_container = 2131364916;

    @IdRes
    public static final int space_view = 2131364917;

    @IdRes
    public static final int spacer = 2131364918;

    /**
     * Blank final: the static block assigns 2131364924.
     */
    @IdRes
    public static final int special_content_container;

    @IdRes
    public static final int special_effects_controller_view_tag = 2131364925;

    @IdRes
    public static final int speed = 2131364930;

    @IdRes
    public static final int spherical_gl_surface_view = 2131364934;

    @IdRes
    public static final int spline = 2131364935;

    @IdRes
    public static final int split_action_bar = 2131364936;

    @IdRes
    public static final int spread = 2131364937;

    @IdRes
    public static final int spread_inside = 2131364938;

    @IdRes
    public static final int spring = 2131364939;

    @IdRes
    public static final int spu_choosing = 2131364940;

    @IdRes
    public static final int square = 2131364941;

    @IdRes
    public static final int src_atop = 2131364942;

    @IdRes
    public static final int src_in = 2131364943;

    @IdRes
    public static final int src_over = 2131364944;

    @IdRes
    public static final int standard = 2131364946;

    /**
     * Blank final: the static block assigns 2131364947.
     */
    @IdRes
    public static final int star;

    /**
     * Blank final: the static block assigns 2131364949.
     */
    @IdRes
    public static final int start;

    @IdRes
    public static final int startHorizontal = 2131364950;

    @IdRes
    public static final int startToEnd = 2131364951;

    @IdRes
    public static final int startVertical = 2131364952;

    @IdRes
    public static final int start_time = 2131364956;

    @IdRes
    public static final int start_time_arrow = 2131364957;

    @IdRes
    public static final int start_time_title = 2131364958;

    @IdRes
    public static final int stat_btn = 2131364960;

    @IdRes
    public static final int stat_label = 2131364962;

    @IdRes
    public static final int stat_text = 2131364965;

    @IdRes
    public static final int staticLayout = 2131364967;

    @IdRes
    public static final int staticPostLayout = 2131364968;

    /**
     * Blank final: the static block assigns 2131364969.
     */
    @IdRes
    public static final int status;

    @IdRes
    public static final int status_bar_latest_event_content = 2131364970;

    @IdRes
    public static final int status_cancel = 2131364971;

    @IdRes
    public static final int status_recording = 2131364973;

    @IdRes
    public static final int status_recording_tip = 2131364974;

    /**
     * Blank final: the static block assigns 2131364976.
     */
    @IdRes
    public static final int status_text;

    @IdRes
    public static final int status_title = 2131364977;

    @IdRes
    public static final int statusbarutil_fake_status_bar_view = 2131364978;

    @IdRes
    public static final int statusbarutil_translucent_view = 2131364979;

    /**
     * Blank final: the static block assigns 2131364994.
     */
    @IdRes
    public static final int sticky_container;

    /**
     * Blank final: the static block assigns 2131364995.
     */
    @IdRes
    public static final int sticky_header;

    @IdRes
    public static final int stop = 2131365001;

    @IdRes
    public static final int stretch = 2131365002;

    @IdRes
    public static final int stu_number = 2131365005;

    /**
     * Blank final: the static block assigns 2131365008.
     */
    @IdRes
    public static final int style;

    /**
     * Blank final: the static block assigns 2131365010.
     */
    @IdRes
    public static final int sub_des;

    /**
     * Blank final: the static block assigns 2131365011.
     */
    @IdRes
    public static final int sub_title;

    @IdRes
    public static final int subject_title = 2131365014;

    @IdRes
    public static final int submenuarrow = 2131365015;

    /**
     * Blank final: the static block assigns 2131365016.
     */
    @IdRes
    public static final int submit;

    @IdRes
    public static final int submit_area = 2131365018;

    @IdRes
    public static final int submit_bg = 2131365019;

    @IdRes
    public static final int submit_btn = 2131365020;

    /**
     * Blank final: the static block assigns 2131365022.
     */
    @IdRes
    public static final int submit_desc;

    /**
     * Blank final: the static block assigns 2131365023.
     */
    @IdRes
    public static final int submit_view;

    /**
     * Blank final: the static block assigns 2131365026.
     */
    @IdRes
    public static final int subtitle;

    /**
     * Blank final: the static block assigns 2131365027.
     */
    @IdRes
    public static final int suggest;

    @IdRes
    public static final int summary = 2131365028;

    @IdRes
    public static final int sun = 2131365040;

    @IdRes
    public static final int surface_view = 2131365042;

    @IdRes
    public static final int swipe_container = 2131365053;

    @IdRes
    public static final int switch_container = 2131365054;

    @IdRes
    public static final int switch_label = 2131365055;

    @IdRes
    public static final int switch_view = 2131365056;

    /**
     * Blank final: the static block assigns 2131365057.
     */
    @IdRes
    public static final int switcher;

    @IdRes
    public static final int switcher_arrow = 2131365058;

    /**
     * Blank final: the static block assigns 2131365059.
     */
    @IdRes
    public static final int switcher_article;

    /**
     * Blank final: the static block assigns 2131365060.
     */
    @IdRes
    public static final int switcher_column;

    /**
     * Blank final: the static block assigns 2131365061.
     */
    @IdRes
    public static final int switcher_favorite;

    /**
     * Blank final: the static block assigns 2131365062.
     */
    @IdRes
    public static final int switcher_like;

    /**
     * Blank final: the static block assigns 2131365063.
     */
    @IdRes
    public static final int switcher_post;

    @IdRes
    public static final int switcher_text = 2131365064;

    /**
     * Blank final: the static block assigns 2131365065.
     */
    @IdRes
    public static final int switcher_user;

    @IdRes
    public static final int tab = 2131365069;

    @IdRes
    public static final int tabMode = 2131365070;

    /**
     * Blank final: the static block assigns 2131365072.
     */
    @IdRes
    public static final int tab_avatar;

    /**
     * Blank final: the static block assigns 2131365073.
     */
    @IdRes
    public static final int tab_avatar_bg;

    @IdRes
    public static final int tab_container = 2131365074;

    /**
     * Blank final: the static block assigns 2131365075.
     */
    @IdRes
    public static final int tab_divider;

    /**
     * Blank final: the static block assigns 2131365082.
     */
    @IdRes
    public static final int tab_layout;

    /**
     * Blank final: the static block assigns 2131365083.
     */
    @IdRes
    public static final int tab_notification_fan;

    /**
     * Blank final: the static block assigns 2131365085.
     */
    @IdRes
    public static final int tab_search_btn;

    /**
     * Blank final: the static block assigns 2131365086.
     */
    @IdRes
    public static final int tab_shade;

    /**
     * Blank final: the static block assigns 2131365088.
     */
    @IdRes
    public static final int tab_sort;

    /**
     * Blank final: the static block assigns 2131365090.
     */
    @IdRes
    public static final int tab_txt;

    @IdRes
    public static final int tag_accessibility_actions = 2131365094;

    @IdRes
    public static final int tag_accessibility_clickable_spans = 2131365095;

    @IdRes
    public static final int tag_accessibility_heading = 2131365096;

    @IdRes
    public static final int tag_accessibility_pane_title = 2131365097;

    /**
     * Blank final: the static block assigns 2131365101.
     */
    @IdRes
    public static final int tag_item;

    @IdRes
    public static final int tag_list = 2131365103;

    @IdRes
    public static final int tag_on_apply_window_listener = 2131365104;

    @IdRes
    public static final int tag_on_receive_content_listener = 2131365105;

    @IdRes
    public static final int tag_on_receive_content_mime_types = 2131365106;

    /**
     * Blank final: the static block assigns 2131365107.
     */
    @IdRes
    public static final int tag_pic;

    @IdRes
    public static final int tag_screen_reader_focusable = 2131365108;

    @IdRes
    public static final int tag_state_description = 2131365110;

    @IdRes
    public static final int tag_transition_group = 2131365112;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 2131365113;

    @IdRes
    public static final int tag_unhandled_key_listeners = 2131365114;

    @IdRes
    public static final int tag_window_insets_animation_callback = 2131365115;

    /**
     * Blank final: the static block assigns 2131365117.
     */
    @IdRes
    public static final int tags;

    /**
     * Blank final: the static block assigns 2131365119.
     */
    @IdRes
    public static final int task_award_container;

    /**
     * Blank final: the static block assigns 2131365120.
     */
    @IdRes
    public static final int task_award_desc;

    /**
     * Blank final: the static block assigns 2131365121.
     */
    @IdRes
    public static final int task_award_list;

    /**
     * Blank final: the static block assigns 2131365122.
     */
    @IdRes
    public static final int task_award_title;

    @IdRes
    public static final int teacher_avatar = 2131365126;

    @IdRes
    public static final int teacher_brief = 2131365133;

    @IdRes
    public static final int teacher_desc = 2131365137;

    @IdRes
    public static final int teacher_desc_divider = 2131365138;

    /**
     * Blank final: the static block assigns 2131365142.
     */
    @IdRes
    public static final int teacher_episode;

    /**
     * Blank final: the static block assigns 2131365143.
     */
    @IdRes
    public static final int teacher_episode_container;

    /**
     * Blank final: the static block assigns 2131365144.
     */
    @IdRes
    public static final int teacher_episode_divider;

    @IdRes
    public static final int teacher_list = 2131365150;

    @IdRes
    public static final int teacher_name = 2131365151;

    @IdRes
    public static final int teacher_price_container = 2131365156;

    @IdRes
    public static final int teacher_rating_bar = 2131365157;

    @IdRes
    public static final int teacher_rest_count = 2131365158;

    @IdRes
    public static final int teacher_score = 2131365159;

    @IdRes
    public static final int teacher_tag = 2131365162;

    @IdRes
    public static final int test_checkbox_android_button_tint = 2131365166;

    @IdRes
    public static final int test_checkbox_app_button_tint = 2131365167;

    @IdRes
    public static final int test_radiobutton_android_button_tint = 2131365168;

    @IdRes
    public static final int test_radiobutton_app_button_tint = 2131365169;

    /**
     * Blank final: the static block assigns 2131365170.
     */
    @IdRes
    public static final int text;

    @IdRes
    public static final int text2 = 2131365171;

    @IdRes
    public static final int textSpacerNoButtons = 2131365173;

    @IdRes
    public static final int textSpacerNoTitle = 2131365174;

    @IdRes
    public static final int text_avatar = 2131365177;

    /**
     * Blank final: the static block assigns 2131365179.
     */
    @IdRes
    public static final int text_content;

    /**
     * Blank final: the static block assigns 2131365180.
     */
    @IdRes
    public static final int text_count;

    @IdRes
    public static final int text_desc = 2131365181;

    @IdRes
    public static final int text_empty_tip = 2131365182;

    @IdRes
    public static final int text_empty_tip_only = 2131365183;

    @IdRes
    public static final int text_input = 2131365187;

    @IdRes
    public static final int text_input_end_icon = 2131365188;

    @IdRes
    public static final int text_input_error_icon = 2131365189;

    @IdRes
    public static final int text_input_start_icon = 2131365190;

    @IdRes
    public static final int text_label = 2131365192;

    /**
     * Blank final: the static block assigns 2131365201.
     */
    @IdRes
    public static final int text_view;

    @IdRes
    public static final int textinput_counter = 2131365202;

    @IdRes
    public static final int textinput_error = 2131365203;

    @IdRes
    public static final int textinput_helper_text = 2131365204;

    @IdRes
    public static final int textinput_placeholder = 2131365205;

    @IdRes
    public static final int textinput_prefix_text = 2131365206;

    @IdRes
    public static final int textinput_suffix_text = 2131365207;

    @IdRes
    public static final int texture_view = 2131365208;

    @IdRes
    public static final int textview = 2131365209;

    @IdRes
    public static final int third = 2131365213;

    @IdRes
    public static final int third_flag = 2131365214;

    @IdRes
    public static final int third_name = 2131365215;

    @IdRes
    public static final int thumbnail = 2131365216;

    /**
     * Blank final: the static block assigns 2131365218.
     */
    @IdRes
    public static final int time;

    @IdRes
    public static final int time_dot = 2131365223;

    @IdRes
    public static final int time_limit = 2131365225;

    @IdRes
    public static final int time_stamp = 2131365227;

    @IdRes
    public static final int time_wheel_list = 2131365229;

    @IdRes
    public static final int timer_close = 2131365230;

    @IdRes
    public static final int timer_close_txt = 2131365231;

    /**
     * Blank final: the static block assigns 2131365233.
     */
    @IdRes
    public static final int tip;

    /**
     * Blank final: the static block assigns 2131365237.
     */
    @IdRes
    public static final int tip_image;

    /**
     * Blank final: the static block assigns 2131365238.
     */
    @IdRes
    public static final int tip_text;

    @IdRes
    public static final int tip_view = 2131365239;

    @IdRes
    public static final int tips_container = 2131365241;

    @IdRes
    public static final int tips_label = 2131365247;

    @IdRes
    public static final int tips_text = 2131365252;

    /**
     * Blank final: the static block assigns 2131365254.
     */
    @IdRes
    public static final int title;

    /**
     * Blank final: the static block assigns 2131365255.
     */
    @IdRes
    public static final int title1;

    /**
     * Blank final: the static block assigns 2131365256.
     */
    @IdRes
    public static final int title2;

    /**
     * Blank final: the static block assigns 2131365257.
     */
    @IdRes
    public static final int title3;

    /**
     * Blank final: the static block assigns 2131365258.
     */
    @IdRes
    public static final int title4;

    /**
     * Blank final: the static block assigns 2131365259.
     */
    @IdRes
    public static final int titleBar;

    @IdRes
    public static final int titleDividerNoCustom = 2131365260;

    @IdRes
    public static final int title_addgroup = 2131365261;

    /**
     * Blank final: the static block assigns 2131365263.
     */
    @IdRes
    public static final int title_bar;

    @IdRes
    public static final int title_bar_back_btn = 2131365265;

    @IdRes
    public static final int title_bar_back_img = 2131365266;

    @IdRes
    public static final int title_bar_divider = 2131365269;

    @IdRes
    public static final int title_bar_left_text = 2131365270;

    @IdRes
    public static final int title_bar_right_img = 2131365271;

    @IdRes
    public static final int title_bar_right_text = 2131365272;

    @IdRes
    public static final int title_bar_root = 2131365273;

    @IdRes
    public static final int title_bar_sub_title = 2131365275;

    @IdRes
    public static final int title_bar_tab_layout = 2131365276;

    @IdRes
    public static final int title_bar_title = 2131365278;

    @IdRes
    public static final int title_container = 2131365281;

    /**
     * Blank final: the static block assigns 2131365282.
     */
    @IdRes
    public static final int title_divider;

    @IdRes
    public static final int title_divider_line = 2131365283;

    @IdRes
    public static final int title_full = 2131365284;

    /**
     * Blank final: the static block assigns 2131365286.
     */
    @IdRes
    public static final int title_limit;

    /**
     * Blank final: the static block assigns 2131365287.
     */
    @IdRes
    public static final int title_no_sub;

    @IdRes
    public static final int title_simple = 2131365290;

    @IdRes
    public static final int title_tags_tags = 2131365291;

    @IdRes
    public static final int title_tags_title = 2131365292;

    @IdRes
    public static final int title_template = 2131365293;

    /**
     * Blank final: the static block assigns 2131365296.
     */
    @IdRes
    public static final int title_view;

    @IdRes
    public static final int to_exercise = 2131365298;

    /**
     * Blank final: the static block assigns 2131365308.
     */
    @IdRes
    public static final int top;

    @IdRes
    public static final int topPanel = 2131365309;

    /**
     * Blank final: the static block assigns 2131365326.
     */
    @IdRes
    public static final int top_bg;

    /**
     * Blank final: the static block assigns 2131365328.
     */
    @IdRes
    public static final int top_divider;

    /**
     * Blank final: the static block assigns 2131365329.
     */
    @IdRes
    public static final int top_header;

    /**
     * Blank final: the static block assigns 2131365330.
     */
    @IdRes
    public static final int top_icon;

    @IdRes
    public static final int top_level_list = 2131365331;

    @IdRes
    public static final int top_notice_title = 2131365332;

    @IdRes
    public static final int top_offset = 2131365333;

    /**
     * Blank final: the static block assigns 2131365334.
     */
    @IdRes
    public static final int top_shadow;

    /**
     * Blank final: the static block assigns 2131365336.
     */
    @IdRes
    public static final int top_space;

    @IdRes
    public static final int top_title = 2131365337;

    @IdRes
    public static final int top_view_bg = 2131365338;

    /**
     * Blank final: the static block assigns 2131365339.
     */
    @IdRes
    public static final int topic;

    /**
     * Blank final: the static block assigns 2131365340.
     */
    @IdRes
    public static final int topicCover;

    /**
     * Blank final: the static block assigns 2131365341.
     */
    @IdRes
    public static final int topicList;

    /**
     * Blank final: the static block assigns 2131365342.
     */
    @IdRes
    public static final int topicName;

    /**
     * Blank final: the static block assigns 2131365343.
     */
    @IdRes
    public static final int topics;

    @IdRes
    public static final int total = 2131365344;

    @IdRes
    public static final int total_count = 2131365345;

    @IdRes
    public static final int total_discount_container = 2131365348;

    @IdRes
    public static final int total_fee = 2131365351;

    @IdRes
    public static final int total_fee_container = 2131365352;

    @IdRes
    public static final int total_fee_divider = 2131365353;

    /**
     * Blank final: the static block assigns 2131365355.
     */
    @IdRes
    public static final int total_name;

    /**
     * Blank final: the static block assigns 2131365358.
     */
    @IdRes
    public static final int total_sign_container;

    /**
     * Blank final: the static block assigns 2131365359.
     */
    @IdRes
    public static final int total_sign_day;

    @IdRes
    public static final int total_title = 2131365360;

    @IdRes
    public static final int touch_image_view = 2131365361;

    @IdRes
    public static final int touch_outside = 2131365362;

    @IdRes
    public static final int transition_current_scene = 2131365367;

    @IdRes
    public static final int transition_layout_save = 2131365368;

    @IdRes
    public static final int transition_position = 2131365369;

    @IdRes
    public static final int transition_scene_layoutid_cache = 2131365370;

    @IdRes
    public static final int transition_transform = 2131365371;

    /**
     * Blank final: the static block assigns 2131365372.
     */
    @IdRes
    public static final int trend;

    @IdRes
    public static final int triangle = 2131365375;

    /**
     * Blank final: the static block assigns 2131365377.
     */
    @IdRes
    public static final int tv_articleLabel;

    @IdRes
    public static final int tv_dialog_msg = 2131365378;

    @IdRes
    public static final int type = 2131365380;

    @IdRes
    public static final int type_label = 2131365382;

    @IdRes
    public static final int type_list_view = 2131365383;

    @IdRes
    public static final int type_name = 2131365384;

    @IdRes
    public static final int type_name_layout = 2131365385;

    @IdRes
    public static final int type_recommend = 2131365386;

    /**
     * Blank final: the static block assigns 2131365400.
     */
    @IdRes
    public static final int unblock;

    @IdRes
    public static final int unchecked = 2131365401;

    /**
     * Blank final: the static block assigns 2131365402.
     */
    @IdRes
    public static final int underline;

    @IdRes
    public static final int uniform = 2131365404;

    @IdRes
    public static final int unlabeled = 2131365407;

    @IdRes
    public static final int unread_at_num = 2131365408;

    @IdRes
    public static final int unread_count = 2131365409;

    @IdRes
    public static final int unread_label = 2131365410;

    @IdRes
    public static final int unread_num = 2131365411;

    @IdRes
    public static final int unread_num_container = 2131365412;

    /**
     * Blank final: the static block assigns 2131365413.
     */
    @IdRes
    public static final int unsettled_label;

    /**
     * Blank final: the static block assigns 2131365414.
     */
    @IdRes
    public static final int unsettled_value;

    @IdRes
    public static final int up = 2131365415;

    @IdRes
    public static final int update_address = 2131365417;

    @IdRes
    public static final int update_hint = 2131365418;

    @IdRes
    public static final int update_time = 2131365420;

    @IdRes
    public static final int upload_file = 2131365426;

    @IdRes
    public static final int use = 2131365431;

    @IdRes
    public static final int useLogo = 2131365432;

    @IdRes
    public static final int use_hint = 2131365433;

    @IdRes
    public static final int use_hint_title = 2131365434;

    @IdRes
    public static final int use_hint_wrapper = 2131365435;

    @IdRes
    public static final int use_info = 2131365436;

    @IdRes
    public static final int use_period = 2131365437;

    @IdRes
    public static final int use_period_wrapper = 2131365438;

    /**
     * Blank final: the static block assigns 2131365443.
     */
    @IdRes
    public static final int user_auth_list_view;

    @IdRes
    public static final int user_info = 2131365446;

    @IdRes
    public static final int user_info_arrow_view = 2131365447;

    /**
     * Blank final: the static block assigns 2131365449.
     */
    @IdRes
    public static final int user_info_container;

    @IdRes
    public static final int user_info_part = 2131365450;

    @IdRes
    public static final int user_info_tips_view = 2131365451;

    /**
     * Blank final: the static block assigns 2131365454.
     */
    @IdRes
    public static final int user_licence;

    /**
     * Blank final: the static block assigns 2131365458.
     */
    @IdRes
    public static final int user_name;

    @IdRes
    public static final int user_nick = 2131365459;

    /**
     * Blank final: the static block assigns 2131365468.
     */
    @IdRes
    public static final int userinfo_view;

    /**
     * Blank final: the static block assigns 2131365469.
     */
    @IdRes
    public static final int users;

    @IdRes
    public static final int utvBottomIconView = 2131365470;

    @IdRes
    public static final int utvLeftIconView = 2131365471;

    @IdRes
    public static final int utvRightIconView = 2131365472;

    @IdRes
    public static final int utvTopIconView = 2131365473;

    @IdRes
    public static final int vacation_reason = 2131365474;

    @IdRes
    public static final int vacation_reason_label = 2131365475;

    @IdRes
    public static final int vacation_status = 2131365476;

    @IdRes
    public static final int vacation_time = 2131365477;

    @IdRes
    public static final int vacation_time_label = 2131365478;

    @IdRes
    public static final int vacation_tip = 2131365479;

    @IdRes
    public static final int vacation_type = 2131365480;

    @IdRes
    public static final int vacation_type_arrow = 2131365481;

    /**
     * Blank final: the static block assigns 2131365483.
     */
    @IdRes
    public static final int value;

    @IdRes
    public static final int vertical = 2131365490;

    @IdRes
    public static final int vertical_only = 2131365491;

    /**
     * Blank final: the static block assigns 2131365492.
     */
    @IdRes
    public static final int video;

    @IdRes
    public static final int video_back = 2131365494;

    @IdRes
    public static final int video_bar_bottom = 2131365495;

    @IdRes
    public static final int video_bar_fullscreen = 2131365496;

    @IdRes
    public static final int video_bar_play = 2131365497;

    @IdRes
    public static final int video_bar_progress = 2131365498;

    @IdRes
    public static final int video_bar_time_curr = 2131365499;

    @IdRes
    public static final int video_bar_time_total = 2131365500;

    @IdRes
    public static final int video_bar_top = 2131365501;

    /**
     * Blank final: the static block assigns 2131365503.
     */
    @IdRes
    public static final int video_bottom;

    /**
     * Blank final: the static block assigns 2131365506.
     */
    @IdRes
    public static final int video_container;

    @IdRes
    public static final int video_controller = 2131365507;

    /**
     * Blank final: the static block assigns 2131365508.
     */
    @IdRes
    public static final int video_cover;

    @IdRes
    public static final int video_decoder_gl_surface_view = 2131365510;

    @IdRes
    public static final int video_full_screen = 2131365514;

    /**
     * Blank final: the static block assigns 2131365515.
     */
    @IdRes
    public static final int video_group;

    @IdRes
    public static final int video_land_bar_back = 2131365517;

    @IdRes
    public static final int video_land_bar_dis_full_screen = 2131365518;

    @IdRes
    public static final int video_land_bar_play = 2131365519;

    @IdRes
    public static final int video_land_bar_progress = 2131365520;

    @IdRes
    public static final int video_land_bar_time_curr = 2131365521;

    @IdRes
    public static final int video_land_bar_time_total = 2131365522;

    @IdRes
    public static final int video_land_bar_title = 2131365523;

    @IdRes
    public static final int video_land_bar_top_bg = 2131365524;

    @IdRes
    public static final int video_land_speed = 2131365527;

    @IdRes
    public static final int video_loading = 2131365529;

    @IdRes
    public static final int video_play_big = 2131365531;

    @IdRes
    public static final int video_port_play = 2131365533;

    @IdRes
    public static final int video_port_progress_bar = 2131365534;

    @IdRes
    public static final int video_port_speed = 2131365535;

    @IdRes
    public static final int video_port_time_curr = 2131365536;

    @IdRes
    public static final int video_port_time_total = 2131365537;

    @IdRes
    public static final int video_speed = 2131365540;

    @IdRes
    public static final int video_title = 2131365542;

    @IdRes
    public static final int video_view = 2131365544;

    @IdRes
    public static final int viewMask1 = 2131365558;

    @IdRes
    public static final int viewMask2 = 2131365559;

    @IdRes
    public static final int viewMask3 = 2131365560;

    /**
     * Blank final: the static block assigns 2131365566.
     */
    @IdRes
    public static final int view_all_reply;

    @IdRes
    public static final int view_more = 2131365568;

    @IdRes
    public static final int view_offset_helper = 2131365569;

    /**
     * Blank final: the static block assigns 2131365570.
     */
    @IdRes
    public static final int view_pager;

    @IdRes
    public static final int view_progress = 2131365572;

    @IdRes
    public static final int view_tip = 2131365574;

    @IdRes
    public static final int view_transition = 2131365578;

    @IdRes
    public static final int view_tree_lifecycle_owner = 2131365579;

    @IdRes
    public static final int view_tree_saved_state_registry_owner = 2131365580;

    @IdRes
    public static final int view_tree_view_model_store_owner = 2131365581;

    /**
     * Blank final: the static block assigns 2131365583.
     */
    @IdRes
    public static final int vip_icon;

    /**
     * Blank final: the static block assigns 2131365584.
     */
    @IdRes
    public static final int vip_icon_anchor;

    /**
     * Blank final: the static block assigns 2131365585.
     */
    @IdRes
    public static final int vip_icon_land;

    @IdRes
    public static final int visible = 2131365586;

    @IdRes
    public static final int visible_removing_fragment_view_tag = 2131365587;

    /**
     * Blank final: the static block assigns 2131365588.
     */
    @IdRes
    public static final int vod_player;

    @IdRes
    public static final int voice = 2131365589;

    @IdRes
    public static final int voice_input_text = 2131365590;

    @IdRes
    public static final int voice_panel = 2131365591;

    @IdRes
    public static final int volume = 2131365593;

    @IdRes
    public static final int vp_month = 2131365608;

    @IdRes
    public static final int vp_week = 2131365609;

    @IdRes
    public static final int west = 2131365616;

    @IdRes
    public static final int when_playing = 2131365617;

    @IdRes
    public static final int width = 2131365619;

    @IdRes
    public static final int withText = 2131365620;

    @IdRes
    public static final int withinBounds = 2131365621;

    @IdRes
    public static final int wrap = 2131365665;

    @IdRes
    public static final int wrap_content = 2131365666;

    @IdRes
    public static final int wrap_content_constrained = 2131365667;

    @IdRes
    public static final int wrapper = 2131365668;

    @IdRes
    public static final int x_left = 2131365674;

    @IdRes
    public static final int x_right = 2131365675;

    @IdRes
    public static final int year_picker = 2131365676;

    @IdRes
    public static final int zero_corner_chip = 2131365680;

    /**
     * Blank final: the static block assigns 2131365681.
     */
    @IdRes
    public static final int zhaokao_num_view;

    /**
     * Blank final: the static block assigns 2131365682.
     */
    @IdRes
    public static final int zhaokao_position_view;

    /**
     * Blank final: the static block assigns 2131365683.
     */
    @IdRes
    public static final int zhaokao_view;

    /**
     * Initialized in place and declared last. The static block that follows touches only the blank
     * finals, so zoom's 2131365684 is inlined like the other constants.
     */
    @IdRes
    public static final int zoom = 2131365684;

    static {
        // The static block runs once, at class initialization. It must assign each blank final
        // declared above exactly once: javac rejects the class if a field is left unset or set
        // twice here. Adding a blank-final ID therefore also means adding its line to this block.
        // Assignments follow the same order as the declarations, so action at the top takes
        // 2131361854.
        action = 2131361854;
        action_bg = 2131361868;
        action_container = 2131361871;
        action_do = 2131361874;
        action_tomorrow_come = 2131361882;
        actions_container = 2131361885;
        activity_group = 2131361887;
        activity_title = 2131361888;
        ad_banner = 2131361889;
        add_comment = 2131361897;
        add_forward = 2131361898;
        add_position = 2131361905;
        add_post = 2131361906;
        align_center = 2131361938;
        align_full = 2131361939;
        align_left = 2131361940;
        all_replier = 2131361950;
        all_replier_arrow = 2131361951;
        anchor = 2131361958;
        announce_bg = 2131361962;
        announce_icon = 2131361963;
        announce_label = 2131361964;
        announce_title = 2131361965;
        answer_container = 2131361976;
        answer_count = 2131361977;
        answer_images_view = 2131361981;
        answer_text_view = 2131361994;
        answer_title = 2131362001;
        answer_view = 2131362002;
        appbar_layout = 2131362008;
        arrow = 2131362013;
        arrow_view = 2131362014;
        article_actions_view = 2131362015;
        article_audio_container = 2131362016;
        article_content_view = 2131362018;
        article_count = 2131362019;
        article_detail = 2131362020;
        article_detail_container = 2131362021;
        article_img_container = 2131362024;
        article_item_audio_avatar = 2131362025;
        article_item_audio_play_img = 2131362026;
        article_item_audio_play_progress = 2131362027;
        article_item_audio_time = 2131362028;
        article_item_audio_title = 2131362029;
        article_item_img = 2131362030;
        article_item_img_1 = 2131362031;
        article_item_img_2 = 2131362032;
        article_item_img_3 = 2131362033;
        article_item_preface = 2131362034;
        article_item_title = 2131362035;
        article_top_view = 2131362038;
        article_userinfo_view = 2131362039;
        article_video_container = 2131362040;
        article_web_view = 2131362041;
        at = 2131362051;
        at_and_label = 2131362052;
        audio_container = 2131362058;
        auth = 2131362071;
        auth_icon = 2131362072;
        auth_info = 2131362073;
        auth_list = 2131362074;
        auth_list_view = 2131362075;
        auth_name = 2131362076;
        avatar = 2131362098;
        avatar_bg = 2131362104;
        award_coin_icon = 2131362107;
        award_coin_num = 2131362108;
        back = 2131362114;
        back_in_tab = 2131362116;
        banner1 = 2131362123;
        banner2 = 2131362124;
        banner_container = 2131362125;
        banner_divider = 2131362126;
        banner_indicator = 2131362128;
        banner_view = 2131362129;
        basic_fun = 2131362137;
        basic_mode = 2131362138;
        basic_switch = 2131362139;
        bg = 2131362148;
        black_list = 2131362154;
        bold = 2131362159;
        bottom_action_bg = 2131362176;
        bottom_mask = 2131362208;
        calendar_bg = 2131362259;
        calendar_icon = 2131362261;
        calendar_label = 2131362262;
        calendar_title = 2131362263;
        calendar_view = 2131362264;
        cancel = 2131362270;
        checkBlock = 2131362356;
        choose_pic = 2131362370;
        circle_bg = 2131362373;
        city = 2131362375;
        city_wheel_list = 2131362376;
        close = 2131362386;
        close_resume = 2131362393;
        code = 2131362395;
        code_title = 2131362396;
        coin = 2131362397;
        coin_icon = 2131362401;
        coin_num = 2131362402;
        color_blue = 2131362411;
        color_green = 2131362413;
        color_red = 2131362414;
        comment = 2131362415;
        comment_actions_view = 2131362416;
        comment_btn = 2131362419;
        comment_container = 2131362420;
        comment_count = 2131362422;
        comment_count_view = 2131362423;
        comment_item_container = 2131362426;
        comment_title = 2131362429;
        comment_type = 2131362430;
        community_content = 2131362433;
        community_desc = 2131362434;
        community_icon = 2131362435;
        community_post_count = 2131362436;
        community_read_count = 2131362437;
        community_title = 2131362438;
        company = 2131362439;
        company_title = 2131362440;
        compare = 2131362441;
        compare_position = 2131362442;
        compare_position_num = 2131362443;
        complain_tag = 2131362448;
        confirm = 2131362458;
        confirm_shadow = 2131362461;
        container = 2131362465;
        container1 = 2131362466;
        container2 = 2131362467;
        content = 2131362479;
        content1 = 2131362480;
        content2 = 2131362481;
        content3 = 2131362482;
        contentPanel = 2131362484;
        content_container = 2131362488;
        content_detail1 = 2131362491;
        content_detail2 = 2131362492;
        content_detail3 = 2131362493;
        content_view = 2131362498;
        continue_sign_container = 2131362503;
        continue_sign_day = 2131362504;
        continue_sign_name = 2131362506;
        control_bar = 2131362508;
        control_bar_divider = 2131362509;
        count_group = 2131362538;
        country = 2131362543;
        course = 2131362574;
        course_space = 2131362576;
        cover = 2131362581;
        create = 2131362588;
        create_post = 2131362591;
        create_post_container = 2131362592;
        create_time = 2131362593;
        cur_month = 2131362598;
        date = 2131362608;
        day_sign_container = 2131362614;
        day_sign_list = 2131362615;
        day_sign_title = 2131362616;
        default_follow_bottom_submit = 2131362621;
        default_follow_bottom_submit_panel = 2131362622;
        default_follow_list = 2131362623;
        delete = 2131362626;
        delete_btn = 2131362627;
        desc = 2131362638;
        desc1 = 2131362639;
        desc2 = 2131362640;
        desc_container = 2131362643;
        description = 2131362652;
        dialog_container = 2131362678;
        disable_recommend = 2131362697;
        discovery_home_behavior = 2131362706;
        discuss_num = 2131362707;
        divider = 2131362712;
        divider1 = 2131362713;
        divider2 = 2131362714;
        divider3 = 2131362715;
        divider_light = 2131362719;
        dot = 2131362725;
        draw_coin = 2131362755;
        draw_icon = 2131362756;
        edit = 2131362782;
        edit_page = 2131362795;
        edit_text = 2131362801;
        editor = 2131362804;
        empty_view = 2131362825;
        end = 2131362827;
        enroll_status = 2131362833;
        entry_notification_count = 2131362844;
        evaluate_view = 2131362866;
        exam_divider = 2131362872;
        exam_icon = 2131362873;
        exam_title = 2131362876;
        exam_view = 2131362877;
        expand_collapse_text = 2131362939;
        expand_collect_view = 2131362940;
        expand_view = 2131362942;
        extra_container = 2131362950;
        extra_content = 2131362951;
        extra_go = 2131362958;
        extra_subtitle = 2131362959;
        extra_title = 2131362960;
        fan = 2131362964;
        fan_count = 2131362965;
        fan_notify = 2131362966;
        fans_count = 2131362967;
        fans_follow_container = 2131362968;
        favorite_btn = 2131362973;
        feed_back = 2131362980;
        feedback = 2131362981;
        field = 2131362985;
        filter_container = 2131363001;
        filter_group = 2131363002;
        filter_view = 2131363006;
        finish = 2131363023;
        firstCenterLine = 2131363029;
        float_sign_in_task = 2131363043;
        floating_audio_view = 2131363046;
        flow_layout = 2131363048;
        focus = 2131363052;
        followLabel = 2131363053;
        follow_button = 2131363055;
        follow_count = 2131363056;
        follow_icon = 2131363057;
        follow_text = 2131363058;
        forward_article_content_view = 2131363067;
        forward_article_view = 2131363068;
        forward_count_view = 2131363069;
        forward_post_container = 2131363071;
        forward_post_view = 2131363072;
        forward_second_article_view = 2131363073;
        free_view = 2131363085;
        from = 2131363090;
        full_screen = 2131363094;
        full_screen_view = 2131363095;
        fun = 2131363097;
        fund_qa_view = 2131363098;
        go_auth = 2131363103;
        go_coin_mall_container = 2131363104;
        go_complete_resume = 2131363105;
        go_more = 2131363106;
        grid_content = 2131363118;
        group3 = 2131363119;
        h1 = 2131363172;
        h2 = 2131363173;
        h3 = 2131363174;
        header_content_container = 2131363183;
        header_sticky = 2131363185;
        header_sticky_container = 2131363186;
        header_view = 2131363191;
        heat_num = 2131363192;
        hint = 2131363200;
        home_pull_refresh_progress = 2131363231;
        home_pull_refresh_tip = 2131363232;
        home_tab_layout = 2131363235;
        home_tab_layout_container = 2131363236;
        home_view_pager = 2131363238;
        hotTopic = 2131363243;
        hotTopicLabel = 2131363244;
        hot_search_banner = 2131363245;
        icon = 2131363253;
        iconCover = 2131363254;
        identity_label_list = 2131363257;
        image = 2131363261;
        image_content = 2131363267;
        images = 2131363277;
        img = 2131363278;
        img1 = 2131363279;
        img2 = 2131363280;
        img3 = 2131363281;
        img4 = 2131363282;
        indicator = 2131363290;
        inner_bg = 2131363294;
        input = 2131363295;
        input_view = 2131363337;
        interest_count = 2131363342;
        ip_region = 2131363347;
        issue_note_text = 2131363348;
        issued_time_view = 2131363349;
        italic = 2131363350;
        item = 2131363351;
        item_container = 2131363352;
        item_view = 2131363360;
        iv = 2131363362;
        iv1 = 2131363363;
        iv2 = 2131363364;
        job_container = 2131363365;
        jpb_extra_container = 2131363367;
        jpb_extra_content = 2131363368;
        jpb_extra_rating = 2131363369;
        jpb_extra_tags = 2131363370;
        jpb_extra_title = 2131363371;
        jump_content = 2131363375;
        label = 2131363397;
        largeImageLabel = 2131363414;
        lecture_actions_view = 2131363444;
        lecture_content_view = 2131363445;
        lecture_header_view = 2131363447;
        lecture_view = 2131363467;
        letter = 2131363503;
        like_anchor = 2131363504;
        like_anim = 2131363505;
        like_anim_view = 2131363506;
        like_btn = 2131363507;
        like_container = 2131363508;
        like_count = 2131363509;
        like_count_view = 2131363510;
        liked_users_view = 2131363511;
        list_container = 2131363519;
        list_content = 2131363520;
        list_view = 2131363522;
        loading = 2131363529;
        main_container = 2131363550;
        mask = 2131363555;
        match = 2131363561;
        match_bg = 2131363562;
        match_container = 2131363564;
        match_content = 2131363565;
        match_detail = 2131363566;
        match_percent = 2131363568;
        moment_feedback = 2131363700;
        moment_forward_origin_post_panel = 2131363701;
        more = 2131363713;
        name = 2131363798;
        namePanel = 2131363799;
        name_author_label = 2131363800;
        nested_scroll_view = 2131363814;
        new_tag = 2131363821;
        next_month = 2131363824;
        nick = 2131363827;
        no_answer_img_view = 2131363833;
        no_answer_tip_view = 2131363834;
        no_comment = 2131363835;
        no_recommend = 2131363838;
        not_satisfy = 2131363847;
        notification_entry = 2131363865;
        notification_fan = 2131363866;
        notification_group = 2131363867;
        num = 2131363871;
        num_bg = 2131363872;
        num_container = 2131363873;
        num_info = 2131363874;
        num_info_bg = 2131363875;
        num_title = 2131363876;
        num_txt = 2131363877;
        numberOfDiscussions = 2131363878;
        number_of_fans = 2131363879;
        ok = 2131363884;
        one2one_auth_icon = 2131363889;
        one2one_auth_text = 2131363890;
        one2one_booking = 2131363891;
        one2one_desc_icon = 2131363895;
        one2one_desc_text = 2131363896;
        one2one_enter_container = 2131363897;
        one2one_reservation = 2131363898;
        one2one_top_divider = 2131363899;
        only_focus_province = 2131363911;
        op_comment_content = 2131363914;
        op_container = 2131363915;
        op_icon = 2131363916;
        op_summary = 2131363917;
        origin_extra_container = 2131363947;
        origin_jpb_extra_container = 2131363948;
        origin_lecture_view = 2131363949;
        origin_post_content = 2131363950;
        origin_post_images = 2131363951;
        origin_post_removed = 2131363952;
        origin_question = 2131363953;
        original_article = 2131363954;
        other_require = 2131363955;
        outer_bg = 2131363958;
        paging_no_more_hint = 2131363970;
        pay_content_stub = 2131364018;
        pay_price = 2131364034;
        pic = 2131364071;
        place_holder = 2131364075;
        play = 2131364078;
        position_bg = 2131364131;
        position_company = 2131364132;
        position_desc = 2131364133;
        position_icon = 2131364134;
        position_info_view = 2131364135;
        position_label = 2131364136;
        position_list = 2131364137;
        position_name = 2131364138;
        position_source = 2131364140;
        position_tip = 2131364142;
        position_title = 2131364143;
        post_actions_view = 2131364147;
        post_container = 2131364148;
        post_content_container = 2131364149;
        post_content_view = 2131364150;
        post_count = 2131364151;
        post_forward_count = 2131364152;
        post_num = 2131364153;
        post_userinfo_view = 2131364154;
        pre_month = 2131364158;
        price = 2131364163;
        price_view = 2131364167;
        profit_manage = 2131364195;
        progress_bar = 2131364197;
        progress_value = 2131364204;
        proper_job = 2131364212;
        province = 2131364213;
        pull_refresh_container = 2131364225;
        question_auth_icon = 2131364250;
        question_auth_text = 2131364251;
        question_container = 2131364270;
        question_content = 2131364271;
        question_content_container = 2131364272;
        question_content_images_view = 2131364274;
        question_content_text_view = 2131364278;
        question_content_view = 2131364280;
        question_desc_icon = 2131364285;
        question_desc_text = 2131364286;
        question_enter_container = 2131364287;
        question_icon = 2131364292;
        question_images_view = 2131364293;
        question_item_content = 2131364300;
        question_item_img = 2131364301;
        question_item_title = 2131364302;
        question_page = 2131364310;
        question_post = 2131364313;
        question_post_content = 2131364314;
        question_price = 2131364315;
        question_price_view = 2131364316;
        question_text = 2131364321;
        question_title = 2131364323;
        question_title_view = 2131364324;
        question_top_divider = 2131364325;
        question_user_avatar = 2131364328;
        question_user_nick_name = 2131364330;
        question_view = 2131364331;
        rank = 2131364353;
        rank_bg = 2131364378;
        rank_text = 2131364382;
        rank_title = 2131364383;
        read_count_view = 2131364390;
        read_num = 2131364391;
        recommend_desc = 2131364403;
        recovery = 2131364406;
        recruit_num = 2131364407;
        recycler_view = 2131364412;
        region = 2131364424;
        region_space = 2131364425;
        region_tips = 2131364426;
        reject_question_icon = 2131364430;
        reject_question_text = 2131364431;
        reject_reason_group = 2131364432;
        related_ad_container = 2131364433;
        related_recommend_container = 2131364434;
        related_root_container = 2131364435;
        remove = 2131364444;
        replay_comment = 2131364452;
        replier_all_answer = 2131364453;
        replier_all_answer_arrow = 2131364454;
        replier_ask = 2131364455;
        replier_avatar = 2131364456;
        replier_container = 2131364457;
        replier_divider = 2131364458;
        replier_info = 2131364459;
        replier_name = 2131364460;
        replier_user_auth_view = 2131364461;
        replier_user_avatar = 2131364462;
        replier_user_nick_name = 2131364463;
        reset = 2131364478;
        reset_confirm = 2131364480;
        resit_expired_container = 2131364481;
        resume_bg = 2131364487;
        resume_desc = 2131364488;
        resume_float = 2131364489;
        resume_float_bg = 2131364490;
        resume_label = 2131364491;
        resume_title = 2131364492;
        rich_post = 2131364499;
        right_container = 2131364510;
        root = 2131364544;
        root_container = 2131364546;
        satisfy = 2131364560;
        save = 2131364561;
        score_bar = 2131364577;
        score_input = 2131364582;
        score_title = 2131364587;
        score_unit = 2131364589;
        score_value = 2131364590;
        scroll_container = 2131364603;
        scroll_view = 2131364608;
        search = 2131364610;
        search_bar = 2131364613;
        search_bar_bg = 2131364614;
        search_bar_container = 2131364616;
        search_bar_content = 2131364617;
        search_bar_edit = 2131364619;
        search_btn = 2131364628;
        search_cover = 2131364631;
        search_group = 2131364635;
        search_hint = 2131364636;
        secondCenterLine = 2131364650;
        secondary_avatar = 2131364654;
        secondary_comment = 2131364655;
        secondary_comment_container = 2131364656;
        secondary_images = 2131364657;
        secondary_ip_region = 2131364658;
        secondary_receiver_name_author_label = 2131364659;
        secondary_sender_name = 2131364660;
        seeAll = 2131364667;
        see_all = 2131364668;
        select = 2131364671;
        select_all = 2131364673;
        selectable_group = 2131364679;
        selected_container = 2131364684;
        selected_desc = 2131364686;
        selected_divider = 2131364687;
        selected_flow = 2131364689;
        selected_icon = 2131364690;
        selected_major = 2131364691;
        selected_region_count = 2131364693;
        selector = 2131364696;
        settled_answer_fund_divider = 2131364742;
        settled_answer_fund_label = 2131364743;
        settled_answer_fund_value = 2131364744;
        settled_essence_fund_divider = 2131364745;
        settled_essence_fund_label = 2131364746;
        settled_essence_fund_value = 2131364747;
        settled_focus_fund_divider = 2131364748;
        settled_focus_fund_label = 2131364749;
        settled_focus_fund_value = 2131364750;
        settled_label = 2131364751;
        settled_other_fund_divider = 2131364752;
        settled_other_fund_label = 2131364753;
        settled_other_fund_value = 2131364754;
        settled_title_divider = 2131364755;
        settled_title_view = 2131364756;
        settled_value = 2131364757;
        shadow_anchor = 2131364761;
        shadow_layout = 2131364763;
        share_app_container = 2131364765;
        share_btn = 2131364768;
        sign_push = 2131364812;
        size = 2131364830;
        source = 2131364909;
        space = 2131364915;
        special_content_container = 2131364924;
        star = 2131364947;
        start = 2131364949;
        status = 2131364969;
        status_text = 2131364976;
        sticky_container = 2131364994;
        sticky_header = 2131364995;
        style = 2131365008;
        sub_des = 2131365010;
        sub_title = 2131365011;
        submit = 2131365016;
        submit_desc = 2131365022;
        submit_view = 2131365023;
        subtitle = 2131365026;
        suggest = 2131365027;
        switcher = 2131365057;
        switcher_article = 2131365059;
        switcher_column = 2131365060;
        switcher_favorite = 2131365061;
        switcher_like = 2131365062;
        switcher_post = 2131365063;
        switcher_user = 2131365065;
        tab_avatar = 2131365072;
        tab_avatar_bg = 2131365073;
        tab_divider = 2131365075;
        tab_layout = 2131365082;
        tab_notification_fan = 2131365083;
        tab_search_btn = 2131365085;
        tab_shade = 2131365086;
        tab_sort = 2131365088;
        tab_txt = 2131365090;
        tag_item = 2131365101;
        tag_pic = 2131365107;
        tags = 2131365117;
        task_award_container = 2131365119;
        task_award_desc = 2131365120;
        task_award_list = 2131365121;
        task_award_title = 2131365122;
        teacher_episode = 2131365142;
        teacher_episode_container = 2131365143;
        teacher_episode_divider = 2131365144;
        text = 2131365170;
        text_content = 2131365179;
        text_count = 2131365180;
        text_view = 2131365201;
        time = 2131365218;
        tip = 2131365233;
        tip_image = 2131365237;
        tip_text = 2131365238;
        title = 2131365254;
        title1 = 2131365255;
        title2 = 2131365256;
        title3 = 2131365257;
        title4 = 2131365258;
        titleBar = 2131365259;
        title_bar = 2131365263;
        title_divider = 2131365282;
        title_limit = 2131365286;
        title_no_sub = 2131365287;
        title_view = 2131365296;
        top = 2131365308;
        top_bg = 2131365326;
        top_divider = 2131365328;
        top_header = 2131365329;
        top_icon = 2131365330;
        top_shadow = 2131365334;
        top_space = 2131365336;
        topic = 2131365339;
        topicCover = 2131365340;
        topicList = 2131365341;
        topicName = 2131365342;
        topics = 2131365343;
        total_name = 2131365355;
        total_sign_container = 2131365358;
        total_sign_day = 2131365359;
        trend = 2131365372;
        tv_articleLabel = 2131365377;
        unblock = 2131365400;
        underline = 2131365402;
        unsettled_label = 2131365413;
        unsettled_value = 2131365414;
        user_auth_list_view = 2131365443;
        user_info_container = 2131365449;
        user_licence = 2131365454;
        user_name = 2131365458;
        userinfo_view = 2131365468;
        users = 2131365469;
        value = 2131365483;
        video = 2131365492;
        video_bottom = 2131365503;
        video_container = 2131365506;
        video_cover = 2131365508;
        video_group = 2131365515;
        view_all_reply = 2131365566;
        view_pager = 2131365570;
        vip_icon = 2131365583;
        vip_icon_anchor = 2131365584;
        vip_icon_land = 2131365585;
        vod_player = 2131365588;
        zhaokao_num_view = 2131365681;
        zhaokao_position_view = 2131365682;
        // Last assignment in the block. Once it has run, every blank final holds its number, and
        // any read from another class sees that value, here 2131365683 for zhaokao_view.
        zhaokao_view = 2131365683;
    }
}
