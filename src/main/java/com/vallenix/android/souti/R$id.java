/*
 * Maps each view id name the app uses to the int that Android resources assign it, so Java code
 * can pass a field such as share_btn to findViewById or anywhere a resource id is taken. All 469
 * fields are public static final ints that share the upper half 0x7f0a. The lower half climbs by
 * exactly one per line, from 0x0b73 to 0x0d47, in the character-code order of the names. There are
 * no methods or mutable state; callers only read the constants. Because they are compile-time
 * constants, Java copies each value into every class that reads it, so a changed value reaches
 * callers only after they are recompiled as well.
 */
package com.vallenix.android.souti;

/**
 * The class is final and has only static members, so every use goes through the class name and no
 * instance carries data. Each field is a constant expression, so any of them may serve as a case
 * label in a switch over a view id. Two such labels can never clash, because no value here
 * repeats.
 */
public final class R$id {
        /**
         * Starts the run at 0x7f0a0b73, and each later field is exactly one higher. So
         * sensors_analytics_tag_view_value is 0x7f0a0b74, and
         * sensorsdata_analytics_loading_image4, the ninth entry, is 0x7f0a0b73 plus 8, which is
         * 0x7f0a0b7b.
         */
        public static final int sensors_analytics_tag_view_tree_observer_listeners=0x7f0a0b73;
        public static final int sensors_analytics_tag_view_value=0x7f0a0b74;
        public static final int sensors_analytics_tag_view_webview=0x7f0a0b75;
        public static final int sensors_analytics_tag_view_webview_visual=0x7f0a0b76;
        public static final int sensors_analytics_verification_code_title=0x7f0a0b77;
        /**
         * The sensorsdata_ names follow the sensors_analytics_ ones because ordering goes by
         * character code: after the shared "sensors", an underscore (0x5F) sorts before the letter
         * d (0x64). The four loading_image ids with suffixes 1 to 4 are separate constants,
         * 0x7f0a0b78 through 0x7f0a0b7b, not an array, so code that picks one by number has to map
         * that number to the field itself.
         */
        public static final int sensorsdata_analytics_loading_image1=0x7f0a0b78;
        public static final int sensorsdata_analytics_loading_image2=0x7f0a0b79;
        public static final int sensorsdata_analytics_loading_image3=0x7f0a0b7a;
        public static final int sensorsdata_analytics_loading_image4=0x7f0a0b7b;
        public static final int sentence_title=0x7f0a0b7c;
        public static final int separator=0x7f0a0b7d;
        public static final int serial=0x7f0a0b7e;
        public static final int server_switch=0x7f0a0b7f;
        public static final int service_life_wrapper=0x7f0a0b80;
        public static final int services=0x7f0a0b81;
        /**
         * set, setAllShutUp and set_top show the rule for names that share a stem. The bare stem
         * comes first, and an uppercase letter (A is 0x41) sorts ahead of the underscore (0x5F).
         * So camelCase names precede snake_case names built on the same stem, giving 0x0b82,
         * 0x0b83 and 0x0b84 in that order.
         */
        public static final int set=0x7f0a0b82;
        public static final int setAllShutUp=0x7f0a0b83;
        public static final int set_top=0x7f0a0b84;
        public static final int setting_btn=0x7f0a0b85;
        /**
         * The settled_ names span sixteen consecutive ids, 0x7f0a0b86 to 0x7f0a0b95. Each fund's
         * divider, label and value sit side by side only because "divider", "label" and "value"
         * happen to sort in that order. Their numeric nearness is a by-product of naming, not a
         * link a caller can compute with.
         */
        public static final int settled_answer_fund_divider=0x7f0a0b86;
        public static final int settled_answer_fund_label=0x7f0a0b87;
        public static final int settled_answer_fund_value=0x7f0a0b88;
        public static final int settled_essence_fund_divider=0x7f0a0b89;
        public static final int settled_essence_fund_label=0x7f0a0b8a;
        public static final int settled_essence_fund_value=0x7f0a0b8b;
        public static final int settled_focus_fund_divider=0x7f0a0b8c;
        public static final int settled_focus_fund_label=0x7f0a0b8d;
        public static final int settled_focus_fund_value=0x7f0a0b8e;
        public static final int settled_label=0x7f0a0b8f;
        public static final int settled_other_fund_divider=0x7f0a0b90;
        public static final int settled_other_fund_label=0x7f0a0b91;
        public static final int settled_other_fund_value=0x7f0a0b92;
        public static final int settled_title_divider=0x7f0a0b93;
        public static final int settled_title_view=0x7f0a0b94;
        public static final int settled_value=0x7f0a0b95;
        public static final int sfzd_video=0x7f0a0b96;
        public static final int shade=0x7f0a0b97;
        public static final int shadow=0x7f0a0b98;
        public static final int shadow_anchor=0x7f0a0b99;
        public static final int shadow_bg=0x7f0a0b9a;
        public static final int shadow_layout=0x7f0a0b9b;
        public static final int share=0x7f0a0b9c;
        public static final int share_app_container=0x7f0a0b9d;
        public static final int share_app_icon=0x7f0a0b9e;
        public static final int share_app_name=0x7f0a0b9f;
        public static final int share_btn=0x7f0a0ba0;
        public static final int share_cancel=0x7f0a0ba1;
        public static final int share_progress_view=0x7f0a0ba2;
        /**
         * sharedValueSet and sharedValueUnset are one apart, 0x0ba3 and 0x0ba4, yet that gap
         * carries no meaning. A check for either must compare against the named constant rather
         * than test a range or an odd or even value.
         */
        public static final int sharedValueSet=0x7f0a0ba3;
        public static final int sharedValueUnset=0x7f0a0ba4;
        /**
         * The shenlun_comment_ run covers twenty-two ids, 0x7f0a0ba5 to 0x7f0a0bba. Element names
         * such as student_rank get separate group, bg, icon and label entries, and each of those
         * is an id of its own. A lookup with one never returns a view that carries another, and
         * findViewById returns null for an id that no view in the searched hierarchy carries.
         */
        public static final int shenlun_comment_bg=0x7f0a0ba5;
        public static final int shenlun_comment_collapse=0x7f0a0ba6;
        public static final int shenlun_comment_expand=0x7f0a0ba7;
        public static final int shenlun_comment_graph=0x7f0a0ba8;
        public static final int shenlun_comment_graph_group=0x7f0a0ba9;
        public static final int shenlun_comment_stroke=0x7f0a0baa;
        public static final int shenlun_comment_student_avatar=0x7f0a0bab;
        public static final int shenlun_comment_student_avatar_bg=0x7f0a0bac;
        public static final int shenlun_comment_student_info_container=0x7f0a0bad;
        public static final int shenlun_comment_student_info_content=0x7f0a0bae;
        public static final int shenlun_comment_student_nick_name=0x7f0a0baf;
        public static final int shenlun_comment_student_rank=0x7f0a0bb0;
        public static final int shenlun_comment_student_rank_bg=0x7f0a0bb1;
        public static final int shenlun_comment_student_rank_group=0x7f0a0bb2;
        public static final int shenlun_comment_student_rank_icon=0x7f0a0bb3;
        public static final int shenlun_comment_student_rank_label=0x7f0a0bb4;
        public static final int shenlun_comment_student_score=0x7f0a0bb5;
        public static final int shenlun_comment_student_score_bg=0x7f0a0bb6;
        public static final int shenlun_comment_student_score_group=0x7f0a0bb7;
        public static final int shenlun_comment_student_score_icon=0x7f0a0bb8;
        public static final int shenlun_comment_student_score_label=0x7f0a0bb9;
        public static final int shenlun_comment_text=0x7f0a0bba;
        public static final int shopping_cart_fullscreen_cart=0x7f0a0bbb;
        public static final int shopping_cart_fullscreen_cart_anime=0x7f0a0bbc;
        public static final int shortcut=0x7f0a0bbd;
        /**
         * showCustom, showHome and showTitle come before show_full for the
         * uppercase-before-underscore reason. That keeps 0x0bbe to 0x0bc0 ahead of 0x0bc1, and the
         * remaining show_ names follow alphabetically up to show_simple at 0x0bc5.
         */
        public static final int showCustom=0x7f0a0bbe;
        public static final int showHome=0x7f0a0bbf;
        public static final int showTitle=0x7f0a0bc0;
        public static final int show_full=0x7f0a0bc1;
        public static final int show_member_intro=0x7f0a0bc2;
        public static final int show_more=0x7f0a0bc3;
        public static final int show_question_guide=0x7f0a0bc4;
        public static final int show_simple=0x7f0a0bc5;
        public static final int shrink=0x7f0a0bc6;
        public static final int shut_up_label=0x7f0a0bc7;
        public static final int side_index_bar=0x7f0a0bc8;
        public static final int sign=0x7f0a0bc9;
        public static final int sign_container=0x7f0a0bca;
        public static final int sign_days=0x7f0a0bcb;
        public static final int sign_push=0x7f0a0bcc;
        public static final int simple_password_tip=0x7f0a0bcd;
        /**
         * simple_player, simple_player_cover, simple_player_play_btn and simple_player_view take
         * 0x0bce to 0x0bd1. The bare name is an id distinct from simple_player_view, so code that
         * looks up one will not reach a view declared with the other.
         */
        public static final int simple_player=0x7f0a0bce;
        public static final int simple_player_cover=0x7f0a0bcf;
        public static final int simple_player_play_btn=0x7f0a0bd0;
        public static final int simple_player_view=0x7f0a0bd1;
        public static final int simple_text=0x7f0a0bd2;
        public static final int simulate_interview_icon=0x7f0a0bd3;
        public static final int sin=0x7f0a0bd4;
        public static final int single_func_arrow=0x7f0a0bd5;
        public static final int single_func_entry_bar=0x7f0a0bd6;
        public static final int single_func_icon=0x7f0a0bd7;
        public static final int single_func_qa=0x7f0a0bd8;
        public static final int single_func_red_dot=0x7f0a0bd9;
        public static final int single_func_title=0x7f0a0bda;
        public static final int single_mode=0x7f0a0bdb;
        public static final int single_option_bg=0x7f0a0bdc;
        public static final int single_option_text=0x7f0a0bdd;
        public static final int size=0x7f0a0bde;
        /**
         * skip, skipCollapsed and skipped run 0x0bdf, 0x0be0 and 0x0be1. The bare stem sorts
         * first, then C (0x43) comes before p (0x70). Near-identical names end up one apart, and
         * swapping them in code still compiles; the mistake only shows at run time, when the wrong
         * view or null comes back.
         */
        public static final int skip=0x7f0a0bdf;
        public static final int skipCollapsed=0x7f0a0be0;
        public static final int skipped=0x7f0a0be1;
        public static final int slide=0x7f0a0be2;
        public static final int small_dot=0x7f0a0be3;
        public static final int small_size_view=0x7f0a0be4;
        public static final int small_video=0x7f0a0be5;
        public static final int small_video_audio_state=0x7f0a0be6;
        public static final int small_video_bottom_shadow=0x7f0a0be7;
        public static final int small_video_container=0x7f0a0be8;
        public static final int small_video_speaking_time=0x7f0a0be9;
        public static final int small_video_video_state=0x7f0a0bea;
        public static final int smart=0x7f0a0beb;
        public static final int smartpen=0x7f0a0bec;
        public static final int smartpen_answer=0x7f0a0bed;
        public static final int smartpen_edit_container=0x7f0a0bee;
        public static final int smartpen_state=0x7f0a0bef;
        public static final int smartpen_tip=0x7f0a0bf0;
        public static final int snackbar_action=0x7f0a0bf1;
        public static final int snackbar_text=0x7f0a0bf2;
        public static final int snap=0x7f0a0bf3;
        public static final int snapMargins=0x7f0a0bf4;
        public static final int solid=0x7f0a0bf5;
        /**
         * The solution_ names form the largest prefix run here: fifty-five ids from 0x7f0a0bf6 to
         * 0x7f0a0c2c. The count follows because 0x0c2c minus 0x0bf6 is 0x36, which is 54, and the
         * first entry adds one more.
         */
        public static final int solution_all=0x7f0a0bf6;
        public static final int solution_answer_image=0x7f0a0bf7;
        public static final int solution_answer_mark_image_container=0x7f0a0bf8;
        public static final int solution_answer_score_mine=0x7f0a0bf9;
        public static final int solution_answer_score_tip=0x7f0a0bfa;
        public static final int solution_answer_score_total=0x7f0a0bfb;
        public static final int solution_answer_score_view=0x7f0a0bfc;
        public static final int solution_bar=0x7f0a0bfd;
        public static final int solution_bottom_bg=0x7f0a0bfe;
        public static final int solution_content=0x7f0a0bff;
        /**
         * Here the low byte rolls over. solution_content is 0x7f0a0bff and solution_content_mask
         * is 0x7f0a0c00, still exactly one apart as integers, so the run stays free of gaps across
         * the carry into the next byte.
         */
        public static final int solution_content_mask=0x7f0a0c00;
        public static final int solution_content_mask_arrow=0x7f0a0c01;
        public static final int solution_content_title=0x7f0a0c02;
        public static final int solution_divider=0x7f0a0c03;
        public static final int solution_feedback_btn=0x7f0a0c04;
        public static final int solution_feedback_content=0x7f0a0c05;
        public static final int solution_help=0x7f0a0c06;
        public static final int solution_member_buy=0x7f0a0c07;
        public static final int solution_member_container=0x7f0a0c08;
        public static final int solution_member_free_trial=0x7f0a0c09;
        public static final int solution_member_free_trial_number=0x7f0a0c0a;
        public static final int solution_member_group_head=0x7f0a0c0b;
        public static final int solution_member_group_head_right=0x7f0a0c0c;
        public static final int solution_member_right_tip=0x7f0a0c0d;
        public static final int solution_member_right_tip_left=0x7f0a0c0e;
        public static final int solution_member_right_tip_right=0x7f0a0c0f;
        public static final int solution_member_tip=0x7f0a0c10;
        public static final int solution_menu_font=0x7f0a0c11;
        public static final int solution_menu_theme=0x7f0a0c12;
        public static final int solution_part=0x7f0a0c13;
        public static final int solution_score_analysis_leaf_bg=0x7f0a0c14;
        public static final int solution_search_again=0x7f0a0c15;
        public static final int solution_section_content=0x7f0a0c16;
        public static final int solution_section_content_mask=0x7f0a0c17;
        public static final int solution_section_head=0x7f0a0c18;
        public static final int solution_subscribe=0x7f0a0c19;
        public static final int solution_tab_view=0x7f0a0c1a;
        public static final int solution_title=0x7f0a0c1b;
        public static final int solution_txy_video=0x7f0a0c1c;
        public static final int solution_ubb_copy=0x7f0a0c1d;
        public static final int solution_ubb_note=0x7f0a0c1e;
        public static final int solution_video_play=0x7f0a0c1f;
        public static final int solution_video_vip_flag=0x7f0a0c20;
        public static final int solution_view=0x7f0a0c21;
        public static final int solution_view_pager=0x7f0a0c22;
        public static final int solution_writing_answer=0x7f0a0c23;
        public static final int solution_writing_comment=0x7f0a0c24;
        public static final int solution_writing_comment_tip=0x7f0a0c25;
        public static final int solution_writing_score_area=0x7f0a0c26;
        public static final int solution_writing_score_mine=0x7f0a0c27;
        public static final int solution_writing_score_total=0x7f0a0c28;
        public static final int solution_writting_suggestion_item_explain=0x7f0a0c29;
        public static final int solution_writting_suggestion_item_suggestion=0x7f0a0c2a;
        public static final int solution_writting_suggestion_item_title=0x7f0a0c2b;
        public static final int solution_wrong=0x7f0a0c2c;
        public static final int source=0x7f0a0c2d;
        public static final int source_title=0x7f0a0c2e;
        public static final int south=0x7f0a0c2f;
        /**
         * The souti_ ids, 0x0c30 to 0x0c32, sit between south and space purely by name order.
         * Nothing in their values ties them to the package that declares this class.
         */
        public static final int souti_history=0x7f0a0c30;
        public static final int souti_search=0x7f0a0c31;
        public static final int souti_title=0x7f0a0c32;
        public static final int space=0x7f0a0c33;
        public static final int space_container=0x7f0a0c34;
        public static final int space_view=0x7f0a0c35;
        public static final int spacer=0x7f0a0c36;
        public static final int spec_container=0x7f0a0c37;
        public static final int spec_dialog=0x7f0a0c38;
        public static final int spec_items=0x7f0a0c39;
        public static final int spec_title=0x7f0a0c3a;
        public static final int spec_trigger=0x7f0a0c3b;
        public static final int special_content_container=0x7f0a0c3c;
        /**
         * Like every entry here, special_effects_controller_view_tag has 0x7f as its top byte, the
         * package id Android gives the application's own resources. View.setTag(int, Object)
         * throws IllegalArgumentException for keys that belong to the framework or to no package.
         * Any of these ids is therefore accepted as a tag key.
         */
        public static final int special_effects_controller_view_tag=0x7f0a0c3d;
        public static final int specs=0x7f0a0c3e;
        public static final int speech_input_btn=0x7f0a0c3f;
        public static final int speech_input_status=0x7f0a0c40;
        public static final int speech_input_wave=0x7f0a0c41;
        public static final int speed=0x7f0a0c42;
        public static final int speed_item=0x7f0a0c43;
        public static final int speed_list=0x7f0a0c44;
        public static final int speed_switch=0x7f0a0c45;
        public static final int spherical_gl_surface_view=0x7f0a0c46;
        public static final int spline=0x7f0a0c47;
        public static final int split_action_bar=0x7f0a0c48;
        public static final int spread=0x7f0a0c49;
        public static final int spread_inside=0x7f0a0c4a;
        public static final int spring=0x7f0a0c4b;
        public static final int spu_choosing=0x7f0a0c4c;
        public static final int square=0x7f0a0c4d;
        public static final int src_atop=0x7f0a0c4e;
        public static final int src_in=0x7f0a0c4f;
        public static final int src_over=0x7f0a0c50;
        public static final int stage_keypoint_container=0x7f0a0c51;
        public static final int standard=0x7f0a0c52;
        public static final int star=0x7f0a0c53;
        public static final int star_progress_bar=0x7f0a0c54;
        /**
         * Every value here is positive, because the top byte 0x7f has its high bit clear. As
         * signed ints they keep the same order as their hex forms, and comparing them never wraps
         * around. None equals 0 or View.NO_ID (-1), the values Android uses for a view without an
         * id.
         */
        public static final int start=0x7f0a0c55;
        public static final int startHorizontal=0x7f0a0c56;
        public static final int startToEnd=0x7f0a0c57;
        public static final int startVertical=0x7f0a0c58;
        public static final int start_answer_btn=0x7f0a0c59;
        public static final int start_answer_btn_anchor=0x7f0a0c5a;
        public static final int start_plan=0x7f0a0c5b;
        public static final int start_time=0x7f0a0c5c;
        public static final int start_time_arrow=0x7f0a0c5d;
        public static final int start_time_title=0x7f0a0c5e;
        /**
         * stat is 0x0c5f, and the seven stat_ entries follow it before staticLayout and
         * staticPostLayout at 0x0c67 and 0x0c68. After the shared "stat", the underscore (0x5F)
         * sorts before i (0x69).
         */
        public static final int stat=0x7f0a0c5f;
        public static final int stat_btn=0x7f0a0c60;
        public static final int stat_container=0x7f0a0c61;
        public static final int stat_label=0x7f0a0c62;
        public static final int stat_no_plan_container=0x7f0a0c63;
        public static final int stat_recycler_view=0x7f0a0c64;
        public static final int stat_text=0x7f0a0c65;
        public static final int stat_view_root=0x7f0a0c66;
        public static final int staticLayout=0x7f0a0c67;
        public static final int staticPostLayout=0x7f0a0c68;
        public static final int status=0x7f0a0c69;
        public static final int status_bar_latest_event_content=0x7f0a0c6a;
        public static final int status_cancel=0x7f0a0c6b;
        public static final int status_group=0x7f0a0c6c;
        public static final int status_recording=0x7f0a0c6d;
        public static final int status_recording_tip=0x7f0a0c6e;
        public static final int status_string=0x7f0a0c6f;
        public static final int status_text=0x7f0a0c70;
        public static final int status_title=0x7f0a0c71;
        public static final int statusbarutil_fake_status_bar_view=0x7f0a0c72;
        public static final int statusbarutil_translucent_view=0x7f0a0c73;
        /**
         * step_1_ok lands between step_1_button and step_1_text because b, o and t sort in that
         * order. Step 1 therefore has three ids and step 2 only two. step_2_button is 3 above
         * step_1_button, but step_2_text is only 2 above step_1_text, so no fixed offset turns a
         * step 1 id into its step 2 counterpart.
         */
        public static final int step_1_button=0x7f0a0c74;
        public static final int step_1_ok=0x7f0a0c75;
        public static final int step_1_text=0x7f0a0c76;
        public static final int step_2_button=0x7f0a0c77;
        public static final int step_2_text=0x7f0a0c78;
        public static final int step_content=0x7f0a0c79;
        public static final int step_controller=0x7f0a0c7a;
        public static final int step_divider=0x7f0a0c7b;
        public static final int step_index=0x7f0a0c7c;
        public static final int step_index_suffix=0x7f0a0c7d;
        public static final int step_progress=0x7f0a0c7e;
        public static final int step_subtitle=0x7f0a0c7f;
        public static final int step_title=0x7f0a0c80;
        public static final int stick_to_top_icon=0x7f0a0c81;
        public static final int sticky_container=0x7f0a0c82;
        public static final int sticky_header=0x7f0a0c83;
        public static final int sticky_header_arrow=0x7f0a0c84;
        public static final int sticky_header_content=0x7f0a0c85;
        public static final int sticky_header_count=0x7f0a0c86;
        public static final int sticky_header_sub_title=0x7f0a0c87;
        public static final int sticky_header_title=0x7f0a0c88;
        public static final int stop=0x7f0a0c89;
        public static final int stretch=0x7f0a0c8a;
        public static final int stroke=0x7f0a0c8b;
        public static final int stroke_view=0x7f0a0c8c;
        public static final int stu_number=0x7f0a0c8d;
        public static final int study_btn=0x7f0a0c8e;
        public static final int study_cnt=0x7f0a0c8f;
        public static final int style=0x7f0a0c90;
        /**
         * subTitle, sub_title and subtitle are three different ids: 0x0c91, 0x0c93 and 0x0ca2. A
         * view given one of them is not found by findViewById with another, so each lookup has to
         * name the exact field that view was declared with.
         */
        public static final int subTitle=0x7f0a0c91;
        public static final int sub_des=0x7f0a0c92;
        public static final int sub_title=0x7f0a0c93;
        public static final int sub_title_arrow=0x7f0a0c94;
        public static final int sub_title_group=0x7f0a0c95;
        public static final int subject_title=0x7f0a0c96;
        public static final int submenuarrow=0x7f0a0c97;
        /**
         * submit, submitBtn, submit_area and submit_btn spread camelCase and snake_case forms of
         * near-identical names across 0x0c98 to 0x0c9c. submitBtn and submit_btn are three apart,
         * and either one finds only the view declared with it.
         */
        public static final int submit=0x7f0a0c98;
        public static final int submitBtn=0x7f0a0c99;
        public static final int submit_area=0x7f0a0c9a;
        public static final int submit_bg=0x7f0a0c9b;
        public static final int submit_btn=0x7f0a0c9c;
        public static final int submit_btn_container=0x7f0a0c9d;
        public static final int submit_desc=0x7f0a0c9e;
        public static final int submit_view=0x7f0a0c9f;
        public static final int subscribed_hint=0x7f0a0ca0;
        public static final int subscribing=0x7f0a0ca1;
        public static final int subtitle=0x7f0a0ca2;
        public static final int suggest=0x7f0a0ca3;
        public static final int summary=0x7f0a0ca4;
        public static final int summary_answer=0x7f0a0ca5;
        public static final int summary_bg=0x7f0a0ca6;
        public static final int summary_content=0x7f0a0ca7;
        public static final int summary_count=0x7f0a0ca8;
        public static final int summary_option_correct=0x7f0a0ca9;
        public static final int summary_option_percent=0x7f0a0caa;
        public static final int summary_option_progress=0x7f0a0cab;
        public static final int summary_option_text=0x7f0a0cac;
        public static final int summary_options=0x7f0a0cad;
        public static final int summary_title=0x7f0a0cae;
        public static final int summary_top_image=0x7f0a0caf;
        public static final int sun=0x7f0a0cb0;
        public static final int supportScrollUp=0x7f0a0cb1;
        public static final int surface_view=0x7f0a0cb2;
        public static final int suspend_desc=0x7f0a0cb3;
        public static final int suspend_menu_container=0x7f0a0cb4;
        public static final int suspend_menu_icon=0x7f0a0cb5;
        public static final int suspend_switch=0x7f0a0cb6;
        public static final int suspend_tip=0x7f0a0cb7;
        public static final int svg_container=0x7f0a0cb8;
        public static final int svg_detail=0x7f0a0cb9;
        public static final int svg_view=0x7f0a0cba;
        public static final int svga=0x7f0a0cbb;
        public static final int swipe=0x7f0a0cbc;
        public static final int swipe_container=0x7f0a0cbd;
        public static final int switch_container=0x7f0a0cbe;
        public static final int switch_label=0x7f0a0cbf;
        public static final int switch_view=0x7f0a0cc0;
        /**
         * switcher is 0x0cc1, and the eight switcher_ entries, from switcher_arrow at 0x0cc2 to
         * switcher_user at 0x0cc9, follow it alphabetically. Each suffix is its own id rather than
         * a state of one shared id.
         */
        public static final int switcher=0x7f0a0cc1;
        public static final int switcher_arrow=0x7f0a0cc2;
        public static final int switcher_article=0x7f0a0cc3;
        public static final int switcher_column=0x7f0a0cc4;
        public static final int switcher_favorite=0x7f0a0cc5;
        public static final int switcher_like=0x7f0a0cc6;
        public static final int switcher_post=0x7f0a0cc7;
        public static final int switcher_text=0x7f0a0cc8;
        public static final int switcher_user=0x7f0a0cc9;
        public static final int symmetry_view=0x7f0a0cca;
        public static final int sync_icon=0x7f0a0ccb;
        public static final int sync_text=0x7f0a0ccc;
        /**
         * The twenty tab_ entries run from tab_arrow at 0x0ccf to tab_txt at 0x0ce2, since 0x0ce2
         * minus 0x0ccf is 19. tabMode at 0x0cce comes before them by the uppercase rule. table and
         * tabs follow them, because the underscore sorts before both l and s.
         */
        public static final int tab=0x7f0a0ccd;
        public static final int tabMode=0x7f0a0cce;
        public static final int tab_arrow=0x7f0a0ccf;
        public static final int tab_avatar=0x7f0a0cd0;
        public static final int tab_avatar_bg=0x7f0a0cd1;
        public static final int tab_container=0x7f0a0cd2;
        public static final int tab_divider=0x7f0a0cd3;
        public static final int tab_icon=0x7f0a0cd4;
        public static final int tab_indicator=0x7f0a0cd5;
        public static final int tab_item_icon=0x7f0a0cd6;
        public static final int tab_item_notification=0x7f0a0cd7;
        public static final int tab_item_red_dot=0x7f0a0cd8;
        public static final int tab_item_text=0x7f0a0cd9;
        public static final int tab_layout=0x7f0a0cda;
        public static final int tab_notification_fan=0x7f0a0cdb;
        public static final int tab_online_user_count=0x7f0a0cdc;
        public static final int tab_search_btn=0x7f0a0cdd;
        public static final int tab_shade=0x7f0a0cde;
        public static final int tab_shadow=0x7f0a0cdf;
        public static final int tab_sort=0x7f0a0ce0;
        public static final int tab_title=0x7f0a0ce1;
        public static final int tab_txt=0x7f0a0ce2;
        public static final int table=0x7f0a0ce3;
        public static final int tabs=0x7f0a0ce4;
        public static final int tag=0x7f0a0ce5;
        /**
         * The tag_ names, 0x0ce6 to 0x0cfc, are twenty-three distinct ints. Two of them used as
         * keys on the same view through setTag(int, Object) keep separate slots. Using one key for
         * two values makes the second setTag replace the first, and getTag with that key then
         * returns only the later value.
         */
        public static final int tag_accessibility_actions=0x7f0a0ce6;
        public static final int tag_accessibility_clickable_spans=0x7f0a0ce7;
        public static final int tag_accessibility_heading=0x7f0a0ce8;
        public static final int tag_accessibility_pane_title=0x7f0a0ce9;
        public static final int tag_container=0x7f0a0cea;
        public static final int tag_filter_view=0x7f0a0ceb;
        public static final int tag_group_name=0x7f0a0cec;
        public static final int tag_item=0x7f0a0ced;
        public static final int tag_key_pic_word_listener=0x7f0a0cee;
        public static final int tag_list=0x7f0a0cef;
        public static final int tag_on_apply_window_listener=0x7f0a0cf0;
        public static final int tag_on_receive_content_listener=0x7f0a0cf1;
        public static final int tag_on_receive_content_mime_types=0x7f0a0cf2;
        public static final int tag_pic=0x7f0a0cf3;
        public static final int tag_screen_reader_focusable=0x7f0a0cf4;
        public static final int tag_select_state=0x7f0a0cf5;
        public static final int tag_state_description=0x7f0a0cf6;
        public static final int tag_text=0x7f0a0cf7;
        public static final int tag_transition_group=0x7f0a0cf8;
        public static final int tag_unhandled_key_event_manager=0x7f0a0cf9;
        public static final int tag_unhandled_key_listeners=0x7f0a0cfa;
        public static final int tag_window_insets_animation_callback=0x7f0a0cfb;
        public static final int tag_xianxia=0x7f0a0cfc;
        public static final int tags=0x7f0a0cfd;
        public static final int take_photo=0x7f0a0cfe;
        public static final int task_award_container=0x7f0a0cff;
        public static final int task_award_desc=0x7f0a0d00;
        public static final int task_award_list=0x7f0a0d01;
        public static final int task_award_title=0x7f0a0d02;
        /**
         * teacher1, teacher2 and teacher3 sort before teacher_avatar because the digits 1 to 3
         * (0x31 to 0x33) come before the underscore. These and the numbered teacher_avatar and
         * teacher_name ids are separate fields, not arrays. Code that handles three teachers in a
         * loop needs its own table pairing each index with these constants.
         */
        public static final int teacher1=0x7f0a0d03;
        public static final int teacher2=0x7f0a0d04;
        public static final int teacher3=0x7f0a0d05;
        public static final int teacher_avatar=0x7f0a0d06;
        public static final int teacher_avatar1=0x7f0a0d07;
        public static final int teacher_avatar2=0x7f0a0d08;
        public static final int teacher_avatar3=0x7f0a0d09;
        public static final int teacher_bar_bg=0x7f0a0d0a;
        public static final int teacher_bar_icon=0x7f0a0d0b;
        public static final int teacher_bar_title=0x7f0a0d0c;
        public static final int teacher_brief=0x7f0a0d0d;
        public static final int teacher_brief_desc=0x7f0a0d0e;
        public static final int teacher_container=0x7f0a0d0f;
        public static final int teacher_content_bg=0x7f0a0d10;
        public static final int teacher_desc=0x7f0a0d11;
        public static final int teacher_desc_divider=0x7f0a0d12;
        public static final int teacher_detail=0x7f0a0d13;
        public static final int teacher_detail_desc=0x7f0a0d14;
        public static final int teacher_divider=0x7f0a0d15;
        public static final int teacher_episode=0x7f0a0d16;
        public static final int teacher_episode_container=0x7f0a0d17;
        public static final int teacher_episode_divider=0x7f0a0d18;
        public static final int teacher_info=0x7f0a0d19;
        public static final int teacher_info_audio_state=0x7f0a0d1a;
        public static final int teacher_info_container=0x7f0a0d1b;
        public static final int teacher_info_name=0x7f0a0d1c;
        public static final int teacher_info_video_state=0x7f0a0d1d;
        public static final int teacher_list=0x7f0a0d1e;
        public static final int teacher_name=0x7f0a0d1f;
        public static final int teacher_name1=0x7f0a0d20;
        public static final int teacher_name2=0x7f0a0d21;
        public static final int teacher_name3=0x7f0a0d22;
        public static final int teacher_name_desc_divider=0x7f0a0d23;
        public static final int teacher_price_container=0x7f0a0d24;
        public static final int teacher_rating_bar=0x7f0a0d25;
        public static final int teacher_rest_count=0x7f0a0d26;
        public static final int teacher_score=0x7f0a0d27;
        public static final int teacher_score_bar=0x7f0a0d28;
        public static final int teacher_score_text=0x7f0a0d29;
        public static final int teacher_tag=0x7f0a0d2a;
        public static final int team=0x7f0a0d2b;
        public static final int team_name=0x7f0a0d2c;
        public static final int team_rank=0x7f0a0d2d;
        public static final int test_checkbox_android_button_tint=0x7f0a0d2e;
        public static final int test_checkbox_app_button_tint=0x7f0a0d2f;
        public static final int test_radiobutton_android_button_tint=0x7f0a0d30;
        public static final int test_radiobutton_app_button_tint=0x7f0a0d31;
        /**
         * text is 0x0d32 and text2 is 0x0d33, with textEnd at 0x0d34. The digit 2 (0x32) sorts
         * before E (0x45), which sorts before the underscore. So the text_ entries begin only at
         * text_avatar, 0x0d39, after the four other camelCase text names.
         */
        public static final int text=0x7f0a0d32;
        public static final int text2=0x7f0a0d33;
        public static final int textEnd=0x7f0a0d34;
        public static final int textSpacerNoButtons=0x7f0a0d35;
        public static final int textSpacerNoTitle=0x7f0a0d36;
        public static final int textStart=0x7f0a0d37;
        public static final int textTop=0x7f0a0d38;
        public static final int text_avatar=0x7f0a0d39;
        public static final int text_chapter_title=0x7f0a0d3a;
        public static final int text_content=0x7f0a0d3b;
        public static final int text_count=0x7f0a0d3c;
        public static final int text_desc=0x7f0a0d3d;
        public static final int text_empty_tip=0x7f0a0d3e;
        public static final int text_empty_tip_only=0x7f0a0d3f;
        public static final int text_entry=0x7f0a0d40;
        public static final int text_finish=0x7f0a0d41;
        public static final int text_index=0x7f0a0d42;
        public static final int text_input=0x7f0a0d43;
        /**
         * text_input_end_icon, text_input_error_icon and text_input_start_icon are 0x0d44 to
         * 0x0d46, sorted by the word after text_input_. They sit right after text_input at 0x0d43,
         * as the longer names with the same stem always do here.
         */
        public static final int text_input_end_icon=0x7f0a0d44;
        public static final int text_input_error_icon=0x7f0a0d45;
        public static final int text_input_start_icon=0x7f0a0d46;
        /**
         * Ends the run at 0x7f0a0d47. Since 0x0d47 minus 0x0b73 is 0x1D4, or 468, the class holds
         * 469 ids with no gaps and no repeats. Subtracting the first value from any field gives
         * its position in this list; text_keypoints gives 468. That relation holds only for this
         * exact set of names.
         */
        public static final int text_keypoints=0x7f0a0d47;
    }
