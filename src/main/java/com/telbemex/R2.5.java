package com.telbemex;

// Resource identifier constants.
public final class R2 {
  /**
   * Every field in these nested classes is a static final int set from a literal, so it is a
   * compile-time constant. javac copies the number into each class that reads it. A class compiled
   * against an old value keeps that value until it is rebuilt as well. Because they are constants,
   * these fields are also legal as switch case labels and as annotation element values.
   */
  public static final class style {

    /**
     * Style values form one unbroken run from 5586 to 5673, each one more than the field above it.
     * That gives 5673 - 5586 + 1 = 88 values for the 88 fields in this class. Inserting a name in
     * the middle without shifting every later value would break the run. Reusing a number would
     * make two names indistinguishable, and two such names in one switch would not compile as
     * separate case labels.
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
     * After the shared Widget_ prefix, A sorts before C, so all Widget_AppCompat_ names come ahead
     * of Widget_Compat_. This one continues the run at 5602, one past
     * Widget_AppCompat_Toolbar_Button_Navigation.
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
     * Widget_Design_ names end at 5613, and Widget_MaterialComponents_ names continue the same run
     * from 5614, since D sorts before M.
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
     * Every name starting with a capital letter sorts ahead of the lowercase ones. So the first
     * lowercase name picks up at 5651, directly after Widget_Support_CoordinatorLayout at 5650.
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

    /**
     * Highest style value in the run, 5673. It is reached by counting 87 steps of one from 5586.
     */
    public static final int vertical_light_thin_divider=5673;
  }
  /**
   * Field names follow the resource names exactly as they stand, including all-capitals and
   * mixed-case ones. Two names that differ only in case, such as the conversation list pair below,
   * are separate fields with separate values.
   */
  public static final class string {
    /**
     * String values run from 4436 to 4724 in steps of one, so this class holds 4724 - 4436 + 1 =
     * 289 fields. The whole run lies below the style run, which starts at 5586, so no string value
     * here equals a style value here. Names are in plain character order, where capital letters
     * sort before lowercase ones. That is why this all-capitals name leads the list and takes the
     * lowest number.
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
    /**
     * The capital L sorts before a lowercase l, so this name comes before
     * rc_conversation_list_app_public_service and takes the number one lower. Lowercasing the L
     * would move the name further down the list and shift the numbers around it.
     */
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
    public static final int rc_emoji_alarm_clock=4716;
    public static final int rc_emoji_alien=4717;
    public static final int rc_emoji_anger=4718;
    public static final int rc_emoji_angry_face=4719;
    public static final int rc_emoji_baby_angel=4720;
    public static final int rc_emoji_barbecue=4721;
    public static final int rc_emoji_basketball=4722;
    public static final int rc_emoji_big_grin=4723;
    /**
     * Highest string value in the run, 4724. It is reached by counting 288 steps of one from 4436.
     */
    public static final int rc_emoji_birthday_cake=4724;
  }
}
