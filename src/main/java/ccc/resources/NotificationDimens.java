/*
 * Holds int identifiers for button, corner and notification sizes as public static final fields.
 * All but the two large-icon maximum fields are compile-time constants, which the Java compiler
 * copies into the code that reads them.
 */
package ccc.resources;

public final class NotificationDimens {
    public static final int compat_button_inset_horizontal_material = 2131099731;
    public static final int compat_button_inset_vertical_material = 2131099732;
    public static final int compat_button_padding_horizontal_material = 2131099733;
    public static final int compat_button_padding_vertical_material = 2131099734;
    public static final int compat_control_corner_material = 2131099735;
    /**
     * This field and the next are blank finals assigned in the static block, so they are not
     * constant expressions. They cannot serve as switch case labels, and any read goes through
     * this class and triggers its initialization.
     */
    public static final int compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width;
    public static final int notification_action_icon_size = 2131099968;
    public static final int notification_action_text_size = 2131099969;
    public static final int notification_big_circle_margin = 2131099970;
    public static final int notification_content_margin_start = 2131099971;
    public static final int notification_large_icon_height = 2131099972;
    public static final int notification_large_icon_width = 2131099973;
    public static final int notification_main_column_padding_top = 2131099974;
    public static final int notification_media_narrow_margin = 2131099975;
    public static final int notification_right_icon_size = 2131099976;
    public static final int notification_right_side_padding_top = 2131099977;
    public static final int notification_small_icon_background_padding = 2131099978;
    public static final int notification_small_icon_size_as_large = 2131099979;
    public static final int notification_subtext_size = 2131099980;
    public static final int notification_top_pad = 2131099981;
    public static final int notification_top_pad_large_text = 2131099982;

    static {
        compat_notification_large_icon_max_height = 2131099736;
        compat_notification_large_icon_max_width = 2131099737;
    }
}
