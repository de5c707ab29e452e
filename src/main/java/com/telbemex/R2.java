package com.telbemex;

/**
 * This class holds only int constants grouped by name. Every field is static final with a constant
 * initializer, so each is a compile-time constant. That means it can be used in annotation
 * arguments and switch case labels. The Java compiler copies such values into the classes that use
 * them. After any value here changes, every user must be recompiled, or it keeps the old number.
 */
public final class R2 {
  /**
   * Every value in this nested class is distinct, from 5674 up to 6008. Keep them distinct. Two
   * equal constants used as case labels in one switch fail to compile, and a shared value would
   * make two attributes indistinguishable wherever these serve as keys.
   */
  public static final class styleable {
    /**
     * ActionBarLayout sorts before ActionBar_ in plain character order, but its value, 5703,
     * follows the last ActionBar_ value, 5702. The grouping is by the whole prefix name, with a
     * shorter prefix first. So ActionBar takes 5674 to 5702, which is 29 constants, and
     * ActionBarLayout follows at 5703.
     */
    public static final int ActionBarLayout_android_layout_gravity = 5703;
    public static final int ActionBar_background = 5674;
    public static final int ActionBar_backgroundSplit = 5675;
    public static final int ActionBar_backgroundStacked = 5676;
    public static final int ActionBar_contentInsetEnd = 5677;
    public static final int ActionBar_contentInsetEndWithActions = 5678;
    public static final int ActionBar_contentInsetLeft = 5679;
    public static final int ActionBar_contentInsetRight = 5680;
    public static final int ActionBar_contentInsetStart = 5681;
    public static final int ActionBar_contentInsetStartWithNavigation = 5682;
    public static final int ActionBar_customNavigationLayout = 5683;
    public static final int ActionBar_displayOptions = 5684;
    public static final int ActionBar_divider = 5685;
    public static final int ActionBar_elevation = 5686;
    public static final int ActionBar_height = 5687;
    public static final int ActionBar_hideOnContentScroll = 5688;
    public static final int ActionBar_homeAsUpIndicator = 5689;
    public static final int ActionBar_homeLayout = 5690;
    public static final int ActionBar_icon = 5691;
    public static final int ActionBar_indeterminateProgressStyle = 5692;
    public static final int ActionBar_itemPadding = 5693;
    public static final int ActionBar_logo = 5694;
    public static final int ActionBar_navigationMode = 5695;
    public static final int ActionBar_popupTheme = 5696;
    public static final int ActionBar_progressBarPadding = 5697;
    public static final int ActionBar_progressBarStyle = 5698;
    public static final int ActionBar_subtitle = 5699;
    public static final int ActionBar_subtitleTextStyle = 5700;
    public static final int ActionBar_title = 5701;
    public static final int ActionBar_titleTextStyle = 5702;
    /**
     * ActionMenuItemView has a single attribute, so its range is the single value 5704. The next
     * group starts at 5705.
     */
    public static final int ActionMenuItemView_android_minWidth = 5704;
    public static final int ActionMode_background = 5705;
    public static final int ActionMode_backgroundSplit = 5706;
    public static final int ActionMode_closeItemLayout = 5707;
    public static final int ActionMode_height = 5708;
    public static final int ActionMode_subtitleTextStyle = 5709;
    public static final int ActionMode_titleTextStyle = 5710;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5711;
    public static final int ActivityChooserView_initialActivityCount = 5712;
    public static final int AlertDialog_android_layout = 5713;
    public static final int AlertDialog_buttonIconDimen = 5714;
    public static final int AlertDialog_buttonPanelSideLayout = 5715;
    public static final int AlertDialog_listItemLayout = 5716;
    public static final int AlertDialog_listLayout = 5717;
    public static final int AlertDialog_multiChoiceItemLayout = 5718;
    public static final int AlertDialog_showTitle = 5719;
    public static final int AlertDialog_singleChoiceItemLayout = 5720;
    /**
     * These android_ attributes are not in alphabetical order: dither, visible, variablePadding
     * and so on. Only their values, 5721 to 5726, give their order. Do not sort these lines on the
     * assumption that the values will follow.
     */
    public static final int AnimatedStateListDrawableCompat_android_dither = 5721;
    public static final int AnimatedStateListDrawableCompat_android_visible = 5722;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5723;
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 5724;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5725;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5726;
    public static final int AnimatedStateListDrawableItem_android_id = 5727;
    public static final int AnimatedStateListDrawableItem_android_drawable = 5728;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 5729;
    public static final int AnimatedStateListDrawableTransition_android_toId = 5730;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 5731;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 5732;
    /**
     * AppBarLayout mixes platform and own attributes. The three android_ entries, 5733 to 5735,
     * come before elevation at 5736, as in the other groups.
     */
    public static final int AppBarLayout_android_background = 5733;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 5734;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 5735;
    public static final int AppBarLayout_elevation = 5736;
    public static final int AppBarLayout_expanded = 5737;
    public static final int AppBarLayout_liftOnScroll = 5738;
    /**
     * AppBarLayoutStates sits between AppBarLayout, which ends at 5738, and AppBarLayout_Layout,
     * which starts at 5743. That matches character order, since 'S' comes before '_'. The four
     * state constants therefore take 5739 to 5742.
     */
    public static final int AppBarLayoutStates_state_collapsed = 5739;
    public static final int AppBarLayoutStates_state_collapsible = 5740;
    public static final int AppBarLayoutStates_state_liftable = 5741;
    public static final int AppBarLayoutStates_state_lifted = 5742;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 5743;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5744;
    public static final int AppCompatImageView_android_src = 5745;
    public static final int AppCompatImageView_srcCompat = 5746;
    public static final int AppCompatImageView_tint = 5747;
    public static final int AppCompatImageView_tintMode = 5748;
    public static final int AppCompatSeekBar_android_thumb = 5749;
    public static final int AppCompatSeekBar_tickMark = 5750;
    public static final int AppCompatSeekBar_tickMarkTint = 5751;
    public static final int AppCompatSeekBar_tickMarkTintMode = 5752;
    /**
     * The drawable entries follow top, bottom, left, right, start, end rather than alphabetical
     * order, as with the other android_ runs. Their values, 5754 to 5759, fix that order.
     */
    public static final int AppCompatTextHelper_android_textAppearance = 5753;
    public static final int AppCompatTextHelper_android_drawableTop = 5754;
    public static final int AppCompatTextHelper_android_drawableBottom = 5755;
    public static final int AppCompatTextHelper_android_drawableLeft = 5756;
    public static final int AppCompatTextHelper_android_drawableRight = 5757;
    public static final int AppCompatTextHelper_android_drawableStart = 5758;
    public static final int AppCompatTextHelper_android_drawableEnd = 5759;
    public static final int AppCompatTextView_android_textAppearance = 5760;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 5761;
    public static final int AppCompatTextView_autoSizeMinTextSize = 5762;
    public static final int AppCompatTextView_autoSizePresetSizes = 5763;
    public static final int AppCompatTextView_autoSizeStepGranularity = 5764;
    public static final int AppCompatTextView_autoSizeTextType = 5765;
    public static final int AppCompatTextView_drawableBottomCompat = 5766;
    public static final int AppCompatTextView_drawableEndCompat = 5767;
    public static final int AppCompatTextView_drawableLeftCompat = 5768;
    public static final int AppCompatTextView_drawableRightCompat = 5769;
    public static final int AppCompatTextView_drawableStartCompat = 5770;
    public static final int AppCompatTextView_drawableTint = 5771;
    public static final int AppCompatTextView_drawableTintMode = 5772;
    public static final int AppCompatTextView_drawableTopCompat = 5773;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 5774;
    public static final int AppCompatTextView_fontFamily = 5775;
    public static final int AppCompatTextView_fontVariationSettings = 5776;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 5777;
    public static final int AppCompatTextView_lineHeight = 5778;
    public static final int AppCompatTextView_textAllCaps = 5779;
    public static final int AppCompatTextView_textLocale = 5780;
    /**
     * Within a group, the android_ attributes come first, ahead of the group's own attributes,
     * whatever their letters. Here the two android_ entries take 5781 and 5782, and
     * AppCompatTheme_actionBarDivider starts at 5783.
     */
    public static final int AppCompatTheme_android_windowIsFloating = 5781;
    public static final int AppCompatTheme_android_windowAnimationStyle = 5782;
    public static final int AppCompatTheme_actionBarDivider = 5783;
    public static final int AppCompatTheme_actionBarItemBackground = 5784;
    public static final int AppCompatTheme_actionBarPopupTheme = 5785;
    public static final int AppCompatTheme_actionBarSize = 5786;
    public static final int AppCompatTheme_actionBarSplitStyle = 5787;
    public static final int AppCompatTheme_actionBarStyle = 5788;
    public static final int AppCompatTheme_actionBarTabBarStyle = 5789;
    public static final int AppCompatTheme_actionBarTabStyle = 5790;
    public static final int AppCompatTheme_actionBarTabTextStyle = 5791;
    public static final int AppCompatTheme_actionBarTheme = 5792;
    public static final int AppCompatTheme_actionBarWidgetTheme = 5793;
    public static final int AppCompatTheme_actionButtonStyle = 5794;
    public static final int AppCompatTheme_actionDropDownStyle = 5795;
    public static final int AppCompatTheme_actionMenuTextAppearance = 5796;
    public static final int AppCompatTheme_actionMenuTextColor = 5797;
    public static final int AppCompatTheme_actionModeBackground = 5798;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 5799;
    public static final int AppCompatTheme_actionModeCloseDrawable = 5800;
    public static final int AppCompatTheme_actionModeCopyDrawable = 5801;
    public static final int AppCompatTheme_actionModeCutDrawable = 5802;
    public static final int AppCompatTheme_actionModeFindDrawable = 5803;
    public static final int AppCompatTheme_actionModePasteDrawable = 5804;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 5805;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 5806;
    public static final int AppCompatTheme_actionModeShareDrawable = 5807;
    public static final int AppCompatTheme_actionModeSplitBackground = 5808;
    public static final int AppCompatTheme_actionModeStyle = 5809;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 5810;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 5811;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 5812;
    public static final int AppCompatTheme_activityChooserViewStyle = 5813;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5814;
    public static final int AppCompatTheme_alertDialogCenterButtons = 5815;
    public static final int AppCompatTheme_alertDialogStyle = 5816;
    public static final int AppCompatTheme_alertDialogTheme = 5817;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 5818;
    public static final int AppCompatTheme_borderlessButtonStyle = 5819;
    public static final int AppCompatTheme_buttonBarButtonStyle = 5820;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5821;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5822;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5823;
    public static final int AppCompatTheme_buttonBarStyle = 5824;
    public static final int AppCompatTheme_buttonStyle = 5825;
    public static final int AppCompatTheme_buttonStyleSmall = 5826;
    public static final int AppCompatTheme_checkboxStyle = 5827;
    public static final int AppCompatTheme_checkedTextViewStyle = 5828;
    public static final int AppCompatTheme_colorAccent = 5829;
    public static final int AppCompatTheme_colorBackgroundFloating = 5830;
    public static final int AppCompatTheme_colorButtonNormal = 5831;
    public static final int AppCompatTheme_colorControlActivated = 5832;
    public static final int AppCompatTheme_colorControlHighlight = 5833;
    public static final int AppCompatTheme_colorControlNormal = 5834;
    public static final int AppCompatTheme_colorError = 5835;
    public static final int AppCompatTheme_colorPrimary = 5836;
    public static final int AppCompatTheme_colorPrimaryDark = 5837;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 5838;
    public static final int AppCompatTheme_controlBackground = 5839;
    public static final int AppCompatTheme_dialogCornerRadius = 5840;
    public static final int AppCompatTheme_dialogPreferredPadding = 5841;
    public static final int AppCompatTheme_dialogTheme = 5842;
    public static final int AppCompatTheme_dividerHorizontal = 5843;
    public static final int AppCompatTheme_dividerVertical = 5844;
    public static final int AppCompatTheme_dropDownListViewStyle = 5845;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5846;
    public static final int AppCompatTheme_editTextBackground = 5847;
    public static final int AppCompatTheme_editTextColor = 5848;
    public static final int AppCompatTheme_editTextStyle = 5849;
    public static final int AppCompatTheme_homeAsUpIndicator = 5850;
    public static final int AppCompatTheme_imageButtonStyle = 5851;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5852;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5853;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5854;
    public static final int AppCompatTheme_listDividerAlertDialog = 5855;
    public static final int AppCompatTheme_listMenuViewStyle = 5856;
    public static final int AppCompatTheme_listPopupWindowStyle = 5857;
    public static final int AppCompatTheme_listPreferredItemHeight = 5858;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 5859;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 5860;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5861;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5862;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 5863;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 5864;
    public static final int AppCompatTheme_panelBackground = 5865;
    public static final int AppCompatTheme_panelMenuListTheme = 5866;
    public static final int AppCompatTheme_panelMenuListWidth = 5867;
    public static final int AppCompatTheme_popupMenuStyle = 5868;
    public static final int AppCompatTheme_popupWindowStyle = 5869;
    public static final int AppCompatTheme_radioButtonStyle = 5870;
    public static final int AppCompatTheme_ratingBarStyle = 5871;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 5872;
    public static final int AppCompatTheme_ratingBarStyleSmall = 5873;
    public static final int AppCompatTheme_searchViewStyle = 5874;
    public static final int AppCompatTheme_seekBarStyle = 5875;
    public static final int AppCompatTheme_selectableItemBackground = 5876;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5877;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 5878;
    public static final int AppCompatTheme_spinnerStyle = 5879;
    public static final int AppCompatTheme_switchStyle = 5880;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5881;
    public static final int AppCompatTheme_textAppearanceListItem = 5882;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 5883;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 5884;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5885;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5886;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5887;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5888;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 5889;
    public static final int AppCompatTheme_textColorSearchUrl = 5890;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5891;
    public static final int AppCompatTheme_toolbarStyle = 5892;
    public static final int AppCompatTheme_tooltipForegroundColor = 5893;
    public static final int AppCompatTheme_tooltipFrameBackground = 5894;
    public static final int AppCompatTheme_viewInflaterClass = 5895;
    public static final int AppCompatTheme_windowActionBar = 5896;
    public static final int AppCompatTheme_windowActionBarOverlay = 5897;
    public static final int AppCompatTheme_windowActionModeOverlay = 5898;
    public static final int AppCompatTheme_windowFixedHeightMajor = 5899;
    public static final int AppCompatTheme_windowFixedHeightMinor = 5900;
    public static final int AppCompatTheme_windowFixedWidthMajor = 5901;
    public static final int AppCompatTheme_windowFixedWidthMinor = 5902;
    public static final int AppCompatTheme_windowMinWidthMajor = 5903;
    public static final int AppCompatTheme_windowMinWidthMinor = 5904;
    public static final int AppCompatTheme_windowNoTitle = 5905;
    /**
     * AspectRatioFrameLayout has a single attribute at 5906, and the AsyncImageView range follows
     * directly at 5907.
     */
    public static final int AspectRatioFrameLayout_resize_mode = 5906;
    public static final int AsyncImageView_RCCornerRadius = 5907;
    public static final int AsyncImageView_RCDefDrawable = 5908;
    public static final int AsyncImageView_RCMask = 5909;
    public static final int AsyncImageView_RCMinShortSideSize = 5910;
    public static final int AsyncImageView_RCShape = 5911;
    /**
     * The attribute names in this group repeat the group prefix, so each full name carries
     * AutoLinkStyleTextView twice. The values, 5912 to 5916, follow the usual scheme. Use the
     * names as they stand.
     */
    public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_default_color = 5912;
    public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_has_under_line = 5913;
    public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_start_image = 5914;
    public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_text_value = 5915;
    public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_type = 5916;
    /**
     * AutoLinkTextView has one constant, 5917, which sits directly before the Banner range at
     * 5918.
     */
    public static final int AutoLinkTextView_RCMaxWidth = 5917;
    /**
     * The Banner constants are declared out of numeric order. Their values run from 5918 to 5934
     * without a gap, one value for each of the 17 names. The values follow the alphabetical order
     * of the attribute names, not the order of the lines here. For example, banner_default_image
     * gets the lowest value, 5918, and title_textsize the highest, 5934. Reordering these lines
     * changes nothing. Renumbering one of them means renumbering every constant that shares its
     * range.
     */
    public static final int Banner_delay_time = 5920;
    public static final int Banner_scroll_time = 5930;
    public static final int Banner_is_auto_play = 5929;
    public static final int Banner_title_background = 5931;
    public static final int Banner_title_height = 5932;
    public static final int Banner_title_textcolor = 5933;
    public static final int Banner_title_textsize = 5934;
    public static final int Banner_indicator_drawable_selected = 5922;
    public static final int Banner_indicator_drawable_unselected = 5923;
    public static final int Banner_indicator_width = 5928;
    public static final int Banner_indicator_height = 5924;
    public static final int Banner_indicator_margin = 5925;
    public static final int Banner_banner_default_image = 5918;
    public static final int Banner_image_scale_type = 5921;
    public static final int Banner_banner_layout = 5919;
    public static final int Banner_indicator_selected_width = 5927;
    public static final int Banner_indicator_selected_height = 5926;
    /**
     * From here the lines return to numeric order. BottomAppBar takes 5935 to 5940, and
     * BottomNavigationView takes 5941 to 5950.
     */
    public static final int BottomAppBar_backgroundTint = 5935;
    public static final int BottomAppBar_fabAlignmentMode = 5936;
    public static final int BottomAppBar_fabCradleMargin = 5937;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5938;
    public static final int BottomAppBar_fabCradleVerticalOffset = 5939;
    public static final int BottomAppBar_hideOnScroll = 5940;
    public static final int BottomNavigationView_elevation = 5941;
    public static final int BottomNavigationView_itemBackground = 5942;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5943;
    public static final int BottomNavigationView_itemIconSize = 5944;
    public static final int BottomNavigationView_itemIconTint = 5945;
    public static final int BottomNavigationView_itemTextAppearanceActive = 5946;
    public static final int BottomNavigationView_itemTextAppearanceInactive = 5947;
    public static final int BottomNavigationView_itemTextColor = 5948;
    public static final int BottomNavigationView_labelVisibilityMode = 5949;
    public static final int BottomNavigationView_menu = 5950;
    /**
     * Like Banner, these four are listed out of numeric order. By value they run fitToContents
     * 5951, hideable 5952, peekHeight 5953, skipCollapsed 5954, which is alphabetical by
     * attribute. Any caller that iterates attributes by value must use that order, not this one.
     */
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5953;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 5952;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5954;
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5951;
    /**
     * ButtonBarLayout has one constant, 5955, between the BottomSheetBehavior range, which ends at
     * 5954, and CardView, which starts at 5956.
     */
    public static final int ButtonBarLayout_allowStacking = 5955;
    /**
     * CardView follows the android_-first rule. minWidth and minHeight take 5956 and 5957, ahead
     * of its own attributes from 5958 to 5968.
     */
    public static final int CardView_android_minWidth = 5956;
    public static final int CardView_android_minHeight = 5957;
    public static final int CardView_cardBackgroundColor = 5958;
    public static final int CardView_cardCornerRadius = 5959;
    public static final int CardView_cardElevation = 5960;
    public static final int CardView_cardMaxElevation = 5961;
    public static final int CardView_cardPreventCornerOverlap = 5962;
    public static final int CardView_cardUseCompatPadding = 5963;
    public static final int CardView_contentPadding = 5964;
    public static final int CardView_contentPaddingBottom = 5965;
    public static final int CardView_contentPaddingLeft = 5966;
    public static final int CardView_contentPaddingRight = 5967;
    public static final int CardView_contentPaddingTop = 5968;
    /**
     * Chip starts with five android_ attributes, 5969 to 5973, and its own attributes begin at
     * 5974 with checkedIcon.
     */
    public static final int Chip_android_textAppearance = 5969;
    public static final int Chip_android_ellipsize = 5970;
    public static final int Chip_android_maxWidth = 5971;
    public static final int Chip_android_text = 5972;
    public static final int Chip_android_checkable = 5973;
    public static final int Chip_checkedIcon = 5974;
    public static final int Chip_checkedIconEnabled = 5975;
    public static final int Chip_checkedIconVisible = 5976;
    public static final int Chip_chipBackgroundColor = 5977;
    public static final int Chip_chipCornerRadius = 5978;
    public static final int Chip_chipEndPadding = 5979;
    public static final int Chip_chipIcon = 5980;
    public static final int Chip_chipIconEnabled = 5981;
    public static final int Chip_chipIconSize = 5982;
    public static final int Chip_chipIconTint = 5983;
    public static final int Chip_chipIconVisible = 5984;
    public static final int Chip_chipMinHeight = 5985;
    public static final int Chip_chipStartPadding = 5986;
    public static final int Chip_chipStrokeColor = 5987;
    public static final int Chip_chipStrokeWidth = 5988;
    public static final int Chip_closeIcon = 5989;
    public static final int Chip_closeIconEnabled = 5990;
    public static final int Chip_closeIconEndPadding = 5991;
    public static final int Chip_closeIconSize = 5992;
    public static final int Chip_closeIconStartPadding = 5993;
    /**
     * The numbering jumps here from Chip_closeIconStartPadding at 5993 to ChipGroup_checkedChip at
     * 6003. Code must not compute a ChipGroup index from a Chip index, or from the distance
     * between them. Each constant stands on its own value.
     */
    public static final int ChipGroup_checkedChip = 6003;
    public static final int ChipGroup_chipSpacing = 6004;
    public static final int ChipGroup_chipSpacingHorizontal = 6005;
    public static final int ChipGroup_chipSpacingVertical = 6006;
    public static final int ChipGroup_singleLine = 6007;
    public static final int ChipGroup_singleSelection = 6008;
  }
}
