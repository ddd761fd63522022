package com.calmevel.zubajie;

public final class R {
  public static final class layout {
    public static final int _xpopup_adapter_text = 2131492864;

    public static final int _xpopup_adapter_text_match = 2131492865;

    public static final int _xpopup_attach_impl_list = 2131492866;

    public static final int _xpopup_attach_popup_view = 2131492867;

    public static final int _xpopup_bottom_impl_list = 2131492868;

    public static final int _xpopup_bottom_popup_view = 2131492869;

    public static final int _xpopup_bubble_attach_popup_view = 2131492870;

    public static final int _xpopup_center_impl_confirm = 2131492871;

    public static final int _xpopup_center_impl_list = 2131492872;

    public static final int _xpopup_center_impl_loading = 2131492873;

    public static final int _xpopup_center_popup_view = 2131492874;

    public static final int _xpopup_divider = 2131492875;

    public static final int _xpopup_drawer_popup_view = 2131492876;

    public static final int _xpopup_fullscreen_popup_view = 2131492877;

    public static final int _xpopup_image_viewer_popup_view = 2131492878;

    public static final int _xpopup_partshadow_popup_view = 2131492879;

    public static final int _xpopup_position_popup_view = 2131492880;

    public static final int abc_action_bar_title_item = 2131492881;

    public static final int abc_action_bar_up_container = 2131492882;

    public static final int abc_action_menu_item_layout = 2131492883;

    public static final int abc_action_menu_layout = 2131492884;

    public static final int abc_action_mode_bar = 2131492885;

    public static final int abc_action_mode_close_item_material = 2131492886;

    public static final int abc_activity_chooser_view = 2131492887;

    public static final int abc_activity_chooser_view_list_item = 2131492888;

    public static final int abc_alert_dialog_button_bar_material = 2131492889;

    public static final int abc_alert_dialog_material = 2131492890;

    public static final int abc_alert_dialog_title_material = 2131492891;

    public static final int abc_cascading_menu_item_layout = 2131492892;

    public static final int abc_dialog_title_material = 2131492893;

    public static final int abc_expanded_menu_layout = 2131492894;

    public static final int abc_list_menu_item_checkbox = 2131492895;

    public static final int abc_list_menu_item_icon = 2131492896;

    public static final int abc_list_menu_item_layout = 2131492897;

    public static final int abc_list_menu_item_radio = 2131492898;

    public static final int abc_popup_menu_header_item_layout = 2131492899;

    public static final int abc_popup_menu_item_layout = 2131492900;

    public static final int abc_screen_content_include = 2131492901;

    public static final int abc_screen_simple = 2131492902;

    public static final int abc_screen_simple_overlay_action_mode = 2131492903;

    public static final int abc_screen_toolbar = 2131492904;

    public static final int abc_search_dropdown_item_icons_2line = 2131492905;

    public static final int abc_search_view = 2131492906;

    public static final int abc_select_dialog_material = 2131492907;

    public static final int abc_tooltip = 2131492908;

    public static final int activity_account_cancel = 2131492909;

    public static final int activity_account_detail = 2131492910;

    public static final int activity_account_remark = 2131492911;

    public static final int activity_account_security = 2131492912;

    public static final int activity_base_web_view = 2131492913;

    public static final int activity_bind_phone = 2131492914;

    public static final int activity_card_scan = 2131492915;

    public static final int activity_change_phone_bind = 2131492916;

    public static final int activity_complaint_result = 2131492917;

    public static final int activity_confirm_order = 2131492918;

    public static final int activity_debug = 2131492919;

    public static final int activity_download = 2131492920;

    public static final int activity_edit_header = 2131492921;

    public static final int activity_game_search = 2131492922;

    public static final int activity_id_card_result = 2131492923;

    public static final int activity_identity_face = 2131492924;

    public static final int activity_identity_loading = 2131492925;

    public static final int activity_login_bind_phone = 2131492926;

    public static final int activity_main = 2131492927;

    public static final int activity_matisse = 2131492928;

    public static final int activity_media_preview = 2131492929;

    public static final int activity_message_list = 2131492930;

    public static final int activity_my_order = 2131492931;

    public static final int activity_order_complaint = 2131492932;

    public static final int activity_order_detail = 2131492933;

    public static final int activity_order_detail_old = 2131492934;

    public static final int activity_order_face_status = 2131492935;

    public static final int activity_phone_login = 2131492936;

    public static final int activity_prop_detail = 2131492937;

    public static final int activity_qi_yu_jump = 2131492938;

    public static final int activity_quick_link = 2131492939;

    public static final int activity_recharge = 2131492940;

    public static final int activity_recharge_more_record = 2131492941;

    public static final int activity_recharge_record = 2131492942;

    public static final int activity_recharge_result = 2131492943;

    public static final int activity_request_permission = 2131492944;

    public static final int activity_select_coupon = 2131492945;

    public static final int activity_setting = 2131492946;

    public static final int activity_splash = 2131492947;

    public static final int activity_temp = 2131492948;

    public static final int activity_unlock_game = 2131492949;

    public static final int activity_user_collect = 2131492950;

    public static final int activity_user_coupon_history = 2131492951;

    public static final int activity_user_coupon_list = 2131492952;

    public static final int activity_user_foot_point = 2131492953;

    public static final int activity_user_punish = 2131492954;

    public static final int activity_user_punish_detail = 2131492955;

    public static final int activity_version_upgrade_dialog = 2131492956;

    public static final int activity_view_big_picture = 2131492957;

    public static final int activity_vpn_operate = 2131492958;

    public static final int activity_wallet_detail = 2131492959;

    public static final int activity_wx_pay_entry = 2131492960;

    public static final int agentweb_error_page = 2131492961;

    public static final int album_list_item = 2131492962;

    public static final int authsdk_dialog_layout = 2131492963;

    public static final int authsdk_loading_dialog_layout = 2131492964;

    public static final int brvah_quick_view_load_more = 2131492965;

    public static final int camera = 2131492966;

    public static final int circle_face_activity = 2131492967;

    public static final int comm_alert_layout = 2131492968;

    public static final int common_detail_account_info = 2131492969;

    public static final int component_nav_layout = 2131492970;

    public static final int custom_dialog = 2131492971;

    public static final int default_add_layout = 2131492972;

    public static final int default_close_layout = 2131492973;

    public static final int design_bottom_navigation_item = 2131492974;

    public static final int design_bottom_sheet_dialog = 2131492975;

    public static final int design_layout_snackbar = 2131492976;

    public static final int design_layout_snackbar_include = 2131492977;

    public static final int design_layout_tab_icon = 2131492978;

    public static final int design_layout_tab_text = 2131492979;

    public static final int design_menu_item_action_area = 2131492980;

    public static final int design_navigation_item = 2131492981;

    public static final int design_navigation_item_header = 2131492982;

    public static final int design_navigation_item_separator = 2131492983;

    public static final int design_navigation_item_subheader = 2131492984;

    public static final int design_navigation_menu = 2131492985;

    public static final int design_navigation_menu_item = 2131492986;

    public static final int design_text_input_end_icon = 2131492987;

    public static final int design_text_input_start_icon = 2131492988;

    public static final int dialog_account_common = 2131492989;

    public static final int dialog_agreement = 2131492990;

    public static final int dialog_all_games = 2131492991;

    public static final int dialog_app_button = 2131492992;

    public static final int dialog_app_center = 2131492993;

    public static final int dialog_app_icon = 2131492994;

    public static final int dialog_app_image = 2131492995;

    public static final int dialog_base_webview = 2131492996;

    public static final int dialog_bottom_game_list = 2131492997;

    public static final int dialog_clipboard_permission_notice = 2131492998;

    public static final int dialog_collect_remark_edit = 2131492999;

    public static final int dialog_coupon_list = 2131493000;

    public static final int dialog_coupon_select_list = 2131493001;

    public static final int dialog_customer_service = 2131493002;

    public static final int dialog_discount_fragment = 2131493003;

    public static final int dialog_fragment_account_filter = 2131493004;

    public static final int dialog_home_image = 2131493005;

    public static final int dialog_input_invitation_code = 2131493006;

    public static final int dialog_item_banner = 2131493007;

    public static final int dialog_local_scan_login_tips = 2131493008;

    public static final int dialog_login_agreement_guide = 2131493009;

    public static final int dialog_new_user_coupon_complete = 2131493010;

    public static final int dialog_new_user_get_vip = 2131493011;

    public static final int dialog_open_vip_pay = 2131493012;

    public static final int dialog_order_complaint_reason = 2131493013;

    public static final int dialog_order_failed = 2131493014;

    public static final int dialog_over_health = 2131493015;

    public static final int dialog_pay_reback_rule = 2131493016;

    public static final int dialog_payment = 2131493017;

    public static final int dialog_peace_guide_notice = 2131493018;

    public static final int dialog_permission_ask = 2131493019;

    public static final int dialog_progress_dialog = 2131493020;

    public static final int dialog_recharge_pay_confirm = 2131493021;

    public static final int dialog_rent_time_length_select = 2131493022;

    public static final int dialog_restart_get_coupon = 2131493023;

    public static final int dialog_search_all_game = 2131493024;

    public static final int empty_view_common = 2131493025;

    public static final int exo_list_divider = 2131493026;

    public static final int exo_playback_control_view = 2131493027;

    public static final int exo_player_control_view = 2131493028;

    public static final int exo_player_view = 2131493029;

    public static final int exo_simple_player_view = 2131493030;

    public static final int exo_track_selection_dialog = 2131493031;

    public static final int final_verify_activity_layout = 2131493032;

    public static final int float_copy_account_password = 2131493033;

    public static final int float_full_screen = 2131493034;

    public static final int fragemnt_dialog_share = 2131493035;

    public static final int fragemnt_dialog_share_pic = 2131493036;

    public static final int fragment_a_c_agreement = 2131493037;

    public static final int fragment_account_cancel = 2131493038;

    public static final int fragment_capture = 2131493039;

    public static final int fragment_collect = 2131493040;

    public static final int fragment_common_prop_detail = 2131493041;

    public static final int fragment_dialog_preview_cards = 2131493042;

    public static final int fragment_flash = 2131493043;

    public static final int fragment_home = 2131493044;

    public static final int fragment_home_child = 2131493045;

    public static final int fragment_home_child_old = 2131493046;

    public static final int fragment_home_collect = 2131493047;

    public static final int fragment_home_mine = 2131493048;

    public static final int fragment_media_selection = 2131493049;

    public static final int fragment_message = 2131493050;

    public static final int fragment_my_order_list = 2131493051;

    public static final int fragment_preview_item = 2131493052;

    public static final int fragment_prop_detail_page = 2131493053;

    public static final int fragment_share_account = 2131493054;

    public static final int fragment_share_app = 2131493055;

    public static final int fragment_share_invite = 2131493056;

    public static final int fragment_user_activity = 2131493057;

    public static final int fragment_user_center = 2131493058;

    public static final int fragment_user_collect = 2131493059;

    public static final int fragment_user_foot_point = 2131493060;

    public static final int fragment_user_invitation_record = 2131493061;

    public static final int fragment_user_punish_list = 2131493062;

    public static final int fragment_user_red_bag = 2131493063;

    public static final int hm_dialog_add_keyboard = 2131493064;

    public static final int hm_dialog_add_xbox = 2131493065;

    public static final int hm_dialog_ensure = 2131493066;

    public static final int hm_dialog_fullkeyboard = 2131493067;

    public static final int hm_dialog_input_edit = 2131493068;

    public static final int hm_include_mouse = 2131493069;

    public static final int hm_virtual_operate = 2131493070;

    public static final int home_view_worth = 2131493071;

    public static final int identity_face_alert_layout = 2131493072;

    public static final int identity_loading_overlay = 2131493073;

    public static final int identity_scan_frame_view = 2131493074;

    public static final int identity_scan_view_layout = 2131493075;

    public static final int include_pickerview_topbar = 2131493076;

    public static final int item_collect_entrance_icon = 2131493077;

    public static final int item_coupon_activity_info = 2131493078;

    public static final int item_coupon_select_dialog = 2131493079;

    public static final int item_coupon_title = 2131493080;

    public static final int item_debug = 2131493081;

    public static final int item_dialog_local_scan_login_tips_1 = 2131493082;

    public static final int item_dialog_local_scan_login_tips_2 = 2131493083;

    public static final int item_dialog_local_scan_login_tips_3 = 2131493084;

    public static final int item_diamond_wallet_detail = 2131493085;

    public static final int item_hire_account_detail_prop_common = 2131493086;

    public static final int item_hire_account_detail_prop_desc = 2131493087;

    public static final int item_home_game_type = 2131493088;

    public static final int item_home_mine_menu = 2131493089;

    public static final int item_home_order_info_ing = 2131493090;

    public static final int item_home_order_info_other = 2131493091;

    public static final int item_hour_rent = 2131493092;

    public static final int item_login_game_type = 2131493093;

    public static final int item_long_rent = 2131493094;

    public static final int item_open_vip_pay_type = 2131493095;

    public static final int item_order_detail_account_pass = 2131493096;

    public static final int item_order_detail_account_price = 2131493097;

    public static final int item_order_detail_face_status = 2131493098;

    public static final int item_order_detail_login_guide = 2131493099;

    public static final int item_order_detail_login_type = 2131493100;

    public static final int item_order_detail_order_info = 2131493101;

    public static final int item_order_detail_order_status = 2131493102;

    public static final int item_order_detail_refund_info = 2131493103;

    public static final int item_order_detail_time_info = 2131493104;

    public static final int item_placeholder_10 = 2131493105;

    public static final int item_placeholder_20 = 2131493106;

    public static final int item_placeholder_height_10 = 2131493107;

    public static final int item_props_dan_info = 2131493108;

    public static final int item_props_skin_count = 2131493109;

    public static final int item_recharge_record = 2131493110;

    public static final int item_search_input_history = 2131493111;

    public static final int item_switch_game = 2131493112;

    public static final int item_user_collect_account = 2131493113;

    public static final int item_user_collect_account_lose_header = 2131493114;

    public static final int item_user_foot_point_account = 2131493115;

    public static final int item_user_foot_point_time = 2131493116;

    public static final int item_vip_red_packet = 2131493117;

    public static final int itemview_account_detail_buy = 2131493118;

    public static final int itemview_account_detail_buy_item = 2131493119;

    public static final int itemview_account_detail_guide = 2131493120;

    public static final int itemview_account_detail_header = 2131493121;

    public static final int itemview_account_detail_info = 2131493122;

    public static final int itemview_account_detail_info_item = 2131493123;

    public static final int itemview_account_detail_price = 2131493124;

    public static final int itemview_account_detail_price_renthour_item = 2131493125;

    public static final int itemview_account_detail_price_rentlong_item = 2131493126;

    public static final int itemview_account_detail_prop_view = 2131493127;

    public static final int itemview_account_detail_props_info_dan = 2131493128;

    public static final int itemview_account_detail_props_info_gb_hero = 2131493129;

    public static final int itemview_account_detail_service = 2131493130;

    public static final int itemview_account_detail_service_ids_item = 2131493131;

    public static final int itemview_account_detail_universal_prop = 2131493132;

    public static final int itemview_account_filter_type1 = 2131493133;

    public static final int itemview_account_filter_type2 = 2131493134;

    public static final int itemview_account_labs = 2131493135;

    public static final int itemview_account_prop_count = 2131493136;

    public static final int itemview_account_search_result = 2131493137;

    public static final int itemview_card_selector_item = 2131493138;

    public static final int itemview_child_selector_card = 2131493139;

    public static final int itemview_collect_account_detail_info_item = 2131493140;

    public static final int itemview_collect_entrance = 2131493141;

    public static final int itemview_collect_filter = 2131493142;

    public static final int itemview_common_prop_detail_category_item_list = 2131493143;

    public static final int itemview_complaint_photo = 2131493144;

    public static final int itemview_complaint_reason = 2131493145;

    public static final int itemview_complaint_reason_type = 2131493146;

    public static final int itemview_complaint_record = 2131493147;

    public static final int itemview_confirm_order_renthour_price_item = 2131493148;

    public static final int itemview_coupon_list = 2131493149;

    public static final int itemview_discount_price = 2131493150;

    public static final int itemview_filter_item = 2131493151;

    public static final int itemview_game_account = 2131493152;

    public static final int itemview_game_account_title = 2131493153;

    public static final int itemview_game_filter_plans = 2131493154;

    public static final int itemview_game_grid_list = 2131493155;

    public static final int itemview_game_hall_all_games = 2131493156;

    public static final int itemview_game_hall_initials = 2131493157;

    public static final int itemview_game_hotwards = 2131493158;

    public static final int itemview_gem_select_list = 2131493159;

    public static final int itemview_guess_you_like_account = 2131493160;

    public static final int itemview_hall_simple_item = 2131493161;

    public static final int itemview_home_game = 2131493162;

    public static final int itemview_home_horizontal_coupon = 2131493163;

    public static final int itemview_home_order_card = 2131493164;

    public static final int itemview_hot_keywords = 2131493165;

    public static final int itemview_input_history_item = 2131493166;

    public static final int itemview_message_list = 2131493167;

    public static final int itemview_message_type = 2131493168;

    public static final int itemview_my_order_item = 2131493169;

    public static final int itemview_nitice_user_icon = 2131493170;

    public static final int itemview_order_complaint_photo = 2131493171;

    public static final int itemview_pay_type = 2131493172;

    public static final int itemview_probably_type2 = 2131493173;

    public static final int itemview_prop_common_detail_item = 2131493174;

    public static final int itemview_prop_detail_category = 2131493175;

    public static final int itemview_prop_detail_category_item = 2131493176;

    public static final int itemview_prop_detail_category_item_list = 2131493177;

    public static final int itemview_prop_skins = 2131493178;

    public static final int itemview_props_content = 2131493179;

    public static final int itemview_props_gb_hero = 2131493180;

    public static final int itemview_props_types = 2131493181;

    public static final int itemview_quick_link = 2131493182;

    public static final int itemview_recent_method = 2131493183;

    public static final int itemview_recent_method_pay_back = 2131493184;

    public static final int itemview_recharge_type = 2131493185;

    public static final int itemview_red_packet_tag = 2131493186;

    public static final int itemview_search_guess_like_keys = 2131493187;

    public static final int itemview_selected_skin = 2131493188;

    public static final int itemview_selector_card = 2131493189;

    public static final int itemview_setting_item = 2131493190;

    public static final int itemview_share_icon = 2131493191;

    public static final int itemview_store_reviews = 2131493192;

    public static final int itemview_user_center_activity_item = 2131493193;

    public static final int itemview_user_center_game_ower = 2131493194;

    public static final int itemview_user_center_header = 2131493195;

    public static final int itemview_user_center_help = 2131493196;

    public static final int itemview_user_center_order = 2131493197;

    public static final int itemview_user_center_others = 2131493198;

    public static final int itemview_user_center_playing = 2131493199;

    public static final int itemview_user_center_playing_item = 2131493200;

    public static final int itemview_user_center_question = 2131493201;

    public static final int itemview_user_collect_account = 2131493202;

    public static final int itemview_user_collect_empty_list = 2131493203;

    public static final int itemview_user_collect_selected = 2131493204;

    public static final int itemview_user_collect_selected_header = 2131493205;

    public static final int itemview_user_footpoint_date = 2131493206;

    public static final int itemview_user_footpoint_day = 2131493207;

    public static final int itemview_user_icon = 2131493208;

    public static final int itemview_user_punish = 2131493209;

    public static final int itemview_user_punish_balance = 2131493210;

    public static final int itemview_user_punish_order = 2131493211;

    public static final int itemview_user_punish_price = 2131493212;

    public static final int jz_dialog_brightness = 2131493213;

    public static final int jz_dialog_progress = 2131493214;

    public static final int jz_dialog_volume = 2131493215;

    public static final int jz_layout_clarity = 2131493216;

    public static final int jz_layout_clarity_item = 2131493217;

    public static final int jz_layout_std = 2131493218;

    public static final int layout_basepickerview = 2131493219;

    public static final int layout_bind_phone = 2131493220;

    public static final int layout_image_rotate_footer = 2131493221;

    public static final int layout_just_img = 2131493222;

    public static final int layout_loading = 2131493223;

    public static final int layout_select_arrow_button = 2131493224;

    public static final int layout_shadow_progress_view = 2131493225;

    public static final int layout_std_with_volume_button = 2131493226;

    public static final int layout_tab = 2131493227;

    public static final int layout_tab_bottom = 2131493228;

    public static final int layout_tab_left = 2131493229;

    public static final int layout_tab_right = 2131493230;

    public static final int layout_tab_segment = 2131493231;

    public static final int layout_tab_top = 2131493232;

    public static final int layout_third_login = 2131493233;

    public static final int layout_time_picker_custom = 2131493234;

    public static final int lebian_dl_notification = 2131493235;

    public static final int lebian_vm_cata_choose_account_row = 2131493236;

    public static final int lebian_vm_cata_choose_account_type = 2131493237;

    public static final int lebian_vm_noti_layout_contentview = 2131493238;

    public static final int lib_cloud_game_activity_cloud_game = 2131493239;

    public static final int lib_cloud_game_cloud_lib_view_loading = 2131493240;

    public static final int lib_cloud_game_dialog_common = 2131493241;

    public static final int lib_cloud_game_item_resolution_info = 2131493242;

    public static final int lib_cloud_game_view_cloud_game = 2131493243;

    public static final int lib_cloud_game_view_cloud_game_debug = 2131493244;

    public static final int lib_cloud_game_view_cloud_game_setting = 2131493245;

    public static final int lib_cloud_game_view_common_tips = 2131493246;

    public static final int lib_cloud_game_view_game_trusteeship = 2131493247;

    public static final int lib_cloud_game_view_renewal_tips = 2131493248;

    public static final int lib_permission_dialog_permission_full_screen = 2131493249;

    public static final int lib_safety_check_activity_face_verify = 2131493250;

    public static final int lib_safety_check_activity_unlock_banned_pay = 2131493251;

    public static final int lib_safety_check_component_game = 2131493252;

    public static final int lib_safety_check_component_game_not_game = 2131493253;

    public static final int lib_safety_check_dialog_float_permission_tips = 2131493254;

    public static final int lib_safety_check_dialog_game_launcher_download = 2131493255;

    public static final int lib_safety_check_dialog_plugin_banned = 2131493256;

    public static final int lib_safety_check_dialog_plugin_unlock_banned = 2131493257;

    public static final int lib_safety_check_dialog_plugin_warning = 2131493258;

    public static final int lib_safety_check_download_component = 2131493259;

    public static final int lib_screenshot_dialog_backgroud_popup_tips = 2131493260;

    public static final int material_chip_input_combo = 2131493261;

    public static final int material_clock_display = 2131493262;

    public static final int material_clock_display_divider = 2131493263;

    public static final int material_clock_period_toggle = 2131493264;

    public static final int material_clock_period_toggle_land = 2131493265;

    public static final int material_clockface_textview = 2131493266;

    public static final int material_clockface_view = 2131493267;

    public static final int material_radial_view_group = 2131493268;

    public static final int material_textinput_timepicker = 2131493269;

    public static final int material_time_chip = 2131493270;

    public static final int material_time_input = 2131493271;

    public static final int material_timepicker = 2131493272;

    public static final int material_timepicker_dialog = 2131493273;

    public static final int material_timepicker_textinput_display = 2131493274;

    public static final int media_grid_content = 2131493275;

    public static final int media_grid_item = 2131493276;

    public static final int module_zhw_activity_scheme = 2131493277;

    public static final int module_zhw_activity_screenshots = 2131493278;

    public static final int module_zhw_dialog_sand_box_center = 2131493279;

    public static final int module_zhw_dialog_sand_box_confirm_login = 2131493280;

    public static final int module_zhw_dialog_sand_box_renewal = 2131493281;

    public static final int module_zhw_dialog_sand_box_time_out = 2131493282;

    public static final int module_zhw_diaolog_cloud_game_authorization = 2131493283;

    public static final int module_zhw_float_await_owner_assist = 2131493284;

    public static final int module_zhw_float_await_owner_authorization = 2131493285;

    public static final int module_zhw_float_close_tips = 2131493286;

    public static final int module_zhw_float_common_dialog = 2131493287;

    public static final int module_zhw_float_face_tips = 2131493288;

    public static final int module_zhw_float_item_banner = 2131493289;

    public static final int module_zhw_float_item_image = 2131493290;

    public static final int module_zhw_float_item_user_boot_one = 2131493291;

    public static final int module_zhw_float_item_user_boot_three = 2131493292;

    public static final int module_zhw_float_item_user_boot_two = 2131493293;

    public static final int module_zhw_float_loading = 2131493294;

    public static final int module_zhw_float_login_game_description = 2131493295;

    public static final int module_zhw_float_login_guide = 2131493296;

    public static final int module_zhw_float_operation_panel = 2131493297;

    public static final int module_zhw_float_owner_assist_time_out = 2131493298;

    public static final int module_zhw_float_owner_scan_failure = 2131493299;

    public static final int module_zhw_float_restart_to_capture = 2131493300;

    public static final int module_zhw_float_scan_qr_code_failure = 2131493301;

    public static final int module_zhw_float_verify_status = 2131493302;

    public static final int module_zhw_float_verify_status_mini = 2131493303;

    public static final int module_zhw_layout_toast_alawys = 2131493304;

    public static final int module_zhw_layout_toast_green_notice = 2131493305;

    public static final int module_zhw_layout_toast_red_notice = 2131493306;

    public static final int module_zhw_layout_toast_suucess = 2131493307;

    public static final int module_zhw_view_bottom_action = 2131493308;

    public static final int mtrl_alert_dialog = 2131493309;

    public static final int mtrl_alert_dialog_actions = 2131493310;

    public static final int mtrl_alert_dialog_title = 2131493311;

    public static final int mtrl_alert_select_dialog_item = 2131493312;

    public static final int mtrl_alert_select_dialog_multichoice = 2131493313;

    public static final int mtrl_alert_select_dialog_singlechoice = 2131493314;

    public static final int mtrl_calendar_day = 2131493315;

    public static final int mtrl_calendar_day_of_week = 2131493316;

    public static final int mtrl_calendar_days_of_week = 2131493317;

    public static final int mtrl_calendar_horizontal = 2131493318;

    public static final int mtrl_calendar_month = 2131493319;

    public static final int mtrl_calendar_month_labeled = 2131493320;

    public static final int mtrl_calendar_month_navigation = 2131493321;

    public static final int mtrl_calendar_months = 2131493322;

    public static final int mtrl_calendar_vertical = 2131493323;

    public static final int mtrl_calendar_year = 2131493324;

    public static final int mtrl_layout_snackbar = 2131493325;

    public static final int mtrl_layout_snackbar_include = 2131493326;

    public static final int mtrl_navigation_rail_item = 2131493327;

    public static final int mtrl_picker_actions = 2131493328;

    public static final int mtrl_picker_dialog = 2131493329;

    public static final int mtrl_picker_fullscreen = 2131493330;

    public static final int mtrl_picker_header_dialog = 2131493331;

    public static final int mtrl_picker_header_fullscreen = 2131493332;

    public static final int mtrl_picker_header_selection_text = 2131493333;

    public static final int mtrl_picker_header_title_text = 2131493334;

    public static final int mtrl_picker_header_toggle = 2131493335;

    public static final int mtrl_picker_text_input_date = 2131493336;

    public static final int mtrl_picker_text_input_date_range = 2131493337;

    public static final int mult_network_state_error = 2131493338;

    public static final int mult_network_state_error_retry = 2131493339;

    public static final int mult_state_empty = 2131493340;

    public static final int mult_state_empty_retry = 2131493341;

    public static final int mult_state_error = 2131493342;

    public static final int mult_state_error_retry = 2131493343;

    public static final int mult_state_loading = 2131493344;

    public static final int mult_web_load_error_retry = 2131493345;

    public static final int new_loading = 2131493346;

    public static final int notification_action = 2131493347;

    public static final int notification_action_tombstone = 2131493348;

    public static final int notification_media_action = 2131493349;

    public static final int notification_media_cancel_action = 2131493350;

    public static final int notification_template_big_media = 2131493351;

    public static final int notification_template_big_media_custom = 2131493352;

    public static final int notification_template_big_media_narrow = 2131493353;

    public static final int notification_template_big_media_narrow_custom = 2131493354;

    public static final int notification_template_custom_big = 2131493355;

    public static final int notification_template_icon_group = 2131493356;

    public static final int notification_template_lines_media = 2131493357;

    public static final int notification_template_media = 2131493358;

    public static final int notification_template_media_custom = 2131493359;

    public static final int notification_template_part_chronometer = 2131493360;

    public static final int notification_template_part_time = 2131493361;

    public static final int photo_capture_item = 2131493362;

    public static final int pickerview_options = 2131493363;

    public static final int pickerview_time = 2131493364;

    public static final int pop_home_account_sort = 2131493365;

    public static final int pop_window_dislike_account = 2131493366;

    public static final int popup_common_filter = 2131493367;

    public static final int select_dialog_item_material = 2131493368;

    public static final int select_dialog_multichoice_material = 2131493369;

    public static final int select_dialog_singlechoice_material = 2131493370;

    public static final int splash_screen_view = 2131493371;

    public static final int srl_classics_footer = 2131493372;

    public static final int srl_classics_header = 2131493373;

    public static final int support_simple_spinner_dropdown_item = 2131493374;

    public static final int system_loading_overlay = 2131493375;

    public static final int test_action_chip = 2131493376;

    public static final int test_chip_zero_corner_radius = 2131493377;

    public static final int test_design_checkbox = 2131493378;

    public static final int test_design_radiobutton = 2131493379;

    public static final int test_navigation_bar_item_layout = 2131493380;

    public static final int test_reflow_chipgroup = 2131493381;

    public static final int test_toolbar = 2131493382;

    public static final int test_toolbar_custom_background = 2131493383;

    public static final int test_toolbar_elevation = 2131493384;

    public static final int test_toolbar_surface = 2131493385;

    public static final int text_view_with_line_height_from_appearance = 2131493386;

    public static final int text_view_with_line_height_from_layout = 2131493387;

    public static final int text_view_with_line_height_from_style = 2131493388;

    public static final int text_view_with_theme_line_height = 2131493389;

    public static final int text_view_without_line_height = 2131493390;

    public static final int utils_toast_view = 2131493391;

    public static final int view_account_base_info = 2131493392;

    public static final int view_account_detail_item_simple = 2131493393;

    public static final int view_account_detail_navi = 2131493394;

    public static final int view_account_info = 2131493395;

    public static final int view_account_login_guide = 2131493396;

    public static final int view_account_status = 2131493397;

    public static final int view_avatar_layout = 2131493398;

    public static final int view_big_picture = 2131493399;

    public static final int view_cloud_game_type_1 = 2131493400;

    public static final int view_collect_bottom_filter_tool_bar = 2131493401;

    public static final int view_common_tab_layout = 2131493402;

    public static final int view_correct_logo_layout = 2131493403;

    public static final int view_coupon_long_rent_item = 2131493404;

    public static final int view_coupon_select = 2131493405;

    public static final int view_default_loading_widget = 2131493406;

    public static final int view_delete_game_pop = 2131493407;

    public static final int view_edit_manage_bottom = 2131493408;

    public static final int view_face_count_down_timer = 2131493409;

    public static final int view_failure_logo_layout = 2131493410;

    public static final int view_filter_collect = 2131493411;

    public static final int view_float_window = 2131493412;

    public static final int view_game_props_filter = 2131493413;

    public static final int view_game_type_view = 2131493414;

    public static final int view_guess_you_like_account = 2131493415;

    public static final int view_header_bar = 2131493416;

    public static final int view_header_prop_count = 2131493417;

    public static final int view_hire_week_rent_order_face_tips = 2131493418;

    public static final int view_home_bottom_navigation = 2131493419;

    public static final int view_home_filter_operate = 2131493420;

    public static final int view_home_header = 2131493421;

    public static final int view_home_navigation_item = 2131493422;

    public static final int view_home_personal_center = 2131493423;

    public static final int view_home_vip_float_window = 2131493424;

    public static final int view_launch_game_info = 2131493425;

    public static final int view_loading = 2131493426;

    public static final int view_loading2 = 2131493427;

    public static final int view_loading_widget = 2131493428;

    public static final int view_login_game_type_tips = 2131493429;

    public static final int view_login_type_ap_game = 2131493430;

    public static final int view_login_type_cloud_game = 2131493431;

    public static final int view_login_type_order_detail_cloud_game = 2131493432;

    public static final int view_login_type_sandbox_game = 2131493433;

    public static final int view_login_type_universal_game = 2131493434;

    public static final int view_menu_list = 2131493435;

    public static final int view_mine_banner = 2131493436;

    public static final int view_mine_vip = 2131493437;

    public static final int view_new_user_login = 2131493438;

    public static final int view_open_vip = 2131493439;

    public static final int view_order_face_status = 2131493440;

    public static final int view_order_status_card = 2131493441;

    public static final int view_price_rmb_gem = 2131493442;

    public static final int view_price_unit = 2131493443;

    public static final int view_recharge_custom_money_input = 2131493444;

    public static final int view_select_drap_down = 2131493445;

    public static final int view_selector_card = 2131493446;

    public static final int view_swicth_button = 2131493447;

    public static final int view_user_behavior_info = 2131493448;

    public static final int view_user_switch_item = 2131493449;

    public static final int view_user_text_item = 2131493450;

    public static final int view_video_reward = 2131493451;

    public static final int view_vip_block_info = 2131493452;

    public static final int view_vip_discount = 2131493453;

    public static final int view_web_net_error = 2131493454;

    public static final int widget_pns_action_bar = 2131493455;

    public static final int widget_pns_optional_viewgroup = 2131493456;

    public static final int widget_pns_protocol = 2131493457;

    public static final int with_img_view_pop_comfirm = 2131493458;

    public static final int zhzx_com_ddxf_zhzx_junk_eszefk10_activity_jyrwic2 = 2131493459;

    public static final int zhzx_com_ddxf_zhzx_junk_eszefk10_activity_vqeczb1 = 2131493460;

    public static final int zhzx_com_ddxf_zhzx_junk_eszefk10_activity_ypjxaa0 = 2131493461;

    public static final int zhzx_com_ddxf_zhzx_junk_gzemtr17_activity_cfnizb1 = 2131493462;

    public static final int zhzx_com_ddxf_zhzx_junk_gzemtr17_activity_iujoha0 = 2131493463;

    public static final int zhzx_com_ddxf_zhzx_junk_gzemtr17_activity_lnuenc2 = 2131493464;

    public static final int zhzx_com_ddxf_zhzx_junk_hhxaqx23_activity_cyqtjb1 = 2131493465;

    public static final int zhzx_com_ddxf_zhzx_junk_hhxaqx23_activity_jmxhbc2 = 2131493466;

    public static final int zhzx_com_ddxf_zhzx_junk_hhxaqx23_activity_kpcgya0 = 2131493467;

    public static final int zhzx_com_ddxf_zhzx_junk_hrhuqh7_activity_empmrb1 = 2131493468;

    public static final int zhzx_com_ddxf_zhzx_junk_hrhuqh7_activity_ewinac2 = 2131493469;

    public static final int zhzx_com_ddxf_zhzx_junk_hrhuqh7_activity_xgdoxa0 = 2131493470;

    public static final int zhzx_com_ddxf_zhzx_junk_ijbtrz25_activity_ecshgc2 = 2131493471;

    public static final int zhzx_com_ddxf_zhzx_junk_ijbtrz25_activity_nqmhzb1 = 2131493472;

    public static final int zhzx_com_ddxf_zhzx_junk_ijbtrz25_activity_qkjaoa0 = 2131493473;

    public static final int zhzx_com_ddxf_zhzx_junk_isnjwbb27_activity_eltgic2 = 2131493474;

    public static final int zhzx_com_ddxf_zhzx_junk_isnjwbb27_activity_igaoya0 = 2131493475;

    public static final int zhzx_com_ddxf_zhzx_junk_isnjwbb27_activity_qjnsab1 = 2131493476;

    public static final int zhzx_com_ddxf_zhzx_junk_jcktjw22_activity_bvzfya0 = 2131493477;

    public static final int zhzx_com_ddxf_zhzx_junk_jcktjw22_activity_pobyoc2 = 2131493478;

    public static final int zhzx_com_ddxf_zhzx_junk_jcktjw22_activity_xkeknb1 = 2131493479;

    public static final int zhzx_com_ddxf_zhzx_junk_jiwhsv21_activity_ehnmxc2 = 2131493480;

    public static final int zhzx_com_ddxf_zhzx_junk_jiwhsv21_activity_eilfma0 = 2131493481;

    public static final int zhzx_com_ddxf_zhzx_junk_jiwhsv21_activity_ubhybb1 = 2131493482;

    public static final int zhzx_com_ddxf_zhzx_junk_jxudta0_activity_obctsa0 = 2131493483;

    public static final int zhzx_com_ddxf_zhzx_junk_jxudta0_activity_pzzzzb1 = 2131493484;

    public static final int zhzx_com_ddxf_zhzx_junk_jxudta0_activity_rrqohc2 = 2131493485;

    public static final int zhzx_com_ddxf_zhzx_junk_lenodt19_activity_nefqea0 = 2131493486;

    public static final int zhzx_com_ddxf_zhzx_junk_lenodt19_activity_qnolmb1 = 2131493487;

    public static final int zhzx_com_ddxf_zhzx_junk_lenodt19_activity_rczefc2 = 2131493488;

    public static final int zhzx_com_ddxf_zhzx_junk_mzassf5_activity_grzfmc2 = 2131493489;

    public static final int zhzx_com_ddxf_zhzx_junk_mzassf5_activity_huzfmb1 = 2131493490;

    public static final int zhzx_com_ddxf_zhzx_junk_mzassf5_activity_jjcsaa0 = 2131493491;

    public static final int zhzx_com_ddxf_zhzx_junk_pcrxlu20_activity_dpuktb1 = 2131493492;

    public static final int zhzx_com_ddxf_zhzx_junk_pcrxlu20_activity_jsdhna0 = 2131493493;

    public static final int zhzx_com_ddxf_zhzx_junk_pcrxlu20_activity_zxugrc2 = 2131493494;

    public static final int zhzx_com_ddxf_zhzx_junk_pcxjdo14_activity_japnsa0 = 2131493495;

    public static final int zhzx_com_ddxf_zhzx_junk_pcxjdo14_activity_sdbiac2 = 2131493496;

    public static final int zhzx_com_ddxf_zhzx_junk_pcxjdo14_activity_uasywb1 = 2131493497;

    public static final int zhzx_com_ddxf_zhzx_junk_pvkvai8_activity_hxxhhb1 = 2131493498;

    public static final int zhzx_com_ddxf_zhzx_junk_pvkvai8_activity_pymofc2 = 2131493499;

    public static final int zhzx_com_ddxf_zhzx_junk_pvkvai8_activity_uuenoa0 = 2131493500;

    public static final int zhzx_com_ddxf_zhzx_junk_qqrope4_activity_gdbyib1 = 2131493501;

    public static final int zhzx_com_ddxf_zhzx_junk_qqrope4_activity_lysraa0 = 2131493502;

    public static final int zhzx_com_ddxf_zhzx_junk_qqrope4_activity_wsfwjc2 = 2131493503;

    public static final int zhzx_com_ddxf_zhzx_junk_svnridb29_activity_cqjumc2 = 2131493504;

    public static final int zhzx_com_ddxf_zhzx_junk_svnridb29_activity_jxfnnb1 = 2131493505;

    public static final int zhzx_com_ddxf_zhzx_junk_svnridb29_activity_muxwya0 = 2131493506;

    public static final int zhzx_com_ddxf_zhzx_junk_tpqfzb1_activity_ensyia0 = 2131493507;

    public static final int zhzx_com_ddxf_zhzx_junk_tpqfzb1_activity_ullgab1 = 2131493508;

    public static final int zhzx_com_ddxf_zhzx_junk_tpqfzb1_activity_yjdjnc2 = 2131493509;

    public static final int zhzx_com_ddxf_zhzx_junk_twlwlcb28_activity_hqqlza0 = 2131493510;

    public static final int zhzx_com_ddxf_zhzx_junk_twlwlcb28_activity_idhfbc2 = 2131493511;

    public static final int zhzx_com_ddxf_zhzx_junk_twlwlcb28_activity_sspdhb1 = 2131493512;

    public static final int zhzx_com_ddxf_zhzx_junk_tyggkg6_activity_kzuznb1 = 2131493513;

    public static final int zhzx_com_ddxf_zhzx_junk_tyggkg6_activity_uatssc2 = 2131493514;

    public static final int zhzx_com_ddxf_zhzx_junk_tyggkg6_activity_zcxrla0 = 2131493515;

    public static final int zhzx_com_ddxf_zhzx_junk_ujilcc2_activity_fgbleb1 = 2131493516;

    public static final int zhzx_com_ddxf_zhzx_junk_ujilcc2_activity_gllxra0 = 2131493517;

    public static final int zhzx_com_ddxf_zhzx_junk_ujilcc2_activity_oekaqc2 = 2131493518;

    public static final int zhzx_com_ddxf_zhzx_junk_uwdaws18_activity_bkqwfb1 = 2131493519;

    public static final int zhzx_com_ddxf_zhzx_junk_uwdaws18_activity_kpdwyc2 = 2131493520;

    public static final int zhzx_com_ddxf_zhzx_junk_uwdaws18_activity_lyzxwa0 = 2131493521;

    public static final int zhzx_com_ddxf_zhzx_junk_vayhem12_activity_mxtolc2 = 2131493522;

    public static final int zhzx_com_ddxf_zhzx_junk_vayhem12_activity_nthvib1 = 2131493523;

    public static final int zhzx_com_ddxf_zhzx_junk_vayhem12_activity_qopora0 = 2131493524;

    public static final int zhzx_com_ddxf_zhzx_junk_vonnsp15_activity_awwvia0 = 2131493525;

    public static final int zhzx_com_ddxf_zhzx_junk_vonnsp15_activity_cfzqtb1 = 2131493526;

    public static final int zhzx_com_ddxf_zhzx_junk_vonnsp15_activity_zbsuac2 = 2131493527;

    public static final int zhzx_com_ddxf_zhzx_junk_waojnq16_activity_cqphbc2 = 2131493528;

    public static final int zhzx_com_ddxf_zhzx_junk_waojnq16_activity_nlpfhb1 = 2131493529;

    public static final int zhzx_com_ddxf_zhzx_junk_waojnq16_activity_rbnqsa0 = 2131493530;

    public static final int zhzx_com_ddxf_zhzx_junk_wbwytl11_activity_bubefa0 = 2131493531;

    public static final int zhzx_com_ddxf_zhzx_junk_wbwytl11_activity_utjhtc2 = 2131493532;

    public static final int zhzx_com_ddxf_zhzx_junk_wbwytl11_activity_zahtob1 = 2131493533;

    public static final int zhzx_com_ddxf_zhzx_junk_wirvkj9_activity_jcxbva0 = 2131493534;

    public static final int zhzx_com_ddxf_zhzx_junk_wirvkj9_activity_kukxoc2 = 2131493535;

    public static final int zhzx_com_ddxf_zhzx_junk_wirvkj9_activity_vpzlbb1 = 2131493536;

    public static final int zhzx_com_ddxf_zhzx_junk_xrwyvd3_activity_awiota0 = 2131493537;

    public static final int zhzx_com_ddxf_zhzx_junk_xrwyvd3_activity_cruejb1 = 2131493538;

    public static final int zhzx_com_ddxf_zhzx_junk_xrwyvd3_activity_jsvrlc2 = 2131493539;

    public static final int zhzx_com_ddxf_zhzx_junk_xsnaxy24_activity_ewsuhc2 = 2131493540;

    public static final int zhzx_com_ddxf_zhzx_junk_xsnaxy24_activity_pdfpeb1 = 2131493541;

    public static final int zhzx_com_ddxf_zhzx_junk_xsnaxy24_activity_ufqaia0 = 2131493542;

    public static final int zhzx_com_ddxf_zhzx_junk_yhpxdn13_activity_axwonb1 = 2131493543;

    public static final int zhzx_com_ddxf_zhzx_junk_yhpxdn13_activity_sszbrc2 = 2131493544;

    public static final int zhzx_com_ddxf_zhzx_junk_yhpxdn13_activity_zgcvma0 = 2131493545;

    public static final int zhzx_com_ddxf_zhzx_junk_zxwfgab26_activity_jzxvmb1 = 2131493546;

    public static final int zhzx_com_ddxf_zhzx_junk_zxwfgab26_activity_pfzaua0 = 2131493547;

    public static final int zhzx_com_ddxf_zhzx_junk_zxwfgab26_activity_wmygwc2 = 2131493548;
  }
}
