package com.telbemex;

/**
 * Holds only compile-time int constants. Each one is a constant expression, so it can appear in an
 * annotation value or a switch case label. The compiler copies the number into every class that
 * reads it. If a value here changes, every class that uses it must be rebuilt, or it keeps the old
 * number.
 */
public final class R2 {
    /**
     * The style values are unique and run without gaps from 5109 to 5290. That is 5290 − 5109 + 1
     * = 182 fields, one per number. If two fields held the same value, a switch with case labels
     * for both would fail to compile as a duplicate case.
     */
    public static final class style {
        public static final int ActivityTranslucent = 5109;
        public static final int AlertDialog_AppCompat = 5110;
        public static final int AlertDialog_AppCompat_Light = 5111;
        public static final int Animation_AppCompat_Dialog = 5112;
        public static final int Animation_AppCompat_DropDownUp = 5113;
        public static final int Animation_AppCompat_Tooltip = 5114;
        public static final int Animation_Design_BottomSheetDialog = 5115;
        public static final int AppBaseTheme = 5116;
        public static final int AppTheme = 5117;
        public static final int AppTheme_Launcher = 5118;
        public static final int Base_AlertDialog_AppCompat = 5119;
        public static final int Base_AlertDialog_AppCompat_Light = 5120;
        public static final int Base_Animation_AppCompat_Dialog = 5121;
        public static final int Base_Animation_AppCompat_DropDownUp = 5122;
        public static final int Base_Animation_AppCompat_Tooltip = 5123;
        public static final int Base_CardView = 5124;
        /**
         * Declaration order does not follow value order: this field is 5126 but sits above
         * Base_DialogWindowTitle_AppCompat at 5125. Code that walks these fields and expects
         * rising numbers will go wrong. Look a value up by its name, never by its position.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 5126;
        public static final int Base_DialogWindowTitle_AppCompat = 5125;
        public static final int Base_TextAppearance_AppCompat = 5127;
        public static final int Base_TextAppearance_AppCompat_Body1 = 5128;
        public static final int Base_TextAppearance_AppCompat_Body2 = 5129;
        public static final int Base_TextAppearance_AppCompat_Button = 5130;
        public static final int Base_TextAppearance_AppCompat_Caption = 5131;
        public static final int Base_TextAppearance_AppCompat_Display1 = 5132;
        public static final int Base_TextAppearance_AppCompat_Display2 = 5133;
        public static final int Base_TextAppearance_AppCompat_Display3 = 5134;
        public static final int Base_TextAppearance_AppCompat_Display4 = 5135;
        public static final int Base_TextAppearance_AppCompat_Headline = 5136;
        public static final int Base_TextAppearance_AppCompat_Inverse = 5137;
        public static final int Base_TextAppearance_AppCompat_Large = 5138;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 5139;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5140;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5141;
        public static final int Base_TextAppearance_AppCompat_Medium = 5142;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 5143;
        public static final int Base_TextAppearance_AppCompat_Menu = 5144;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 5145;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 5146;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 5147;
        public static final int Base_TextAppearance_AppCompat_Small = 5148;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 5149;
        public static final int Base_TextAppearance_AppCompat_Subhead = 5150;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5151;
        public static final int Base_TextAppearance_AppCompat_Title = 5152;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5153;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 5154;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 5155;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5156;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5157;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5158;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5159;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5160;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 5161;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 5162;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5163;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 5164;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 5165;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 5166;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 5167;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 5168;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 5169;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 5170;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5171;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5172;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5173;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 5174;
        public static final int Base_ThemeOverlay_AppCompat = 5206;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 5207;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 5208;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 5209;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 5210;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 5211;
        public static final int Base_ThemeOverlay_AppCompat_Light = 5212;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 5213;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 5214;
        /**
         * The Base_Theme run starts at 5175, below the Base_ThemeOverlay run above it at 5206 to
         * 5214. The field order here tells you nothing about the numbers, so a range check such as
         * "between Base_ThemeOverlay_AppCompat and X" would not pick out a meaningful set.
         */
        public static final int Base_Theme_AppCompat = 5175;
        public static final int Base_Theme_AppCompat_CompactMenu = 5176;
        public static final int Base_Theme_AppCompat_Dialog = 5177;
        /**
         * The DialogWhenLarge variant is 5181, after the three Dialog variants at 5178 to 5180,
         * even though it is declared before them. The same holds for the Light and
         * MaterialComponents groups below (5188 and 5196, 5205).
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 5181;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 5178;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 5179;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 5180;
        public static final int Base_Theme_AppCompat_Light = 5182;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 5183;
        public static final int Base_Theme_AppCompat_Light_Dialog = 5184;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 5188;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 5185;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 5186;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 5187;
        public static final int Base_Theme_MaterialComponents = 5189;
        public static final int Base_Theme_MaterialComponents_Bridge = 5190;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 5191;
        public static final int Base_Theme_MaterialComponents_Dialog = 5192;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 5196;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 5193;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 5194;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 5195;
        public static final int Base_Theme_MaterialComponents_Light = 5197;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 5198;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 5199;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5200;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 5201;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 5205;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 5202;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 5203;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 5204;
        /**
         * The Base_V14_ group is split by kind: the ThemeOverlay fields are 5222 and 5223, and the
         * Theme fields are 5215 to 5221. So the first two lines of the group carry its two highest
         * numbers.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 5222;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 5223;
        public static final int Base_V14_Theme_MaterialComponents = 5215;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 5216;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 5217;
        public static final int Base_V14_Theme_MaterialComponents_Light = 5218;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 5219;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5220;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 5221;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 5228;
        public static final int Base_V21_Theme_AppCompat = 5224;
        public static final int Base_V21_Theme_AppCompat_Dialog = 5225;
        public static final int Base_V21_Theme_AppCompat_Light = 5226;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 5227;
        public static final int Base_V22_Theme_AppCompat = 5229;
        public static final int Base_V22_Theme_AppCompat_Light = 5230;
        public static final int Base_V23_Theme_AppCompat = 5231;
        public static final int Base_V23_Theme_AppCompat_Light = 5232;
        public static final int Base_V26_Theme_AppCompat = 5233;
        public static final int Base_V26_Theme_AppCompat_Light = 5234;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 5235;
        public static final int Base_V28_Theme_AppCompat = 5236;
        public static final int Base_V28_Theme_AppCompat_Light = 5237;
        /**
         * As with V14, the Base_V7_ ThemeOverlay field (5242) is numbered after the Theme fields
         * 5238 to 5241, even though it is declared first.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 5242;
        public static final int Base_V7_Theme_AppCompat = 5238;
        public static final int Base_V7_Theme_AppCompat_Dialog = 5239;
        public static final int Base_V7_Theme_AppCompat_Light = 5240;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 5241;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 5243;
        public static final int Base_V7_Widget_AppCompat_EditText = 5244;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 5245;
        public static final int Base_Widget_AppCompat_ActionBar = 5246;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 5247;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 5248;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 5249;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 5250;
        public static final int Base_Widget_AppCompat_ActionButton = 5251;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 5252;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 5253;
        public static final int Base_Widget_AppCompat_ActionMode = 5254;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 5255;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 5256;
        public static final int Base_Widget_AppCompat_Button = 5257;
        /**
         * ButtonBar is 5263 and ButtonBar_AlertDialog is 5264, so both come after the five Button_
         * variants at 5258 to 5262 that follow them in the text.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 5263;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 5264;
        public static final int Base_Widget_AppCompat_Button_Borderless = 5258;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 5259;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 5260;
        public static final int Base_Widget_AppCompat_Button_Colored = 5261;
        public static final int Base_Widget_AppCompat_Button_Small = 5262;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 5265;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 5266;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 5267;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 5268;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 5269;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 5270;
        public static final int Base_Widget_AppCompat_EditText = 5271;
        public static final int Base_Widget_AppCompat_ImageButton = 5272;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 5273;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 5274;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 5275;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 5276;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 5277;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 5278;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 5279;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 5280;
        public static final int Base_Widget_AppCompat_ListMenuView = 5281;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 5282;
        public static final int Base_Widget_AppCompat_ListView = 5283;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 5284;
        public static final int Base_Widget_AppCompat_ListView_Menu = 5285;
        public static final int Base_Widget_AppCompat_PopupMenu = 5286;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 5287;
        public static final int Base_Widget_AppCompat_PopupWindow = 5288;
        public static final int Base_Widget_AppCompat_ProgressBar = 5289;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 5290;
    }

    /**
     * The styleable values run without gaps from 6994 to 7115. That is 7115 − 6994 + 1 = 122
     * fields, and none of them falls inside the style range 5109 to 5290. Each entry here is a
     * single int, not an array, so it can sit in a case label or an annotation just like the style
     * entries.
     */
    public static final class styleable {
        /**
         * Fields that share a prefix, such as TextInputLayout_, Toolbar_ or Transform_, form runs
         * of back-to-back numbers. For example, Toolbar_ covers 7009 to 7038, which is 30 fields.
         * If you add a field in the middle of a run, it needs a number of its own. Reusing a
         * neighbour's number would make two names compare equal.
         */
        public static final int TextInputLayout_errorTextAppearance = 6994;
        public static final int TextInputLayout_helperText = 6995;
        public static final int TextInputLayout_helperTextEnabled = 6996;
        public static final int TextInputLayout_helperTextTextAppearance = 6997;
        public static final int TextInputLayout_hintAnimationEnabled = 6998;
        public static final int TextInputLayout_hintEnabled = 6999;
        public static final int TextInputLayout_hintTextAppearance = 7000;
        public static final int TextInputLayout_passwordToggleContentDescription = 7001;
        public static final int TextInputLayout_passwordToggleDrawable = 7002;
        public static final int TextInputLayout_passwordToggleEnabled = 7003;
        public static final int TextInputLayout_passwordToggleTint = 7004;
        public static final int TextInputLayout_passwordToggleTintMode = 7005;
        public static final int ThemeEnforcement_android_textAppearance = 7006;
        public static final int ThemeEnforcement_enforceMaterialTheme = 7007;
        public static final int ThemeEnforcement_enforceTextAppearance = 7008;
        public static final int Toolbar_android_gravity = 7009;
        public static final int Toolbar_android_minHeight = 7010;
        public static final int Toolbar_buttonGravity = 7011;
        public static final int Toolbar_collapseContentDescription = 7012;
        public static final int Toolbar_collapseIcon = 7013;
        public static final int Toolbar_contentInsetEnd = 7014;
        public static final int Toolbar_contentInsetEndWithActions = 7015;
        public static final int Toolbar_contentInsetLeft = 7016;
        public static final int Toolbar_contentInsetRight = 7017;
        public static final int Toolbar_contentInsetStart = 7018;
        public static final int Toolbar_contentInsetStartWithNavigation = 7019;
        public static final int Toolbar_logo = 7020;
        public static final int Toolbar_logoDescription = 7021;
        public static final int Toolbar_maxButtonHeight = 7022;
        public static final int Toolbar_menu = 7023;
        public static final int Toolbar_navigationContentDescription = 7024;
        public static final int Toolbar_navigationIcon = 7025;
        public static final int Toolbar_popupTheme = 7026;
        public static final int Toolbar_subtitle = 7027;
        public static final int Toolbar_subtitleTextAppearance = 7028;
        public static final int Toolbar_subtitleTextColor = 7029;
        public static final int Toolbar_title = 7030;
        public static final int Toolbar_titleMargin = 7031;
        public static final int Toolbar_titleMarginBottom = 7032;
        public static final int Toolbar_titleMarginEnd = 7033;
        public static final int Toolbar_titleMarginStart = 7034;
        public static final int Toolbar_titleMarginTop = 7035;
        public static final int Toolbar_titleMargins = 7036;
        public static final int Toolbar_titleTextAppearance = 7037;
        public static final int Toolbar_titleTextColor = 7038;
        /**
         * Transform_ covers 7039 to 7052, which is 14 fields in text order with no gaps.
         * Transform_pivotX and Transform_transformPivotX are separate fields with separate values,
         * 7041 and 7048, so the two never compare equal.
         */
        public static final int Transform_elevation = 7039;
        public static final int Transform_pivotAnchor = 7040;
        public static final int Transform_pivotX = 7041;
        public static final int Transform_pivotY = 7042;
        public static final int Transform_rotation = 7043;
        public static final int Transform_rotationX = 7044;
        public static final int Transform_rotationY = 7045;
        public static final int Transform_scaleX = 7046;
        public static final int Transform_scaleY = 7047;
        public static final int Transform_transformPivotX = 7048;
        public static final int Transform_transformPivotY = 7049;
        public static final int Transform_translationX = 7050;
        public static final int Transform_translationY = 7051;
        public static final int Transform_translationZ = 7052;
        /**
         * Transition_android_id (7053), ViewStubCompat_android_id (7075) and
         * ViewPager2_android_orientation (7074) each have their own number even where the part
         * after the prefix matches. Only the full field name identifies an entry.
         */
        public static final int Transition_android_id = 7053;
        public static final int Transition_constraintSetEnd = 7054;
        public static final int Transition_constraintSetStart = 7055;
        public static final int Transition_duration = 7056;
        public static final int Transition_interpolator = 7057;
        public static final int Transition_staggered = 7058;
        public static final int UserCameraView_camera_size = 7059;
        public static final int UserMicView_mic_invite_src = 7060;
        public static final int Variant_constraints = 7061;
        public static final int Variant_region_heightLessThan = 7062;
        public static final int Variant_region_heightMoreThan = 7063;
        public static final int Variant_region_widthLessThan = 7064;
        public static final int Variant_region_widthMoreThan = 7065;
        /**
         * View_android_focusable is 7067 yet comes before View_android_theme at 7066, so the
         * numbers do not follow the field order here either.
         */
        public static final int View_android_focusable = 7067;
        public static final int View_android_theme = 7066;
        public static final int View_paddingEnd = 7068;
        public static final int View_paddingStart = 7069;
        public static final int View_theme = 7070;
        public static final int ViewBackgroundHelper_android_background = 7071;
        public static final int ViewBackgroundHelper_backgroundTint = 7072;
        public static final int ViewBackgroundHelper_backgroundTintMode = 7073;
        public static final int ViewPager2_android_orientation = 7074;
        public static final int ViewStubCompat_android_id = 7075;
        /**
         * ViewStubCompat_android_inflatedId is 7077, one above ViewStubCompat_android_layout at
         * 7076 on the next line, so the text order and the numeric order disagree again.
         */
        public static final int ViewStubCompat_android_inflatedId = 7077;
        public static final int ViewStubCompat_android_layout = 7076;
        /**
         * XTabLayout_ covers 7078 to 7108, which is 31 fields, with every field in the same order
         * as its number.
         */
        public static final int XTabLayout_xTabBackgroundColor = 7078;
        public static final int XTabLayout_xTabContentStart = 7079;
        public static final int XTabLayout_xTabDisplayNum = 7080;
        public static final int XTabLayout_xTabDividerColor = 7081;
        public static final int XTabLayout_xTabDividerGravity = 7082;
        public static final int XTabLayout_xTabDividerHeight = 7083;
        public static final int XTabLayout_xTabDividerWidth = 7084;
        public static final int XTabLayout_xTabDividerWidthWidthText = 7085;
        public static final int XTabLayout_xTabGravity = 7086;
        public static final int XTabLayout_xTabIndicatorColor = 7087;
        public static final int XTabLayout_xTabIndicatorHeight = 7088;
        public static final int XTabLayout_xTabIndicatorRoundX = 7089;
        public static final int XTabLayout_xTabIndicatorRoundY = 7090;
        public static final int XTabLayout_xTabIndicatorWidth = 7091;
        public static final int XTabLayout_xTabMaxWidth = 7092;
        public static final int XTabLayout_xTabMinWidth = 7093;
        public static final int XTabLayout_xTabMode = 7094;
        public static final int XTabLayout_xTabPadding = 7095;
        public static final int XTabLayout_xTabPaddingBottom = 7096;
        public static final int XTabLayout_xTabPaddingEnd = 7097;
        public static final int XTabLayout_xTabPaddingStart = 7098;
        public static final int XTabLayout_xTabPaddingTop = 7099;
        public static final int XTabLayout_xTabSelectedBackgroundColor = 7100;
        public static final int XTabLayout_xTabSelectedTextColor = 7101;
        public static final int XTabLayout_xTabSelectedTextSize = 7102;
        public static final int XTabLayout_xTabTextAllCaps = 7103;
        public static final int XTabLayout_xTabTextAppearance = 7104;
        public static final int XTabLayout_xTabTextBold = 7105;
        public static final int XTabLayout_xTabTextColor = 7106;
        public static final int XTabLayout_xTabTextSelectedBold = 7107;
        public static final int XTabLayout_xTabTextSize = 7108;
        /**
         * These lower-case names come last and hold the highest values, 7109 to 7115, which ends
         * the range at 7115.
         */
        public static final int pickerview_wheelview_dividerColor = 7109;
        public static final int pickerview_wheelview_dividerWidth = 7110;
        public static final int pickerview_wheelview_gravity = 7111;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 7112;
        public static final int pickerview_wheelview_textColorCenter = 7113;
        public static final int pickerview_wheelview_textColorOut = 7114;
        public static final int pickerview_wheelview_textSize = 7115;
    }
}
