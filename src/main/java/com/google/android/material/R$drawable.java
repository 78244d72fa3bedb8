/*
 * Maps each drawable resource name to a fixed int identifier, so code can hand a compile-time
 * constant to a drawable or resource lookup instead of a string name. The fields are listed in
 * alphabetical order of their names, and their values strictly increase in that same order, from
 * 2131230761 to 2131231329. The values come in runs separated by gaps, so no value repeats and
 * none can be computed from a neighbour. The class holds no mutable state and defines no methods.
 */
package com.google.android.material;

/**
 * Abstract and without instance members, so the class is never instantiated; every use is a static
 * field read such as R$drawable.mtrl_ic_error, which yields 2131231240.
 */
public abstract class R$drawable {
    /**
     * All fields are static final int literals, so Java treats them as constant expressions:
     * readers compile the number itself into their own code, and the fields may serve as switch
     * case labels, where the strictly increasing values guarantee that no two labels clash.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;
    public static final int abc_action_bar_item_background_material = 2131230762;
    public static final int abc_btn_borderless_material = 2131230763;
    public static final int abc_btn_check_material = 2131230764;
    public static final int abc_btn_check_material_anim = 2131230765;
    /**
     * A number at the end of a name is part of the name, not an offset:
     * abc_btn_check_to_on_mtrl_000 and _015 get independent values one apart, 2131230766 and
     * 2131230767, not 15 apart.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;
    public static final int abc_btn_colored_material = 2131230768;
    public static final int abc_btn_default_mtrl_shape = 2131230769;
    public static final int abc_btn_radio_material = 2131230770;
    public static final int abc_btn_radio_material_anim = 2131230771;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;
    /**
     * The same holds here: the suffixes 00001 and 00012 map to 2131230774 and 2131230775, so a
     * caller must name the wanted field rather than build its identifier from the suffix.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
    public static final int abc_cab_background_internal_bg = 2131230776;
    public static final int abc_cab_background_top_material = 2131230777;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230778;
    public static final int abc_control_background_material = 2131230779;
    public static final int abc_dialog_material_background = 2131230780;
    public static final int abc_edit_text_material = 2131230781;
    public static final int abc_ic_ab_back_material = 2131230782;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;
    public static final int abc_ic_clear_material = 2131230784;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
    public static final int abc_ic_go_search_api_material = 2131230786;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;
    public static final int abc_ic_menu_overflow_material = 2131230789;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;
    public static final int abc_ic_search_api_material = 2131230793;
    public static final int abc_ic_voice_search_api_material = 2131230794;
    public static final int abc_item_background_holo_dark = 2131230795;
    public static final int abc_item_background_holo_light = 2131230796;
    public static final int abc_list_divider_material = 2131230797;
    public static final int abc_list_divider_mtrl_alpha = 2131230798;
    public static final int abc_list_focused_holo = 2131230799;
    public static final int abc_list_longpressed_holo = 2131230800;
    public static final int abc_list_pressed_holo_dark = 2131230801;
    public static final int abc_list_pressed_holo_light = 2131230802;
    /**
     * Each dark and light variant has its own value, for example abc_list_selector_holo_dark is
     * 2131230807 and abc_list_selector_holo_light is 2131230808; pick the field by name rather
     * than adding one to the dark value, since the class states no link between the two.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230803;
    public static final int abc_list_selector_background_transition_holo_light = 2131230804;
    public static final int abc_list_selector_disabled_holo_dark = 2131230805;
    public static final int abc_list_selector_disabled_holo_light = 2131230806;
    public static final int abc_list_selector_holo_dark = 2131230807;
    public static final int abc_list_selector_holo_light = 2131230808;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
    public static final int abc_popup_background_mtrl_mult = 2131230810;
    public static final int abc_ratingbar_indicator_material = 2131230811;
    public static final int abc_ratingbar_material = 2131230812;
    public static final int abc_ratingbar_small_material = 2131230813;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230818;
    public static final int abc_seekbar_thumb_material = 2131230819;
    public static final int abc_seekbar_tick_mark_material = 2131230820;
    public static final int abc_seekbar_track_material = 2131230821;
    public static final int abc_spinner_mtrl_am_alpha = 2131230822;
    public static final int abc_spinner_textfield_background_material = 2131230823;
    public static final int abc_star_black_48dp = 2131230824;
    public static final int abc_star_half_black_48dp = 2131230825;
    public static final int abc_switch_thumb_material = 2131230826;
    public static final int abc_switch_track_mtrl_alpha = 2131230827;
    public static final int abc_tab_indicator_material = 2131230828;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230829;
    public static final int abc_text_cursor_material = 2131230830;
    public static final int abc_text_select_handle_left_mtrl = 2131230831;
    public static final int abc_text_select_handle_middle_mtrl = 2131230832;
    public static final int abc_text_select_handle_right_mtrl = 2131230833;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230834;
    public static final int abc_textfield_default_mtrl_alpha = 2131230835;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_material = 2131230838;
    public static final int abc_vector_test = 2131230839;
    /**
     * The abc_ run ends with abc_vector_test at 2131230839, and this value jumps to 2131230849, a
     * gap of 10; a table indexed by an identifier minus 2131230761 would therefore have unused
     * slots.
     */
    public static final int avd_hide_password = 2131230849;
    public static final int avd_show_password = 2131230850;
    /**
     * The btn_checkbox and btn_radio entries run consecutively from 2131230863 to 2131230870,
     * eight values, with the _animation names sorted among the plain state names purely by
     * spelling.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230863;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230864;
    public static final int btn_checkbox_unchecked_mtrl = 2131230865;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230866;
    public static final int btn_radio_off_mtrl = 2131230867;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230868;
    public static final int btn_radio_on_mtrl = 2131230869;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230870;
    /**
     * The design_ entries start at 2131230916, 46 above btn_radio_on_to_off_mtrl_animation at
     * 2131230870, and run without a break to 2131230920.
     */
    public static final int design_fab_background = 2131230916;
    public static final int design_ic_visibility = 2131230917;
    public static final int design_ic_visibility_off = 2131230918;
    public static final int design_password_eye = 2131230919;
    public static final int design_snackbar_background = 2131230920;
    /**
     * This value, 2131231104, follows design_snackbar_background at 2131230920, the widest gap in
     * the class at 184. The ic_ run itself also skips numbers, for example from 2131231114 to
     * 2131231116 and from 2131231117 to 2131231132.
     */
    public static final int ic_arrow_back_black_24 = 2131231104;
    public static final int ic_call_answer = 2131231109;
    public static final int ic_call_answer_low = 2131231110;
    public static final int ic_call_answer_video = 2131231111;
    public static final int ic_call_answer_video_low = 2131231112;
    public static final int ic_call_decline = 2131231113;
    public static final int ic_call_decline_low = 2131231114;
    public static final int ic_clear_black_24 = 2131231116;
    public static final int ic_clock_black_24dp = 2131231117;
    public static final int ic_keyboard_black_24dp = 2131231132;
    public static final int ic_m3_chip_check = 2131231135;
    public static final int ic_m3_chip_checked_circle = 2131231136;
    public static final int ic_m3_chip_close = 2131231137;
    /**
     * The ic_m3_ entries end at 2131231137 and the ic_mtrl_ entries begin at 2131231143, so names
     * that share a prefix still do not guarantee adjacent values.
     */
    public static final int ic_mtrl_checked_circle = 2131231143;
    public static final int ic_mtrl_chip_checked_black = 2131231144;
    public static final int ic_mtrl_chip_checked_circle = 2131231145;
    public static final int ic_mtrl_chip_close_circle = 2131231146;
    public static final int ic_search_black_24 = 2131231158;
    public static final int indeterminate_static = 2131231185;
    /**
     * The m3_ entries form one run of eleven consecutive values, 2131231193 to 2131231203; the
     * next field, material_cursor_drawable, is 2131231205, so 2131231204 names nothing in this
     * class.
     */
    public static final int m3_avd_hide_password = 2131231193;
    public static final int m3_avd_show_password = 2131231194;
    public static final int m3_bottom_sheet_drag_handle = 2131231195;
    public static final int m3_password_eye = 2131231196;
    public static final int m3_popupmenu_background_overlay = 2131231197;
    public static final int m3_radiobutton_ripple = 2131231198;
    public static final int m3_selection_control_ripple = 2131231199;
    public static final int m3_tabs_background = 2131231200;
    public static final int m3_tabs_line_indicator = 2131231201;
    public static final int m3_tabs_rounded_line_indicator = 2131231202;
    public static final int m3_tabs_transparent_background = 2131231203;
    /**
     * The material_ entries run from 2131231205 to 2131231214, ten consecutive values, and are
     * followed by a gap up to 2131231221.
     */
    public static final int material_cursor_drawable = 2131231205;
    public static final int material_ic_calendar_black_24dp = 2131231206;
    public static final int material_ic_clear_black_24dp = 2131231207;
    public static final int material_ic_edit_black_24dp = 2131231208;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231209;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231210;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231211;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231212;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231213;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231214;
    /**
     * The mtrl_ entries, from 2131231221 to 2131231257, form the longest unbroken run in the class
     * at 37 values.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231221;
    public static final int mtrl_checkbox_button = 2131231222;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231223;
    public static final int mtrl_checkbox_button_icon = 2131231224;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231225;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231226;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231227;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231228;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231229;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231230;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231231;
    public static final int mtrl_dialog_background = 2131231232;
    public static final int mtrl_dropdown_arrow = 2131231233;
    public static final int mtrl_ic_arrow_drop_down = 2131231234;
    public static final int mtrl_ic_arrow_drop_up = 2131231235;
    public static final int mtrl_ic_cancel = 2131231236;
    public static final int mtrl_ic_check_mark = 2131231237;
    public static final int mtrl_ic_checkbox_checked = 2131231238;
    public static final int mtrl_ic_checkbox_unchecked = 2131231239;
    public static final int mtrl_ic_error = 2131231240;
    public static final int mtrl_ic_indeterminate = 2131231241;
    public static final int mtrl_navigation_bar_item_background = 2131231242;
    public static final int mtrl_popupmenu_background = 2131231243;
    public static final int mtrl_popupmenu_background_overlay = 2131231244;
    /**
     * Names that differ only in word order are separate keys: mtrl_switch_thumb_checked_pressed is
     * 2131231247 while mtrl_switch_thumb_pressed_checked is 2131231250, so swapping one for the
     * other selects a different resource.
     */
    public static final int mtrl_switch_thumb = 2131231245;
    public static final int mtrl_switch_thumb_checked = 2131231246;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231247;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231248;
    public static final int mtrl_switch_thumb_pressed = 2131231249;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231250;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231251;
    public static final int mtrl_switch_thumb_unchecked = 2131231252;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231253;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231254;
    public static final int mtrl_switch_track = 2131231255;
    public static final int mtrl_switch_track_decoration = 2131231256;
    public static final int mtrl_tabs_default_indicator = 2131231257;
    /**
     * The navigation_, notification_ and notify_ entries run consecutively from 2131231267 to
     * 2131231280, fourteen values, after a gap of ten above mtrl_tabs_default_indicator.
     */
    public static final int navigation_empty_icon = 2131231267;
    public static final int notification_action_background = 2131231268;
    public static final int notification_bg = 2131231269;
    public static final int notification_bg_low = 2131231270;
    public static final int notification_bg_low_normal = 2131231271;
    public static final int notification_bg_low_pressed = 2131231272;
    public static final int notification_bg_normal = 2131231273;
    public static final int notification_bg_normal_pressed = 2131231274;
    public static final int notification_icon_background = 2131231275;
    public static final int notification_oversize_large_icon_bg = 2131231276;
    public static final int notification_template_icon_bg = 2131231277;
    public static final int notification_template_icon_low_bg = 2131231278;
    public static final int notification_tile_bg = 2131231279;
    public static final int notify_panel_notification_icon_bg = 2131231280;
    /**
     * This value, 2131231323, sits 43 above notify_panel_notification_icon_bg. It is an ordinary
     * constant like the rest, and nothing in the class treats it differently.
     */
    public static final int test_level_drawable = 2131231323;
    public static final int tooltip_frame_dark = 2131231328;
    /**
     * This value, 2131231329, is the largest in the class, so a range covering every field here
     * runs from 2131230761 to 2131231329 inclusive. That range holds 569 numbers but only 188
     * fields, so most numbers in it match no field in this class.
     */
    public static final int tooltip_frame_light = 2131231329;
}
