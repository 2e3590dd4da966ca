/*
 * Maps each string resource name of the app to the int ID that the Android resource system uses to
 * find its text, so code can write R$string.app_name instead of a bare number. The class holds
 * only public static final int fields and a private constructor, so nothing is computed at run
 * time and there is no state or call order to keep. A caller passes one of these IDs to
 * Resources.getString(int) or Context.getString(int), which returns the text for the current
 * configuration. The fields are compile-time constants, so javac copies each value into every
 * class that reads it.
 */
package pl.zallavan.lite;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside. It acts purely as a namespace of 421 int constants, one per field from NIOExc down
 * to zxing_msg_default_status.
 */
public final class R$string {
    /**
     * Private and empty, which blocks new R$string() from any other class. Nothing inside the
     * class calls it either, so no instance is ever made and all access goes through the static
     * fields.
     */
    private R$string() {
    }

    /**
     * Lowest ID in the class. Each following field is exactly one larger than the field above it,
     * so a field's value equals 2131951616 plus its distance from this one. For example,
     * abc_action_bar_home_description, two fields down, is 2131951618, and the last field, 420
     * fields down, is 2131952036. The values must stay distinct because a lookup finds text by the
     * int alone. Two fields sharing a value would return the same entry for both names.
     */
    public static final int NIOExc = 2131951616;
    /**
     * Only the names pair this field with NIOExc (2131951617 versus 2131951616). Nothing links the
     * two values, so code that needs both must reference and look up each field on its own rather
     * than add one to the other.
     */
    public static final int NIOExcTitle = 2131951617;
    /**
     * The 27 abc_ fields run from 2131951618 to 2131951644 without a gap. Like every field here,
     * each is a constant variable that javac inlines at each use. A class compiled against an
     * older copy of this class keeps the old number until it is rebuilt. A stale ID then makes
     * Resources.getString throw Resources.NotFoundException or return another entry's text.
     */
    public static final int abc_action_bar_home_description = 2131951618;
    public static final int abc_action_bar_up_description = 2131951619;
    public static final int abc_action_menu_overflow_description = 2131951620;
    public static final int abc_action_mode_done = 2131951621;
    public static final int abc_activity_chooser_view_see_all = 2131951622;
    public static final int abc_activitychooserview_choose_application = 2131951623;
    public static final int abc_capital_off = 2131951624;
    public static final int abc_capital_on = 2131951625;
    public static final int abc_menu_alt_shortcut_label = 2131951626;
    public static final int abc_menu_ctrl_shortcut_label = 2131951627;
    public static final int abc_menu_delete_shortcut_label = 2131951628;
    public static final int abc_menu_enter_shortcut_label = 2131951629;
    public static final int abc_menu_function_shortcut_label = 2131951630;
    public static final int abc_menu_meta_shortcut_label = 2131951631;
    public static final int abc_menu_shift_shortcut_label = 2131951632;
    public static final int abc_menu_space_shortcut_label = 2131951633;
    public static final int abc_menu_sym_shortcut_label = 2131951634;
    public static final int abc_prepend_shortcut_label = 2131951635;
    public static final int abc_search_hint = 2131951636;
    public static final int abc_searchview_description_clear = 2131951637;
    public static final int abc_searchview_description_query = 2131951638;
    public static final int abc_searchview_description_search = 2131951639;
    public static final int abc_searchview_description_submit = 2131951640;
    public static final int abc_searchview_description_voice = 2131951641;
    public static final int abc_shareactionprovider_share_with = 2131951642;
    public static final int abc_shareactionprovider_share_with_application = 2131951643;
    public static final int abc_toolbar_collapse_description = 2131951644;
    public static final int abuse_form_unexpected_error = 2131951645;
    /**
     * Names here keep mixed-case segments such as TYPE_PASSWORD_CREDENTIAL. Java matches field
     * names exactly, so a reference written with different casing fails to compile rather than
     * resolving to 2131951646 or 2131951647.
     */
    public static final int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2131951646;
    public static final int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2131951647;
    public static final int androidx_startup = 2131951648;
    /**
     * The six app_intro_ fields form three description/title pairs, p1 to p3, but the IDs group by
     * kind rather than by page. The descriptions take 2131951649 to 2131951651 and the titles take
     * 2131951652 to 2131951654. Page n's title is therefore its description plus 3, but only while
     * no name falls between them, so code should reference the fields instead of computing one ID
     * from another.
     */
    public static final int app_intro_description_p1 = 2131951649;
    public static final int app_intro_description_p2 = 2131951650;
    public static final int app_intro_description_p3 = 2131951651;
    public static final int app_intro_title_p1 = 2131951652;
    public static final int app_intro_title_p2 = 2131951653;
    public static final int app_intro_title_p3 = 2131951654;
    /**
     * app_name and app_version are ordinary string IDs, 2131951655 and 2131951656. Nothing in this
     * class ties them to what the system reports for the package, so reading them returns only the
     * text stored under those names.
     */
    public static final int app_name = 2131951655;
    public static final int app_version = 2131951656;
    /**
     * Names ending in _behavior appear here and at 2131951662, 2131951756, 2131951757, 2131951784,
     * 2131952005 and 2131952016. Each is a string entry like any other in this class and is read
     * the same way, through its int ID.
     */
    public static final int appbar_scrolling_view_behavior = 2131951657;
    public static final int apply = 2131951658;
    public static final int asset_statements = 2131951659;
    public static final int barcode_scan = 2131951660;
    public static final int begin = 2131951661;
    public static final int bottom_sheet_behavior = 2131951662;
    public static final int bottomsheet_action_collapse = 2131951663;
    public static final int bottomsheet_action_expand = 2131951664;
    public static final int bottomsheet_action_expand_halfway = 2131951665;
    public static final int bottomsheet_drag_handle_clicked = 2131951666;
    public static final int bottomsheet_drag_handle_content_description = 2131951667;
    /**
     * The seven call_notification_ fields sit contiguously from 2131951668 to 2131951674. As with
     * every group here, this contiguity comes only from where the names fall. A loop that steps
     * from the first ID to the last by adding 1 would break as soon as a new name lands among
     * them.
     */
    public static final int call_notification_answer_action = 2131951668;
    public static final int call_notification_answer_video_action = 2131951669;
    public static final int call_notification_decline_action = 2131951670;
    public static final int call_notification_hang_up_action = 2131951671;
    public static final int call_notification_incoming_text = 2131951672;
    public static final int call_notification_ongoing_text = 2131951673;
    public static final int call_notification_screening_text = 2131951674;
    /**
     * cameraPermissionHint (2131951675) uses camelCase while its neighbours use underscores. Both
     * styles are plain Java identifiers, and a reference must spell the name exactly as declared.
     */
    public static final int cameraPermissionHint = 2131951675;
    public static final int camera_app_error = 2131951676;
    public static final int cancel = 2131951677;
    public static final int card_content_descriptor = 2131951678;
    public static final int cash_transfer_payment = 2131951679;
    public static final int character_counter_content_description = 2131951680;
    public static final int character_counter_overflowed_content_description = 2131951681;
    public static final int character_counter_pattern = 2131951682;
    public static final int choose_photo_from_gallery = 2131951683;
    public static final int clear_text_end_icon_content_description = 2131951684;
    public static final int clipboardSyncErrorDialogTitle = 2131951685;
    public static final int close = 2131951686;
    public static final int close_drawer = 2131951687;
    public static final int close_sheet = 2131951688;
    /**
     * com_google_firebase_crashlytics_mapping_file_id (2131951689) precedes every com_facebook_
     * field, so field order is not plain alphabetical order of the names. Code that needs the ID
     * of a name must use the field itself, not a position in this list.
     */
    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951689;
    /**
     * The 23 com_facebook_ fields hold IDs 2131951690 to 2131951712. Because callers reach them
     * through R$string, removing a name here surfaces as a compile error at each user rather than
     * as a missing string at run time.
     */
    public static final int com_facebook_device_auth_instructions = 2131951690;
    public static final int com_facebook_image_download_unknown_error = 2131951691;
    public static final int com_facebook_internet_permission_error_message = 2131951692;
    public static final int com_facebook_internet_permission_error_title = 2131951693;
    public static final int com_facebook_like_button_liked = 2131951694;
    public static final int com_facebook_like_button_not_liked = 2131951695;
    public static final int com_facebook_loading = 2131951696;
    public static final int com_facebook_loginview_cancel_action = 2131951697;
    public static final int com_facebook_loginview_log_in_button = 2131951698;
    public static final int com_facebook_loginview_log_in_button_continue = 2131951699;
    public static final int com_facebook_loginview_log_in_button_long = 2131951700;
    public static final int com_facebook_loginview_log_out_action = 2131951701;
    public static final int com_facebook_loginview_log_out_button = 2131951702;
    public static final int com_facebook_loginview_logged_in_as = 2131951703;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131951704;
    public static final int com_facebook_send_button_text = 2131951705;
    public static final int com_facebook_share_button_text = 2131951706;
    public static final int com_facebook_smart_device_instructions = 2131951707;
    public static final int com_facebook_smart_device_instructions_or = 2131951708;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131951709;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131951710;
    public static final int com_facebook_smart_login_confirmation_title = 2131951711;
    public static final int com_facebook_tooltip_default = 2131951712;
    /**
     * The fifteen common_google_play_services_ IDs run from 2131951713 to 2131951727. The install,
     * enable and update names each come in _button, _text and _title variants. Each variant has
     * its own ID, so code needing all three texts makes three lookups.
     */
    public static final int common_google_play_services_enable_button = 2131951713;
    public static final int common_google_play_services_enable_text = 2131951714;
    public static final int common_google_play_services_enable_title = 2131951715;
    public static final int common_google_play_services_install_button = 2131951716;
    public static final int common_google_play_services_install_text = 2131951717;
    public static final int common_google_play_services_install_title = 2131951718;
    public static final int common_google_play_services_notification_channel_name = 2131951719;
    public static final int common_google_play_services_notification_ticker = 2131951720;
    public static final int common_google_play_services_unknown_issue = 2131951721;
    public static final int common_google_play_services_unsupported_text = 2131951722;
    public static final int common_google_play_services_update_button = 2131951723;
    public static final int common_google_play_services_update_text = 2131951724;
    public static final int common_google_play_services_update_title = 2131951725;
    public static final int common_google_play_services_updating_text = 2131951726;
    public static final int common_google_play_services_wear_update_text = 2131951727;
    public static final int common_open_on_phone = 2131951728;
    public static final int common_signin_button_text = 2131951729;
    public static final int common_signin_button_text_long = 2131951730;
    public static final int confirm_device_credential_password = 2131951731;
    /**
     * connection_error (2131951732) and ssl_connection_error (2131952017) are unrelated entries
     * despite the shared wording. They are 285 IDs apart, and changing one entry's text leaves the
     * other as it is.
     */
    public static final int connection_error = 2131951732;
    public static final int copy_toast_msg = 2131951733;
    public static final int crop_image_menu_crop = 2131951734;
    public static final int dataAdminReadMore = 2131951735;
    /**
     * default_error_message and default_error_msg are two separate IDs, 2131951736 and 2131951737,
     * despite their near-identical names. A caller gets whichever it references, and editing one
     * entry's text does not change the other.
     */
    public static final int default_error_message = 2131951736;
    public static final int default_error_msg = 2131951737;
    public static final int default_notifications_channel_name = 2131951738;
    public static final int default_popup_window_title = 2131951739;
    public static final int default_web_client_id = 2131951740;
    public static final int define_zxingandroidembedded = 2131951741;
    public static final int downloading = 2131951742;
    public static final int dropdown_menu = 2131951743;
    /**
     * The four ean fields come as Message/Title pairs, and each Message sits one below its Title.
     * For example, eanNotFoundMessage is 2131951744 and eanNotFoundTitle is 2131951745, so no rule
     * such as title first holds for these pairs.
     */
    public static final int eanNotFoundMessage = 2131951744;
    public static final int eanNotFoundTitle = 2131951745;
    public static final int eanNotValidMessage = 2131951746;
    public static final int eanNotValidTitle = 2131951747;
    /**
     * The seven error_ fields span 2131951748 to 2131951754, with the error_camera_ names in the
     * middle at 2131951749 to 2131951752. The shared prefix groups them by name only, and each ID
     * is looked up on its own.
     */
    public static final int error_a11y_label = 2131951748;
    public static final int error_camera_message = 2131951749;
    public static final int error_camera_missing_permission_message = 2131951750;
    public static final int error_camera_ok = 2131951751;
    public static final int error_camera_title = 2131951752;
    public static final int error_code = 2131951753;
    public static final int error_icon_content_description = 2131951754;
    public static final int exposed_dropdown_menu_content_description = 2131951755;
    public static final int fab_transformation_scrim_behavior = 2131951756;
    public static final int fab_transformation_sheet_behavior = 2131951757;
    /**
     * facebook_app_id and facebook_client_token are string IDs, 2131951758 and 2131951759. The int
     * identifies the entry only; whatever text the entry holds is read at run time through a
     * resource lookup and is not stored in this class.
     */
    public static final int facebook_app_id = 2131951758;
    public static final int facebook_client_token = 2131951759;
    public static final int fallback_menu_item_copy_link = 2131951760;
    public static final int fallback_menu_item_open_in_browser = 2131951761;
    public static final int fallback_menu_item_share_link = 2131951762;
    public static final int fb_login_protocol_scheme = 2131951763;
    public static final int fcm_fallback_notification_channel_label = 2131951764;
    public static final int feature_not_available_now = 2131951765;
    /**
     * The seven fingerprint_ IDs run from 2131951766 to 2131951772. They comprise
     * fingerprint_dialog_touch_sensor, five contiguous fingerprint_error_ entries (2131951767 to
     * 2131951771) and fingerprint_not_recognized.
     */
    public static final int fingerprint_dialog_touch_sensor = 2131951766;
    public static final int fingerprint_error_hw_not_available = 2131951767;
    public static final int fingerprint_error_hw_not_present = 2131951768;
    public static final int fingerprint_error_lockout = 2131951769;
    public static final int fingerprint_error_no_fingerprints = 2131951770;
    public static final int fingerprint_error_user_canceled = 2131951771;
    public static final int fingerprint_not_recognized = 2131951772;
    /**
     * The names firebase_database_url, gcm_defaultSenderId, google_api_key, google_app_id,
     * google_crash_reporting_api_key, google_storage_bucket and project_id are spread between
     * 2131951773 and 2131952000. Being ints, they carry no configuration themselves; each only
     * names an entry resolved at run time.
     */
    public static final int firebase_database_url = 2131951773;
    public static final int font_name = 2131951774;
    public static final int gcm_defaultSenderId = 2131951775;
    public static final int generic_error_no_device_credential = 2131951776;
    public static final int generic_error_no_keyguard = 2131951777;
    public static final int generic_error_user_canceled = 2131951778;
    public static final int google_api_key = 2131951779;
    public static final int google_app_id = 2131951780;
    public static final int google_crash_reporting_api_key = 2131951781;
    public static final int google_storage_bucket = 2131951782;
    public static final int gpay_logo_description = 2131951783;
    public static final int hide_bottom_view_on_scroll_behavior = 2131951784;
    /**
     * The five ic_ names (2131951785 to 2131951789) belong to this string class like every field
     * in it, so they name text entries. A field's resource kind comes from the class that declares
     * it, not from its prefix.
     */
    public static final int ic_flip_24 = 2131951785;
    public static final int ic_flip_24_horizontally = 2131951786;
    public static final int ic_flip_24_vertically = 2131951787;
    public static final int ic_rotate_left_24 = 2131951788;
    public static final int ic_rotate_right_24 = 2131951789;
    public static final int icon_content_description = 2131951790;
    public static final int in_progress = 2131951791;
    public static final int indeterminate = 2131951792;
    public static final int item_view_role_description = 2131951793;
    /**
     * The nine library_zxingandroidembedded_ fields run from 2131951794 to 2131951802.
     * define_zxingandroidembedded sits apart at 2131951741 because its name starts differently, so
     * code collecting these names cannot take one numeric range.
     */
    public static final int library_zxingandroidembedded_author = 2131951794;
    public static final int library_zxingandroidembedded_authorWebsite = 2131951795;
    public static final int library_zxingandroidembedded_isOpenSource = 2131951796;
    public static final int library_zxingandroidembedded_libraryDescription = 2131951797;
    public static final int library_zxingandroidembedded_libraryName = 2131951798;
    public static final int library_zxingandroidembedded_libraryVersion = 2131951799;
    public static final int library_zxingandroidembedded_libraryWebsite = 2131951800;
    public static final int library_zxingandroidembedded_licenseId = 2131951801;
    public static final int library_zxingandroidembedded_repositoryLink = 2131951802;
    /**
     * The 16 m3_ fields span 2131951803 to 2131951818 and end just before the m3c_ fields begin at
     * 2131951819. The two prefixes are separate groups, and their shared start does not make any
     * IDs interchangeable.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2131951803;
    public static final int m3_ref_typeface_brand_medium = 2131951804;
    public static final int m3_ref_typeface_brand_regular = 2131951805;
    public static final int m3_ref_typeface_plain_medium = 2131951806;
    public static final int m3_ref_typeface_plain_regular = 2131951807;
    public static final int m3_sys_motion_easing_emphasized = 2131951808;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131951809;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131951810;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131951811;
    public static final int m3_sys_motion_easing_legacy = 2131951812;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131951813;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131951814;
    public static final int m3_sys_motion_easing_linear = 2131951815;
    public static final int m3_sys_motion_easing_standard = 2131951816;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131951817;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131951818;
    /**
     * The 57 m3c_ fields cover 2131951819 to 2131951875, and each name maps to its own ID. For
     * example, m3c_time_picker_am is 2131951862 and m3c_time_picker_pm is 2131951873, eleven apart
     * because the hour, minute and period names fall between them.
     */
    public static final int m3c_bottom_sheet_collapse_description = 2131951819;
    public static final int m3c_bottom_sheet_dismiss_description = 2131951820;
    public static final int m3c_bottom_sheet_drag_handle_description = 2131951821;
    public static final int m3c_bottom_sheet_expand_description = 2131951822;
    public static final int m3c_bottom_sheet_pane_title = 2131951823;
    public static final int m3c_date_input_headline = 2131951824;
    public static final int m3c_date_input_headline_description = 2131951825;
    public static final int m3c_date_input_invalid_for_pattern = 2131951826;
    public static final int m3c_date_input_invalid_not_allowed = 2131951827;
    public static final int m3c_date_input_invalid_year_range = 2131951828;
    public static final int m3c_date_input_label = 2131951829;
    public static final int m3c_date_input_no_input_description = 2131951830;
    public static final int m3c_date_input_title = 2131951831;
    public static final int m3c_date_picker_headline = 2131951832;
    public static final int m3c_date_picker_headline_description = 2131951833;
    public static final int m3c_date_picker_navigate_to_year_description = 2131951834;
    public static final int m3c_date_picker_no_selection_description = 2131951835;
    public static final int m3c_date_picker_scroll_to_earlier_years = 2131951836;
    public static final int m3c_date_picker_scroll_to_later_years = 2131951837;
    public static final int m3c_date_picker_switch_to_calendar_mode = 2131951838;
    public static final int m3c_date_picker_switch_to_day_selection = 2131951839;
    public static final int m3c_date_picker_switch_to_input_mode = 2131951840;
    public static final int m3c_date_picker_switch_to_next_month = 2131951841;
    public static final int m3c_date_picker_switch_to_previous_month = 2131951842;
    public static final int m3c_date_picker_switch_to_year_selection = 2131951843;
    public static final int m3c_date_picker_title = 2131951844;
    public static final int m3c_date_picker_today_description = 2131951845;
    public static final int m3c_date_picker_year_picker_pane_title = 2131951846;
    public static final int m3c_date_range_input_invalid_range_input = 2131951847;
    public static final int m3c_date_range_input_title = 2131951848;
    public static final int m3c_date_range_picker_day_in_range = 2131951849;
    public static final int m3c_date_range_picker_end_headline = 2131951850;
    public static final int m3c_date_range_picker_scroll_to_next_month = 2131951851;
    public static final int m3c_date_range_picker_scroll_to_previous_month = 2131951852;
    public static final int m3c_date_range_picker_start_headline = 2131951853;
    public static final int m3c_date_range_picker_title = 2131951854;
    public static final int m3c_dialog = 2131951855;
    public static final int m3c_dropdown_menu_collapsed = 2131951856;
    public static final int m3c_dropdown_menu_expanded = 2131951857;
    public static final int m3c_dropdown_menu_toggle = 2131951858;
    public static final int m3c_search_bar_search = 2131951859;
    public static final int m3c_snackbar_dismiss = 2131951860;
    public static final int m3c_suggestions_available = 2131951861;
    public static final int m3c_time_picker_am = 2131951862;
    public static final int m3c_time_picker_hour = 2131951863;
    public static final int m3c_time_picker_hour_24h_suffix = 2131951864;
    public static final int m3c_time_picker_hour_selection = 2131951865;
    public static final int m3c_time_picker_hour_suffix = 2131951866;
    public static final int m3c_time_picker_hour_text_field = 2131951867;
    public static final int m3c_time_picker_minute = 2131951868;
    public static final int m3c_time_picker_minute_selection = 2131951869;
    public static final int m3c_time_picker_minute_suffix = 2131951870;
    public static final int m3c_time_picker_minute_text_field = 2131951871;
    public static final int m3c_time_picker_period_toggle_description = 2131951872;
    public static final int m3c_time_picker_pm = 2131951873;
    public static final int m3c_tooltip_long_press_label = 2131951874;
    public static final int m3c_tooltip_pane_description = 2131951875;
    public static final int main_page = 2131951876;
    public static final int make_a_photo = 2131951877;
    public static final int manualSearchCodeTitle = 2131951878;
    /**
     * The twenty-two material_ fields run from 2131951879 to 2131951900. material_timepicker_am
     * (2131951894) and material_timepicker_pm (2131951898) are distinct entries from the m3c_
     * pair, so changing one set of texts leaves the other untouched.
     */
    public static final int material_clock_display_divider = 2131951879;
    public static final int material_clock_toggle_content_description = 2131951880;
    public static final int material_hour_24h_suffix = 2131951881;
    public static final int material_hour_selection = 2131951882;
    public static final int material_hour_suffix = 2131951883;
    public static final int material_minute_selection = 2131951884;
    public static final int material_minute_suffix = 2131951885;
    public static final int material_motion_easing_accelerated = 2131951886;
    public static final int material_motion_easing_decelerated = 2131951887;
    public static final int material_motion_easing_emphasized = 2131951888;
    public static final int material_motion_easing_linear = 2131951889;
    public static final int material_motion_easing_standard = 2131951890;
    public static final int material_slider_range_end = 2131951891;
    public static final int material_slider_range_start = 2131951892;
    public static final int material_slider_value = 2131951893;
    public static final int material_timepicker_am = 2131951894;
    public static final int material_timepicker_clock_mode_description = 2131951895;
    public static final int material_timepicker_hour = 2131951896;
    public static final int material_timepicker_minute = 2131951897;
    public static final int material_timepicker_pm = 2131951898;
    public static final int material_timepicker_select_time = 2131951899;
    public static final int material_timepicker_text_input_mode_description = 2131951900;
    public static final int messenger_send_button_text = 2131951901;
    public static final int migration_dialog_message = 2131951902;
    public static final int migration_dialog_title = 2131951903;
    public static final int modal_content_descriptor = 2131951904;
    public static final int modal_inner_content_descriptor = 2131951905;
    /**
     * The 62 mtrl_ fields, 2131951906 to 2131951967, form the largest prefix group. Several names,
     * such as mtrl_checkbox_button_path_checked and mtrl_switch_track_path, end in path, yet here
     * each is just an int ID for a string entry.
     */
    public static final int mtrl_badge_numberless_content_description = 2131951906;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131951907;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131951908;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131951909;
    public static final int mtrl_checkbox_button_icon_path_name = 2131951910;
    public static final int mtrl_checkbox_button_path_checked = 2131951911;
    public static final int mtrl_checkbox_button_path_group_name = 2131951912;
    public static final int mtrl_checkbox_button_path_name = 2131951913;
    public static final int mtrl_checkbox_button_path_unchecked = 2131951914;
    public static final int mtrl_checkbox_state_description_checked = 2131951915;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131951916;
    public static final int mtrl_checkbox_state_description_unchecked = 2131951917;
    public static final int mtrl_chip_close_icon_content_description = 2131951918;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131951919;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131951920;
    /**
     * The mtrl_picker_ entries occupy 37 IDs, 2131951921 to 2131951957. The mtrl_timepicker_ pair
     * at 2131951966 and 2131951967 is a separate prefix and lies outside this run.
     */
    public static final int mtrl_picker_a11y_next_month = 2131951921;
    public static final int mtrl_picker_a11y_prev_month = 2131951922;
    public static final int mtrl_picker_announce_current_range_selection = 2131951923;
    public static final int mtrl_picker_announce_current_selection = 2131951924;
    public static final int mtrl_picker_announce_current_selection_none = 2131951925;
    public static final int mtrl_picker_cancel = 2131951926;
    public static final int mtrl_picker_confirm = 2131951927;
    public static final int mtrl_picker_date_header_selected = 2131951928;
    public static final int mtrl_picker_date_header_title = 2131951929;
    public static final int mtrl_picker_date_header_unselected = 2131951930;
    public static final int mtrl_picker_day_of_week_column_header = 2131951931;
    public static final int mtrl_picker_end_date_description = 2131951932;
    public static final int mtrl_picker_invalid_format = 2131951933;
    public static final int mtrl_picker_invalid_format_example = 2131951934;
    public static final int mtrl_picker_invalid_format_use = 2131951935;
    public static final int mtrl_picker_invalid_range = 2131951936;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131951937;
    public static final int mtrl_picker_navigate_to_year_description = 2131951938;
    public static final int mtrl_picker_out_of_range = 2131951939;
    public static final int mtrl_picker_range_header_only_end_selected = 2131951940;
    public static final int mtrl_picker_range_header_only_start_selected = 2131951941;
    public static final int mtrl_picker_range_header_selected = 2131951942;
    public static final int mtrl_picker_range_header_title = 2131951943;
    public static final int mtrl_picker_range_header_unselected = 2131951944;
    public static final int mtrl_picker_save = 2131951945;
    public static final int mtrl_picker_start_date_description = 2131951946;
    public static final int mtrl_picker_text_input_date_hint = 2131951947;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131951948;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131951949;
    public static final int mtrl_picker_text_input_day_abbr = 2131951950;
    public static final int mtrl_picker_text_input_month_abbr = 2131951951;
    public static final int mtrl_picker_text_input_year_abbr = 2131951952;
    public static final int mtrl_picker_today_description = 2131951953;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131951954;
    public static final int mtrl_picker_toggle_to_day_selection = 2131951955;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131951956;
    public static final int mtrl_picker_toggle_to_year_selection = 2131951957;
    public static final int mtrl_switch_thumb_group_name = 2131951958;
    public static final int mtrl_switch_thumb_path_checked = 2131951959;
    public static final int mtrl_switch_thumb_path_morphing = 2131951960;
    public static final int mtrl_switch_thumb_path_name = 2131951961;
    public static final int mtrl_switch_thumb_path_pressed = 2131951962;
    public static final int mtrl_switch_thumb_path_unchecked = 2131951963;
    public static final int mtrl_switch_track_decoration_path = 2131951964;
    public static final int mtrl_switch_track_path = 2131951965;
    public static final int mtrl_timepicker_cancel = 2131951966;
    public static final int mtrl_timepicker_confirm = 2131951967;
    public static final int navigation_menu = 2131951968;
    public static final int new_shops = 2131951969;
    public static final int no_browser_detected_description = 2131951970;
    public static final int no_browser_detected_title = 2131951971;
    public static final int no_camera_app_error = 2131951972;
    public static final int no_gallery_app_error = 2131951973;
    public static final int not_selected = 2131951974;
    public static final int ok = 2131951975;
    public static final int password_toggle_content_description = 2131951976;
    public static final int path_password_eye = 2131951977;
    public static final int path_password_eye_mask_strike_through = 2131951978;
    public static final int path_password_eye_mask_visible = 2131951979;
    public static final int path_password_strike_through = 2131951980;
    /**
     * Nine payment fields run from paymentApplePay at 2131951981 to paymentUndef at 2131951989,
     * followed by payment_method_empty at 2131951990. Nothing here links a payment kind to an ID,
     * so a caller picking a label must choose the field per kind. The one-apart values are not a
     * numbering of kinds.
     */
    public static final int paymentApplePay = 2131951981;
    public static final int paymentBlik = 2131951982;
    public static final int paymentCard = 2131951983;
    public static final int paymentCashOnDelivery = 2131951984;
    public static final int paymentCreditCard = 2131951985;
    public static final int paymentGooglePay = 2131951986;
    public static final int paymentRatyPayU = 2131951987;
    public static final int paymentTransfer = 2131951988;
    public static final int paymentUndef = 2131951989;
    public static final int payment_method_empty = 2131951990;
    /**
     * payu_environment and payu_language, 2131951991 and 2131951992, are read like any other
     * string. The int fixes only which entry is read, so changing their content means editing the
     * string resources, not this class.
     */
    public static final int payu_environment = 2131951991;
    public static final int payu_language = 2131951992;
    public static final int pick_image_camera = 2131951993;
    public static final int pick_image_chooser_title = 2131951994;
    public static final int pick_image_gallery = 2131951995;
    public static final int play_store_not_found_error = 2131951996;
    /**
     * privacyPolicyDataAdmin (2131951997) and privacyPolicyDataAdminUrl (2131951998) are two
     * separate entries. The Url field holds only an ID, and its text is fetched at run time like
     * the rest.
     */
    public static final int privacyPolicyDataAdmin = 2131951997;
    public static final int privacyPolicyDataAdminUrl = 2131951998;
    public static final int privateDataAdmin = 2131951999;
    public static final int project_id = 2131952000;
    public static final int range_end = 2131952001;
    public static final int range_start = 2131952002;
    public static final int searchProduct = 2131952003;
    public static final int search_menu_title = 2131952004;
    public static final int searchbar_scrolling_view_behavior = 2131952005;
    public static final int searching_for_product = 2131952006;
    public static final int searchview_clear_text_content_description = 2131952007;
    public static final int searchview_navigation_content_description = 2131952008;
    public static final int selected = 2131952009;
    public static final int serverIllegalResponse = 2131952010;
    /**
     * The four shortcut_ fields take 2131952011 to 2131952014, each ending in _description. Each
     * remains a separate entry, so callers reference them one by one.
     */
    public static final int shortcut_basket_description = 2131952011;
    public static final int shortcut_favourites_description = 2131952012;
    public static final int shortcut_loyalty_cards_description = 2131952013;
    public static final int shortcut_scanner_description = 2131952014;
    public static final int side_sheet_accessibility_pane_title = 2131952015;
    public static final int side_sheet_behavior = 2131952016;
    public static final int ssl_connection_error = 2131952017;
    /**
     * state_empty, state_off and state_on take 2131952018 to 2131952020. They are distinct from
     * the mtrl_checkbox_state_description_ fields at 2131951915 to 2131951917, which keep their
     * own IDs.
     */
    public static final int state_empty = 2131952018;
    public static final int state_off = 2131952019;
    public static final int state_on = 2131952020;
    public static final int status_bar_notification_info_overflow = 2131952021;
    public static final int switch_role = 2131952022;
    public static final int tab = 2131952023;
    public static final int template_percent = 2131952024;
    public static final int tooltip_description = 2131952025;
    public static final int tooltip_label = 2131952026;
    public static final int try_again = 2131952027;
    public static final int ui_mode = 2131952028;
    /**
     * unknown_error (2131952029) and unknown_error_try_again_later (2131952030) are adjacent but
     * independent. Neither is derived from the other, and a caller gets only the one it names.
     */
    public static final int unknown_error = 2131952029;
    public static final int unknown_error_try_again_later = 2131952030;
    public static final int visual_search = 2131952031;
    public static final int wallet_buy_button_place_holder = 2131952032;
    /**
     * The four zxing_ fields close the class at 2131952033 to 2131952036. The top value leaves
     * 15531611 below Integer.MAX_VALUE of 2147483647, so every ID here is a positive int.
     */
    public static final int zxing_app_name = 2131952033;
    public static final int zxing_button_ok = 2131952034;
    public static final int zxing_msg_camera_framework_bug = 2131952035;
    /**
     * Highest ID, 2131952036, which equals 2131951616 + 420. This matches one consecutive ID for
     * each of the 421 fields from NIOExc to this one.
     */
    public static final int zxing_msg_default_status = 2131952036;
}
