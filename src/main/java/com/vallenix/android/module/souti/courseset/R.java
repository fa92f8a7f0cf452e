package com.vallenix.android.module.souti.courseset;

public final class R {

    public static final class id {

        public static final int ALT = 2131361792;

        public static final int BOTTOM_END = 2131361793;

        public static final int BOTTOM_START = 2131361794;

        public static final int Backward = 2131361795;

        public static final int CTRL = 2131361796;

        public static final int Clear = 2131361797;

        public static final int FUNCTION = 2131361798;

        public static final int Forward = 2131361801;

        public static final int META = 2131361803;

        public static final int NO_DEBUG = 2131361805;

        public static final int SHIFT = 2131361806;

        public static final int SHOW_ALL = 2131361807;

        public static final int SHOW_PATH = 2131361808;

        public static final int SHOW_PROGRESS = 2131361809;

        public static final int SYM = 2131361810;

        public static final int TOP_END = 2131361812;

        public static final int TOP_START = 2131361813;

        public static final int accelerate = 2131361815;

        public static final int accessibility_action_clickable_span = 2131361816;

        public static final int accessibility_custom_action_0 = 2131361817;

        public static final int accessibility_custom_action_1 = 2131361818;

        public static final int accessibility_custom_action_10 = 2131361819;

        public static final int accessibility_custom_action_11 = 2131361820;

        public static final int accessibility_custom_action_12 = 2131361821;

        public static final int accessibility_custom_action_13 = 2131361822;

        public static final int accessibility_custom_action_14 = 2131361823;

        public static final int accessibility_custom_action_15 = 2131361824;

        public static final int accessibility_custom_action_16 = 2131361825;

        public static final int accessibility_custom_action_17 = 2131361826;

        public static final int accessibility_custom_action_18 = 2131361827;

        public static final int accessibility_custom_action_19 = 2131361828;

        public static final int accessibility_custom_action_2 = 2131361829;

        public static final int accessibility_custom_action_20 = 2131361830;

        public static final int accessibility_custom_action_21 = 2131361831;

        public static final int accessibility_custom_action_22 = 2131361832;

        public static final int accessibility_custom_action_23 = 2131361833;

        public static final int accessibility_custom_action_24 = 2131361834;

        public static final int accessibility_custom_action_25 = 2131361835;

        public static final int accessibility_custom_action_26 = 2131361836;

        public static final int accessibility_custom_action_27 = 2131361837;

        public static final int accessibility_custom_action_28 = 2131361838;

        public static final int accessibility_custom_action_29 = 2131361839;

        public static final int accessibility_custom_action_3 = 2131361840;

        public static final int accessibility_custom_action_30 = 2131361841;

        public static final int accessibility_custom_action_31 = 2131361842;

        public static final int accessibility_custom_action_4 = 2131361843;

        public static final int accessibility_custom_action_5 = 2131361844;

        public static final int accessibility_custom_action_6 = 2131361845;

        public static final int accessibility_custom_action_7 = 2131361846;

        public static final int accessibility_custom_action_8 = 2131361847;

        public static final int accessibility_custom_action_9 = 2131361848;

        public static final int action0 = 2131361855;

        public static final int actionDown = 2131361856;

        public static final int actionDownUp = 2131361857;

        public static final int actionUp = 2131361859;

        public static final int action_area = 2131361860;

        public static final int action_bar = 2131361861;

        public static final int action_bar_activity_content = 2131361862;

        public static final int action_bar_container = 2131361863;

        public static final int action_bar_root = 2131361864;

        public static final int action_bar_spinner = 2131361865;

        public static final int action_bar_subtitle = 2131361866;

        public static final int action_bar_title = 2131361867;

        public static final int action_bg = 2131361868;

        public static final int action_container = 2131361871;

        public static final int action_context_bar = 2131361872;

        public static final int action_divider = 2131361873;

        public static final int action_image = 2131361875;

        public static final int action_menu_divider = 2131361876;

        public static final int action_menu_presenter = 2131361877;

        public static final int action_mode_bar = 2131361878;

        public static final int action_mode_bar_stub = 2131361879;

        public static final int action_mode_close_button = 2131361880;

        public static final int action_text = 2131361881;

        public static final int action_view = 2131361883;

        public static final int actions = 2131361884;

        public static final int activity_chooser_view_content = 2131361886;

        public static final int ad_rl = 2131361892;

        public static final int add = 2131361895;

        public static final int add_line = 2131361901;

        public static final int add_subscribe = 2131361907;

        public static final int addition_info_divider = 2131361908;

        public static final int addition_info_flow = 2131361909;

        public static final int addition_info_group = 2131361910;

        public static final int address = 2131361911;

        public static final int addressCity = 2131361912;

        public static final int addressCountry = 2131361913;

        public static final int addressProvince = 2131361914;

        public static final int address_action_icon = 2131361915;

        public static final int address_add = 2131361916;

        public static final int address_arrow_view = 2131361917;

        public static final int address_detail = 2131361918;

        public static final int address_detail_area = 2131361919;

        public static final int address_item_name = 2131361920;

        public static final int address_item_phone = 2131361921;

        public static final int address_item_street = 2131361922;

        public static final int address_list = 2131361923;

        public static final int address_list_add = 2131361924;

        public static final int address_name = 2131361925;

        public static final int address_name_and_phone = 2131361926;

        public static final int address_phone = 2131361927;

        public static final int address_select_icon = 2131361928;

        public static final int address_submit = 2131361929;

        public static final int advert_top_barrier = 2131361931;

        public static final int agreement_area = 2131361934;

        public static final int alertTitle = 2131361935;

        public static final int aligned = 2131361941;

        public static final int all = 2131361942;

        public static final int allStates = 2131361943;

        public static final int all_gift_container = 2131361947;

        public static final int all_gifts = 2131361948;

        public static final int all_teacher = 2131361952;

        public static final int alpha_mask = 2131361953;

        public static final int always = 2131361954;

        public static final int amountPanel = 2131361955;

        public static final int analysis_video_score_bar = 2131361956;

        public static final int analysis_video_wrapper = 2131361957;

        public static final int anim_view = 2131361959;

        public static final int animateToEnd = 2131361960;

        public static final int animateToStart = 2131361961;

        public static final int answer = 2131361966;

        public static final int answer_big_image = 2131361967;

        public static final int answer_big_image_container = 2131361968;

        public static final int answer_big_image_title_bar = 2131361969;

        public static final int answer_card_item_option = 2131361970;

        public static final int answer_card_item_unsure = 2131361971;

        public static final int answer_card_recycler = 2131361972;

        public static final int answer_card_recycler_view = 2131361973;

        public static final int answer_card_submit = 2131361974;

        public static final int answer_card_title = 2131361975;

        public static final int answer_container = 2131361976;

        public static final int answer_header_smartpen = 2131361978;

        public static final int answer_header_wait_marking = 2131361979;

        public static final int answer_hint = 2131361980;

        public static final int answer_result = 2131361982;

        public static final int answer_smartpen_content = 2131361984;

        public static final int answer_smartpen_divider = 2131361985;

        public static final int answer_statistics_accuracy = 2131361986;

        public static final int answer_statistics_accuracy_label = 2131361987;

        public static final int answer_statistics_fallibility = 2131361988;

        public static final int answer_statistics_fallibility_label = 2131361989;

        public static final int answer_statistics_label_group = 2131361990;

        public static final int answer_statistics_time = 2131361991;

        public static final int answer_statistics_time_label = 2131361992;

        public static final int answer_summary = 2131361993;

        public static final int answer_time_circle = 2131361995;

        public static final int answer_time_circle_explain = 2131361996;

        public static final int answer_time_desc = 2131361997;

        public static final int answer_time_title = 2131361998;

        public static final int answer_time_total = 2131361999;

        public static final int answer_time_total_tip = 2131362000;

        public static final int answerable_group = 2131362003;

        public static final int antiClockwise = 2131362004;

        public static final int anticipate = 2131362005;

        public static final int anticlockwise = 2131362006;

        public static final int app_bar = 2131362007;

        public static final int applicable_area = 2131362009;

        public static final int applicable_area_wrapper = 2131362010;

        public static final int arc = 2131362012;

        public static final int arrow = 2131362013;

        public static final int arrow_view = 2131362014;

        public static final int article_content = 2131362017;

        public static final int article_enter = 2131362022;

        public static final int article_image = 2131362023;

        public static final int article_time = 2131362036;

        public static final int article_title = 2131362037;

        public static final int asConfigured = 2131362042;

        public static final int as_default_address = 2131362043;

        public static final int ask_question_title = 2131362044;

        public static final int aspect_name = 2131362045;

        public static final int aspect_score = 2131362046;

        public static final int aspect_scores = 2131362047;

        public static final int associate_container = 2131362048;

        public static final int associate_recycler_view = 2131362049;

        public static final int async = 2131362050;

        public static final int audio = 2131362056;

        public static final int audio_bg = 2131362057;

        public static final int audio_play_btn = 2131362064;

        public static final int audio_title = 2131362066;

        public static final int audition = 2131362068;

        public static final int author = 2131362077;

        public static final int authsdk_back_btn = 2131362078;

        public static final int authsdk_checkbox_view = 2131362079;

        public static final int authsdk_iv_loading = 2131362080;

        public static final int authsdk_lly_loading = 2131362081;

        public static final int authsdk_login_view = 2131362082;

        public static final int authsdk_logorl_view = 2131362083;

        public static final int authsdk_nologobg_view = 2131362084;

        public static final int authsdk_number_view = 2131362085;

        public static final int authsdk_progressBar = 2131362086;

        public static final int authsdk_protocol_view = 2131362087;

        public static final int authsdk_switch_view = 2131362088;

        public static final int authsdk_title_rl = 2131362089;

        public static final int authsdk_title_tv = 2131362090;

        public static final int authsdk_title_view = 2131362091;

        public static final int authsdk_webview = 2131362092;

        public static final int auto = 2131362093;

        public static final int autoComplete = 2131362094;

        public static final int autoCompleteToEnd = 2131362095;

        public static final int autoCompleteToStart = 2131362096;

        public static final int auto_center = 2131362097;

        public static final int avatar = 2131362098;

        public static final int avatar1 = 2131362099;

        public static final int avatar2 = 2131362100;

        public static final int avatar3 = 2131362101;

        public static final int avatar_area_bg = 2131362103;

        public static final int back = 2131362114;

        public static final int background = 2131362117;

        public static final int background_view = 2131362120;

        public static final int bad_word = 2131362121;

        public static final int banner = 2131362122;

        public static final int banner_container = 2131362125;

        public static final int banners = 2131362130;

        public static final int barrier = 2131362135;

        public static final int baseline = 2131362136;

        public static final int before_info_divider = 2131362144;

        public static final int beginning = 2131362146;

        public static final int bestChoice = 2131362147;

        public static final int bg = 2131362148;

        public static final int big_image_guide_bg = 2131362149;

        public static final int big_image_guide_close_tip = 2131362150;

        public static final int big_image_guide_icon = 2131362151;

        public static final int big_image_guide_message = 2131362152;

        public static final int blocking = 2131362155;

        public static final int border = 2131362171;

        public static final int border_view = 2131362172;

        public static final int both_month_week_view = 2131362173;

        public static final int bottom = 2131362174;

        public static final int bottom_arrow = 2131362177;

        public static final int bottom_bar = 2131362178;

        public static final int bottom_bar_left_btn = 2131362183;

        public static final int bottom_bar_right_btn = 2131362189;

        public static final int bottom_btns_layout = 2131362198;

        public static final int bottom_card_shadow = 2131362200;

        public static final int bottom_divider = 2131362202;

        public static final int bottom_line = 2131362206;

        public static final int bottom_tip = 2131362211;

        public static final int bounce = 2131362213;

        public static final int browse_again = 2131362220;

        public static final int btn = 2131362221;

        public static final int btn_answer = 2131362224;

        public static final int btn_away = 2131362225;

        public static final int btn_cancel = 2131362227;

        public static final int btn_capture = 2131362228;

        public static final int btn_close = 2131362229;

        public static final int btn_color_blue = 2131362230;

        public static final int btn_color_delete = 2131362231;

        public static final int btn_color_green = 2131362232;

        public static final int btn_color_pink = 2131362233;

        public static final int btn_commit = 2131362234;

        public static final int btn_copy = 2131362235;

        public static final int btn_copy_to_clipboard = 2131362236;

        public static final int btn_crop = 2131362237;

        public static final int btn_flash = 2131362239;

        public static final int btn_left = 2131362240;

        public static final int btn_photos = 2131362242;

        public static final int btn_privacy_negative = 2131362244;

        public static final int btn_privacy_positive = 2131362245;

        public static final int btn_recapture = 2131362246;

        public static final int btn_right = 2131362248;

        public static final int btn_rotate = 2131362249;

        public static final int btn_shadow = 2131362251;

        public static final int buttonPanel = 2131362253;

        public static final int buy = 2131362254;

        public static final int callMeasure = 2131362266;

        public static final int camera_btns_layout = 2131362267;

        public static final int camera_view = 2131362269;

        public static final int cancel = 2131362270;

        public static final int cancel_action = 2131362271;

        public static final int cancel_button = 2131362273;

        public static final int candidate_hint = 2131362276;

        public static final int candidate_name = 2131362277;

        public static final int capacity_flow = 2131362278;

        public static final int capacity_list = 2131362279;

        public static final int capacity_new = 2131362280;

        public static final int capacity_old = 2131362281;

        public static final int capture_group = 2131362282;

        public static final int capture_icon = 2131362283;

        public static final int capture_text = 2131362284;

        public static final int card_member_head = 2131362285;

        public static final int carousel_container = 2131362287;

        public static final int carousel_indicator = 2131362288;

        public static final int carryVelocity = 2131362289;

        public static final int center = 2131362302;

        public static final int centerCrop = 2131362303;

        public static final int centerInside = 2131362304;

        public static final int center_horizontal = 2131362305;

        public static final int center_vertical = 2131362310;

        public static final int cet_question_option = 2131362311;

        public static final int cet_question_option_content = 2131362312;

        public static final int chain = 2131362313;

        public static final int chain2 = 2131362314;

        public static final int change_nick = 2131362320;

        public static final int chapter_container = 2131362324;

        public static final int chapter_image = 2131362325;

        public static final int chapter_message = 2131362326;

        public static final int chapter_name = 2131362327;

        public static final int chapter_title = 2131362328;

        public static final int check_solution = 2131362360;

        public static final int check_submit_answer = 2131362361;

        public static final int checkbox = 2131362362;

        public static final int checked = 2131362363;

        public static final int chip = 2131362364;

        public static final int chip1 = 2131362365;

        public static final int chip2 = 2131362366;

        public static final int chip3 = 2131362367;

        public static final int chip_group = 2131362368;

        public static final int choose = 2131362369;

        public static final int chronometer = 2131362371;

        public static final int circle = 2131362372;

        public static final int circle_center = 2131362374;

        public static final int clear = 2131362377;

        public static final int clear_btn = 2131362378;

        public static final int clear_text = 2131362380;

        public static final int click_retry = 2131362382;

        public static final int clip_horizontal = 2131362383;

        public static final int clip_vertical = 2131362384;

        public static final int clockwise = 2131362385;

        public static final int close = 2131362386;

        public static final int close_ask_dialog = 2131362389;

        public static final int close_btn = 2131362390;

        public static final int closest = 2131362394;

        public static final int coin_get_count = 2131362398;

        public static final int coin_get_status = 2131362399;

        public static final int coin_get_title = 2131362400;

        public static final int collapseActionView = 2131362403;

        public static final int collapse_container = 2131362404;

        public static final int collapse_toolbar = 2131362405;

        public static final int collapse_view = 2131362406;

        public static final int collect = 2131362407;

        public static final int collect_btn = 2131362408;

        public static final int colon = 2131362410;

        public static final int color_container = 2131362412;

        public static final int comment = 2131362415;

        public static final int comment_container = 2131362420;

        public static final int comment_divider = 2131362424;

        public static final int comments = 2131362431;

        public static final int commit = 2131362432;

        public static final int compatible = 2131362444;

        public static final int complain_tag = 2131362448;

        public static final int complain_tip = 2131362450;

        public static final int complain_top_group = 2131362451;

        public static final int config_address = 2131362453;

        public static final int config_alias = 2131362454;

        public static final int config_battery = 2131362455;

        public static final int config_color = 2131362456;

        public static final int config_thickness = 2131362457;

        public static final int confirm = 2131362458;

        public static final int confirm_btn = 2131362459;

        public static final int confirm_button = 2131362460;

        public static final int constraint = 2131362463;

        public static final int constraintLayout = 2131362464;

        public static final int container = 2131362465;

        public static final int container_bg = 2131362469;

        public static final int container_crop = 2131362470;

        public static final int container_desc = 2131362471;

        public static final int container_empty = 2131362472;

        public static final int container_first = 2131362473;

        public static final int container_preview = 2131362474;

        public static final int container_report = 2131362475;

        public static final int container_root = 2131362476;

        public static final int container_second = 2131362477;

        public static final int container_upload = 2131362478;

        public static final int content = 2131362479;

        public static final int content1 = 2131362480;

        public static final int contentPanel = 2131362484;

        public static final int content_bg = 2131362487;

        public static final int content_container = 2131362488;

        public static final int content_container1 = 2131362489;

        public static final int content_group = 2131362494;

        public static final int content_layout = 2131362495;

        public static final int content_top = 2131362497;

        public static final int content_view = 2131362498;

        public static final int contiguous = 2131362499;

        public static final int continuousVelocity = 2131362507;

        public static final int control_bar = 2131362508;

        public static final int coordinator = 2131362511;

        public static final int copy = 2131362513;

        public static final int copy_btn = 2131362514;

        public static final int copy_container = 2131362515;

        public static final int copy_solution = 2131362517;

        public static final int copy_to_note = 2131362518;

        public static final int corner_view = 2131362519;

        public static final int correct_answer = 2131362520;

        public static final int correct_answer_ubb = 2131362521;

        public static final int correct_answers = 2131362522;

        public static final int correct_color = 2131362523;

        public static final int correct_jianruo = 2131362530;

        public static final int correct_jiaqian = 2131362531;

        public static final int correct_lunju = 2131362532;

        public static final int correct_title = 2131362533;

        public static final int correct_ubb = 2131362534;

        public static final int cos = 2131362535;

        public static final int count = 2131362536;

        public static final int counterclockwise = 2131362542;

        public static final int coupon = 2131362544;

        public static final int coupon_bg = 2131362546;

        public static final int coupon_get = 2131362549;

        public static final int coupon_item_desc = 2131362552;

        public static final int coupon_item_guideline = 2131362553;

        public static final int coupon_item_left = 2131362554;

        public static final int coupon_item_price = 2131362555;

        public static final int coupon_item_right = 2131362556;

        public static final int coupon_item_scope = 2131362557;

        public static final int coupon_item_time = 2131362558;

        public static final int coupon_item_type = 2131362559;

        public static final int coupon_left = 2131362560;

        public static final int coupon_middle = 2131362562;

        public static final int coupon_money_number = 2131362563;

        public static final int coupon_money_rmb = 2131362564;

        public static final int coupon_right = 2131362565;

        public static final int coupon_subtitle = 2131362566;

        public static final int coupon_title = 2131362568;

        public static final int coupon_title_area = 2131362569;

        public static final int coupon_title_divider = 2131362570;

        public static final int coupon_view = 2131362573;

        public static final int cover = 2131362581;

        public static final int cover_container = 2131362582;

        public static final int cover_mask = 2131362584;

        public static final int create_time = 2131362593;

        public static final int crop_guide = 2131362594;

        public static final int crop_tip = 2131362595;

        public static final int crop_view = 2131362596;

        public static final int currentState = 2131362601;

        public static final int custom = 2131362604;

        public static final int customPanel = 2131362605;

        public static final int cut = 2131362607;

        public static final int date = 2131362608;

        public static final int date_picker_actions = 2131362609;

        public static final int date_range = 2131362610;

        public static final int day_picker = 2131362613;

        public static final int decelerate = 2131362617;

        public static final int decelerateAndComplete = 2131362618;

        public static final int decor_content_parent = 2131362619;

        public static final int default_activity_button = 2131362620;

        public static final int default_mode = 2131362624;

        public static final int default_teacher_bg = 2131362625;

        public static final int delete = 2131362626;

        public static final int delete_line = 2131362633;

        public static final int deltaRelative = 2131362635;

        public static final int depict = 2131362637;

        public static final int desc = 2131362638;

        public static final int desc_label_1 = 2131362646;

        public static final int desc_label_2 = 2131362647;

        public static final int desc_text_1 = 2131362648;

        public static final int desc_text_2 = 2131362649;

        public static final int desc_ubb = 2131362650;

        public static final int desc_view = 2131362651;

        public static final int design_bottom_sheet = 2131362653;

        public static final int design_menu_item_action_area = 2131362654;

        public static final int design_menu_item_action_area_stub = 2131362655;

        public static final int design_menu_item_text = 2131362656;

        public static final int design_navigation_view = 2131362657;

        public static final int detail_btn = 2131362659;

        public static final int detail_list = 2131362661;

        public static final int detail_svg_view_pager = 2131362662;

        public static final int device_action_bg = 2131362663;

        public static final int device_action_icon = 2131362664;

        public static final int device_action_progress = 2131362665;

        public static final int device_action_text = 2131362666;

        public static final int device_status_battery = 2131362667;

        public static final int diagnose_container = 2131362669;

        public static final int diagnose_title = 2131362670;

        public static final int diagnose_title_decor = 2131362671;

        public static final int diagnose_view = 2131362672;

        public static final int dialog = 2131362673;

        public static final int dialog_bg = 2131362675;

        public static final int dialog_button = 2131362676;

        public static final int dialog_close = 2131362677;

        public static final int dialog_container = 2131362678;

        public static final int dialog_content = 2131362679;

        public static final int dialog_content_bg = 2131362680;

        public static final int dialog_mask = 2131362681;

        public static final int dialog_message = 2131362682;

        public static final int dialog_negative_btn = 2131362683;

        public static final int dialog_positive_btn = 2131362684;

        public static final int dialog_root = 2131362685;

        public static final int dialog_share = 2131362686;

        public static final int dialog_title = 2131362687;

        public static final int difficulty = 2131362688;

        public static final int difficulty_label_view = 2131362689;

        public static final int difficulty_view = 2131362690;

        public static final int disableHome = 2131362693;

        public static final int disabled = 2131362698;

        public static final int discount = 2131362699;

        public static final int discount_area = 2131362700;

        public static final int discount_desc = 2131362701;

        public static final int discount_get = 2131362702;

        public static final int discount_part = 2131362703;

        public static final int discount_title = 2131362704;

        public static final int discount_unfold_icon = 2131362705;

        public static final int disjoint = 2131362708;

        public static final int divide_barrier = 2131362710;

        public static final int divide_line = 2131362711;

        public static final int divider = 2131362712;

        public static final int divider_1 = 2131362716;

        public static final int divider_2 = 2131362717;

        public static final int divider_label = 2131362718;

        public static final int divider_line = 2131362720;

        public static final int divider_section = 2131362721;

        public static final int divider_view = 2131362722;

        public static final int dot = 2131362725;

        public static final int dot_list = 2131362726;

        public static final int download = 2131362731;

        public static final int download_btn = 2131362733;

        public static final int download_status = 2131362746;

        public static final int dragAnticlockwise = 2131362747;

        public static final int dragClockwise = 2131362748;

        public static final int dragDown = 2131362749;

        public static final int dragEnd = 2131362750;

        public static final int dragLeft = 2131362751;

        public static final int dragRight = 2131362752;

        public static final int dragStart = 2131362753;

        public static final int dragUp = 2131362754;

        public static final int dropdown_menu = 2131362757;

        public static final int duration = 2131362758;

        public static final int earnest_container = 2131362759;

        public static final int earnest_discount = 2131362760;

        public static final int earnest_discount_container = 2131362761;

        public static final int earnest_fee = 2131362762;

        public static final int earnest_fee_container = 2131362763;

        public static final int earnest_fee_title = 2131362764;

        public static final int earnest_order_dot = 2131362765;

        public static final int earnest_order_id = 2131362766;

        public static final int earnest_order_info_container = 2131362767;

        public static final int earnest_order_money = 2131362768;

        public static final int earnest_order_msg_container = 2131362769;

        public static final int earnest_order_stat = 2131362770;

        public static final int earnest_order_stat_container = 2131362771;

        public static final int earnest_pay_time = 2131362772;

        public static final int earnest_price = 2131362773;

        public static final int earnest_price_container = 2131362774;

        public static final int earnest_tips = 2131362775;

        public static final int earnest_title_container = 2131362776;

        public static final int easeIn = 2131362777;

        public static final int easeInOut = 2131362778;

        public static final int easeOut = 2131362779;

        public static final int east = 2131362780;

        public static final int edit = 2131362782;

        public static final int edit_click_area = 2131362785;

        public static final int edit_container = 2131362787;

        public static final int edit_delete_bar = 2131362789;

        public static final int edit_delete_btn = 2131362790;

        public static final int edit_delete_select = 2131362791;

        public static final int edit_panel = 2131362796;

        public static final int edit_query = 2131362798;

        public static final int edit_selected = 2131362800;

        public static final int edit_text = 2131362801;

        public static final int edit_text_mask = 2131362802;

        public static final int elastic = 2131362811;

        public static final int emoticon_container = 2131362813;

        public static final int emoticon_panel = 2131362816;

        public static final int empty_view = 2131362825;

        public static final int enable_service_text = 2131362826;

        public static final int end = 2131362827;

        public static final int endToStart = 2131362828;

        public static final int end_padder = 2131362829;

        public static final int enterAlways = 2131362834;

        public static final int enterAlwaysCollapsed = 2131362835;

        public static final int enter_icon = 2131362836;

        public static final int entry = 2131362837;

        public static final int episode_comment_count = 2131362845;

        public static final int episode_comment_icon = 2131362846;

        public static final int episode_score_text = 2131362854;

        public static final int error_message = 2131362864;

        public static final int evaluation_rating_bar = 2131362867;

        public static final int evaluation_status = 2131362868;

        public static final int evaluation_submit = 2131362869;

        public static final int evaluation_title = 2131362870;

        public static final int exam_status_container = 2131362874;

        public static final int exam_status_title = 2131362875;

        public static final int exercise_bar = 2131362878;

        public static final int exitUntilCollapsed = 2131362885;

        public static final int exo_ad_overlay = 2131362886;

        public static final int exo_artwork = 2131362887;

        public static final int exo_audio_track = 2131362888;

        public static final int exo_basic_controls = 2131362889;

        public static final int exo_bottom_bar = 2131362890;

        public static final int exo_buffering = 2131362891;

        public static final int exo_center_controls = 2131362892;

        public static final int exo_check = 2131362893;

        public static final int exo_content_frame = 2131362894;

        public static final int exo_controller = 2131362895;

        public static final int exo_controller_placeholder = 2131362896;

        public static final int exo_controls_background = 2131362897;

        public static final int exo_duration = 2131362898;

        public static final int exo_error_message = 2131362899;

        public static final int exo_extra_controls = 2131362900;

        public static final int exo_extra_controls_scroll_view = 2131362901;

        public static final int exo_ffwd = 2131362902;

        public static final int exo_ffwd_with_amount = 2131362903;

        public static final int exo_fullscreen = 2131362904;

        public static final int exo_icon = 2131362905;

        public static final int exo_main_text = 2131362906;

        public static final int exo_minimal_controls = 2131362907;

        public static final int exo_minimal_fullscreen = 2131362908;

        public static final int exo_next = 2131362909;

        public static final int exo_overflow_hide = 2131362910;

        public static final int exo_overflow_show = 2131362911;

        public static final int exo_overlay = 2131362912;

        public static final int exo_pause = 2131362913;

        public static final int exo_play = 2131362914;

        public static final int exo_play_pause = 2131362915;

        public static final int exo_playback_speed = 2131362916;

        public static final int exo_position = 2131362917;

        public static final int exo_prev = 2131362918;

        public static final int exo_progress = 2131362919;

        public static final int exo_progress_placeholder = 2131362920;

        public static final int exo_repeat_toggle = 2131362921;

        public static final int exo_rew = 2131362922;

        public static final int exo_rew_with_amount = 2131362923;

        public static final int exo_settings = 2131362924;

        public static final int exo_settings_listview = 2131362925;

        public static final int exo_shuffle = 2131362926;

        public static final int exo_shutter = 2131362927;

        public static final int exo_sub_text = 2131362928;

        public static final int exo_subtitle = 2131362929;

        public static final int exo_subtitles = 2131362930;

        public static final int exo_text = 2131362931;

        public static final int exo_time = 2131362932;

        public static final int exo_track_selection_view = 2131362933;

        public static final int exo_vr = 2131362934;

        public static final int expand = 2131362935;

        public static final int expand_activities_button = 2131362936;

        public static final int expand_btn = 2131362938;

        public static final int expand_layout = 2131362941;

        public static final int expandable_cardview_title_custom = 2131362943;

        public static final int expanded_menu = 2131362944;

        public static final int expend = 2131362945;

        public static final int explain_layout = 2131362946;

        public static final int express = 2131362947;

        public static final int express_number = 2131362948;

        public static final int express_tracker = 2131362949;

        public static final int extra_container = 2131362950;

        public static final int fade = 2131362961;

        public static final int fail_view = 2131362962;

        public static final int faq = 2131362969;

        public static final int faq_anchor = 2131362970;

        public static final int faq_scene = 2131362971;

        public static final int favorite = 2131362972;

        public static final int favorite_icon = 2131362974;

        public static final int favorite_text = 2131362975;

        public static final int fb_audio_progress = 2131362976;

        public static final int fb_audio_time_curr = 2131362977;

        public static final int fb_audio_time_total = 2131362978;

        public static final int fdy_icon = 2131362979;

        public static final int feedback_btn = 2131362982;

        public static final int feedback_content = 2131362983;

        public static final int feedback_content_container = 2131362984;

        public static final int file_container = 2131362986;

        public static final int file_icon = 2131362988;

        public static final int file_name = 2131362989;

        public static final int file_size = 2131362991;

        public static final int fill = 2131362993;

        public static final int fillCenter = 2131362994;

        public static final int fillEnd = 2131362995;

        public static final int fillStart = 2131362996;

        public static final int fill_horizontal = 2131362997;

        public static final int fill_vertical = 2131362998;

        public static final int filled = 2131362999;

        public static final int final_discount = 2131363007;

        public static final int final_discount_container = 2131363008;

        public static final int final_discount_unfold_icon = 2131363009;

        public static final int final_fee = 2131363010;

        public static final int final_fee_container = 2131363011;

        public static final int final_fee_title = 2131363012;

        public static final int final_order_divider = 2131363013;

        public static final int final_order_dot = 2131363014;

        public static final int final_order_end_time = 2131363015;

        public static final int final_order_money = 2131363016;

        public static final int final_order_stat = 2131363017;

        public static final int final_pay_time = 2131363018;

        public static final int final_price = 2131363019;

        public static final int final_price_container = 2131363020;

        public static final int final_price_title = 2131363021;

        public static final int final_title_container = 2131363022;

        public static final int finish = 2131363023;

        public static final int finish_btn = 2131363024;

        public static final int first_day_of_month = 2131363030;

        public static final int fit = 2131363031;

        public static final int fitCenter = 2131363032;

        public static final int fitEnd = 2131363033;

        public static final int fitStart = 2131363034;

        public static final int fitXY = 2131363036;

        public static final int fixed = 2131363037;

        public static final int fixed_height = 2131363038;

        public static final int fixed_width = 2131363039;

        public static final int flag = 2131363040;

        public static final int flip = 2131363041;

        public static final int floating = 2131363045;

        public static final int flow = 2131363047;

        public static final int flow_menu_recycler = 2131363049;

        public static final int flow_menu_title = 2131363050;

        public static final int flow_options = 2131363051;

        public static final int font = 2131363059;

        public static final int font_bar_large = 2131363060;

        public static final int font_bar_medium = 2131363061;

        public static final int font_bar_small = 2131363062;

        public static final int forbidden = 2131363063;

        public static final int forever = 2131363064;

        public static final int formula_ubb = 2131363065;

        public static final int fragment_container_view_tag = 2131363074;

        public static final int frameContent = 2131363076;

        public static final int frame_bg_layout = 2131363077;

        public static final int frame_bg_left = 2131363078;

        public static final int frame_bg_mid = 2131363079;

        public static final int frame_bg_right = 2131363080;

        public static final int free_gift_desc = 2131363081;

        public static final int free_gift_list = 2131363082;

        public static final int free_gift_name = 2131363083;

        public static final int free_gift_numbers = 2131363084;

        public static final int frequency_container = 2131363086;

        public static final int frequency_progress = 2131363087;

        public static final int frequency_ubb = 2131363088;

        public static final int frost = 2131363091;

        public static final int full_score = 2131363093;

        public static final int full_screen_view = 2131363095;

        public static final int full_text = 2131363096;

        public static final int ghost_view = 2131363099;

        public static final int ghost_view_holder = 2131363100;

        public static final int glide_custom_view_target_tag = 2131363102;

        public static final int gone = 2131363107;

        public static final int good_word = 2131363108;

        public static final int group_divider = 2131363127;

        public static final int group_header_name = 2131363129;

        public static final int group_title = 2131363138;

        public static final int guide = 2131363142;

        public static final int guide_anchor = 2131363145;

        public static final int guide_animation = 2131363146;

        public static final int guide_btn = 2131363148;

        public static final int guide_img = 2131363150;

        public static final int guide_info = 2131363151;

        public static final int guide_text = 2131363157;

        public static final int guide_text_bg = 2131363158;

        public static final int guide_tip1 = 2131363159;

        public static final int guide_tip2 = 2131363160;

        public static final int guide_tip3 = 2131363161;

        public static final int guide_tip4 = 2131363162;

        public static final int guide_title = 2131363163;

        public static final int guideline = 2131363166;

        public static final int guides = 2131363167;

        public static final int handover = 2131363175;

        public static final int headView = 2131363176;

        public static final int head_bg = 2131363177;

        public static final int head_container = 2131363178;

        public static final int header = 2131363179;

        public static final int header_container = 2131363182;

        public static final int header_title = 2131363188;

        public static final int header_video_bg = 2131363189;

        public static final int header_video_play_icon = 2131363190;

        public static final int height = 2131363193;

        public static final int help_entry = 2131363194;

        public static final int help_faq = 2131363195;

        public static final int help_kefu = 2131363196;

        public static final int highlight = 2131363199;

        public static final int hint = 2131363200;

        public static final int hint_arrow = 2131363201;

        public static final int hint_group = 2131363202;

        public static final int hint_icon = 2131363203;

        public static final int hint_text = 2131363204;

        public static final int hint_tip = 2131363205;

        public static final int hint_tip_text = 2131363206;

        public static final int history_container = 2131363207;

        public static final int history_icon = 2131363208;

        public static final int history_list = 2131363209;

        public static final int home = 2131363210;

        public static final int homeAsUp = 2131363211;

        public static final int honorRequest = 2131363240;

        public static final int horizontal = 2131363241;

        public static final int horizontal_only = 2131363242;

        public static final int hour_picker = 2131363249;

        public static final int how = 2131363250;

        public static final int huabei_container = 2131363251;

        public static final int huabei_fee = 2131363252;

        public static final int icon = 2131363253;

        public static final int icon_group = 2131363255;

        public static final int ifRoom = 2131363258;

        public static final int ignore = 2131363259;

        public static final int ignoreRequest = 2131363260;

        public static final int image = 2131363261;

        public static final int image_arrow = 2131363263;

        public static final int image_captcha = 2131363265;

        public static final int image_count = 2131363268;

        public static final int image_cover = 2131363269;

        public static final int image_empty = 2131363270;

        public static final int image_list = 2131363272;

        public static final int image_thumb = 2131363273;

        public static final int image_ubbselector_arrow_down = 2131363274;

        public static final int image_view = 2131363276;

        public static final int images = 2131363277;

        public static final int img_ubbselector_popup_arrow_above = 2131363283;

        public static final int immediateStop = 2131363284;

        public static final int included = 2131363286;

        public static final int incorrect_color = 2131363287;

        public static final int index = 2131363288;

        public static final int indicator = 2131363290;

        public static final int info = 2131363291;

        public static final int info_layout = 2131363292;

        public static final int inner = 2131363293;

        public static final int input_account = 2131363297;

        public static final int input_bar = 2131363298;

        public static final int input_camera = 2131363301;

        public static final int input_char_max = 2131363302;

        public static final int input_char_num = 2131363303;

        public static final int input_clear = 2131363304;

        public static final int input_close = 2131363305;

        public static final int input_collapse = 2131363306;

        public static final int input_confirm = 2131363307;

        public static final int input_content = 2131363309;

        public static final int input_divider_input = 2131363310;

        public static final int input_edit = 2131363311;

        public static final int input_emoticon = 2131363313;

        public static final int input_image = 2131363315;

        public static final int input_image_captcha = 2131363316;

        public static final int input_len = 2131363317;

        public static final int input_mask = 2131363320;

        public static final int input_mobile = 2131363321;

        public static final int input_new_mobile = 2131363322;

        public static final int input_nick = 2131363323;

        public static final int input_password = 2131363324;

        public static final int input_password_new = 2131363325;

        public static final int input_password_new_confirm = 2131363326;

        public static final int input_password_old = 2131363327;

        public static final int input_sign = 2131363329;

        public static final int input_sign_container = 2131363330;

        public static final int input_smartpen = 2131363331;

        public static final int input_speech = 2131363332;

        public static final int input_speech_input = 2131363333;

        public static final int input_status = 2131363334;

        public static final int input_type_switch = 2131363335;

        public static final int input_verify_code = 2131363336;

        public static final int input_view = 2131363337;

        public static final int instalment_item_price = 2131363338;

        public static final int instalment_item_service_charge = 2131363339;

        public static final int instructor_icon = 2131363340;

        public static final int instructor_profile = 2131363341;

        public static final int intro_text = 2131363343;

        public static final int invisible = 2131363345;

        public static final int inward = 2131363346;

        public static final int italic = 2131363350;

        public static final int item_groups = 2131363353;

        public static final int item_root = 2131363354;

        public static final int item_text = 2131363356;

        public static final int item_touch_helper_previous_elevation = 2131363359;

        public static final int items = 2131363361;

        public static final int join_btn = 2131363366;

        public static final int jumpToEnd = 2131363373;

        public static final int jumpToStart = 2131363374;

        public static final int kefu = 2131363377;

        public static final int keyboard_view = 2131363381;

        public static final int keypoint_bg = 2131363388;

        public static final int keypoint_tip_container = 2131363389;

        public static final int keypoint_tip_img = 2131363390;

        public static final int keypoint_tip_triangle = 2131363391;

        public static final int keypoint_title = 2131363392;

        public static final int keypoint_tree = 2131363393;

        public static final int keypoint_view = 2131363394;

        public static final int keypoints = 2131363395;

        public static final int know_btn = 2131363396;

        public static final int label = 2131363397;

        public static final int label_desc = 2131363398;

        public static final int label_frequency = 2131363399;

        public static final int label_group_items = 2131363400;

        public static final int label_group_name = 2131363401;

        public static final int label_group_title = 2131363402;

        public static final int label_second = 2131363403;

        public static final int label_view = 2131363404;

        public static final int labeled = 2131363405;

        public static final int labels = 2131363406;

        public static final int labels_container = 2131363407;

        public static final int large_size_view = 2131363415;

        public static final int last_select_day = 2131363417;

        public static final int last_select_day_ignore_current = 2131363418;

        public static final int lay_down = 2131363423;

        public static final int layout = 2131363424;

        public static final int leading = 2131363426;

        public static final int lecture_info_divider = 2131363448;

        public static final int lecture_name = 2131363456;

        public static final int lecture_pay_coupon = 2131363458;

        public static final int lecture_play_status = 2131363460;

        public static final int lecture_teacher_avatar = 2131363462;

        public static final int lecture_teacher_name = 2131363463;

        public static final int lecture_time = 2131363464;

        public static final int lecture_title = 2131363466;

        public static final int left = 2131363468;

        public static final int leftCouponAmountAndLabelPanel = 2131363469;

        public static final int leftToRight = 2131363471;

        public static final int left_avatar_bg = 2131363473;

        public static final int left_content_container = 2131363474;

        public static final int left_gap = 2131363480;

        public static final int left_image_avatar = 2131363482;

        public static final int left_message_container = 2131363483;

        public static final int left_nick_name = 2131363485;

        public static final int left_pan_anchor = 2131363486;

        public static final int left_word = 2131363498;

        public static final int legend_flow = 2131363502;

        public static final int line = 2131363513;

        public static final int line1 = 2131363514;

        public static final int line3 = 2131363515;

        public static final int linear = 2131363516;

        public static final int list = 2131363517;

        public static final int listMode = 2131363518;

        public static final int list_container = 2131363519;

        public static final int list_item = 2131363521;

        public static final int list_view = 2131363522;

        public static final int ll_week = 2131363527;

        public static final int loading = 2131363529;

        public static final int loadmore_message = 2131363532;

        public static final int loadmore_progress = 2131363533;

        public static final int login_container = 2131363539;

        public static final int login_register = 2131363540;

        public static final int logistics = 2131363541;

        public static final int logistics_status = 2131363542;

        public static final int logistics_step_info = 2131363543;

        public static final int logistics_time = 2131363544;

        public static final int logo = 2131363545;

        public static final int main = 2131363549;

        public static final int main_container = 2131363550;

        public static final int mask = 2131363555;

        public static final int mask_bg = 2131363557;

        public static final int mask_view = 2131363558;

        public static final int masked = 2131363559;

        public static final int match_constraint = 2131363563;

        public static final int match_parent = 2131363567;

        public static final int material_answer = 2131363569;

        public static final int material_clock_display = 2131363570;

        public static final int material_clock_face = 2131363571;

        public static final int material_clock_hand = 2131363572;

        public static final int material_clock_period_am_button = 2131363573;

        public static final int material_clock_period_pm_button = 2131363574;

        public static final int material_clock_period_toggle = 2131363575;

        public static final int material_content = 2131363576;

        public static final int material_extra = 2131363578;

        public static final int material_extra_stick = 2131363579;

        public static final int material_hour_text_input = 2131363580;

        public static final int material_hour_tv = 2131363581;

        public static final int material_label = 2131363583;

        public static final int material_minute_text_input = 2131363584;

        public static final int material_minute_tv = 2131363585;

        public static final int material_scroll_view = 2131363586;

        public static final int material_tab_layout = 2131363588;

        public static final int material_textinput_timepicker = 2131363589;

        public static final int material_timepicker_cancel_button = 2131363590;

        public static final int material_timepicker_container = 2131363591;

        public static final int material_timepicker_edit_text = 2131363592;

        public static final int material_timepicker_mode_button = 2131363593;

        public static final int material_timepicker_ok_button = 2131363594;

        public static final int material_timepicker_view = 2131363595;

        public static final int material_ubb = 2131363597;

        public static final int material_value_index = 2131363598;

        public static final int material_view = 2131363599;

        public static final int material_view_pager = 2131363600;

        public static final int materials = 2131363601;

        public static final int math_bracket_edit = 2131363602;

        public static final int math_bracket_left = 2131363603;

        public static final int math_bracket_right = 2131363604;

        public static final int math_edit = 2131363605;

        public static final int math_edit_empty_image = 2131363606;

        public static final int math_edit_mock = 2131363607;

        public static final int math_edit_text = 2131363608;

        public static final int math_edit_underline = 2131363609;

        public static final int math_power_num = 2131363610;

        public static final int math_power_number = 2131363611;

        public static final int math_power_power = 2131363612;

        public static final int media_actions = 2131363614;

        public static final int media_controller_compat_view_tag = 2131363615;

        public static final int member_tip = 2131363623;

        public static final int member_video_wrapper = 2131363625;

        public static final int member_views_group = 2131363626;

        public static final int menu = 2131363627;

        public static final int menu_action = 2131363628;

        public static final int menu_bg = 2131363630;

        public static final int menu_container = 2131363637;

        public static final int menu_item = 2131363647;

        public static final int menu_root = 2131363652;

        public static final int message = 2131363661;

        public static final int message_view = 2131363666;

        public static final int messages = 2131363667;

        public static final int middle = 2131363683;

        public static final int mini = 2131363689;

        public static final int mini_app = 2131363690;

        public static final int minute_ones = 2131363692;

        public static final int minute_picker = 2131363693;

        public static final int minute_tens = 2131363694;

        public static final int miss_color = 2131363696;

        public static final int mode_all = 2131363697;

        public static final int mode_fix = 2131363698;

        public static final int mode_only_current = 2131363699;

        public static final int mon = 2131363704;

        public static final int month_grid = 2131363706;

        public static final int month_navigation_bar = 2131363707;

        public static final int month_navigation_fragment_toggle = 2131363708;

        public static final int month_navigation_next = 2131363709;

        public static final int month_navigation_previous = 2131363710;

        public static final int month_picker = 2131363711;

        public static final int month_title = 2131363712;

        public static final int more = 2131363713;

        public static final int more_icon = 2131363714;

        public static final int more_view_container = 2131363718;

        public static final int more_view_text = 2131363719;

        public static final int motion_base = 2131363720;

        public static final int msg_content_image = 2131363723;

        public static final int msg_content_menu_recycler = 2131363724;

        public static final int msg_content_menu_title = 2131363725;

        public static final int msg_content_text = 2131363726;

        public static final int msg_content_to_staff = 2131363727;

        public static final int msg_item_time = 2131363735;

        public static final int msg_menu_item_dot = 2131363736;

        public static final int msg_menu_item_text = 2131363737;

        public static final int mtrl_anchor_parent = 2131363746;

        public static final int mtrl_calendar_day_selector_frame = 2131363747;

        public static final int mtrl_calendar_days_of_week = 2131363748;

        public static final int mtrl_calendar_frame = 2131363749;

        public static final int mtrl_calendar_main_pane = 2131363750;

        public static final int mtrl_calendar_months = 2131363751;

        public static final int mtrl_calendar_selection_frame = 2131363752;

        public static final int mtrl_calendar_text_input_frame = 2131363753;

        public static final int mtrl_calendar_year_selector_frame = 2131363754;

        public static final int mtrl_card_checked_layer_id = 2131363755;

        public static final int mtrl_child_content_container = 2131363756;

        public static final int mtrl_internal_children_alpha_tag = 2131363757;

        public static final int mtrl_motion_snapshot_view = 2131363758;

        public static final int mtrl_picker_fullscreen = 2131363759;

        public static final int mtrl_picker_header = 2131363760;

        public static final int mtrl_picker_header_selection_text = 2131363761;

        public static final int mtrl_picker_header_title_and_selection = 2131363762;

        public static final int mtrl_picker_header_toggle = 2131363763;

        public static final int mtrl_picker_text_input_date = 2131363764;

        public static final int mtrl_picker_text_input_range_end = 2131363765;

        public static final int mtrl_picker_text_input_range_start = 2131363766;

        public static final int mtrl_picker_title_text = 2131363767;

        public static final int mtrl_view_tag_bottom_padding = 2131363768;

        public static final int multi_mode = 2131363788;

        public static final int multi_option_bg = 2131363789;

        public static final int multi_option_text = 2131363790;

        public static final int multiply = 2131363792;

        public static final int my_answer_view = 2131363794;

        public static final int name = 2131363798;

        public static final int nav_bar_back = 2131363802;

        public static final int nav_bar_container = 2131363803;

        public static final int nav_tab_indicator = 2131363804;

        public static final int nav_tab_layout = 2131363805;

        public static final int nav_tab_name = 2131363806;

        public static final int navigation_bar_item_icon_view = 2131363807;

        public static final int navigation_bar_item_labels_group = 2131363808;

        public static final int navigation_bar_item_large_label_view = 2131363809;

        public static final int navigation_bar_item_small_label_view = 2131363810;

        public static final int navigation_header_container = 2131363811;

        public static final int negative_btn = 2131363813;

        public static final int never = 2131363817;

        public static final int neverCompleteToEnd = 2131363818;

        public static final int neverCompleteToStart = 2131363819;

        public static final int next_btn = 2131363823;

        public static final int next_question = 2131363826;

        public static final int noState = 2131363832;

        public static final int no_member_cover = 2131363836;

        public static final int no_reminding = 2131363839;

        public static final int no_score = 2131363840;

        public static final int no_teacher_views = 2131363841;

        public static final int none = 2131363842;

        public static final int normal = 2131363843;

        public static final int normal_size_view = 2131363844;

        public static final int north = 2131363845;

        public static final int not_good_not_bad_word = 2131363846;

        public static final int not_support_answer = 2131363848;

        public static final int note = 2131363849;

        public static final int note_action = 2131363850;

        public static final int notification_background = 2131363862;

        public static final int notification_main_column = 2131363868;

        public static final int notification_main_column_container = 2131363869;

        public static final int odd_svg_view = 2131363880;

        public static final int off = 2131363881;

        public static final int ok = 2131363884;

        public static final int omit_icon = 2131363885;

        public static final int on = 2131363886;

        public static final int one2one_card_image = 2131363892;

        public static final int one2one_card_reservation = 2131363893;

        public static final int one2one_card_text = 2131363894;

        public static final int onetoone_advert_desc = 2131363900;

        public static final int onetoone_advert_image = 2131363901;

        public static final int onetoone_advert_score_title = 2131363902;

        public static final int onetoone_score_anim_bg = 2131363903;

        public static final int onetoone_score_end = 2131363904;

        public static final int onetoone_score_end_number = 2131363905;

        public static final int onetoone_score_start = 2131363906;

        public static final int onetoone_score_start_number = 2131363907;

        public static final int onetoone_score_svga = 2131363908;

        public static final int onettoone_advert_score_subtitle = 2131363909;

        public static final int online_chat = 2131363910;

        public static final int only_month_view = 2131363912;

        public static final int only_week_view = 2131363913;

        public static final int option = 2131363921;

        public static final int option_button = 2131363924;

        public static final int option_container = 2131363925;

        public static final int option_item_content = 2131363926;

        public static final int option_solution_image = 2131363927;

        public static final int option_value = 2131363928;

        public static final int options = 2131363929;

        public static final int options_container = 2131363932;

        public static final int options_flow = 2131363934;

        public static final int options_linear = 2131363935;

        public static final int order_discount_detail_list = 2131363938;

        public static final int order_divider = 2131363939;

        public static final int order_id = 2131363940;

        public static final int order_name = 2131363941;

        public static final int order_time = 2131363942;

        public static final int ori_price = 2131363945;

        public static final int outer = 2131363957;

        public static final int outline = 2131363959;

        public static final int outward = 2131363960;

        public static final int oval = 2131363961;

        public static final int overshoot = 2131363962;

        public static final int packed = 2131363964;

        public static final int page_seek_bar = 2131363968;

        public static final int paging_no_more_hint = 2131363970;

        public static final int paging_progress_bar = 2131363971;

        public static final int paging_view_container = 2131363972;

        public static final int paid_status = 2131363973;

        public static final int pair_icon = 2131363974;

        public static final int pair_search = 2131363975;

        public static final int pair_search_progress = 2131363976;

        public static final int pair_search_text = 2131363977;

        public static final int pair_tip = 2131363978;

        public static final int pair_title = 2131363979;

        public static final int parallax = 2131363980;

        public static final int paraphrase_layout = 2131363981;

        public static final int parent = 2131363982;

        public static final int parentPanel = 2131363983;

        public static final int parentRelative = 2131363984;

        public static final int parent_matrix = 2131363985;

        public static final int password_login = 2131363986;

        public static final int password_rules_tip = 2131363987;

        public static final int password_toggle = 2131363988;

        public static final int paste_hint1 = 2131363989;

        public static final int paste_hint2 = 2131363990;

        public static final int path = 2131363991;

        public static final int pathRelative = 2131363992;

        public static final int pay = 2131363993;

        public static final int pay_address_add_area = 2131363994;

        public static final int pay_address_area = 2131363995;

        public static final int pay_address_detail_area = 2131363996;

        public static final int pay_address_stub = 2131363997;

        public static final int pay_agreement_checkbox = 2131363998;

        public static final int pay_agreement_edit_area = 2131363999;

        public static final int pay_agreement_submit = 2131364000;

        public static final int pay_agreement_webview = 2131364001;

        public static final int pay_bar = 2131364002;

        public static final int pay_bar_btn = 2131364003;

        public static final int pay_bar_price = 2131364004;

        public static final int pay_bar_tip = 2131364005;

        public static final int pay_before_info_area = 2131364006;

        public static final int pay_btn = 2131364007;

        public static final int pay_channel = 2131364008;

        public static final int pay_channel_alipay = 2131364009;

        public static final int pay_channel_area = 2131364010;

        public static final int pay_channel_container = 2131364011;

        public static final int pay_channel_group = 2131364012;

        public static final int pay_channel_image = 2131364013;

        public static final int pay_channel_select = 2131364014;

        public static final int pay_channel_text = 2131364015;

        public static final int pay_channel_weixin = 2131364016;

        public static final int pay_content_area = 2131364017;

        public static final int pay_content_stub = 2131364018;

        public static final int pay_coupon = 2131364019;

        public static final int pay_coupon_container = 2131364020;

        public static final int pay_coupon_detail = 2131364021;

        public static final int pay_coupon_type = 2131364022;

        public static final int pay_fee = 2131364023;

        public static final int pay_frame = 2131364024;

        public static final int pay_instalment_container = 2131364025;

        public static final int pay_instalment_fee = 2131364026;

        public static final int pay_instalment_tip = 2131364027;

        public static final int pay_invitation_code = 2131364028;

        public static final int pay_invitation_code_container = 2131364029;

        public static final int pay_invitation_code_detail = 2131364030;

        public static final int pay_invite = 2131364031;

        public static final int pay_invite_code_stub = 2131364032;

        public static final int pay_member = 2131364033;

        public static final int pay_product_money = 2131364035;

        public static final int pay_product_name = 2131364036;

        public static final int pay_status = 2131364037;

        public static final int pay_total_area = 2131364042;

        public static final int pay_total_label = 2131364043;

        public static final int pay_total_money = 2131364044;

        public static final int pay_total_rmb = 2131364045;

        public static final int pay_total_tip = 2131364046;

        public static final int pay_user_info_area = 2131364047;

        public static final int pay_user_info_arrow = 2131364048;

        public static final int pay_user_info_status = 2131364049;

        public static final int pay_user_info_stub = 2131364050;

        public static final int pen_color_container = 2131364057;

        public static final int pen_size_bg = 2131364058;

        public static final int pen_size_container = 2131364059;

        public static final int percent = 2131364060;

        public static final int performance = 2131364061;

        public static final int period = 2131364062;

        public static final int permission_reason = 2131364066;

        public static final int permission_reason_root = 2131364067;

        public static final int permission_title = 2131364068;

        public static final int phone = 2131364069;

        public static final int pictures = 2131364072;

        public static final int pin = 2131364073;

        public static final int place_holder = 2131364075;

        public static final int play_anchor = 2131364079;

        public static final int player = 2131364095;

        public static final int player_bg = 2131364096;

        public static final int player_container = 2131364097;

        public static final int pns_nav_return = 2131364116;

        public static final int pns_nav_title = 2131364117;

        public static final int pns_optional_layer_container = 2131364118;

        public static final int pns_protocol_checkbox = 2131364119;

        public static final int pns_protocol_textview = 2131364120;

        public static final int point = 2131364122;

        public static final int popup_container = 2131364123;

        public static final int position = 2131364130;

        public static final int position_score_stat = 2131364139;

        public static final int position_text_view = 2131364141;

        public static final int positive_btn = 2131364145;

        public static final int postLayout = 2131364146;

        public static final int practice_content = 2131364155;

        public static final int practice_submit = 2131364156;

        public static final int pre_discount_unfold_icon = 2131364157;

        public static final int prefixTab = 2131364159;

        public static final int pressed = 2131364160;

        public static final int preview = 2131364162;

        public static final int price = 2131364163;

        public static final int price_bg = 2131364164;

        public static final int price_group = 2131364165;

        public static final int price_info = 2131364166;

        public static final int privacy_content = 2131364168;

        public static final int privacy_note = 2131364170;

        public static final int product_container = 2131364172;

        public static final int product_count = 2131364173;

        public static final int product_divider_view = 2131364174;

        public static final int product_items_root = 2131364175;

        public static final int product_items_type_root = 2131364176;

        public static final int product_services = 2131364178;

        public static final int product_set_bg = 2131364179;

        public static final int product_set_name = 2131364180;

        public static final int product_set_recommend = 2131364181;

        public static final int product_set_select = 2131364182;

        public static final int product_set_tip = 2131364183;

        public static final int profileArrow = 2131364185;

        public static final int profileDesc = 2131364186;

        public static final int profileDivider = 2131364187;

        public static final int profileIcon = 2131364188;

        public static final int profileName = 2131364189;

        public static final int profileRemind = 2131364190;

        public static final int profile_content_icon = 2131364191;

        public static final int profile_divider = 2131364192;

        public static final int profile_name = 2131364193;

        public static final int profile_switch = 2131364194;

        public static final int progress = 2131364196;

        public static final int progress_bar = 2131364197;

        public static final int progress_circular = 2131364198;

        public static final int progress_horizontal = 2131364199;

        public static final int promotion_hints = 2131364206;

        public static final int promotion_slogan = 2131364208;

        public static final int ptr_classic_header_rotate_view = 2131364216;

        public static final int ptr_classic_header_rotate_view_header_last_update = 2131364217;

        public static final int ptr_classic_header_rotate_view_header_text = 2131364218;

        public static final int ptr_classic_header_rotate_view_header_title = 2131364219;

        public static final int ptr_classic_header_rotate_view_progressbar = 2131364220;

        public static final int public_lectures_container = 2131364221;

        public static final int pull_out = 2131364224;

        public static final int pull_refresh_container = 2131364225;

        public static final int question_analysis_advantage = 2131364243;

        public static final int question_analysis_advantage_tip = 2131364244;

        public static final int question_analysis_advantage_ubb = 2131364245;

        public static final int question_analysis_issue = 2131364246;

        public static final int question_analysis_issue_divider = 2131364247;

        public static final int question_analysis_issue_tip = 2131364248;

        public static final int question_analysis_issue_ubb = 2131364249;

        public static final int question_bar = 2131364252;

        public static final int question_bar_answercard = 2131364253;

        public static final int question_bar_delete = 2131364254;

        public static final int question_bar_download = 2131364255;

        public static final int question_bar_favorite = 2131364256;

        public static final int question_bar_mark = 2131364257;

        public static final int question_bar_more = 2131364258;

        public static final int question_bar_progress = 2131364259;

        public static final int question_bar_scratch = 2131364260;

        public static final int question_bar_submit = 2131364261;

        public static final int question_bar_time = 2131364262;

        public static final int question_bar_time_icon = 2131364263;

        public static final int question_bar_time_text = 2131364264;

        public static final int question_bottom_view = 2131364265;

        public static final int question_brief_item = 2131364266;

        public static final int question_collapsable_view = 2131364267;

        public static final int question_collapse_view = 2131364268;

        public static final int question_collapse_view_bg = 2131364269;

        public static final int question_container = 2131364270;

        public static final int question_content = 2131364271;

        public static final int question_content_empty = 2131364273;

        public static final int question_content_layout = 2131364275;

        public static final int question_content_mask = 2131364276;

        public static final int question_content_mask_arrow = 2131364277;

        public static final int question_content_title = 2131364279;

        public static final int question_correct_answer = 2131364281;

        public static final int question_desc = 2131364283;

        public static final int question_desc_expand = 2131364284;

        public static final int question_feedback = 2131364288;

        public static final int question_feedback_btn = 2131364289;

        public static final int question_feedback_content = 2131364290;

        public static final int question_flow_option_section = 2131364291;

        public static final int question_index = 2131364294;

        public static final int question_index_bar_icon = 2131364295;

        public static final int question_index_bar_index = 2131364296;

        public static final int question_index_bar_title = 2131364297;

        public static final int question_index_bar_total = 2131364298;

        public static final int question_input_bar = 2131364299;

        public static final int question_material_view = 2131364303;

        public static final int question_math = 2131364304;

        public static final int question_next = 2131364305;

        public static final int question_note_content = 2131364306;

        public static final int question_note_image = 2131364307;

        public static final int question_options = 2131364308;

        public static final int question_options_layout = 2131364309;

        public static final int question_panel = 2131364311;

        public static final int question_part = 2131364312;

        public static final int question_serial = 2131364317;

        public static final int question_solution_score_icon = 2131364318;

        public static final int question_stem = 2131364319;

        public static final int question_submit = 2131364320;

        public static final int question_tip = 2131364322;

        public static final int question_title = 2131364323;

        public static final int question_top_view = 2131364326;

        public static final int question_type = 2131364327;

        public static final int question_view = 2131364331;

        public static final int question_viewpager = 2131364332;

        public static final int question_word = 2131364333;

        public static final int questions = 2131364334;

        public static final int questions_tab = 2131364335;

        public static final int questions_tab2 = 2131364336;

        public static final int queue_num = 2131364337;

        public static final int quick_ask_content = 2131364340;

        public static final int quick_ask_input_area = 2131364343;

        public static final int quick_ask_submit = 2131364345;

        public static final int quick_ask_text_length = 2131364346;

        public static final int quit = 2131364348;

        public static final int quote_ubb = 2131364350;

        public static final int radio = 2131364351;

        public static final int range_mode = 2131364352;

        public static final int rating = 2131364387;

        public static final int reading_topics_tips = 2131364393;

        public static final int reasoning_item_svg = 2131364395;

        public static final int reasoning_items = 2131364396;

        public static final int reasoning_options = 2131364397;

        public static final int receiver = 2131364399;

        public static final int recommend_flag = 2131364404;

        public static final int rectangle = 2131364408;

        public static final int rectangles = 2131364409;

        public static final int recycler = 2131364410;

        public static final int recycler_list = 2131364411;

        public static final int recycler_view = 2131364412;

        public static final int recycler_view_invalid_item_decoration_listener = 2131364413;

        public static final int red_dot = 2131364414;

        public static final int red_packet_bg = 2131364416;

        public static final int red_packet_desc = 2131364417;

        public static final int red_packet_entry = 2131364418;

        public static final int red_packet_title = 2131364421;

        public static final int remark_tip = 2131364439;

        public static final int remark_tip_btn = 2131364440;

        public static final int report_capacity_desc_view = 2131364464;

        public static final int report_container = 2131364465;

        public static final int report_difficulty_view = 2131364466;

        public static final int report_difficulty_view_shadow = 2131364467;

        public static final int report_title_name = 2131364468;

        public static final int report_title_time = 2131364469;

        public static final int report_top_bg = 2131364470;

        public static final int report_trend = 2131364471;

        public static final int report_trend_axis_view = 2131364472;

        public static final int report_trend_dist_view = 2131364473;

        public static final int report_trend_title_view = 2131364474;

        public static final int research = 2131364476;

        public static final int reservation_container = 2131364477;

        public static final int rest_count = 2131364484;

        public static final int retain_tip = 2131364493;

        public static final int retain_top_content = 2131364494;

        public static final int retrieve_password = 2131364495;

        public static final int retry = 2131364496;

        public static final int retry_text = 2131364497;

        public static final int reverseSawtooth = 2131364498;

        public static final int right = 2131364500;

        public static final int rightToLeft = 2131364503;

        public static final int right_avatar_bg = 2131364509;

        public static final int right_content_container = 2131364511;

        public static final int right_gap = 2131364520;

        public static final int right_icon = 2131364521;

        public static final int right_image_avatar = 2131364523;

        public static final int right_message_container = 2131364524;

        public static final int right_pan_anchor = 2131364526;

        public static final int right_side = 2131364529;

        public static final int right_word = 2131364538;

        public static final int ripple = 2131364541;

        public static final int rl_layout = 2131364542;

        public static final int rmb = 2131364543;

        public static final int root = 2131364544;

        public static final int root_container = 2131364546;

        public static final int root_view = 2131364547;

        public static final int rounded = 2131364548;

        public static final int row_index_key = 2131364549;

        public static final int rule = 2131364550;

        public static final int sale_info = 2131364554;

        public static final int sat = 2131364559;

        public static final int save = 2131364561;

        public static final int save_non_transition_alpha = 2131364563;

        public static final int save_overlay_view = 2131364564;

        public static final int sawtooth = 2131364565;

        public static final int scale = 2131364566;

        public static final int scale_body = 2131364567;

        public static final int scale_pan = 2131364568;

        public static final int scale_pan_group = 2131364569;

        public static final int scale_pointer = 2131364570;

        public static final int scale_pointer_base = 2131364571;

        public static final int score = 2131364573;

        public static final int score_analysis_comment = 2131364574;

        public static final int score_analysis_name = 2131364575;

        public static final int score_analysis_score = 2131364576;

        public static final int score_bar = 2131364577;

        public static final int score_chart_view = 2131364578;

        public static final int score_container = 2131364579;

        public static final int score_group = 2131364581;

        public static final int score_label = 2131364583;

        public static final int score_title_view = 2131364588;

        public static final int scratch_bar = 2131364591;

        public static final int scratch_close = 2131364592;

        public static final int scratch_delete = 2131364593;

        public static final int scratch_erase = 2131364594;

        public static final int scratch_redo = 2131364595;

        public static final int scratch_undo = 2131364596;

        public static final int screen = 2131364597;

        public static final int scroll = 2131364599;

        public static final int scrollIndicatorDown = 2131364600;

        public static final int scrollIndicatorUp = 2131364601;

        public static final int scrollView = 2131364602;

        public static final int scroll_scratch = 2131364607;

        public static final int scroll_view = 2131364608;

        public static final int scrollable = 2131364609;

        public static final int search = 2131364610;

        public static final int search_again_btn = 2131364611;

        public static final int search_badge = 2131364612;

        public static final int search_bar = 2131364613;

        public static final int search_bar_cancel = 2131364615;

        public static final int search_bar_edit = 2131364619;

        public static final int search_bar_edit_bg = 2131364620;

        public static final int search_bar_edit_delete = 2131364621;

        public static final int search_bar_edit_search = 2131364622;

        public static final int search_bar_hint = 2131364624;

        public static final int search_btn = 2131364628;

        public static final int search_button = 2131364629;

        public static final int search_close_btn = 2131364630;

        public static final int search_edit = 2131364632;

        public static final int search_edit_frame = 2131364633;

        public static final int search_go_btn = 2131364634;

        public static final int search_ic = 2131364638;

        public static final int search_mag_icon = 2131364641;

        public static final int search_pic = 2131364642;

        public static final int search_pic_layout = 2131364643;

        public static final int search_plate = 2131364644;

        public static final int search_result = 2131364645;

        public static final int search_src_text = 2131364646;

        public static final int search_text = 2131364647;

        public static final int search_voice_btn = 2131364648;

        public static final int search_word = 2131364649;

        public static final int second_ones = 2131364652;

        public static final int second_tens = 2131364653;

        public static final int section_bottom_collapse = 2131364661;

        public static final int section_head = 2131364662;

        public static final int section_head_collapse = 2131364663;

        public static final int section_head_custom = 2131364664;

        public static final int section_head_tip = 2131364665;

        public static final int section_head_title = 2131364666;

        public static final int see_detail = 2131364669;

        public static final int selectLayout = 2131364672;

        public static final int select_dialog_listview = 2131364676;

        public static final int select_photo = 2131364678;

        public static final int selected = 2131364680;

        public static final int selected_icon = 2131364690;

        public static final int selected_teacher_views = 2131364694;

        public static final int selection_type = 2131364695;

        public static final int send = 2131364705;

        public static final int sensors_analytics_debug_mode_cancel = 2131364707;

        public static final int sensors_analytics_debug_mode_message = 2131364708;

        public static final int sensors_analytics_debug_mode_only = 2131364709;

        public static final int sensors_analytics_debug_mode_title = 2131364710;

        public static final int sensors_analytics_debug_mode_track = 2131364711;

        public static final int sensors_analytics_loading = 2131364712;

        public static final int sensors_analytics_pairing_code = 2131364713;

        public static final int sensors_analytics_rotate_layout = 2131364714;

        public static final int sensors_analytics_tag_view_activity = 2131364715;

        public static final int sensors_analytics_tag_view_fragment_name = 2131364716;

        public static final int sensors_analytics_tag_view_fragment_name2 = 2131364717;

        public static final int sensors_analytics_tag_view_id = 2131364718;

        public static final int sensors_analytics_tag_view_ignored = 2131364719;

        public static final int sensors_analytics_tag_view_onclick_timestamp = 2131364720;

        public static final int sensors_analytics_tag_view_properties = 2131364721;

        public static final int sensors_analytics_tag_view_rn_key = 2131364722;

        public static final int sensors_analytics_tag_view_tree_observer_listeners = 2131364723;

        public static final int sensors_analytics_tag_view_value = 2131364724;

        public static final int sensors_analytics_tag_view_webview = 2131364725;

        public static final int sensors_analytics_tag_view_webview_visual = 2131364726;

        public static final int sensors_analytics_verification_code_title = 2131364727;

        public static final int sensorsdata_analytics_loading_image1 = 2131364728;

        public static final int sensorsdata_analytics_loading_image2 = 2131364729;

        public static final int sensorsdata_analytics_loading_image3 = 2131364730;

        public static final int sensorsdata_analytics_loading_image4 = 2131364731;

        public static final int sentence_title = 2131364732;

        public static final int serial = 2131364734;

        public static final int service_life_wrapper = 2131364736;

        public static final int sfzd_video = 2131364758;

        public static final int shadow_layout = 2131364763;

        public static final int share = 2131364764;

        public static final int share_app_container = 2131364765;

        public static final int share_app_icon = 2131364766;

        public static final int share_app_name = 2131364767;

        public static final int share_cancel = 2131364769;

        public static final int share_progress_view = 2131364770;

        public static final int sharedValueSet = 2131364771;

        public static final int sharedValueUnset = 2131364772;

        public static final int shortcut = 2131364797;

        public static final int showCustom = 2131364798;

        public static final int showHome = 2131364799;

        public static final int showTitle = 2131364800;

        public static final int show_question_guide = 2131364804;

        public static final int shrink = 2131364806;

        public static final int simple_password_tip = 2131364813;

        public static final int simple_player_cover = 2131364815;

        public static final int simple_player_play_btn = 2131364816;

        public static final int simple_player_view = 2131364817;

        public static final int simple_text = 2131364818;

        public static final int simulate_interview_icon = 2131364819;

        public static final int sin = 2131364820;

        public static final int single_mode = 2131364827;

        public static final int single_option_bg = 2131364828;

        public static final int single_option_text = 2131364829;

        public static final int skip = 2131364831;

        public static final int skipped = 2131364833;

        public static final int slide = 2131364834;

        public static final int small_size_view = 2131364836;

        public static final int smart = 2131364843;

        public static final int smartpen = 2131364844;

        public static final int smartpen_answer = 2131364845;

        public static final int smartpen_edit_container = 2131364846;

        public static final int smartpen_state = 2131364847;

        public static final int smartpen_tip = 2131364848;

        public static final int snackbar_action = 2131364849;

        public static final int snackbar_text = 2131364850;

        public static final int snap = 2131364851;

        public static final int solid = 2131364853;

        public static final int solution_all = 2131364854;

        public static final int solution_answer_image = 2131364855;

        public static final int solution_answer_mark_image_container = 2131364856;

        public static final int solution_answer_score_mine = 2131364857;

        public static final int solution_answer_score_tip = 2131364858;

        public static final int solution_answer_score_total = 2131364859;

        public static final int solution_answer_score_view = 2131364860;

        public static final int solution_bar = 2131364861;

        public static final int solution_bottom_bg = 2131364862;

        public static final int solution_content = 2131364863;

        public static final int solution_content_mask = 2131364864;

        public static final int solution_content_mask_arrow = 2131364865;

        public static final int solution_content_title = 2131364866;

        public static final int solution_divider = 2131364867;

        public static final int solution_feedback_btn = 2131364868;

        public static final int solution_feedback_content = 2131364869;

        public static final int solution_help = 2131364870;

        public static final int solution_member_buy = 2131364871;

        public static final int solution_member_container = 2131364872;

        public static final int solution_member_free_trial = 2131364873;

        public static final int solution_member_free_trial_number = 2131364874;

        public static final int solution_member_group_head = 2131364875;

        public static final int solution_member_group_head_right = 2131364876;

        public static final int solution_member_right_tip = 2131364877;

        public static final int solution_member_right_tip_left = 2131364878;

        public static final int solution_member_right_tip_right = 2131364879;

        public static final int solution_member_tip = 2131364880;

        public static final int solution_menu_font = 2131364881;

        public static final int solution_menu_theme = 2131364882;

        public static final int solution_part = 2131364883;

        public static final int solution_score_analysis_leaf_bg = 2131364884;

        public static final int solution_search_again = 2131364885;

        public static final int solution_section_content = 2131364886;

        public static final int solution_section_content_mask = 2131364887;

        public static final int solution_section_head = 2131364888;

        public static final int solution_subscribe = 2131364889;

        public static final int solution_tab_view = 2131364890;

        public static final int solution_title = 2131364891;

        public static final int solution_txy_video = 2131364892;

        public static final int solution_ubb_copy = 2131364893;

        public static final int solution_ubb_note = 2131364894;

        public static final int solution_video_play = 2131364895;

        public static final int solution_video_vip_flag = 2131364896;

        public static final int solution_view = 2131364897;

        public static final int solution_view_pager = 2131364898;

        public static final int solution_writing_answer = 2131364899;

        public static final int solution_writing_comment = 2131364900;

        public static final int solution_writing_comment_tip = 2131364901;

        public static final int solution_writing_score_area = 2131364902;

        public static final int solution_writing_score_mine = 2131364903;

        public static final int solution_writing_score_total = 2131364904;

        public static final int solution_writting_suggestion_item_explain = 2131364905;

        public static final int solution_writting_suggestion_item_suggestion = 2131364906;

        public static final int solution_writting_suggestion_item_title = 2131364907;

        public static final int solution_wrong = 2131364908;

        public static final int source = 2131364909;

        public static final int source_title = 2131364910;

        public static final int south = 2131364911;

        public static final int space_view = 2131364917;

        public static final int spacer = 2131364918;

        public static final int special_effects_controller_view_tag = 2131364925;

        public static final int speech_input_btn = 2131364927;

        public static final int speech_input_status = 2131364928;

        public static final int speech_input_wave = 2131364929;

        public static final int spherical_gl_surface_view = 2131364934;

        public static final int spline = 2131364935;

        public static final int split_action_bar = 2131364936;

        public static final int spread = 2131364937;

        public static final int spread_inside = 2131364938;

        public static final int spring = 2131364939;

        public static final int spu_choosing = 2131364940;

        public static final int square = 2131364941;

        public static final int src_atop = 2131364942;

        public static final int src_in = 2131364943;

        public static final int src_over = 2131364944;

        public static final int stage_keypoint_container = 2131364945;

        public static final int standard = 2131364946;

        public static final int start = 2131364949;

        public static final int startHorizontal = 2131364950;

        public static final int startToEnd = 2131364951;

        public static final int startVertical = 2131364952;

        public static final int start_answer_btn = 2131364953;

        public static final int start_answer_btn_anchor = 2131364954;

        public static final int stat_btn = 2131364960;

        public static final int stat_label = 2131364962;

        public static final int stat_text = 2131364965;

        public static final int staticLayout = 2131364967;

        public static final int staticPostLayout = 2131364968;

        public static final int status = 2131364969;

        public static final int status_bar_latest_event_content = 2131364970;

        public static final int statusbarutil_fake_status_bar_view = 2131364978;

        public static final int statusbarutil_translucent_view = 2131364979;

        public static final int step_content = 2131364985;

        public static final int step_index = 2131364988;

        public static final int step_index_suffix = 2131364989;

        public static final int step_progress = 2131364990;

        public static final int step_subtitle = 2131364991;

        public static final int step_title = 2131364992;

        public static final int stop = 2131365001;

        public static final int stretch = 2131365002;

        public static final int sub_title = 2131365011;

        public static final int submenuarrow = 2131365015;

        public static final int submit = 2131365016;

        public static final int submit_area = 2131365018;

        public static final int submit_bg = 2131365019;

        public static final int submit_btn = 2131365020;

        public static final int submit_btn_container = 2131365021;

        public static final int subscribed_hint = 2131365024;

        public static final int subscribing = 2131365025;

        public static final int subtitle = 2131365026;

        public static final int sun = 2131365040;

        public static final int surface_view = 2131365042;

        public static final int svg_detail = 2131365049;

        public static final int svg_view = 2131365050;

        public static final int swipe = 2131365052;

        public static final int switcher = 2131365057;

        public static final int switcher_arrow = 2131365058;

        public static final int switcher_text = 2131365064;

        public static final int symmetry_view = 2131365066;

        public static final int sync_icon = 2131365067;

        public static final int sync_text = 2131365068;

        public static final int tab = 2131365069;

        public static final int tabMode = 2131365070;

        public static final int tab_container = 2131365074;

        public static final int tab_layout = 2131365082;

        public static final int tab_shade = 2131365086;

        public static final int tag = 2131365093;

        public static final int tag_accessibility_actions = 2131365094;

        public static final int tag_accessibility_clickable_spans = 2131365095;

        public static final int tag_accessibility_heading = 2131365096;

        public static final int tag_accessibility_pane_title = 2131365097;

        public static final int tag_item = 2131365101;

        public static final int tag_key_pic_word_listener = 2131365102;

        public static final int tag_list = 2131365103;

        public static final int tag_on_apply_window_listener = 2131365104;

        public static final int tag_on_receive_content_listener = 2131365105;

        public static final int tag_on_receive_content_mime_types = 2131365106;

        public static final int tag_screen_reader_focusable = 2131365108;

        public static final int tag_state_description = 2131365110;

        public static final int tag_transition_group = 2131365112;

        public static final int tag_unhandled_key_event_manager = 2131365113;

        public static final int tag_unhandled_key_listeners = 2131365114;

        public static final int tag_window_insets_animation_callback = 2131365115;

        public static final int tags = 2131365117;

        public static final int take_photo = 2131365118;

        public static final int teacher_avatar = 2131365126;

        public static final int teacher_brief = 2131365133;

        public static final int teacher_brief_desc = 2131365134;

        public static final int teacher_container = 2131365135;

        public static final int teacher_desc = 2131365137;

        public static final int teacher_desc_divider = 2131365138;

        public static final int teacher_detail_desc = 2131365140;

        public static final int teacher_list = 2131365150;

        public static final int teacher_name = 2131365151;

        public static final int teacher_price_container = 2131365156;

        public static final int teacher_rating_bar = 2131365157;

        public static final int teacher_rest_count = 2131365158;

        public static final int teacher_score = 2131365159;

        public static final int teacher_tag = 2131365162;

        public static final int test_checkbox_android_button_tint = 2131365166;

        public static final int test_checkbox_app_button_tint = 2131365167;

        public static final int test_radiobutton_android_button_tint = 2131365168;

        public static final int test_radiobutton_app_button_tint = 2131365169;

        public static final int text = 2131365170;

        public static final int text2 = 2131365171;

        public static final int textSpacerNoButtons = 2131365173;

        public static final int textSpacerNoTitle = 2131365174;

        public static final int text_chapter_title = 2131365178;

        public static final int text_desc = 2131365181;

        public static final int text_empty_tip = 2131365182;

        public static final int text_empty_tip_only = 2131365183;

        public static final int text_finish = 2131365185;

        public static final int text_index = 2131365186;

        public static final int text_input = 2131365187;

        public static final int text_input_end_icon = 2131365188;

        public static final int text_input_error_icon = 2131365189;

        public static final int text_input_start_icon = 2131365190;

        public static final int text_keypoints = 2131365191;

        public static final int text_label = 2131365192;

        public static final int text_length = 2131365193;

        public static final int text_page = 2131365194;

        public static final int text_privacy_desc = 2131365195;

        public static final int text_privacy_title = 2131365196;

        public static final int text_save = 2131365197;

        public static final int text_share = 2131365198;

        public static final int text_title = 2131365199;

        public static final int text_view = 2131365201;

        public static final int textinput_counter = 2131365202;

        public static final int textinput_error = 2131365203;

        public static final int textinput_helper_text = 2131365204;

        public static final int textinput_placeholder = 2131365205;

        public static final int textinput_prefix_text = 2131365206;

        public static final int textinput_suffix_text = 2131365207;

        public static final int texture_view = 2131365208;

        public static final int theme = 2131365210;

        public static final int thickness_bg = 2131365211;

        public static final int thickness_name = 2131365212;

        public static final int thumbnail = 2131365216;

        public static final int time = 2131365218;

        public static final int time_limit = 2131365225;

        public static final int time_switch = 2131365228;

        public static final int tip = 2131365233;

        public static final int tip_fullscreen_message = 2131365235;

        public static final int tip_fullscreen_tip = 2131365236;

        public static final int tip_image = 2131365237;

        public static final int tip_view = 2131365239;

        public static final int tips = 2131365240;

        public static final int tips_container = 2131365241;

        public static final int tips_label = 2131365247;

        public static final int tips_text = 2131365252;

        public static final int title = 2131365254;

        public static final int titleDividerNoCustom = 2131365260;

        public static final int title_bar = 2131365263;

        public static final int title_bar_back = 2131365264;

        public static final int title_bar_back_btn = 2131365265;

        public static final int title_bar_back_img = 2131365266;

        public static final int title_bar_bg = 2131365267;

        public static final int title_bar_divider = 2131365269;

        public static final int title_bar_left_text = 2131365270;

        public static final int title_bar_right_img = 2131365271;

        public static final int title_bar_right_text = 2131365272;

        public static final int title_bar_root = 2131365273;

        public static final int title_bar_sub_title = 2131365275;

        public static final int title_bar_tab_layout = 2131365276;

        public static final int title_bar_time_wrapper = 2131365277;

        public static final int title_bar_title = 2131365278;

        public static final int title_bar_wrapper = 2131365279;

        public static final int title_container = 2131365281;

        public static final int title_divider_line = 2131365283;

        public static final int title_group = 2131365285;

        public static final int title_password = 2131365288;

        public static final int title_tags_tags = 2131365291;

        public static final int title_tags_title = 2131365292;

        public static final int title_template = 2131365293;

        public static final int title_verify = 2131365295;

        public static final int title_view = 2131365296;

        public static final int to_member = 2131365299;

        public static final int to_souti = 2131365302;

        public static final int top = 2131365308;

        public static final int topPanel = 2131365309;

        public static final int top_arrow = 2131365310;

        public static final int top_divider = 2131365328;

        public static final int top_offset = 2131365333;

        public static final int top_title = 2131365337;

        public static final int top_view_bg = 2131365338;

        public static final int total = 2131365344;

        public static final int total_discount_container = 2131365348;

        public static final int total_fee = 2131365351;

        public static final int total_fee_container = 2131365352;

        public static final int total_fee_divider = 2131365353;

        public static final int total_score = 2131365357;

        public static final int total_title = 2131365360;

        public static final int touch_outside = 2131365362;

        public static final int tourist_area = 2131365363;

        public static final int transition_current_scene = 2131365367;

        public static final int transition_layout_save = 2131365368;

        public static final int transition_position = 2131365369;

        public static final int transition_scene_layoutid_cache = 2131365370;

        public static final int transition_transform = 2131365371;

        public static final int triangle = 2131365375;

        public static final int true_or_false_icon = 2131365376;

        public static final int tv_dialog_msg = 2131365378;

        public static final int twinkle = 2131365379;

        public static final int type = 2131365380;

        public static final int type_name = 2131365384;

        public static final int type_name_layout = 2131365385;

        public static final int type_recommend = 2131365386;

        public static final int ubb_desc = 2131365387;

        public static final int ubb_input_confirm = 2131365388;

        public static final int ubb_input_edit = 2131365389;

        public static final int ubb_input_guide_anim = 2131365390;

        public static final int ubb_input_guide_text = 2131365391;

        public static final int ubb_input_len = 2131365392;

        public static final int ubb_item_view = 2131365393;

        public static final int ubb_menu_color_aqua = 2131365394;

        public static final int ubb_menu_color_honeydew = 2131365395;

        public static final int ubb_menu_color_orchid = 2131365396;

        public static final int ubb_menu_copy = 2131365397;

        public static final int ubb_menu_delete = 2131365398;

        public static final int ubb_menu_mark = 2131365399;

        public static final int unchecked = 2131365401;

        public static final int uniform = 2131365404;

        public static final int unlabeled = 2131365407;

        public static final int up = 2131365415;

        public static final int update_address = 2131365417;

        public static final int update_hint = 2131365418;

        public static final int update_image_captcha = 2131365419;

        public static final int upgrade_app_version = 2131365421;

        public static final int upgrade_bottom = 2131365422;

        public static final int upgrade_btn = 2131365423;

        public static final int upgrade_desc = 2131365424;

        public static final int upgrade_top = 2131365425;

        public static final int upload_image = 2131365427;

        public static final int upload_preview = 2131365428;

        public static final int upload_scan_ani = 2131365429;

        public static final int upload_timer = 2131365430;

        public static final int use = 2131365431;

        public static final int useLogo = 2131365432;

        public static final int use_hint = 2131365433;

        public static final int use_hint_title = 2131365434;

        public static final int use_hint_wrapper = 2131365435;

        public static final int use_info = 2131365436;

        public static final int use_period = 2131365437;

        public static final int use_period_wrapper = 2131365438;

        public static final int user_account = 2131365439;

        public static final int user_answer = 2131365441;

        public static final int user_answers = 2131365442;

        public static final int user_info_arrow_view = 2131365447;

        public static final int user_info_part = 2131365450;

        public static final int user_info_tips_view = 2131365451;

        public static final int user_jianruo = 2131365452;

        public static final int user_jiaqian = 2131365453;

        public static final int user_lunju = 2131365457;

        public static final int utvBottomIconView = 2131365470;

        public static final int utvLeftIconView = 2131365471;

        public static final int utvRightIconView = 2131365472;

        public static final int utvTopIconView = 2131365473;

        public static final int verify_code_btn = 2131365487;

        public static final int verify_login = 2131365488;

        public static final int vertical = 2131365490;

        public static final int vertical_only = 2131365491;

        public static final int video = 2131365492;

        public static final int video_back = 2131365494;

        public static final int video_bar_bottom = 2131365495;

        public static final int video_bar_fullscreen = 2131365496;

        public static final int video_bar_play = 2131365497;

        public static final int video_bar_progress = 2131365498;

        public static final int video_bar_time_curr = 2131365499;

        public static final int video_bar_time_total = 2131365500;

        public static final int video_bar_top = 2131365501;

        public static final int video_container = 2131365506;

        public static final int video_controller = 2131365507;

        public static final int video_cover = 2131365508;

        public static final int video_decoder_gl_surface_view = 2131365510;

        public static final int video_full_screen = 2131365514;

        public static final int video_land_bar_back = 2131365517;

        public static final int video_land_bar_dis_full_screen = 2131365518;

        public static final int video_land_bar_play = 2131365519;

        public static final int video_land_bar_progress = 2131365520;

        public static final int video_land_bar_time_curr = 2131365521;

        public static final int video_land_bar_time_total = 2131365522;

        public static final int video_land_bar_title = 2131365523;

        public static final int video_land_bar_top_bg = 2131365524;

        public static final int video_land_speed = 2131365527;

        public static final int video_loading = 2131365529;

        public static final int video_play_big = 2131365531;

        public static final int video_port_play = 2131365533;

        public static final int video_port_progress_bar = 2131365534;

        public static final int video_port_speed = 2131365535;

        public static final int video_port_time_curr = 2131365536;

        public static final int video_port_time_total = 2131365537;

        public static final int video_speed = 2131365540;

        public static final int video_title = 2131365542;

        public static final int video_view = 2131365544;

        public static final int viewContent = 2131365549;

        public static final int viewLabelContent = 2131365556;

        public static final int viewLabels = 2131365557;

        public static final int viewMask1 = 2131365558;

        public static final int viewMask2 = 2131365559;

        public static final int viewMask3 = 2131365560;

        public static final int view_all = 2131365565;

        public static final int view_bg = 2131365567;

        public static final int view_more = 2131365568;

        public static final int view_offset_helper = 2131365569;

        public static final int view_pager = 2131365570;

        public static final int view_pager_indicator = 2131365571;

        public static final int view_progress = 2131365572;

        public static final int view_scan_answer_item = 2131365573;

        public static final int view_tip = 2131365574;

        public static final int view_touch_image = 2131365575;

        public static final int view_trans = 2131365577;

        public static final int view_transition = 2131365578;

        public static final int view_tree_lifecycle_owner = 2131365579;

        public static final int view_tree_saved_state_registry_owner = 2131365580;

        public static final int view_tree_view_model_store_owner = 2131365581;

        public static final int view_words = 2131365582;

        public static final int vip_icon = 2131365583;

        public static final int visible = 2131365586;

        public static final int visible_removing_fragment_view_tag = 2131365587;

        public static final int voice_view = 2131365592;

        public static final int volume = 2131365593;

        public static final int vp_month = 2131365608;

        public static final int vp_week = 2131365609;

        public static final int watch_btn = 2131365610;

        public static final int web_view = 2131365612;

        public static final int wechat_assistname = 2131365613;

        public static final int wechat_img = 2131365614;

        public static final int west = 2131365616;

        public static final int when_playing = 2131365617;

        public static final int width = 2131365619;

        public static final int withText = 2131365620;

        public static final int withinBounds = 2131365621;

        public static final int word = 2131365622;

        public static final int word_audio = 2131365623;

        public static final int word_collect = 2131365625;

        public static final int word_content_layout = 2131365627;

        public static final int word_detail_audio_iv = 2131365628;

        public static final int word_detail_name_tv = 2131365630;

        public static final int word_detail_paraphrase_layout = 2131365631;

        public static final int word_detail_phonetic_tv = 2131365632;

        public static final int word_detail_sentence_layout = 2131365633;

        public static final int word_divider = 2131365634;

        public static final int word_en = 2131365635;

        public static final int word_frequent = 2131365637;

        public static final int word_frequent_layout = 2131365638;

        public static final int word_layout = 2131365640;

        public static final int word_not_learned = 2131365643;

        public static final int word_paraphrase = 2131365644;

        public static final int word_paraphrase_info = 2131365645;

        public static final int word_paraphrase_mask = 2131365646;

        public static final int word_paraphrase_type = 2131365647;

        public static final int word_phonetic = 2131365648;

        public static final int word_ratingbar = 2131365650;

        public static final int word_sentence_ch_tv = 2131365655;

        public static final int word_sentence_en_tv = 2131365656;

        public static final int word_sentence_source = 2131365657;

        public static final int word_type = 2131365661;

        public static final int words = 2131365663;

        public static final int words_container = 2131365664;

        public static final int wrap = 2131365665;

        public static final int wrap_content = 2131365666;

        public static final int wrap_content_constrained = 2131365667;

        public static final int wrapper = 2131365668;

        public static final int wrapper_content = 2131365669;

        public static final int writing_fragment_content = 2131365670;

        public static final int writing_fragment_root = 2131365671;

        public static final int writing_score = 2131365672;

        public static final int x_left = 2131365674;

        public static final int x_right = 2131365675;

        public static final int year_picker = 2131365676;

        public static final int zero_corner_chip = 2131365680;

        public static final int zoom = 2131365684;

        public static final int zoom_image = 2131365685;
    }
}
