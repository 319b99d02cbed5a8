/*
 * Holds int identifiers for string resources as public static final fields. Three are assigned in
 * the static block, and the rest are compile-time constants.
 */
package com.privitra.modules.bulletin;

public final class BulletinStrings {
    /**
     * MsgAlertBulletinError, MsgAlertError and MsgAlertReload are blank finals set in the static
     * block, so they are not constant expressions and cannot be switch case labels.
     * CACLoadingBackgroundDemoActivity passes them to getString for its error dialogs, and it
     * formats MsgAlertBulletinError with the app version as its argument.
     */
    public static final int MsgAlertBulletinError;
    public static final int MsgAlertError;
    public static final int MsgAlertReload;

    public static final int abc_action_bar_home_description = 2131689475;
    public static final int abc_action_bar_up_description = 2131689476;
    public static final int abc_action_menu_overflow_description = 2131689477;
    public static final int abc_action_mode_done = 2131689478;
    public static final int abc_activity_chooser_view_see_all = 2131689479;
    public static final int abc_activitychooserview_choose_application = 2131689480;
    public static final int abc_capital_off = 2131689481;
    public static final int abc_capital_on = 2131689482;
    public static final int abc_search_hint = 2131689493;
    public static final int abc_searchview_description_clear = 2131689494;
    public static final int abc_searchview_description_query = 2131689495;
    public static final int abc_searchview_description_search = 2131689496;
    public static final int abc_searchview_description_submit = 2131689497;
    public static final int abc_searchview_description_voice = 2131689498;
    public static final int abc_shareactionprovider_share_with = 2131689499;
    public static final int abc_shareactionprovider_share_with_application = 2131689500;
    public static final int abc_toolbar_collapse_description = 2131689501;
    public static final int app_name = 2131689506;
    public static final int status_bar_notification_info_overflow = 2131689593;

    static {
        MsgAlertBulletinError = 2131689472;
        MsgAlertError = 2131689473;
        MsgAlertReload = 2131689474;
    }
}
