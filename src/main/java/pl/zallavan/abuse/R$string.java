/*
 * Maps each string resource name to the integer ID that the Android resource system uses to find
 * that string at runtime. No text is held here: a caller passes one of these constants to a lookup
 * such as Context.getString or Resources.getString, and the platform resolves it against the
 * resource table packaged with the app. Every field is an independent compile-time constant, so
 * there is no shared state and no call order to respect. The IDs must match the packaged resource
 * table, because an ID that names no entry there makes the lookup throw
 * Resources.NotFoundException.
 */
package pl.zallavan.abuse;

/**
 * The dollar sign is an ordinary identifier character in Java, so R$string is a top-level class
 * name here and is referenced exactly as written, not as a nested class; final plus the private
 * constructor below leaves it usable only as a holder of constants.
 */
public final class R$string {
    /**
     * Each value follows the standard Android resource ID layout: the top byte 0x7f is the
     * application package, the next byte 0x13 is the type number given to strings in this build,
     * and the low 16 bits are the entry index. NIOExc, 0x7f130000, is therefore entry 0 of type
     * 0x13.
     */
    public static final int NIOExc = 0x7f130000;
    public static final int NIOExcTitle = 0x7f130001;
    /**
     * The abc_ block runs without jumps from entry 0x02 to 0x1c, 27 constants. Like every field
     * here each is a constant variable, so javac copies the number into any class that reads it;
     * changing a value here without recompiling those classes leaves them looking up the old ID.
     */
    public static final int abc_action_bar_home_description = 0x7f130002;
    public static final int abc_action_bar_up_description = 0x7f130003;
    public static final int abc_action_menu_overflow_description = 0x7f130004;
    public static final int abc_action_mode_done = 0x7f130005;
    public static final int abc_activity_chooser_view_see_all = 0x7f130006;
    public static final int abc_activitychooserview_choose_application = 0x7f130007;
    public static final int abc_capital_off = 0x7f130008;
    public static final int abc_capital_on = 0x7f130009;
    public static final int abc_menu_alt_shortcut_label = 0x7f13000a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f13000b;
    public static final int abc_menu_delete_shortcut_label = 0x7f13000c;
    public static final int abc_menu_enter_shortcut_label = 0x7f13000d;
    public static final int abc_menu_function_shortcut_label = 0x7f13000e;
    public static final int abc_menu_meta_shortcut_label = 0x7f13000f;
    public static final int abc_menu_shift_shortcut_label = 0x7f130010;
    public static final int abc_menu_space_shortcut_label = 0x7f130011;
    public static final int abc_menu_sym_shortcut_label = 0x7f130012;
    public static final int abc_prepend_shortcut_label = 0x7f130013;
    public static final int abc_search_hint = 0x7f130014;
    public static final int abc_searchview_description_clear = 0x7f130015;
    public static final int abc_searchview_description_query = 0x7f130016;
    public static final int abc_searchview_description_search = 0x7f130017;
    public static final int abc_searchview_description_submit = 0x7f130018;
    public static final int abc_searchview_description_voice = 0x7f130019;
    public static final int abc_shareactionprovider_share_with = 0x7f13001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f13001b;
    public static final int abc_toolbar_collapse_description = 0x7f13001c;
    /**
     * abuse_form_unexpected_error is 0x7f13001d, which splits into package 0x7f, type 0x13 and
     * entry 0x1d, that is entry 29.
     */
    public static final int abuse_form_unexpected_error = 0x7f13001d;
    /**
     * The value jumps from 0x1d above to 0x29 here, a step of 12, so IDs in this list are not
     * consecutive and code must never derive one resource's ID by adding an offset to another's;
     * always name the constant.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f130029;
    public static final int bottom_sheet_behavior = 0x7f13002e;
    public static final int bottomsheet_action_collapse = 0x7f13002f;
    public static final int bottomsheet_action_expand = 0x7f130030;
    public static final int bottomsheet_action_expand_halfway = 0x7f130031;
    public static final int bottomsheet_drag_handle_clicked = 0x7f130032;
    public static final int bottomsheet_drag_handle_content_description = 0x7f130033;
    /**
     * Because these are int constants with constant initializers they can serve as case labels in
     * a switch over a resource ID. That compiles only while labels stay distinct, which holds for
     * this list, where each value is strictly greater than the one above it.
     */
    public static final int call_notification_answer_action = 0x7f130034;
    public static final int call_notification_answer_video_action = 0x7f130035;
    public static final int call_notification_decline_action = 0x7f130036;
    public static final int call_notification_hang_up_action = 0x7f130037;
    public static final int call_notification_incoming_text = 0x7f130038;
    public static final int call_notification_ongoing_text = 0x7f130039;
    public static final int call_notification_screening_text = 0x7f13003a;
    /**
     * cancel (0x7f13003d) and, further down, ok (0x7f130167) sit among the other names only by
     * sort position: in this list the names, compared by character code, and the IDs ascend
     * together, which is also why uppercase-initial NIOExc comes first with entry 0.
     */
    public static final int cancel = 0x7f13003d;
    public static final int cash_transfer_payment = 0x7f13003f;
    public static final int character_counter_content_description = 0x7f130040;
    public static final int character_counter_overflowed_content_description = 0x7f130041;
    public static final int character_counter_pattern = 0x7f130042;
    public static final int clear_text_end_icon_content_description = 0x7f130044;
    public static final int clipboardSyncErrorDialogTitle = 0x7f130045;
    public static final int close = 0x7f130046;
    /**
     * A lookup with any of these IDs resolves against the resource table packaged with the app and
     * picks the variant matching the device's current configuration, such as its locale, so the
     * same ID can return different text on different devices.
     */
    public static final int com_facebook_device_auth_instructions = 0x7f13004a;
    public static final int com_facebook_image_download_unknown_error = 0x7f13004b;
    public static final int com_facebook_internet_permission_error_message = 0x7f13004c;
    public static final int com_facebook_internet_permission_error_title = 0x7f13004d;
    public static final int com_facebook_like_button_liked = 0x7f13004e;
    public static final int com_facebook_like_button_not_liked = 0x7f13004f;
    public static final int com_facebook_loading = 0x7f130050;
    public static final int com_facebook_loginview_cancel_action = 0x7f130051;
    public static final int com_facebook_loginview_log_in_button = 0x7f130052;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f130053;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f130054;
    public static final int com_facebook_loginview_log_out_action = 0x7f130055;
    public static final int com_facebook_loginview_log_out_button = 0x7f130056;
    public static final int com_facebook_loginview_logged_in_as = 0x7f130057;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f130058;
    public static final int com_facebook_send_button_text = 0x7f130059;
    public static final int com_facebook_share_button_text = 0x7f13005a;
    public static final int com_facebook_smart_device_instructions = 0x7f13005b;
    public static final int com_facebook_smart_device_instructions_or = 0x7f13005c;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f13005d;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f13005e;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f13005f;
    public static final int com_facebook_tooltip_default = 0x7f130060;
    /**
     * These names sort after the com_facebook_ ones because the underscore (0x5F) in com_ orders
     * before the letter m (0x6D) in comm, and the IDs follow that same order, 0x60 for the last
     * com_facebook_ entry, then 0x61 here.
     */
    public static final int common_google_play_services_enable_button = 0x7f130061;
    public static final int common_google_play_services_enable_text = 0x7f130062;
    public static final int common_google_play_services_enable_title = 0x7f130063;
    public static final int common_google_play_services_install_button = 0x7f130064;
    public static final int common_google_play_services_install_text = 0x7f130065;
    public static final int common_google_play_services_install_title = 0x7f130066;
    public static final int common_google_play_services_notification_channel_name = 0x7f130067;
    public static final int common_google_play_services_notification_ticker = 0x7f130068;
    public static final int common_google_play_services_unknown_issue = 0x7f130069;
    public static final int common_google_play_services_unsupported_text = 0x7f13006a;
    public static final int common_google_play_services_update_button = 0x7f13006b;
    public static final int common_google_play_services_update_text = 0x7f13006c;
    public static final int common_google_play_services_update_title = 0x7f13006d;
    public static final int common_google_play_services_updating_text = 0x7f13006e;
    public static final int common_google_play_services_wear_update_text = 0x7f13006f;
    public static final int common_open_on_phone = 0x7f130070;
    public static final int common_signin_button_text = 0x7f130071;
    public static final int common_signin_button_text_long = 0x7f130072;
    /**
     * dataAdminReadMore and the later camelCase names such as privacyPolicyDataAdmin sit beside
     * underscore names; the spelling style has no effect at runtime, since only the numeric value
     * reaches the resource system.
     */
    public static final int dataAdminReadMore = 0x7f130077;
    public static final int eanNotFoundMessage = 0x7f130080;
    public static final int eanNotFoundTitle = 0x7f130081;
    public static final int eanNotValidMessage = 0x7f130082;
    public static final int eanNotValidTitle = 0x7f130083;
    public static final int error_a11y_label = 0x7f130084;
    /**
     * error_code jumps from 0x84 on the line above to 0x89, another gap of the kind that rules out
     * computing IDs arithmetically.
     */
    public static final int error_code = 0x7f130089;
    public static final int error_icon_content_description = 0x7f13008a;
    public static final int exposed_dropdown_menu_content_description = 0x7f13008b;
    public static final int fab_transformation_scrim_behavior = 0x7f13008c;
    public static final int fab_transformation_sheet_behavior = 0x7f13008d;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1300a8;
    public static final int icon_content_description = 0x7f1300ae;
    public static final int item_view_role_description = 0x7f1300af;
    /**
     * The m3_ block is contiguous, 16 entries from 0xbb through 0xca. Whatever text a string
     * resource holds, the field only records where it lives, so each of these lookups still
     * returns a String and any interpretation of its contents belongs to the caller.
     */
    public static final int m3_exceed_max_badge_text_suffix = 0x7f1300bb;
    public static final int m3_ref_typeface_brand_medium = 0x7f1300bc;
    public static final int m3_ref_typeface_brand_regular = 0x7f1300bd;
    public static final int m3_ref_typeface_plain_medium = 0x7f1300be;
    public static final int m3_ref_typeface_plain_regular = 0x7f1300bf;
    public static final int m3_sys_motion_easing_emphasized = 0x7f1300c0;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1300c1;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1300c2;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1300c3;
    public static final int m3_sys_motion_easing_legacy = 0x7f1300c4;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1300c5;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1300c6;
    public static final int m3_sys_motion_easing_linear = 0x7f1300c7;
    public static final int m3_sys_motion_easing_standard = 0x7f1300c8;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1300c9;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1300ca;
    /**
     * Here the entry index needs more than one byte: 0x7f130107 splits into package 0x7f, type
     * 0x13 and entry 0x0107, which is 263.
     */
    public static final int material_clock_display_divider = 0x7f130107;
    public static final int material_clock_toggle_content_description = 0x7f130108;
    public static final int material_hour_24h_suffix = 0x7f130109;
    public static final int material_hour_selection = 0x7f13010a;
    public static final int material_hour_suffix = 0x7f13010b;
    public static final int material_minute_selection = 0x7f13010c;
    public static final int material_minute_suffix = 0x7f13010d;
    public static final int material_motion_easing_accelerated = 0x7f13010e;
    public static final int material_motion_easing_decelerated = 0x7f13010f;
    public static final int material_motion_easing_emphasized = 0x7f130110;
    public static final int material_motion_easing_linear = 0x7f130111;
    public static final int material_motion_easing_standard = 0x7f130112;
    public static final int material_slider_range_end = 0x7f130113;
    public static final int material_slider_range_start = 0x7f130114;
    public static final int material_slider_value = 0x7f130115;
    public static final int material_timepicker_am = 0x7f130116;
    public static final int material_timepicker_clock_mode_description = 0x7f130117;
    public static final int material_timepicker_hour = 0x7f130118;
    public static final int material_timepicker_minute = 0x7f130119;
    public static final int material_timepicker_pm = 0x7f13011a;
    public static final int material_timepicker_select_time = 0x7f13011b;
    public static final int material_timepicker_text_input_mode_description = 0x7f13011c;
    public static final int messenger_send_button_text = 0x7f13011d;
    /**
     * The mtrl_ block spans 0x122 to 0x15f without jumps, 62 entries. Each value must stay paired
     * with the resource it was generated for; a hand-altered value would make a lookup return a
     * different string, or throw Resources.NotFoundException if the new ID names no entry.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f130122;
    public static final int mtrl_checkbox_button_icon_path_checked = 0x7f130123;
    public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f130124;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f130125;
    public static final int mtrl_checkbox_button_icon_path_name = 0x7f130126;
    public static final int mtrl_checkbox_button_path_checked = 0x7f130127;
    public static final int mtrl_checkbox_button_path_group_name = 0x7f130128;
    public static final int mtrl_checkbox_button_path_name = 0x7f130129;
    public static final int mtrl_checkbox_button_path_unchecked = 0x7f13012a;
    public static final int mtrl_checkbox_state_description_checked = 0x7f13012b;
    public static final int mtrl_checkbox_state_description_indeterminate = 0x7f13012c;
    public static final int mtrl_checkbox_state_description_unchecked = 0x7f13012d;
    public static final int mtrl_chip_close_icon_content_description = 0x7f13012e;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f13012f;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f130130;
    public static final int mtrl_picker_a11y_next_month = 0x7f130131;
    public static final int mtrl_picker_a11y_prev_month = 0x7f130132;
    public static final int mtrl_picker_announce_current_range_selection = 0x7f130133;
    public static final int mtrl_picker_announce_current_selection = 0x7f130134;
    public static final int mtrl_picker_announce_current_selection_none = 0x7f130135;
    public static final int mtrl_picker_cancel = 0x7f130136;
    public static final int mtrl_picker_confirm = 0x7f130137;
    public static final int mtrl_picker_date_header_selected = 0x7f130138;
    public static final int mtrl_picker_date_header_title = 0x7f130139;
    public static final int mtrl_picker_date_header_unselected = 0x7f13013a;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f13013b;
    public static final int mtrl_picker_end_date_description = 0x7f13013c;
    public static final int mtrl_picker_invalid_format = 0x7f13013d;
    public static final int mtrl_picker_invalid_format_example = 0x7f13013e;
    public static final int mtrl_picker_invalid_format_use = 0x7f13013f;
    public static final int mtrl_picker_invalid_range = 0x7f130140;
    public static final int mtrl_picker_navigate_to_current_year_description = 0x7f130141;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f130142;
    public static final int mtrl_picker_out_of_range = 0x7f130143;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f130144;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f130145;
    public static final int mtrl_picker_range_header_selected = 0x7f130146;
    public static final int mtrl_picker_range_header_title = 0x7f130147;
    public static final int mtrl_picker_range_header_unselected = 0x7f130148;
    public static final int mtrl_picker_save = 0x7f130149;
    public static final int mtrl_picker_start_date_description = 0x7f13014a;
    public static final int mtrl_picker_text_input_date_hint = 0x7f13014b;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f13014c;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f13014d;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f13014e;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f13014f;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f130150;
    public static final int mtrl_picker_today_description = 0x7f130151;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130152;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f130153;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f130154;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f130155;
    public static final int mtrl_switch_thumb_group_name = 0x7f130156;
    public static final int mtrl_switch_thumb_path_checked = 0x7f130157;
    public static final int mtrl_switch_thumb_path_morphing = 0x7f130158;
    public static final int mtrl_switch_thumb_path_name = 0x7f130159;
    public static final int mtrl_switch_thumb_path_pressed = 0x7f13015a;
    public static final int mtrl_switch_thumb_path_unchecked = 0x7f13015b;
    public static final int mtrl_switch_track_decoration_path = 0x7f13015c;
    public static final int mtrl_switch_track_path = 0x7f13015d;
    public static final int mtrl_timepicker_cancel = 0x7f13015e;
    public static final int mtrl_timepicker_confirm = 0x7f13015f;
    /**
     * new_shops (0x161) follows mtrl_timepicker_confirm (0x15f) with a gap of one entry,
     * consistent with the ascending-by-name ordering of the whole list.
     */
    public static final int new_shops = 0x7f130161;
    public static final int no_browser_detected_description = 0x7f130162;
    public static final int no_browser_detected_title = 0x7f130163;
    public static final int ok = 0x7f130167;
    public static final int password_toggle_content_description = 0x7f130168;
    public static final int path_password_eye = 0x7f130169;
    public static final int path_password_eye_mask_strike_through = 0x7f13016a;
    public static final int path_password_eye_mask_visible = 0x7f13016b;
    public static final int path_password_strike_through = 0x7f13016c;
    /**
     * The payment entries run from 0x16d to 0x176; payment_method_empty comes after paymentUndef
     * because uppercase U (0x55) sorts before the underscore (0x5F), and its ID, 0x176, is again
     * the next one up.
     */
    public static final int paymentApplePay = 0x7f13016d;
    public static final int paymentBlik = 0x7f13016e;
    public static final int paymentCard = 0x7f13016f;
    public static final int paymentCashOnDelivery = 0x7f130170;
    public static final int paymentCreditCard = 0x7f130171;
    public static final int paymentGooglePay = 0x7f130172;
    public static final int paymentRatyPayU = 0x7f130173;
    public static final int paymentTransfer = 0x7f130174;
    public static final int paymentUndef = 0x7f130175;
    public static final int payment_method_empty = 0x7f130176;
    public static final int play_store_not_found_error = 0x7f13017c;
    public static final int privacyPolicyDataAdmin = 0x7f13017d;
    /**
     * Like every entry here, privacyPolicyDataAdminUrl is a string resource, so the lookup yields
     * plain text; opening it or parsing it is left to whatever code reads it.
     */
    public static final int privacyPolicyDataAdminUrl = 0x7f13017e;
    public static final int privateDataAdmin = 0x7f13017f;
    public static final int search_menu_title = 0x7f130184;
    public static final int searchbar_scrolling_view_behavior = 0x7f130185;
    public static final int searchview_clear_text_content_description = 0x7f130187;
    public static final int searchview_navigation_content_description = 0x7f130188;
    public static final int serverIllegalResponse = 0x7f13018a;
    public static final int side_sheet_accessibility_pane_title = 0x7f13018f;
    public static final int side_sheet_behavior = 0x7f130190;
    public static final int ssl_connection_error = 0x7f130191;
    public static final int status_bar_notification_info_overflow = 0x7f130195;
    /**
     * try_again, 0x7f13019b, is the highest ID in the list, entry 0x019b or 411; with 16 bits for
     * the entry index a single type can hold up to 65536 entries, far above this count.
     */
    public static final int try_again = 0x7f13019b;

    /**
     * The private constructor blocks instantiation from outside the class; every member is static,
     * so an instance would carry nothing.
     */
    private R$string() {
    }
}
