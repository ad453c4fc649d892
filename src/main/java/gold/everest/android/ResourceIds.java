/*
 * Maps 1416 view-id names to int values in a final class that holds only static fields and no
 * methods, so the only work done at run time is class initialization. The values form one unbroken
 * run from 2131361792 to 2131363207, rising by one per field in declaration order. Names are
 * ordered by character code, so every name that starts with a capital comes before every lowercase
 * one, and numbered suffixes sort as text. 1094 fields carry their value inline and are
 * compile-time constants. The other 322 are blank finals that the static initializer at the end
 * assigns once, in the same order, when the class is first initialized.
 */
package gold.everest.android;

/**
 * View id resource constants.
 */
public final class ResourceIds {
    /**
     * Base of the run: each later field equals 2131361792 plus its zero-based position in
     * declaration order, so ALT at position 1 is 2131361793 and ARABIC at position 2 is
     * 2131361794. The run has no gaps, so a name placed between two existing ones has no unused
     * value between its neighbours.
     */
    public final static int AFRIKAANS = 2131361792;
    public final static int ALT = 2131361793;
    public final static int ARABIC = 2131361794;
    /**
     * Sits after ARABIC because names are compared by character code: both start with 'A', and
     * then 'R' (82) is lower than 'l' (108). Java names are case-sensitive, so this is a different
     * field from all further down (2131361937). The two values are 142 apart, and using one in
     * place of the other still compiles.
     */
    public final static int All = 2131361795;
    public final static int BENGALI = 2131361796;
    /**
     * Shows the sort inside a shared prefix: after BOTTOM_ the letters 'E' (69) and 'S' (83)
     * decide, giving 2131361797 and 2131361798. A shared prefix never makes two fields share a
     * value, since each field has its own position and so its own number.
     */
    public final static int BOTTOM_END = 2131361797;
    public final static int BOTTOM_START = 2131361798;
    /**
     * These four mixed-case names come after BOTTOM_START although both begin with 'B'. Their
     * second character, a lowercase 'a' (97), ranks above the capital 'O' (79). They hold
     * 2131361799 through 2131361802 and end before CENTER, where the first characters already
     * differ.
     */
    public final static int BaseQuickAdapter_databinding_support = 2131361799;
    public final static int BaseQuickAdapter_dragging_support = 2131361800;
    public final static int BaseQuickAdapter_swiping_support = 2131361801;
    public final static int BaseQuickAdapter_viewholder_support = 2131361802;
    /**
     * CENTER (2131361803) and center (2131362082) are distinct constants 279 apart. The same
     * upper/lower split exists for LEFT/left, RIGHT/right, None/none, Line/line, PAGER/pager and
     * UNKNOWN/unknown. An equality check against the wrong spelling therefore fails quietly at run
     * time, not at compile time.
     */
    public final static int CENTER = 2131361803;
    public final static int CHINESE_SIMPLIFIED = 2131361804;
    public final static int CHINESE_TRADITIONAL = 2131361805;
    public final static int CTRL = 2131361806;
    public final static int CZECH = 2131361807;
    /**
     * Follows CZECH rather than sitting next to CENTER: after the shared 'C', the capital 'Z' (90)
     * still ranks below the lowercase 'i' (105). That gives Circle 2131361808, one above CZECH.
     */
    public final static int Circle = 2131361808;
    public final static int DANISH = 2131361809;
    public final static int DUTCH = 2131361810;
    public final static int ENGLISH = 2131361811;
    public final static int FARSI = 2131361812;
    /**
     * A name that is a prefix of another sorts first, so FIXED_LINE (2131361813) comes directly
     * before FIXED_LINE_OR_MOBILE (2131361814). The same rule puts NETWORK_LOCALE before
     * NETWORK_LOCALE_SIM and SIM_NETWORK before SIM_NETWORK_LOCALE.
     */
    public final static int FIXED_LINE = 2131361813;
    public final static int FIXED_LINE_OR_MOBILE = 2131361814;
    public final static int FRENCH = 2131361815;
    public final static int FUNCTION = 2131361816;
    public final static int GERMAN = 2131361817;
    public final static int GREEK = 2131361818;
    public final static int GUJARATI = 2131361819;
    public final static int HEBREW = 2131361820;
    public final static int HINDI = 2131361821;
    public final static int INDONESIA = 2131361822;
    public final static int ITALIAN = 2131361823;
    public final static int JAPANESE = 2131361824;
    public final static int KOREAN = 2131361825;
    public final static int LEFT = 2131361826;
    /**
     * The LOCALE_, NETWORK_ and SIM_ names combine the same words in different orders, and the
     * sort scatters them: LOCALE_NETWORK_SIM is 2131361828, NETWORK_LOCALE_SIM is 2131361836 and
     * SIM_LOCALE_NETWORK is 2131361856. No arithmetic on the ids groups these names, so code that
     * relates them has to name each field.
     */
    public final static int LOCALE_NETWORK = 2131361827;
    public final static int LOCALE_NETWORK_SIM = 2131361828;
    public final static int LOCALE_ONLY = 2131361829;
    public final static int LOCALE_SIM = 2131361830;
    public final static int LOCALE_SIM_NETWORK = 2131361831;
    /**
     * Lands between LOCALE_SIM_NETWORK and META because its lowercase second letter 'i' (105)
     * ranks above every capital. Its value, 2131361832, has no numeric link to line at 2131362539.
     */
    public final static int Line = 2131361832;
    public final static int META = 2131361833;
    public final static int MOBILE = 2131361834;
    public final static int NETWORK_LOCALE = 2131361835;
    public final static int NETWORK_LOCALE_SIM = 2131361836;
    public final static int NETWORK_ONLY = 2131361837;
    public final static int NETWORK_SIM = 2131361838;
    public final static int NETWORK_SIM_LOCALE = 2131361839;
    public final static int NO_DEBUG = 2131361840;
    /**
     * Both this name and NO_DEBUG begin with 'N'. At the second character, the capital 'O' (79) of
     * NO_DEBUG ranks below the lowercase 'o' (111) here, so NO_DEBUG is 2131361840 and None is
     * 2131361841.
     */
    public final static int None = 2131361841;
    public final static int PAGER = 2131361842;
    public final static int PERSONAL_NUMBER = 2131361843;
    public final static int POLISH = 2131361844;
    public final static int PORTUGUESE = 2131361845;
    public final static int PREMIUM_RATE = 2131361846;
    public final static int PUNJABI = 2131361847;
    public final static int RIGHT = 2131361848;
    public final static int RUSSIAN = 2131361849;
    public final static int SHARED_COST = 2131361850;
    public final static int SHIFT = 2131361851;
    public final static int SHOW_ALL = 2131361852;
    public final static int SHOW_PATH = 2131361853;
    public final static int SHOW_PROGRESS = 2131361854;
    public final static int SIM_LOCALE = 2131361855;
    public final static int SIM_LOCALE_NETWORK = 2131361856;
    public final static int SIM_NETWORK = 2131361857;
    public final static int SIM_NETWORK_LOCALE = 2131361858;
    public final static int SIM_ONLY = 2131361859;
    public final static int SLOVAK = 2131361860;
    public final static int SPANISH = 2131361861;
    public final static int SWEDISH = 2131361862;
    public final static int SYM = 2131361863;
    public final static int TOLL_FREE = 2131361864;
    public final static int TOP_END = 2131361865;
    public final static int TOP_START = 2131361866;
    public final static int TURKISH = 2131361867;
    public final static int UAN = 2131361868;
    public final static int UKRAINIAN = 2131361869;
    /**
     * UNKNOWN (2131361870) and the lowercase unknown (2131363171) are 1301 apart, so neither can
     * be derived from the other.
     */
    public final static int UNKNOWN = 2131361870;
    public final static int UZBEK = 2131361871;
    public final static int VIETNAMESE = 2131361872;
    public final static int VOICEMAIL = 2131361873;
    /**
     * Last of the 83 names that begin with a capital, which occupy positions 0 to 82. From the
     * next field on, every name begins with a lowercase letter.
     */
    public final static int VOIP = 2131361874;
    /**
     * First lowercase name: 2131361792 + 83 = 2131361875. The lowercase first letter alone places
     * it after every capitalised name, whatever letters follow.
     */
    public final static int accelerate = 2131361875;
    public final static int accessibility_action_clickable_span = 2131361876;
    /**
     * The accessibility_custom_action_ suffixes are ordered as text, not as numbers. Suffix _0 is
     * 2131361877 and _1 is 2131361878, but _10 comes next at 2131361879. A value computed as
     * 2131361877 + n therefore matches only for n of 0 or 1, so every other suffix must be read
     * from its own field.
     */
    public final static int accessibility_custom_action_0 = 2131361877;
    public final static int accessibility_custom_action_1 = 2131361878;
    /**
     * Suffixes _10 through _19 take 2131361879 to 2131361888, all before _2. After the prefix rule
     * puts _1 ahead of _10, the first suffix digit '1' ranks below '2'.
     */
    public final static int accessibility_custom_action_10 = 2131361879;
    public final static int accessibility_custom_action_11 = 2131361880;
    public final static int accessibility_custom_action_12 = 2131361881;
    public final static int accessibility_custom_action_13 = 2131361882;
    public final static int accessibility_custom_action_14 = 2131361883;
    public final static int accessibility_custom_action_15 = 2131361884;
    public final static int accessibility_custom_action_16 = 2131361885;
    public final static int accessibility_custom_action_17 = 2131361886;
    public final static int accessibility_custom_action_18 = 2131361887;
    public final static int accessibility_custom_action_19 = 2131361888;
    /**
     * Suffix _2 is 2131361889. Then _20 to _29 take 2131361890 to 2131361899, before _3 at
     * 2131361900. The same pattern repeats for each leading digit.
     */
    public final static int accessibility_custom_action_2 = 2131361889;
    public final static int accessibility_custom_action_20 = 2131361890;
    public final static int accessibility_custom_action_21 = 2131361891;
    public final static int accessibility_custom_action_22 = 2131361892;
    public final static int accessibility_custom_action_23 = 2131361893;
    public final static int accessibility_custom_action_24 = 2131361894;
    public final static int accessibility_custom_action_25 = 2131361895;
    public final static int accessibility_custom_action_26 = 2131361896;
    public final static int accessibility_custom_action_27 = 2131361897;
    public final static int accessibility_custom_action_28 = 2131361898;
    public final static int accessibility_custom_action_29 = 2131361899;
    public final static int accessibility_custom_action_3 = 2131361900;
    public final static int accessibility_custom_action_30 = 2131361901;
    /**
     * Suffix _31 is 2131361902, yet the highest value in this family belongs to _9 at 2131361908,
     * since '9' is the largest leading digit among the suffixes.
     */
    public final static int accessibility_custom_action_31 = 2131361902;
    public final static int accessibility_custom_action_4 = 2131361903;
    public final static int accessibility_custom_action_5 = 2131361904;
    public final static int accessibility_custom_action_6 = 2131361905;
    public final static int accessibility_custom_action_7 = 2131361906;
    public final static int accessibility_custom_action_8 = 2131361907;
    public final static int accessibility_custom_action_9 = 2131361908;
    /**
     * Comes before action_bar because the digit '0' (48) ranks below the underscore (95). It takes
     * 2131361909, the value right after accessibility_custom_action_9.
     */
    public final static int action0 = 2131361909;
    public final static int action_bar = 2131361910;
    public final static int action_bar_activity_content = 2131361911;
    public final static int action_bar_container = 2131361912;
    public final static int action_bar_root = 2131361913;
    public final static int action_bar_spinner = 2131361914;
    public final static int action_bar_subtitle = 2131361915;
    public final static int action_bar_title = 2131361916;
    public final static int action_container = 2131361917;
    public final static int action_context_bar = 2131361918;
    public final static int action_divider = 2131361919;
    public final static int action_image = 2131361920;
    public final static int action_menu_divider = 2131361921;
    public final static int action_menu_presenter = 2131361922;
    public final static int action_mode_bar = 2131361923;
    public final static int action_mode_bar_stub = 2131361924;
    public final static int action_mode_close_button = 2131361925;
    public final static int action_text = 2131361926;
    public final static int actions = 2131361927;
    public final static int activity_chooser_view_content = 2131361928;
    /**
     * First blank final: it has no initializer here and receives 2131361929 in the static block.
     * That is exactly the number its position, 137, calls for, between
     * activity_chooser_view_content (2131361928) and add (2131361930). It is not a constant
     * variable, so other classes read it from this class at run time instead of holding a copy,
     * and it cannot appear as a case label in a switch.
     */
    public final static int activity_new_video_loading_image;
    /**
     * Constants like this one are copied into the classes that read them when those classes are
     * compiled. Changing a number here therefore has no effect on already-compiled readers until
     * they are rebuilt. Reading add also does not start class initialization, while reading the
     * blank final above does.
     */
    public final static int add = 2131361930;
    public final static int add_bank_notice = 2131361931;
    public final static int add_kyc_notice = 2131361932;
    public final static int adjust_height = 2131361933;
    public final static int adjust_width = 2131361934;
    public final static int alertTitle = 2131361935;
    public final static int aligned = 2131361936;
    /**
     * Ranks after aligned because at the third character 'i' (105) is below 'l' (108). It ranks
     * before always because 'l' is below 'w' (119).
     */
    public final static int all = 2131361937;
    public final static int always = 2131361938;
    public final static int animateToEnd = 2131361939;
    public final static int animateToStart = 2131361940;
    public final static int asConfigured = 2131361941;
    public final static int async = 2131361942;
    public final static int auto = 2131361943;
    public final static int autoComplete = 2131361944;
    public final static int autoCompleteToEnd = 2131361945;
    public final static int autoCompleteToStart = 2131361946;
    /**
     * Follows autoCompleteToStart (2131361946) but precedes automatic (2131361948). The underscore
     * (95) sits above every capital, such as 'C' (67), and below every lowercase letter, such as
     * 'm' (109).
     */
    public final static int auto_center = 2131361947;
    public final static int automatic = 2131361948;
    public final static int awesomeSpinner_downArrow = 2131361949;
    public final static int awesomeSpinner_hintButton = 2131361950;
    public final static int awesomeSpinner_spinner = 2131361951;
    public final static int backgroundView = 2131361952;
    public final static int barrier = 2131361953;
    public final static int barrier2 = 2131361954;
    public final static int baseline = 2131361955;
    public final static int beginning = 2131361956;
    public final static int bg_color = 2131361957;
    public final static int bind_google_authenticator;
    public final static int blocking = 2131361959;
    public final static int both = 2131361960;
    public final static int bottom = 2131361961;
    public final static int bottom_overlay = 2131361962;
    /**
     * Gets 2131361963 from the static block, while bottom_sheet1 directly below is an inline
     * constant with 2131361964. Whether a field is inlined into its readers depends only on its
     * own declaration, never on its neighbours or on how alike the names are.
     */
    public final static int bottom_sheet;
    public final static int bottom_sheet1 = 2131361964;
    public final static int bottom_sheet_bar = 2131361965;
    public final static int bounce = 2131361966;
    public final static int box_count = 2131361967;
    public final static int browser_actions_header_text = 2131361968;
    public final static int browser_actions_menu_item_icon = 2131361969;
    public final static int browser_actions_menu_item_text = 2131361970;
    public final static int browser_actions_menu_items = 2131361971;
    public final static int browser_actions_menu_view = 2131361972;
    /**
     * Opens a run of eleven camel-case blank finals, btnBack through btnUpdateProfile, valued
     * 2131361973 to 2131361983. They come ahead of every btn_ name because their fourth character
     * is a capital, and every capital (65 to 90) ranks below the underscore (95).
     */
    public final static int btnBack;
    public final static int btnChangeNickname;
    public final static int btnDone;
    public final static int btnNext;
    public final static int btnOpenDiligence;
    public final static int btnOpenDiligence2;
    public final static int btnRight;
    public final static int btnShare;
    public final static int btnSkip;
    public final static int btnSubmit;
    public final static int btnUpdateProfile;
    public final static int btn_add_amount_market;
    public final static int btn_add_bank;
    public final static int btn_add_egt;
    public final static int btn_add_price_per_egt;
    /**
     * Separate from btnBack (2131361973): this field is 2131361988, 15 higher. The same spelling
     * pairs exist for btnDone/btn_done, btnNext/btn_next and btnSubmit/btn_submit, and each pair
     * holds two different ids.
     */
    public final static int btn_back;
    public final static int btn_back_to_dashboard;
    public final static int btn_back_to_detail;
    public final static int btn_back_virtual;
    /**
     * One of only seven btn_ fields with an inline value; the others are btn_cancel_order,
     * btn_minus, btn_open_edd3, btn_plus, btn_sell and btn_setup. A switch over ids may therefore
     * use btn_buy (2131361992) as a case label. Its neighbours btn_back_virtual (2131361991) and
     * btn_cancel (2131361993) cannot be used that way, because they are assigned in the static
     * block.
     */
    public final static int btn_buy = 2131361992;
    public final static int btn_cancel;
    /**
     * Comes right after btn_cancel by the prefix rule, 2131361994 against 2131361993, yet the two
     * differ in kind. This one is inlined into its readers, while btn_cancel is read from the
     * class at run time.
     */
    public final static int btn_cancel_order = 2131361994;
    public final static int btn_change_phone;
    public final static int btn_change_pwd;
    public final static int btn_claim;
    public final static int btn_close;
    public final static int btn_confirm;
    public final static int btn_continue;
    public final static int btn_cookie;
    public final static int btn_copy;
    public final static int btn_direct_bank;
    public final static int btn_done;
    public final static int btn_download_gg_authenticator;
    public final static int btn_ecdd_setting;
    public final static int btn_edit;
    public final static int btn_edit_personal_info;
    public final static int btn_email;
    public final static int btn_end_user;
    public final static int btn_forgot_password;
    public final static int btn_general_setting;
    public final static int btn_goback;
    public final static int btn_goback_email;
    public final static int btn_goback_phone;
    public final static int btn_help;
    public final static int btn_help_setting;
    public final static int btn_history;
    public final static int btn_keep;
    /**
     * This field (2131362020) is inline, while the three btn_minus_ fields after it, 2131362021 to
     * 2131362023, are blank finals. They sort after it because a name ranks after its own prefix.
     */
    public final static int btn_minus = 2131362020;
    public final static int btn_minus_amount_market;
    public final static int btn_minus_egt;
    public final static int btn_minus_price_per_egt;
    public final static int btn_next;
    public final static int btn_next_email;
    public final static int btn_next_phone;
    public final static int btn_next_signin;
    public final static int btn_next_signup;
    public final static int btn_no;
    public final static int btn_notification_setting;
    public final static int btn_open_edd;
    /**
     * Inline at 2131362032, while btn_open_edd just above (2131362031) is a blank final. The digit
     * suffix places it directly after its prefix.
     */
    public final static int btn_open_edd3 = 2131362032;
    public final static int btn_open_order;
    public final static int btn_open_trade;
    public final static int btn_paste;
    public final static int btn_phone;
    /**
     * Falls between btn_phone and btn_previous because at the sixth character 'l' (108) is above
     * 'h' (104) and below 'r' (114).
     */
    public final static int btn_plus = 2131362037;
    public final static int btn_previous;
    public final static int btn_privacy;
    public final static int btn_privacy_setting;
    public final static int btn_resend_code;
    public final static int btn_save_changes;
    public final static int btn_security_setting;
    public final static int btn_select_currency;
    public final static int btn_select_lang;
    /**
     * The letters after btn_s order btn_sell (2131362046), btn_settings (2131362047) and btn_setup
     * (2131362048): "sel" comes before "set", then "sett" before "setu". Only btn_settings among
     * the three comes from the static block.
     */
    public final static int btn_sell = 2131362046;
    public final static int btn_settings;
    public final static int btn_setup = 2131362048;
    public final static int btn_sign_in;
    public final static int btn_sign_up;
    public final static int btn_signin;
    public final static int btn_signinbyphone;
    public final static int btn_signup;
    public final static int btn_signupbyemail;
    public final static int btn_start_trading;
    public final static int btn_submit;
    public final static int btn_subscribe;
    public final static int btn_trading_history;
    public final static int btn_update_email;
    public final static int btn_upload;
    public final static int btn_upload_back_passport;
    public final static int btn_upload_front;
    public final static int btn_upload_occupation;
    public final static int btn_upload_other;
    public final static int btn_upload_passport;
    public final static int btn_user_agreement;
    public final static int btn_view_summary;
    /**
     * Last of the btn_ block, which spans 2131361984 to 2131362068, 85 ids in all. The inline
     * button follows at 2131362069.
     */
    public final static int btn_yes;
    /**
     * Precedes buttonLucky by the prefix rule. The four blank finals buttonLucky,
     * buttonLuckyTxtBadgeCount, buttonSuper and buttonSuperTxtBadgeCount (2131362070, 2131362071,
     * 2131362073, 2131362074) are interleaved with the inline buttonPanel at 2131362072, since 'L'
     * < 'P' < 'S'.
     */
    public final static int button = 2131362069;
    public final static int buttonLucky;
    public final static int buttonLuckyTxtBadgeCount;
    public final static int buttonPanel = 2131362072;
    public final static int buttonSuper;
    public final static int buttonSuperTxtBadgeCount;
    public final static int calligraphy_tag_id = 2131362075;
    public final static int cancel_action = 2131362076;
    public final static int cancel_button = 2131362077;
    public final static int cardView2 = 2131362078;
    public final static int cardView3 = 2131362079;
    /**
     * A blank final at 2131362080, between cardView3 (2131362079) and cardviewcontainer
     * (2131362081). It follows cardView3 because '_' (95) ranks above 'V' (86), and precedes
     * cardviewcontainer because '_' ranks below 'v' (118).
     */
    public final static int card_stack_view;
    public final static int cardviewcontainer = 2131362081;
    public final static int center = 2131362082;
    public final static int centerCrop = 2131362083;
    public final static int centerInside = 2131362084;
    public final static int center_horizontal = 2131362085;
    public final static int center_vertical = 2131362086;
    public final static int chain = 2131362087;
    public final static int chains = 2131362088;
    /**
     * checkBox (2131362089) and checkbox (2131362091) differ only in the case of one letter.
     * checkBox2 sits between them at 2131362090, because the capital 'B' (66) ranks below the
     * lowercase 'b' (98) whatever follows.
     */
    public final static int checkBox = 2131362089;
    public final static int checkBox2 = 2131362090;
    public final static int checkbox = 2131362091;
    public final static int checked = 2131362092;
    public final static int chip = 2131362093;
    public final static int chip1 = 2131362094;
    public final static int chip2 = 2131362095;
    public final static int chip3 = 2131362096;
    public final static int chip_group = 2131362097;
    /**
     * chk_agree_1 and chk_agree_2 receive 2131362098 and 2131362099 in the static block. Java's
     * definite-assignment rules require exactly one assignment there for every blank final: a
     * missing or a second assignment is a compile-time error.
     */
    public final static int chk_agree_1;
    public final static int chk_agree_2;
    /**
     * Six choose_ blank finals, 2131362100 to 2131362105. choose_certificate_type leads because
     * "ce" ranks below "co" of choose_country.
     */
    public final static int choose_certificate_type;
    public final static int choose_country;
    public final static int choose_dob;
    public final static int choose_gender;
    public final static int choose_id_type;
    public final static int choose_nationality;
    public final static int chronometer = 2131362106;
    public final static int clear_text = 2131362107;
    public final static int clip_horizontal = 2131362108;
    public final static int clip_vertical = 2131362109;
    /**
     * A blank final at 2131362110, placed after clip_vertical because 'l' < 'o' at the second
     * letter, and before collapseActionView because 'i' < 'l' at the third.
     */
    public final static int coin_container;
    public final static int collapseActionView = 2131362111;
    public final static int color1 = 2131362112;
    public final static int color2 = 2131362113;
    public final static int color3 = 2131362114;
    public final static int columnTitleContainer = 2131362115;
    public final static int com_facebook_body_frame = 2131362116;
    public final static int com_facebook_button_xout = 2131362117;
    public final static int com_facebook_device_auth_instructions = 2131362118;
    public final static int com_facebook_fragment_container = 2131362119;
    public final static int com_facebook_login_fragment_progress_bar = 2131362120;
    public final static int com_facebook_smart_instructions_0 = 2131362121;
    public final static int com_facebook_smart_instructions_or = 2131362122;
    public final static int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362123;
    public final static int com_facebook_tooltip_bubble_view_text_body = 2131362124;
    public final static int com_facebook_tooltip_bubble_view_top_pointer = 2131362125;
    public final static int confirm_button = 2131362126;
    public final static int confirmation_code = 2131362127;
    public final static int container = 2131362128;
    /**
     * The camel-case container names, containerAccount to containerTab (2131362129 to 2131362132),
     * precede every container_ name, again because capitals rank below '_'.
     */
    public final static int containerAccount = 2131362129;
    public final static int containerAccountType = 2131362130;
    public final static int containerNickname = 2131362131;
    public final static int containerTab = 2131362132;
    public final static int container_account_status = 2131362133;
    public final static int container_add_bank_notice = 2131362134;
    public final static int container_amount = 2131362135;
    public final static int container_amountBottom = 2131362136;
    public final static int container_bank = 2131362137;
    public final static int container_best_market_price = 2131362138;
    public final static int container_best_market_price2 = 2131362139;
    /**
     * First of seven blank finals spread through the container_ run, at 2131362140. The rest are
     * container_help, container_ioe, container_nickname, container_toolbar, container_top and
     * container_user_status. Every other container_ field here is inline.
     */
    public final static int container_biometric;
    public final static int container_buy_market = 2131362141;
    public final static int container_content = 2131362142;
    public final static int container_currency = 2131362143;
    public final static int container_current_price = 2131362144;
    public final static int container_daily_limit = 2131362145;
    public final static int container_fragment = 2131362146;
    public final static int container_fragment_simpleui = 2131362147;
    public final static int container_google = 2131362148;
    public final static int container_help;
    public final static int container_info = 2131362150;
    public final static int container_input_amount_limit = 2131362151;
    public final static int container_input_amount_limit2 = 2131362152;
    public final static int container_input_amount_market = 2131362153;
    public final static int container_input_price_per_egt = 2131362154;
    public final static int container_ioe;
    public final static int container_lang = 2131362156;
    public final static int container_limit = 2131362157;
    public final static int container_limit_warning = 2131362158;
    public final static int container_middle = 2131362159;
    /**
     * A blank final at 2131362160, while containerNickname higher up (2131362131) is an inline
     * constant. They are different ids, 29 apart.
     */
    public final static int container_nickname;
    public final static int container_note = 2131362161;
    public final static int container_notice = 2131362162;
    public final static int container_price_per_egt = 2131362163;
    public final static int container_pwd = 2131362164;
    public final static int container_rate = 2131362165;
    /**
     * Precedes container_top (2131362167): after "to", the third letters 'o' (111) and 'p' (112)
     * decide.
     */
    public final static int container_toolbar;
    public final static int container_top;
    public final static int container_unit_egt = 2131362168;
    public final static int container_unit_gold_buy_market = 2131362169;
    public final static int container_user_status;
    public final static int content = 2131362171;
    public final static int contentPanel = 2131362172;
    public final static int coordinator = 2131362173;
    public final static int cos = 2131362174;
    public final static int countryCodeHolder = 2131362175;
    public final static int currentPrice = 2131362176;
    public final static int currentposition = 2131362177;
    public final static int currentpositionhidden = 2131362178;
    public final static int custom = 2131362179;
    public final static int customPanel = 2131362180;
    public final static int custom_text = 2131362181;
    public final static int cut = 2131362182;
    public final static int dailyLimitLayout = 2131362183;
    public final static int dark = 2131362184;
    public final static int dataBinding = 2131362185;
    public final static int date_picker_actions = 2131362186;
    public final static int decelerate = 2131362187;
    public final static int decelerateAndComplete = 2131362188;
    public final static int decor_content_parent = 2131362189;
    public final static int default_activity_button = 2131362190;
    public final static int deltaRelative = 2131362191;
    public final static int depth_chart = 2131362192;
    public final static int des_container = 2131362193;
    public final static int design_bottom_sheet = 2131362194;
    public final static int design_menu_item_action_area = 2131362195;
    public final static int design_menu_item_action_area_stub = 2131362196;
    public final static int design_menu_item_text = 2131362197;
    public final static int design_navigation_view = 2131362198;
    public final static int dialog_announcement_image = 2131362199;
    public final static int dialog_button = 2131362200;
    public final static int dialog_icon = 2131362201;
    public final static int dialog_msg = 2131362202;
    public final static int dialog_title = 2131362203;
    public final static int dimensions = 2131362204;
    public final static int direct = 2131362205;
    public final static int disableHome = 2131362206;
    public final static int dismissView = 2131362207;
    public final static int display_always = 2131362208;
    public final static int divider = 2131362209;
    public final static int divider0 = 2131362210;
    public final static int down_view = 2131362211;
    public final static int dragDown = 2131362212;
    public final static int dragLeft = 2131362213;
    public final static int dragRight = 2131362214;
    public final static int dragUp = 2131362215;
    /**
     * Assigned 2131362216 in the static block, while drawer_panel (2131362217) is inline. The
     * letter 'l' before 'p' orders the two.
     */
    public final static int drawer_layout;
    public final static int drawer_panel = 2131362217;
    public final static int dropdown_menu = 2131362218;
    public final static int easeIn = 2131362219;
    public final static int easeInOut = 2131362220;
    public final static int easeOut = 2131362221;
    public final static int editText3 = 2131362222;
    public final static int editText4 = 2131362223;
    public final static int editText5 = 2131362224;
    /**
     * Falls at 2131362225, between editText5 (2131362224) and editText_search (2131362226): the
     * digit '5' (53) ranks below 'F' (70), which ranks below '_' (95).
     */
    public final static int editTextField;
    public final static int editText_search = 2131362226;
    public final static int edit_query = 2131362227;
    /**
     * edtCapitalPwd and edtFundPwd (2131362228, 2131362229) are blank finals, and
     * edtIdentification (2131362230) is inline. All three follow edit_query because 't' (116)
     * outranks 'i' (105) at the third character.
     */
    public final static int edtCapitalPwd;
    public final static int edtFundPwd;
    public final static int edtIdentification = 2131362230;
    /**
     * The edt_ run, 2131362231 to 2131362264, mixes the two kinds field by field. For example,
     * edt_email_signin (2131362243) is a blank final, while edt_email_signup next to it
     * (2131362244) is inline. Checking each declaration is the only way to know whether a value
     * can be a case label.
     */
    public final static int edt_amount;
    public final static int edt_amount_buy_market;
    /**
     * Inline at 2131362233, while edt_bank_account_num just after it (2131362234) is not. The
     * prefix rule places the shorter name first.
     */
    public final static int edt_bank_account = 2131362233;
    public final static int edt_bank_account_num;
    public final static int edt_bank_statement_name;
    public final static int edt_code;
    public final static int edt_confirm_password;
    public final static int edt_egt;
    public final static int edt_email;
    public final static int edt_email_address;
    /**
     * This field (2131362241) and edt_email_code_new (2131362242) are both inline, while
     * edt_email_address just before them is a blank final at 2131362240.
     */
    public final static int edt_email_code = 2131362241;
    public final static int edt_email_code_new = 2131362242;
    public final static int edt_email_signin;
    public final static int edt_email_signup = 2131362244;
    public final static int edt_emailif;
    public final static int edt_google_authenticator;
    public final static int edt_google_code = 2131362247;
    public final static int edt_new_password;
    public final static int edt_nickname;
    public final static int edt_old_password;
    public final static int edt_otp;
    public final static int edt_otp_emailcode;
    public final static int edt_password;
    public final static int edt_password_signin;
    public final static int edt_password_signup;
    public final static int edt_phone;
    public final static int edt_phone_number;
    public final static int edt_price_per_egt;
    public final static int edt_referral_code;
    /**
     * This field (2131362260) and edt_sms_code_new (2131362261) are inline, and the blank final
     * edt_transaction_no follows at 2131362262.
     */
    public final static int edt_sms_code = 2131362260;
    public final static int edt_sms_code_new = 2131362261;
    public final static int edt_transaction_no;
    public final static int edt_unit_egt_limit;
    public final static int edt_verification_code;
    public final static int egsearchicon = 2131362265;
    public final static int end = 2131362266;
    public final static int end_padder = 2131362267;
    public final static int enterAlways = 2131362268;
    public final static int enterAlwaysCollapsed = 2131362269;
    /**
     * A blank final at 2131362270, between the inline enterAlwaysCollapsed (2131362269) and
     * exitUntilCollapsed (2131362271). The second letters 'n' < 't' < 'x' order the three.
     */
    public final static int et_pwd;
    public final static int exitUntilCollapsed = 2131362271;
    public final static int expand_activities_button = 2131362272;
    public final static int expand_detail = 2131362273;
    public final static int expand_detail1 = 2131362274;
    public final static int expanded_menu = 2131362275;
    public final static int fade = 2131362276;
    public final static int fastscroll = 2131362277;
    /**
     * A blank final at 2131362278: "fa" ranks below "fi", and "fia" below "fil" of fill.
     */
    public final static int fiat_password;
    public final static int fill = 2131362279;
    public final static int fill_horizontal = 2131362280;
    public final static int fill_vertical = 2131362281;
    public final static int filled = 2131362282;
    /**
     * A blank final at 2131362283, between filled (2131362282) and first_button (2131362284),
     * since "fil" < "fin" < "fir".
     */
    public final static int fingerprint_setting;
    public final static int first_button = 2131362284;
    public final static int fitBottomStart = 2131362285;
    public final static int fitCenter = 2131362286;
    public final static int fitEnd = 2131362287;
    public final static int fitStart = 2131362288;
    public final static int fitToContents = 2131362289;
    public final static int fitXY = 2131362290;
    public final static int fixed = 2131362291;
    public final static int flip = 2131362292;
    public final static int floating = 2131362293;
    public final static int flow = 2131362294;
    public final static int focusCrop = 2131362295;
    public final static int forever = 2131362296;
    /**
     * Assigned 2131362297 in the static block. It precedes frameLayout (2131362298) because at the
     * fourth letter 'g' (103) ranks below 'm' (109).
     */
    public final static int fragment;
    public final static int frameLayout = 2131362298;
    public final static int frozenReward = 2131362299;
    public final static int geetest_view;
    public final static int gesture_setting = 2131362301;
    public final static int ghost_view = 2131362302;
    public final static int ghost_view_holder = 2131362303;
    public final static int give_us_a_review_landmine_button = 2131362304;
    public final static int give_us_a_review_landmine_main_layout = 2131362305;
    public final static int give_us_a_review_landmine_text_1 = 2131362306;
    public final static int give_us_a_review_landmine_text_2 = 2131362307;
    public final static int glide_custom_view_target_tag = 2131362308;
    public final static int goldYouSoldView = 2131362309;
    public final static int gold_card = 2131362310;
    public final static int gold_card_detail = 2131362311;
    public final static int gone = 2131362312;
    public final static int graph = 2131362313;
    public final static int graph_wrap = 2131362314;
    public final static int grid = 2131362315;
    public final static int group_divider = 2131362316;
    /**
     * A blank final at 2131362317, ordered between group_divider and group_first_button by 'd' <
     * 'e' < 'f'.
     */
    public final static int group_ecdd;
    public final static int group_first_button = 2131362318;
    public final static int group_voucher = 2131362319;
    public final static int groups = 2131362320;
    public final static int gt3_ot_iv = 2131362321;
    public final static int gt3_ot_llll = 2131362322;
    public final static int gt3_ot_tv1 = 2131362323;
    public final static int gt3_ot_tvvv = 2131362324;
    public final static int gt3_ot_view3 = 2131362325;
    public final static int gt3_success_iv = 2131362326;
    public final static int gt3_success_lll = 2131362327;
    public final static int gt3_success_tv1 = 2131362328;
    public final static int gt3_success_tvvv = 2131362329;
    public final static int gt3_success_view2 = 2131362330;
    public final static int gt3_wait_iv = 2131362331;
    public final static int gt3_wait_ll = 2131362332;
    public final static int gt3_wait_tv2 = 2131362333;
    public final static int gt3_wait_tvvv = 2131362334;
    public final static int gt3_wait_view1 = 2131362335;
    public final static int guideline = 2131362336;
    public final static int guideline2 = 2131362337;
    /**
     * guideline25 and guideline50 (2131362338, 2131362339) are blank finals, while guideline75
     * (2131362340) is inline. guideline2 (2131362337) comes before guideline25 by the prefix rule,
     * so the suffix digits give no arithmetic link to the values.
     */
    public final static int guideline25;
    public final static int guideline50;
    public final static int guideline75 = 2131362340;
    public final static int guidelinecardsplit50pct = 2131362341;
    public final static int guidelinehorizontal = 2131362342;
    public final static int hideable = 2131362343;
    public final static int home = 2131362344;
    public final static int homeAsUp = 2131362345;
    public final static int honorRequest = 2131362346;
    public final static int horizontal = 2131362347;
    /**
     * The ic_ fields, 2131362348 to 2131362359, are all inline. They come before icon because '_'
     * (95) ranks below 'o' (111).
     */
    public final static int ic_arrow_right = 2131362348;
    public final static int ic_cash = 2131362349;
    public final static int ic_close = 2131362350;
    public final static int ic_close2 = 2131362351;
    public final static int ic_info = 2131362352;
    public final static int ic_info2 = 2131362353;
    public final static int ic_info3 = 2131362354;
    public final static int ic_info4 = 2131362355;
    public final static int ic_logo = 2131362356;
    public final static int ic_point = 2131362357;
    public final static int ic_polygon = 2131362358;
    public final static int ic_polygonGrowthPosition = 2131362359;
    public final static int icon = 2131362360;
    /**
     * Sorts at 2131362361, before icon_alert_btn (2131362362), because the capital 'S' (83) ranks
     * below 'a' (97). It is a different field from icon_switch_title further on (2131362375).
     */
    public final static int icon_Switch;
    public final static int icon_alert_btn;
    public final static int icon_auth = 2131362363;
    public final static int icon_back;
    public final static int icon_back_pro;
    public final static int icon_frame = 2131362366;
    public final static int icon_goldbar = 2131362367;
    public final static int icon_goldbargoldvalue = 2131362368;
    public final static int icon_group = 2131362369;
    public final static int icon_info = 2131362370;
    public final static int icon_info1 = 2131362371;
    /**
     * A blank final at 2131362372: 'l' falls between the 'i' of icon_info1 and the 'm' of
     * icon_menu_item.
     */
    public final static int icon_luckyWheel_btn;
    public final static int icon_menu_item = 2131362373;
    public final static int icon_only = 2131362374;
    public final static int icon_switch_title;
    public final static int icon_unit_guide;
    public final static int ieo_amount_container = 2131362377;
    public final static int ifRoom = 2131362378;
    public final static int ignore = 2131362379;
    public final static int ignoreRequest = 2131362380;
    public final static int image = 2131362381;
    public final static int imageButton2 = 2131362382;
    /**
     * The imageView suffixes sort as text. imageView10 (2131362384) precedes imageView2
     * (2131362396), and imageView183 (2131362394) falls between imageView18 (2131362393) and
     * imageView19 (2131362395). A suffix therefore does not predict the value.
     */
    public final static int imageView = 2131362383;
    public final static int imageView10 = 2131362384;
    public final static int imageView11 = 2131362385;
    public final static int imageView11hidden = 2131362386;
    public final static int imageView12 = 2131362387;
    public final static int imageView13 = 2131362388;
    public final static int imageView14 = 2131362389;
    public final static int imageView15 = 2131362390;
    public final static int imageView16 = 2131362391;
    public final static int imageView17 = 2131362392;
    public final static int imageView18 = 2131362393;
    public final static int imageView183 = 2131362394;
    public final static int imageView19 = 2131362395;
    public final static int imageView2 = 2131362396;
    public final static int imageView20 = 2131362397;
    public final static int imageView21 = 2131362398;
    public final static int imageView22 = 2131362399;
    public final static int imageView23 = 2131362400;
    public final static int imageView24 = 2131362401;
    public final static int imageView26 = 2131362402;
    public final static int imageView27 = 2131362403;
    public final static int imageView28 = 2131362404;
    public final static int imageView29 = 2131362405;
    public final static int imageView3 = 2131362406;
    public final static int imageView30 = 2131362407;
    public final static int imageView31 = 2131362408;
    public final static int imageView32 = 2131362409;
    public final static int imageView33 = 2131362410;
    public final static int imageView35 = 2131362411;
    public final static int imageView4 = 2131362412;
    public final static int imageView5 = 2131362413;
    public final static int imageView6 = 2131362414;
    public final static int imageView7 = 2131362415;
    /**
     * The only blank final among the numbered imageView fields, at 2131362416. Its neighbours
     * imageView7 (2131362415) and imageView9 (2131362417) are inline.
     */
    public final static int imageView8;
    public final static int imageView9 = 2131362417;
    public final static int imageViewMessageReadStatus = 2131362418;
    public final static int imageView_arrow = 2131362419;
    public final static int imageViewbghidden = 2131362420;
    public final static int imageViewlogohidden = 2131362421;
    /**
     * Follows imageViewlogohidden because '_' (95) outranks the capital 'V' (86) at the sixth
     * character. It is read at run time, like every field assigned in the static block.
     */
    public final static int image_charts_btn;
    public final static int image_flag = 2131362423;
    public final static int image_menu_button;
    public final static int image_menu_icon;
    public final static int img = 2131362426;
    public final static int imgDepositAction = 2131362427;
    public final static int imgGold = 2131362428;
    /**
     * imgInfo, imgInfoToolTip, imgQRCode and img_avatar take 2131362429 through 2131362432 from
     * the static block. The inline img_bank_statement resumes at 2131362433.
     */
    public final static int imgInfo;
    public final static int imgInfoToolTip;
    public final static int imgQRCode;
    public final static int img_avatar;
    public final static int img_bank_statement = 2131362433;
    public final static int img_banner = 2131362434;
    public final static int img_bg_title = 2131362435;
    public final static int img_black_bg = 2131362436;
    public final static int img_clear_query = 2131362437;
    public final static int img_dismiss = 2131362438;
    public final static int img_invite;
    public final static int img_logo = 2131362440;
    public final static int img_logo_flash = 2131362441;
    public final static int img_voucher = 2131362442;
    public final static int imv_arrow;
    public final static int imv_egt = 2131362444;
    public final static int imv_flag_currency;
    public final static int imv_icon_same = 2131362446;
    public final static int imv_indicator_rose = 2131362447;
    /**
     * A blank final at 2131362448, while imv_shown (2131362449) is an inline constant. The longer
     * name ranks one place later by the prefix rule.
     */
    public final static int imv_show;
    public final static int imv_shown = 2131362449;
    public final static int include = 2131362450;
    public final static int include2 = 2131362451;
    public final static int include3 = 2131362452;
    public final static int include_toolbar = 2131362453;
    public final static int info = 2131362454;
    public final static int infoOTP;
    public final static int infoOTPhint = 2131362456;
    public final static int infologin;
    public final static int infologintips;
    public final static int inline = 2131362459;
    public final static int invisible = 2131362460;
    public final static int italic = 2131362461;
    public final static int item_line_view = 2131362462;
    public final static int item_touch_helper_previous_elevation = 2131362463;
    public final static int iv_arrow = 2131362464;
    /**
     * iv_frist, iv_frist_close, iv_second, iv_second_close, iv_third and iv_third_close are blank
     * finals at 2131362465, 2131362466, 2131362476, 2131362477, 2131362478 and 2131362479. Other
     * iv_ names sort between the first pair and the rest, so these six ids do not form one
     * contiguous block.
     */
    public final static int iv_frist;
    public final static int iv_frist_close;
    public final static int iv_geetest_logo = 2131362467;
    public final static int iv_google = 2131362468;
    public final static int iv_head;
    public final static int iv_icon = 2131362470;
    public final static int iv_image;
    public final static int iv_nickname = 2131362472;
    public final static int iv_realname_certification = 2131362473;
    public final static int iv_red_dot = 2131362474;
    public final static int iv_red_dot_mail = 2131362475;
    public final static int iv_second;
    public final static int iv_second_close;
    public final static int iv_third;
    public final static int iv_third_close;
    public final static int jumpToEnd = 2131362480;
    public final static int jumpToStart = 2131362481;
    public final static int label_available_request = 2131362482;
    public final static int label_container = 2131362483;
    public final static int label_container1 = 2131362484;
    public final static int label_container2 = 2131362485;
    /**
     * label_event and label_limit (2131362486, 2131362487) are blank finals. label_limit2
     * (2131362488) is inline and follows label_limit by the prefix rule.
     */
    public final static int label_event;
    public final static int label_limit;
    public final static int label_limit2 = 2131362488;
    public final static int label_requested = 2131362489;
    public final static int labeled = 2131362490;
    public final static int large = 2131362491;
    public final static int largeLabel = 2131362492;
    public final static int lay_re = 2131362493;
    public final static int layout = 2131362494;
    public final static int layoutChooseFile = 2131362495;
    public final static int layoutChooseFile2 = 2131362496;
    /**
     * layout_back_btn, layout_back_btn_pro, layout_btn_buy and layout_btn_sell occupy 2131362497
     * to 2131362500, all from the static block. The inline layout_container resumes at 2131362501.
     */
    public final static int layout_back_btn;
    public final static int layout_back_btn_pro;
    public final static int layout_btn_buy;
    public final static int layout_btn_sell;
    public final static int layout_container = 2131362501;
    public final static int layout_email = 2131362502;
    public final static int layout_filter_btn = 2131362503;
    /**
     * A blank final at 2131362504, ordered between the inline layout_filter_btn and layout_item by
     * 'f' < 'g' < 'i'.
     */
    public final static int layout_gold_stats;
    public final static int layout_item = 2131362505;
    public final static int layout_phone = 2131362506;
    public final static int layout_signin = 2131362507;
    public final static int layout_signup = 2131362508;
    public final static int layout_signup_phone = 2131362509;
    /**
     * Suffixes sort as text here too: lb1 (2131362510), lb10 (2131362511) and lb11 (2131362512)
     * come first, then lb2 (2131362513) through lb9 (2131362520).
     */
    public final static int lb1 = 2131362510;
    public final static int lb10 = 2131362511;
    public final static int lb11 = 2131362512;
    public final static int lb2 = 2131362513;
    public final static int lb3 = 2131362514;
    public final static int lb4 = 2131362515;
    public final static int lb5 = 2131362516;
    public final static int lb6 = 2131362517;
    public final static int lb7 = 2131362518;
    public final static int lb8 = 2131362519;
    public final static int lb9 = 2131362520;
    public final static int lbCurrency = 2131362521;
    public final static int lbCurrency1 = 2131362522;
    public final static int lbEndTime = 2131362523;
    public final static int lb_account_num = 2131362524;
    public final static int lb_allocation = 2131362525;
    public final static int lb_bank_details = 2131362526;
    public final static int lb_general_settings = 2131362527;
    public final static int lb_limit = 2131362528;
    /**
     * The only blank final among the lb names, at 2131362529, between lb_limit (2131362528) and
     * lb_only (2131362530).
     */
    public final static int lb_market_price;
    public final static int lb_only = 2131362530;
    public final static int lb_purchase = 2131362531;
    public final static int lb_security_settings = 2131362532;
    public final static int lb_text1 = 2131362533;
    public final static int lb_text2 = 2131362534;
    public final static int leaderboard_view_pager;
    /**
     * A separate field from LEFT (2131361826), 710 apart.
     */
    public final static int left = 2131362536;
    public final static int left_overlay = 2131362537;
    public final static int light = 2131362538;
    public final static int line = 2131362539;
    public final static int line1 = 2131362540;
    public final static int line2 = 2131362541;
    /**
     * Extends line2, so the prefix rule places it at 2131362542, right after line2 (2131362541)
     * and before line3 (2131362543).
     */
    public final static int line222;
    public final static int line3 = 2131362543;
    public final static int linear = 2131362544;
    public final static int linearHorizontal = 2131362545;
    public final static int linearLayout = 2131362546;
    /**
     * The only blank final among the numbered linearLayout fields, at 2131362547. Further on,
     * linearLayout89 (2131362554) sorts before linearLayout9 (2131362555) by the prefix rule.
     */
    public final static int linearLayout2;
    public final static int linearLayout3 = 2131362548;
    public final static int linearLayout4 = 2131362549;
    public final static int linearLayout5 = 2131362550;
    public final static int linearLayout6 = 2131362551;
    public final static int linearLayout7 = 2131362552;
    public final static int linearLayout8 = 2131362553;
    public final static int linearLayout89 = 2131362554;
    public final static int linearLayout9 = 2131362555;
    public final static int linearLayoutCashBalance = 2131362556;
    public final static int linearLayoutTradeVolume = 2131362557;
    public final static int linearVertical = 2131362558;
    public final static int linear_content = 2131362559;
    public final static int linear_flag_border = 2131362560;
    public final static int linear_flag_holder = 2131362561;
    public final static int listHideen = 2131362562;
    public final static int listMode = 2131362563;
    /**
     * Opens eleven list_ blank finals starting at 2131362564. In this run, only list_item
     * (2131362567) and list_trade_list (2131362576) are inline.
     */
    public final static int list_asset;
    public final static int list_banner;
    public final static int list_history;
    public final static int list_item = 2131362567;
    public final static int list_market_history;
    public final static int list_newsfeed;
    public final static int list_notification;
    public final static int list_order_book_buy;
    public final static int list_order_book_sell;
    public final static int list_redemption;
    public final static int list_reward_earn;
    public final static int list_summary_order;
    public final static int list_trade_list = 2131362576;
    /**
     * A blank final at 2131362577. It follows list_trade_list because "lis" ranks below "liv".
     */
    public final static int live_gold_view_chart;
    public final static int ll1 = 2131362578;
    public final static int ll2 = 2131362579;
    public final static int ll3 = 2131362580;
    public final static int ll4 = 2131362581;
    public final static int ll_bottom_btn = 2131362582;
    public final static int ll_upload = 2131362583;
    public final static int load_more_load_end_view = 2131362584;
    public final static int load_more_load_fail_view = 2131362585;
    public final static int load_more_loading_view = 2131362586;
    public final static int loading_progress = 2131362587;
    public final static int loading_text = 2131362588;
    /**
     * A blank final at 2131362589, between loading_text and ltr: "loa" < "log" and "lo" < "lt".
     */
    public final static int login_password;
    public final static int ltr = 2131362590;
    /**
     * Precedes luckywheel_label_spin_remaining (2131362592) because '_' (95) ranks below 'w' (119)
     * at the sixth character. Both are blank finals.
     */
    public final static int lucky_wheel_closebtn;
    public final static int luckywheel_label_spin_remaining;
    public final static int lv_menu_function;
    /**
     * A blank final at 2131362594 and the first name starting with 'm'. It precedes
     * macardviewcontainer because the capital 'T' (84) ranks below 'a' (97).
     */
    public final static int mToolbar;
    public final static int macardviewcontainer = 2131362595;
    public final static int masked = 2131362596;
    public final static int media_actions = 2131362597;
    public final static int menu_container = 2131362598;
    public final static int message = 2131362599;
    public final static int messenger_send_button = 2131362600;
    public final static int middle = 2131362601;
    public final static int mini = 2131362602;
    public final static int moneyViewMsg = 2131362603;
    public final static int moneyicon = 2131362604;
    public final static int moneyicon1 = 2131362605;
    public final static int month_grid = 2131362606;
    public final static int month_navigation_bar = 2131362607;
    public final static int month_navigation_fragment_toggle = 2131362608;
    public final static int month_navigation_next = 2131362609;
    public final static int month_navigation_previous = 2131362610;
    public final static int month_title = 2131362611;
    public final static int motion_base = 2131362612;
    public final static int mtrl_calendar_day_selector_frame = 2131362613;
    public final static int mtrl_calendar_days_of_week = 2131362614;
    public final static int mtrl_calendar_frame = 2131362615;
    public final static int mtrl_calendar_main_pane = 2131362616;
    public final static int mtrl_calendar_months = 2131362617;
    public final static int mtrl_calendar_selection_frame = 2131362618;
    public final static int mtrl_calendar_text_input_frame = 2131362619;
    public final static int mtrl_calendar_year_selector_frame = 2131362620;
    public final static int mtrl_card_checked_layer_id = 2131362621;
    public final static int mtrl_child_content_container = 2131362622;
    public final static int mtrl_internal_children_alpha_tag = 2131362623;
    public final static int mtrl_picker_fullscreen = 2131362624;
    public final static int mtrl_picker_header = 2131362625;
    public final static int mtrl_picker_header_selection_text = 2131362626;
    public final static int mtrl_picker_header_title_and_selection = 2131362627;
    public final static int mtrl_picker_header_toggle = 2131362628;
    public final static int mtrl_picker_text_input_date = 2131362629;
    public final static int mtrl_picker_text_input_range_end = 2131362630;
    public final static int mtrl_picker_text_input_range_start = 2131362631;
    public final static int mtrl_picker_title_text = 2131362632;
    public final static int multiply = 2131362633;
    public final static int my_progress = 2131362634;
    public final static int my_progress_background = 2131362635;
    public final static int navigation_header_container = 2131362636;
    public final static int never = 2131362637;
    public final static int never_display = 2131362638;
    public final static int nickName = 2131362639;
    public final static int nickNamehidden = 2131362640;
    public final static int noScroll = 2131362641;
    public final static int none = 2131362642;
    public final static int normal = 2131362643;
    public final static int notification_background = 2131362644;
    public final static int notification_main_column = 2131362645;
    public final static int notification_main_column_container = 2131362646;
    public final static int off = 2131362647;
    public final static int on = 2131362648;
    public final static int onAttachStateChangeListener = 2131362649;
    public final static int onDateChanged = 2131362650;
    public final static int open_graph = 2131362651;
    public final static int os_bgimage_notif_bgimage = 2131362652;
    public final static int os_bgimage_notif_bgimage_align_layout = 2131362653;
    public final static int os_bgimage_notif_bgimage_right_aligned = 2131362654;
    public final static int os_bgimage_notif_body = 2131362655;
    public final static int os_bgimage_notif_title = 2131362656;
    public final static int outline = 2131362657;
    public final static int packed = 2131362658;
    public final static int page = 2131362659;
    /**
     * Distinct from PAGER (2131361842); this field is 2131362660, 818 higher.
     */
    public final static int pager = 2131362660;
    public final static int parallax = 2131362661;
    public final static int parent = 2131362662;
    public final static int parentPanel = 2131362663;
    public final static int parentRelative = 2131362664;
    public final static int parent_matrix = 2131362665;
    public final static int password_toggle = 2131362666;
    public final static int path = 2131362667;
    public final static int pathRelative = 2131362668;
    public final static int pb_kline_load = 2131362669;
    public final static int pb_view = 2131362670;
    public final static int peekHeight = 2131362671;
    public final static int percent = 2131362672;
    public final static int photo_drawee_view = 2131362673;
    /**
     * A blank final at 2131362674, while pick_countrycontainer (2131362675) is inline.
     * pick_nationality and pick_residence (2131362676, 2131362677) are blank finals again.
     */
    public final static int pick_country;
    public final static int pick_countrycontainer = 2131362675;
    public final static int pick_nationality;
    public final static int pick_residence;
    public final static int pin = 2131362678;
    /**
     * A blank final at 2131362679, placed by "pi" < "po" and then "poi" < "pos".
     */
    public final static int pointsHistory;
    public final static int position = 2131362680;
    public final static int postLayout = 2131362681;
    public final static int preferenceDivider = 2131362682;
    public final static int profit = 2131362683;
    public final static int profithidden = 2131362684;
    /**
     * progressBar (2131362685), progressBar2 (2131362686), progress_bar (2131362687) and
     * progress_chart (2131362688) are all blank finals. progressBar and progress_bar are two
     * different ids. The inline progress_circular follows at 2131362689.
     */
    public final static int progressBar;
    public final static int progressBar2;
    public final static int progress_bar;
    public final static int progress_chart;
    public final static int progress_circular = 2131362689;
    public final static int progress_horizontal = 2131362690;
    /**
     * rad_no and rad_yes (2131362691, 2131362692) are blank finals. The inline radio follows at
     * 2131362693, because '_' ranks below 'i'.
     */
    public final static int rad_no;
    public final static int rad_yes;
    public final static int radio = 2131362693;
    public final static int radioGroup = 2131362694;
    public final static int radiogroupopenordersrhistory = 2131362695;
    public final static int ratio = 2131362696;
    public final static int rectangles = 2131362697;
    /**
     * A blank final at 2131362698, while recycler_countryDialog (2131362699) is inline; "ch" ranks
     * below "co".
     */
    public final static int recycler_chart_filter;
    public final static int recycler_countryDialog = 2131362699;
    public final static int recycler_view = 2131362700;
    /**
     * Five refresh_ blank finals in a row, 2131362701 to 2131362705. refresh_layout leads because
     * 'a' ranks below the 'e' of refresh_leaderboard, and refresh_list comes after the leaderboard
     * pair because 'e' < 'i'.
     */
    public final static int refresh_layout;
    public final static int refresh_leaderboard_low_layout;
    public final static int refresh_leaderboard_top_layout;
    public final static int refresh_list;
    public final static int refresh_list_order;
    public final static int relativeLayout = 2131362706;
    public final static int relativeLayoutProfitLoss = 2131362707;
    public final static int reverse = 2131362708;
    public final static int reverseSawtooth = 2131362709;
    /**
     * Distinct from RIGHT (2131361848); this field is 2131362710, 862 higher.
     */
    public final static int right = 2131362710;
    public final static int right_icon = 2131362711;
    public final static int right_overlay = 2131362712;
    public final static int right_side = 2131362713;
    public final static int rlClickConsumer = 2131362714;
    public final static int rl_holder = 2131362715;
    public final static int rl_layout = 2131362716;
    public final static int rl_query_holder = 2131362717;
    public final static int rl_title = 2131362718;
    public final static int rl_two_layout = 2131362719;
    public final static int root = 2131362720;
    public final static int rounded = 2131362721;
    public final static int row_index_key = 2131362722;
    public final static int rtl = 2131362723;
    /**
     * rvLowestProfitList, rvRewardPointHistory and rvTopProfitList take 2131362724 to 2131362726
     * from the static block, ordered by their capitals L, R, T.
     */
    public final static int rvLowestProfitList;
    public final static int rvRewardPointHistory;
    public final static int rvTopProfitList;
    public final static int save_non_transition_alpha = 2131362727;
    public final static int save_overlay_view = 2131362728;
    public final static int sawtooth = 2131362729;
    public final static int scale = 2131362730;
    public final static int screen = 2131362731;
    public final static int scroll = 2131362732;
    public final static int scrollIndicatorDown = 2131362733;
    public final static int scrollIndicatorUp = 2131362734;
    public final static int scrollView = 2131362735;
    /**
     * A blank final at 2131362736, while scrollView one place earlier (2131362735) is inline. 'V'
     * (86) ranking below '_' (95) orders them.
     */
    public final static int scroll_view;
    public final static int scrollable = 2131362737;
    public final static int search_badge = 2131362738;
    public final static int search_bar = 2131362739;
    public final static int search_button = 2131362740;
    public final static int search_close_btn = 2131362741;
    public final static int search_edit_frame = 2131362742;
    public final static int search_go_btn = 2131362743;
    public final static int search_mag_icon = 2131362744;
    public final static int search_plate = 2131362745;
    public final static int search_src_text = 2131362746;
    public final static int search_voice_btn = 2131362747;
    public final static int second_button = 2131362748;
    public final static int seekbar = 2131362749;
    public final static int seekbar_value = 2131362750;
    public final static int select_dialog_listview = 2131362751;
    public final static int selected = 2131362752;
    public final static int selectedView = 2131362753;
    public final static int shortcut = 2131362754;
    public final static int showCustom = 2131362755;
    public final static int showHome = 2131362756;
    public final static int showTitle = 2131362757;
    public final static int sin = 2131362758;
    public final static int skipCollapsed = 2131362759;
    public final static int slide = 2131362760;
    public final static int small = 2131362761;
    public final static int smallLabel = 2131362762;
    public final static int smart = 2131362763;
    public final static int snackbar_action = 2131362764;
    public final static int snackbar_text = 2131362765;
    public final static int snap = 2131362766;
    public final static int snapMargins = 2131362767;
    public final static int space = 2131362768;
    public final static int spacer = 2131362769;
    /**
     * Thirteen consecutive blank finals run from spinner (2131362770) to spinwheel (2131362782).
     * The inline spline follows at 2131362783.
     */
    public final static int spinner;
    public final static int spinnerAnnualIncome;
    public final static int spinnerOccupation;
    public final static int spinnerOtherIncome;
    public final static int spinnerSelectBank;
    public final static int spinnerSelectMarket;
    /**
     * spinner_currency (2131362776) and spn_currency (2131362786) are separate ids ten apart, as
     * are spinner_language (2131362777) and spn_language (2131362787).
     */
    public final static int spinner_currency;
    public final static int spinner_language;
    public final static int spinningWheel;
    public final static int spinningWheelOverlay;
    public final static int spinningWheelOverlayPoints;
    /**
     * Comes at 2131362781, after spinningWheelOverlayPoints (2131362780), because '_' (95) ranks
     * above 'P' (80).
     */
    public final static int spinningWheelOverlay_YouWin;
    public final static int spinwheel;
    public final static int spline = 2131362783;
    public final static int split_action_bar = 2131362784;
    /**
     * Inline at 2131362785, while spn_currency and spn_language right after it are set in the
     * static block.
     */
    public final static int spn_colour = 2131362785;
    public final static int spn_currency;
    public final static int spn_language;
    public final static int spread = 2131362788;
    public final static int spread_inside = 2131362789;
    public final static int square = 2131362790;
    public final static int src_atop = 2131362791;
    public final static int src_in = 2131362792;
    public final static int src_over = 2131362793;
    public final static int standard = 2131362794;
    public final static int start = 2131362795;
    public final static int startHorizontal = 2131362796;
    public final static int startVertical = 2131362797;
    public final static int staticLayout = 2131362798;
    public final static int staticPostLayout = 2131362799;
    public final static int status_bar_latest_event_content = 2131362800;
    public final static int statusbarutil_fake_status_bar_view = 2131362801;
    public final static int statusbarutil_translucent_view = 2131362802;
    /**
     * A blank final at 2131362803, placed by "sta" < "ste" < "sto".
     */
    public final static int step_view;
    public final static int stop = 2131362804;
    public final static int stretch = 2131362805;
    public final static int submenuarrow = 2131362806;
    public final static int submit_area = 2131362807;
    /**
     * A blank final at 2131362808, placed by "sub" < "sup" < "swi".
     */
    public final static int support_email;
    public final static int switchWidget = 2131362809;
    /**
     * switchWidget (2131362809) is inline. The five switch_ fields after it, 2131362810 to
     * 2131362814, are blank finals and sort later because 'W' (87) ranks below '_' (95).
     */
    public final static int switch_biometric;
    public final static int switch_fingerprint_pwd;
    public final static int switch_gesture_pwd;
    public final static int switch_google_auth;
    public final static int switch_notification;
    public final static int tabMode = 2131362815;
    /**
     * tabOrderBook and tab_asset_document (2131362816, 2131362817) are blank finals, tab_layout
     * (2131362818) is inline, and tab_signin and tabs (2131362819, 2131362820) are blank finals
     * again. tabs comes last because 's' (115) ranks above '_' (95).
     */
    public final static int tabOrderBook;
    public final static int tab_asset_document;
    public final static int tab_layout = 2131362818;
    public final static int tab_signin;
    public final static int tabs;
    public final static int tag_accessibility_actions = 2131362821;
    public final static int tag_accessibility_clickable_spans = 2131362822;
    public final static int tag_accessibility_heading = 2131362823;
    public final static int tag_accessibility_pane_title = 2131362824;
    public final static int tag_screen_reader_focusable = 2131362825;
    public final static int tag_transition_group = 2131362826;
    public final static int tag_unhandled_key_event_manager = 2131362827;
    public final static int tag_unhandled_key_listeners = 2131362828;
    /**
     * term_use_1 and term_use_2 take 2131362829 and 2131362830 from the static block.
     */
    public final static int term_use_1;
    public final static int term_use_2;
    public final static int test_checkbox_android_button_tint = 2131362831;
    public final static int test_checkbox_app_button_tint = 2131362832;
    public final static int text = 2131362833;
    public final static int text2 = 2131362834;
    public final static int textEnd = 2131362835;
    public final static int textSpacerNoButtons = 2131362836;
    public final static int textSpacerNoTitle = 2131362837;
    public final static int textStart = 2131362838;
    /**
     * The numbering sorts as text: textView1 (2131362840), textView10, textView101 and
     * textView1012 come before textView102 (2131362844), while textView2 only arrives at
     * 2131362887. Seven of the numbered textView fields are blank finals: textView102,
     * textView122, textView20, textView21, textView29, textView32 and textView47.
     */
    public final static int textView = 2131362839;
    public final static int textView1 = 2131362840;
    public final static int textView10 = 2131362841;
    public final static int textView101 = 2131362842;
    public final static int textView1012 = 2131362843;
    public final static int textView102;
    public final static int textView103 = 2131362845;
    public final static int textView104 = 2131362846;
    public final static int textView105 = 2131362847;
    public final static int textView108 = 2131362848;
    public final static int textView109 = 2131362849;
    public final static int textView11 = 2131362850;
    public final static int textView110 = 2131362851;
    public final static int textView1100 = 2131362852;
    public final static int textView1100hidden = 2131362853;
    public final static int textView1102 = 2131362854;
    public final static int textView112 = 2131362855;
    public final static int textView1120 = 2131362856;
    public final static int textView113 = 2131362857;
    public final static int textView114 = 2131362858;
    public final static int textView115 = 2131362859;
    public final static int textView116 = 2131362860;
    public final static int textView118 = 2131362861;
    public final static int textView119 = 2131362862;
    public final static int textView12 = 2131362863;
    public final static int textView120 = 2131362864;
    public final static int textView121 = 2131362865;
    public final static int textView122;
    public final static int textView1222 = 2131362867;
    public final static int textView12222 = 2131362868;
    public final static int textView123 = 2131362869;
    public final static int textView124 = 2131362870;
    public final static int textView126 = 2131362871;
    public final static int textView128 = 2131362872;
    public final static int textView129 = 2131362873;
    public final static int textView13 = 2131362874;
    public final static int textView130 = 2131362875;
    public final static int textView131 = 2131362876;
    public final static int textView132 = 2131362877;
    public final static int textView133 = 2131362878;
    public final static int textView14 = 2131362879;
    public final static int textView141 = 2131362880;
    public final static int textView15 = 2131362881;
    public final static int textView151 = 2131362882;
    public final static int textView16 = 2131362883;
    public final static int textView17 = 2131362884;
    public final static int textView18 = 2131362885;
    public final static int textView19 = 2131362886;
    public final static int textView2 = 2131362887;
    /**
     * A blank final at 2131362888, while textView20222 right after it (2131362889) is inline.
     */
    public final static int textView20;
    public final static int textView20222 = 2131362889;
    public final static int textView21;
    public final static int textView22 = 2131362891;
    public final static int textView23 = 2131362892;
    public final static int textView24 = 2131362893;
    public final static int textView2433 = 2131362894;
    public final static int textView25 = 2131362895;
    public final static int textView26 = 2131362896;
    public final static int textView27 = 2131362897;
    public final static int textView271 = 2131362898;
    public final static int textView28 = 2131362899;
    public final static int textView281 = 2131362900;
    public final static int textView29;
    public final static int textView3 = 2131362902;
    public final static int textView30 = 2131362903;
    public final static int textView31 = 2131362904;
    public final static int textView32;
    public final static int textView33 = 2131362906;
    public final static int textView34 = 2131362907;
    public final static int textView35 = 2131362908;
    public final static int textView36 = 2131362909;
    public final static int textView37 = 2131362910;
    public final static int textView38 = 2131362911;
    public final static int textView39 = 2131362912;
    public final static int textView4 = 2131362913;
    public final static int textView40 = 2131362914;
    public final static int textView41 = 2131362915;
    public final static int textView42 = 2131362916;
    public final static int textView43 = 2131362917;
    public final static int textView44 = 2131362918;
    public final static int textView45 = 2131362919;
    public final static int textView46 = 2131362920;
    public final static int textView47;
    public final static int textView48 = 2131362922;
    public final static int textView49 = 2131362923;
    public final static int textView5 = 2131362924;
    public final static int textView50 = 2131362925;
    public final static int textView51 = 2131362926;
    public final static int textView52 = 2131362927;
    public final static int textView53 = 2131362928;
    public final static int textView54 = 2131362929;
    public final static int textView55 = 2131362930;
    public final static int textView56 = 2131362931;
    public final static int textView57 = 2131362932;
    public final static int textView58 = 2131362933;
    public final static int textView59 = 2131362934;
    public final static int textView6 = 2131362935;
    public final static int textView60 = 2131362936;
    public final static int textView61 = 2131362937;
    public final static int textView62 = 2131362938;
    public final static int textView63 = 2131362939;
    public final static int textView64 = 2131362940;
    public final static int textView66 = 2131362941;
    public final static int textView67 = 2131362942;
    public final static int textView68 = 2131362943;
    public final static int textView69 = 2131362944;
    public final static int textView7 = 2131362945;
    public final static int textView70 = 2131362946;
    public final static int textView71 = 2131362947;
    public final static int textView72 = 2131362948;
    public final static int textView73 = 2131362949;
    public final static int textView74 = 2131362950;
    public final static int textView75 = 2131362951;
    public final static int textView76 = 2131362952;
    public final static int textView77 = 2131362953;
    public final static int textView78 = 2131362954;
    public final static int textView79 = 2131362955;
    public final static int textView8 = 2131362956;
    public final static int textView80 = 2131362957;
    public final static int textView82 = 2131362958;
    public final static int textView83 = 2131362959;
    public final static int textView84 = 2131362960;
    public final static int textView85 = 2131362961;
    public final static int textView85hidden = 2131362962;
    public final static int textView87 = 2131362963;
    public final static int textView88 = 2131362964;
    public final static int textView89 = 2131362965;
    public final static int textView9 = 2131362966;
    public final static int textView90 = 2131362967;
    public final static int textView91 = 2131362968;
    public final static int textView92 = 2131362969;
    public final static int textView921 = 2131362970;
    public final static int textView93 = 2131362971;
    public final static int textView931 = 2131362972;
    public final static int textView94 = 2131362973;
    public final static int textView941 = 2131362974;
    public final static int textView95 = 2131362975;
    public final static int textView96 = 2131362976;
    public final static int textView97 = 2131362977;
    public final static int textView98 = 2131362978;
    public final static int textView99 = 2131362979;
    /**
     * Follows textView99 (2131362979) at 2131362980, because every capital ranks above every
     * digit. It opens the camel-case textView names, several of which are blank finals.
     */
    public final static int textViewBadgeCount;
    public final static int textViewCashBalance;
    public final static int textViewG = 2131362982;
    public final static int textViewGoldBalance;
    public final static int textViewGram = 2131362984;
    public final static int textViewMarkAllRead;
    public final static int textViewMoreInfo;
    public final static int textViewPercentageBuying;
    public final static int textViewPercentageSelling;
    public final static int textViewTitle = 2131362989;
    public final static int textViewTitleCashBalance = 2131362990;
    public final static int textViewTitleCashBalanceValue = 2131362991;
    public final static int textViewTitleGoldBalance = 2131362992;
    public final static int textViewTitleGoldBalanceValue = 2131362993;
    public final static int textViewTitlehidden = 2131362994;
    public final static int textViewTotalVolume = 2131362995;
    public final static int textViewTotalVolumeValue;
    /**
     * Comes at 2131362997, after every camel-case textView name, because '_' (95) outranks the
     * capitals.
     */
    public final static int textView_code = 2131362997;
    public final static int textView_countryName = 2131362998;
    public final static int textView_noresult = 2131362999;
    public final static int textView_selectedCountry = 2131363000;
    public final static int textView_title = 2131363001;
    public final static int textWatcher = 2131363002;
    public final static int text_equal_symbol = 2131363003;
    public final static int text_input_end_icon = 2131363004;
    public final static int text_input_start_icon = 2131363005;
    /**
     * A blank final at 2131363006, ordered among the text_ names by their next letters 'e' < 'i' <
     * 'n' < 'y'.
     */
    public final static int text_next;
    public final static int text_you_have = 2131363007;
    public final static int textinput_counter = 2131363008;
    public final static int textinput_error = 2131363009;
    public final static int textinput_helper_text = 2131363010;
    public final static int textinput_placeholder = 2131363011;
    public final static int textinput_prefix_text = 2131363012;
    public final static int textinput_suffix_text = 2131363013;
    public final static int time = 2131363014;
    public final static int title = 2131363015;
    public final static int titleDividerNoCustom = 2131363016;
    public final static int titleEgtSupply = 2131363017;
    /**
     * title_summary_pro and title_summary_sm (2131363018, 2131363019) are blank finals. They fall
     * between the inline titleEgtSupply and title_template because 'E' < '_' and "s" < "t".
     */
    public final static int title_summary_pro;
    public final static int title_summary_sm;
    public final static int title_template = 2131363020;
    public final static int titleunrealisedprofilloss = 2131363021;
    public final static int toggle = 2131363022;
    /**
     * A blank final at 2131363023, the value between the inline toggle (2131363022) and toolbar
     * (2131363024).
     */
    public final static int toggleifsignup;
    public final static int toolbar = 2131363024;
    public final static int top = 2131363025;
    public final static int topPanel = 2131363026;
    public final static int top_overlay = 2131363027;
    public final static int topleaderboardcontent = 2131363028;
    public final static int topleaderboardcontentgoldhidden = 2131363029;
    /**
     * topleaderboardcontentgoldhidden (2131363029) is inline and this field (2131363030) is a
     * blank final, ordered by 'g' < 'h'. The blank finals totalCashBalanceTxtView and
     * totalPointsBalanceTxtView follow it.
     */
    public final static int topleaderboardcontenthidden;
    public final static int totalCashBalanceTxtView;
    public final static int totalPointsBalanceTxtView;
    public final static int touch_outside = 2131363033;
    /**
     * A blank final at 2131363034. It precedes the inline transitionToEnd because "trad" ranks
     * below "tran".
     */
    public final static int tradeHistoryBtn;
    public final static int transitionToEnd = 2131363035;
    public final static int transitionToStart = 2131363036;
    public final static int transition_current_scene = 2131363037;
    public final static int transition_layout_save = 2131363038;
    public final static int transition_position = 2131363039;
    public final static int transition_scene_layoutid_cache = 2131363040;
    public final static int transition_transform = 2131363041;
    public final static int triangle = 2131363042;
    public final static int tv01 = 2131363043;
    public final static int tv1 = 2131363044;
    public final static int tv1211 = 2131363045;
    public final static int tv2 = 2131363046;
    public final static int tv2222 = 2131363047;
    /**
     * First of the camel-case tv names, at 2131363048. They sort after tv2222 because capitals
     * rank above digits. This run alternates between inline fields and blank finals such as
     * tvBankName, tvCardNo, tvCertification and tvCurrency.
     */
    public final static int tvAccountNo;
    public final static int tvAmount = 2131363049;
    public final static int tvBankName;
    public final static int tvCardNo;
    public final static int tvCertification;
    public final static int tvCurrency;
    public final static int tvDailyDeposit = 2131363054;
    public final static int tvDailyDeposit2 = 2131363055;
    public final static int tvDateTime = 2131363056;
    public final static int tvEddNotice = 2131363057;
    public final static int tvEddNotice2;
    public final static int tvEddNotice3 = 2131363059;
    public final static int tvEgt = 2131363060;
    public final static int tvEndTime = 2131363061;
    public final static int tvFrozenCash = 2131363062;
    public final static int tvLang;
    public final static int tvLink;
    public final static int tvMessage = 2131363065;
    public final static int tvMessage1 = 2131363066;
    public final static int tvNickname = 2131363067;
    public final static int tvNotes = 2131363068;
    public final static int tvPhoneNumber = 2131363069;
    public final static int tvPoints = 2131363070;
    public final static int tvPrice = 2131363071;
    public final static int tvProfit = 2131363072;
    public final static int tvQRCodeTitle = 2131363073;
    public final static int tvQuantity = 2131363074;
    public final static int tvRealName;
    public final static int tvReferralCode = 2131363076;
    public final static int tvReferralCodeTitle = 2131363077;
    public final static int tvResidence;
    public final static int tvSum = 2131363079;
    public final static int tvTime = 2131363080;
    public final static int tvTimeLeft = 2131363081;
    /**
     * A blank final at 2131363082, while tvTitle1 (2131363083) is inline.
     */
    public final static int tvTitle;
    public final static int tvTitle1 = 2131363083;
    public final static int tvTotalCash = 2131363084;
    /**
     * Opens the tv_ run at 2131363085. It lies after every camel-case tv name, since '_' ranks
     * above the capitals.
     */
    public final static int tv_allocation = 2131363085;
    public final static int tv_amount;
    public final static int tv_amount_limit = 2131363087;
    public final static int tv_auth_status = 2131363088;
    public final static int tv_available_buy_market = 2131363089;
    public final static int tv_available_cash = 2131363090;
    public final static int tv_available_requestValue;
    public final static int tv_back;
    public final static int tv_back_pro;
    public final static int tv_balance = 2131363094;
    public final static int tv_bank_statement_name;
    public final static int tv_best_market_price = 2131363096;
    public final static int tv_buy_price = 2131363097;
    public final static int tv_cancel;
    public final static int tv_close_price = 2131363099;
    public final static int tv_complainCommand_content = 2131363100;
    public final static int tv_confirm_btn = 2131363101;
    public final static int tv_content;
    public final static int tv_content1 = 2131363103;
    public final static int tv_content2 = 2131363104;
    public final static int tv_content3 = 2131363105;
    public final static int tv_content5 = 2131363106;
    public final static int tv_content_layout = 2131363107;
    public final static int tv_copy;
    public final static int tv_countries_title = 2131363109;
    public final static int tv_currency_per_gam = 2131363110;
    public final static int tv_date_time = 2131363111;
    public final static int tv_dialog_title = 2131363112;
    public final static int tv_dob;
    public final static int tv_egt;
    public final static int tv_egt_id = 2131363115;
    public final static int tv_egt_left = 2131363116;
    public final static int tv_egt_value = 2131363117;
    public final static int tv_file_upload;
    public final static int tv_file_upload2 = 2131363119;
    public final static int tv_fund = 2131363120;
    public final static int tv_gestures_title;
    public final static int tv_gestures_title_second;
    public final static int tv_gold_currency = 2131363123;
    public final static int tv_gold_value;
    public final static int tv_gold_weight = 2131363125;
    public final static int tv_gold_weight_unit = 2131363126;
    public final static int tv_google = 2131363127;
    public final static int tv_google_code;
    public final static int tv_info;
    public final static int tv_market_price = 2131363130;
    public final static int tv_menu_item_name = 2131363131;
    public final static int tv_money_value = 2131363132;
    public final static int tv_money_value1 = 2131363133;
    public final static int tv_name_filter = 2131363134;
    public final static int tv_nickname = 2131363135;
    public final static int tv_offering_points = 2131363136;
    public final static int tv_oz = 2131363137;
    public final static int tv_percent_rose = 2131363138;
    public final static int tv_percent_rosevalue = 2131363139;
    public final static int tv_phone = 2131363140;
    public final static int tv_point = 2131363141;
    public final static int tv_points = 2131363142;
    public final static int tv_prompt = 2131363143;
    public final static int tv_prompt_title = 2131363144;
    public final static int tv_realname_certification = 2131363145;
    public final static int tv_requestedValue = 2131363146;
    public final static int tv_right_idicator = 2131363147;
    public final static int tv_sell_price = 2131363148;
    public final static int tv_status = 2131363149;
    public final static int tv_status_layout = 2131363150;
    public final static int tv_test_geetest = 2131363151;
    public final static int tv_test_geetest_cof = 2131363152;
    public final static int tv_test_geetest_cord = 2131363153;
    /**
     * Set to 2131363154 in the static block. It is a different id from tvTitle (2131363082), 72
     * lower, and from textView_title (2131363001).
     */
    public final static int tv_title;
    public final static int tv_title_stats = 2131363155;
    public final static int tv_transaction_no;
    public final static int tv_upload;
    public final static int tv_upload_occupation;
    public final static int tv_upload_other = 2131363159;
    public final static int tv_view_chart = 2131363160;
    /**
     * Comes after tv_view_chart because 'n' (110) ranks above '_' (95), so tv names continuing in
     * lowercase follow the tv_ block.
     */
    public final static int tvname = 2131363161;
    public final static int tvsn = 2131363162;
    public final static int txtDepositAction = 2131363163;
    public final static int txtWinTitle = 2131363164;
    public final static int txtWinTitlehidden = 2131363165;
    public final static int txt_cardtitle = 2131363166;
    public final static int txt_gold_balance = 2131363167;
    public final static int txt_unrealized_profit_loss = 2131363168;
    public final static int unchecked = 2131363169;
    public final static int uniform = 2131363170;
    public final static int unknown = 2131363171;
    public final static int unlabeled = 2131363172;
    public final static int up = 2131363173;
    public final static int useLogo = 2131363174;
    public final static int userPositionToGrowth = 2131363175;
    /**
     * v_container, v_kline and v_line (2131363176 to 2131363178) are blank finals. They precede
     * vertical because '_' ranks below 'e'.
     */
    public final static int v_container;
    public final static int v_kline;
    public final static int v_line;
    public final static int vertical = 2131363179;
    public final static int view = 2131363180;
    public final static int view2 = 2131363181;
    public final static int view4 = 2131363182;
    public final static int view5 = 2131363183;
    public final static int view_need_offset = 2131363184;
    public final static int view_offset_helper = 2131363185;
    /**
     * view_pager, view_switcher and view_switcher_onboard (2131363186 to 2131363188) are blank
     * finals, while view_switcher_signup (2131363189) is inline. onboard precedes signup because
     * 'o' ranks below 's'.
     */
    public final static int view_pager;
    public final static int view_switcher;
    public final static int view_switcher_onboard;
    public final static int view_switcher_signup = 2131363189;
    public final static int viewcenter = 2131363190;
    public final static int viewpump_layout_res = 2131363191;
    public final static int viewpump_tag_id = 2131363192;
    /**
     * A blank final at 2131363193; "vie" ranks below "vir".
     */
    public final static int virtual_flag_img;
    public final static int visible = 2131363194;
    /**
     * vpOrderBook, vp_asset_document and web_view (2131363195 to 2131363197) are the last three
     * blank finals.
     */
    public final static int vpOrderBook;
    public final static int vp_asset_document;
    public final static int web_view;
    public final static int wide = 2131363198;
    public final static int withText = 2131363199;
    public final static int withinBounds = 2131363200;
    public final static int wrap = 2131363201;
    public final static int wrap_content = 2131363202;
    public final static int yourpositioninfo = 2131363203;
    public final static int yourpositioninfohidden = 2131363204;
    public final static int yourpositioninfotitle = 2131363205;
    public final static int yourpositioninfotitlehidden = 2131363206;
    /**
     * Last entry, at position 1415: 2131361792 + 1415 = 2131363207, the largest value here, so the
     * table holds 1416 consecutive ids.
     */
    public final static int zero_corner_chip = 2131363207;

    static {
        // Assignments follow declaration order, so the values strictly increase from 2131361929
        // here to 2131363197 for web_view. The block runs once, during class initialization. Java
        // starts that on the first read of any of these non-constant fields, whereas reads of the
        // inline constants never start it, because the number is already inside the reader.
        activity_new_video_loading_image = 2131361929;
        bind_google_authenticator = 2131361958;
        bottom_sheet = 2131361963;
        // btnBack through btnUpdateProfile take eleven consecutive values, 2131361973 to
        // 2131361983, because no inline field sorts between them.
        btnBack = 2131361973;
        btnChangeNickname = 2131361974;
        btnDone = 2131361975;
        btnNext = 2131361976;
        btnOpenDiligence = 2131361977;
        btnOpenDiligence2 = 2131361978;
        btnRight = 2131361979;
        btnShare = 2131361980;
        btnSkip = 2131361981;
        btnSubmit = 2131361982;
        btnUpdateProfile = 2131361983;
        btn_add_amount_market = 2131361984;
        btn_add_bank = 2131361985;
        btn_add_egt = 2131361986;
        btn_add_price_per_egt = 2131361987;
        btn_back = 2131361988;
        btn_back_to_dashboard = 2131361989;
        btn_back_to_detail = 2131361990;
        btn_back_virtual = 2131361991;
        // Gets 2131361993, the value left between the inline btn_buy (2131361992) and
        // btn_cancel_order (2131361994).
        btn_cancel = 2131361993;
        btn_change_phone = 2131361995;
        btn_change_pwd = 2131361996;
        btn_claim = 2131361997;
        btn_close = 2131361998;
        btn_confirm = 2131361999;
        btn_continue = 2131362000;
        btn_cookie = 2131362001;
        btn_copy = 2131362002;
        btn_direct_bank = 2131362003;
        btn_done = 2131362004;
        btn_download_gg_authenticator = 2131362005;
        btn_ecdd_setting = 2131362006;
        btn_edit = 2131362007;
        btn_edit_personal_info = 2131362008;
        btn_email = 2131362009;
        btn_end_user = 2131362010;
        btn_forgot_password = 2131362011;
        btn_general_setting = 2131362012;
        btn_goback = 2131362013;
        btn_goback_email = 2131362014;
        btn_goback_phone = 2131362015;
        btn_help = 2131362016;
        btn_help_setting = 2131362017;
        btn_history = 2131362018;
        btn_keep = 2131362019;
        // Skips 2131362020, which belongs to the inline btn_minus, so this assignment starts at
        // 2131362021.
        btn_minus_amount_market = 2131362021;
        btn_minus_egt = 2131362022;
        btn_minus_price_per_egt = 2131362023;
        btn_next = 2131362024;
        btn_next_email = 2131362025;
        btn_next_phone = 2131362026;
        btn_next_signin = 2131362027;
        btn_next_signup = 2131362028;
        btn_no = 2131362029;
        btn_notification_setting = 2131362030;
        // Takes 2131362031, and btn_open_order takes 2131362033; the value in between belongs to
        // the inline btn_open_edd3.
        btn_open_edd = 2131362031;
        btn_open_order = 2131362033;
        btn_open_trade = 2131362034;
        btn_paste = 2131362035;
        btn_phone = 2131362036;
        btn_previous = 2131362038;
        btn_privacy = 2131362039;
        btn_privacy_setting = 2131362040;
        btn_resend_code = 2131362041;
        btn_save_changes = 2131362042;
        btn_security_setting = 2131362043;
        btn_select_currency = 2131362044;
        btn_select_lang = 2131362045;
        // Receives 2131362047, between the inline btn_sell (2131362046) and btn_setup
        // (2131362048).
        btn_settings = 2131362047;
        btn_sign_in = 2131362049;
        btn_sign_up = 2131362050;
        btn_signin = 2131362051;
        btn_signinbyphone = 2131362052;
        btn_signup = 2131362053;
        btn_signupbyemail = 2131362054;
        btn_start_trading = 2131362055;
        btn_submit = 2131362056;
        btn_subscribe = 2131362057;
        btn_trading_history = 2131362058;
        btn_update_email = 2131362059;
        btn_upload = 2131362060;
        btn_upload_back_passport = 2131362061;
        btn_upload_front = 2131362062;
        btn_upload_occupation = 2131362063;
        btn_upload_other = 2131362064;
        btn_upload_passport = 2131362065;
        btn_user_agreement = 2131362066;
        btn_view_summary = 2131362067;
        btn_yes = 2131362068;
        // buttonLucky and buttonLuckyTxtBadgeCount take 2131362070 and 2131362071. Then 2131362072
        // is skipped for the inline buttonPanel, and buttonSuper takes 2131362073.
        buttonLucky = 2131362070;
        buttonLuckyTxtBadgeCount = 2131362071;
        buttonSuper = 2131362073;
        buttonSuperTxtBadgeCount = 2131362074;
        card_stack_view = 2131362080;
        chk_agree_1 = 2131362098;
        chk_agree_2 = 2131362099;
        choose_certificate_type = 2131362100;
        choose_country = 2131362101;
        choose_dob = 2131362102;
        choose_gender = 2131362103;
        choose_id_type = 2131362104;
        choose_nationality = 2131362105;
        coin_container = 2131362110;
        container_biometric = 2131362140;
        container_help = 2131362149;
        container_ioe = 2131362155;
        container_nickname = 2131362160;
        container_toolbar = 2131362166;
        container_top = 2131362167;
        container_user_status = 2131362170;
        drawer_layout = 2131362216;
        editTextField = 2131362225;
        edtCapitalPwd = 2131362228;
        edtFundPwd = 2131362229;
        edt_amount = 2131362231;
        edt_amount_buy_market = 2131362232;
        edt_bank_account_num = 2131362234;
        edt_bank_statement_name = 2131362235;
        edt_code = 2131362236;
        edt_confirm_password = 2131362237;
        edt_egt = 2131362238;
        edt_email = 2131362239;
        edt_email_address = 2131362240;
        edt_email_signin = 2131362243;
        edt_emailif = 2131362245;
        edt_google_authenticator = 2131362246;
        edt_new_password = 2131362248;
        edt_nickname = 2131362249;
        edt_old_password = 2131362250;
        edt_otp = 2131362251;
        edt_otp_emailcode = 2131362252;
        edt_password = 2131362253;
        edt_password_signin = 2131362254;
        edt_password_signup = 2131362255;
        edt_phone = 2131362256;
        edt_phone_number = 2131362257;
        edt_price_per_egt = 2131362258;
        edt_referral_code = 2131362259;
        edt_transaction_no = 2131362262;
        edt_unit_egt_limit = 2131362263;
        edt_verification_code = 2131362264;
        et_pwd = 2131362270;
        fiat_password = 2131362278;
        fingerprint_setting = 2131362283;
        fragment = 2131362297;
        geetest_view = 2131362300;
        group_ecdd = 2131362317;
        // guideline25 and guideline50 take 2131362338 and 2131362339; 2131362340 already belongs
        // to the inline guideline75.
        guideline25 = 2131362338;
        guideline50 = 2131362339;
        icon_Switch = 2131362361;
        icon_alert_btn = 2131362362;
        icon_back = 2131362364;
        icon_back_pro = 2131362365;
        icon_luckyWheel_btn = 2131362372;
        icon_switch_title = 2131362375;
        icon_unit_guide = 2131362376;
        // The only numbered imageView field set here, at 2131362416.
        imageView8 = 2131362416;
        image_charts_btn = 2131362422;
        image_menu_button = 2131362424;
        image_menu_icon = 2131362425;
        imgInfo = 2131362429;
        imgInfoToolTip = 2131362430;
        imgQRCode = 2131362431;
        img_avatar = 2131362432;
        img_invite = 2131362439;
        imv_arrow = 2131362443;
        imv_flag_currency = 2131362445;
        imv_show = 2131362448;
        infoOTP = 2131362455;
        infologin = 2131362457;
        infologintips = 2131362458;
        iv_frist = 2131362465;
        iv_frist_close = 2131362466;
        iv_head = 2131362469;
        iv_image = 2131362471;
        iv_second = 2131362476;
        iv_second_close = 2131362477;
        iv_third = 2131362478;
        iv_third_close = 2131362479;
        label_event = 2131362486;
        label_limit = 2131362487;
        layout_back_btn = 2131362497;
        layout_back_btn_pro = 2131362498;
        layout_btn_buy = 2131362499;
        layout_btn_sell = 2131362500;
        layout_gold_stats = 2131362504;
        lb_market_price = 2131362529;
        leaderboard_view_pager = 2131362535;
        line222 = 2131362542;
        linearLayout2 = 2131362547;
        list_asset = 2131362564;
        list_banner = 2131362565;
        list_history = 2131362566;
        list_market_history = 2131362568;
        list_newsfeed = 2131362569;
        list_notification = 2131362570;
        list_order_book_buy = 2131362571;
        list_order_book_sell = 2131362572;
        list_redemption = 2131362573;
        list_reward_earn = 2131362574;
        list_summary_order = 2131362575;
        live_gold_view_chart = 2131362577;
        login_password = 2131362589;
        lucky_wheel_closebtn = 2131362591;
        luckywheel_label_spin_remaining = 2131362592;
        lv_menu_function = 2131362593;
        mToolbar = 2131362594;
        pick_country = 2131362674;
        pick_nationality = 2131362676;
        pick_residence = 2131362677;
        pointsHistory = 2131362679;
        // progressBar, progressBar2, progress_bar and progress_chart take four consecutive values,
        // 2131362685 to 2131362688.
        progressBar = 2131362685;
        progressBar2 = 2131362686;
        progress_bar = 2131362687;
        progress_chart = 2131362688;
        rad_no = 2131362691;
        rad_yes = 2131362692;
        recycler_chart_filter = 2131362698;
        refresh_layout = 2131362701;
        refresh_leaderboard_low_layout = 2131362702;
        refresh_leaderboard_top_layout = 2131362703;
        refresh_list = 2131362704;
        refresh_list_order = 2131362705;
        rvLowestProfitList = 2131362724;
        rvRewardPointHistory = 2131362725;
        rvTopProfitList = 2131362726;
        scroll_view = 2131362736;
        // The thirteen assignments from spinner to spinwheel run without a gap, 2131362770 through
        // 2131362782.
        spinner = 2131362770;
        spinnerAnnualIncome = 2131362771;
        spinnerOccupation = 2131362772;
        spinnerOtherIncome = 2131362773;
        spinnerSelectBank = 2131362774;
        spinnerSelectMarket = 2131362775;
        spinner_currency = 2131362776;
        spinner_language = 2131362777;
        spinningWheel = 2131362778;
        spinningWheelOverlay = 2131362779;
        spinningWheelOverlayPoints = 2131362780;
        spinningWheelOverlay_YouWin = 2131362781;
        spinwheel = 2131362782;
        spn_currency = 2131362786;
        spn_language = 2131362787;
        step_view = 2131362803;
        support_email = 2131362808;
        switch_biometric = 2131362810;
        switch_fingerprint_pwd = 2131362811;
        switch_gesture_pwd = 2131362812;
        switch_google_auth = 2131362813;
        switch_notification = 2131362814;
        tabOrderBook = 2131362816;
        tab_asset_document = 2131362817;
        tab_signin = 2131362819;
        tabs = 2131362820;
        term_use_1 = 2131362829;
        term_use_2 = 2131362830;
        // The seven numbered textView blank finals are set here in text order, so textView102
        // (2131362844) comes before textView20 (2131362888).
        textView102 = 2131362844;
        textView122 = 2131362866;
        textView20 = 2131362888;
        textView21 = 2131362890;
        textView29 = 2131362901;
        textView32 = 2131362905;
        textView47 = 2131362921;
        textViewBadgeCount = 2131362980;
        textViewCashBalance = 2131362981;
        textViewGoldBalance = 2131362983;
        textViewMarkAllRead = 2131362985;
        textViewMoreInfo = 2131362986;
        textViewPercentageBuying = 2131362987;
        textViewPercentageSelling = 2131362988;
        textViewTotalVolumeValue = 2131362996;
        text_next = 2131363006;
        title_summary_pro = 2131363018;
        title_summary_sm = 2131363019;
        toggleifsignup = 2131363023;
        topleaderboardcontenthidden = 2131363030;
        totalCashBalanceTxtView = 2131363031;
        totalPointsBalanceTxtView = 2131363032;
        tradeHistoryBtn = 2131363034;
        tvAccountNo = 2131363048;
        tvBankName = 2131363050;
        tvCardNo = 2131363051;
        tvCertification = 2131363052;
        tvCurrency = 2131363053;
        tvEddNotice2 = 2131363058;
        tvLang = 2131363063;
        tvLink = 2131363064;
        tvRealName = 2131363075;
        tvResidence = 2131363078;
        // Set to 2131363082, a different value from tv_title, which is set below to 2131363154.
        tvTitle = 2131363082;
        tv_amount = 2131363086;
        tv_available_requestValue = 2131363091;
        tv_back = 2131363092;
        tv_back_pro = 2131363093;
        tv_bank_statement_name = 2131363095;
        tv_cancel = 2131363098;
        tv_content = 2131363102;
        tv_copy = 2131363108;
        tv_dob = 2131363113;
        tv_egt = 2131363114;
        tv_file_upload = 2131363118;
        tv_gestures_title = 2131363121;
        tv_gestures_title_second = 2131363122;
        tv_gold_value = 2131363124;
        tv_google_code = 2131363128;
        tv_info = 2131363129;
        tv_title = 2131363154;
        tv_transaction_no = 2131363156;
        tv_upload = 2131363157;
        tv_upload_occupation = 2131363158;
        v_container = 2131363176;
        v_kline = 2131363177;
        v_line = 2131363178;
        view_pager = 2131363186;
        view_switcher = 2131363187;
        view_switcher_onboard = 2131363188;
        virtual_flag_img = 2131363193;
        vpOrderBook = 2131363195;
        vp_asset_document = 2131363196;
        // Last assignment in the block. The inline fields after web_view, wide through
        // zero_corner_chip, cover the final ten values, 2131363198 to 2131363207.
        web_view = 2131363197;
    }
}
