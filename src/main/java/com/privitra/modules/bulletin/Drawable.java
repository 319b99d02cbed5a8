/*
 * Holds named int constants for drawable keys, which other code passes around as identifiers. Most
 * are compile-time constants, so other classes copy their values in when they are compiled.
 * ic_maintain_man is the one exception: it is a blank final set in the static initializer, so
 * other code reads it from this class at run time, and the first such read initializes the class.
 * The values rise in declaration order, with gaps between some neighbours.
 */
package com.privitra.modules.bulletin;

/**
 * Declared final so it cannot be subclassed. It holds only static fields, so no instance ever
 * carries any state.
 */
public final class Drawable {
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * The value skips from 2131165193 to 2131165195 here, and similar gaps occur throughout the
     * list, so code must not assume that adjacent constants differ by one.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;

    /**
     * The eight frame values are consecutive, running from 2131165319 to 2131165326. For example,
     * ic_loading_frame01 + 7 equals ic_loading_frame08, so any arithmetic across the frames
     * depends on that run staying unbroken.
     */
    public static final int ic_loading_frame01 = 2131165319;
    public static final int ic_loading_frame02 = 2131165320;
    public static final int ic_loading_frame03 = 2131165321;
    public static final int ic_loading_frame04 = 2131165322;
    public static final int ic_loading_frame05 = 2131165323;
    public static final int ic_loading_frame06 = 2131165324;
    public static final int ic_loading_frame07 = 2131165325;
    public static final int ic_loading_frame08 = 2131165326;
    /**
     * As a blank final this is not a constant expression. It cannot be used as a switch case
     * label, and a change to its value reaches callers without recompiling them, unlike every
     * other field here.
     */
    public static final int ic_maintain_man;

    /**
     * Declared before the static block runs, but its value does not depend on ic_maintain_man or
     * on the order of the fields.
     */
    public static final int notification_template_icon_bg = 2131165358;

    static {
        // This is the single assignment that the blank final requires, and the class will not
        // compile without it. The value 2131165327 is one past ic_loading_frame08 (2131165326), so
        // it continues the frame run without a gap.
        ic_maintain_man = 2131165327;
    }
}
