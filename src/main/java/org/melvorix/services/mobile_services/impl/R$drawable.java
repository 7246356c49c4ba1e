/*
 * Maps each named drawable image to a fixed int identifier that Android resource lookups such as
 * Resources.getDrawable accept, so other code can name an image instead of writing a raw number.
 * Every field is a public static final int holding a hexadecimal literal, and no field depends on
 * another field or on any method. The values rise strictly in the order listed, from 0x7f07002e to
 * 0x7f070251, so each one is distinct, and all of them share the upper half 0x7f07. There is no
 * state and no required call order: callers only read the constants.
 */
package org.melvorix.services.mobile_services.impl;

/**
 * Declared final with only a private constructor, so the class can be neither subclassed nor
 * instantiated and serves only as a namespace for the constants below. Every field is a
 * compile-time constant, so javac copies its value into each class that reads it. Editing a number
 * here changes nothing for those callers until they are recompiled, and a value that does not
 * match the packaged resources makes a lookup return the wrong image or throw
 * Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * The low 16 bits hold the part that tells entries apart, here 0x002e, and each later line in
     * this first run adds one, so abc_action_bar_item_background_material is 0x002f. All values
     * are below 0x80000000, so they stay positive as Java ints and compare without sign issues.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07002e;
    public static final int abc_action_bar_item_background_material = 0x7f07002f;
    public static final int abc_btn_borderless_material = 0x7f070030;
    public static final int abc_btn_check_material = 0x7f070031;
    public static final int abc_btn_check_material_anim = 0x7f070032;
    /**
     * The _000 and _015 entries are separate identifiers, 0x7f070033 and 0x7f070034. A caller that
     * needs both must look up each one, since nothing in this class ties them to
     * abc_btn_check_material_anim.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070033;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070034;
    public static final int abc_btn_colored_material = 0x7f070035;
    public static final int abc_btn_default_mtrl_shape = 0x7f070036;
    public static final int abc_btn_radio_material = 0x7f070037;
    public static final int abc_btn_radio_material_anim = 0x7f070038;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070039;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07003a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07003b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07003c;
    public static final int abc_cab_background_internal_bg = 0x7f07003d;
    public static final int abc_cab_background_top_material = 0x7f07003e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f07003f;
    public static final int abc_control_background_material = 0x7f070040;
    public static final int abc_dialog_material_background = 0x7f070041;
    public static final int abc_edit_text_material = 0x7f070042;
    public static final int abc_ic_ab_back_material = 0x7f070043;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070044;
    public static final int abc_ic_clear_material = 0x7f070045;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070046;
    public static final int abc_ic_go_search_api_material = 0x7f070047;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070048;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070049;
    public static final int abc_ic_menu_overflow_material = 0x7f07004a;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07004b;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07004c;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07004d;
    public static final int abc_ic_search_api_material = 0x7f07004e;
    public static final int abc_ic_voice_search_api_material = 0x7f07004f;
    public static final int abc_item_background_holo_dark = 0x7f070050;
    public static final int abc_item_background_holo_light = 0x7f070051;
    public static final int abc_list_divider_material = 0x7f070052;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070053;
    public static final int abc_list_focused_holo = 0x7f070054;
    public static final int abc_list_longpressed_holo = 0x7f070055;
    public static final int abc_list_pressed_holo_dark = 0x7f070056;
    public static final int abc_list_pressed_holo_light = 0x7f070057;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070058;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070059;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f07005a;
    public static final int abc_list_selector_disabled_holo_light = 0x7f07005b;
    public static final int abc_list_selector_holo_dark = 0x7f07005c;
    public static final int abc_list_selector_holo_light = 0x7f07005d;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07005e;
    public static final int abc_popup_background_mtrl_mult = 0x7f07005f;
    public static final int abc_ratingbar_indicator_material = 0x7f070060;
    public static final int abc_ratingbar_material = 0x7f070061;
    public static final int abc_ratingbar_small_material = 0x7f070062;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070063;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070064;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070065;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070066;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070067;
    public static final int abc_seekbar_thumb_material = 0x7f070068;
    public static final int abc_seekbar_tick_mark_material = 0x7f070069;
    public static final int abc_seekbar_track_material = 0x7f07006a;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f07006b;
    public static final int abc_spinner_textfield_background_material = 0x7f07006c;
    public static final int abc_star_black_48dp = 0x7f07006d;
    public static final int abc_star_half_black_48dp = 0x7f07006e;
    public static final int abc_switch_thumb_material = 0x7f07006f;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070070;
    public static final int abc_tab_indicator_material = 0x7f070071;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070072;
    public static final int abc_text_cursor_material = 0x7f070073;
    public static final int abc_text_select_handle_left_mtrl = 0x7f070074;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f070075;
    public static final int abc_text_select_handle_right_mtrl = 0x7f070076;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070077;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070078;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070079;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07007a;
    public static final int abc_textfield_search_material = 0x7f07007b;
    /**
     * Last entry of the consecutive run that starts at 0x7f07002e. The next constant,
     * avd_hide_password, is 0x7f07007e, so 0x7f07007d matches no name in this class.
     */
    public static final int abc_vector_test = 0x7f07007c;
    public static final int avd_hide_password = 0x7f07007e;
    public static final int avd_show_password = 0x7f07007f;
    /**
     * The values jump from 0x7f07007f to 0x7f07008e, a step of 15. This is why code must never
     * derive one identifier by adding an offset to another.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f07008e;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07008f;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070090;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070091;
    public static final int btn_radio_off_mtrl = 0x7f070092;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070093;
    public static final int btn_radio_on_mtrl = 0x7f070094;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070095;
    /**
     * Another skip, from 0x7f070095 to 0x7f070098. The sign-in button block that follows then runs
     * consecutively through 0x7f0700aa.
     */
    public static final int common_full_open_on_phone = 0x7f070098;
    /**
     * The icon and text sign-in variants come in parallel dark and light sets, each with focused,
     * normal and normal_background forms, plus one disabled form per family. Choosing among them
     * is left to the caller, because these are plain numbers with no state attached.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f070099;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f07009a;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f07009b;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f07009c;
    public static final int common_google_signin_btn_icon_disabled = 0x7f07009d;
    public static final int common_google_signin_btn_icon_light = 0x7f07009e;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f07009f;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0700a0;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0700a1;
    public static final int common_google_signin_btn_text_dark = 0x7f0700a2;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0700a3;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0700a4;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0700a5;
    public static final int common_google_signin_btn_text_disabled = 0x7f0700a6;
    public static final int common_google_signin_btn_text_light = 0x7f0700a7;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0700a8;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0700a9;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700aa;
    public static final int design_fab_background = 0x7f0700ab;
    public static final int design_ic_visibility = 0x7f0700ac;
    public static final int design_ic_visibility_off = 0x7f0700ad;
    public static final int design_password_eye = 0x7f0700ae;
    public static final int design_snackbar_background = 0x7f0700af;
    /**
     * Largest step in the table: design_snackbar_background is 0x7f0700af and this is 0x7f0701a7,
     * a difference of 0xf8, or 248. The values stay strictly increasing across the jump.
     */
    public static final int googleg_disabled_color_18 = 0x7f0701a7;
    public static final int googleg_standard_color_18 = 0x7f0701a8;
    public static final int ic_arrow_back_black_24 = 0x7f0701af;
    public static final int ic_clear_black_24 = 0x7f0701b6;
    public static final int ic_clock_black_24dp = 0x7f0701b8;
    public static final int ic_keyboard_black_24dp = 0x7f0701ca;
    /**
     * The three ic_m3_chip entries run from 0x7f0701cf to 0x7f0701d1. The ic_mtrl group then
     * resumes at 0x7f0701d7, skipping five values.
     */
    public static final int ic_m3_chip_check = 0x7f0701cf;
    public static final int ic_m3_chip_checked_circle = 0x7f0701d0;
    public static final int ic_m3_chip_close = 0x7f0701d1;
    public static final int ic_mtrl_checked_circle = 0x7f0701d7;
    public static final int ic_mtrl_chip_checked_black = 0x7f0701d8;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0701d9;
    public static final int ic_mtrl_chip_close_circle = 0x7f0701da;
    public static final int ic_search_black_24 = 0x7f0701e1;
    /**
     * From here through notify_panel_notification_icon_bg the identifiers are consecutive, from
     * 0x7f0701fd up to 0x7f070243, which is 71 entries.
     */
    public static final int m3_appbar_background = 0x7f0701fd;
    public static final int m3_avd_hide_password = 0x7f0701fe;
    public static final int m3_avd_show_password = 0x7f0701ff;
    public static final int m3_password_eye = 0x7f070200;
    public static final int m3_popupmenu_background_overlay = 0x7f070201;
    public static final int m3_radiobutton_ripple = 0x7f070202;
    public static final int m3_selection_control_ripple = 0x7f070203;
    public static final int m3_tabs_background = 0x7f070204;
    public static final int m3_tabs_line_indicator = 0x7f070205;
    public static final int m3_tabs_rounded_line_indicator = 0x7f070206;
    public static final int m3_tabs_transparent_background = 0x7f070207;
    public static final int material_cursor_drawable = 0x7f070208;
    public static final int material_ic_calendar_black_24dp = 0x7f070209;
    public static final int material_ic_clear_black_24dp = 0x7f07020a;
    public static final int material_ic_edit_black_24dp = 0x7f07020b;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07020c;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07020d;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07020e;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07020f;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070210;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070211;
    public static final int mtrl_bottomsheet_drag_handle = 0x7f070212;
    /**
     * The mtrl_checkbox_button entries run unbroken from 0x7f070213 to 0x7f07021c, ten IDs in all.
     * Each transition name is its own resource and must be fetched on its own.
     */
    public static final int mtrl_checkbox_button = 0x7f070213;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f070214;
    public static final int mtrl_checkbox_button_icon = 0x7f070215;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f070216;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f070217;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f070218;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f070219;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f07021a;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f07021b;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f07021c;
    public static final int mtrl_dialog_background = 0x7f07021d;
    public static final int mtrl_dropdown_arrow = 0x7f07021e;
    public static final int mtrl_ic_arrow_drop_down = 0x7f07021f;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070220;
    public static final int mtrl_ic_cancel = 0x7f070221;
    public static final int mtrl_ic_check_mark = 0x7f070222;
    public static final int mtrl_ic_checkbox_checked = 0x7f070223;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f070224;
    public static final int mtrl_ic_error = 0x7f070225;
    public static final int mtrl_ic_indeterminate = 0x7f070226;
    public static final int mtrl_navigation_bar_item_background = 0x7f070227;
    public static final int mtrl_popupmenu_background = 0x7f070228;
    public static final int mtrl_popupmenu_background_overlay = 0x7f070229;
    /**
     * The switch thumb block holds ten distinct IDs, 0x7f07022a through 0x7f070233, one per name.
     * Pressed-then-checked and checked-then-pressed are different constants, 0x7f07022f and
     * 0x7f07022c, so swapping the order of the words in a reference selects a different drawable.
     */
    public static final int mtrl_switch_thumb = 0x7f07022a;
    public static final int mtrl_switch_thumb_checked = 0x7f07022b;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f07022c;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f07022d;
    public static final int mtrl_switch_thumb_pressed = 0x7f07022e;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f07022f;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f070230;
    public static final int mtrl_switch_thumb_unchecked = 0x7f070231;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f070232;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f070233;
    public static final int mtrl_switch_track = 0x7f070234;
    public static final int mtrl_switch_track_decoration = 0x7f070235;
    public static final int mtrl_tabs_default_indicator = 0x7f070236;
    public static final int navigation_empty_icon = 0x7f070237;
    public static final int notification_action_background = 0x7f070238;
    public static final int notification_bg = 0x7f070239;
    public static final int notification_bg_low = 0x7f07023a;
    public static final int notification_bg_low_normal = 0x7f07023b;
    public static final int notification_bg_low_pressed = 0x7f07023c;
    public static final int notification_bg_normal = 0x7f07023d;
    public static final int notification_bg_normal_pressed = 0x7f07023e;
    public static final int notification_icon_background = 0x7f07023f;
    public static final int notification_template_icon_bg = 0x7f070240;
    public static final int notification_template_icon_low_bg = 0x7f070241;
    public static final int notification_tile_bg = 0x7f070242;
    public static final int notify_panel_notification_icon_bg = 0x7f070243;
    /**
     * Resumes after a skip from 0x7f070243 to 0x7f07024f. These last three values, 0x7f07024f to
     * 0x7f070251, are the highest in the class, so any range check over this table tops out at
     * 0x7f070251.
     */
    public static final int test_level_drawable = 0x7f07024f;
    public static final int tooltip_frame_dark = 0x7f070250;
    public static final int tooltip_frame_light = 0x7f070251;

    /**
     * Private and empty, this constructor stops other classes from creating instances. All access
     * goes through the static fields, for example R$drawable.tooltip_frame_light.
     */
    private R$drawable() {
    }
}
