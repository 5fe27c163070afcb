/*
 * Holds named int constants in one final class, grouped by the name prefixes abc_, design_, cad__
 * and d__f and a few unprefixed names. Other code reads them only as static fields, and no method
 * or shared state ties them together, so each constant stands alone and declaration order changes
 * nothing. Each field is a compile-time constant, so javac copies its value into every class that
 * reads it. Reading one never runs this class's static initialization. After any number here
 * changes, every class that reads it must be recompiled, or that class keeps the old value.
 */
package app.base;

/**
 * Being final, the class cannot be subclassed; with no instance fields or methods, all use goes
 * through Dimens.fieldName.
 */
public final class Dimens {
    /**
     * Declaration order does not follow value order. This first field holds 2131165196, while
     * abc_action_bar_default_height_material two fields below holds the smaller 2131165185, so a
     * field's position says nothing about its number.
     */
    public static final int abc_action_bar_content_inset_material = 2131165196;

    public static final int abc_action_bar_default_height_material = 2131165185;

    public static final int abc_action_bar_default_padding_end_material = 2131165198;

    public static final int abc_action_bar_default_padding_start_material = 2131165199;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131165210;

    public static final int abc_action_bar_overflow_padding_end_material = 2131165211;

    public static final int abc_action_bar_overflow_padding_start_material = 2131165212;

    public static final int abc_action_bar_progress_bar_size = 2131165186;

    public static final int abc_action_bar_stacked_max_height = 2131165213;

    public static final int abc_action_bar_stacked_tab_max_width = 2131165214;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165215;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131165216;

    public static final int abc_action_button_min_height_material = 2131165217;

    public static final int abc_action_button_min_width_material = 2131165218;

    public static final int abc_action_button_min_width_overflow_material = 2131165219;

    /**
     * This field holds 2131165184, the smallest value in the class. The values from 2131165184 to
     * 2131165209 that appear here go to names scattered across the list, such as
     * abc_config_prefDialogWidth, design_snackbar_max_width and activity_horizontal_margin. Most
     * other names take values from 2131165210 upward.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131165184;

    public static final int abc_button_inset_horizontal_material = 2131165220;

    public static final int abc_button_inset_vertical_material = 2131165221;

    public static final int abc_button_padding_horizontal_material = 2131165222;

    public static final int abc_button_padding_vertical_material = 2131165223;

    /**
     * This field and the six abc_dialog_fixed_* and abc_dialog_min_width_* fields below it take
     * the consecutive values 2131165189 to 2131165195, even though other fields are declared
     * between them.
     */
    public static final int abc_config_prefDialogWidth = 2131165189;

    public static final int abc_control_corner_material = 2131165225;

    public static final int abc_control_inset_material = 2131165226;

    public static final int abc_control_padding_material = 2131165227;

    public static final int abc_dialog_fixed_height_major = 2131165190;

    public static final int abc_dialog_fixed_height_minor = 2131165191;

    public static final int abc_dialog_fixed_width_major = 2131165192;

    public static final int abc_dialog_fixed_width_minor = 2131165193;

    public static final int abc_dialog_list_padding_vertical_material = 2131165228;

    public static final int abc_dialog_min_width_major = 2131165194;

    public static final int abc_dialog_min_width_minor = 2131165195;

    public static final int abc_dialog_padding_material = 2131165229;

    public static final int abc_dialog_padding_top_material = 2131165230;

    public static final int abc_disabled_alpha_material_dark = 2131165231;

    public static final int abc_disabled_alpha_material_light = 2131165232;

    public static final int abc_dropdownitem_icon_width = 2131165233;

    public static final int abc_dropdownitem_text_padding_left = 2131165234;

    public static final int abc_dropdownitem_text_padding_right = 2131165235;

    public static final int abc_edit_text_inset_bottom_material = 2131165236;

    public static final int abc_edit_text_inset_horizontal_material = 2131165237;

    public static final int abc_edit_text_inset_top_material = 2131165238;

    public static final int abc_floating_window_z = 2131165239;

    public static final int abc_list_item_padding_horizontal_material = 2131165240;

    public static final int abc_panel_menu_list_width = 2131165241;

    /**
     * Values 2131165242 and 2131165243 lie between abc_panel_menu_list_width (2131165241) and this
     * field's 2131165244, but no constant here holds them. Likewise abc_text_size_menu_material
     * skips 2131165259, so the numbers cannot be assumed to be contiguous.
     */
    public static final int abc_search_view_preferred_width = 2131165244;

    public static final int abc_seekbar_track_background_height_material = 2131165245;

    public static final int abc_seekbar_track_progress_height_material = 2131165246;

    public static final int abc_select_dialog_padding_start_material = 2131165247;

    public static final int abc_switch_padding = 2131165208;

    public static final int abc_text_size_body_1_material = 2131165248;

    public static final int abc_text_size_body_2_material = 2131165249;

    public static final int abc_text_size_button_material = 2131165250;

    public static final int abc_text_size_caption_material = 2131165251;

    public static final int abc_text_size_display_1_material = 2131165252;

    public static final int abc_text_size_display_2_material = 2131165253;

    public static final int abc_text_size_display_3_material = 2131165254;

    public static final int abc_text_size_display_4_material = 2131165255;

    public static final int abc_text_size_headline_material = 2131165256;

    public static final int abc_text_size_large_material = 2131165257;

    public static final int abc_text_size_medium_material = 2131165258;

    public static final int abc_text_size_menu_material = 2131165260;

    public static final int abc_text_size_small_material = 2131165261;

    public static final int abc_text_size_subhead_material = 2131165262;

    public static final int abc_text_size_subtitle_material_toolbar = 2131165187;

    public static final int abc_text_size_title_material = 2131165263;

    public static final int abc_text_size_title_material_toolbar = 2131165188;

    /**
     * The two activity_* margins are declared side by side but are far apart in value, at
     * 2131165209 and 2131165264, so they do not form a numeric pair.
     */
    public static final int activity_horizontal_margin = 2131165209;

    public static final int activity_vertical_margin = 2131165264;

    /**
     * The six cad__ fields run consecutively from 2131165267 to 2131165272. container_padding
     * follows at 2131165274, and no field here holds 2131165273.
     */
    public static final int cad__bound_padding = 2131165267;

    public static final int cad__button_height = 2131165268;

    public static final int cad__button_margin = 2131165269;

    public static final int cad__item_height = 2131165270;

    public static final int cad__item_padding = 2131165271;

    public static final int cad__item_text_size = 2131165272;

    public static final int container_padding = 2131165274;

    public static final int design_appbar_elevation = 2131165288;

    public static final int design_bottom_sheet_modal_elevation = 2131165289;

    public static final int design_bottom_sheet_modal_peek_height = 2131165290;

    public static final int design_fab_border_width = 2131165291;

    public static final int design_fab_elevation = 2131165292;

    public static final int design_fab_image_size = 2131165293;

    public static final int design_fab_size_mini = 2131165294;

    public static final int design_fab_size_normal = 2131165295;

    public static final int design_fab_translation_z_pressed = 2131165296;

    public static final int design_navigation_elevation = 2131165297;

    public static final int design_navigation_icon_padding = 2131165298;

    public static final int design_navigation_icon_size = 2131165299;

    /**
     * Most design_ fields take values from 2131165288 to 2131165308. This field (2131165200) and
     * the snackbar and tab fields holding 2131165201 to 2131165207 fall in the low range instead,
     * so the prefix does not predict the number.
     */
    public static final int design_navigation_max_width = 2131165200;

    public static final int design_navigation_padding_bottom = 2131165300;

    public static final int design_navigation_separator_vertical_padding = 2131165301;

    public static final int design_snackbar_action_inline_max_width = 2131165201;

    public static final int design_snackbar_background_corner_radius = 2131165202;

    public static final int design_snackbar_elevation = 2131165302;

    public static final int design_snackbar_extra_spacing_horizontal = 2131165203;

    public static final int design_snackbar_max_width = 2131165204;

    public static final int design_snackbar_min_width = 2131165205;

    public static final int design_snackbar_padding_horizontal = 2131165303;

    public static final int design_snackbar_padding_vertical = 2131165304;

    public static final int design_snackbar_padding_vertical_2lines = 2131165206;

    public static final int design_snackbar_text_size = 2131165305;

    public static final int design_tab_max_width = 2131165306;

    public static final int design_tab_scrollable_min_width = 2131165207;

    public static final int design_tab_text_size = 2131165307;

    public static final int design_tab_text_size_2line = 2131165308;

    /**
     * These unprefixed twins hold 2131165309 and 2131165310. That is distinct from
     * abc_disabled_alpha_material_dark and abc_disabled_alpha_material_light above (2131165231 and
     * 2131165232), so the two sets are not interchangeable.
     */
    public static final int disabled_alpha_material_dark = 2131165309;

    public static final int disabled_alpha_material_light = 2131165310;

    public static final int fab_margin = 2131165311;

    public static final int highlight_alpha_material_colored = 2131165312;

    public static final int highlight_alpha_material_dark = 2131165313;

    public static final int highlight_alpha_material_light = 2131165314;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165315;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165316;

    public static final int item_touch_helper_swipe_escape_velocity = 2131165317;

    /**
     * item_touch_helper_swipe_escape_velocity ends at 2131165317 and this field starts at
     * 2131165321, so 2131165318 to 2131165320 are held by no field in this class.
     */
    public static final int notification_large_icon_height = 2131165321;

    public static final int notification_large_icon_width = 2131165322;

    public static final int notification_subtext_size = 2131165323;

    /**
     * The names are sorted as text, so d__f10 to d__f13 sit between d__f1 and d__f2, and values
     * climb in that text order. For example, d__f1 is 2131165275, d__f13 is 2131165279 and d__f2
     * is 2131165280, so a larger suffix does not mean a larger value.
     */
    public static final int d__f1 = 2131165275;

    public static final int d__f10 = 2131165276;

    public static final int d__f11 = 2131165277;

    public static final int d__f12 = 2131165278;

    public static final int d__f13 = 2131165279;

    public static final int d__f2 = 2131165280;

    public static final int d__f3 = 2131165281;

    public static final int d__f4 = 2131165282;

    public static final int d__f5 = 2131165283;

    public static final int d__f6 = 2131165284;

    public static final int d__f7 = 2131165285;

    public static final int d__f8 = 2131165286;

    public static final int d__f9 = 2131165287;

    /**
     * The last field holds 2131165346, the largest value here. No field holds anything from
     * 2131165324 to 2131165345, so a new constant's number cannot be inferred from its neighbours.
     */
    public static final int view_padding = 2131165346;
}
