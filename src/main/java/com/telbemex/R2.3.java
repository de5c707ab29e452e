package com.telbemex;

/**
 * Every field below is a static final int with a literal initializer, so it is a compile-time
 * constant. Java copies such values into each class that reads them, which means a changed number
 * only takes effect in callers after they are recompiled. It also means the fields can be used as
 * switch case labels and annotation arguments.
 */
public final class R2 {
    /**
     * The values shown run without gaps from 6646 to 6993, one per field, and no two are equal.
     * The number alone therefore identifies the attribute and its group. A renumbered or added
     * entry must keep that uniqueness. Otherwise a switch over these constants stops compiling, or
     * two attributes can no longer be told apart.
     */
    public static final class styleable {
        /**
         * Numbers are grouped by the prefix before the first underscore. Within a group they are
         * mostly consecutive, but they do not always follow the alphabetical order of the field
         * names. Always read a value from its own line rather than counting from a neighbour. For
         * example, MaterialHeader runs 6646 to 6654, which shows the mh and srl attributes of this
         * group together.
         */
        public static final int MaterialHeader_mhScrollableWhenRefreshing=6646;
        public static final int MaterialHeader_mhShadowColor=6647;
        public static final int MaterialHeader_mhShadowRadius=6648;
        public static final int MaterialHeader_mhShowBezierWave=6649;
        /**
         * The attribute name srlPrimaryColor appears again under SmartRefreshLayout as 6894. Each
         * group has its own number for the same attribute name, so the two constants are not
         * interchangeable.
         */
        public static final int MaterialHeader_srlPrimaryColor=6650;
        public static final int MaterialHeader_srlScrollableWhenRefreshing=6651;
        public static final int MaterialHeader_srlShadowColor=6652;
        public static final int MaterialHeader_srlShadowRadius=6653;
        public static final int MaterialHeader_srlShowBezierWave=6654;
        /**
         * In this group, and in other groups with android_ entries, the android_ attributes take
         * the lowest numbers, ahead of the others. Their order differs from the field order. Here
         * enabled is 6655 and checkableBehavior is 6660, even though checkableBehavior is listed
         * first.
         */
        public static final int MenuGroup_android_checkableBehavior=6660;
        public static final int MenuGroup_android_enabled=6655;
        public static final int MenuGroup_android_id=6656;
        public static final int MenuGroup_android_menuCategory=6658;
        public static final int MenuGroup_android_orderInCategory=6659;
        public static final int MenuGroup_android_visible=6657;
        /**
         * MenuItem holds 6661 to 6683. The android_ fields fill 6661 to 6673 and the rest follow
         * from 6674, so alphabetical position gives no hint of the value.
         */
        public static final int MenuItem_actionLayout=6674;
        public static final int MenuItem_actionProviderClass=6675;
        public static final int MenuItem_actionViewClass=6676;
        public static final int MenuItem_alphabeticModifiers=6677;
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
        public static final int MenuView_android_headerBackground=6688;
        public static final int MenuView_android_horizontalDivider=6686;
        public static final int MenuView_android_itemBackground=6689;
        public static final int MenuView_android_itemIconDisabledAlpha=6690;
        public static final int MenuView_android_itemTextAppearance=6685;
        public static final int MenuView_android_verticalDivider=6687;
        public static final int MenuView_android_windowAnimationStyle=6684;
        public static final int MenuView_preserveIconSpacing=6691;
        public static final int MenuView_subMenuArrow=6692;
        public static final int MockView_mock_diagonalsColor=6693;
        public static final int MockView_mock_label=6694;
        public static final int MockView_mock_labelBackgroundColor=6695;
        public static final int MockView_mock_labelColor=6696;
        public static final int MockView_mock_showDiagonals=6697;
        public static final int MockView_mock_showLabel=6698;
        /**
         * The MotionHelper numbers, 6704 and 6705, are higher than the Motion_ numbers at 6699 to
         * 6703, even though Motion_ is listed later. The field list sorts the underscore after
         * letters, but the numbering treats Motion as a shorter name that comes first.
         */
        public static final int MotionHelper_onHide=6704;
        public static final int MotionHelper_onShow=6705;
        public static final int MotionLayout_applyMotionScene=6706;
        public static final int MotionLayout_currentState=6707;
        public static final int MotionLayout_layoutDescription=6708;
        public static final int MotionLayout_motionDebug=6709;
        public static final int MotionLayout_progress=6710;
        public static final int MotionLayout_showPaths=6711;
        public static final int MotionScene_duration=6712;
        /**
         * This group is numbered before MotionHelper, MotionLayout and MotionScene even though it
         * sits after them here. See the note on MotionHelper.
         */
        public static final int Motion_animate_relativeTo=6699;
        public static final int Motion_drawPath=6700;
        public static final int Motion_pathMotionArc=6701;
        public static final int Motion_transitionEasing=6702;
        public static final int Motion_transitionPathRotate=6703;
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
         * PlayerControlView and PlayerView share many attribute names, such as played_color at
         * 6741 and 6766. Code must pick the constant of the view it is reading.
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
         * This single entry is numbered 6789, after the three PopupWindow_ entries at 6786 to
         * 6788, although it is listed before them. The same split between list order and numbering
         * applies as for Motion.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor=6789;
        public static final int PopupWindow_android_popupAnimationStyle=6787;
        public static final int PopupWindow_android_popupBackground=6786;
        public static final int PopupWindow_overlapAnchor=6788;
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
        public static final int PropertySet_alpha=6807;
        public static final int PropertySet_progress=6808;
        public static final int PropertySet_visibility=6809;
        public static final int RecycleListView_paddingBottomNoButtons=6810;
        public static final int RecycleListView_paddingTopNoTitle=6811;
        /**
         * The two android_ attributes listed first have the higher numbers. The orientation
         * attribute, listed third, is the lowest of the group at 6812.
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
         * The next five groups each hold exactly one attribute and take consecutive numbers 6824
         * to 6828.
         */
        public static final int ReferenceView_RCMaxHeight=6824;
        public static final int RongExtension_RCStyle=6825;
        public static final int RoundUserMicView_round_mic_invite_src=6826;
        public static final int ScrimInsetsFrameLayout_insetForeground=6827;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop=6828;
        /**
         * In this group the numbers for the four android_ attributes do not follow their names
         * either. maxWidth is 6830 and imeOptions is 6832.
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
         * These two Layout entries are numbered 6896 and 6897, after all the plain
         * SmartRefreshLayout entries that end at 6895, although they are listed first. The group
         * SmartRefreshLayout itself spans 6859 to 6895.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor=6896;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle=6897;
        /**
         * clipToPadding here is 6860, while the same android_ attribute under RecyclerView is
         * 6813. Each group has its own number.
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
         * Snackbar takes 6898 and 6899, and the separate SnackbarLayout group follows at 6900 to
         * 6902.
         */
        public static final int Snackbar_snackbarButtonStyle=6898;
        public static final int Snackbar_snackbarStyle=6899;
        public static final int SnackbarLayout_android_maxWidth=6900;
        public static final int SnackbarLayout_elevation=6901;
        public static final int SnackbarLayout_maxActionInlineWidth=6902;
        /**
         * dropDownWidth is listed first but has the highest android_ number in the group, 6906.
         * The non-android popupTheme follows at 6907.
         */
        public static final int Spinner_android_dropDownWidth=6906;
        public static final int Spinner_android_entries=6903;
        public static final int Spinner_android_popupBackground=6904;
        public static final int Spinner_android_prompt=6905;
        public static final int Spinner_popupTheme=6907;
        public static final int State_android_id=6908;
        public static final int State_constraints=6909;
        /**
         * StateListDrawableItem is numbered 6916, after StateListDrawable at 6910 to 6915,
         * although it is listed earlier.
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
         * textOff is 6919 and textOn is 6918, the reverse of the list order. Any code that maps
         * these must use the names, not the position.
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
        public static final int TagFlowLayout_max_select=6960;
        public static final int TagFlowLayout_tag_gravity=6961;
        /**
         * TextAppearance spans 6962 to 6977. The android_ attributes occupy 6962 to 6973 in an
         * order unrelated to their names, starting with textSize at 6962.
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
         * TextInputLayout starts at 6978 with textColorHint, listed second. errorEnabled closes
         * the range shown at 6993.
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
    }
}
