/*
 * Holds named int constants that serve as view and option identifiers, all distinct and rising in
 * declaration order. imgLoading, maintainImageView and maintainLayout are blank finals assigned in
 * the static initializer. They are therefore not compile-time constants: other classes read them
 * at run time, which initializes this class, and they cannot be switch case labels. The remaining
 * fields are constant expressions that get copied into their users, so changing one of them means
 * recompiling the code that reads it.
 */
package com.privitra.modules.bulletin;

/**
 * Final and holding only static fields, so there is no instance state to manage.
 */
public final class Id {

    public static final int action_bar = 2131230763;
    public static final int action_bar_activity_content = 2131230764;
    public static final int action_bar_container = 2131230765;
    public static final int action_bar_root = 2131230766;
    public static final int action_bar_spinner = 2131230767;
    public static final int action_bar_subtitle = 2131230768;
    public static final int action_bar_title = 2131230769;

    public static final int action_context_bar = 2131230772;
    public static final int action_divider = 2131230773;

    public static final int action_menu_divider = 2131230775;
    public static final int action_menu_presenter = 2131230776;
    public static final int action_mode_bar = 2131230777;
    public static final int action_mode_bar_stub = 2131230778;
    public static final int action_mode_close_button = 2131230779;

    public static final int activity_chooser_view_content = 2131230782;

    public static final int alertTitle = 2131230786;

    public static final int always = 2131230788;


    public static final int beginning = 2131230792;

    public static final int buttonPanel = 2131230795;

    public static final int checkbox = 2131230803;
    public static final int chronometer = 2131230810;
    public static final int collapseActionView = 2131230814;
    public static final int contentPanel = 2131230818;
    public static final int custom = 2131230820;
    public static final int customPanel = 2131230821;
    public static final int decor_content_parent = 2131230825;
    public static final int default_activity_button = 2131230826;
    public static final int disableHome = 2131230833;
    public static final int edit_query = 2131230835;
    public static final int end = 2131230836;

    public static final int expand_activities_button = 2131230840;
    public static final int expanded_menu = 2131230841;

    public static final int home = 2131230857;
    public static final int homeAsUp = 2131230858;
    public static final int icon = 2131230859;
    public static final int ifRoom = 2131230863;
    public static final int image = 2131230864;
    /**
     * Assigned 2131230865 in the static block, which falls between image (2131230864) and info
     * (2131230866). Ascending order therefore holds even though the value is set later.
     */
    public static final int imgLoading;
    public static final int info = 2131230866;

    /**
     * line1 and line3 take the consecutive values 2131230874 and 2131230875, so the digits in the
     * names do not follow the values.
     */
    public static final int line1 = 2131230874;
    public static final int line3 = 2131230875;
    public static final int listMode = 2131230876;
    public static final int list_item = 2131230877;
    /**
     * Together with maintainLayout, this gets its value only in the static block: 2131230879 and
     * 2131230880. Both fall between list_item (2131230877) and middle (2131230883).
     */
    public static final int maintainImageView;
    public static final int maintainLayout;
    public static final int middle = 2131230883;
    /**
     * Jumps from 2131230883 to 2131230912, 29 above middle, so a neighbour's value says nothing
     * about the next constant.
     */
    public static final int multiply = 2131230912;
    public static final int never = 2131230914;
    public static final int none = 2131230916;
    public static final int normal = 2131230917;
    public static final int parentPanel = 2131230925;
    public static final int progress_circular = 2131230930;
    public static final int progress_horizontal = 2131230931;
    public static final int rLayout = 2131230932;
    public static final int radio = 2131230933;
    public static final int screen = 2131230944;
    public static final int scrollIndicatorDown = 2131230946;
    public static final int scrollIndicatorUp = 2131230947;
    public static final int scrollView = 2131230948;
    public static final int search_badge = 2131230950;
    public static final int search_bar = 2131230951;
    public static final int search_button = 2131230952;
    public static final int search_close_btn = 2131230953;
    public static final int search_edit_frame = 2131230954;
    public static final int search_go_btn = 2131230955;
    public static final int search_mag_icon = 2131230956;
    public static final int search_plate = 2131230957;
    public static final int search_src_text = 2131230958;
    public static final int search_voice_btn = 2131230959;
    public static final int select_dialog_listview = 2131230960;
    public static final int shortcut = 2131230962;
    public static final int showCustom = 2131230963;
    public static final int showHome = 2131230964;
    public static final int showTitle = 2131230965;
    public static final int spacer = 2131230974;
    public static final int split_action_bar = 2131230975;
    /**
     * src_atop, src_in and src_over hold the consecutive values 2131230976 to 2131230978.
     */
    public static final int src_atop = 2131230976;
    public static final int src_in = 2131230977;
    public static final int src_over = 2131230978;
    public static final int submit_area = 2131230983;

    public static final int tabMode = 2131230985;

    public static final int text = 2131230998;
    public static final int text2 = 2131230999;
    public static final int textSpacerNoButtons = 2131231001;
    public static final int time = 2131231012;
    public static final int title = 2131231013;
    public static final int title_template = 2131231015;
    public static final int topPanel = 2131231017;

    public static final int up = 2131231027;
    public static final int useLogo = 2131231028;
    public static final int viewCenterLine = 2131231029;
    public static final int withText = 2131231034;
    public static final int wrap_content = 2131231036;

    static {
        // Each of the three blank finals must be assigned exactly once in this block, or the class
        // fails to compile. Their order here does not matter because none depends on another.
        imgLoading = 2131230865;
        maintainImageView = 2131230879;
        maintainLayout = 2131230880;
    }
}
