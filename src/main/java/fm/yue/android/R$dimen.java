/*
 * Holds the ids of the app's dimension resources, one public static final int per name. They are
 * meant for Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset, which turn
 * the stored dp, sp or px value into pixels for the current display. The ints are ids, not sizes.
 * Every value starts with 0x7f07: the type byte is 0x07 here, against 0x0a in the color class, and
 * the low 16 bits are the entry index. There are no methods and no mutable state.
 */
package fm.yue.android;

/**
 * Compile-time inlining applies here as well: every reader embeds the literal, so a changed value
 * only takes effect in classes recompiled against it. The fields work as switch case labels, and
 * the implicit public constructor yields an instance with nothing in it.
 */
public final class R$dimen {
    /**
     * Decoding 0x7f07000c gives package 0x7f, type 0x07 and entry 0x000c, which is 12. Resolving
     * such an id with getDimensionPixelSize rounds to the nearest pixel, and
     * getDimensionPixelOffset truncates. A dimension that comes to 10.6px therefore yields 11 from
     * the first and 10 from the second.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f07000c;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f07000d;
    public static final int abc_action_bar_default_height_material = 0x7f070001;
    public static final int abc_action_bar_default_padding_end_material = 0x7f07000e;
    public static final int abc_action_bar_default_padding_start_material = 0x7f07000f;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07001a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07001b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07001c;
    public static final int abc_action_bar_progress_bar_size = 0x7f070002;
    public static final int abc_action_bar_stacked_max_height = 0x7f07001d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07001e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07001f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070020;
    public static final int abc_action_button_min_height_material = 0x7f070021;
    public static final int abc_action_button_min_width_material = 0x7f070022;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070023;
    /**
     * This field holds 0x7f070000, the lowest entry index here, though by name it sits mid-group.
     * Indices 0x0000 through 0x0019 go to a scattered set: several abc_ names, some
     * design_navigation, design_snackbar and design_tab names, abc_switch_padding and
     * activity_horizontal_margin.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f070000;
    public static final int abc_button_inset_horizontal_material = 0x7f070024;
    public static final int abc_button_inset_vertical_material = 0x7f070025;
    public static final int abc_button_padding_horizontal_material = 0x7f070026;
    public static final int abc_button_padding_vertical_material = 0x7f070027;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070028;
    public static final int abc_config_prefDialogWidth = 0x7f070005;
    public static final int abc_control_corner_material = 0x7f070029;
    public static final int abc_control_inset_material = 0x7f07002a;
    public static final int abc_control_padding_material = 0x7f07002b;
    public static final int abc_dialog_fixed_height_major = 0x7f070006;
    public static final int abc_dialog_fixed_height_minor = 0x7f070007;
    public static final int abc_dialog_fixed_width_major = 0x7f070008;
    public static final int abc_dialog_fixed_width_minor = 0x7f070009;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f07002c;
    public static final int abc_dialog_min_width_major = 0x7f07000a;
    public static final int abc_dialog_min_width_minor = 0x7f07000b;
    public static final int abc_dialog_padding_material = 0x7f07002d;
    public static final int abc_dialog_padding_top_material = 0x7f07002e;
    public static final int abc_disabled_alpha_material_dark = 0x7f07002f;
    public static final int abc_disabled_alpha_material_light = 0x7f070030;
    public static final int abc_dropdownitem_icon_width = 0x7f070031;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070032;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070033;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070034;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070035;
    public static final int abc_edit_text_inset_top_material = 0x7f070036;
    public static final int abc_floating_window_z = 0x7f070037;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070038;
    public static final int abc_panel_menu_list_width = 0x7f070039;
    public static final int abc_progress_bar_height_material = 0x7f07003a;
    public static final int abc_search_view_preferred_height = 0x7f07003b;
    public static final int abc_search_view_preferred_width = 0x7f07003c;
    public static final int abc_seekbar_track_background_height_material = 0x7f07003d;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003e;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003f;
    public static final int abc_switch_padding = 0x7f070018;
    public static final int abc_text_size_body_1_material = 0x7f070040;
    public static final int abc_text_size_body_2_material = 0x7f070041;
    public static final int abc_text_size_button_material = 0x7f070042;
    public static final int abc_text_size_caption_material = 0x7f070043;
    public static final int abc_text_size_display_1_material = 0x7f070044;
    public static final int abc_text_size_display_2_material = 0x7f070045;
    public static final int abc_text_size_display_3_material = 0x7f070046;
    public static final int abc_text_size_display_4_material = 0x7f070047;
    public static final int abc_text_size_headline_material = 0x7f070048;
    public static final int abc_text_size_large_material = 0x7f070049;
    public static final int abc_text_size_medium_material = 0x7f07004a;
    public static final int abc_text_size_menu_header_material = 0x7f07004b;
    public static final int abc_text_size_menu_material = 0x7f07004c;
    public static final int abc_text_size_small_material = 0x7f07004d;
    public static final int abc_text_size_subhead_material = 0x7f07004e;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070003;
    public static final int abc_text_size_title_material = 0x7f07004f;
    public static final int abc_text_size_title_material_toolbar = 0x7f070004;
    /**
     * activity_horizontal_margin is 0x0019, while activity_vertical_margin is 0x0050. The two
     * margins read as a pair but are far apart numerically, so one cannot be derived from the
     * other.
     */
    public static final int activity_horizontal_margin = 0x7f070019;
    public static final int activity_vertical_margin = 0x7f070050;
    public static final int alphabet_size = 0x7f070051;
    public static final int avatar_size = 0x7f070052;
    public static final int cad__bound_padding = 0x7f070053;
    public static final int cad__button_height = 0x7f070054;
    public static final int cad__button_margin = 0x7f070055;
    public static final int cad__item_height = 0x7f070056;
    public static final int cad__item_padding = 0x7f070057;
    public static final int cad__item_text_size = 0x7f070058;
    public static final int clip_bound = 0x7f070059;
    public static final int container_padding = 0x7f07005a;
    /**
     * As with the d__c colors, the d__f ids follow the text order of their names. d__f1 is 0x005b,
     * d__f10 through d__f13 take 0x005c to 0x005f, and d__f2 only comes at 0x0060. Adding 1 to
     * d__f1 therefore yields d__f10.
     */
    public static final int d__f1 = 0x7f07005b;
    public static final int d__f10 = 0x7f07005c;
    public static final int d__f11 = 0x7f07005d;
    public static final int d__f12 = 0x7f07005e;
    public static final int d__f13 = 0x7f07005f;
    public static final int d__f2 = 0x7f070060;
    public static final int d__f3 = 0x7f070061;
    public static final int d__f4 = 0x7f070062;
    public static final int d__f5 = 0x7f070063;
    public static final int d__f6 = 0x7f070064;
    public static final int d__f7 = 0x7f070065;
    public static final int d__f8 = 0x7f070066;
    public static final int d__f9 = 0x7f070067;
    /**
     * Most design_ entries fill 0x0068 to 0x007c in name order. design_navigation_max_width, the
     * snackbar action, corner, extra spacing, max width, min width and two-line padding fields,
     * and design_tab_scrollable_min_width sit apart in 0x0010 to 0x0017.
     */
    public static final int design_appbar_elevation = 0x7f070068;
    public static final int design_bottom_sheet_modal_elevation = 0x7f070069;
    public static final int design_bottom_sheet_modal_peek_height = 0x7f07006a;
    public static final int design_fab_border_width = 0x7f07006b;
    public static final int design_fab_elevation = 0x7f07006c;
    public static final int design_fab_image_size = 0x7f07006d;
    public static final int design_fab_size_mini = 0x7f07006e;
    public static final int design_fab_size_normal = 0x7f07006f;
    public static final int design_fab_translation_z_pressed = 0x7f070070;
    public static final int design_navigation_elevation = 0x7f070071;
    public static final int design_navigation_icon_padding = 0x7f070072;
    public static final int design_navigation_icon_size = 0x7f070073;
    public static final int design_navigation_max_width = 0x7f070010;
    public static final int design_navigation_padding_bottom = 0x7f070074;
    public static final int design_navigation_separator_vertical_padding = 0x7f070075;
    public static final int design_snackbar_action_inline_max_width = 0x7f070011;
    public static final int design_snackbar_background_corner_radius = 0x7f070012;
    public static final int design_snackbar_elevation = 0x7f070076;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f070013;
    public static final int design_snackbar_max_width = 0x7f070014;
    public static final int design_snackbar_min_width = 0x7f070015;
    public static final int design_snackbar_padding_horizontal = 0x7f070077;
    public static final int design_snackbar_padding_vertical = 0x7f070078;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f070016;
    public static final int design_snackbar_text_size = 0x7f070079;
    public static final int design_tab_max_width = 0x7f07007a;
    public static final int design_tab_scrollable_min_width = 0x7f070017;
    public static final int design_tab_text_size = 0x7f07007b;
    public static final int design_tab_text_size_2line = 0x7f07007c;
    /**
     * These two names mention alpha, but they are registered in this dimension table with type
     * byte 0x07, not in the color table. Lookups must go through the id given here.
     */
    public static final int disabled_alpha_material_dark = 0x7f07007d;
    public static final int disabled_alpha_material_light = 0x7f07007e;
    public static final int fab_margin = 0x7f07007f;
    public static final int highlight_alpha_material_colored = 0x7f070080;
    public static final int highlight_alpha_material_dark = 0x7f070081;
    public static final int highlight_alpha_material_light = 0x7f070082;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070083;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070084;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070085;
    public static final int label_w = 0x7f070086;
    public static final int like_item_font = 0x7f070087;
    public static final int like_item_height = 0x7f070088;
    public static final int notification_large_icon_height = 0x7f070089;
    public static final int notification_large_icon_width = 0x7f07008a;
    public static final int notification_subtext_size = 0x7f07008b;
    public static final int radius_size = 0x7f07008c;
    public static final int shadow_size = 0x7f07008d;
    public static final int ucrop_default_crop_frame_stoke_width = 0x7f07008e;
    public static final int ucrop_default_crop_grid_stoke_width = 0x7f07008f;
    public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 0x7f070090;
    public static final int ucrop_default_crop_rect_corner_touch_threshold = 0x7f070091;
    public static final int ucrop_default_crop_rect_min_size = 0x7f070092;
    public static final int ucrop_height_crop_aspect_ratio_text = 0x7f070093;
    public static final int ucrop_height_divider_shadow = 0x7f070094;
    public static final int ucrop_height_horizontal_wheel_progress_line = 0x7f070095;
    public static final int ucrop_height_wrapper_controls = 0x7f070096;
    public static final int ucrop_height_wrapper_states = 0x7f070097;
    public static final int ucrop_margin_horizontal_wheel_progress_line = 0x7f070098;
    /**
     * The name is spelled margit, and callers must use that exact spelling. The field name is what
     * the compiler checks, so a corrected spelling in calling code will not resolve to this id.
     */
    public static final int ucrop_margit_top_widget_text = 0x7f070099;
    public static final int ucrop_padding_crop_frame = 0x7f07009a;
    public static final int ucrop_progress_size = 0x7f07009b;
    public static final int ucrop_size_dot_scale_text_view = 0x7f07009c;
    public static final int ucrop_size_wrapper_rotate_button = 0x7f07009d;
    public static final int ucrop_text_size_widget_text = 0x7f07009e;
    public static final int ucrop_width_horizontal_wheel_progress_line = 0x7f07009f;
    public static final int umeng_socialize_pad_window_height = 0x7f0700a0;
    public static final int umeng_socialize_pad_window_width = 0x7f0700a1;
    /**
     * This field is at 0x00a2, the highest entry in the class. The range 0x0000 through 0x00a2
     * holds 163 slots, matching the 163 fields declared here.
     */
    public static final int view_padding = 0x7f0700a2;
}
