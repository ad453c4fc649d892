/*
 * Holds int identifiers for dimension resources as static final fields, one per name, and their
 * values rise in declaration order from 2131165944 to 2131166404. Most fields get their value from
 * an inline literal, which makes them compile-time constants that the compiler copies into every
 * class that reads them. Twelve fields are blank finals that the static block at the end of the
 * class fills in, so reads of those go through the field and first run class initialization. The
 * two kinds interleave by value, so the class lists one ordered sequence of identifiers with no
 * number used twice.
 */
package app.resources;

/**
 * Dimen Resource File
 *
 */
public final class DimenRes {

    /**
     * Each literal initializer here is a constant expression, so a caller compiled against this
     * class embeds the number itself. A changed value in this file reaches that caller only once
     * the caller is rebuilt, and reading only fields like these never triggers initialization of
     * this class.
     */
    public static final int abc_action_bar_content_inset_material = 2131165944;
    public static final int abc_action_bar_content_inset_with_nav = 2131165945;
    public static final int abc_action_bar_default_height_material = 2131165946;
    public static final int abc_action_bar_default_padding_end_material = 2131165947;
    public static final int abc_action_bar_default_padding_start_material = 2131165948;
    public static final int abc_action_bar_elevation_material = 2131165949;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165950;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165951;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165952;
    /**
     * Declared without an initializer, so its only value comes from the static block, and the
     * definite-assignment rules reject the class if that block assigns it zero times or twice.
     * Such a field is not a constant expression, so it cannot serve as a switch case label, and a
     * caller reads the field at run time instead of holding a copied literal.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    /**
     * Numbering resumes at 2131165955 because the two blank finals above take 2131165953 and
     * 2131165954 in the static block, so the sequence stays unbroken across both forms of
     * declaration.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165955;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165956;
    public static final int abc_action_button_min_height_material = 2131165957;
    public static final int abc_action_button_min_width_material = 2131165958;
    public static final int abc_action_button_min_width_overflow_material = 2131165959;
    public static final int abc_alert_dialog_button_bar_height = 2131165960;
    public static final int abc_alert_dialog_button_dimen = 2131165961;
    public static final int abc_button_inset_horizontal_material = 2131165962;
    public static final int abc_button_inset_vertical_material = 2131165963;
    public static final int abc_button_padding_horizontal_material = 2131165964;
    public static final int abc_button_padding_vertical_material = 2131165965;
    /**
     * Another blank-final pair that gets 2131165966 and 2131165967, which sit between 2131165965
     * above and 2131165968 below.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131165968;
    public static final int abc_control_inset_material = 2131165969;
    public static final int abc_control_padding_material = 2131165970;
    public static final int abc_dialog_corner_radius_material = 2131165971;
    public static final int abc_dialog_fixed_height_major = 2131165972;
    public static final int abc_dialog_fixed_height_minor = 2131165973;
    public static final int abc_dialog_fixed_width_major = 2131165974;
    public static final int abc_dialog_fixed_width_minor = 2131165975;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165976;
    public static final int abc_dialog_list_padding_top_no_title = 2131165977;
    public static final int abc_dialog_min_width_major = 2131165978;
    public static final int abc_dialog_min_width_minor = 2131165979;
    public static final int abc_dialog_padding_material = 2131165980;
    public static final int abc_dialog_padding_top_material = 2131165981;
    public static final int abc_dialog_title_divider_material = 2131165982;
    public static final int abc_disabled_alpha_material_dark = 2131165983;
    public static final int abc_disabled_alpha_material_light = 2131165984;
    /**
     * These two get 2131165985 and 2131165986 in the static block, between the inline 2131165984
     * and 2131165987.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131165987;
    public static final int abc_edit_text_inset_bottom_material = 2131165988;
    public static final int abc_edit_text_inset_horizontal_material = 2131165989;
    public static final int abc_edit_text_inset_top_material = 2131165990;
    public static final int abc_floating_window_z = 2131165991;
    public static final int abc_list_item_height_large_material = 2131165992;
    public static final int abc_list_item_height_material = 2131165993;
    public static final int abc_list_item_height_small_material = 2131165994;
    public static final int abc_list_item_padding_horizontal_material = 2131165995;
    public static final int abc_panel_menu_list_width = 2131165996;
    public static final int abc_progress_bar_height_material = 2131165997;
    /**
     * This pair gets 2131165998 and 2131165999, so the next inline value, 2131166000, follows
     * directly after them.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131166000;
    public static final int abc_seekbar_track_progress_height_material = 2131166001;
    public static final int abc_select_dialog_padding_start_material = 2131166002;
    public static final int abc_switch_padding = 2131166003;
    public static final int abc_text_size_body_1_material = 2131166004;
    public static final int abc_text_size_body_2_material = 2131166005;
    public static final int abc_text_size_button_material = 2131166006;
    public static final int abc_text_size_caption_material = 2131166007;
    public static final int abc_text_size_display_1_material = 2131166008;
    public static final int abc_text_size_display_2_material = 2131166009;
    public static final int abc_text_size_display_3_material = 2131166010;
    public static final int abc_text_size_display_4_material = 2131166011;
    public static final int abc_text_size_headline_material = 2131166012;
    public static final int abc_text_size_large_material = 2131166013;
    public static final int abc_text_size_medium_material = 2131166014;
    public static final int abc_text_size_menu_header_material = 2131166015;
    public static final int abc_text_size_menu_material = 2131166016;
    public static final int abc_text_size_small_material = 2131166017;
    public static final int abc_text_size_subhead_material = 2131166018;
    public static final int abc_text_size_subtitle_material_toolbar = 2131166019;
    public static final int abc_text_size_title_material = 2131166020;
    public static final int abc_text_size_title_material_toolbar = 2131166021;
    /**
     * Values jump here from 2131166021 to 2131166062, and later from 2131166068 to 2131166122 and
     * from 2131166346 to 2131166397, so neighbouring fields do not always hold neighbouring
     * numbers. An identifier has to be read from its own field, never computed from another by an
     * offset.
     */
    public static final int compat_button_inset_horizontal_material = 2131166062;
    public static final int compat_button_inset_vertical_material = 2131166063;
    public static final int compat_button_padding_horizontal_material = 2131166064;
    public static final int compat_button_padding_vertical_material = 2131166065;
    public static final int compat_control_corner_material = 2131166066;
    public static final int compat_notification_large_icon_max_height = 2131166067;
    public static final int compat_notification_large_icon_max_width = 2131166068;
    public static final int disabled_alpha_material_dark = 2131166122;
    public static final int disabled_alpha_material_light = 2131166123;
    public static final int highlight_alpha_material_colored = 2131166146;
    public static final int highlight_alpha_material_dark = 2131166147;
    public static final int highlight_alpha_material_light = 2131166148;
    public static final int hint_alpha_material_dark = 2131166149;
    public static final int hint_alpha_material_light = 2131166150;
    public static final int hint_pressed_alpha_material_dark = 2131166151;
    public static final int hint_pressed_alpha_material_light = 2131166152;
    public static final int notification_action_icon_size = 2131166332;
    public static final int notification_action_text_size = 2131166333;
    public static final int notification_big_circle_margin = 2131166334;
    public static final int notification_content_margin_start = 2131166335;
    public static final int notification_large_icon_height = 2131166336;
    public static final int notification_large_icon_width = 2131166337;
    public static final int notification_main_column_padding_top = 2131166338;
    public static final int notification_media_narrow_margin = 2131166339;
    public static final int notification_right_icon_size = 2131166340;
    public static final int notification_right_side_padding_top = 2131166341;
    public static final int notification_small_icon_background_padding = 2131166342;
    public static final int notification_small_icon_size_as_large = 2131166343;
    public static final int notification_subtext_size = 2131166344;
    public static final int notification_top_pad = 2131166345;
    public static final int notification_top_pad_large_text = 2131166346;
    public static final int tooltip_corner_radius = 2131166397;
    public static final int tooltip_horizontal_padding = 2131166398;
    public static final int tooltip_margin = 2131166399;
    /**
     * Both anchor fields here and both y-offset fields below are blank finals, taking 2131166400,
     * 2131166401, 2131166403 and 2131166404 around the inline 2131166402.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131166402;
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // Runs once, when the class is first initialized, for example on the first read of one of
        // the blank finals. None of its assignments reads another field, so the order of these
        // lines has no effect on the resulting values.
        abc_action_bar_stacked_max_height = 2131165953;
        abc_action_bar_stacked_tab_max_width = 2131165954;
        abc_cascading_menus_min_smallest_width = 2131165966;
        abc_config_prefDialogWidth = 2131165967;
        abc_dropdownitem_icon_width = 2131165985;
        abc_dropdownitem_text_padding_left = 2131165986;
        abc_search_view_preferred_height = 2131165998;
        abc_search_view_preferred_width = 2131165999;
        tooltip_precise_anchor_extra_offset = 2131166400;
        tooltip_precise_anchor_threshold = 2131166401;
        tooltip_y_offset_non_touch = 2131166403;
        // The last assignment sets the highest identifier in the class, so every blank final still
        // lies inside the range of the inline literals above.
        tooltip_y_offset_touch = 2131166404;
    }
}
