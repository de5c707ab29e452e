package com.telbemex;

/**
 * Holds the styleable attribute index constants for several custom views and layouts.
 */
public final class R2 {
    /**
     * Every field is a static final int with a literal initializer, so each is a compile-time
     * constant. javac copies the number into every class that reads it. If a value changes here,
     * classes compiled against the old value keep the old number until they are rebuilt. Being
     * constant expressions, these fields can also serve as switch case labels and annotation
     * arguments.
     */
    public static final class styleable {
        /**
         * The values fall in two blocks, 6152 to 6171 and 6324 to 6645, and no number appears
         * twice. Each number therefore maps back to exactly one name. A new entry needs a number
         * that no other field in this class already uses.
         */
        public static final int Constraint_layout_constraintVertical_bias = 6152;
        public static final int Constraint_layout_constraintVertical_chainStyle = 6153;
        public static final int Constraint_layout_constraintVertical_weight = 6154;
        public static final int Constraint_layout_constraintWidth_default = 6155;
        public static final int Constraint_layout_constraintWidth_max = 6156;
        public static final int Constraint_layout_constraintWidth_min = 6157;
        public static final int Constraint_layout_constraintWidth_percent = 6158;
        public static final int Constraint_layout_editor_absoluteX = 6159;
        public static final int Constraint_layout_editor_absoluteY = 6160;
        public static final int Constraint_layout_goneMarginBottom = 6161;
        public static final int Constraint_layout_goneMarginEnd = 6162;
        public static final int Constraint_layout_goneMarginLeft = 6163;
        public static final int Constraint_layout_goneMarginRight = 6164;
        public static final int Constraint_layout_goneMarginStart = 6165;
        public static final int Constraint_layout_goneMarginTop = 6166;
        /**
         * The Constraint block ends at 6171 and the next value used is 6324. The numbers in
         * between belong to no field of this class.
         */
        public static final int Constraint_pathMotionArc = 6167;
        public static final int Constraint_pivotAnchor = 6168;
        public static final int Constraint_progress = 6169;
        public static final int Constraint_transitionEasing = 6170;
        public static final int Constraint_transitionPathRotate = 6171;
        /**
         * Declaration order follows the names, not the values. Every field carries its own
         * literal, so moving lines changes nothing. Renumbering to match the line order would
         * change what each name stands for.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 6326;
        public static final int CoordinatorLayout_Layout_layout_anchor = 6327;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 6328;
        public static final int CoordinatorLayout_Layout_layout_behavior = 6329;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6330;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 6331;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6332;
        /**
         * The CoordinatorLayout entries, 6324 and 6325, sit below all of the
         * CoordinatorLayout_Layout entries, 6326 to 6332. They are declared after them only
         * because of how the names sort.
         */
        public static final int CoordinatorLayout_keylines = 6324;
        public static final int CoordinatorLayout_statusBarBackground = 6325;

        public static final int CustomAttribute_attributeName = 6333;

        public static final int CustomAttribute_customBoolean = 6334;

        public static final int CustomAttribute_customColorDrawableValue = 6335;

        public static final int CustomAttribute_customColorValue = 6336;

        public static final int CustomAttribute_customDimension = 6337;

        public static final int CustomAttribute_customFloatValue = 6338;

        public static final int CustomAttribute_customIntegerValue = 6339;

        public static final int CustomAttribute_customStringValue = 6340;

        /**
         * DefaultTimeBar has 13 entries, 6341 to 6353. Its values rise in the same order as the
         * names.
         */
        public static final int DefaultTimeBar_ad_marker_color = 6341;

        public static final int DefaultTimeBar_ad_marker_width = 6342;

        public static final int DefaultTimeBar_bar_height = 6343;

        public static final int DefaultTimeBar_buffered_color = 6344;

        public static final int DefaultTimeBar_played_ad_marker_color = 6345;

        public static final int DefaultTimeBar_played_color = 6346;

        public static final int DefaultTimeBar_scrubber_color = 6347;

        public static final int DefaultTimeBar_scrubber_disabled_size = 6348;

        public static final int DefaultTimeBar_scrubber_dragged_size = 6349;

        public static final int DefaultTimeBar_scrubber_drawable = 6350;

        public static final int DefaultTimeBar_scrubber_enabled_size = 6351;

        public static final int DefaultTimeBar_touch_target_height = 6352;

        public static final int DefaultTimeBar_unplayed_color = 6353;

        public static final int DesignTheme_bottomSheetDialogTheme = 6354;
        public static final int DesignTheme_bottomSheetStyle = 6355;
        public static final int DrawerArrowToggle_arrowHeadLength = 6356;
        public static final int DrawerArrowToggle_arrowShaftLength = 6357;
        public static final int DrawerArrowToggle_barLength = 6358;
        public static final int DrawerArrowToggle_color = 6359;
        public static final int DrawerArrowToggle_drawableSize = 6360;
        public static final int DrawerArrowToggle_gapBetweenBars = 6361;
        public static final int DrawerArrowToggle_spinBars = 6362;
        public static final int DrawerArrowToggle_thickness = 6363;

        public static final int EllipsizeTextView_RCEllipsizeIndex = 6364;

        public static final int EllipsizeTextView_RCEllipsizeText = 6365;

        public static final int EmoticonsIndicatorView_bmpNomal = 6366;

        public static final int EmoticonsIndicatorView_bmpSelect = 6367;

        /**
         * autoHide is declared first but has the value 6381, one above
         * FloatingActionButton_useCompatPadding (6380). A nested _Behavior_Layout or _Layout set
         * is numbered after its parent's own entries. The same holds for CoordinatorLayout_Layout
         * and LinearLayoutCompat_Layout.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 6381;

        /**
         * FloatingActionButton_backgroundTint (6368) and MaterialButton_backgroundTint (6599)
         * share an attribute name but are different numbers. Use the constant whose prefix matches
         * the group being read.
         */
        public static final int FloatingActionButton_backgroundTint = 6368;

        public static final int FloatingActionButton_backgroundTintMode = 6369;

        public static final int FloatingActionButton_borderWidth = 6370;

        public static final int FloatingActionButton_elevation = 6371;

        public static final int FloatingActionButton_fabCustomSize = 6372;

        public static final int FloatingActionButton_fabSize = 6373;

        public static final int FloatingActionButton_hideMotionSpec = 6374;

        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 6375;

        public static final int FloatingActionButton_maxImageSize = 6376;

        public static final int FloatingActionButton_pressedTranslationZ = 6377;

        public static final int FloatingActionButton_rippleColor = 6378;

        public static final int FloatingActionButton_showMotionSpec = 6379;

        public static final int FloatingActionButton_useCompatPadding = 6380;

        public static final int FlowLayout_itemSpacing = 6382;

        public static final int FlowLayout_lineSpacing = 6383;

        /**
         * The android_ entries, 6390 to 6394, come before the unprefixed ones, 6395 to 6399, and
         * are not in alphabetical order among themselves. The order is font 6390, fontWeight 6391,
         * fontStyle 6392, ttcIndex 6393, fontVariationSettings 6394. One value cannot be derived
         * from another by counting names.
         */
        public static final int FontFamilyFont_android_font = 6390;

        public static final int FontFamilyFont_android_fontStyle = 6392;

        public static final int FontFamilyFont_android_fontVariationSettings = 6394;

        public static final int FontFamilyFont_android_fontWeight = 6391;

        public static final int FontFamilyFont_android_ttcIndex = 6393;

        public static final int FontFamilyFont_font = 6395;

        public static final int FontFamilyFont_fontStyle = 6396;

        public static final int FontFamilyFont_fontVariationSettings = 6397;

        public static final int FontFamilyFont_fontWeight = 6398;

        public static final int FontFamilyFont_ttcIndex = 6399;

        /**
         * FontFamily takes 6384 to 6389, directly below the FontFamilyFont block that starts at
         * 6390.
         */
        public static final int FontFamily_fontProviderAuthority = 6384;

        public static final int FontFamily_fontProviderCerts = 6385;

        public static final int FontFamily_fontProviderFetchStrategy = 6386;

        public static final int FontFamily_fontProviderFetchTimeout = 6387;

        public static final int FontFamily_fontProviderPackage = 6388;

        public static final int FontFamily_fontProviderQuery = 6389;

        public static final int ForegroundLinearLayout_android_foreground = 6400;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 6401;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 6402;

        /**
         * Fragment_android_name (6403) is below Fragment_android_id (6404), even though id is
         * declared first.
         */
        public static final int Fragment_android_id = 6404;

        public static final int Fragment_android_name = 6403;

        public static final int Fragment_android_tag = 6405;

        public static final int FragmentContainerView_android_name = 6406;

        public static final int FragmentContainerView_android_tag = 6407;

        public static final int GifTextureView_gifSource = 6408;

        public static final int GifTextureView_isOpaque = 6409;

        public static final int GifView_freezesAnimation = 6410;

        public static final int GifView_loopCount = 6411;

        /**
         * GradientColor has 12 entries, 6412 to 6423. startColor is the lowest, so the offsets run
         * from 0 to 11, e.g. android_endY is 6423 − 6412 = 11. GradientColorItem continues the
         * sequence at 6424.
         */
        public static final int GradientColor_android_centerColor = 6419;

        public static final int GradientColor_android_centerX = 6415;

        public static final int GradientColor_android_centerY = 6416;

        public static final int GradientColor_android_endColor = 6413;

        public static final int GradientColor_android_endX = 6422;

        public static final int GradientColor_android_endY = 6423;

        public static final int GradientColor_android_gradientRadius = 6417;

        public static final int GradientColor_android_startColor = 6412;

        public static final int GradientColor_android_startX = 6420;

        public static final int GradientColor_android_startY = 6421;

        public static final int GradientColor_android_tileMode = 6418;

        public static final int GradientColor_android_type = 6414;

        public static final int GradientColorItem_android_color = 6424;

        public static final int GradientColorItem_android_offset = 6425;

        public static final int ImageFilterView_altSrc = 6426;

        public static final int ImageFilterView_brightness = 6427;

        public static final int ImageFilterView_contrast = 6428;

        public static final int ImageFilterView_crossfade = 6429;

        public static final int ImageFilterView_round = 6430;

        public static final int ImageFilterView_roundPercent = 6431;

        public static final int ImageFilterView_saturation = 6432;

        public static final int ImageFilterView_warmth = 6433;

        public static final int IndicateProgressView_backgroundColor = 6434;

        public static final int IndicateProgressView_endProgressColor = 6435;

        public static final int IndicateProgressView_indicateTextcolor = 6436;

        public static final int IndicateProgressView_startProgressColor = 6437;

        /**
         * KeyAttribute has 17 entries, 6438 to 6454. android_visibility has the lowest value even
         * though it is declared last.
         */
        public static final int KeyAttribute_android_alpha = 6439;
        public static final int KeyAttribute_android_elevation = 6448;
        public static final int KeyAttribute_android_rotation = 6444;
        public static final int KeyAttribute_android_rotationX = 6445;
        public static final int KeyAttribute_android_rotationY = 6446;
        public static final int KeyAttribute_android_scaleX = 6442;
        public static final int KeyAttribute_android_scaleY = 6443;
        public static final int KeyAttribute_android_translationX = 6440;
        public static final int KeyAttribute_android_translationY = 6441;
        public static final int KeyAttribute_android_translationZ = 6447;
        public static final int KeyAttribute_android_visibility = 6438;
        public static final int KeyAttribute_curveFit = 6449;
        public static final int KeyAttribute_framePosition = 6450;
        public static final int KeyAttribute_progress = 6451;
        public static final int KeyAttribute_target = 6452;
        public static final int KeyAttribute_transitionEasing = 6453;
        public static final int KeyAttribute_transitionPathRotate = 6454;
        /**
         * KeyCycle has 20 entries, 6455 to 6474. The android_ entries follow the same value order
         * as in KeyAttribute, minus visibility. For example, elevation − alpha is 6464 − 6455 = 9
         * here and 6448 − 6439 = 9 there.
         */
        public static final int KeyCycle_android_alpha = 6455;
        public static final int KeyCycle_android_elevation = 6464;
        public static final int KeyCycle_android_rotation = 6460;
        public static final int KeyCycle_android_rotationX = 6461;
        public static final int KeyCycle_android_rotationY = 6462;
        public static final int KeyCycle_android_scaleX = 6458;
        public static final int KeyCycle_android_scaleY = 6459;
        public static final int KeyCycle_android_translationX = 6456;
        public static final int KeyCycle_android_translationY = 6457;
        public static final int KeyCycle_android_translationZ = 6463;
        public static final int KeyCycle_curveFit = 6465;
        public static final int KeyCycle_framePosition = 6466;
        public static final int KeyCycle_progress = 6467;
        public static final int KeyCycle_target = 6468;
        public static final int KeyCycle_transitionEasing = 6469;
        public static final int KeyCycle_transitionPathRotate = 6470;
        public static final int KeyCycle_waveOffset = 6471;
        public static final int KeyCycle_wavePeriod = 6472;
        public static final int KeyCycle_waveShape = 6473;
        public static final int KeyCycle_waveVariesBy = 6474;
        public static final int KeyPosition_curveFit = 6475;
        public static final int KeyPosition_drawPath = 6476;
        public static final int KeyPosition_framePosition = 6477;
        public static final int KeyPosition_keyPositionType = 6478;
        public static final int KeyPosition_pathMotionArc = 6479;
        public static final int KeyPosition_percentHeight = 6480;
        public static final int KeyPosition_percentWidth = 6481;
        public static final int KeyPosition_percentX = 6482;
        public static final int KeyPosition_percentY = 6483;
        public static final int KeyPosition_sizePercent = 6484;
        public static final int KeyPosition_target = 6485;
        public static final int KeyPosition_transitionEasing = 6486;
        /**
         * KeyTimeCycle has 19 entries, 6487 to 6505, and has no waveVariesBy entry. A KeyCycle
         * constant therefore has no same-suffix match here for that attribute.
         */
        public static final int KeyTimeCycle_android_alpha = 6487;
        public static final int KeyTimeCycle_android_elevation = 6496;
        public static final int KeyTimeCycle_android_rotation = 6492;
        public static final int KeyTimeCycle_android_rotationX = 6493;
        public static final int KeyTimeCycle_android_rotationY = 6494;
        public static final int KeyTimeCycle_android_scaleX = 6490;
        public static final int KeyTimeCycle_android_scaleY = 6491;
        public static final int KeyTimeCycle_android_translationX = 6488;
        public static final int KeyTimeCycle_android_translationY = 6489;
        public static final int KeyTimeCycle_android_translationZ = 6495;
        public static final int KeyTimeCycle_curveFit = 6497;
        public static final int KeyTimeCycle_framePosition = 6498;
        public static final int KeyTimeCycle_progress = 6499;
        public static final int KeyTimeCycle_target = 6500;
        public static final int KeyTimeCycle_transitionEasing = 6501;
        public static final int KeyTimeCycle_transitionPathRotate = 6502;
        public static final int KeyTimeCycle_waveOffset = 6503;
        public static final int KeyTimeCycle_wavePeriod = 6504;
        public static final int KeyTimeCycle_waveShape = 6505;
        /**
         * KeyTrigger has seven entries, 6506 to 6512, in name order.
         */
        public static final int KeyTrigger_framePosition = 6506;
        public static final int KeyTrigger_onCross = 6507;
        public static final int KeyTrigger_onNegativeCross = 6508;
        public static final int KeyTrigger_onPositiveCross = 6509;
        public static final int KeyTrigger_target = 6510;
        public static final int KeyTrigger_triggerId = 6511;
        public static final int KeyTrigger_triggerSlack = 6512;
        public static final int LabelTextView_size = 6513;

        /**
         * Layout has 66 entries, 6514 to 6579. Several suffixes repeat Constraint_layout_* names
         * with different numbers. For every shared name shown, the gap is 400:
         * Constraint_layout_constraintVertical_bias is 6152 and
         * Layout_layout_constraintVertical_bias is 6552. A constant from one group cannot stand in
         * for the other.
         */
        public static final int Layout_barrierAllowsGoneWidgets = 6514;

        public static final int Layout_barrierDirection = 6515;

        public static final int Layout_chainUseRtl = 6516;

        public static final int Layout_constraint_referenced_ids = 6517;

        public static final int Layout_layout_constrainedHeight = 6518;

        public static final int Layout_layout_constrainedWidth = 6519;

        public static final int Layout_layout_constraintBaseline_creator = 6520;

        public static final int Layout_layout_constraintBaseline_toBaselineOf = 6521;

        public static final int Layout_layout_constraintBottom_creator = 6522;

        public static final int Layout_layout_constraintBottom_toBottomOf = 6523;

        public static final int Layout_layout_constraintBottom_toTopOf = 6524;

        public static final int Layout_layout_constraintCircle = 6525;

        public static final int Layout_layout_constraintCircleAngle = 6526;

        public static final int Layout_layout_constraintCircleRadius = 6527;

        public static final int Layout_layout_constraintDimensionRatio = 6528;

        public static final int Layout_layout_constraintEnd_toEndOf = 6529;

        public static final int Layout_layout_constraintEnd_toStartOf = 6530;

        public static final int Layout_layout_constraintGuide_begin = 6531;

        public static final int Layout_layout_constraintGuide_end = 6532;

        public static final int Layout_layout_constraintGuide_percent = 6533;

        public static final int Layout_layout_constraintHeight_default = 6534;

        public static final int Layout_layout_constraintHeight_max = 6535;

        public static final int Layout_layout_constraintHeight_min = 6536;

        public static final int Layout_layout_constraintHeight_percent = 6537;

        public static final int Layout_layout_constraintHorizontal_bias = 6538;

        public static final int Layout_layout_constraintHorizontal_chainStyle = 6539;

        public static final int Layout_layout_constraintHorizontal_weight = 6540;

        public static final int Layout_layout_constraintLeft_creator = 6541;

        public static final int Layout_layout_constraintLeft_toLeftOf = 6542;

        public static final int Layout_layout_constraintLeft_toRightOf = 6543;

        public static final int Layout_layout_constraintRight_creator = 6544;

        public static final int Layout_layout_constraintRight_toLeftOf = 6545;

        public static final int Layout_layout_constraintRight_toRightOf = 6546;

        public static final int Layout_layout_constraintStart_toEndOf = 6547;

        public static final int Layout_layout_constraintStart_toStartOf = 6548;

        public static final int Layout_layout_constraintTop_creator = 6549;

        public static final int Layout_layout_constraintTop_toBottomOf = 6550;

        public static final int Layout_layout_constraintTop_toTopOf = 6551;

        public static final int Layout_layout_constraintVertical_bias = 6552;

        public static final int Layout_layout_constraintVertical_chainStyle = 6553;

        public static final int Layout_layout_constraintVertical_weight = 6554;

        public static final int Layout_layout_constraintWidth_default = 6555;

        public static final int Layout_layout_constraintWidth_max = 6556;

        public static final int Layout_layout_constraintWidth_min = 6557;

        public static final int Layout_layout_constraintWidth_percent = 6558;

        public static final int Layout_layout_editor_absoluteX = 6559;

        public static final int Layout_layout_editor_absoluteY = 6560;

        public static final int Layout_layout_goneMarginBottom = 6561;

        public static final int Layout_layout_goneMarginEnd = 6562;

        public static final int Layout_layout_goneMarginLeft = 6563;

        public static final int Layout_layout_goneMarginRight = 6564;

        public static final int Layout_layout_goneMarginStart = 6565;

        public static final int Layout_layout_goneMarginTop = 6566;

        public static final int Layout_layout_height = 6567;

        public static final int Layout_layout_marginBottom = 6568;

        public static final int Layout_layout_marginEnd = 6569;

        public static final int Layout_layout_marginLeft = 6570;

        public static final int Layout_layout_marginRight = 6571;

        public static final int Layout_layout_marginStart = 6572;

        public static final int Layout_layout_marginTop = 6573;

        public static final int Layout_layout_width = 6574;

        public static final int Layout_maxHeight = 6575;

        public static final int Layout_maxWidth = 6576;

        public static final int Layout_minHeight = 6577;

        public static final int Layout_minWidth = 6578;

        public static final int Layout_orientation = 6579;

        /**
         * LinearLayoutCompat's own entries take 6580 to 6588, with android_gravity the lowest. Its
         * _Layout entries follow at 6589 to 6592 in the order gravity, width, height, weight.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6589;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 6591;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 6592;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 6590;
        public static final int LinearLayoutCompat_android_baselineAligned = 6582;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6583;
        public static final int LinearLayoutCompat_android_gravity = 6580;
        public static final int LinearLayoutCompat_android_orientation = 6581;
        public static final int LinearLayoutCompat_android_weightSum = 6584;
        public static final int LinearLayoutCompat_divider = 6585;
        public static final int LinearLayoutCompat_dividerPadding = 6586;
        public static final int LinearLayoutCompat_measureWithLargestChild = 6587;
        public static final int LinearLayoutCompat_showDividers = 6588;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6593;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 6594;
        /**
         * The four android_inset entries are numbered left 6595, right 6596, top 6597, bottom
         * 6598. This is not their declaration order.
         */
        public static final int MaterialButton_android_insetBottom = 6598;
        public static final int MaterialButton_android_insetLeft = 6595;
        public static final int MaterialButton_android_insetRight = 6596;
        public static final int MaterialButton_android_insetTop = 6597;
        public static final int MaterialButton_backgroundTint = 6599;
        public static final int MaterialButton_backgroundTintMode = 6600;
        public static final int MaterialButton_cornerRadius = 6601;
        public static final int MaterialButton_icon = 6602;
        public static final int MaterialButton_iconGravity = 6603;
        public static final int MaterialButton_iconPadding = 6604;
        public static final int MaterialButton_iconSize = 6605;
        public static final int MaterialButton_iconTint = 6606;
        public static final int MaterialButton_iconTintMode = 6607;
        public static final int MaterialButton_rippleColor = 6608;
        /**
         * MaterialButton_strokeColor (6609) and MaterialCardView_strokeColor (6611) are separate
         * numbers. The same is true of the two strokeWidth entries, 6610 and 6612.
         */
        public static final int MaterialButton_strokeColor = 6609;
        public static final int MaterialButton_strokeWidth = 6610;
        public static final int MaterialCardView_strokeColor = 6611;
        public static final int MaterialCardView_strokeWidth = 6612;
        /**
         * MaterialComponentsTheme has 32 entries, 6613 to 6644. Its bottomSheetDialogTheme and
         * bottomSheetStyle differ from the DesignTheme entries of the same names, which are 6354
         * and 6355.
         */
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 6613;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 6614;
        public static final int MaterialComponentsTheme_chipGroupStyle = 6615;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 6616;
        public static final int MaterialComponentsTheme_chipStyle = 6617;
        public static final int MaterialComponentsTheme_colorAccent = 6618;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 6619;
        public static final int MaterialComponentsTheme_colorPrimary = 6620;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 6621;
        public static final int MaterialComponentsTheme_colorSecondary = 6622;
        public static final int MaterialComponentsTheme_editTextStyle = 6623;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 6624;
        public static final int MaterialComponentsTheme_materialButtonStyle = 6625;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 6626;
        public static final int MaterialComponentsTheme_navigationViewStyle = 6627;
        public static final int MaterialComponentsTheme_scrimBackground = 6628;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 6629;
        public static final int MaterialComponentsTheme_tabStyle = 6630;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 6631;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 6632;
        public static final int MaterialComponentsTheme_textAppearanceButton = 6633;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 6634;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 6635;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 6636;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 6637;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 6638;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 6639;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 6640;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 6641;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 6642;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 6643;
        public static final int MaterialComponentsTheme_textInputStyle = 6644;
        /**
         * 6645 is the highest value in this class.
         */
        public static final int MaterialHeader_mhPrimaryColor = 6645;
    }
}
