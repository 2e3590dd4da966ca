/*
 * Maps each named string resource of the app to a fixed int identifier, as static constants that
 * other code reads by name instead of writing the numbers. The class holds no state and no
 * behaviour beyond these values: it cannot be instantiated or subclassed, and nothing needs to be
 * called or initialised before a field is read. Every value shares the upper half 0x7F13, so the
 * names differ only in the low 16 bits, and no two fields here share a value.
 */
package pl.zallavan.imageeditor;

/**
 * The '$' is a legal identifier character, so source refers to this top-level class as R$string. A
 * nested class string inside a class R would get the same binary name
 * pl.zallavan.imageeditor.R$string, so the two cannot exist in this package at once.
 */
public final class R$string {

	/**
	 * Every field is a constant variable, so the Java compiler copies its value into each class
	 * that reads it. Changing a number here has no effect on callers that are already compiled
	 * until they are rebuilt too. NIOExc holds 0x7F130000, the lowest value in the class.
	 */
	public static final int NIOExc = 0x7F130000;
	/**
	 * The abc_ group runs from 0x7F130002 to 0x7F13001C with every value in between taken, one per
	 * field in declaration order. 0x7F130001 belongs to no field here, so ids cannot be derived by
	 * adding an offset to NIOExc.
	 */
	public static final int abc_action_bar_home_description = 0x7F130002;
	public static final int abc_action_bar_up_description = 0x7F130003;
	public static final int abc_action_menu_overflow_description = 0x7F130004;
	public static final int abc_action_mode_done = 0x7F130005;
	public static final int abc_activity_chooser_view_see_all = 0x7F130006;
	public static final int abc_activitychooserview_choose_application = 0x7F130007;
	public static final int abc_capital_off = 0x7F130008;
	public static final int abc_capital_on = 0x7F130009;
	public static final int abc_menu_alt_shortcut_label = 0x7F13000A;
	public static final int abc_menu_ctrl_shortcut_label = 0x7F13000B;
	public static final int abc_menu_delete_shortcut_label = 0x7F13000C;
	public static final int abc_menu_enter_shortcut_label = 0x7F13000D;
	public static final int abc_menu_function_shortcut_label = 0x7F13000E;
	public static final int abc_menu_meta_shortcut_label = 0x7F13000F;
	public static final int abc_menu_shift_shortcut_label = 0x7F130010;
	public static final int abc_menu_space_shortcut_label = 0x7F130011;
	public static final int abc_menu_sym_shortcut_label = 0x7F130012;
	public static final int abc_prepend_shortcut_label = 0x7F130013;
	public static final int abc_search_hint = 0x7F130014;
	public static final int abc_searchview_description_clear = 0x7F130015;
	public static final int abc_searchview_description_query = 0x7F130016;
	public static final int abc_searchview_description_search = 0x7F130017;
	public static final int abc_searchview_description_submit = 0x7F130018;
	public static final int abc_searchview_description_voice = 0x7F130019;
	public static final int abc_shareactionprovider_share_with = 0x7F13001A;
	public static final int abc_shareactionprovider_share_with_application = 0x7F13001B;
	public static final int abc_toolbar_collapse_description = 0x7F13001C;
	/**
	 * apply (0x7F13002A) is declared before appbar_scrolling_view_behavior (0x7F130029), so
	 * declaration order does not follow numeric order. Code that sorts or searches these values
	 * must sort by value itself rather than trust field position.
	 */
	public static final int apply = 0x7F13002A;
	public static final int appbar_scrolling_view_behavior = 0x7F130029;
	/**
	 * The bottom sheet entries take 0x7F13002E through 0x7F130033 without gaps, and the
	 * call_notification entries continue straight on from 0x7F130034 to 0x7F13003A. Together the
	 * two groups form one unbroken run of thirteen values.
	 */
	public static final int bottom_sheet_behavior = 0x7F13002E;
	public static final int bottomsheet_action_collapse = 0x7F13002F;
	public static final int bottomsheet_action_expand = 0x7F130030;
	public static final int bottomsheet_action_expand_halfway = 0x7F130031;
	public static final int bottomsheet_drag_handle_clicked = 0x7F130032;
	public static final int bottomsheet_drag_handle_content_description = 0x7F130033;
	public static final int call_notification_answer_action = 0x7F130034;
	public static final int call_notification_answer_video_action = 0x7F130035;
	public static final int call_notification_decline_action = 0x7F130036;
	public static final int call_notification_hang_up_action = 0x7F130037;
	public static final int call_notification_incoming_text = 0x7F130038;
	public static final int call_notification_ongoing_text = 0x7F130039;
	public static final int call_notification_screening_text = 0x7F13003A;
	/**
	 * From here the numbering skips values: 0x7F13003B and 0x7F13003E have no field. That is why
	 * camera_app_error, cancel and cash_transfer_payment are not consecutive numbers even though
	 * they are neighbours by name.
	 */
	public static final int camera_app_error = 0x7F13003C;
	public static final int cancel = 0x7F13003D;
	public static final int cash_transfer_payment = 0x7F13003F;
	public static final int character_counter_content_description = 0x7F130040;
	public static final int character_counter_overflowed_content_description = 0x7F130041;
	public static final int character_counter_pattern = 0x7F130042;
	public static final int choose_photo_from_gallery = 0x7F130043;
	public static final int clear_text_end_icon_content_description = 0x7F130044;
	/**
	 * The entries from here through common_signin_button_text_long hold one continuous range,
	 * 0x7F13004A to 0x7F130072. That is forty-one ids with one field each and no gap between the
	 * two name prefixes.
	 */
	public static final int com_facebook_device_auth_instructions = 0x7F13004A;
	public static final int com_facebook_image_download_unknown_error = 0x7F13004B;
	public static final int com_facebook_internet_permission_error_message = 0x7F13004C;
	public static final int com_facebook_internet_permission_error_title = 0x7F13004D;
	public static final int com_facebook_like_button_liked = 0x7F13004E;
	public static final int com_facebook_like_button_not_liked = 0x7F13004F;
	public static final int com_facebook_loading = 0x7F130050;
	public static final int com_facebook_loginview_cancel_action = 0x7F130051;
	public static final int com_facebook_loginview_log_in_button = 0x7F130052;
	public static final int com_facebook_loginview_log_in_button_continue = 0x7F130053;
	public static final int com_facebook_loginview_log_in_button_long = 0x7F130054;
	public static final int com_facebook_loginview_log_out_action = 0x7F130055;
	public static final int com_facebook_loginview_log_out_button = 0x7F130056;
	public static final int com_facebook_loginview_logged_in_as = 0x7F130057;
	public static final int com_facebook_loginview_logged_in_using_facebook = 0x7F130058;
	public static final int com_facebook_send_button_text = 0x7F130059;
	public static final int com_facebook_share_button_text = 0x7F13005A;
	public static final int com_facebook_smart_device_instructions = 0x7F13005B;
	public static final int com_facebook_smart_device_instructions_or = 0x7F13005C;
	public static final int com_facebook_smart_login_confirmation_cancel = 0x7F13005D;
	public static final int com_facebook_smart_login_confirmation_continue_as = 0x7F13005E;
	public static final int com_facebook_smart_login_confirmation_title = 0x7F13005F;
	public static final int com_facebook_tooltip_default = 0x7F130060;
	public static final int common_google_play_services_enable_button = 0x7F130061;
	public static final int common_google_play_services_enable_text = 0x7F130062;
	public static final int common_google_play_services_enable_title = 0x7F130063;
	public static final int common_google_play_services_install_button = 0x7F130064;
	public static final int common_google_play_services_install_text = 0x7F130065;
	public static final int common_google_play_services_install_title = 0x7F130066;
	public static final int common_google_play_services_notification_channel_name = 0x7F130067;
	public static final int common_google_play_services_notification_ticker = 0x7F130068;
	public static final int common_google_play_services_unknown_issue = 0x7F130069;
	public static final int common_google_play_services_unsupported_text = 0x7F13006A;
	public static final int common_google_play_services_update_button = 0x7F13006B;
	public static final int common_google_play_services_update_text = 0x7F13006C;
	public static final int common_google_play_services_update_title = 0x7F13006D;
	public static final int common_google_play_services_updating_text = 0x7F13006E;
	public static final int common_google_play_services_wear_update_text = 0x7F13006F;
	public static final int common_open_on_phone = 0x7F130070;
	public static final int common_signin_button_text = 0x7F130071;
	public static final int common_signin_button_text_long = 0x7F130072;
	/**
	 * crop_image_menu_crop and dataAdminReadMore sit at 0x7F130076 and 0x7F130077. The values
	 * 0x7F130073 to 0x7F130075 before them are not used by any field in this class.
	 */
	public static final int crop_image_menu_crop = 0x7F130076;
	public static final int dataAdminReadMore = 0x7F130077;
	/**
	 * error_a11y_label (0x7F130084) and error_icon_content_description (0x7F13008A) are six apart.
	 * The five values between them match no field here, so a reverse lookup from number to name
	 * must handle misses.
	 */
	public static final int error_a11y_label = 0x7F130084;
	public static final int error_icon_content_description = 0x7F13008A;
	public static final int exposed_dropdown_menu_content_description = 0x7F13008B;
	public static final int fab_transformation_scrim_behavior = 0x7F13008C;
	public static final int fab_transformation_sheet_behavior = 0x7F13008D;
	public static final int hide_bottom_view_on_scroll_behavior = 0x7F1300A8;
	/**
	 * icon_content_description is 0x7F1300AE, yet it is declared before the five ic_ entries that
	 * fill 0x7F1300A9 to 0x7F1300AD. hide_bottom_view_on_scroll_behavior just above takes
	 * 0x7F1300A8, so this block is gap-free even though it is out of numeric order.
	 */
	public static final int icon_content_description = 0x7F1300AE;
	/**
	 * Like every field in this class, each ic_ entry is a plain int and carries no type tag.
	 * Nothing at compile time stops one being passed where a different kind of resource id is
	 * expected.
	 */
	public static final int ic_flip_24 = 0x7F1300A9;
	public static final int ic_flip_24_horizontally = 0x7F1300AA;
	public static final int ic_flip_24_vertically = 0x7F1300AB;
	public static final int ic_rotate_left_24 = 0x7F1300AC;
	public static final int ic_rotate_right_24 = 0x7F1300AD;
	public static final int item_view_role_description = 0x7F1300B1;
	/**
	 * The m3_ entries fill 0x7F1300BB to 0x7F1300CA without gaps, one value per name in
	 * declaration order. For example, m3_ref_typeface_brand_medium is 0x7F1300BC, one more than
	 * m3_exceed_max_badge_text_suffix at 0x7F1300BB.
	 */
	public static final int m3_exceed_max_badge_text_suffix = 0x7F1300BB;
	public static final int m3_ref_typeface_brand_medium = 0x7F1300BC;
	public static final int m3_ref_typeface_brand_regular = 0x7F1300BD;
	public static final int m3_ref_typeface_plain_medium = 0x7F1300BE;
	public static final int m3_ref_typeface_plain_regular = 0x7F1300BF;
	public static final int m3_sys_motion_easing_emphasized = 0x7F1300C0;
	public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7F1300C1;
	public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7F1300C2;
	public static final int m3_sys_motion_easing_emphasized_path_data = 0x7F1300C3;
	public static final int m3_sys_motion_easing_legacy = 0x7F1300C4;
	public static final int m3_sys_motion_easing_legacy_accelerate = 0x7F1300C5;
	public static final int m3_sys_motion_easing_legacy_decelerate = 0x7F1300C6;
	public static final int m3_sys_motion_easing_linear = 0x7F1300C7;
	public static final int m3_sys_motion_easing_standard = 0x7F1300C8;
	public static final int m3_sys_motion_easing_standard_accelerate = 0x7F1300C9;
	public static final int m3_sys_motion_easing_standard_decelerate = 0x7F1300CA;
	/**
	 * make_a_photo at 0x7F130105 comes after a jump of 0x3B from the last m3_ value, 0x7F1300CA,
	 * the largest single gap between values in this class.
	 */
	public static final int make_a_photo = 0x7F130105;
	/**
	 * The material_ entries run from 0x7F130107 to 0x7F13011C with no gaps.
	 * messenger_send_button_text takes the next value, 0x7F13011D.
	 */
	public static final int material_clock_display_divider = 0x7F130107;
	public static final int material_clock_toggle_content_description = 0x7F130108;
	public static final int material_hour_24h_suffix = 0x7F130109;
	public static final int material_hour_selection = 0x7F13010A;
	public static final int material_hour_suffix = 0x7F13010B;
	public static final int material_minute_selection = 0x7F13010C;
	public static final int material_minute_suffix = 0x7F13010D;
	public static final int material_motion_easing_accelerated = 0x7F13010E;
	public static final int material_motion_easing_decelerated = 0x7F13010F;
	public static final int material_motion_easing_emphasized = 0x7F130110;
	public static final int material_motion_easing_linear = 0x7F130111;
	public static final int material_motion_easing_standard = 0x7F130112;
	public static final int material_slider_range_end = 0x7F130113;
	public static final int material_slider_range_start = 0x7F130114;
	public static final int material_slider_value = 0x7F130115;
	public static final int material_timepicker_am = 0x7F130116;
	public static final int material_timepicker_clock_mode_description = 0x7F130117;
	public static final int material_timepicker_hour = 0x7F130118;
	public static final int material_timepicker_minute = 0x7F130119;
	public static final int material_timepicker_pm = 0x7F13011A;
	public static final int material_timepicker_select_time = 0x7F13011B;
	public static final int material_timepicker_text_input_mode_description = 0x7F13011C;
	public static final int messenger_send_button_text = 0x7F13011D;
	/**
	 * The mtrl_ entries form the longest unbroken run in the class: sixty-two values, 0x7F130122
	 * to 0x7F13015F, with one field each in declaration order.
	 */
	public static final int mtrl_badge_numberless_content_description = 0x7F130122;
	public static final int mtrl_checkbox_button_icon_path_checked = 0x7F130123;
	public static final int mtrl_checkbox_button_icon_path_group_name = 0x7F130124;
	public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7F130125;
	public static final int mtrl_checkbox_button_icon_path_name = 0x7F130126;
	public static final int mtrl_checkbox_button_path_checked = 0x7F130127;
	public static final int mtrl_checkbox_button_path_group_name = 0x7F130128;
	public static final int mtrl_checkbox_button_path_name = 0x7F130129;
	public static final int mtrl_checkbox_button_path_unchecked = 0x7F13012A;
	public static final int mtrl_checkbox_state_description_checked = 0x7F13012B;
	public static final int mtrl_checkbox_state_description_indeterminate = 0x7F13012C;
	public static final int mtrl_checkbox_state_description_unchecked = 0x7F13012D;
	public static final int mtrl_chip_close_icon_content_description = 0x7F13012E;
	public static final int mtrl_exceed_max_badge_number_content_description = 0x7F13012F;
	public static final int mtrl_exceed_max_badge_number_suffix = 0x7F130130;
	public static final int mtrl_picker_a11y_next_month = 0x7F130131;
	public static final int mtrl_picker_a11y_prev_month = 0x7F130132;
	public static final int mtrl_picker_announce_current_range_selection = 0x7F130133;
	public static final int mtrl_picker_announce_current_selection = 0x7F130134;
	public static final int mtrl_picker_announce_current_selection_none = 0x7F130135;
	public static final int mtrl_picker_cancel = 0x7F130136;
	public static final int mtrl_picker_confirm = 0x7F130137;
	public static final int mtrl_picker_date_header_selected = 0x7F130138;
	public static final int mtrl_picker_date_header_title = 0x7F130139;
	public static final int mtrl_picker_date_header_unselected = 0x7F13013A;
	public static final int mtrl_picker_day_of_week_column_header = 0x7F13013B;
	public static final int mtrl_picker_end_date_description = 0x7F13013C;
	public static final int mtrl_picker_invalid_format = 0x7F13013D;
	public static final int mtrl_picker_invalid_format_example = 0x7F13013E;
	public static final int mtrl_picker_invalid_format_use = 0x7F13013F;
	public static final int mtrl_picker_invalid_range = 0x7F130140;
	public static final int mtrl_picker_navigate_to_current_year_description = 0x7F130141;
	public static final int mtrl_picker_navigate_to_year_description = 0x7F130142;
	public static final int mtrl_picker_out_of_range = 0x7F130143;
	public static final int mtrl_picker_range_header_only_end_selected = 0x7F130144;
	public static final int mtrl_picker_range_header_only_start_selected = 0x7F130145;
	public static final int mtrl_picker_range_header_selected = 0x7F130146;
	public static final int mtrl_picker_range_header_title = 0x7F130147;
	public static final int mtrl_picker_range_header_unselected = 0x7F130148;
	public static final int mtrl_picker_save = 0x7F130149;
	public static final int mtrl_picker_start_date_description = 0x7F13014A;
	public static final int mtrl_picker_text_input_date_hint = 0x7F13014B;
	public static final int mtrl_picker_text_input_date_range_end_hint = 0x7F13014C;
	public static final int mtrl_picker_text_input_date_range_start_hint = 0x7F13014D;
	public static final int mtrl_picker_text_input_day_abbr = 0x7F13014E;
	public static final int mtrl_picker_text_input_month_abbr = 0x7F13014F;
	public static final int mtrl_picker_text_input_year_abbr = 0x7F130150;
	public static final int mtrl_picker_today_description = 0x7F130151;
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7F130152;
	public static final int mtrl_picker_toggle_to_day_selection = 0x7F130153;
	public static final int mtrl_picker_toggle_to_text_input_mode = 0x7F130154;
	public static final int mtrl_picker_toggle_to_year_selection = 0x7F130155;
	public static final int mtrl_switch_thumb_group_name = 0x7F130156;
	public static final int mtrl_switch_thumb_path_checked = 0x7F130157;
	public static final int mtrl_switch_thumb_path_morphing = 0x7F130158;
	public static final int mtrl_switch_thumb_path_name = 0x7F130159;
	public static final int mtrl_switch_thumb_path_pressed = 0x7F13015A;
	public static final int mtrl_switch_thumb_path_unchecked = 0x7F13015B;
	public static final int mtrl_switch_track_decoration_path = 0x7F13015C;
	public static final int mtrl_switch_track_path = 0x7F13015D;
	public static final int mtrl_timepicker_cancel = 0x7F13015E;
	public static final int mtrl_timepicker_confirm = 0x7F13015F;
	/**
	 * no_camera_app_error (0x7F130164) is declared ahead of new_shops (0x7F130161), another place
	 * where field order and numeric order disagree. no_gallery_app_error then continues at
	 * 0x7F130165.
	 */
	public static final int no_camera_app_error = 0x7F130164;
	public static final int new_shops = 0x7F130161;
	public static final int no_gallery_app_error = 0x7F130165;
	/**
	 * The password and payment entries run unbroken from 0x7F130168 to 0x7F130176, fifteen values.
	 */
	public static final int password_toggle_content_description = 0x7F130168;
	public static final int path_password_eye = 0x7F130169;
	public static final int path_password_eye_mask_strike_through = 0x7F13016A;
	public static final int path_password_eye_mask_visible = 0x7F13016B;
	public static final int path_password_strike_through = 0x7F13016C;
	public static final int paymentApplePay = 0x7F13016D;
	public static final int paymentBlik = 0x7F13016E;
	public static final int paymentCard = 0x7F13016F;
	public static final int paymentCashOnDelivery = 0x7F130170;
	public static final int paymentCreditCard = 0x7F130171;
	public static final int paymentGooglePay = 0x7F130172;
	public static final int paymentRatyPayU = 0x7F130173;
	public static final int paymentTransfer = 0x7F130174;
	public static final int paymentUndef = 0x7F130175;
	public static final int payment_method_empty = 0x7F130176;
	/**
	 * The entries from pick_image_camera through privateDataAdmin fill 0x7F130179 to 0x7F13017F.
	 * privacyPolicyDataAdminUrl is stored like the others: the field holds only an int id, not
	 * text, so anything it names has to be fetched through that id.
	 */
	public static final int pick_image_camera = 0x7F130179;
	public static final int pick_image_chooser_title = 0x7F13017A;
	public static final int pick_image_gallery = 0x7F13017B;
	public static final int play_store_not_found_error = 0x7F13017C;
	public static final int privacyPolicyDataAdmin = 0x7F13017D;
	public static final int privacyPolicyDataAdminUrl = 0x7F13017E;
	public static final int privateDataAdmin = 0x7F13017F;
	/**
	 * search_menu_title and searchbar_scrolling_view_behavior are consecutive at 0x7F130184 and
	 * 0x7F130185. 0x7F130186 has no field, so the searchview_ entries resume at 0x7F130187.
	 */
	public static final int search_menu_title = 0x7F130184;
	public static final int searchbar_scrolling_view_behavior = 0x7F130185;
	public static final int searchview_clear_text_content_description = 0x7F130187;
	public static final int searchview_navigation_content_description = 0x7F130188;
	/**
	 * The side_sheet_ entries take 0x7F13018F and 0x7F130190. After them only two fields remain,
	 * each separated from its neighbour by unused values.
	 */
	public static final int side_sheet_accessibility_pane_title = 0x7F13018F;
	public static final int side_sheet_behavior = 0x7F130190;
	public static final int status_bar_notification_info_overflow = 0x7F130195;
	/**
	 * try_again at 0x7F13019B is the highest value in the class, so every string id here lies
	 * between 0x7F130000 and 0x7F13019B inclusive.
	 */
	public static final int try_again = 0x7F13019B;

	/**
	 * The private constructor, together with the final modifier on the class, means no instance or
	 * subclass can exist, so every member is reached statically.
	 */
	private R$string() {}
}
