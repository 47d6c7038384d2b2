/*
 * Defines a table of named integer identifiers: one public static final int per name, with no
 * methods and no mutable state. The values start at 0x7f080000 and rise by exactly one per
 * declaration, in the order written, so each constant equals 0x7f080000 plus its zero-based
 * position. The last one, zoomable_iv, is 0x7f0801e0, which gives 481 distinct values. Names are
 * ordered by character code, so all-capital names come first and number-suffixed names fall in
 * text order rather than numeric order. Every initializer is a constant expression, so code that
 * reads these fields has the value compiled into it.
 */
package app.ui.ids;

/**
 * Holds only static constants, so callers read them as ViewIds.NAME and never need an instance.
 * The class is final, so it cannot be extended with more names. Each field is a compile-time
 * constant, so it can serve as a switch case label or an annotation argument. No two fields share
 * a value, so a switch over several of them never hits a duplicate-label error. A reverse lookup
 * from a value finds at most one name. Changing any value here only reaches other classes once
 * they are recompiled, because they hold the inlined number, not a field read.
 */
public final class ViewIds {
    /**
     * ALT sits at position zero and holds the base value 0x7f080000 itself. Capital letters (codes
     * 65 to 90) sort before lowercase letters (97 to 122), so the six all-capital names ALT
     * through SYM take 0x7f080000 to 0x7f080005. The first lowercase name,
     * accessibility_action_clickable_span, then takes 0x7f080006.
     */
    public static final int ALT = 0x7f080000;
    public static final int CTRL = 0x7f080001;
    public static final int FUNCTION = 0x7f080002;
    public static final int META = 0x7f080003;
    public static final int SHIFT = 0x7f080004;
    public static final int SYM = 0x7f080005;
    public static final int accessibility_action_clickable_span = 0x7f080006;
    /**
     * The names accessibility_custom_action_0 through _31 fill the 32 consecutive values
     * 0x7f080007 to 0x7f080026. Because they are ordered as text, the sequence runs _0, _1, _10
     * through _19, _2, _20 through _29, _3, _30, _31, and then _4 through _9. Adding n to the
     * value of _0 therefore does not give action n. For example, _0 + 2 is 0x7f080009, which is
     * _10, not _2. Select these by name, or build a name-to-value table, rather than doing
     * arithmetic.
     */
    public static final int accessibility_custom_action_0 = 0x7f080007;
    public static final int accessibility_custom_action_1 = 0x7f080008;
    public static final int accessibility_custom_action_10 = 0x7f080009;
    public static final int accessibility_custom_action_11 = 0x7f08000a;
    public static final int accessibility_custom_action_12 = 0x7f08000b;
    public static final int accessibility_custom_action_13 = 0x7f08000c;
    public static final int accessibility_custom_action_14 = 0x7f08000d;
    public static final int accessibility_custom_action_15 = 0x7f08000e;
    public static final int accessibility_custom_action_16 = 0x7f08000f;
    public static final int accessibility_custom_action_17 = 0x7f080010;
    public static final int accessibility_custom_action_18 = 0x7f080011;
    public static final int accessibility_custom_action_19 = 0x7f080012;
    /**
     * Tracing the text order: _0 is 0x7f080007, _1 is 0x7f080008, and the ten names _10 through
     * _19 take 0x7f080009 to 0x7f080012. That leaves _2 at 0x7f080013, which is twelve above _0,
     * not two.
     */
    public static final int accessibility_custom_action_2 = 0x7f080013;
    public static final int accessibility_custom_action_20 = 0x7f080014;
    public static final int accessibility_custom_action_21 = 0x7f080015;
    public static final int accessibility_custom_action_22 = 0x7f080016;
    public static final int accessibility_custom_action_23 = 0x7f080017;
    public static final int accessibility_custom_action_24 = 0x7f080018;
    public static final int accessibility_custom_action_25 = 0x7f080019;
    public static final int accessibility_custom_action_26 = 0x7f08001a;
    public static final int accessibility_custom_action_27 = 0x7f08001b;
    public static final int accessibility_custom_action_28 = 0x7f08001c;
    public static final int accessibility_custom_action_29 = 0x7f08001d;
    /**
     * After _2 and the ten names _20 through _29 (0x7f080014 to 0x7f08001d), _3 comes next at
     * 0x7f08001e. It is followed directly by _30 and _31, so _4 only arrives at 0x7f080021.
     */
    public static final int accessibility_custom_action_3 = 0x7f08001e;
    public static final int accessibility_custom_action_30 = 0x7f08001f;
    public static final int accessibility_custom_action_31 = 0x7f080020;
    public static final int accessibility_custom_action_4 = 0x7f080021;
    public static final int accessibility_custom_action_5 = 0x7f080022;
    public static final int accessibility_custom_action_6 = 0x7f080023;
    public static final int accessibility_custom_action_7 = 0x7f080024;
    public static final int accessibility_custom_action_8 = 0x7f080025;
    public static final int accessibility_custom_action_9 = 0x7f080026;
    /**
     * Ordering compares character by character. Here accessibility and account agree on "acc", and
     * then 'e' (101) sorts before 'o' (111). So every accessibility_ name precedes
     * accountContainer_cv at 0x7f080027, which is position 39.
     */
    public static final int accountContainer_cv = 0x7f080027;
    public static final int action0 = 0x7f080028;
    public static final int action_bar = 0x7f080029;
    public static final int action_bar_activity_content = 0x7f08002a;
    public static final int action_bar_container = 0x7f08002b;
    public static final int action_bar_root = 0x7f08002c;
    public static final int action_bar_spinner = 0x7f08002d;
    public static final int action_bar_subtitle = 0x7f08002e;
    public static final int action_bar_title = 0x7f08002f;
    public static final int action_container = 0x7f080030;
    public static final int action_context_bar = 0x7f080031;
    public static final int action_divider = 0x7f080032;
    public static final int action_image = 0x7f080033;
    public static final int action_menu_divider = 0x7f080034;
    public static final int action_menu_presenter = 0x7f080035;
    public static final int action_mode_bar = 0x7f080036;
    public static final int action_mode_bar_stub = 0x7f080037;
    public static final int action_mode_close_button = 0x7f080038;
    public static final int action_text = 0x7f080039;
    public static final int actions = 0x7f08003a;
    public static final int activity_chooser_view_content = 0x7f08003b;
    public static final int add = 0x7f08003c;
    /**
     * Within one prefix, a capital letter sorts before a lowercase one. In "add", the next
     * character 'E' (69) beats 'i' (105), so addExperience_btn takes 0x7f08003d, just before
     * additionalInformation_tv at 0x7f08003e.
     */
    public static final int addExperience_btn = 0x7f08003d;
    public static final int additionalInformation_tv = 0x7f08003e;
    public static final int adjust_height = 0x7f08003f;
    public static final int adjust_width = 0x7f080040;
    public static final int alertTitle = 0x7f080041;
    /**
     * When one name is a prefix of another, the shorter name comes first. So all (0x7f080042)
     * precedes allow_btn (0x7f080043). Likewise always (0x7f080044) precedes alwaysHide,
     * alwaysShow and alwaysShowAfterTouch, which run to 0x7f080047.
     */
    public static final int all = 0x7f080042;
    public static final int allow_btn = 0x7f080043;
    public static final int always = 0x7f080044;
    public static final int alwaysHide = 0x7f080045;
    public static final int alwaysShow = 0x7f080046;
    public static final int alwaysShowAfterTouch = 0x7f080047;
    public static final int answer_btn = 0x7f080048;
    public static final int answer_et = 0x7f080049;
    public static final int answer_tv = 0x7f08004a;
    public static final int answersLocation_btn = 0x7f08004b;
    public static final int answers_rv = 0x7f08004c;
    public static final int app_bar = 0x7f08004d;
    public static final int arrow = 0x7f08004e;
    public static final int async = 0x7f08004f;
    public static final int audioComment_btn = 0x7f080050;
    public static final int audio_comment_iv = 0x7f080051;
    public static final int auto = 0x7f080052;
    public static final int back_btn = 0x7f080053;
    public static final int background_container_fl = 0x7f080054;
    public static final int barrier = 0x7f080055;
    public static final int basket_img = 0x7f080056;
    public static final int beginning = 0x7f080057;
    public static final int birthday_et = 0x7f080058;
    public static final int birthday_tv = 0x7f080059;
    public static final int blocking = 0x7f08005a;
    public static final int bottom = 0x7f08005b;
    public static final int bubble_description = 0x7f08005c;
    public static final int bubble_image = 0x7f08005d;
    public static final int bubble_moreinfo = 0x7f08005e;
    public static final int bubble_subdescription = 0x7f08005f;
    public static final int bubble_title = 0x7f080060;
    public static final int buttonPanel = 0x7f080061;
    public static final int cancel_action = 0x7f080062;
    public static final int center = 0x7f080063;
    public static final int center_horizontal = 0x7f080064;
    public static final int center_vertical = 0x7f080065;
    public static final int chains = 0x7f080066;
    public static final int check_btn = 0x7f080067;
    public static final int checkbox = 0x7f080068;
    public static final int checked = 0x7f080069;
    public static final int chronometer = 0x7f08006a;
    public static final int circlePageIndicator = 0x7f08006b;
    public static final int clip_horizontal = 0x7f08006c;
    public static final int clip_vertical = 0x7f08006d;
    public static final int collapseActionView = 0x7f08006e;
    public static final int commentsContainer_fl = 0x7f08006f;
    public static final int comments_rv = 0x7f080070;
    public static final int container = 0x7f080071;
    public static final int container_pb = 0x7f080072;
    public static final int container_sv = 0x7f080073;
    public static final int content = 0x7f080074;
    public static final int contentPanel = 0x7f080075;
    public static final int coordinator = 0x7f080076;
    public static final int counter_tv = 0x7f080077;
    public static final int country_et = 0x7f080078;
    public static final int country_tv = 0x7f080079;
    public static final int custom = 0x7f08007a;
    public static final int customPanel = 0x7f08007b;
    public static final int dark = 0x7f08007c;
    public static final int datePickerContainer = 0x7f08007d;
    public static final int date_tv = 0x7f08007e;
    public static final int day = 0x7f08007f;
    public static final int decor_content_parent = 0x7f080080;
    public static final int default_activity_button = 0x7f080081;
    public static final int deleteAccount_btn = 0x7f080082;
    public static final int delete_comment_btn = 0x7f080083;
    public static final int delete_tv = 0x7f080084;
    public static final int deny_btn = 0x7f080085;
    public static final int design_bottom_sheet = 0x7f080086;
    public static final int design_menu_item_action_area = 0x7f080087;
    public static final int design_menu_item_action_area_stub = 0x7f080088;
    public static final int design_menu_item_text = 0x7f080089;
    public static final int design_navigation_view = 0x7f08008a;
    public static final int dialog_button = 0x7f08008b;
    public static final int dimensions = 0x7f08008c;
    public static final int direct = 0x7f08008d;
    public static final int disableHome = 0x7f08008e;
    public static final int done_fab = 0x7f08008f;
    public static final int drawer_layout = 0x7f080090;
    public static final int editIcon_iv = 0x7f080091;
    public static final int edit_choice_container = 0x7f080092;
    public static final int edit_query = 0x7f080093;
    public static final int email_et = 0x7f080094;
    public static final int email_til = 0x7f080095;
    public static final int email_tv = 0x7f080096;
    public static final int emptyHistory_ll = 0x7f080097;
    public static final int emptyView_ll = 0x7f080098;
    public static final int end = 0x7f080099;
    public static final int end_padder = 0x7f08009a;
    public static final int enterAlways = 0x7f08009b;
    public static final int enterAlwaysCollapsed = 0x7f08009c;
    public static final int exitUntilCollapsed = 0x7f08009d;
    /**
     * The names starting with exo_ are contiguous, taking 19 values from 0x7f08009e to 0x7f0800b0.
     * This holds only because no other name sorts between them. Inserting a new name anywhere
     * above this point, in sorted order, would shift all of them up by one. Code that refers to
     * the fields keeps working once recompiled. A number copied out as a literal would then point
     * at a different name.
     */
    public static final int exo_artwork = 0x7f08009e;
    public static final int exo_content_frame = 0x7f08009f;
    public static final int exo_controller = 0x7f0800a0;
    public static final int exo_controller_placeholder = 0x7f0800a1;
    public static final int exo_duration = 0x7f0800a2;
    public static final int exo_ffwd = 0x7f0800a3;
    public static final int exo_fullscreen_button = 0x7f0800a4;
    public static final int exo_next = 0x7f0800a5;
    public static final int exo_overlay = 0x7f0800a6;
    public static final int exo_pause = 0x7f0800a7;
    public static final int exo_play = 0x7f0800a8;
    public static final int exo_position = 0x7f0800a9;
    public static final int exo_prev = 0x7f0800aa;
    public static final int exo_progress = 0x7f0800ab;
    public static final int exo_repeat_toggle = 0x7f0800ac;
    public static final int exo_rew = 0x7f0800ad;
    public static final int exo_shuffle = 0x7f0800ae;
    public static final int exo_shutter = 0x7f0800af;
    public static final int exo_subtitles = 0x7f0800b0;
    public static final int expand_activities_button = 0x7f0800b1;
    public static final int expanded_menu = 0x7f0800b2;
    public static final int expiration_date_tv = 0x7f0800b3;
    public static final int explain_et = 0x7f0800b4;
    public static final int fab = 0x7f0800b5;
    public static final int fab_id = 0x7f0800b6;
    public static final int fab_qrCode = 0x7f0800b7;
    public static final int female_btn = 0x7f0800b8;
    public static final int fill = 0x7f0800b9;
    public static final int fill_horizontal = 0x7f0800ba;
    public static final int fill_vertical = 0x7f0800bb;
    public static final int filled = 0x7f0800bc;
    public static final int fit = 0x7f0800bd;
    public static final int fixed = 0x7f0800be;
    public static final int fixed_height = 0x7f0800bf;
    public static final int fixed_width = 0x7f0800c0;
    public static final int focusable_view = 0x7f0800c1;
    public static final int footerContainer = 0x7f0800c2;
    public static final int foreground_container_fl = 0x7f0800c3;
    public static final int forever = 0x7f0800c4;
    public static final int forgot_psw_tv = 0x7f0800c5;
    public static final int fragment_container_fl = 0x7f0800c6;
    public static final int gender_tv = 0x7f0800c7;
    public static final int ghost_view = 0x7f0800c8;
    public static final int glide_custom_view_target_tag = 0x7f0800c9;
    public static final int glowing_mic = 0x7f0800ca;
    public static final int gone = 0x7f0800cb;
    public static final int group_divider = 0x7f0800cc;
    public static final int groups = 0x7f0800cd;
    public static final int headerComments_tv = 0x7f0800ce;
    public static final int header_tv = 0x7f0800cf;
    public static final int historyContainer_ll = 0x7f0800d0;
    public static final int historyList_rv = 0x7f0800d1;
    public static final int historyMap_mv = 0x7f0800d2;
    public static final int history_tv = 0x7f0800d3;
    public static final int hold_btn = 0x7f0800d4;
    public static final int home = 0x7f0800d5;
    public static final int homeAsUp = 0x7f0800d6;
    public static final int horizontal = 0x7f0800d7;
    public static final int icon = 0x7f0800d8;
    public static final int icon_frame = 0x7f0800d9;
    public static final int icon_group = 0x7f0800da;
    public static final int icon_only = 0x7f0800db;
    public static final int ifRoom = 0x7f0800dc;
    public static final int image = 0x7f0800dd;
    /**
     * Here the digit suffixes are single characters, so text order matches numeric order. That
     * makes imageChoice1_iv through imageChoice5_iv the consecutive values 0x7f0800de to
     * 0x7f0800e2, so imageChoice3_iv equals imageChoice1_iv + 2. This holds only while the count
     * stays below ten. A sixth to ninth name would still fit after the fifth, but imageChoice10_iv
     * would sort between imageChoice1_iv and imageChoice2_iv.
     */
    public static final int imageChoice1_iv = 0x7f0800de;
    public static final int imageChoice2_iv = 0x7f0800df;
    public static final int imageChoice3_iv = 0x7f0800e0;
    public static final int imageChoice4_iv = 0x7f0800e1;
    public static final int imageChoice5_iv = 0x7f0800e2;
    public static final int info = 0x7f0800e3;
    public static final int inputLayout_ti = 0x7f0800e4;
    public static final int invisible = 0x7f0800e5;
    public static final int italic = 0x7f0800e6;
    public static final int item_touch_helper_previous_elevation = 0x7f0800e7;
    public static final int label = 0x7f0800e8;
    public static final int label_container = 0x7f0800e9;
    public static final int labeled = 0x7f0800ea;
    public static final int largeLabel = 0x7f0800eb;
    public static final int left = 0x7f0800ec;
    public static final int leftChoice_tv = 0x7f0800ed;
    public static final int light = 0x7f0800ee;
    public static final int line1 = 0x7f0800ef;
    public static final int line3 = 0x7f0800f0;
    public static final int listMode = 0x7f0800f1;
    public static final int list_item = 0x7f0800f2;
    public static final int literal = 0x7f0800f3;
    public static final int loadingView_ll = 0x7f0800f4;
    public static final int loading_pb = 0x7f0800f5;
    public static final int locationComment_btn = 0x7f0800f6;
    public static final int location_title = 0x7f0800f7;
    public static final int login_btn = 0x7f0800f8;
    public static final int logo_iv = 0x7f0800f9;
    public static final int male_btn = 0x7f0800fa;
    public static final int mapView_mv = 0x7f0800fb;
    public static final int masked = 0x7f0800fc;
    /**
     * The names starting with md_ form another contiguous block of 18 values, 0x7f0800fd to
     * 0x7f08010e. Within it, md_title (0x7f08010d) precedes md_title_layout (0x7f08010e) under the
     * shorter-prefix-first rule. md_text_title sits before both, because "md_te" sorts before
     * "md_ti".
     */
    public static final int md_button_layout = 0x7f0800fd;
    public static final int md_button_negative = 0x7f0800fe;
    public static final int md_button_neutral = 0x7f0800ff;
    public static final int md_button_positive = 0x7f080100;
    public static final int md_checkbox_prompt = 0x7f080101;
    public static final int md_content_layout = 0x7f080102;
    public static final int md_control = 0x7f080103;
    public static final int md_icon_title = 0x7f080104;
    public static final int md_input_layout = 0x7f080105;
    public static final int md_input_message = 0x7f080106;
    public static final int md_recyclerview_content = 0x7f080107;
    public static final int md_root = 0x7f080108;
    public static final int md_scrollview_content = 0x7f080109;
    public static final int md_scrollview_frame_content = 0x7f08010a;
    public static final int md_text_message = 0x7f08010b;
    public static final int md_text_title = 0x7f08010c;
    public static final int md_title = 0x7f08010d;
    public static final int md_title_layout = 0x7f08010e;
    public static final int media_actions = 0x7f08010f;
    public static final int menu_account = 0x7f080110;
    public static final int menu_links = 0x7f080111;
    public static final int menu_survey = 0x7f080112;
    public static final int message = 0x7f080113;
    public static final int middle = 0x7f080114;
    public static final int mini = 0x7f080115;
    public static final int month = 0x7f080116;
    public static final int mtrl_child_content_container = 0x7f080117;
    public static final int mtrl_internal_children_alpha_tag = 0x7f080118;
    public static final int multiply = 0x7f080119;
    /**
     * The underscore (95) sorts above capital letters but below lowercase ones. So
     * navHeaderUserEmail_tv, which has 'H' (72) after "nav", takes 0x7f08011a, ahead of
     * nav_content at 0x7f08011b. Likewise nav_view (0x7f080122) precedes
     * navigation_header_container (0x7f080123), because '_' comes before 'i'.
     */
    public static final int navHeaderUserEmail_tv = 0x7f08011a;
    public static final int nav_content = 0x7f08011b;
    public static final int nav_help = 0x7f08011c;
    public static final int nav_logout = 0x7f08011d;
    public static final int nav_profile = 0x7f08011e;
    public static final int nav_rate = 0x7f08011f;
    public static final int nav_survey_list = 0x7f080120;
    public static final int nav_terms = 0x7f080121;
    public static final int nav_view = 0x7f080122;
    public static final int navigation_header_container = 0x7f080123;
    public static final int never = 0x7f080124;
    public static final int nextQuestion_btn = 0x7f080125;
    public static final int next_btn_container = 0x7f080126;
    public static final int next_imb = 0x7f080127;
    public static final int no_btn = 0x7f080128;
    public static final int none = 0x7f080129;
    public static final int normal = 0x7f08012a;
    public static final int notification_background = 0x7f08012b;
    public static final int notification_main_column = 0x7f08012c;
    public static final int notification_main_column_container = 0x7f08012d;
    public static final int number = 0x7f08012e;
    public static final int number_of_questions_tv = 0x7f08012f;
    public static final int number_picker = 0x7f080130;
    public static final int numericSlider_rsb = 0x7f080131;
    /**
     * The shorter-prefix rule again places on (0x7f080133) before one (0x7f080134). Both follow
     * off (0x7f080132), because 'f' (102) sorts before 'n' (110).
     */
    public static final int off = 0x7f080132;
    public static final int on = 0x7f080133;
    public static final int one = 0x7f080134;
    public static final int orderIcon_iv = 0x7f080135;
    public static final int other = 0x7f080136;
    public static final int outline = 0x7f080137;
    public static final int overlay = 0x7f080138;
    public static final int packed = 0x7f080139;
    public static final int parallax = 0x7f08013a;
    public static final int parent = 0x7f08013b;
    public static final int parentPanel = 0x7f08013c;
    public static final int parent_layout = 0x7f08013d;
    public static final int parent_matrix = 0x7f08013e;
    public static final int password_et = 0x7f08013f;
    public static final int password_til = 0x7f080140;
    public static final int password_tv = 0x7f080141;
    public static final int percent = 0x7f080142;
    public static final int photoComment_btn = 0x7f080143;
    public static final int photoComment_iv = 0x7f080144;
    public static final int pin = 0x7f080145;
    public static final int placeholder_pb = 0x7f080146;
    public static final int playerProgress_sb = 0x7f080147;
    public static final int playerView_pv = 0x7f080148;
    public static final int privacy_tv = 0x7f080149;
    public static final int progress_circular = 0x7f08014a;
    public static final int progress_horizontal = 0x7f08014b;
    public static final int progress_text_tv = 0x7f08014c;
    public static final int questionImage_iv = 0x7f08014d;
    public static final int questionMedia_fr = 0x7f08014e;
    public static final int question_header = 0x7f08014f;
    public static final int question_tv = 0x7f080150;
    public static final int questionnaireAnswersNr_tv = 0x7f080151;
    public static final int questionnaireHistory_btn = 0x7f080152;
    public static final int questionnaireInfo_btn = 0x7f080153;
    public static final int questionnaireName_tv = 0x7f080154;
    public static final int questionnaire_progress_pb = 0x7f080155;
    /**
     * radio takes 0x7f080156 and radio_btn takes 0x7f080157, because the bare name is a prefix of
     * the longer one. The next name, range, sorts after both because 'n' follows 'd'.
     */
    public static final int radio = 0x7f080156;
    public static final int radio_btn = 0x7f080157;
    public static final int range = 0x7f080158;
    public static final int ratingHeart_rb = 0x7f080159;
    public static final int ratingScale_tv = 0x7f08015a;
    public static final int ratingSmile_rb = 0x7f08015b;
    public static final int ratingStar_rb = 0x7f08015c;
    public static final int ratingUnicorn_rb = 0x7f08015d;
    public static final int rating_header_tv = 0x7f08015e;
    public static final int record_button = 0x7f08015f;
    public static final int record_container = 0x7f080160;
    public static final int record_view = 0x7f080161;
    public static final int recycler_rv = 0x7f080162;
    public static final int recycler_view = 0x7f080163;
    public static final int register_btn = 0x7f080164;
    public static final int reset_btn = 0x7f080165;
    public static final int right = 0x7f080166;
    public static final int rightChoice_tv = 0x7f080167;
    public static final int right_icon = 0x7f080168;
    public static final int right_side = 0x7f080169;
    public static final int same_level = 0x7f08016a;
    public static final int save_image_matrix = 0x7f08016b;
    public static final int save_non_transition_alpha = 0x7f08016c;
    public static final int save_scale_type = 0x7f08016d;
    public static final int screen = 0x7f08016e;
    public static final int scroll = 0x7f08016f;
    public static final int scrollIndicatorDown = 0x7f080170;
    public static final int scrollIndicatorUp = 0x7f080171;
    public static final int scrollView = 0x7f080172;
    public static final int scrollable = 0x7f080173;
    public static final int search_badge = 0x7f080174;
    public static final int search_bar = 0x7f080175;
    public static final int search_button = 0x7f080176;
    public static final int search_close_btn = 0x7f080177;
    public static final int search_edit_frame = 0x7f080178;
    public static final int search_go_btn = 0x7f080179;
    public static final int search_mag_icon = 0x7f08017a;
    public static final int search_plate = 0x7f08017b;
    public static final int search_src_text = 0x7f08017c;
    public static final int search_voice_btn = 0x7f08017d;
    /**
     * seekbar (0x7f08017e) precedes seekbar_value (0x7f08017f) by the prefix rule.
     * select_dialog_listview then follows at 0x7f080180, since "sel" sorts after "see" ('l' is 108
     * and 'e' is 101).
     */
    public static final int seekbar = 0x7f08017e;
    public static final int seekbar_value = 0x7f08017f;
    public static final int select_dialog_listview = 0x7f080180;
    public static final int selected = 0x7f080181;
    public static final int semantic_sb = 0x7f080182;
    public static final int shimmer_layout = 0x7f080183;
    public static final int shortcut = 0x7f080184;
    public static final int showCustom = 0x7f080185;
    public static final int showHome = 0x7f080186;
    public static final int showTitle = 0x7f080187;
    public static final int showWhenTouch = 0x7f080188;
    public static final int single = 0x7f080189;
    public static final int skip_btn = 0x7f08018a;
    public static final int slide_to_cancel = 0x7f08018b;
    public static final int smallLabel = 0x7f08018c;
    public static final int snackbar_action = 0x7f08018d;
    public static final int snackbar_text = 0x7f08018e;
    public static final int snap = 0x7f08018f;
    public static final int snapMargins = 0x7f080190;
    public static final int spacer = 0x7f080191;
    public static final int speedDial = 0x7f080192;
    public static final int spinner = 0x7f080193;
    public static final int split_action_bar = 0x7f080194;
    public static final int spread = 0x7f080195;
    public static final int spread_inside = 0x7f080196;
    public static final int src_atop = 0x7f080197;
    public static final int src_in = 0x7f080198;
    public static final int src_over = 0x7f080199;
    public static final int standard = 0x7f08019a;
    public static final int start = 0x7f08019b;
    public static final int status_bar_latest_event_content = 0x7f08019c;
    public static final int stretch = 0x7f08019d;
    public static final int submenuarrow = 0x7f08019e;
    public static final int submit_area = 0x7f08019f;
    public static final int surface_view = 0x7f0801a0;
    public static final int swipeLayout_sl = 0x7f0801a1;
    public static final int swipeToRefresh_sr = 0x7f0801a2;
    public static final int switchWidget = 0x7f0801a3;
    public static final int tabMode = 0x7f0801a4;
    /**
     * The eight names starting with tag_ are contiguous at 0x7f0801a5 to 0x7f0801ac. They follow
     * tabMode (0x7f0801a4), because in "ta" the next character 'b' (98) precedes 'g' (103). As
     * with the other blocks, a range test between the first and last of these values depends on
     * nothing sorting in between.
     */
    public static final int tag_accessibility_actions = 0x7f0801a5;
    public static final int tag_accessibility_clickable_spans = 0x7f0801a6;
    public static final int tag_accessibility_heading = 0x7f0801a7;
    public static final int tag_accessibility_pane_title = 0x7f0801a8;
    public static final int tag_screen_reader_focusable = 0x7f0801a9;
    public static final int tag_transition_group = 0x7f0801aa;
    public static final int tag_unhandled_key_event_manager = 0x7f0801ab;
    public static final int tag_unhandled_key_listeners = 0x7f0801ac;
    /**
     * Digits (48 to 57) sort below capital letters. So text (0x7f0801ad) is followed by text2
     * (0x7f0801ae) before textComment_btn (0x7f0801af), with textSpacerNoButtons and textStart
     * coming later. Lowercase continuations such as text_input_password_toggle come after all of
     * these, because '_' (95) is above every capital.
     */
    public static final int text = 0x7f0801ad;
    public static final int text2 = 0x7f0801ae;
    public static final int textComment_btn = 0x7f0801af;
    public static final int textComment_tv = 0x7f0801b0;
    public static final int textSpacerNoButtons = 0x7f0801b1;
    public static final int textSpacerNoTitle = 0x7f0801b2;
    public static final int textStart = 0x7f0801b3;
    public static final int text_input_password_toggle = 0x7f0801b4;
    public static final int textinput_counter = 0x7f0801b5;
    public static final int textinput_error = 0x7f0801b6;
    public static final int textinput_helper_text = 0x7f0801b7;
    public static final int texture_view = 0x7f0801b8;
    public static final int time = 0x7f0801b9;
    public static final int title = 0x7f0801ba;
    public static final int titleDividerNoCustom = 0x7f0801bb;
    public static final int title_template = 0x7f0801bc;
    public static final int title_tv = 0x7f0801bd;
    public static final int toolbar = 0x7f0801be;
    public static final int top = 0x7f0801bf;
    public static final int topPanel = 0x7f0801c0;
    public static final int touch_outside = 0x7f0801c1;
    /**
     * The five names starting with transition_ take 0x7f0801c2 to 0x7f0801c6. transparentView then
     * follows at 0x7f0801c7, since after "trans" the character 'i' (105) precedes 'p' (112).
     */
    public static final int transition_current_scene = 0x7f0801c2;
    public static final int transition_layout_save = 0x7f0801c3;
    public static final int transition_position = 0x7f0801c4;
    public static final int transition_scene_layoutid_cache = 0x7f0801c5;
    public static final int transition_transform = 0x7f0801c6;
    public static final int transparentView = 0x7f0801c7;
    public static final int type_img = 0x7f0801c8;
    public static final int unchecked = 0x7f0801c9;
    public static final int uniform = 0x7f0801ca;
    public static final int unlabeled = 0x7f0801cb;
    public static final int up = 0x7f0801cc;
    public static final int upper = 0x7f0801cd;
    public static final int useLogo = 0x7f0801ce;
    public static final int userDetailsContainer_cv = 0x7f0801cf;
    public static final int vertical = 0x7f0801d0;
    public static final int videoComment_btn = 0x7f0801d1;
    public static final int videoComment_vv = 0x7f0801d2;
    public static final int videoPlay_btn = 0x7f0801d3;
    public static final int viewPager = 0x7f0801d4;
    public static final int view_offset_helper = 0x7f0801d5;
    public static final int visible = 0x7f0801d6;
    public static final int wide = 0x7f0801d7;
    public static final int withText = 0x7f0801d8;
    /**
     * wrap (0x7f0801d9) precedes wrap_content (0x7f0801da) under the shorter-prefix rule. Both
     * come after withText (0x7f0801d8), because 'i' (105) sorts before 'r' (114).
     */
    public static final int wrap = 0x7f0801d9;
    public static final int wrap_content = 0x7f0801da;
    public static final int year = 0x7f0801db;
    public static final int yes_btn = 0x7f0801dc;
    public static final int zip_et = 0x7f0801dd;
    public static final int zip_tv = 0x7f0801de;
    public static final int zoom = 0x7f0801df;
    /**
     * zoomable_iv is the last and highest value, 0x7f0801e0, which is 0x7f080000 plus position
     * 480. A name added after it as 0x7f0801e1 keeps the rise-by-one pattern without moving any
     * existing value. Inserting a name in sorted order instead shifts every value below the
     * insertion point.
     */
    public static final int zoomable_iv = 0x7f0801e0;
}
