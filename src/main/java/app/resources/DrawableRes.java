/*
 * Holds int identifiers for drawable resources as static final fields, and their values rise in
 * declaration order from 2131230727 to 2131231493 with no value used twice. Fields with inline
 * literals are compile-time constants, so the compiler copies them into each class that reads
 * them. The 46 blank finals get their values from the static block and are read from the field at
 * run time, after class initialization. Reading only inline constants therefore never runs that
 * block, while the first read of any blank final runs it once.
 */
package app.resources;

/**
 * Drawable Resource File
 *
 */
public final class DrawableRes {

    /**
     * Blank final, and the lowest identifier in the class: 2131230727 is set in the static block,
     * not here. That makes it a run-time value that can neither label a switch case nor appear as
     * an annotation element value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Inline literal, so a class that compares against this field compiles to a comparison with
     * 2131230728 directly. Rebuilding this class alone leaves that copied number unchanged in the
     * caller.
     */
    public static final int abc_action_bar_item_background_material = 2131230728;
    /**
     * Three consecutive blank finals take 2131230729 through 2131230731 in the static block, after
     * which the inline 2131230732 continues the count.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * The numeric suffixes in these names do not set the values: the 000 and 015 entries map to
     * the adjacent identifiers 2131230732 and 2131230733.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    /**
     * A run of four blank finals gets 2131230734 to 2131230737, and the inline pair after it
     * resumes at 2131230738.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    /**
     * The inline 2131230745 sits between the blank finals 2131230744 and 2131230746, so the two
     * forms alternate one at a time as well as in runs.
     */
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    /**
     * Five blank finals in a row, assigned 2131230781 through 2131230785.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    /**
     * A lone inline value, 2131230799, between blank finals that end at 2131230798 and resume at
     * 2131230800.
     */
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    /**
     * These twelve blank finals, 2131230800 to 2131230811, form the longest unbroken run assigned
     * in the static block.
     */
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * After 2131230812 the values skip to 2131230905, and further on to 2131231443 and 2131231492,
     * so neighbouring fields need not hold neighbouring numbers and no identifier may be derived
     * from another by an offset.
     */
    public static final int abc_vector_test = 2131230812;
    /**
     * From here to the end of the declarations every field is an inline constant, from 2131230905
     * up to 2131231493, and none of them depends on the static block.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230905;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230906;
    public static final int btn_checkbox_unchecked_mtrl = 2131230907;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230908;
    public static final int btn_radio_off_mtrl = 2131230909;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230910;
    public static final int btn_radio_on_mtrl = 2131230911;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230912;
    public static final int notification_action_background = 2131231443;
    public static final int notification_bg = 2131231444;
    public static final int notification_bg_low = 2131231445;
    public static final int notification_bg_low_normal = 2131231446;
    public static final int notification_bg_low_pressed = 2131231447;
    public static final int notification_bg_normal = 2131231448;
    public static final int notification_bg_normal_pressed = 2131231449;
    public static final int notification_icon_background = 2131231450;
    public static final int notification_template_icon_bg = 2131231454;
    public static final int notification_template_icon_low_bg = 2131231455;
    public static final int notification_tile_bg = 2131231456;
    public static final int notify_panel_notification_icon_bg = 2131231458;
    public static final int tooltip_frame_dark = 2131231492;
    public static final int tooltip_frame_light = 2131231493;

    static {
        // Runs once during class initialization, for example on the first read of a blank final,
        // and assigns each blank final exactly once. Leaving one out or assigning one twice is a
        // compile error, and since no assignment reads another field, reordering these lines
        // changes nothing.
        abc_ab_share_pack_mtrl_alpha = 2131230727;
        abc_btn_borderless_material = 2131230729;
        abc_btn_check_material = 2131230730;
        abc_btn_check_material_anim = 2131230731;
        abc_btn_colored_material = 2131230734;
        abc_btn_default_mtrl_shape = 2131230735;
        abc_btn_radio_material = 2131230736;
        abc_btn_radio_material_anim = 2131230737;
        abc_cab_background_internal_bg = 2131230742;
        abc_cab_background_top_material = 2131230743;
        abc_cab_background_top_mtrl_alpha = 2131230744;
        abc_dialog_material_background = 2131230746;
        abc_edit_text_material = 2131230747;
        abc_ic_ab_back_material = 2131230748;
        abc_ic_commit_search_api_mtrl_alpha = 2131230751;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
        abc_ic_menu_cut_mtrl_alpha = 2131230754;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
        abc_ic_menu_selectall_mtrl_alpha = 2131230757;
        abc_ic_menu_share_mtrl_alpha = 2131230758;
        abc_list_divider_mtrl_alpha = 2131230770;
        abc_menu_hardkey_panel_mtrl_mult = 2131230781;
        abc_popup_background_mtrl_mult = 2131230782;
        abc_ratingbar_indicator_material = 2131230783;
        abc_ratingbar_material = 2131230784;
        abc_ratingbar_small_material = 2131230785;
        abc_seekbar_thumb_material = 2131230791;
        abc_seekbar_tick_mark_material = 2131230792;
        abc_seekbar_track_material = 2131230793;
        abc_spinner_mtrl_am_alpha = 2131230794;
        abc_spinner_textfield_background_material = 2131230795;
        abc_switch_thumb_material = 2131230796;
        abc_switch_track_mtrl_alpha = 2131230797;
        abc_tab_indicator_material = 2131230798;
        abc_text_cursor_material = 2131230800;
        abc_text_select_handle_left_mtrl_dark = 2131230801;
        abc_text_select_handle_left_mtrl_light = 2131230802;
        abc_text_select_handle_middle_mtrl_dark = 2131230803;
        abc_text_select_handle_middle_mtrl_light = 2131230804;
        abc_text_select_handle_right_mtrl_dark = 2131230805;
        abc_text_select_handle_right_mtrl_light = 2131230806;
        abc_textfield_activated_mtrl_alpha = 2131230807;
        abc_textfield_default_mtrl_alpha = 2131230808;
        abc_textfield_search_activated_mtrl_alpha = 2131230809;
        abc_textfield_search_default_mtrl_alpha = 2131230810;
        // The final assignment sets 2131230811, just below the inline 2131230812 declared for
        // abc_vector_test, so the two forms together cover one unbroken block of values.
        abc_textfield_search_material = 2131230811;
    }
}
