package com.telbemex;

/**
 * R2 keeps integer constants in nested classes, one per resource kind, each class named after its
 * kind. Every field is static final with a literal initializer, which makes each one a
 * compile-time constant. javac copies the number into every class that reads it, so a changed
 * value reaches those classes only when they are recompiled. Being constants also lets these
 * fields serve as annotation element values and switch case labels, where a non-constant field
 * would not compile. Two fields with the same value in one switch would also fail to compile, so
 * values stay distinct within a block.
 */
public final class R2 {

    /**
     * The name bool is a legal Java identifier, because only boolean is reserved. This block runs
     * from 950 to 974, which is 974 - 950 + 1 = 25 entries. The color block starts at 975 with no
     * gap, so a new bool entry numbered 975 would clash with
     * abc_background_cache_hint_selector_material_dark unless every color value moved up as well.
     */
    public static final class bool {
        /**
         * Within each block, values go up by one per field in the order the names appear. That
         * order compares names character by character in ASCII, not alphabetically ignoring case.
         * Inserting a name in its sorted place while keeping the numbers consecutive changes the
         * value of every field after it.
         */
        public static final int abc_action_bar_embed_tabs = 950;
        public static final int abc_allow_stacked_button_bar = 951;
        public static final int abc_config_actionMenuItemAllCaps = 952;
        public static final int mtrl_btn_textappearance_all_caps = 953;
        public static final int rc_enable_automatic_download_voice_msg = 954;
        public static final int rc_enable_mentioned_message = 955;
        public static final int rc_enable_message_recall = 956;
        public static final int rc_enable_reference_message = 957;
        public static final int rc_enable_send_combine_message = 958;
        public static final int rc_enable_sync_read_status = 959;
        public static final int rc_extension_history = 960;
        public static final int rc_is_show_warning_notification = 961;
        public static final int rc_location_2D = 962;
        public static final int rc_media_selector_contain_video = 963;
        public static final int rc_open_destruct_plugin = 964;
        public static final int rc_open_https_certificate = 965;
        public static final int rc_play_audio_continuous = 966;
        public static final int rc_q_storage_mode_enable = 967;
        public static final int rc_read_receipt = 968;
        public static final int rc_secure_shared_preferences = 969;
        public static final int rc_set_java_script_enabled = 970;
        public static final int rc_sound_in_foreground = 971;
        public static final int rc_stop_custom_service_when_quit = 972;
        public static final int rc_typing_status = 973;
        public static final int rc_wipe_out_notification_message = 974;
    }

    /**
     * The attr block runs from 73 to 217, which is 217 - 73 + 1 = 145 entries. It sits below both
     * bool (950 to 974) and color (975 to 1232) even though it appears between them in the file,
     * so numbers do not follow the order of the blocks in the file. Upper-case ASCII letters sort
     * before lower-case ones, so the names that start with capitals come first in this block.
     */
    public static final class attr {
        public static final int AutoLinkStyleTextView_default_color=73;
        public static final int AutoLinkStyleTextView_has_under_line=74;
        public static final int AutoLinkStyleTextView_start_image=75;
        public static final int AutoLinkStyleTextView_text_value=76;
        public static final int AutoLinkStyleTextView_type=77;
        /**
         * The RC names come after the AutoLinkStyleTextView names and before actionBarDivider
         * because 'A' < 'R' < 'a' in ASCII. The result is RCStyle=87 immediately followed by
         * actionBarDivider=88.
         */
        public static final int RCCornerRadius=78;
        public static final int RCDefDrawable=79;
        public static final int RCEllipsizeIndex=80;
        public static final int RCEllipsizeText=81;
        public static final int RCMask=82;
        public static final int RCMaxHeight=83;
        public static final int RCMaxWidth=84;
        public static final int RCMinShortSideSize=85;
        public static final int RCShape=86;
        public static final int RCStyle=87;
        public static final int actionBarDivider=88;
        public static final int actionBarItemBackground=89;
        public static final int actionBarPopupTheme=90;
        public static final int actionBarSize=91;
        public static final int actionBarSplitStyle=92;
        public static final int actionBarStyle=93;
        public static final int actionBarTabBarStyle=94;
        public static final int actionBarTabStyle=95;
        public static final int actionBarTabTextStyle=96;
        public static final int actionBarTheme=97;
        public static final int actionBarWidgetTheme=98;
        public static final int actionButtonStyle=99;
        public static final int actionDropDownStyle=100;
        public static final int actionLayout=101;
        public static final int actionMenuTextAppearance=102;
        public static final int actionMenuTextColor=103;
        public static final int actionModeBackground=104;
        public static final int actionModeCloseButtonStyle=105;
        public static final int actionModeCloseDrawable=106;
        public static final int actionModeCopyDrawable=107;
        public static final int actionModeCutDrawable=108;
        public static final int actionModeFindDrawable=109;
        public static final int actionModePasteDrawable=110;
        public static final int actionModePopupWindowStyle=111;
        public static final int actionModeSelectAllDrawable=112;
        public static final int actionModeShareDrawable=113;
        public static final int actionModeSplitBackground=114;
        public static final int actionModeStyle=115;
        public static final int actionModeWebSearchDrawable=116;
        public static final int actionOverflowButtonStyle=117;
        public static final int actionOverflowMenuStyle=118;
        public static final int actionProviderClass=119;
        public static final int actionViewClass=120;
        public static final int activityChooserViewStyle=121;
        public static final int ad_marker_color=122;
        public static final int ad_marker_width=123;
        public static final int alertDialogButtonGroupStyle=124;
        public static final int alertDialogCenterButtons=125;
        public static final int alertDialogStyle=126;
        public static final int alertDialogTheme=127;
        public static final int allowStacking=128;
        public static final int alpha=129;
        public static final int alphabeticModifiers=130;
        public static final int altSrc=131;
        public static final int animate_relativeTo=132;
        public static final int applyMotionScene=133;
        public static final int arcMode=134;
        public static final int arrowHeadLength=135;
        public static final int arrowShaftLength=136;
        public static final int attributeName=137;
        public static final int autoCompleteTextViewStyle=138;
        public static final int autoSizeMaxTextSize=139;
        public static final int autoSizeMinTextSize=140;
        public static final int autoSizePresetSizes=141;
        public static final int autoSizeStepGranularity=142;
        public static final int autoSizeTextType=143;
        /**
         * auto_show comes after every autoSize name because 'S' (0x53) sorts before '_' (0x5F).
         * Then background follows at 145 because 'a' < 'b' at the fifth character.
         */
        public static final int auto_show=144;
        public static final int background=145;
        public static final int backgroundColor=146;
        public static final int backgroundSplit=147;
        public static final int backgroundStacked=148;
        public static final int backgroundTint=149;
        public static final int backgroundTintMode=150;
        public static final int banner_default_image=151;
        public static final int banner_layout=152;
        public static final int barLength=153;
        /**
         * bar_height=154 sits between barLength=153 and barrierAllowsGoneWidgets=155. This follows
         * from 'L' < '_' < 'r' in ASCII, so an underscore in a name does not group it apart from
         * names without one.
         */
        public static final int bar_height=154;
        public static final int barrierAllowsGoneWidgets=155;
        public static final int barrierDirection=156;
        public static final int behavior_autoHide=157;
        public static final int behavior_fitToContents=158;
        public static final int behavior_hideable=159;
        public static final int behavior_overlapTop=160;
        public static final int behavior_peekHeight=161;
        public static final int behavior_skipCollapsed=162;
        public static final int bmpNomal=163;
        public static final int bmpSelect=164;
        public static final int borderWidth=165;
        public static final int borderlessButtonStyle=166;
        public static final int bottomAppBarStyle=167;
        public static final int bottomNavigationStyle=168;
        public static final int bottomSheetDialogTheme=169;
        public static final int bottomSheetStyle=170;
        public static final int boxBackgroundColor=171;
        public static final int boxBackgroundMode=172;
        public static final int boxCollapsedPaddingTop=173;
        public static final int boxCornerRadiusBottomEnd=174;
        public static final int boxCornerRadiusBottomStart=175;
        public static final int boxCornerRadiusTopEnd=176;
        public static final int boxCornerRadiusTopStart=177;
        public static final int boxStrokeColor=178;
        public static final int boxStrokeWidth=179;
        public static final int brightness=180;
        public static final int buffered_color=181;
        public static final int buttonBarButtonStyle=182;
        public static final int buttonBarNegativeButtonStyle=183;
        public static final int buttonBarNeutralButtonStyle=184;
        public static final int buttonBarPositiveButtonStyle=185;
        public static final int buttonBarStyle=186;
        public static final int buttonCompat=187;
        public static final int buttonGravity=188;
        public static final int buttonIconDimen=189;
        public static final int buttonPanelSideLayout=190;
        public static final int buttonStyle=191;
        public static final int buttonStyleSmall=192;
        public static final int buttonTint=193;
        public static final int buttonTintMode=194;
        public static final int camera_size=195;
        public static final int cardBackgroundColor=196;
        public static final int cardCornerRadius=197;
        public static final int cardElevation=198;
        public static final int cardMaxElevation=199;
        public static final int cardPreventCornerOverlap=200;
        public static final int cardUseCompatPadding=201;
        public static final int cardViewStyle=202;
        public static final int chainUseRtl=203;
        public static final int checkboxStyle=204;
        public static final int checkedChip=205;
        public static final int checkedIcon=206;
        public static final int checkedIconEnabled=207;
        public static final int checkedIconVisible=208;
        public static final int checkedTextViewStyle=209;
        public static final int chipBackgroundColor=210;
        public static final int chipCornerRadius=211;
        public static final int chipEndPadding=212;
        public static final int chipGroupStyle=213;
        public static final int chipIcon=214;
        public static final int chipIconEnabled=215;
        public static final int chipIconSize=216;
        public static final int chipIconTint=217;
    }

    /**
     * The color block runs from 975 to 1232, which is 1232 - 975 + 1 = 258 entries. It continues
     * straight on from the last bool value, 974.
     */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 975;
        public static final int abc_background_cache_hint_selector_material_light = 976;
        public static final int abc_btn_colored_borderless_text_material = 977;
        public static final int abc_btn_colored_text_material = 978;
        public static final int abc_color_highlight_material = 979;
        public static final int abc_decor_view_status_guard = 980;
        public static final int abc_decor_view_status_guard_light = 981;
        public static final int abc_hint_foreground_material_dark = 982;
        public static final int abc_hint_foreground_material_light = 983;
        public static final int abc_primary_text_disable_only_material_dark = 984;
        public static final int abc_primary_text_disable_only_material_light = 985;
        public static final int abc_primary_text_material_dark = 986;
        public static final int abc_primary_text_material_light = 987;
        public static final int abc_search_url_text = 988;
        public static final int abc_search_url_text_normal = 989;
        public static final int abc_search_url_text_pressed = 990;
        public static final int abc_search_url_text_selected = 991;
        public static final int abc_secondary_text_material_dark = 992;
        public static final int abc_secondary_text_material_light = 993;
        public static final int abc_tint_btn_checkable = 994;
        public static final int abc_tint_default = 995;
        public static final int abc_tint_edittext = 996;
        public static final int abc_tint_seek_thumb = 997;
        public static final int abc_tint_spinner = 998;
        public static final int abc_tint_switch_track = 999;
        public static final int accent_material_dark = 1000;
        public static final int accent_material_light = 1001;
        public static final int agora_blue = 1002;
        public static final int androidx_core_ripple_material_light = 1003;
        public static final int androidx_core_secondary_text_default_material_light = 1004;
        public static final int background_floating_material_dark = 1005;
        public static final int background_floating_material_light = 1006;
        public static final int background_material_dark = 1007;
        public static final int background_material_light = 1008;
        public static final int base_middle_gray = 1009;
        public static final int base_middle_gray_light = 1010;
        public static final int black = 1011;
        public static final int bright_foreground_disabled_material_dark = 1012;
        public static final int bright_foreground_disabled_material_light = 1013;
        public static final int bright_foreground_inverse_material_dark = 1014;
        public static final int bright_foreground_inverse_material_light = 1015;
        public static final int bright_foreground_material_dark = 1016;
        public static final int bright_foreground_material_light = 1017;
        public static final int btn_select = 1018;
        public static final int btn_send_textcolor = 1019;
        public static final int button_material_dark = 1020;
        public static final int button_material_light = 1021;
        public static final int cardview_dark_background = 1022;
        public static final int cardview_light_background = 1023;
        public static final int cardview_shadow_end_color = 1024;
        public static final int cardview_shadow_start_color = 1025;
        public static final int colorAccent = 1026;
        public static final int colorPrimary = 1027;
        public static final int colorPrimaryDark = 1028;
        public static final int colorTrans = 1029;
        /**
         * color_1a1a1a follows colorTrans because 'T' (0x54) sorts before '_' (0x5F). Names built
         * from the same stem can therefore split on either side of a separator.
         */
        public static final int color_1a1a1a = 1030;
        public static final int color_88000000 = 1031;
        public static final int color_list_item_hover = 1032;
        public static final int common_bg = 1033;
        public static final int default_background_color = 1034;
        public static final int default_progress_color = 1035;
        public static final int default_stroke_color = 1036;
        public static final int default_text_color = 1037;
        public static final int design_bottom_navigation_shadow_color = 1038;
        public static final int design_default_color_primary = 1039;
        public static final int design_default_color_primary_dark = 1040;
        public static final int design_error = 1041;
        public static final int design_fab_shadow_end_color = 1042;
        public static final int design_fab_shadow_mid_color = 1043;
        public static final int design_fab_shadow_start_color = 1044;
        public static final int design_fab_stroke_end_inner_color = 1045;
        public static final int design_fab_stroke_end_outer_color = 1046;
        public static final int design_fab_stroke_top_inner_color = 1047;
        public static final int design_fab_stroke_top_outer_color = 1048;
        public static final int design_snackbar_background_color = 1049;
        public static final int design_tint_password_toggle = 1050;
        public static final int dialogplus_black_overlay = 1051;
        public static final int dialogplus_card_shadow = 1052;
        public static final int dim_foreground_disabled_material_dark = 1053;
        public static final int dim_foreground_disabled_material_light = 1054;
        public static final int dim_foreground_material_dark = 1055;
        public static final int dim_foreground_material_light = 1056;
        public static final int emui_color_gray_1 = 1057;
        /**
         * Numeric suffixes sort as text, not as numbers. emui_color_gray_10 (1058) comes before
         * emui_color_gray_7 (1059) because '1' < '7' at the first differing character.
         */
        public static final int emui_color_gray_10 = 1058;
        public static final int emui_color_gray_7 = 1059;
        public static final int error_color_material_dark = 1060;
        public static final int error_color_material_light = 1061;
        public static final int exo_edit_mode_background_color = 1062;
        public static final int exo_error_message_background_color = 1063;
        public static final int foreground_material_dark = 1064;
        public static final int foreground_material_light = 1065;
        public static final int gray = 1066;
        public static final int highlighted_text_material_dark = 1067;
        public static final int highlighted_text_material_light = 1068;
        public static final int material_blue_grey_800 = 1069;
        public static final int material_blue_grey_900 = 1070;
        public static final int material_blue_grey_950 = 1071;
        public static final int material_deep_teal_200 = 1072;
        public static final int material_deep_teal_500 = 1073;
        public static final int material_grey_100 = 1074;
        public static final int material_grey_300 = 1075;
        /**
         * material_grey_50 gets 1076, after material_grey_300 (1075) and before material_grey_600
         * (1077). The text ordering compares '3' < '5' < '6' here.
         */
        public static final int material_grey_50 = 1076;
        public static final int material_grey_600 = 1077;
        public static final int material_grey_800 = 1078;
        public static final int material_grey_850 = 1079;
        public static final int material_grey_900 = 1080;
        public static final int mis_actionbar_color = 1081;
        public static final int mis_default_text_color = 1082;
        public static final int mis_folder_text_color = 1083;
        public static final int mtrl_bottom_nav_colored_item_tint = 1084;
        public static final int mtrl_bottom_nav_item_tint = 1085;
        public static final int mtrl_btn_bg_color_disabled = 1086;
        public static final int mtrl_btn_bg_color_selector = 1087;
        public static final int mtrl_btn_ripple_color = 1088;
        public static final int mtrl_btn_stroke_color_selector = 1089;
        public static final int mtrl_btn_text_btn_ripple_color = 1090;
        public static final int mtrl_btn_text_color_disabled = 1091;
        public static final int mtrl_btn_text_color_selector = 1092;
        public static final int mtrl_btn_transparent_bg_color = 1093;
        public static final int mtrl_chip_background_color = 1094;
        public static final int mtrl_chip_close_icon_tint = 1095;
        public static final int mtrl_chip_ripple_color = 1096;
        public static final int mtrl_chip_text_color = 1097;
        public static final int mtrl_fab_ripple_color = 1098;
        public static final int mtrl_scrim_color = 1099;
        public static final int mtrl_tabs_colored_ripple_color = 1100;
        public static final int mtrl_tabs_icon_color_selector = 1101;
        public static final int mtrl_tabs_icon_color_selector_colored = 1102;
        public static final int mtrl_tabs_legacy_text_color_selector = 1103;
        public static final int mtrl_tabs_ripple_color = 1104;
        public static final int mtrl_text_btn_text_color_selector = 1105;
        public static final int mtrl_textinput_default_box_stroke_color = 1106;
        public static final int mtrl_textinput_disabled_color = 1107;
        public static final int mtrl_textinput_filled_box_default_background_color = 1108;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1109;
        public static final int notification_action_color_filter = 1110;
        public static final int notification_icon_bg_color = 1111;
        public static final int notification_material_background_media_default_color = 1112;
        public static final int pick_default_text_color = 1113;
        public static final int pickerview_bgColor_default = 1114;
        public static final int pickerview_bgColor_overlay = 1115;
        public static final int pickerview_bg_topbar = 1116;
        public static final int pickerview_timebtn_nor = 1117;
        public static final int pickerview_timebtn_pre = 1118;
        public static final int pickerview_topbar_title = 1119;
        public static final int pickerview_wheelview_textcolor_center = 1120;
        public static final int pickerview_wheelview_textcolor_divider = 1121;
        public static final int pickerview_wheelview_textcolor_out = 1122;
        public static final int primary_dark_material_dark = 1123;
        public static final int primary_dark_material_light = 1124;
        public static final int primary_material_dark = 1125;
        public static final int primary_material_light = 1126;
        public static final int primary_text_default_material_dark = 1127;
        public static final int primary_text_default_material_light = 1128;
        public static final int primary_text_disabled_material_dark = 1129;
        public static final int primary_text_disabled_material_light = 1130;
        public static final int qq_bg = 1131;
        /**
         * rc_EmoticonTab_bg_select_color is the first rc_ name. After the shared prefix, 'E' sorts
         * before every lower-case letter, which puts it ahead of
         * rc_ad_file_list_no_select_file_text_state.
         */
        public static final int rc_EmoticonTab_bg_select_color = 1132;
        public static final int rc_ad_file_list_no_select_file_text_state = 1133;
        public static final int rc_ad_file_list_select_file_text_state = 1134;
        public static final int rc_btn_file_list_send = 1135;
        public static final int rc_common_phrases_bg_color = 1136;
        public static final int rc_common_phrases_divider_color = 1137;
        public static final int rc_common_phrases_list_item_color = 1138;
        public static final int rc_common_phrases_stroke_color = 1139;
        public static final int rc_common_phrases_title_color = 1140;
        public static final int rc_conversation_list_divider_color = 1141;
        public static final int rc_conversation_top_bg = 1142;
        public static final int rc_destruct_voice_color = 1143;
        public static final int rc_divider_color = 1144;
        public static final int rc_divider_line = 1145;
        public static final int rc_draft_color = 1146;
        public static final int rc_emoji_grid_item_bg = 1147;
        public static final int rc_ext_root_menu_item_text_color = 1148;
        public static final int rc_ext_sub_menu_item_text_color = 1149;
        public static final int rc_extension_normal = 1150;
        public static final int rc_input_bg = 1151;
        public static final int rc_input_gap_color = 1152;
        public static final int rc_location_text = 1153;
        public static final int rc_main_theme = 1154;
        public static final int rc_map_list_divider_color = 1155;
        public static final int rc_map_list_text_color = 1156;
        public static final int rc_map_list_text_grey_color = 1157;
        public static final int rc_map_search_highlight_color = 1158;
        public static final int rc_map_send_enabled = 1159;
        public static final int rc_map_send_not_enabled = 1160;
        public static final int rc_mentioned_color = 1161;
        public static final int rc_message_user_name = 1162;
        public static final int rc_new_message_divider_text_color = 1163;
        public static final int rc_normal_bg = 1164;
        public static final int rc_notice_normal = 1165;
        public static final int rc_notice_text = 1166;
        public static final int rc_notice_warning = 1167;
        public static final int rc_notification_bg = 1168;
        public static final int rc_picprev_toolbar_transparent = 1169;
        public static final int rc_picsel_catalog_shadow = 1170;
        public static final int rc_picsel_grid_mask = 1171;
        public static final int rc_picsel_grid_mask_pressed = 1172;
        public static final int rc_picsel_toolbar = 1173;
        public static final int rc_picsel_toolbar_send_disable = 1174;
        public static final int rc_picsel_toolbar_send_normal = 1175;
        public static final int rc_picsel_toolbar_send_pressed = 1176;
        public static final int rc_picsel_toolbar_send_text_disable = 1177;
        public static final int rc_picsel_toolbar_send_text_normal = 1178;
        public static final int rc_picsel_toolbar_transparent = 1179;
        public static final int rc_plugins_bg = 1180;
        public static final int rc_popup_dialog_list_divider_color = 1181;
        public static final int rc_popup_dialog_prompt_cancel_color = 1182;
        public static final int rc_popup_dialog_prompt_clear_color = 1183;
        public static final int rc_popup_dialog_prompt_ok_color = 1184;
        public static final int rc_popup_dialog_text_color = 1185;
        public static final int rc_read_receipt_status = 1186;
        public static final int rc_reference_bar_bg_color = 1187;
        public static final int rc_reference_color_gray_text = 1188;
        public static final int rc_reference_color_white = 1189;
        public static final int rc_reference_content_color = 1190;
        public static final int rc_reference_normal_text_color = 1191;
        public static final int rc_reference_received_mark_bg = 1192;
        public static final int rc_reference_received_title = 1193;
        public static final int rc_reference_sent_mark_bg = 1194;
        public static final int rc_reference_sent_title = 1195;
        public static final int rc_reference_text_link_color = 1196;
        public static final int rc_rich_content = 1197;
        public static final int rc_rich_title = 1198;
        public static final int rc_text_color_primary = 1199;
        public static final int rc_text_color_primary_inverse = 1200;
        public static final int rc_text_color_secondary = 1201;
        public static final int rc_text_color_tertiary = 1202;
        public static final int rc_text_voice = 1203;
        public static final int rc_voice_cancel = 1204;
        public static final int rc_voice_color = 1205;
        public static final int rc_voice_color_left = 1206;
        public static final int rc_voice_color_right = 1207;
        public static final int rc_voip_check_disable = 1208;
        public static final int rc_voip_check_enable = 1209;
        public static final int rc_web_progress_bar = 1210;
        public static final int ripple_material_dark = 1211;
        public static final int ripple_material_light = 1212;
        public static final int secondary_text_default_material_dark = 1213;
        public static final int secondary_text_default_material_light = 1214;
        public static final int secondary_text_disabled_material_dark = 1215;
        public static final int secondary_text_disabled_material_light = 1216;
        public static final int spilt_line = 1217;
        public static final int switch_thumb_disabled_material_dark = 1218;
        public static final int switch_thumb_disabled_material_light = 1219;
        public static final int switch_thumb_material_dark = 1220;
        public static final int switch_thumb_material_light = 1221;
        public static final int switch_thumb_normal_material_dark = 1222;
        public static final int switch_thumb_normal_material_light = 1223;
        public static final int toolbar_btn_nomal = 1224;
        public static final int toolbar_btn_select = 1225;
        public static final int toolbar_spilt_line = 1226;
        public static final int tooltip_background_dark = 1227;
        public static final int tooltip_background_light = 1228;
        public static final int upsdk_blue_text_007dff = 1229;
        public static final int upsdk_category_button_select_pressed = 1230;
        public static final int upsdk_white = 1231;
        /**
         * white=1232 is the highest value in the color block and the highest in R2 as a whole.
         */
        public static final int white = 1232;
    }
}
