/*
 * Holds a fixed table of named int codes, one public static final field per name, with no methods
 * or other logic. Most fields are compile-time constants set where they are declared. Twenty-six
 * are blank finals that get their codes from the static initializer at the end, which runs once
 * when the class is first initialized. Every value has the same upper half, 0x7f07, and the values
 * strictly ascend in declaration order, which follows the ASCII order of the names. Callers only
 * read the fields, and none can change once initialization finishes.
 */
package app.resources.dimen;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static and callers read fields through the class
 * name. Both kinds of field are read the same way. They differ only in when the value is fixed: at
 * compile time for the inline ones, and at class initialization for those assigned in the static
 * block.
 */
public final class DimenIds {

    /**
     * This is the lowest code in the table. The abc_ run from here through action_bar_size is
     * contiguous: 79 fields from 0x7f0702f8 to 0x7f070346, since 0x346 - 0x2f8 = 78 steps. Inline
     * values like this are constant variables, so javac copies them into every class that reads
     * them. Changing one therefore takes effect only in callers that are recompiled.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f0702f8;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f0702f9;
    public static final int abc_action_bar_default_height_material = 0x7f0702fa;
    public static final int abc_action_bar_default_padding_end_material = 0x7f0702fb;
    public static final int abc_action_bar_default_padding_start_material = 0x7f0702fc;
    public static final int abc_action_bar_elevation_material = 0x7f0702fd;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0702fe;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f0702ff;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070300;
    public static final int abc_action_bar_stacked_max_height = 0x7f070301;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070302;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070303;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070304;
    public static final int abc_action_button_min_height_material = 0x7f070305;
    public static final int abc_action_button_min_width_material = 0x7f070306;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070307;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070308;
    public static final int abc_alert_dialog_button_dimen = 0x7f070309;
    public static final int abc_button_inset_horizontal_material = 0x7f07030a;
    public static final int abc_button_inset_vertical_material = 0x7f07030b;
    public static final int abc_button_padding_horizontal_material = 0x7f07030c;
    public static final int abc_button_padding_vertical_material = 0x7f07030d;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f07030e;
    /**
     * The mixed-case name still sorts by plain ASCII: abc_cascading < abc_config < abc_control.
     * Its code, 0x7f07030f, sits between its neighbours 0x30e and 0x310.
     */
    public static final int abc_config_prefDialogWidth = 0x7f07030f;
    public static final int abc_control_corner_material = 0x7f070310;
    public static final int abc_control_inset_material = 0x7f070311;
    public static final int abc_control_padding_material = 0x7f070312;
    public static final int abc_dialog_corner_radius_material = 0x7f070313;
    public static final int abc_dialog_fixed_height_major = 0x7f070314;
    public static final int abc_dialog_fixed_height_minor = 0x7f070315;
    public static final int abc_dialog_fixed_width_major = 0x7f070316;
    public static final int abc_dialog_fixed_width_minor = 0x7f070317;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070318;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070319;
    public static final int abc_dialog_min_width_major = 0x7f07031a;
    public static final int abc_dialog_min_width_minor = 0x7f07031b;
    public static final int abc_dialog_padding_material = 0x7f07031c;
    public static final int abc_dialog_padding_top_material = 0x7f07031d;
    public static final int abc_dialog_title_divider_material = 0x7f07031e;
    /**
     * Names that mention alpha are still plain int codes here. The field type and the ascending
     * numbering are the same as for every other entry.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f07031f;
    public static final int abc_disabled_alpha_material_light = 0x7f070320;
    public static final int abc_dropdownitem_icon_width = 0x7f070321;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070322;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070323;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070324;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070325;
    public static final int abc_edit_text_inset_top_material = 0x7f070326;
    public static final int abc_floating_window_z = 0x7f070327;
    public static final int abc_list_item_height_large_material = 0x7f070328;
    public static final int abc_list_item_height_material = 0x7f070329;
    public static final int abc_list_item_height_small_material = 0x7f07032a;
    public static final int abc_list_item_padding_horizontal_material = 0x7f07032b;
    public static final int abc_panel_menu_list_width = 0x7f07032c;
    public static final int abc_progress_bar_height_material = 0x7f07032d;
    public static final int abc_search_view_preferred_height = 0x7f07032e;
    public static final int abc_search_view_preferred_width = 0x7f07032f;
    public static final int abc_seekbar_track_background_height_material = 0x7f070330;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070331;
    public static final int abc_select_dialog_padding_start_material = 0x7f070332;
    public static final int abc_switch_padding = 0x7f070333;
    public static final int abc_text_size_body_1_material = 0x7f070334;
    public static final int abc_text_size_body_2_material = 0x7f070335;
    public static final int abc_text_size_button_material = 0x7f070336;
    public static final int abc_text_size_caption_material = 0x7f070337;
    public static final int abc_text_size_display_1_material = 0x7f070338;
    public static final int abc_text_size_display_2_material = 0x7f070339;
    public static final int abc_text_size_display_3_material = 0x7f07033a;
    public static final int abc_text_size_display_4_material = 0x7f07033b;
    public static final int abc_text_size_headline_material = 0x7f07033c;
    public static final int abc_text_size_large_material = 0x7f07033d;
    public static final int abc_text_size_medium_material = 0x7f07033e;
    public static final int abc_text_size_menu_header_material = 0x7f07033f;
    public static final int abc_text_size_menu_material = 0x7f070340;
    public static final int abc_text_size_small_material = 0x7f070341;
    public static final int abc_text_size_subhead_material = 0x7f070342;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070343;
    public static final int abc_text_size_title_material = 0x7f070344;
    public static final int abc_text_size_title_material_toolbar = 0x7f070345;
    public static final int action_bar_size = 0x7f070346;
    /**
     * The codes jump from 0x7f070346 to 0x7f07034d, and no field holds the six values between.
     * Declaration order and code order still agree across such jumps, so a name added in
     * alphabetical position needs a distinct value inside the matching interval to keep that
     * order.
     */
    public static final int appcompat_dialog_background_inset = 0x7f07034d;
    public static final int cardview_compat_inset_shadow = 0x7f070350;
    public static final int cardview_default_elevation = 0x7f070351;
    public static final int cardview_default_radius = 0x7f070352;
    /**
     * The compat_ run is contiguous from 0x7f07036e to 0x7f070374, seven fields, after a jump from
     * cardview_default_radius at 0x7f070352.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f07036e;
    public static final int compat_button_inset_vertical_material = 0x7f07036f;
    public static final int compat_button_padding_horizontal_material = 0x7f070370;
    public static final int compat_button_padding_vertical_material = 0x7f070371;
    public static final int compat_control_corner_material = 0x7f070372;
    public static final int compat_notification_large_icon_max_height = 0x7f070373;
    public static final int compat_notification_large_icon_max_width = 0x7f070374;
    /**
     * default_dimension at 0x7f070376 is followed by design_appbar_elevation, whose code
     * 0x7f07037b is set in the static block. That lands between this value and 0x7f07037c on the
     * next inline field, so the ascending order holds even across the two kinds of initialization.
     */
    public static final int default_dimension = 0x7f070376;
    /**
     * This is a blank final, not a constant expression. It cannot serve as a switch case label or
     * an annotation element value. The first read of it triggers class initialization, and callers
     * fetch its value at run time instead of keeping a compiled-in copy. The static block must
     * assign it exactly once, or the class does not compile.
     */
    public static final int design_appbar_elevation;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f07037c;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f07037d;
    public static final int design_bottom_navigation_active_text_size = 0x7f07037e;
    public static final int design_bottom_navigation_elevation = 0x7f07037f;
    public static final int design_bottom_navigation_height = 0x7f070380;
    public static final int design_bottom_navigation_icon_size = 0x7f070381;
    public static final int design_bottom_navigation_item_max_width = 0x7f070382;
    public static final int design_bottom_navigation_item_min_width = 0x7f070383;
    public static final int design_bottom_navigation_margin = 0x7f070384;
    public static final int design_bottom_navigation_shadow_height = 0x7f070385;
    public static final int design_bottom_navigation_text_size = 0x7f070386;
    public static final int design_bottom_sheet_elevation = 0x7f070387;
    public static final int design_bottom_sheet_modal_elevation = 0x7f070388;
    /**
     * This is a blank final, set to 0x7f070389 in the static block. That fills the slot between
     * design_bottom_sheet_modal_elevation at 0x388 and design_fab_border_width at 0x38a.
     */
    public static final int design_bottom_sheet_peek_height_min;
    public static final int design_fab_border_width = 0x7f07038a;
    public static final int design_fab_elevation = 0x7f07038b;
    public static final int design_fab_image_size = 0x7f07038c;
    /**
     * This and the next field are consecutive blank finals, receiving 0x7f07038d and 0x7f07038e in
     * the static block. They sit between the inline 0x38c above and 0x38f below.
     */
    public static final int design_fab_size_mini;
    public static final int design_fab_size_normal;
    public static final int design_fab_translation_z_hovered_focused = 0x7f07038f;
    public static final int design_fab_translation_z_pressed = 0x7f070390;
    public static final int design_navigation_elevation = 0x7f070391;
    public static final int design_navigation_icon_padding = 0x7f070392;
    /**
     * This is a blank final, set to 0x7f070393 in the static block. It falls between
     * design_navigation_icon_padding at 0x392 and design_navigation_item_horizontal_padding at
     * 0x394.
     */
    public static final int design_navigation_icon_size;
    public static final int design_navigation_item_horizontal_padding = 0x7f070394;
    public static final int design_navigation_item_icon_padding = 0x7f070395;
    public static final int design_navigation_max_width = 0x7f070396;
    public static final int design_navigation_padding_bottom = 0x7f070397;
    public static final int design_navigation_separator_vertical_padding = 0x7f070398;
    public static final int design_snackbar_action_inline_max_width = 0x7f070399;
    public static final int design_snackbar_action_text_color_alpha = 0x7f07039a;
    public static final int design_snackbar_background_corner_radius = 0x7f07039b;
    public static final int design_snackbar_elevation = 0x7f07039c;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f07039d;
    public static final int design_snackbar_max_width = 0x7f07039e;
    public static final int design_snackbar_min_width = 0x7f07039f;
    public static final int design_snackbar_padding_horizontal = 0x7f0703a0;
    /**
     * The two snackbar vertical-padding names are blank finals, 0x7f0703a1 and 0x7f0703a2.
     * "_vertical" sorts before "_vertical_2lines" because a prefix comes first in ASCII order,
     * matching the smaller code.
     */
    public static final int design_snackbar_padding_vertical;
    public static final int design_snackbar_padding_vertical_2lines;
    public static final int design_snackbar_text_size = 0x7f0703a3;
    public static final int design_tab_max_width = 0x7f0703a4;
    /**
     * These are blank finals: 0x7f0703a5 here, then 0x7f0703a7 and 0x7f0703a8 for the two fields
     * after design_tab_text_size. The inline 0x7f0703a6 between them keeps the codes contiguous
     * from 0x3a3 to 0x3a8.
     */
    public static final int design_tab_scrollable_min_width;
    public static final int design_tab_text_size = 0x7f0703a6;
    public static final int design_tab_text_size_2line;
    public static final int design_textinput_caption_translate_y;
    /**
     * The codes step from 0x7f0703a8, set in the static block for
     * design_textinput_caption_translate_y, to 0x7f0703aa here. Then comes a larger jump to
     * 0x7f0703bb at fastscroll_default_thickness.
     */
    public static final int disabled_alpha_material_dark = 0x7f0703aa;
    public static final int disabled_alpha_material_light = 0x7f0703ab;
    public static final int fastscroll_default_thickness = 0x7f0703bb;
    public static final int fastscroll_margin = 0x7f0703bc;
    public static final int fastscroll_minimum_range = 0x7f0703bd;
    public static final int highlight_alpha_material_colored = 0x7f0703c2;
    public static final int highlight_alpha_material_dark = 0x7f0703c3;
    public static final int highlight_alpha_material_light = 0x7f0703c4;
    public static final int hint_alpha_material_dark = 0x7f0703c5;
    public static final int hint_alpha_material_light = 0x7f0703c6;
    public static final int hint_pressed_alpha_material_dark = 0x7f0703c7;
    public static final int hint_pressed_alpha_material_light = 0x7f0703c8;
    /**
     * This run of three is contiguous, 0x7f0703ca to 0x7f0703cc, after
     * hint_pressed_alpha_material_light at 0x7f0703c8.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0703ca;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0703cb;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0703cc;
    public static final int material_emphasis_disabled = 0x7f0703d2;
    public static final int material_emphasis_high_type = 0x7f0703d3;
    public static final int material_emphasis_medium = 0x7f0703d4;
    public static final int material_text_view_test_line_height = 0x7f0703d5;
    public static final int material_text_view_test_line_height_override = 0x7f0703d6;
    /**
     * The mtrl_ section starts at 0x7f0703d8 and is contiguous apart from one jump at its end:
     * from 0x7f07047a on mtrl_transition_shared_axis_slide_distance to 0x7f07047c on the first
     * notification_ field.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0703d8;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f0703d9;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f0703da;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f0703db;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0703dc;
    /**
     * Four consecutive blank finals get 0x7f0703dd through 0x7f0703e0 in the static block. The
     * inline mtrl_badge_text_size then takes 0x7f0703e1, and mtrl_badge_with_text_radius is
     * another blank final at 0x7f0703e2. The codes stay unbroken even as the style of
     * initialization alternates.
     */
    public static final int mtrl_badge_horizontal_edge_offset;
    public static final int mtrl_badge_long_text_horizontal_padding;
    public static final int mtrl_badge_radius;
    public static final int mtrl_badge_text_horizontal_edge_offset;
    public static final int mtrl_badge_text_size = 0x7f0703e1;
    public static final int mtrl_badge_with_text_radius;
    /**
     * fabOffsetEndMode comes before fab_bottom_margin because 'O' (0x4F) sorts before '_' (0x5F)
     * in ASCII. The codes agree: 0x7f0703e3 here, and 0x7f0703e4 assigned later to
     * mtrl_bottomappbar_fab_bottom_margin.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0703e3;
    public static final int mtrl_bottomappbar_fab_bottom_margin;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0703e5;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0703e6;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0703e7;
    public static final int mtrl_bottomappbar_height = 0x7f0703e8;
    public static final int mtrl_btn_corner_radius = 0x7f0703e9;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0703ea;
    public static final int mtrl_btn_disabled_elevation = 0x7f0703eb;
    public static final int mtrl_btn_disabled_z = 0x7f0703ec;
    public static final int mtrl_btn_elevation = 0x7f0703ed;
    public static final int mtrl_btn_focused_z = 0x7f0703ee;
    public static final int mtrl_btn_hovered_z = 0x7f0703ef;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0703f0;
    public static final int mtrl_btn_icon_padding = 0x7f0703f1;
    public static final int mtrl_btn_inset = 0x7f0703f2;
    public static final int mtrl_btn_letter_spacing = 0x7f0703f3;
    public static final int mtrl_btn_padding_bottom = 0x7f0703f4;
    public static final int mtrl_btn_padding_left = 0x7f0703f5;
    public static final int mtrl_btn_padding_right = 0x7f0703f6;
    public static final int mtrl_btn_padding_top = 0x7f0703f7;
    public static final int mtrl_btn_pressed_z = 0x7f0703f8;
    public static final int mtrl_btn_stroke_size = 0x7f0703f9;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0703fa;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f0703fb;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f0703fc;
    public static final int mtrl_btn_text_size = 0x7f0703fd;
    public static final int mtrl_btn_z = 0x7f0703fe;
    /**
     * The mtrl_calendar_ run is contiguous from 0x7f0703ff to 0x7f070427, 41 fields. One of them,
     * mtrl_calendar_day_height, is a blank final at 0x7f070404.
     */
    public static final int mtrl_calendar_action_height = 0x7f0703ff;
    public static final int mtrl_calendar_action_padding = 0x7f070400;
    public static final int mtrl_calendar_bottom_padding = 0x7f070401;
    public static final int mtrl_calendar_content_padding = 0x7f070402;
    public static final int mtrl_calendar_day_corner = 0x7f070403;
    public static final int mtrl_calendar_day_height;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f070405;
    public static final int mtrl_calendar_day_today_stroke = 0x7f070406;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f070407;
    /**
     * day_width comes before days_of_week because '_' (0x5F) sorts before 's' (0x73). The codes
     * follow: 0x7f070408, then 0x7f070409.
     */
    public static final int mtrl_calendar_day_width = 0x7f070408;
    public static final int mtrl_calendar_days_of_week_height = 0x7f070409;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f07040a;
    public static final int mtrl_calendar_header_content_padding = 0x7f07040b;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f07040c;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f07040d;
    public static final int mtrl_calendar_header_height = 0x7f07040e;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f07040f;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f070410;
    public static final int mtrl_calendar_header_text_padding = 0x7f070411;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f070412;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f070413;
    public static final int mtrl_calendar_landscape_header_width = 0x7f070414;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070415;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f070416;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f070417;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f070418;
    public static final int mtrl_calendar_navigation_height = 0x7f070419;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f07041a;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f07041b;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f07041c;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f07041d;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f07041e;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f07041f;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f070420;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f070421;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070422;
    public static final int mtrl_calendar_year_corner = 0x7f070423;
    public static final int mtrl_calendar_year_height = 0x7f070424;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f070425;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f070426;
    public static final int mtrl_calendar_year_width = 0x7f070427;
    public static final int mtrl_card_checked_icon_margin = 0x7f070428;
    public static final int mtrl_card_checked_icon_size = 0x7f070429;
    public static final int mtrl_card_corner_radius = 0x7f07042a;
    public static final int mtrl_card_dragged_z = 0x7f07042b;
    public static final int mtrl_card_elevation = 0x7f07042c;
    public static final int mtrl_card_spacing = 0x7f07042d;
    public static final int mtrl_chip_pressed_translation_z = 0x7f07042e;
    public static final int mtrl_chip_text_size = 0x7f07042f;
    /**
     * The next three names alternate initialization styles. This one and
     * mtrl_exposed_dropdown_menu_popup_elevation are blank finals at 0x7f070430 and 0x7f070431.
     * popup_vertical_offset is inline at 0x7f070432, and popup_vertical_padding is a blank final
     * at 0x7f070433.
     */
    public static final int mtrl_edittext_rectangle_top_offset;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070432;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
    /**
     * The mtrl_extended_fab_ run is contiguous from 0x7f070434 to 0x7f070444, seventeen inline
     * fields.
     */
    public static final int mtrl_extended_fab_bottom_padding = 0x7f070434;
    public static final int mtrl_extended_fab_corner_radius = 0x7f070435;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f070436;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070437;
    public static final int mtrl_extended_fab_elevation = 0x7f070438;
    public static final int mtrl_extended_fab_end_padding = 0x7f070439;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f07043a;
    public static final int mtrl_extended_fab_icon_size = 0x7f07043b;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f07043c;
    public static final int mtrl_extended_fab_min_height = 0x7f07043d;
    public static final int mtrl_extended_fab_min_width = 0x7f07043e;
    public static final int mtrl_extended_fab_start_padding = 0x7f07043f;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f070440;
    public static final int mtrl_extended_fab_top_padding = 0x7f070441;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f070442;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070443;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070444;
    public static final int mtrl_fab_elevation = 0x7f070445;
    public static final int mtrl_fab_min_touch_target = 0x7f070446;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070447;
    public static final int mtrl_fab_translation_z_pressed = 0x7f070448;
    /**
     * The high and low ripple groups each hold four entries: 0x7f070449–0x44c, then
     * 0x7f07044e–0x451. mtrl_large_touch_target at 0x7f07044d falls between them, since "large"
     * sorts between "high" and "low".
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7f070449;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f07044a;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f07044b;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f07044c;
    public static final int mtrl_large_touch_target = 0x7f07044d;
    public static final int mtrl_low_ripple_default_alpha = 0x7f07044e;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f07044f;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f070450;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f070451;
    public static final int mtrl_min_touch_target_size = 0x7f070452;
    public static final int mtrl_navigation_elevation = 0x7f070453;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f070454;
    public static final int mtrl_navigation_item_icon_padding = 0x7f070455;
    public static final int mtrl_navigation_item_icon_size = 0x7f070456;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f070457;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f070458;
    public static final int mtrl_shape_corner_size_large_component = 0x7f070459;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f07045a;
    /**
     * This is a blank final at 0x7f07045b, between the inline large and medium corner sizes at
     * 0x459 and 0x45a and mtrl_slider_halo_radius at 0x45c.
     */
    public static final int mtrl_shape_corner_size_small_component;
    public static final int mtrl_slider_halo_radius = 0x7f07045c;
    public static final int mtrl_slider_label_padding = 0x7f07045d;
    public static final int mtrl_slider_label_radius = 0x7f07045e;
    public static final int mtrl_slider_label_square_side = 0x7f07045f;
    public static final int mtrl_slider_thumb_elevation = 0x7f070460;
    public static final int mtrl_slider_thumb_radius = 0x7f070461;
    public static final int mtrl_slider_track_height = 0x7f070462;
    public static final int mtrl_slider_track_side_padding = 0x7f070463;
    public static final int mtrl_slider_track_top = 0x7f070464;
    public static final int mtrl_slider_widget_height = 0x7f070465;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070466;
    /**
     * This is a blank final at 0x7f070467, between the inline snackbar entries at 0x466 and 0x468.
     */
    public static final int mtrl_snackbar_background_corner_radius;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070468;
    public static final int mtrl_snackbar_margin = 0x7f070469;
    public static final int mtrl_switch_thumb_elevation = 0x7f07046a;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07046b;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f07046c;
    /**
     * Four consecutive blank finals get 0x7f07046d through 0x7f070470 in the static block. The
     * inline mtrl_textinput_end_icon_margin_start resumes at 0x7f070471.
     */
    public static final int mtrl_textinput_box_label_cutout_padding;
    public static final int mtrl_textinput_box_stroke_width_default;
    public static final int mtrl_textinput_box_stroke_width_focused;
    public static final int mtrl_textinput_counter_margin_start;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f070471;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070472;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f070473;
    public static final int mtrl_toolbar_default_height = 0x7f070474;
    public static final int mtrl_tooltip_arrowSize = 0x7f070475;
    public static final int mtrl_tooltip_cornerSize = 0x7f070476;
    public static final int mtrl_tooltip_minHeight = 0x7f070477;
    public static final int mtrl_tooltip_minWidth = 0x7f070478;
    public static final int mtrl_tooltip_padding = 0x7f070479;
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f07047a;
    /**
     * The notification_ run is contiguous from 0x7f07047c to 0x7f07048a, fifteen inline fields.
     */
    public static final int notification_action_icon_size = 0x7f07047c;
    public static final int notification_action_text_size = 0x7f07047d;
    public static final int notification_big_circle_margin = 0x7f07047e;
    public static final int notification_content_margin_start = 0x7f07047f;
    public static final int notification_large_icon_height = 0x7f070480;
    public static final int notification_large_icon_width = 0x7f070481;
    public static final int notification_main_column_padding_top = 0x7f070482;
    public static final int notification_media_narrow_margin = 0x7f070483;
    public static final int notification_right_icon_size = 0x7f070484;
    public static final int notification_right_side_padding_top = 0x7f070485;
    public static final int notification_small_icon_background_padding = 0x7f070486;
    public static final int notification_small_icon_size_as_large = 0x7f070487;
    public static final int notification_subtext_size = 0x7f070488;
    public static final int notification_top_pad = 0x7f070489;
    public static final int notification_top_pad_large_text = 0x7f07048a;
    /**
     * This code, 0x7f0704a4, follows a jump from 0x7f07048a. "test_" sorts after "notification_"
     * and before "tooltip_", consistent with its place in the list.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f0704a4;
    /**
     * The final run, tooltip_, is contiguous from 0x7f0704bd to 0x7f0704c4. Its last entry holds
     * the highest code in the table.
     */
    public static final int tooltip_corner_radius = 0x7f0704bd;
    public static final int tooltip_horizontal_padding = 0x7f0704be;
    public static final int tooltip_margin = 0x7f0704bf;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f0704c0;
    public static final int tooltip_precise_anchor_threshold = 0x7f0704c1;
    public static final int tooltip_vertical_padding = 0x7f0704c2;
    public static final int tooltip_y_offset_non_touch = 0x7f0704c3;
    public static final int tooltip_y_offset_touch = 0x7f0704c4;

    static {
        // Runs once, during class initialization. The inline constant fields already hold their
        // values at that point. A read of any of the 26 blank finals below, made during this
        // class's own initialization before its line here runs, sees 0. Java requires each blank
        // final to be assigned exactly once in this block. Deleting a line or repeating one stops
        // compilation. The assignments ascend, like the declarations, from 0x7f07037b here to
        // 0x7f070470 at the end.
        design_appbar_elevation = 0x7f07037b;
        design_bottom_sheet_peek_height_min = 0x7f070389;
        design_fab_size_mini = 0x7f07038d;
        design_fab_size_normal = 0x7f07038e;
        design_navigation_icon_size = 0x7f070393;
        design_snackbar_padding_vertical = 0x7f0703a1;
        design_snackbar_padding_vertical_2lines = 0x7f0703a2;
        design_tab_scrollable_min_width = 0x7f0703a5;
        design_tab_text_size_2line = 0x7f0703a7;
        design_textinput_caption_translate_y = 0x7f0703a8;
        mtrl_badge_horizontal_edge_offset = 0x7f0703dd;
        mtrl_badge_long_text_horizontal_padding = 0x7f0703de;
        mtrl_badge_radius = 0x7f0703df;
        mtrl_badge_text_horizontal_edge_offset = 0x7f0703e0;
        mtrl_badge_with_text_radius = 0x7f0703e2;
        mtrl_bottomappbar_fab_bottom_margin = 0x7f0703e4;
        // This is the only blank final in the calendar group. 0x7f070404 falls between
        // mtrl_calendar_day_corner at 0x403 and mtrl_calendar_day_horizontal_padding at 0x405.
        mtrl_calendar_day_height = 0x7f070404;
        mtrl_edittext_rectangle_top_offset = 0x7f070430;
        mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070431;
        mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070433;
        mtrl_shape_corner_size_small_component = 0x7f07045b;
        mtrl_snackbar_background_corner_radius = 0x7f070467;
        mtrl_textinput_box_label_cutout_padding = 0x7f07046d;
        mtrl_textinput_box_stroke_width_default = 0x7f07046e;
        mtrl_textinput_box_stroke_width_focused = 0x7f07046f;
        // This is the last assignment. Once the block completes, all 26 blank finals hold their
        // codes, and the class is fully initialized for every later read.
        mtrl_textinput_counter_margin_start = 0x7f070470;
    }
}
