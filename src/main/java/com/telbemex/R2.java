/*
 * Holds named int constants, grouped into six nested holder classes (styleable, style, string,
 * bool, attr and color) that other code addresses as R2.group.name. There are no methods and no
 * mutable state. Every field is a public static final int set from a literal, so each is a
 * compile-time constant. javac copies the value into every class that reads it, so a changed value
 * reaches readers only after they are recompiled. Constant fields can also serve as annotation
 * arguments and switch case labels. As declared, the value ranges of the groups do not overlap:
 * attr 73–217, bool 950–974, color 975–1232, string 4436–4724, style 5109–5673 and styleable
 * 5674–7115.
 */
package com.telbemex;

/**
 * Being final, R2 cannot be subclassed to add or hide groups, and it declares no fields of its
 * own. Reading one of its constants does not trigger class initialisation, because the language
 * treats a reference to a constant variable as the value itself. Since the group ranges are
 * disjoint, constants from different groups can share one switch without a duplicate-label compile
 * error.
 */
public final class R2 {
  
  /**
   * Names here follow the pattern owner_attribute, as in ActionBar_background. Attribute parts
   * prefixed android_ sit beside unprefixed ones under the same owner. Values run from 5674 to
   * 7115, but declaration order is not value order, so never derive a constant from its neighbour
   * by adding one. For example, ActionBarLayout_android_layout_gravity is declared first yet is
   * 5703, while ActionBar_background, declared next, is 5674.
   */
  public static final class styleable {
    /**
     * Its value 5703 sits between ActionBar_titleTextStyle at 5702 and
     * ActionMenuItemView_android_minWidth at 5704, although it is declared ahead of both.
     */
    public static final int ActionBarLayout_android_layout_gravity = 5703;
    /**
     * The ActionBar run covers 29 constants from 5674 to 5702, rising by one in alphabetical name
     * order. Inside this run, declaration order and value order agree.
     */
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
    public static final int ActionMenuItemView_android_minWidth = 5704;
    /**
     * The ActionMode values 5705–5710 continue straight after ActionMenuItemView at 5704. Several
     * attribute parts here, such as background and height, repeat ones under ActionBar, yet each
     * owner gets its own value: ActionBar_height is 5687 and ActionMode_height is 5708.
     */
    public static final int ActionMode_background = 5705;
    public static final int ActionMode_backgroundSplit = 5706;
    public static final int ActionMode_closeItemLayout = 5707;
    public static final int ActionMode_height = 5708;
    public static final int ActionMode_subtitleTextStyle = 5709;
    public static final int ActionMode_titleTextStyle = 5710;
    /**
     * Two constants, 5711 and 5712, for the ActivityChooserView owner.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5711;
    public static final int ActivityChooserView_initialActivityCount = 5712;
    /**
     * The AlertDialog values run 5713–5720, with the android_-prefixed entry first at 5713 and the
     * unprefixed ones after it in name order.
     */
    public static final int AlertDialog_android_layout = 5713;
    public static final int AlertDialog_buttonIconDimen = 5714;
    public static final int AlertDialog_buttonPanelSideLayout = 5715;
    public static final int AlertDialog_listItemLayout = 5716;
    public static final int AlertDialog_listLayout = 5717;
    public static final int AlertDialog_multiChoiceItemLayout = 5718;
    public static final int AlertDialog_showTitle = 5719;
    public static final int AlertDialog_singleChoiceItemLayout = 5720;
    /**
     * The six android_ constants, 5721–5726, are declared in the order dither, visible,
     * variablePadding, constantSize, enterFadeDuration, exitFadeDuration. That order is not
     * alphabetical, yet the values rise with it, so in this block value order follows declaration
     * order rather than name order.
     */
    public static final int AnimatedStateListDrawableCompat_android_dither = 5721;
    public static final int AnimatedStateListDrawableCompat_android_visible = 5722;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5723;
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 5724;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5725;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5726;
    /**
     * The Item owner takes 5727 for id and 5728 for drawable. The Transition owner that follows
     * continues at 5729.
     */
    public static final int AnimatedStateListDrawableItem_android_id = 5727;
    public static final int AnimatedStateListDrawableItem_android_drawable = 5728;
    /**
     * Transition values 5729–5732 are declared as drawable, toId, fromId, reversible, in the same
     * rising order as their values.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable = 5729;
    public static final int AnimatedStateListDrawableTransition_android_toId = 5730;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 5731;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 5732;
    /**
     * AppBarLayout covers 5733–5738: three android_ entries first, then elevation, expanded and
     * liftOnScroll.
     */
    public static final int AppBarLayout_android_background = 5733;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 5734;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 5735;
    public static final int AppBarLayout_elevation = 5736;
    public static final int AppBarLayout_expanded = 5737;
    public static final int AppBarLayout_liftOnScroll = 5738;
    /**
     * The AppBarLayoutStates values 5739–5742 fall between AppBarLayout_liftOnScroll at 5738 and
     * AppBarLayout_Layout_layout_scrollFlags at 5743. Owners that share a name prefix are
     * therefore not always kept together.
     */
    public static final int AppBarLayoutStates_state_collapsed = 5739;
    public static final int AppBarLayoutStates_state_collapsible = 5740;
    public static final int AppBarLayoutStates_state_liftable = 5741;
    public static final int AppBarLayoutStates_state_lifted = 5742;
    /**
     * Two AppBarLayout_Layout constants, 5743 and 5744, follow the AppBarLayoutStates run.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 5743;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5744;
    /**
     * AppCompatImageView covers 5745–5748: the android_src entry first, then srcCompat, tint and
     * tintMode.
     */
    public static final int AppCompatImageView_android_src = 5745;
    public static final int AppCompatImageView_srcCompat = 5746;
    public static final int AppCompatImageView_tint = 5747;
    public static final int AppCompatImageView_tintMode = 5748;
    /**
     * AppCompatSeekBar covers 5749–5752, with android_thumb ahead of the three tickMark entries.
     */
    public static final int AppCompatSeekBar_android_thumb = 5749;
    public static final int AppCompatSeekBar_tickMark = 5750;
    public static final int AppCompatSeekBar_tickMarkTint = 5751;
    public static final int AppCompatSeekBar_tickMarkTintMode = 5752;
    /**
     * The seven AppCompatTextHelper values 5753–5759 are in the declared order textAppearance,
     * Top, Bottom, Left, Right, Start, End, not in name order.
     */
    public static final int AppCompatTextHelper_android_textAppearance = 5753;
    public static final int AppCompatTextHelper_android_drawableTop = 5754;
    public static final int AppCompatTextHelper_android_drawableBottom = 5755;
    public static final int AppCompatTextHelper_android_drawableLeft = 5756;
    public static final int AppCompatTextHelper_android_drawableRight = 5757;
    public static final int AppCompatTextHelper_android_drawableStart = 5758;
    public static final int AppCompatTextHelper_android_drawableEnd = 5759;
    /**
     * AppCompatTextView runs 5760–5780 in alphabetical name order. For instance, drawableTint at
     * 5771 and drawableTintMode at 5772 fall between drawableStartCompat at 5770 and
     * drawableTopCompat at 5773.
     */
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
     * The AppCompatTheme run holds 125 constants, 5781 through 5905, rising by one. The two
     * android_ entries come first, then actionBarDivider at 5783 up to windowNoTitle at 5905. Many
     * attribute parts match names in the attr group, but the values differ: attr actionBarDivider
     * is 88, while AppCompatTheme_actionBarDivider is 5783.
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
    /**
     * The colorAccent attribute part appears again under MaterialComponentsTheme as 6618, and a
     * color constant of the same name is 1026. Three distinct values share one name across groups,
     * so each must be chosen by its full qualified name.
     */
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
     * At 5906, AspectRatioFrameLayout_resize_mode shares its attribute part with
     * PlayerView_resize_mode, which is 6769. Each owner and attribute pair has its own value.
     */
    public static final int AspectRatioFrameLayout_resize_mode = 5906;
    /**
     * The AsyncImageView values 5907–5911 pair with attr constants RCCornerRadius, RCDefDrawable,
     * RCMask, RCMinShortSideSize and RCShape, but those are 78, 79, 82, 85 and 86. Matching names
     * do not mean matching numbers.
     */
    public static final int AsyncImageView_RCCornerRadius = 5907;
    public static final int AsyncImageView_RCDefDrawable = 5908;
    public static final int AsyncImageView_RCMask = 5909;
    public static final int AsyncImageView_RCMinShortSideSize = 5910;
    public static final int AsyncImageView_RCShape = 5911;
    /**
     * The owner name is repeated inside the attribute part, so the full identifier must be used
     * exactly as written. Values run 5912–5916. The attr group has
     * AutoLinkStyleTextView_default_color and its siblings at 73–77.
     */
    public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_default_color = 5912;
    public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_has_under_line = 5913;
    public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_start_image = 5914;
    public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_text_value = 5915;
    public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_type = 5916;
    /**
     * AutoLinkTextView_RCMaxWidth is 5917. The attr group holds RCMaxWidth at 84.
     */
    public static final int AutoLinkTextView_RCMaxWidth = 5917;
    /**
     * The Banner block spans 5918–5934, 17 constants declared out of value order. delay_time is
     * 5920, scroll_time jumps to 5930, and is_auto_play drops back to 5929. The lowest,
     * banner_default_image at 5918, and banner_layout at 5919 are declared near the end.
     */
    public static final int Banner_delay_time = 5920;
    public static final int Banner_scroll_time = 5930;
    public static final int Banner_is_auto_play = 5929;
    public static final int Banner_title_background = 5931;
    public static final int Banner_title_height = 5932;
    public static final int Banner_title_textcolor = 5933;
    public static final int Banner_title_textsize = 5934;
    /**
     * The indicator values are also scrambled: drawable_selected is 5922, drawable_unselected
     * 5923, width 5928, height 5924 and margin 5925. selected_width is 5927 and selected_height
     * 5926, declared in the reverse of their value order.
     */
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
     * The BottomAppBar values run 5935–5940. backgroundTint here is distinct from attr
     * backgroundTint at 149 and from FloatingActionButton_backgroundTint at 6368.
     */
    public static final int BottomAppBar_backgroundTint = 5935;
    public static final int BottomAppBar_fabAlignmentMode = 5936;
    public static final int BottomAppBar_fabCradleMargin = 5937;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5938;
    public static final int BottomAppBar_fabCradleVerticalOffset = 5939;
    public static final int BottomAppBar_hideOnScroll = 5940;
    /**
     * BottomNavigationView covers 5941–5950. Its elevation entry at 5941 differs from
     * AppBarLayout_elevation at 5736 and NavigationView_elevation at 6716.
     */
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
     * The four BottomSheetBehavior_Layout values are declared as peekHeight 5953, hideable 5952,
     * skipCollapsed 5954 and fitToContents 5951, so the smallest is declared last. The attr group
     * has behavior_peekHeight at 161.
     */
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5953;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 5952;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5954;
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5951;
    /**
     * ButtonBarLayout_allowStacking at 5955 sits between the BottomSheetBehavior_Layout block and
     * the CardView block.
     */
    public static final int ButtonBarLayout_allowStacking = 5955;
    /**
     * CardView runs 5956–5968. android_minWidth precedes android_minHeight in both declaration and
     * value, although alphabetical order would reverse them.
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
     * The Chip values run 5969–5993. The five android_ entries come first in a non-alphabetical
     * order (textAppearance, ellipsize, maxWidth, text, checkable), followed by the unprefixed
     * entries in name order.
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
     * ChipGroup starts at 6003, ten above Chip_closeIconStartPadding at 5993 declared just before
     * it. Consecutive declarations therefore do not always differ by one, even across neighbouring
     * owners.
     */
    public static final int ChipGroup_checkedChip = 6003;
    public static final int ChipGroup_chipSpacing = 6004;
    public static final int ChipGroup_chipSpacingHorizontal = 6005;
    public static final int ChipGroup_chipSpacingVertical = 6006;
    public static final int ChipGroup_singleLine = 6007;
    public static final int ChipGroup_singleSelection = 6008;
  
    
        /**
         * The change in indentation from here on has no effect on compilation. The Constraint
         * values at this point run 6152–6171.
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
         * pathMotionArc at 6167 shares its attribute part with KeyPosition_pathMotionArc at 6479
         * and Motion_pathMotionArc at 6701, each with its own value.
         */
        public static final int Constraint_pathMotionArc = 6167;
        public static final int Constraint_pivotAnchor = 6168;
        public static final int Constraint_progress = 6169;
        public static final int Constraint_transitionEasing = 6170;
        public static final int Constraint_transitionPathRotate = 6171;
        /**
         * The seven CoordinatorLayout_Layout values 6326–6332 are declared before
         * CoordinatorLayout_keylines at 6324 and statusBarBackground at 6325, whose values are
         * lower.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 6326;
        public static final int CoordinatorLayout_Layout_layout_anchor = 6327;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 6328;
        public static final int CoordinatorLayout_Layout_layout_behavior = 6329;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6330;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 6331;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6332;
        public static final int CoordinatorLayout_keylines = 6324;
        public static final int CoordinatorLayout_statusBarBackground = 6325;

        /**
         * The eight CustomAttribute values run 6333–6340. The blank lines between declarations
         * have no effect on the values or their order.
         */
        public static final int CustomAttribute_attributeName = 6333;

        public static final int CustomAttribute_customBoolean = 6334;

        public static final int CustomAttribute_customColorDrawableValue = 6335;

        public static final int CustomAttribute_customColorValue = 6336;

        public static final int CustomAttribute_customDimension = 6337;

        public static final int CustomAttribute_customFloatValue = 6338;

        public static final int CustomAttribute_customIntegerValue = 6339;

        public static final int CustomAttribute_customStringValue = 6340;

        /**
         * DefaultTimeBar covers 13 constants, 6341–6353. Each of its attribute parts also appears
         * under PlayerControlView and PlayerView. For example, ad_marker_color is 6341 here, 6734
         * under PlayerControlView and 6754 under PlayerView.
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

        /**
         * The two DesignTheme values, 6354 and 6355, have the same attribute parts as
         * MaterialComponentsTheme_bottomSheetDialogTheme at 6613 and bottomSheetStyle at 6614.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 6354;
        public static final int DesignTheme_bottomSheetStyle = 6355;
        /**
         * The DrawerArrowToggle values 6356–6363 are eight constants in name order.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 6356;
        public static final int DrawerArrowToggle_arrowShaftLength = 6357;
        public static final int DrawerArrowToggle_barLength = 6358;
        public static final int DrawerArrowToggle_color = 6359;
        public static final int DrawerArrowToggle_drawableSize = 6360;
        public static final int DrawerArrowToggle_gapBetweenBars = 6361;
        public static final int DrawerArrowToggle_spinBars = 6362;
        public static final int DrawerArrowToggle_thickness = 6363;

        /**
         * The two EllipsizeTextView values are 6364 and 6365. attr RCEllipsizeIndex and
         * RCEllipsizeText are 80 and 81.
         */
        public static final int EllipsizeTextView_RCEllipsizeIndex = 6364;

        public static final int EllipsizeTextView_RCEllipsizeText = 6365;

        /**
         * EmoticonsIndicatorView takes 6366 and 6367. The identifiers must be used as spelled,
         * since a differently spelled name would not compile.
         */
        public static final int EmoticonsIndicatorView_bmpNomal = 6366;

        public static final int EmoticonsIndicatorView_bmpSelect = 6367;

        /**
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is declared first but is 6381,
         * one above the last FloatingActionButton entry, useCompatPadding at 6380. The main
         * FloatingActionButton run is 6368–6380.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 6381;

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

        /**
         * FlowLayout takes 6382 for itemSpacing and 6383 for lineSpacing.
         */
        public static final int FlowLayout_itemSpacing = 6382;

        public static final int FlowLayout_lineSpacing = 6383;

        /**
         * The android_ FontFamilyFont entries are declared alphabetically, but their values are
         * font 6390, fontStyle 6392, fontVariationSettings 6394, fontWeight 6391 and ttcIndex
         * 6393. Reading them in declaration order gives 6390, 6392, 6394, 6391, 6393.
         */
        public static final int FontFamilyFont_android_font = 6390;

        public static final int FontFamilyFont_android_fontStyle = 6392;

        public static final int FontFamilyFont_android_fontVariationSettings = 6394;

        public static final int FontFamilyFont_android_fontWeight = 6391;

        public static final int FontFamilyFont_android_ttcIndex = 6393;

        /**
         * The unprefixed FontFamilyFont entries run 6395–6399, in name order and rising by one.
         * Each is distinct from its android_ twin: font is 6395, while android_font is 6390.
         */
        public static final int FontFamilyFont_font = 6395;

        public static final int FontFamilyFont_fontStyle = 6396;

        public static final int FontFamilyFont_fontVariationSettings = 6397;

        public static final int FontFamilyFont_fontWeight = 6398;

        public static final int FontFamilyFont_ttcIndex = 6399;

        /**
         * The six FontFamily values 6384–6389 are declared after the FontFamilyFont block but sit
         * below it in value, between FlowLayout_lineSpacing at 6383 and
         * FontFamilyFont_android_font at 6390.
         */
        public static final int FontFamily_fontProviderAuthority = 6384;

        public static final int FontFamily_fontProviderCerts = 6385;

        public static final int FontFamily_fontProviderFetchStrategy = 6386;

        public static final int FontFamily_fontProviderFetchTimeout = 6387;

        public static final int FontFamily_fontProviderPackage = 6388;

        public static final int FontFamily_fontProviderQuery = 6389;

        /**
         * ForegroundLinearLayout runs 6400–6402: android_foreground, android_foregroundGravity,
         * then foregroundInsidePadding.
         */
        public static final int ForegroundLinearLayout_android_foreground = 6400;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 6401;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 6402;

        /**
         * The Fragment entries are declared id, name, tag, but their values are 6404, 6403, 6405,
         * so name has the lowest value.
         */
        public static final int Fragment_android_id = 6404;

        public static final int Fragment_android_name = 6403;

        public static final int Fragment_android_tag = 6405;

        /**
         * FragmentContainerView takes 6406 and 6407, continuing straight after
         * Fragment_android_tag at 6405.
         */
        public static final int FragmentContainerView_android_name = 6406;

        public static final int FragmentContainerView_android_tag = 6407;

        /**
         * GifTextureView takes 6408 and 6409, and GifView follows at 6410 and 6411.
         */
        public static final int GifTextureView_gifSource = 6408;

        public static final int GifTextureView_isOpaque = 6409;

        public static final int GifView_freezesAnimation = 6410;

        public static final int GifView_loopCount = 6411;

        /**
         * GradientColor spans 6412–6423 in a value order unlike its alphabetical declaration
         * order: startColor 6412, endColor 6413, type 6414, centerX 6415, centerY 6416,
         * gradientRadius 6417, tileMode 6418, centerColor 6419, startX 6420, startY 6421, endX
         * 6422, endY 6423.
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

        /**
         * GradientColorItem takes 6424 for color and 6425 for offset, right after
         * GradientColor_android_endY at 6423.
         */
        public static final int GradientColorItem_android_color = 6424;

        public static final int GradientColorItem_android_offset = 6425;

        /**
         * ImageFilterView holds eight constants, 6426–6433, in name order.
         */
        public static final int ImageFilterView_altSrc = 6426;

        public static final int ImageFilterView_brightness = 6427;

        public static final int ImageFilterView_contrast = 6428;

        public static final int ImageFilterView_crossfade = 6429;

        public static final int ImageFilterView_round = 6430;

        public static final int ImageFilterView_roundPercent = 6431;

        public static final int ImageFilterView_saturation = 6432;

        public static final int ImageFilterView_warmth = 6433;

        /**
         * IndicateProgressView covers 6434–6437. Its backgroundColor at 6434 is a separate value
         * from attr backgroundColor at 146.
         */
        public static final int IndicateProgressView_backgroundColor = 6434;

        public static final int IndicateProgressView_endProgressColor = 6435;

        public static final int IndicateProgressView_indicateTextcolor = 6436;

        public static final int IndicateProgressView_startProgressColor = 6437;

        /**
         * The KeyAttribute android_ entries span 6438–6448 in a value order of their own.
         * visibility has the lowest, 6438, though it is declared last. Then come alpha 6439,
         * translationX and translationY 6440–6441, scaleX and scaleY 6442–6443, rotation with its
         * X and Y forms 6444–6446, translationZ 6447 and elevation 6448.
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
        /**
         * The unprefixed KeyAttribute entries run 6449–6454 in name order. progress here is 6451,
         * distinct from Constraint_progress at 6169 and MotionLayout_progress at 6710.
         */
        public static final int KeyAttribute_curveFit = 6449;
        public static final int KeyAttribute_framePosition = 6450;
        public static final int KeyAttribute_progress = 6451;
        public static final int KeyAttribute_target = 6452;
        public static final int KeyAttribute_transitionEasing = 6453;
        public static final int KeyAttribute_transitionPathRotate = 6454;
        /**
         * The KeyCycle android_ entries follow the same relative pattern as KeyAttribute, but
         * without visibility. Each value here is its KeyAttribute counterpart plus 16, for example
         * alpha 6439 and 6455, or elevation 6448 and 6464. Nothing enforces that offset, so look
         * constants up by name.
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
        /**
         * The unprefixed KeyCycle entries run 6465–6474. The four wave attributes occupy
         * 6471–6474, the top of the block.
         */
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
        /**
         * KeyPosition holds twelve constants, 6475–6486, in name order. keyPositionType is 6478
         * and target 6485.
         */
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
         * The KeyTimeCycle android_ values repeat the KeyCycle pattern 32 higher: alpha goes from
         * 6455 to 6487 and elevation from 6464 to 6496. This is an observed relation between
         * literals, not a rule the code applies.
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
        /**
         * The unprefixed KeyTimeCycle entries run 6497–6505, with waveOffset, wavePeriod and
         * waveShape at 6503–6505.
         */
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
         * KeyTrigger holds seven constants, 6506–6512, declared in name order.
         */
        public static final int KeyTrigger_framePosition = 6506;
        public static final int KeyTrigger_onCross = 6507;
        public static final int KeyTrigger_onNegativeCross = 6508;
        public static final int KeyTrigger_onPositiveCross = 6509;
        public static final int KeyTrigger_target = 6510;
        public static final int KeyTrigger_triggerId = 6511;
        public static final int KeyTrigger_triggerSlack = 6512;
        /**
         * LabelTextView_size at 6513 stands alone between KeyTrigger_triggerSlack at 6512 and the
         * Layout block at 6514.
         */
        public static final int LabelTextView_size = 6513;

        /**
         * The Layout block holds 66 constants, 6514–6579, one per attribute in name order and
         * separated by blank lines. Its first entry, barrierAllowsGoneWidgets, differs from attr
         * barrierAllowsGoneWidgets at 155.
         */
        public static final int Layout_barrierAllowsGoneWidgets = 6514;

        public static final int Layout_barrierDirection = 6515;

        public static final int Layout_chainUseRtl = 6516;

        public static final int Layout_constraint_referenced_ids = 6517;

        /**
         * The Layout_layout_constraint entries share attribute parts with the Constraint_layout_
         * entries declared earlier, but the numbers differ. For example, constrainedHeight here is
         * 6518.
         */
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

        /**
         * Layout_layout_constraintVertical_bias is 6552, while
         * Constraint_layout_constraintVertical_bias is 6152. The difference of 400 is only an
         * observation about the literals, so always select the constant by its full name.
         */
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

        /**
         * The plain Layout_ size attributes maxHeight, maxWidth, minHeight and minWidth take
         * 6575–6578, and Layout_orientation closes the block at 6579.
         */
        public static final int Layout_maxHeight = 6575;

        public static final int Layout_maxWidth = 6576;

        public static final int Layout_minHeight = 6577;

        public static final int Layout_minWidth = 6578;

        public static final int Layout_orientation = 6579;

        /**
         * The four LinearLayoutCompat_Layout entries are declared before the owner's own
         * attributes but hold the higher values. They are declared gravity, height, weight, width,
         * yet their values are 6589, 6591, 6592, 6590, so width sits between gravity and height.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6589;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 6591;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 6592;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 6590;
        /**
         * The LinearLayoutCompat android_ values are gravity 6580, orientation 6581,
         * baselineAligned 6582, baselineAlignedChildIndex 6583 and weightSum 6584. The unprefixed
         * divider, dividerPadding, measureWithLargestChild and showDividers follow at 6585–6588.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 6582;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6583;
        public static final int LinearLayoutCompat_android_gravity = 6580;
        public static final int LinearLayoutCompat_android_orientation = 6581;
        public static final int LinearLayoutCompat_android_weightSum = 6584;
        public static final int LinearLayoutCompat_divider = 6585;
        public static final int LinearLayoutCompat_dividerPadding = 6586;
        public static final int LinearLayoutCompat_measureWithLargestChild = 6587;
        public static final int LinearLayoutCompat_showDividers = 6588;
        /**
         * ListPopupWindow has two android_ offset constants, 6593 and 6594, in declaration order.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6593;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 6594;
        /**
         * The four inset entries are declared Bottom, Left, Right, Top, but their values are Left
         * 6595, Right 6596, Top 6597 and Bottom 6598. The first one declared is the highest.
         */
        public static final int MaterialButton_android_insetBottom = 6598;
        public static final int MaterialButton_android_insetLeft = 6595;
        public static final int MaterialButton_android_insetRight = 6596;
        public static final int MaterialButton_android_insetTop = 6597;
        /**
         * The unprefixed MaterialButton entries run 6599–6610 in name order. strokeColor and
         * strokeWidth at 6609 and 6610 sit next to the MaterialCardView versions at 6611 and 6612.
         */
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
        public static final int MaterialButton_strokeColor = 6609;
        public static final int MaterialButton_strokeWidth = 6610;
        /**
         * MaterialCardView has only two constants here, 6611 and 6612, reusing the attribute parts
         * of the two MaterialButton entries just before them.
         */
        public static final int MaterialCardView_strokeColor = 6611;
        public static final int MaterialCardView_strokeWidth = 6612;
        /**
         * MaterialComponentsTheme covers 32 constants, 6613–6644, in name order. Many parts also
         * appear under AppCompatTheme with other numbers, for example colorPrimary is 6620 here
         * and 5836 there.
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
         * MaterialHeader begins at 6645, and its run continues past the blank lines to 6654.
         */
        public static final int MaterialHeader_mhPrimaryColor = 6645;
    
    
        /**
         * The missing spaces around the equals sign from here on make no difference to the value.
         * The mh-prefixed entries take 6645–6649 and the srl-prefixed ones 6650–6654.
         */
        public static final int MaterialHeader_mhScrollableWhenRefreshing=6646;
        public static final int MaterialHeader_mhShadowColor=6647;
        public static final int MaterialHeader_mhShadowRadius=6648;
        public static final int MaterialHeader_mhShowBezierWave=6649;
        /**
         * MaterialHeader_srlPrimaryColor is 6650, separate from SmartRefreshLayout_srlPrimaryColor
         * at 6894 even though the attribute part is identical.
         */
        public static final int MaterialHeader_srlPrimaryColor=6650;
        public static final int MaterialHeader_srlScrollableWhenRefreshing=6651;
        public static final int MaterialHeader_srlShadowColor=6652;
        public static final int MaterialHeader_srlShadowRadius=6653;
        public static final int MaterialHeader_srlShowBezierWave=6654;
        /**
         * MenuGroup spans 6655–6660 with values out of declaration order: enabled 6655, id 6656,
         * visible 6657, menuCategory 6658, orderInCategory 6659 and checkableBehavior 6660.
         */
        public static final int MenuGroup_android_checkableBehavior=6660;
        public static final int MenuGroup_android_enabled=6655;
        public static final int MenuGroup_android_id=6656;
        public static final int MenuGroup_android_menuCategory=6658;
        public static final int MenuGroup_android_orderInCategory=6659;
        public static final int MenuGroup_android_visible=6657;
        /**
         * The MenuItem declarations mix unprefixed and android_ entries in name order, but the
         * android_ ones hold 6661–6673 and the unprefixed ones 6674–6683. For example,
         * actionLayout is declared first yet is 6674, while android_icon at 6661 is the lowest.
         */
        public static final int MenuItem_actionLayout=6674;
        public static final int MenuItem_actionProviderClass=6675;
        public static final int MenuItem_actionViewClass=6676;
        public static final int MenuItem_alphabeticModifiers=6677;
        /**
         * The android_ MenuItem values run icon 6661, enabled 6662, id 6663, checked 6664, visible
         * 6665, menuCategory 6666, orderInCategory 6667, title 6668, titleCondensed 6669,
         * alphabeticShortcut 6670, numericShortcut 6671, checkable 6672 and onClick 6673.
         */
        public static final int MenuItem_android_alphabeticShortcut=6670;
        public static final int MenuItem_android_checkable=6672;
        public static final int MenuItem_android_checked=6664;
        public static final int MenuItem_android_enabled=6662;
        public static final int MenuItem_android_icon=6661;
        public static final int MenuItem_android_id=6663;
        public static final int MenuItem_android_menuCategory=6666;
        public static final int MenuItem_android_numericShortcut=6671;
        public static final int MenuItem_android_onClick=6673;
        public static final int MenuItem_android_orderInCategory=6667;
        public static final int MenuItem_android_title=6668;
        public static final int MenuItem_android_titleCondensed=6669;
        public static final int MenuItem_android_visible=6665;
        public static final int MenuItem_contentDescription=6678;
        public static final int MenuItem_iconTint=6679;
        public static final int MenuItem_iconTintMode=6680;
        public static final int MenuItem_numericModifiers=6681;
        public static final int MenuItem_showAsAction=6682;
        public static final int MenuItem_tooltipText=6683;
        /**
         * The MenuView android_ values follow their own order: windowAnimationStyle 6684,
         * itemTextAppearance 6685, horizontalDivider 6686, verticalDivider 6687, headerBackground
         * 6688, itemBackground 6689 and itemIconDisabledAlpha 6690. The two unprefixed entries
         * follow at 6691 and 6692.
         */
        public static final int MenuView_android_headerBackground=6688;
        public static final int MenuView_android_horizontalDivider=6686;
        public static final int MenuView_android_itemBackground=6689;
        public static final int MenuView_android_itemIconDisabledAlpha=6690;
        public static final int MenuView_android_itemTextAppearance=6685;
        public static final int MenuView_android_verticalDivider=6687;
        public static final int MenuView_android_windowAnimationStyle=6684;
        public static final int MenuView_preserveIconSpacing=6691;
        public static final int MenuView_subMenuArrow=6692;
        /**
         * MockView holds six constants, 6693–6698, declared in name order.
         */
        public static final int MockView_mock_diagonalsColor=6693;
        public static final int MockView_mock_label=6694;
        public static final int MockView_mock_labelBackgroundColor=6695;
        public static final int MockView_mock_labelColor=6696;
        public static final int MockView_mock_showDiagonals=6697;
        public static final int MockView_mock_showLabel=6698;
        /**
         * MotionHelper takes 6704 and 6705. The Motion_ entries declared after MotionScene are
         * lower, at 6699–6703, because declaration order here puts MotionHelper, MotionLayout and
         * MotionScene first.
         */
        public static final int MotionHelper_onHide=6704;
        public static final int MotionHelper_onShow=6705;
        /**
         * MotionLayout covers 6706–6711. Its progress at 6710 is one of several progress
         * constants, alongside PropertySet_progress at 6808.
         */
        public static final int MotionLayout_applyMotionScene=6706;
        public static final int MotionLayout_currentState=6707;
        public static final int MotionLayout_layoutDescription=6708;
        public static final int MotionLayout_motionDebug=6709;
        public static final int MotionLayout_progress=6710;
        public static final int MotionLayout_showPaths=6711;
        /**
         * MotionScene_duration is 6712, while Transition_duration is 7056. Each owner keeps a
         * separate number for the same attribute part.
         */
        public static final int MotionScene_duration=6712;
        /**
         * The five Motion_ values, 6699–6703, come before MotionHelper at 6704 in value order even
         * though they are declared after MotionScene.
         */
        public static final int Motion_animate_relativeTo=6699;
        public static final int Motion_drawPath=6700;
        public static final int Motion_pathMotionArc=6701;
        public static final int Motion_transitionEasing=6702;
        public static final int Motion_transitionPathRotate=6703;
        /**
         * NavigationView holds twelve constants, 6713–6724, with its three android_ entries first.
         */
        public static final int NavigationView_android_background=6713;
        public static final int NavigationView_android_fitsSystemWindows=6714;
        public static final int NavigationView_android_maxWidth=6715;
        public static final int NavigationView_elevation=6716;
        public static final int NavigationView_headerLayout=6717;
        public static final int NavigationView_itemBackground=6718;
        public static final int NavigationView_itemHorizontalPadding=6719;
        public static final int NavigationView_itemIconPadding=6720;
        public static final int NavigationView_itemIconTint=6721;
        public static final int NavigationView_itemTextAppearance=6722;
        public static final int NavigationView_itemTextColor=6723;
        public static final int NavigationView_menu=6724;
        /**
         * OnClick takes 6725 and 6726, and OnSwipe follows with seven constants at 6727–6733.
         */
        public static final int OnClick_clickAction=6725;
        public static final int OnClick_target=6726;
        public static final int OnSwipe_dragDirection=6727;
        public static final int OnSwipe_dragScale=6728;
        public static final int OnSwipe_maxAcceleration=6729;
        public static final int OnSwipe_maxVelocity=6730;
        public static final int OnSwipe_moveWhenScrollAtTop=6731;
        public static final int OnSwipe_touchAnchorId=6732;
        public static final int OnSwipe_touchAnchorSide=6733;
        /**
         * PlayerControlView holds 20 constants, 6734–6753, in name order. Its attribute parts
         * overlap those of DefaultTimeBar and PlayerView, but each owner keeps separate numbers.
         */
        public static final int PlayerControlView_ad_marker_color=6734;
        public static final int PlayerControlView_ad_marker_width=6735;
        public static final int PlayerControlView_bar_height=6736;
        public static final int PlayerControlView_buffered_color=6737;
        public static final int PlayerControlView_controller_layout_id=6738;
        public static final int PlayerControlView_fastforward_increment=6739;
        public static final int PlayerControlView_played_ad_marker_color=6740;
        public static final int PlayerControlView_played_color=6741;
        public static final int PlayerControlView_repeat_toggle_modes=6742;
        public static final int PlayerControlView_rewind_increment=6743;
        public static final int PlayerControlView_scrubber_color=6744;
        public static final int PlayerControlView_scrubber_disabled_size=6745;
        public static final int PlayerControlView_scrubber_dragged_size=6746;
        public static final int PlayerControlView_scrubber_drawable=6747;
        public static final int PlayerControlView_scrubber_enabled_size=6748;
        public static final int PlayerControlView_show_shuffle_button=6749;
        public static final int PlayerControlView_show_timeout=6750;
        public static final int PlayerControlView_time_bar_min_update_interval=6751;
        public static final int PlayerControlView_touch_target_height=6752;
        public static final int PlayerControlView_unplayed_color=6753;
        /**
         * PlayerView holds 32 constants, 6754–6785. resize_mode here is 6769, distinct from
         * AspectRatioFrameLayout_resize_mode at 5906.
         */
        public static final int PlayerView_ad_marker_color=6754;
        public static final int PlayerView_ad_marker_width=6755;
        public static final int PlayerView_auto_show=6756;
        public static final int PlayerView_bar_height=6757;
        public static final int PlayerView_buffered_color=6758;
        public static final int PlayerView_controller_layout_id=6759;
        public static final int PlayerView_default_artwork=6760;
        public static final int PlayerView_fastforward_increment=6761;
        public static final int PlayerView_hide_during_ads=6762;
        public static final int PlayerView_hide_on_touch=6763;
        public static final int PlayerView_keep_content_on_player_reset=6764;
        public static final int PlayerView_played_ad_marker_color=6765;
        public static final int PlayerView_played_color=6766;
        public static final int PlayerView_player_layout_id=6767;
        public static final int PlayerView_repeat_toggle_modes=6768;
        public static final int PlayerView_resize_mode=6769;
        public static final int PlayerView_rewind_increment=6770;
        public static final int PlayerView_scrubber_color=6771;
        public static final int PlayerView_scrubber_disabled_size=6772;
        public static final int PlayerView_scrubber_dragged_size=6773;
        public static final int PlayerView_scrubber_drawable=6774;
        public static final int PlayerView_scrubber_enabled_size=6775;
        public static final int PlayerView_show_buffering=6776;
        public static final int PlayerView_show_shuffle_button=6777;
        public static final int PlayerView_show_timeout=6778;
        public static final int PlayerView_shutter_background_color=6779;
        public static final int PlayerView_surface_type=6780;
        public static final int PlayerView_time_bar_min_update_interval=6781;
        public static final int PlayerView_touch_target_height=6782;
        public static final int PlayerView_unplayed_color=6783;
        public static final int PlayerView_use_artwork=6784;
        public static final int PlayerView_use_controller=6785;
        /**
         * PopupWindowBackgroundState_state_above_anchor is declared first but is 6789. The
         * PopupWindow entries after it are popupBackground 6786, popupAnimationStyle 6787 and
         * overlapAnchor 6788.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor=6789;
        public static final int PopupWindow_android_popupAnimationStyle=6787;
        public static final int PopupWindow_android_popupBackground=6786;
        public static final int PopupWindow_overlapAnchor=6788;
        /**
         * The ProgressPieView android_ entries are declared text, textColor, textSize but hold
         * 6792, 6791 and 6790, the reverse of their declaration order. The ppv-prefixed entries
         * follow in name order at 6793–6806.
         */
        public static final int ProgressPieView_android_text=6792;
        public static final int ProgressPieView_android_textColor=6791;
        public static final int ProgressPieView_android_textSize=6790;
        public static final int ProgressPieView_ppvBackgroundColor=6793;
        public static final int ProgressPieView_ppvCounterclockwise=6794;
        public static final int ProgressPieView_ppvImage=6795;
        public static final int ProgressPieView_ppvInverted=6796;
        public static final int ProgressPieView_ppvMax=6797;
        public static final int ProgressPieView_ppvProgress=6798;
        public static final int ProgressPieView_ppvProgressColor=6799;
        public static final int ProgressPieView_ppvProgressFillType=6800;
        public static final int ProgressPieView_ppvShowStroke=6801;
        public static final int ProgressPieView_ppvShowText=6802;
        public static final int ProgressPieView_ppvStartAngle=6803;
        public static final int ProgressPieView_ppvStrokeColor=6804;
        public static final int ProgressPieView_ppvStrokeWidth=6805;
        public static final int ProgressPieView_ppvTypeface=6806;
        /**
         * PropertySet holds three constants, 6807–6809: alpha, progress and visibility.
         */
        public static final int PropertySet_alpha=6807;
        public static final int PropertySet_progress=6808;
        public static final int PropertySet_visibility=6809;
        /**
         * RecycleListView takes 6810 and 6811, just before RecyclerView. The two owner names
         * differ, so their constants are not interchangeable.
         */
        public static final int RecycleListView_paddingBottomNoButtons=6810;
        public static final int RecycleListView_paddingTopNoTitle=6811;
        /**
         * The RecyclerView android_ values are orientation 6812, clipToPadding 6813 and
         * descendantFocusability 6814, although orientation is declared last of the three. The
         * unprefixed entries run 6815–6823.
         */
        public static final int RecyclerView_android_clipToPadding=6813;
        public static final int RecyclerView_android_descendantFocusability=6814;
        public static final int RecyclerView_android_orientation=6812;
        public static final int RecyclerView_fastScrollEnabled=6815;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable=6816;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable=6817;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable=6818;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable=6819;
        public static final int RecyclerView_layoutManager=6820;
        public static final int RecyclerView_reverseLayout=6821;
        public static final int RecyclerView_spanCount=6822;
        public static final int RecyclerView_stackFromEnd=6823;
        /**
         * ReferenceView_RCMaxHeight is 6824, while attr RCMaxHeight is 83.
         */
        public static final int ReferenceView_RCMaxHeight=6824;
        public static final int RongExtension_RCStyle=6825;
        public static final int RoundUserMicView_round_mic_invite_src=6826;
        public static final int ScrimInsetsFrameLayout_insetForeground=6827;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop=6828;
        /**
         * The SearchView android_ values are focusable 6829, maxWidth 6830, inputType 6831 and
         * imeOptions 6832, so declaration order and value order differ. The unprefixed entries run
         * 6833–6845.
         */
        public static final int SearchView_android_focusable=6829;
        public static final int SearchView_android_imeOptions=6832;
        public static final int SearchView_android_inputType=6831;
        public static final int SearchView_android_maxWidth=6830;
        public static final int SearchView_closeIcon=6833;
        public static final int SearchView_commitIcon=6834;
        public static final int SearchView_defaultQueryHint=6835;
        public static final int SearchView_goIcon=6836;
        public static final int SearchView_iconifiedByDefault=6837;
        public static final int SearchView_layout=6838;
        public static final int SearchView_queryBackground=6839;
        public static final int SearchView_queryHint=6840;
        public static final int SearchView_searchHintIcon=6841;
        public static final int SearchView_searchIcon=6842;
        public static final int SearchView_submitBackground=6843;
        public static final int SearchView_suggestionRowLayout=6844;
        public static final int SearchView_voiceIcon=6845;
        /**
         * ShaderImageView holds thirteen si-prefixed constants, 6846–6858, in name order.
         */
        public static final int ShaderImageView_siArrowPosition=6846;
        public static final int ShaderImageView_siBorderAlpha=6847;
        public static final int ShaderImageView_siBorderColor=6848;
        public static final int ShaderImageView_siBorderType=6849;
        public static final int ShaderImageView_siBorderWidth=6850;
        public static final int ShaderImageView_siForeground=6851;
        public static final int ShaderImageView_siRadius=6852;
        public static final int ShaderImageView_siShape=6853;
        public static final int ShaderImageView_siSquare=6854;
        public static final int ShaderImageView_siStrokeCap=6855;
        public static final int ShaderImageView_siStrokeJoin=6856;
        public static final int ShaderImageView_siStrokeMiter=6857;
        public static final int ShaderImageView_siTriangleHeight=6858;
        /**
         * The two SmartRefreshLayout_Layout entries are declared first but hold 6896 and 6897.
         * These are above every other SmartRefreshLayout value, including srlReboundDuration at
         * 6895.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor=6896;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle=6897;
        /**
         * The SmartRefreshLayout android_ entries take 6859 and 6860, and the srl-prefixed entries
         * follow in name order from srlAccentColor at 6861 to srlReboundDuration at 6895.
         */
        public static final int SmartRefreshLayout_android_clipChildren=6859;
        public static final int SmartRefreshLayout_android_clipToPadding=6860;
        public static final int SmartRefreshLayout_srlAccentColor=6861;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading=6862;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh=6863;
        public static final int SmartRefreshLayout_srlDragRate=6864;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore=6865;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind=6866;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind=6867;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished=6868;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData=6869;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent=6870;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent=6871;
        public static final int SmartRefreshLayout_srlEnableLoadMore=6872;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull=6873;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling=6874;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce=6875;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag=6876;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode=6877;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode=6878;
        public static final int SmartRefreshLayout_srlEnableRefresh=6879;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded=6880;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed=6881;
        public static final int SmartRefreshLayout_srlFixedFooterViewId=6882;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId=6883;
        public static final int SmartRefreshLayout_srlFooterHeight=6884;
        public static final int SmartRefreshLayout_srlFooterInsetStart=6885;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate=6886;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId=6887;
        public static final int SmartRefreshLayout_srlFooterTriggerRate=6888;
        public static final int SmartRefreshLayout_srlHeaderHeight=6889;
        public static final int SmartRefreshLayout_srlHeaderInsetStart=6890;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate=6891;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId=6892;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate=6893;
        public static final int SmartRefreshLayout_srlPrimaryColor=6894;
        public static final int SmartRefreshLayout_srlReboundDuration=6895;
        /**
         * Snackbar takes 6898 and 6899. SnackbarLayout is a different owner and continues at
         * 6900–6902.
         */
        public static final int Snackbar_snackbarButtonStyle=6898;
        public static final int Snackbar_snackbarStyle=6899;
        public static final int SnackbarLayout_android_maxWidth=6900;
        public static final int SnackbarLayout_elevation=6901;
        public static final int SnackbarLayout_maxActionInlineWidth=6902;
        /**
         * The Spinner android_ values are entries 6903, popupBackground 6904, prompt 6905 and
         * dropDownWidth 6906, so the one declared first has the highest. popupTheme follows at
         * 6907.
         */
        public static final int Spinner_android_dropDownWidth=6906;
        public static final int Spinner_android_entries=6903;
        public static final int Spinner_android_popupBackground=6904;
        public static final int Spinner_android_prompt=6905;
        public static final int Spinner_popupTheme=6907;
        /**
         * State takes 6908 and 6909. StateSet_defaultState is a separate owner at 6917.
         */
        public static final int State_android_id=6908;
        public static final int State_constraints=6909;
        /**
         * StateListDrawableItem_android_drawable is declared first but is 6916. The
         * StateListDrawable entries run dither 6910, visible 6911, variablePadding 6912,
         * constantSize 6913, enterFadeDuration 6914 and exitFadeDuration 6915. Each is its
         * AnimatedStateListDrawableCompat counterpart plus 1189.
         */
        public static final int StateListDrawableItem_android_drawable=6916;
        public static final int StateListDrawable_android_constantSize=6913;
        public static final int StateListDrawable_android_dither=6910;
        public static final int StateListDrawable_android_enterFadeDuration=6914;
        public static final int StateListDrawable_android_exitFadeDuration=6915;
        public static final int StateListDrawable_android_variablePadding=6912;
        public static final int StateListDrawable_android_visible=6911;
        public static final int StateSet_defaultState=6917;
        /**
         * The SwitchCompat android_ values are textOn 6918, textOff 6919 and thumb 6920, although
         * textOff is declared first. The unprefixed entries run 6921–6931.
         */
        public static final int SwitchCompat_android_textOff=6919;
        public static final int SwitchCompat_android_textOn=6918;
        public static final int SwitchCompat_android_thumb=6920;
        public static final int SwitchCompat_showText=6921;
        public static final int SwitchCompat_splitTrack=6922;
        public static final int SwitchCompat_switchMinWidth=6923;
        public static final int SwitchCompat_switchPadding=6924;
        public static final int SwitchCompat_switchTextAppearance=6925;
        public static final int SwitchCompat_thumbTextPadding=6926;
        public static final int SwitchCompat_thumbTint=6927;
        public static final int SwitchCompat_thumbTintMode=6928;
        public static final int SwitchCompat_track=6929;
        public static final int SwitchCompat_trackTint=6930;
        public static final int SwitchCompat_trackTintMode=6931;
        /**
         * TabItem takes 6932–6934, and TabLayout follows with 25 constants from 6935 to 6959 in
         * name order.
         */
        public static final int TabItem_android_icon=6932;
        public static final int TabItem_android_layout=6933;
        public static final int TabItem_android_text=6934;
        public static final int TabLayout_tabBackground=6935;
        public static final int TabLayout_tabContentStart=6936;
        public static final int TabLayout_tabGravity=6937;
        public static final int TabLayout_tabIconTint=6938;
        public static final int TabLayout_tabIconTintMode=6939;
        public static final int TabLayout_tabIndicator=6940;
        public static final int TabLayout_tabIndicatorAnimationDuration=6941;
        public static final int TabLayout_tabIndicatorColor=6942;
        public static final int TabLayout_tabIndicatorFullWidth=6943;
        public static final int TabLayout_tabIndicatorGravity=6944;
        public static final int TabLayout_tabIndicatorHeight=6945;
        public static final int TabLayout_tabInlineLabel=6946;
        public static final int TabLayout_tabMaxWidth=6947;
        public static final int TabLayout_tabMinWidth=6948;
        public static final int TabLayout_tabMode=6949;
        public static final int TabLayout_tabPadding=6950;
        public static final int TabLayout_tabPaddingBottom=6951;
        public static final int TabLayout_tabPaddingEnd=6952;
        public static final int TabLayout_tabPaddingStart=6953;
        public static final int TabLayout_tabPaddingTop=6954;
        public static final int TabLayout_tabRippleColor=6955;
        public static final int TabLayout_tabSelectedTextColor=6956;
        public static final int TabLayout_tabTextAppearance=6957;
        public static final int TabLayout_tabTextColor=6958;
        public static final int TabLayout_tabUnboundedRipple=6959;
        /**
         * TagFlowLayout takes 6960 and 6961. max_select and tag_gravity keep their lowercase and
         * underscore forms.
         */
        public static final int TagFlowLayout_max_select=6960;
        public static final int TagFlowLayout_tag_gravity=6961;
        /**
         * The TextAppearance android_ entries are declared alphabetically but valued in another
         * order. textSize 6962, typeface 6963, textStyle 6964 and textColor 6965 come first, the
         * shadow group is 6968–6971, fontFamily 6972 and textFontWeight 6973. The unprefixed
         * entries follow at 6974–6977.
         */
        public static final int TextAppearance_android_fontFamily=6972;
        public static final int TextAppearance_android_shadowColor=6968;
        public static final int TextAppearance_android_shadowDx=6969;
        public static final int TextAppearance_android_shadowDy=6970;
        public static final int TextAppearance_android_shadowRadius=6971;
        public static final int TextAppearance_android_textColor=6965;
        public static final int TextAppearance_android_textColorHint=6966;
        public static final int TextAppearance_android_textColorLink=6967;
        public static final int TextAppearance_android_textFontWeight=6973;
        public static final int TextAppearance_android_textSize=6962;
        public static final int TextAppearance_android_textStyle=6964;
        public static final int TextAppearance_android_typeface=6963;
        public static final int TextAppearance_fontFamily=6974;
        public static final int TextAppearance_fontVariationSettings=6975;
        public static final int TextAppearance_textAllCaps=6976;
        public static final int TextAppearance_textLocale=6977;
        /**
         * TextInputLayout_android_hint is 6979 and android_textColorHint 6978, the reverse of
         * declaration order. The unprefixed box and counter entries run 6980–6993 up to
         * errorEnabled.
         */
        public static final int TextInputLayout_android_hint=6979;
        public static final int TextInputLayout_android_textColorHint=6978;
        public static final int TextInputLayout_boxBackgroundColor=6980;
        public static final int TextInputLayout_boxBackgroundMode=6981;
        public static final int TextInputLayout_boxCollapsedPaddingTop=6982;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd=6983;
        public static final int TextInputLayout_boxCornerRadiusBottomStart=6984;
        public static final int TextInputLayout_boxCornerRadiusTopEnd=6985;
        public static final int TextInputLayout_boxCornerRadiusTopStart=6986;
        public static final int TextInputLayout_boxStrokeColor=6987;
        public static final int TextInputLayout_boxStrokeWidth=6988;
        public static final int TextInputLayout_counterEnabled=6989;
        public static final int TextInputLayout_counterMaxLength=6990;
        public static final int TextInputLayout_counterOverflowTextAppearance=6991;
        public static final int TextInputLayout_counterTextAppearance=6992;
        public static final int TextInputLayout_errorEnabled=6993;
    
    
        /**
         * The TextInputLayout run continues across the blank lines from errorEnabled at 6993,
         * reaching passwordToggleTintMode at 7005.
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
        /**
         * ThemeEnforcement holds three constants, 7006–7008, with its android_ entry first.
         */
        public static final int ThemeEnforcement_android_textAppearance = 7006;
        public static final int ThemeEnforcement_enforceMaterialTheme = 7007;
        public static final int ThemeEnforcement_enforceTextAppearance = 7008;
        /**
         * Toolbar holds 30 constants, 7009–7038. contentInsetStart here is 7018, while
         * ActionBar_contentInsetStart is 5681.
         */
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
         * Transform holds fourteen constants, 7039–7052, in name order. Both pivotX at 7041 and
         * transformPivotX at 7048 are present as separate values.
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
         * Transition covers 7053–7058, with android_id first.
         */
        public static final int Transition_android_id = 7053;
        public static final int Transition_constraintSetEnd = 7054;
        public static final int Transition_constraintSetStart = 7055;
        public static final int Transition_duration = 7056;
        public static final int Transition_interpolator = 7057;
        public static final int Transition_staggered = 7058;
        /**
         * UserCameraView_camera_size is 7059, and UserMicView_mic_invite_src follows at 7060.
         */
        public static final int UserCameraView_camera_size = 7059;
        public static final int UserMicView_mic_invite_src = 7060;
        /**
         * Variant holds five constants, 7061–7065. The four region entries sort after constraints.
         */
        public static final int Variant_constraints = 7061;
        public static final int Variant_region_heightLessThan = 7062;
        public static final int Variant_region_heightMoreThan = 7063;
        public static final int Variant_region_widthLessThan = 7064;
        public static final int Variant_region_widthMoreThan = 7065;
        /**
         * View_android_focusable is declared first but is 7067, after View_android_theme at 7066.
         * View_theme at 7070 is a separate constant from View_android_theme.
         */
        public static final int View_android_focusable = 7067;
        public static final int View_android_theme = 7066;
        public static final int View_paddingEnd = 7068;
        public static final int View_paddingStart = 7069;
        public static final int View_theme = 7070;
        /**
         * ViewBackgroundHelper takes 7071–7073, and ViewPager2_android_orientation follows alone
         * at 7074.
         */
        public static final int ViewBackgroundHelper_android_background = 7071;
        public static final int ViewBackgroundHelper_backgroundTint = 7072;
        public static final int ViewBackgroundHelper_backgroundTintMode = 7073;
        public static final int ViewPager2_android_orientation = 7074;
        /**
         * The ViewStubCompat values are id 7075, layout 7076 and inflatedId 7077, so inflatedId is
         * declared second but valued last.
         */
        public static final int ViewStubCompat_android_id = 7075;
        public static final int ViewStubCompat_android_inflatedId = 7077;
        public static final int ViewStubCompat_android_layout = 7076;
        /**
         * XTabLayout holds 31 xTab-prefixed constants, 7078–7108, in name order.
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
         * The pickerview_wheelview entries, 7109–7115, have lowercase names and so are declared
         * after every capitalised owner. 7115 is the highest value in the styleable group.
         */
        public static final int pickerview_wheelview_dividerColor = 7109;
        public static final int pickerview_wheelview_dividerWidth = 7110;
        public static final int pickerview_wheelview_gravity = 7111;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 7112;
        public static final int pickerview_wheelview_textColorCenter = 7113;
        public static final int pickerview_wheelview_textColorOut = 7114;
        public static final int pickerview_wheelview_textSize = 7115;
    
  }
    
  /**
   * The style group spans 5109–5673 and is declared mostly in name order, but its values do not
   * always rise with declaration order. The Base_ entries cover 5109–5290, and declaration then
   * resumes at 5586.
   */
  public static final class style {
        /**
         * ActivityTranslucent holds the lowest style value, 5109.
         */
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
         * Base_DialogWindowTitleBackground_AppCompat is declared before
         * Base_DialogWindowTitle_AppCompat but is 5126, one above it at 5125.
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
        /**
         * The Base_ThemeOverlay entries, 5206–5214, are declared before the Base_Theme entries
         * even though those hold the lower values 5175–5205.
         */
        public static final int Base_ThemeOverlay_AppCompat = 5206;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 5207;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 5208;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 5209;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 5210;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 5211;
        public static final int Base_ThemeOverlay_AppCompat_Light = 5212;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 5213;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 5214;
        public static final int Base_Theme_AppCompat = 5175;
        public static final int Base_Theme_AppCompat_CompactMenu = 5176;
        public static final int Base_Theme_AppCompat_Dialog = 5177;
        /**
         * Base_Theme_AppCompat_DialogWhenLarge is 5181 but is declared before Dialog_Alert 5178,
         * Dialog_FixedSize 5179 and Dialog_MinWidth 5180.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 5181;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 5178;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 5179;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 5180;
        public static final int Base_Theme_AppCompat_Light = 5182;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 5183;
        public static final int Base_Theme_AppCompat_Light_Dialog = 5184;
        /**
         * The Light variant repeats that pattern: DialogWhenLarge is 5188 ahead of the Light
         * Dialog entries at 5185–5187.
         */
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 5188;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 5185;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 5186;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 5187;
        public static final int Base_Theme_MaterialComponents = 5189;
        public static final int Base_Theme_MaterialComponents_Bridge = 5190;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 5191;
        public static final int Base_Theme_MaterialComponents_Dialog = 5192;
        /**
         * The MaterialComponents variant also places DialogWhenLarge at 5196 ahead of its Dialog
         * entries at 5193–5195.
         */
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 5196;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 5193;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 5194;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 5195;
        public static final int Base_Theme_MaterialComponents_Light = 5197;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 5198;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 5199;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5200;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 5201;
        /**
         * The Light MaterialComponents DialogWhenLarge is 5205, declared before its Dialog entries
         * at 5202–5204. 5205 is the last value before the ThemeOverlay block.
         */
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 5205;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 5202;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 5203;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 5204;
        /**
         * The Base_V14_ThemeOverlay entries, 5222 and 5223, are declared ahead of the
         * Base_V14_Theme entries at 5215–5221.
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
        /**
         * Base_V21_ThemeOverlay_AppCompat_Dialog is 5228, declared ahead of the Base_V21_Theme
         * entries at 5224–5227.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 5228;
        public static final int Base_V21_Theme_AppCompat = 5224;
        public static final int Base_V21_Theme_AppCompat_Dialog = 5225;
        public static final int Base_V21_Theme_AppCompat_Light = 5226;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 5227;
        /**
         * The V22, V23, V26 and V28 entries continue the run from 5229 to 5237, rising by one in
         * declaration order.
         */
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
         * Base_V7_ThemeOverlay_AppCompat_Dialog is 5242, declared before the Base_V7_Theme entries
         * at 5238–5241. The three Base_V7_Widget entries follow at 5243–5245.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 5242;
        public static final int Base_V7_Theme_AppCompat = 5238;
        public static final int Base_V7_Theme_AppCompat_Dialog = 5239;
        public static final int Base_V7_Theme_AppCompat_Light = 5240;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 5241;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 5243;
        public static final int Base_V7_Widget_AppCompat_EditText = 5244;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 5245;
        /**
         * The Base_Widget_AppCompat entries begin at 5246 with ActionBar and continue in name
         * order.
         */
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
         * Base_Widget_AppCompat_ButtonBar at 5263 and ButtonBar_AlertDialog at 5264 are declared
         * ahead of the Button_Borderless through Button_Small entries at 5258–5262.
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
        /**
         * Base_Widget_AppCompat_ProgressBar_Horizontal is 5290, the highest Base_ value in this
         * group.
         */
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 5290;
    
  
    /**
     * The next declared value is 5586, not 5291. The change of indentation has no effect.
     * Widget_AppCompat_ProgressBar_Horizontal differs from
     * Base_Widget_AppCompat_ProgressBar_Horizontal at 5290 despite the shared suffix.
     */
    public static final int Widget_AppCompat_ProgressBar_Horizontal=5586;

    public static final int Widget_AppCompat_RatingBar=5587;

    public static final int Widget_AppCompat_RatingBar_Indicator=5588;

    public static final int Widget_AppCompat_RatingBar_Small=5589;

    public static final int Widget_AppCompat_SearchView=5590;

    public static final int Widget_AppCompat_SearchView_ActionBar=5591;

    public static final int Widget_AppCompat_SeekBar=5592;

    public static final int Widget_AppCompat_SeekBar_Discrete=5593;

    public static final int Widget_AppCompat_Spinner=5594;

    public static final int Widget_AppCompat_Spinner_DropDown=5595;

    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=5596;

    public static final int Widget_AppCompat_Spinner_Underlined=5597;

    public static final int Widget_AppCompat_TextView=5598;

    public static final int Widget_AppCompat_TextView_SpinnerItem=5599;

    public static final int Widget_AppCompat_Toolbar=5600;

    public static final int Widget_AppCompat_Toolbar_Button_Navigation=5601;

    /**
     * The two Widget_Compat entries are 5602 and 5603, and Widget_Design follows at 5604–5613.
     */
    public static final int Widget_Compat_NotificationActionContainer=5602;

    public static final int Widget_Compat_NotificationActionText=5603;

    public static final int Widget_Design_AppBarLayout=5604;

    public static final int Widget_Design_BottomNavigationView=5605;

    public static final int Widget_Design_BottomSheet_Modal=5606;

    public static final int Widget_Design_CollapsingToolbar=5607;

    public static final int Widget_Design_FloatingActionButton=5608;

    public static final int Widget_Design_NavigationView=5609;

    public static final int Widget_Design_ScrimInsetsFrameLayout=5610;

    public static final int Widget_Design_Snackbar=5611;

    public static final int Widget_Design_TabLayout=5612;

    public static final int Widget_Design_TextInputLayout=5613;

    /**
     * The Widget_MaterialComponents entries run 5614–5649 in name order.
     */
    public static final int Widget_MaterialComponents_BottomAppBar=5614;

    public static final int Widget_MaterialComponents_BottomAppBar_Colored=5615;

    public static final int Widget_MaterialComponents_BottomNavigationView=5616;

    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=5617;

    public static final int Widget_MaterialComponents_BottomSheet_Modal=5618;

    public static final int Widget_MaterialComponents_Button=5619;

    public static final int Widget_MaterialComponents_Button_Icon=5620;

    public static final int Widget_MaterialComponents_Button_OutlinedButton=5621;

    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=5622;

    public static final int Widget_MaterialComponents_Button_TextButton=5623;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=5624;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=5625;

    public static final int Widget_MaterialComponents_Button_TextButton_Icon=5626;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton=5627;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=5628;

    public static final int Widget_MaterialComponents_CardView=5629;

    public static final int Widget_MaterialComponents_Chip_Action=5630;

    public static final int Widget_MaterialComponents_Chip_Choice=5631;

    public static final int Widget_MaterialComponents_Chip_Entry=5632;

    public static final int Widget_MaterialComponents_Chip_Filter=5633;

    public static final int Widget_MaterialComponents_ChipGroup=5634;

    public static final int Widget_MaterialComponents_FloatingActionButton=5635;

    public static final int Widget_MaterialComponents_NavigationView=5636;

    public static final int Widget_MaterialComponents_Snackbar=5637;

    public static final int Widget_MaterialComponents_Snackbar_FullWidth=5638;

    public static final int Widget_MaterialComponents_TabLayout=5639;

    public static final int Widget_MaterialComponents_TabLayout_Colored=5640;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=5641;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=5642;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=5643;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=5644;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=5645;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=5646;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=5647;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=5648;

    public static final int Widget_MaterialComponents_Toolbar=5649;

    public static final int Widget_Support_CoordinatorLayout=5650;

    /**
     * The lowercase style names, 5651–5673, are declared after every capitalised name. The last,
     * vertical_light_thin_divider at 5673, is one below the lowest styleable value, 5674.
     */
    public static final int custom_dialog2=5651;

    public static final int dialogFullscreen=5652;

    public static final int dialog_bottom=5653;

    public static final int dialog_enter_exit=5654;

    public static final int dialog_gif=5655;

    public static final int horizontal_light_thin_divider=5656;

    public static final int keyboard_dialog=5657;

    public static final int layoutWhite=5658;

    public static final int layoutWhiteBtn=5659;

    public static final int picker_view_scale_anim=5660;

    public static final int picker_view_slide_anim=5661;

    public static final int rc_ac_file_manager_image_style=5662;

    public static final int rc_ac_file_manager_line=5663;

    public static final int rc_ac_file_manager_style=5664;

    public static final int rc_ac_file_manager_title=5665;

    public static final int rc_cs_rating_bar=5666;

    public static final int rc_pb_file_download_progress=5667;

    public static final int scstyle=5668;

    public static final int style_dialog=5669;

    public static final int tallerBarStyle=5670;

    public static final int theme_from_bottom=5671;

    public static final int upsdkDlDialog=5672;

    public static final int vertical_light_thin_divider=5673;
  
  }
  
  /**
   * The string group holds 289 constants, 4436–4724. Each declaration is one higher than the one
   * before, so here declaration order and value order match exactly.
   */
  public static final class string {
    /**
     * READ_EXTERNAL_STORAGE is 4436 and is a separate constant from
     * rc_android_permission_READ_EXTERNAL_STORAGE at 4625.
     */
    public static final int READ_EXTERNAL_STORAGE=4436;
    public static final int abc_action_bar_home_description=4437;
    public static final int abc_action_bar_up_description=4438;
    public static final int abc_action_menu_overflow_description=4439;
    public static final int abc_action_mode_done=4440;
    public static final int abc_activity_chooser_view_see_all=4441;
    public static final int abc_activitychooserview_choose_application=4442;
    public static final int abc_capital_off=4443;
    public static final int abc_capital_on=4444;
    public static final int abc_menu_alt_shortcut_label=4445;
    public static final int abc_menu_ctrl_shortcut_label=4446;
    public static final int abc_menu_delete_shortcut_label=4447;
    public static final int abc_menu_enter_shortcut_label=4448;
    public static final int abc_menu_function_shortcut_label=4449;
    public static final int abc_menu_meta_shortcut_label=4450;
    public static final int abc_menu_shift_shortcut_label=4451;
    public static final int abc_menu_space_shortcut_label=4452;
    public static final int abc_menu_sym_shortcut_label=4453;
    public static final int abc_prepend_shortcut_label=4454;
    public static final int abc_search_hint=4455;
    public static final int abc_searchview_description_clear=4456;
    public static final int abc_searchview_description_query=4457;
    public static final int abc_searchview_description_search=4458;
    public static final int abc_searchview_description_submit=4459;
    public static final int abc_searchview_description_voice=4460;
    public static final int abc_shareactionprovider_share_with=4461;
    public static final int abc_shareactionprovider_share_with_application=4462;
    public static final int abc_toolbar_collapse_description=4463;
    public static final int action_settings=4464;
    public static final int all_dir_name=4465;
    public static final int all_image=4466;
    public static final int all_video=4467;
    public static final int app_name=4468;
    public static final int appbar_scrolling_view_behavior=4469;
    public static final int bottom_sheet_behavior=4470;
    public static final int brvah_load_complete=4471;
    public static final int brvah_load_end=4472;
    public static final int brvah_load_failed=4473;
    public static final int brvah_loading=4474;
    public static final int btn_text_send=4475;
    public static final int btn_text_speak=4476;
    public static final int btn_text_speak_over=4477;
    public static final int cant_play_video=4478;
    public static final int character_counter_content_description=4479;
    public static final int character_counter_pattern=4480;
    public static final int count_string=4481;
    public static final int done=4482;
    public static final int exo_controls_fastforward_description=4483;
    public static final int exo_controls_fullscreen_description=4484;
    public static final int exo_controls_next_description=4485;
    public static final int exo_controls_pause_description=4486;
    public static final int exo_controls_play_description=4487;
    public static final int exo_controls_previous_description=4488;
    public static final int exo_controls_repeat_all_description=4489;
    public static final int exo_controls_repeat_off_description=4490;
    public static final int exo_controls_repeat_one_description=4491;
    public static final int exo_controls_rewind_description=4492;
    public static final int exo_controls_shuffle_description=4493;
    public static final int exo_controls_stop_description=4494;
    public static final int exo_controls_vr_description=4495;
    public static final int exo_download_completed=4496;
    public static final int exo_download_description=4497;
    public static final int exo_download_downloading=4498;
    public static final int exo_download_failed=4499;
    public static final int exo_download_notification_channel_name=4500;
    public static final int exo_download_removing=4501;
    public static final int exo_item_list=4502;
    public static final int exo_track_bitrate=4503;
    public static final int exo_track_mono=4504;
    public static final int exo_track_resolution=4505;
    public static final int exo_track_role_alternate=4506;
    public static final int exo_track_role_closed_captions=4507;
    public static final int exo_track_role_commentary=4508;
    public static final int exo_track_role_supplementary=4509;
    public static final int exo_track_selection_auto=4510;
    public static final int exo_track_selection_none=4511;
    public static final int exo_track_selection_title_audio=4512;
    public static final int exo_track_selection_title_text=4513;
    public static final int exo_track_selection_title_video=4514;
    public static final int exo_track_stereo=4515;
    public static final int exo_track_surround=4516;
    public static final int exo_track_surround_5_point_1=4517;
    public static final int exo_track_surround_7_point_1=4518;
    public static final int exo_track_unknown=4519;
    public static final int fab_transformation_scrim_behavior=4520;
    public static final int fab_transformation_sheet_behavior=4521;
    public static final int hide_bottom_view_on_scroll_behavior=4522;
    public static final int hms_abort=4523;
    public static final int hms_abort_message=4524;
    public static final int hms_bindfaildlg_message=4525;
    public static final int hms_bindfaildlg_title=4526;
    public static final int hms_cancel=4527;
    public static final int hms_check_failure=4528;
    public static final int hms_check_no_update=4529;
    public static final int hms_checking=4530;
    public static final int hms_confirm=4531;
    public static final int hms_download_failure=4532;
    public static final int hms_download_no_space=4533;
    public static final int hms_download_retry=4534;
    public static final int hms_downloading=4535;
    public static final int hms_downloading_loading=4536;
    public static final int hms_downloading_new=4537;
    public static final int hms_gamebox_name=4538;
    public static final int hms_install=4539;
    public static final int hms_install_message=4540;
    public static final int hms_push_channel=4541;
    public static final int hms_retry=4542;
    public static final int hms_update=4543;
    public static final int hms_update_message=4544;
    public static final int hms_update_message_new=4545;
    public static final int hms_update_title=4546;
    public static final int legal_channel_name_characters=4547;
    public static final int library_name=4548;
    /**
     * The mis-prefixed strings run 4549–4563. mis_msg_amount_limit at 4554 and msg_amount_limit at
     * 4564 are different constants.
     */
    public static final int mis_action_button_string=4549;
    public static final int mis_action_done=4550;
    public static final int mis_error_image_not_exist=4551;
    public static final int mis_error_no_permission=4552;
    public static final int mis_folder_all=4553;
    public static final int mis_msg_amount_limit=4554;
    public static final int mis_msg_no_camera=4555;
    public static final int mis_permission_dialog_cancel=4556;
    public static final int mis_permission_dialog_ok=4557;
    public static final int mis_permission_dialog_title=4558;
    public static final int mis_permission_rationale=4559;
    public static final int mis_permission_rationale_write_storage=4560;
    public static final int mis_photo_unit=4561;
    public static final int mis_preview=4562;
    public static final int mis_tip_take_photo=4563;
    public static final int msg_amount_limit=4564;
    public static final int msg_size_limit=4565;
    public static final int mtrl_chip_close_icon_content_description=4566;
    public static final int password_toggle_content_description=4567;
    public static final int path_password_eye=4568;
    public static final int path_password_eye_mask_strike_through=4569;
    public static final int path_password_eye_mask_visible=4570;
    public static final int path_password_strike_through=4571;
    /**
     * The pickerview strings at 4572–4579 belong to the string group. They are unrelated in value
     * to the styleable pickerview_wheelview entries at 7109–7115.
     */
    public static final int pickerview_cancel=4572;
    public static final int pickerview_day=4573;
    public static final int pickerview_hours=4574;
    public static final int pickerview_minutes=4575;
    public static final int pickerview_month=4576;
    public static final int pickerview_seconds=4577;
    public static final int pickerview_submit=4578;
    public static final int pickerview_year=4579;
    public static final int preview=4580;
    public static final int private_app_id=4581;
    public static final int push_heartbeat_timer=4582;
    public static final int rationale_ask_again=4583;
    public static final int rc_ac_file_download_btn=4584;
    public static final int rc_ac_file_download_open_file_btn=4585;
    public static final int rc_ac_file_download_preview=4586;
    public static final int rc_ac_file_download_progress_pause=4587;
    public static final int rc_ac_file_download_progress_tv=4588;
    public static final int rc_ac_file_download_request_permission=4589;
    public static final int rc_ac_file_download_request_permission_cancel=4590;
    public static final int rc_ac_file_download_request_permission_sure=4591;
    public static final int rc_ac_file_manager_SD_card=4592;
    public static final int rc_ac_file_manager_SD_card_one=4593;
    public static final int rc_ac_file_manager_SD_card_two=4594;
    public static final int rc_ac_file_manager_category_audio=4595;
    public static final int rc_ac_file_manager_category_file=4596;
    public static final int rc_ac_file_manager_category_picture=4597;
    public static final int rc_ac_file_manager_category_title=4598;
    public static final int rc_ac_file_manager_category_video=4599;
    public static final int rc_ac_file_manager_dir_title=4600;
    public static final int rc_ac_file_manager_mobile_memory=4601;
    public static final int rc_ac_file_preview_begin_download=4602;
    public static final int rc_ac_file_preview_can_not_open_file=4603;
    public static final int rc_ac_file_preview_deleted=4604;
    public static final int rc_ac_file_preview_download_cancel=4605;
    public static final int rc_ac_file_preview_download_error=4606;
    public static final int rc_ac_file_preview_download_resume=4607;
    public static final int rc_ac_file_preview_downloaded=4608;
    public static final int rc_ac_file_send_preview=4609;
    public static final int rc_ac_file_url_error=4610;
    public static final int rc_action_bar_back=4611;
    public static final int rc_action_bar_ok=4612;
    public static final int rc_ad_file_size=4613;
    public static final int rc_ad_folder_files_number=4614;
    public static final int rc_ad_folder_no_files=4615;
    public static final int rc_ad_send_file_no_select_file=4616;
    public static final int rc_ad_send_file_select_file=4617;
    public static final int rc_admin_recalled_a_message=4618;
    public static final int rc_admin_recalled_message=4619;
    public static final int rc_afternoon_format=4620;
    public static final int rc_android_permission_ACCESS_COARSE_LOCATION=4621;
    public static final int rc_android_permission_ACCESS_FINE_LOCATION=4622;
    public static final int rc_android_permission_CAMERA=4623;
    public static final int rc_android_permission_PROCESS_OUTGOING_CALLS=4624;
    public static final int rc_android_permission_READ_EXTERNAL_STORAGE=4625;
    public static final int rc_android_permission_READ_PHONE_STATE=4626;
    public static final int rc_android_permission_RECORD_AUDIO=4627;
    public static final int rc_android_permission_WRITE_EXTERNAL_STORAGE=4628;
    public static final int rc_android_settings_action_MANAGE_OVERLAY_PERMISSION=4629;
    public static final int rc_audio_input=4630;
    public static final int rc_audio_input_hover=4631;
    public static final int rc_authorities_fileprovider=4632;
    public static final int rc_blacklist_prompt=4633;
    public static final int rc_burn_after_reading=4634;
    public static final int rc_burn_hint=4635;
    public static final int rc_called_accept=4636;
    public static final int rc_called_is_calling=4637;
    public static final int rc_called_not_accept=4638;
    public static final int rc_called_on_hook=4639;
    public static final int rc_cancel=4640;
    public static final int rc_choose_members=4641;
    public static final int rc_click_to_play=4642;
    public static final int rc_click_to_view=4643;
    public static final int rc_combine_and=4644;
    public static final int rc_combine_chat_history=4645;
    public static final int rc_combine_forwarding=4646;
    public static final int rc_combine_group_chat=4647;
    public static final int rc_combine_history_deleted=4648;
    public static final int rc_combine_stepwise_forwarding=4649;
    public static final int rc_combine_the_group_chat_of=4650;
    public static final int rc_combine_unsupported=4651;
    public static final int rc_combine_unsupported_step=4652;
    public static final int rc_combine_webview_download_failed=4653;
    public static final int rc_combine_webview_loading=4654;
    public static final int rc_confirm=4655;
    public static final int rc_conversation_List_operation_failure=4656;
    public static final int rc_conversation_list_app_public_service=4657;
    public static final int rc_conversation_list_default_discussion_name=4658;
    public static final int rc_conversation_list_dialog_cancel_top=4659;
    public static final int rc_conversation_list_dialog_remove=4660;
    public static final int rc_conversation_list_dialog_set_top=4661;
    public static final int rc_conversation_list_empty_prompt=4662;
    public static final int rc_conversation_list_my_chatroom=4663;
    public static final int rc_conversation_list_my_customer_service=4664;
    public static final int rc_conversation_list_my_discussion=4665;
    public static final int rc_conversation_list_my_group=4666;
    public static final int rc_conversation_list_my_private_conversation=4667;
    public static final int rc_conversation_list_not_connected=4668;
    public static final int rc_conversation_list_popup_cancel_top=4669;
    public static final int rc_conversation_list_popup_set_top=4670;
    public static final int rc_conversation_list_public_service=4671;
    public static final int rc_conversation_list_system_conversation=4672;
    public static final int rc_cs_average=4673;
    public static final int rc_cs_cancel=4674;
    public static final int rc_cs_evaluate=4675;
    public static final int rc_cs_evaluate_human=4676;
    public static final int rc_cs_evaluate_robot=4677;
    public static final int rc_cs_evaluate_title=4678;
    public static final int rc_cs_leave_message=4679;
    public static final int rc_cs_message_submited=4680;
    public static final int rc_cs_please_comment=4681;
    public static final int rc_cs_please_leave_message=4682;
    public static final int rc_cs_resolved_or_not=4683;
    public static final int rc_cs_satisfactory=4684;
    public static final int rc_cs_select_group=4685;
    public static final int rc_cs_submit=4686;
    public static final int rc_cs_submit_evaluate_content=4687;
    public static final int rc_cs_submit_message=4688;
    public static final int rc_cs_unsatisfactory=4689;
    public static final int rc_cs_very_satisfactory=4690;
    public static final int rc_cs_very_unsatisfactory=4691;
    public static final int rc_day_format=4692;
    public static final int rc_daybreak_format=4693;
    public static final int rc_dialog_button_clear=4694;
    public static final int rc_dialog_cancel=4695;
    public static final int rc_dialog_item_message_copy=4696;
    public static final int rc_dialog_item_message_delete=4697;
    public static final int rc_dialog_item_message_more=4698;
    public static final int rc_dialog_item_message_recall=4699;
    public static final int rc_dialog_ok=4700;
    public static final int rc_discussion_nt_msg_for_add=4701;
    public static final int rc_discussion_nt_msg_for_added=4702;
    public static final int rc_discussion_nt_msg_for_exit=4703;
    public static final int rc_discussion_nt_msg_for_is_open_invite_close=4704;
    public static final int rc_discussion_nt_msg_for_is_open_invite_open=4705;
    public static final int rc_discussion_nt_msg_for_removed=4706;
    public static final int rc_discussion_nt_msg_for_rename=4707;
    public static final int rc_discussion_nt_msg_for_who_removed=4708;
    public static final int rc_discussion_nt_msg_for_you=4709;
    public static final int rc_discussion_nt_msg_for_you_add=4710;
    public static final int rc_discussion_nt_msg_for_you_added=4711;
    public static final int rc_discussion_nt_msg_for_you_exit=4712;
    public static final int rc_discussion_nt_msg_for_you_is_open_invite_close=4713;
    public static final int rc_discussion_nt_msg_for_you_is_open_invite_open=4714;
    public static final int rc_discussion_nt_msg_for_you_rename=4715;
    /**
     * The rc_emoji strings start at 4716, and the group ends with rc_emoji_birthday_cake at 4724.
     */
    public static final int rc_emoji_alarm_clock=4716;
    public static final int rc_emoji_alien=4717;
    public static final int rc_emoji_anger=4718;
    public static final int rc_emoji_angry_face=4719;
    public static final int rc_emoji_baby_angel=4720;
    public static final int rc_emoji_barbecue=4721;
    public static final int rc_emoji_basketball=4722;
    public static final int rc_emoji_big_grin=4723;
    public static final int rc_emoji_birthday_cake=4724;
  
  }
    
  /**
   * The bool group holds 25 constants, 950–974, rising by one in declaration order. Its top value,
   * 974, sits right below the color group's first, 975.
   */
  public static final class bool {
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
   * The attr group holds 145 constants, 73–217, rising by one in declaration order. Most names
   * carry no owner prefix, unlike styleable, except the AutoLinkStyleTextView entries at 73–77. A
   * styleable entry naming the same attribute has its own value, for example behavior_peekHeight
   * is 161 here and 5953 under BottomSheetBehavior_Layout.
   */
  public static final class attr {
        public static final int AutoLinkStyleTextView_default_color=73;
        public static final int AutoLinkStyleTextView_has_under_line=74;
        public static final int AutoLinkStyleTextView_start_image=75;
        public static final int AutoLinkStyleTextView_text_value=76;
        public static final int AutoLinkStyleTextView_type=77;
        /**
         * The RC-prefixed entries take 78–87. Their styleable namesakes, such as
         * AsyncImageView_RCCornerRadius at 5907, hold other numbers.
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
        public static final int auto_show=144;
        /**
         * background is 145, while ActionBar_background in styleable is 5674. Code that reads one
         * must not substitute the other.
         */
        public static final int background=145;
        public static final int backgroundColor=146;
        public static final int backgroundSplit=147;
        public static final int backgroundStacked=148;
        public static final int backgroundTint=149;
        public static final int backgroundTintMode=150;
        public static final int banner_default_image=151;
        public static final int banner_layout=152;
        public static final int barLength=153;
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
        /**
         * chipIconTint at 217 is the highest attr value.
         */
        public static final int chipIconTint=217;
    
  }
    
  /**
   * The color group holds 258 constants, 975–1232, rising by one in declaration order. It starts
   * one above the bool group's last value, 974.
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
        /**
         * colorAccent, colorPrimary and colorPrimaryDark take 1026–1028 here, while the
         * AppCompatTheme and MaterialComponentsTheme styleable entries of the same attribute part
         * use 5829, 5836, 5837 and 6618, 6620, 6621.
         */
        public static final int colorAccent = 1026;
        public static final int colorPrimary = 1027;
        public static final int colorPrimaryDark = 1028;
        public static final int colorTrans = 1029;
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
         * white holds 1232, the highest color value.
         */
        public static final int white = 1232;
    
  }
}
