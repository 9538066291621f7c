/*
 * Holds a flat table of named int identifiers for other code to read; it has no methods and
 * nothing in it changes after class initialization. The values form one gap-free run of
 * consecutive integers, starting at 2131296256 and rising by one per field in declaration order,
 * which is case-sensitive character-code order of the names. Most fields get their value right in
 * the declaration. Eleven are blank finals that the static initializer at the end fills in, and
 * their values exactly fill the holes those declarations leave in the run. Every field therefore
 * has a distinct value, so any value in the range maps back to exactly one name.
 */
package com.zaltalia;

/**
 * Declared final and holding only static fields, so callers read values by name without an
 * instance; for example ViewIds.toolbar gives 2131296676. Because the values are consecutive, a
 * value traces back to its name by subtracting the first value and counting that many fields on
 * from the first declaration: 2131296676 minus 2131296256 is 420, so it is the 421st field,
 * toolbar.
 */
public final class ViewIds {
    /**
     * Lowest value in the run. Each later field is one greater than the field declared just before
     * it, whether it is set here or in the static initializer. Nothing in this class checks for
     * clashes, so a value already in use would give two names the same identifier. A new entry
     * needs a value outside 2131296256 to 2131296729.
     */
    public static final int ALT = 2131296256;
    public static final int CTRL = 2131296257;
    public static final int FUNCTION = 2131296258;
    public static final int META = 2131296259;
    public static final int SHIFT = 2131296260;
    public static final int SYM = 2131296261;
    /**
     * Names that start with a capital letter come first because the order goes by character code,
     * where every capital letter sorts before any lowercase letter. The run passes from SYM at
     * 2131296261 to account_status at 2131296262.
     */
    public static final int account_status = 2131296262;
    /**
     * Digits sort before the underscore in character order, so action0 takes 2131296263 ahead of
     * action_bar at 2131296264. The same ordering puts a capital letter before an underscore and
     * an underscore before a lowercase letter.
     */
    public static final int action0 = 2131296263;
    public static final int action_bar = 2131296264;
    public static final int action_bar_activity_content = 2131296265;
    public static final int action_bar_container = 2131296266;
    public static final int action_bar_root = 2131296267;
    public static final int action_bar_spinner = 2131296268;
    public static final int action_bar_subtitle = 2131296269;
    public static final int action_bar_title = 2131296270;
    public static final int action_confirm = 2131296271;
    public static final int action_container = 2131296272;
    public static final int action_context_bar = 2131296273;
    public static final int action_date = 2131296274;
    public static final int action_delete = 2131296275;
    public static final int action_divider = 2131296276;
    public static final int action_filter = 2131296277;
    public static final int action_image = 2131296278;
    public static final int action_logout = 2131296279;
    public static final int action_menu_divider = 2131296280;
    public static final int action_menu_presenter = 2131296281;
    public static final int action_mode_bar = 2131296282;
    public static final int action_mode_bar_stub = 2131296283;
    public static final int action_mode_close_button = 2131296284;
    public static final int action_refresh = 2131296285;
    public static final int action_switch_map_list = 2131296286;
    public static final int action_text = 2131296287;
    public static final int actions = 2131296288;
    public static final int activity_chooser_view_content = 2131296289;
    public static final int add = 2131296290;
    public static final int add_to_favorite_button = 2131296291;
    public static final int additional_info_label = 2131296292;
    public static final int address = 2131296293;
    public static final int address_label = 2131296294;
    public static final int adjust_height = 2131296295;
    public static final int adjust_width = 2131296296;
    public static final int alertTitle = 2131296297;
    public static final int all = 2131296298;
    public static final int always = 2131296299;
    public static final int amu_text = 2131296300;
    public static final int appbarlayout = 2131296301;
    public static final int async = 2131296302;
    public static final int auto = 2131296303;
    /**
     * First of the eleven blank finals. It has no initializer here and gets 2131296304 in the
     * static initializer, the one value missing between auto at 2131296303 and basic at
     * 2131296305. It is not a constant expression, so it cannot be a case label in a switch or an
     * annotation element value; fields such as auto can be both.
     */
    public static final int backgroundImageView;
    public static final int basic = 2131296305;
    public static final int beginning = 2131296306;
    public static final int blocking = 2131296307;
    public static final int bookings_loggedout_container = 2131296308;
    public static final int bookings_loggedout_login_button = 2131296309;
    public static final int bookings_loggedout_register_button = 2131296310;
    public static final int bookings_loggedout_text = 2131296311;
    public static final int bookings_loggedout_title = 2131296312;
    public static final int bookings_pager = 2131296313;
    public static final int bookings_tabs = 2131296314;
    public static final int bookings_toolbar_login = 2131296315;
    public static final int bookings_toolbar_logout = 2131296316;
    /**
     * bottom, bottomTabEvents, bottomTabMySports, bottomTabVenues and bottom_bar take 2131296317
     * to 2131296321. A capital T sorts ahead of the underscore, so the bottomTab names come before
     * bottom_bar.
     */
    public static final int bottom = 2131296317;
    public static final int bottomTabEvents = 2131296318;
    public static final int bottomTabMySports = 2131296319;
    public static final int bottomTabVenues = 2131296320;
    public static final int bottom_bar = 2131296321;
    public static final int btn_cancel = 2131296322;
    public static final int btn_done = 2131296323;
    public static final int buttonPanel = 2131296324;
    public static final int cancel_action = 2131296325;
    public static final int center = 2131296326;
    public static final int center_horizontal = 2131296327;
    public static final int center_vertical = 2131296328;
    public static final int chains = 2131296329;
    public static final int changing = 2131296330;
    public static final int check_in_header_text_view = 2131296331;
    public static final int check_in_stats_layout = 2131296332;
    public static final int checkbox = 2131296333;
    public static final int checkin_confirmation_container = 2131296334;
    public static final int checkin_not_listed = 2131296335;
    public static final int checkin_progress = 2131296336;
    public static final int checkin_toolbar = 2131296337;
    public static final int checkin_tutorial_login_button = 2131296338;
    public static final int checkin_tutorial_register_button = 2131296339;
    public static final int checkin_tutorial_text = 2131296340;
    public static final int checkin_tutorial_title = 2131296341;
    public static final int checkin_tutorial_toolbar = 2131296342;
    public static final int checkins_stats_month = 2131296343;
    public static final int checkins_stats_total = 2131296344;
    public static final int chronometer = 2131296345;
    public static final int city_pin_text = 2131296346;
    public static final int clamp = 2131296347;
    public static final int clip_horizontal = 2131296348;
    public static final int clip_vertical = 2131296349;
    public static final int collapseActionView = 2131296350;
    public static final int confirm_checkmark = 2131296351;
    public static final int confirm_code = 2131296352;
    public static final int confirm_code_container = 2131296353;
    public static final int confirm_course_label = 2131296354;
    public static final int confirm_course_name = 2131296355;
    public static final int confirm_course_segment = 2131296356;
    public static final int confirm_course_time = 2131296357;
    public static final int confirm_logo = 2131296358;
    public static final int confirm_member_name = 2131296359;
    public static final int confirm_member_picture = 2131296360;
    public static final int confirm_member_time = 2131296361;
    public static final int confirm_member_timer = 2131296362;
    public static final int confirm_membership = 2131296363;
    public static final int confirm_share = 2131296364;
    public static final int confirm_sport_label = 2131296365;
    public static final int confirm_sport_name = 2131296366;
    public static final int confirm_venue_district = 2131296367;
    public static final int confirm_venue_name = 2131296368;
    public static final int container = 2131296369;
    /**
     * container, content, contentPanel and content_box hold 2131296369 to 2131296372 in that
     * order, since a capital P sorts before the underscore. Names this close differ only in
     * spelling, so a reference has to match the exact spelling to get the intended value.
     */
    public static final int content = 2131296370;
    public static final int contentPanel = 2131296371;
    public static final int content_box = 2131296372;
    public static final int coordinator = 2131296373;
    public static final int country_layout = 2131296374;
    public static final int course_name_text_view = 2131296375;
    public static final int crop_image = 2131296376;
    public static final int custom = 2131296377;
    public static final int customPanel = 2131296378;
    public static final int dark = 2131296379;
    public static final int dataBinding = 2131296380;
    public static final int date_icon = 2131296381;
    public static final int date_selector = 2131296382;
    public static final int date_text = 2131296383;
    public static final int date_triangle_icon = 2131296384;
    public static final int decor_content_parent = 2131296385;
    public static final int default_activity_button = 2131296386;
    /**
     * Blank final that the static initializer sets to 2131296387, filling the slot between
     * default_activity_button at 2131296386 and design_bottom_sheet at 2131296388. Other classes
     * read it at run time. A change to its assignment therefore takes effect without rebuilding
     * them, whereas code using a field with a constant initializer keeps the value it was compiled
     * with.
     */
    public static final int descriptionTextView;
    public static final int design_bottom_sheet = 2131296388;
    public static final int design_menu_item_action_area = 2131296389;
    public static final int design_menu_item_action_area_stub = 2131296390;
    public static final int design_menu_item_text = 2131296391;
    public static final int design_navigation_view = 2131296392;
    public static final int details = 2131296393;
    public static final int details_label = 2131296394;
    public static final int dialog_text_view = 2131296395;
    public static final int disableHome = 2131296396;
    public static final int done_cancel_bar = 2131296397;
    public static final int drawer_group = 2131296398;
    public static final int drawer_layout = 2131296399;
    public static final int edit_query = 2131296400;
    public static final int end = 2131296401;
    public static final int end_padder = 2131296402;
    public static final int enterAlways = 2131296403;
    public static final int enterAlwaysCollapsed = 2131296404;
    public static final int event_add_to_calendar_button = 2131296405;
    public static final int event_additional_info = 2131296406;
    public static final int event_address = 2131296407;
    public static final int event_banner = 2131296408;
    public static final int event_booking_status_text = 2131296409;
    public static final int event_content = 2131296410;
    public static final int event_details = 2131296411;
    public static final int event_details_label = 2131296412;
    public static final int event_important_info = 2131296413;
    public static final int event_important_info_label = 2131296414;
    public static final int event_map = 2131296415;
    public static final int event_membership_req = 2131296416;
    public static final int event_opening_times = 2131296417;
    public static final int event_opening_times_label = 2131296418;
    public static final int event_progress = 2131296419;
    public static final int event_rsvp_button = 2131296420;
    public static final int event_sport = 2131296421;
    public static final int event_spots = 2131296422;
    public static final int event_time = 2131296423;
    public static final int event_toolbar = 2131296424;
    public static final int event_toolbar_layout = 2131296425;
    public static final int event_venue = 2131296426;
    public static final int events_empty = 2131296427;
    public static final int events_empty_reset_filters = 2131296428;
    public static final int events_list = 2131296429;
    public static final int events_pager = 2131296430;
    public static final int events_tabs = 2131296431;
    public static final int events_toolbar = 2131296432;
    public static final int exitUntilCollapsed = 2131296433;
    public static final int expand_activities_button = 2131296434;
    public static final int expanded_menu = 2131296435;
    public static final int fill = 2131296436;
    public static final int fill_horizontal = 2131296437;
    public static final int fill_vertical = 2131296438;
    public static final int filled = 2131296439;
    public static final int filter_city_list = 2131296440;
    public static final int filter_container = 2131296441;
    public static final int filter_district_list = 2131296442;
    public static final int filter_membership_radio_layout = 2131296443;
    public static final int filter_progress = 2131296444;
    public static final int filter_region_selector = 2131296445;
    public static final int filter_sport_list = 2131296446;
    public static final int filter_starttime = 2131296447;
    public static final int filter_starttime_subtitle = 2131296448;
    public static final int filter_toolbar = 2131296449;
    public static final int fixed = 2131296450;
    public static final int forever = 2131296451;
    public static final int ghost_view = 2131296452;
    public static final int group_divider = 2131296453;
    public static final int home = 2131296454;
    public static final int homeAsUp = 2131296455;
    public static final int home_up_indicator_button = 2131296456;
    public static final int hybrid = 2131296457;
    public static final int icon = 2131296458;
    public static final int icon_frame = 2131296459;
    public static final int icon_group = 2131296460;
    public static final int icon_only = 2131296461;
    public static final int ifRoom = 2131296462;
    public static final int image = 2131296463;
    public static final int image_pager = 2131296464;
    public static final int image_pager_indicator = 2131296465;
    public static final int important_info = 2131296466;
    public static final int important_info_label = 2131296467;
    public static final int info = 2131296468;
    /**
     * introPagerIndicator (2131296469) and introViewPager (2131296473) are both blank finals. The
     * three intro text fields between them, at 2131296470 to 2131296472, keep ordinary constant
     * initializers.
     */
    public static final int introPagerIndicator;
    public static final int introTextGuideline = 2131296470;
    public static final int introTextLayout = 2131296471;
    public static final int introTextUpperGuideline = 2131296472;
    public static final int introViewPager;
    public static final int italic = 2131296474;
    public static final int item_touch_helper_previous_elevation = 2131296475;
    public static final int labeled = 2131296476;
    public static final int largeLabel = 2131296477;
    public static final int left = 2131296478;
    public static final int light = 2131296479;
    public static final int line1 = 2131296480;
    public static final int line3 = 2131296481;
    public static final int list = 2131296482;
    /**
     * listEmpty is 2131296483, while list_empty just below is 2131296485, with listMode at
     * 2131296484 between them. The two names look alike but carry different values, so using one
     * in place of the other refers to a different identifier. listEmpty gets its value in the
     * static initializer; list_empty gets it here.
     */
    public static final int listEmpty;
    public static final int listMode = 2131296484;
    public static final int list_empty = 2131296485;
    public static final int list_empty_schedule = 2131296486;
    public static final int list_item = 2131296487;
    public static final int listitem_checkin_checkmark = 2131296488;
    public static final int listitem_checkin_sport_logo = 2131296489;
    public static final int listitem_checkin_subtitle = 2131296490;
    public static final int listitem_checkin_text = 2131296491;
    public static final int listitem_checkin_time = 2131296492;
    public static final int listitem_checkin_title = 2131296493;
    public static final int listitem_event_booking_status = 2131296494;
    public static final int listitem_event_image = 2131296495;
    public static final int listitem_event_membership_req = 2131296496;
    public static final int listitem_event_sport = 2131296497;
    public static final int listitem_event_time = 2131296498;
    public static final int listitem_event_title = 2131296499;
    public static final int listitem_event_venue = 2131296500;
    public static final int listitem_venue_distance = 2131296501;
    public static final int listitem_venue_district = 2131296502;
    public static final int listitem_venue_image = 2131296503;
    public static final int listitem_venue_membership_req = 2131296504;
    public static final int listitem_venue_sports = 2131296505;
    public static final int listitem_venue_sports_container = 2131296506;
    public static final int listitem_venue_title = 2131296507;
    /**
     * loginButton (2131296508, set in the static initializer) and login_button (2131296509) are
     * separate entries one apart. nav_login_button at 2131296548 and
     * bookings_loggedout_login_button at 2131296309 are two more distinct values, so each of these
     * names has its own identifier.
     */
    public static final int loginButton;
    public static final int login_button = 2131296509;
    public static final int login_forgot_pw = 2131296510;
    public static final int login_loader = 2131296511;
    public static final int login_toolbar = 2131296512;
    public static final int login_user_email = 2131296513;
    public static final int login_user_pass = 2131296514;
    public static final int login_user_pass_visibility = 2131296515;
    public static final int lokalise_type_menu_id = 2131296516;
    public static final int lokalise_type_preference_id = 2131296517;
    public static final int main_fragment_bookings = 2131296518;
    public static final int main_fragment_container = 2131296519;
    public static final int main_fragment_events = 2131296520;
    public static final int main_fragment_venues = 2131296521;
    public static final int main_nav_drawer = 2131296522;
    public static final int map = 2131296523;
    public static final int mapsheet_venue_image = 2131296524;
    public static final int mapsheet_venue_membership_req = 2131296525;
    public static final int mapsheet_venue_sports = 2131296526;
    public static final int mapsheet_venue_sports_container = 2131296527;
    public static final int mapsheet_venue_title = 2131296528;
    public static final int masked = 2131296529;
    public static final int media_actions = 2131296530;
    public static final int membership_req = 2131296531;
    public static final int message = 2131296532;
    public static final int middle = 2131296533;
    public static final int mini = 2131296534;
    public static final int mirror = 2131296535;
    public static final int mtrl_child_content_container = 2131296536;
    public static final int mtrl_internal_children_alpha_tag = 2131296537;
    public static final int multiply = 2131296538;
    public static final int nav_country = 2131296539;
    public static final int nav_debug_mode = 2131296540;
    public static final int nav_email = 2131296541;
    public static final int nav_faq = 2131296542;
    public static final int nav_log_out_text_view = 2131296543;
    public static final int nav_logged_in_header = 2131296544;
    public static final int nav_logged_in_layout = 2131296545;
    public static final int nav_logged_out_header = 2131296546;
    public static final int nav_logged_out_layout = 2131296547;
    public static final int nav_login_button = 2131296548;
    public static final int nav_phone = 2131296549;
    public static final int nav_privacy_policy = 2131296550;
    public static final int nav_register_button = 2131296551;
    public static final int nav_terms_conditions = 2131296552;
    public static final int nav_visit_account = 2131296553;
    public static final int navigation_header_container = 2131296554;
    public static final int never = 2131296555;
    public static final int none = 2131296556;
    public static final int normal = 2131296557;
    public static final int notification_background = 2131296558;
    public static final int notification_main_column = 2131296559;
    public static final int notification_main_column_container = 2131296560;
    /**
     * onAttachStateChangeListener and onDateChanged, at 2131296561 and 2131296562, come before
     * onboarding_button_login at 2131296563 because capital A and D sort ahead of lowercase b.
     */
    public static final int onAttachStateChangeListener = 2131296561;
    public static final int onDateChanged = 2131296562;
    public static final int onboarding_button_login = 2131296563;
    public static final int onboarding_button_register = 2131296564;
    public static final int onboarding_see_more = 2131296565;
    public static final int opening_times = 2131296566;
    public static final int opening_times_label = 2131296567;
    public static final int outline = 2131296568;
    public static final int packed = 2131296569;
    public static final int parallax = 2131296570;
    public static final int parent = 2131296571;
    public static final int parentPanel = 2131296572;
    public static final int parent_matrix = 2131296573;
    public static final int phone = 2131296574;
    public static final int pin = 2131296575;
    public static final int plan_type_image = 2131296576;
    public static final int plan_type_radio = 2131296577;
    public static final int progress = 2131296578;
    public static final int progress_circular = 2131296579;
    public static final int progress_horizontal = 2131296580;
    public static final int qr_button = 2131296581;
    public static final int radio = 2131296582;
    /**
     * recyclerView, set to 2131296583 in the static initializer, and recycler_view at 2131296584
     * are distinct neighbours. The camel-case name sorts first because capital V comes before the
     * underscore.
     */
    public static final int recyclerView;
    public static final int recycler_view = 2131296584;
    public static final int refer_friend_button = 2131296585;
    public static final int refer_friend_image = 2131296586;
    public static final int refer_friend_title = 2131296587;
    public static final int referral_code_layout = 2131296588;
    public static final int referral_code_text = 2131296589;
    public static final int referral_info = 2131296590;
    public static final int referral_share_button = 2131296591;
    /**
     * registerButton gets 2131296592 in the static initializer, between referral_share_button at
     * 2131296591 and repeat at 2131296593. nav_register_button (2131296551) and the other register
     * names are separate values.
     */
    public static final int registerButton;
    public static final int repeat = 2131296593;
    public static final int right = 2131296594;
    public static final int right_icon = 2131296595;
    public static final int right_side = 2131296596;
    public static final int satellite = 2131296597;
    public static final int save_image_matrix = 2131296598;
    public static final int save_non_transition_alpha = 2131296599;
    public static final int save_scale_type = 2131296600;
    public static final int screen = 2131296601;
    public static final int scroll = 2131296602;
    public static final int scrollIndicatorDown = 2131296603;
    public static final int scrollIndicatorUp = 2131296604;
    public static final int scrollView = 2131296605;
    public static final int scrollable = 2131296606;
    public static final int search_badge = 2131296607;
    public static final int search_bar = 2131296608;
    public static final int search_button = 2131296609;
    public static final int search_clear = 2131296610;
    public static final int search_close_btn = 2131296611;
    public static final int search_edit_frame = 2131296612;
    public static final int search_go_btn = 2131296613;
    public static final int search_input = 2131296614;
    public static final int search_mag_icon = 2131296615;
    public static final int search_plate = 2131296616;
    public static final int search_shade = 2131296617;
    public static final int search_src_text = 2131296618;
    public static final int search_voice_btn = 2131296619;
    public static final int seekbar = 2131296620;
    public static final int seekbar_value = 2131296621;
    public static final int select_dialog_listview = 2131296622;
    public static final int selected = 2131296623;
    public static final int share_button = 2131296624;
    public static final int shortcut = 2131296625;
    public static final int showCustom = 2131296626;
    public static final int showHome = 2131296627;
    public static final int showTitle = 2131296628;
    public static final int smallLabel = 2131296629;
    public static final int snackbar_action = 2131296630;
    public static final int snackbar_text = 2131296631;
    public static final int snap = 2131296632;
    public static final int snapMargins = 2131296633;
    public static final int spacer = 2131296634;
    public static final int spinner = 2131296635;
    public static final int split_action_bar = 2131296636;
    public static final int sports = 2131296637;
    public static final int sports_dialog_icon = 2131296638;
    public static final int sports_dialog_name = 2131296639;
    public static final int spread = 2131296640;
    public static final int spread_inside = 2131296641;
    public static final int src_atop = 2131296642;
    public static final int src_in = 2131296643;
    public static final int src_over = 2131296644;
    public static final int standard = 2131296645;
    public static final int start = 2131296646;
    public static final int status_bar_latest_event_content = 2131296647;
    public static final int sticky_adapter_tag_key_view_view_holder = 2131296648;
    public static final int stretch = 2131296649;
    public static final int submenuarrow = 2131296650;
    public static final int submit_area = 2131296651;
    /**
     * swipeRefreshLayout (2131296652, from the static initializer) and swipe_refresh (2131296653)
     * are different identifiers. A switch over these values can name swipe_refresh in a case
     * label, but swipeRefreshLayout needs an equality test instead.
     */
    public static final int swipeRefreshLayout;
    public static final int swipe_refresh = 2131296653;
    public static final int switchWidget = 2131296654;
    public static final int tabMode = 2131296655;
    public static final int tag_transition_group = 2131296656;
    public static final int tag_unhandled_key_event_manager = 2131296657;
    public static final int tag_unhandled_key_listeners = 2131296658;
    public static final int terrain = 2131296659;
    public static final int text = 2131296660;
    public static final int text2 = 2131296661;
    public static final int textSpacerNoButtons = 2131296662;
    public static final int textSpacerNoTitle = 2131296663;
    public static final int textStart = 2131296664;
    /**
     * text, text2, textSpacerNoButtons, textSpacerNoTitle, textStart, textWatcher,
     * text_input_password_toggle and the textinput names follow character-code order: digit, then
     * capitals, then underscore, then lowercase.
     */
    public static final int textWatcher = 2131296665;
    public static final int text_input_password_toggle = 2131296666;
    public static final int textinput_counter = 2131296667;
    public static final int textinput_error = 2131296668;
    public static final int textinput_helper_text = 2131296669;
    public static final int time = 2131296670;
    /**
     * title at 2131296671, titleDividerNoCustom at 2131296672, blank final titleTextView at
     * 2131296673 and title_template at 2131296674 form one consecutive block. tv_title at
     * 2131296689 is another separate value.
     */
    public static final int title = 2131296671;
    public static final int titleDividerNoCustom = 2131296672;
    public static final int titleTextView;
    public static final int title_template = 2131296674;
    /**
     * Last blank final in declaration order. The static initializer sets it to 2131296675, between
     * title_template at 2131296674 and toolbar at 2131296676.
     */
    public static final int toAllVenuesTextView;
    public static final int toolbar = 2131296676;
    public static final int toolbar_layout = 2131296677;
    public static final int top = 2131296678;
    public static final int topPanel = 2131296679;
    public static final int touch_outside = 2131296680;
    public static final int transition_current_scene = 2131296681;
    public static final int transition_layout_save = 2131296682;
    public static final int transition_position = 2131296683;
    public static final int transition_scene_layoutid_cache = 2131296684;
    public static final int transition_transform = 2131296685;
    public static final int triangle = 2131296686;
    public static final int tv_content = 2131296687;
    public static final int tv_dismiss = 2131296688;
    public static final int tv_title = 2131296689;
    public static final int underline = 2131296690;
    public static final int uniform = 2131296691;
    public static final int unlabeled = 2131296692;
    public static final int up = 2131296693;
    public static final int useLogo = 2131296694;
    public static final int user_image = 2131296695;
    public static final int user_image_layout = 2131296696;
    public static final int user_image_progress_bar = 2131296697;
    public static final int user_membership = 2131296698;
    public static final int user_name = 2131296699;
    public static final int user_name_divider = 2131296700;
    public static final int user_number = 2131296701;
    public static final int user_profile_layout = 2131296702;
    public static final int venue_name_text_view = 2131296703;
    public static final int venues_empty_reset_filters = 2131296704;
    public static final int venues_fragment_list = 2131296705;
    public static final int venues_fragment_map = 2131296706;
    public static final int venues_map_progress = 2131296707;
    public static final int venues_toolbar = 2131296708;
    public static final int view_offset_helper = 2131296709;
    public static final int visible = 2131296710;
    public static final int webFragment = 2131296711;
    public static final int website = 2131296712;
    public static final int webview = 2131296713;
    public static final int wide = 2131296714;
    public static final int window = 2131296715;
    public static final int withText = 2131296716;
    public static final int wrap = 2131296717;
    public static final int wrap_content = 2131296718;
    /**
     * The zxing_ entries form one block of eleven consecutive values, from 2131296719 to
     * 2131296729. They follow wrap_content because z is the highest first letter among the names.
     */
    public static final int zxing_back_button = 2131296719;
    public static final int zxing_barcode_scanner = 2131296720;
    public static final int zxing_barcode_surface = 2131296721;
    public static final int zxing_camera_error = 2131296722;
    public static final int zxing_decode = 2131296723;
    public static final int zxing_decode_failed = 2131296724;
    public static final int zxing_decode_succeeded = 2131296725;
    public static final int zxing_possible_result_points = 2131296726;
    public static final int zxing_prewiew_size_ready = 2131296727;
    public static final int zxing_status_view = 2131296728;
    /**
     * Highest value, closing the run at 2131296729: 474 fields cover 2131296256 through 2131296729
     * with no gaps and no repeats. A Java int tops out at 2147483647, so all values are positive
     * and leave 16186918 of room above the last one.
     */
    public static final int zxing_viewfinder_view = 2131296729;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each blank final must be assigned exactly once before class initialization finishes.
        // Leaving one out or assigning it twice fails to compile, so a new blank final field needs
        // one matching line here. Reading one of these fields from another class runs this
        // initializer first, so such code sees the assigned value, not the default zero.
        backgroundImageView = 2131296304;
        descriptionTextView = 2131296387;
        introPagerIndicator = 2131296469;
        introViewPager = 2131296473;
        listEmpty = 2131296483;
        // Each value here is the slot left open where its field is declared. loginButton's
        // 2131296508 lies between listitem_venue_title at 2131296507 and login_button at
        // 2131296509.
        loginButton = 2131296508;
        recyclerView = 2131296583;
        registerButton = 2131296592;
        swipeRefreshLayout = 2131296652;
        titleTextView = 2131296673;
        // Last assignment. Once this block completes, all 474 fields hold their values, and none
        // can change afterward since every field is final.
        toAllVenuesTextView = 2131296675;
    }
}
