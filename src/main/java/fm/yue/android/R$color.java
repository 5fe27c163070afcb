/*
 * Holds the integer ids of the app's color resources, one public static final int per color name,
 * so code can pass a name-checked constant to the Android resource APIs instead of a raw number.
 * The class has no methods and no state beyond these constants. The ARGB values are not stored
 * here: they sit in the compiled resource table and are fetched by id at runtime, for example
 * through Resources.getColor or ContextCompat.getColor. Each value follows the Android id layout
 * 0xPPTTEEEE: a package byte, a type byte and a 16-bit entry index.
 */
package fm.yue.android;

/**
 * Every field is a static final int set to a literal, so javac copies the number into each class
 * that reads it. After changing a value here, every caller must be recompiled, or it keeps the old
 * number. For the same reason these fields can serve as case labels in a switch. The class is
 * final and declares no constructor, so Java supplies a public no-argument one, and an instance
 * carries nothing.
 */
public final class R$color {
    /**
     * Decoding 0x7f0a0086 under the id layout gives three parts. 0x7f is the application package,
     * 0x0a is the type byte shared by every field in this class, and 0x0086 is the entry index.
     * Fields are listed by name, but entry indices do not follow that order, so neither can be
     * inferred from the other.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0a0086;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0a0087;
    public static final int abc_btn_colored_borderless_text_material = 0x7f0a0088;
    public static final int abc_color_highlight_material = 0x7f0a0089;
    /**
     * This name sorts in the middle of the abc_ group, yet it holds entry 0x000d, far below its
     * neighbours at 0x008a and up. Code that assumes neighbouring names have neighbouring ids
     * would therefore pick the wrong color.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0a000d;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0a008a;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0a008b;
    public static final int abc_primary_text_material_dark = 0x7f0a008c;
    public static final int abc_primary_text_material_light = 0x7f0a008d;
    public static final int abc_search_url_text = 0x7f0a008e;
    public static final int abc_search_url_text_normal = 0x7f0a000e;
    public static final int abc_search_url_text_pressed = 0x7f0a000f;
    public static final int abc_search_url_text_selected = 0x7f0a0010;
    public static final int abc_secondary_text_material_dark = 0x7f0a008f;
    public static final int abc_secondary_text_material_light = 0x7f0a0090;
    public static final int abc_tint_btn_checkable = 0x7f0a0091;
    public static final int abc_tint_default = 0x7f0a0092;
    public static final int abc_tint_edittext = 0x7f0a0093;
    public static final int abc_tint_seek_thumb = 0x7f0a0094;
    public static final int abc_tint_spinner = 0x7f0a0095;
    public static final int abc_tint_switch_thumb = 0x7f0a0096;
    public static final int abc_tint_switch_track = 0x7f0a0097;
    public static final int accent_material_dark = 0x7f0a0011;
    public static final int accent_material_light = 0x7f0a0012;
    public static final int background_floating_material_dark = 0x7f0a0013;
    public static final int background_floating_material_light = 0x7f0a0014;
    public static final int background_material_dark = 0x7f0a0015;
    public static final int background_material_light = 0x7f0a0016;
    /**
     * This field holds 0x7f0a0000, the lowest entry index in the class, though it is not first by
     * name. Entries 0x0000 through 0x000c go to the bg_ fields, colorAccent, colorPrimary,
     * colorPrimaryDark, the two snackBar fields, the three textColor fields and windowBackground.
     */
    public static final int bg_like_list = 0x7f0a0000;
    public static final int bg_like_list_action1 = 0x7f0a0001;
    public static final int bg_like_list_action2 = 0x7f0a0002;
    public static final int bg_pager = 0x7f0a0003;
    public static final int black = 0x7f0a0017;
    public static final int bright_foreground_disabled_material_dark = 0x7f0a0018;
    public static final int bright_foreground_disabled_material_light = 0x7f0a0019;
    public static final int bright_foreground_inverse_material_dark = 0x7f0a001a;
    public static final int bright_foreground_inverse_material_light = 0x7f0a001b;
    public static final int bright_foreground_material_dark = 0x7f0a001c;
    public static final int bright_foreground_material_light = 0x7f0a001d;
    public static final int button_material_dark = 0x7f0a001e;
    public static final int button_material_light = 0x7f0a001f;
    /**
     * The four cad__ entries take consecutive indices 0x0020 through 0x0023 in name order.
     * Negative comes before positive, and each base name comes before its _press form.
     */
    public static final int cad__btn_negative = 0x7f0a0020;
    public static final int cad__btn_negative_press = 0x7f0a0021;
    public static final int cad__btn_positive = 0x7f0a0022;
    public static final int cad__btn_positive_press = 0x7f0a0023;
    /**
     * These fields keep the mixed-case spelling of their resource names. Java identifiers are
     * case-sensitive, so a reference with different casing will not compile.
     */
    public static final int colorAccent = 0x7f0a0004;
    public static final int colorPrimary = 0x7f0a0005;
    public static final int colorPrimaryDark = 0x7f0a0006;
    /**
     * The d__c ids run in the text order of their names, not in numeric order. d__c1 is
     * 0x7f0a0024, d__c10 through d__c17 fill 0x0025 to 0x002c, and d__c2 only comes at 0x002d.
     * Code that builds an id by adding 1 to d__c1 would get 0x0025, which is d__c10, not d__c2.
     */
    public static final int d__c1 = 0x7f0a0024;
    public static final int d__c10 = 0x7f0a0025;
    public static final int d__c11 = 0x7f0a0026;
    public static final int d__c12 = 0x7f0a0027;
    public static final int d__c13 = 0x7f0a0028;
    public static final int d__c14 = 0x7f0a0029;
    public static final int d__c15 = 0x7f0a002a;
    public static final int d__c16 = 0x7f0a002b;
    public static final int d__c17 = 0x7f0a002c;
    public static final int d__c2 = 0x7f0a002d;
    public static final int d__c3 = 0x7f0a002e;
    public static final int d__c4 = 0x7f0a002f;
    public static final int d__c5 = 0x7f0a0030;
    public static final int d__c6 = 0x7f0a0031;
    public static final int d__c7 = 0x7f0a0032;
    public static final int d__c8 = 0x7f0a0033;
    public static final int d__c9 = 0x7f0a0034;
    public static final int design_fab_shadow_end_color = 0x7f0a0035;
    public static final int design_fab_shadow_mid_color = 0x7f0a0036;
    public static final int design_fab_shadow_start_color = 0x7f0a0037;
    public static final int design_fab_stroke_end_inner_color = 0x7f0a0038;
    public static final int design_fab_stroke_end_outer_color = 0x7f0a0039;
    public static final int design_fab_stroke_top_inner_color = 0x7f0a003a;
    public static final int design_fab_stroke_top_outer_color = 0x7f0a003b;
    public static final int design_snackbar_background_color = 0x7f0a003c;
    public static final int design_textinput_error_color_dark = 0x7f0a003d;
    public static final int design_textinput_error_color_light = 0x7f0a003e;
    public static final int dim_foreground_disabled_material_dark = 0x7f0a003f;
    public static final int dim_foreground_disabled_material_light = 0x7f0a0040;
    public static final int dim_foreground_material_dark = 0x7f0a0041;
    public static final int dim_foreground_material_light = 0x7f0a0042;
    public static final int foreground_material_dark = 0x7f0a0043;
    public static final int foreground_material_light = 0x7f0a0044;
    public static final int highlighted_text_material_dark = 0x7f0a0045;
    public static final int highlighted_text_material_light = 0x7f0a0046;
    public static final int hint_foreground_material_dark = 0x7f0a0047;
    public static final int hint_foreground_material_light = 0x7f0a0048;
    /**
     * The material_ names carry shade numbers, but their ids follow text order. material_grey_50
     * is therefore 0x0050, after material_grey_300 at 0x004f, rather than first in its run.
     */
    public static final int material_blue_grey_800 = 0x7f0a0049;
    public static final int material_blue_grey_900 = 0x7f0a004a;
    public static final int material_blue_grey_950 = 0x7f0a004b;
    public static final int material_deep_teal_200 = 0x7f0a004c;
    public static final int material_deep_teal_500 = 0x7f0a004d;
    public static final int material_grey_100 = 0x7f0a004e;
    public static final int material_grey_300 = 0x7f0a004f;
    public static final int material_grey_50 = 0x7f0a0050;
    public static final int material_grey_600 = 0x7f0a0051;
    public static final int material_grey_800 = 0x7f0a0052;
    public static final int material_grey_850 = 0x7f0a0053;
    public static final int material_grey_900 = 0x7f0a0054;
    public static final int primary_dark_material_dark = 0x7f0a0055;
    public static final int primary_dark_material_light = 0x7f0a0056;
    public static final int primary_material_dark = 0x7f0a0057;
    public static final int primary_material_light = 0x7f0a0058;
    public static final int primary_text_default_material_dark = 0x7f0a0059;
    public static final int primary_text_default_material_light = 0x7f0a005a;
    public static final int primary_text_disabled_material_dark = 0x7f0a005b;
    public static final int primary_text_disabled_material_light = 0x7f0a005c;
    public static final int ripple_material_dark = 0x7f0a005d;
    public static final int ripple_material_light = 0x7f0a005e;
    public static final int secondary_text_default_material_dark = 0x7f0a005f;
    public static final int secondary_text_default_material_light = 0x7f0a0060;
    public static final int secondary_text_disabled_material_dark = 0x7f0a0061;
    public static final int secondary_text_disabled_material_light = 0x7f0a0062;
    /**
     * snackBarBackground and snackBarText take entries 0x0007 and 0x0008, between colorPrimaryDark
     * at 0x0006 and textColor at 0x0009. This is another low-index run that is not placed by name.
     */
    public static final int snackBarBackground = 0x7f0a0007;
    public static final int snackBarText = 0x7f0a0008;
    public static final int switch_thumb_disabled_material_dark = 0x7f0a0063;
    public static final int switch_thumb_disabled_material_light = 0x7f0a0064;
    /**
     * These two hold 0x0098 and 0x0099, outside the 0x0063 to 0x0066 run that holds the other
     * switch_thumb_ entries. Names that look alike are not grouped together numerically.
     */
    public static final int switch_thumb_material_dark = 0x7f0a0098;
    public static final int switch_thumb_material_light = 0x7f0a0099;
    public static final int switch_thumb_normal_material_dark = 0x7f0a0065;
    public static final int switch_thumb_normal_material_light = 0x7f0a0066;
    public static final int test1 = 0x7f0a0067;
    public static final int test2 = 0x7f0a0068;
    public static final int test3 = 0x7f0a0069;
    public static final int test4 = 0x7f0a006a;
    /**
     * textColor, textColorPrimary and textColorSecondary take consecutive entries 0x0009 through
     * 0x000b. Like the other mixed-case names, they must be referenced with exactly this casing.
     */
    public static final int textColor = 0x7f0a0009;
    public static final int textColorPrimary = 0x7f0a000a;
    public static final int textColorSecondary = 0x7f0a000b;
    public static final int ucrop_color_crop_background = 0x7f0a006b;
    public static final int ucrop_color_default_crop_frame = 0x7f0a006c;
    public static final int ucrop_color_default_crop_grid = 0x7f0a006d;
    public static final int ucrop_color_default_dimmed = 0x7f0a006e;
    public static final int ucrop_color_default_logo = 0x7f0a006f;
    public static final int ucrop_color_progress_wheel_line = 0x7f0a0070;
    public static final int ucrop_color_statusbar = 0x7f0a0071;
    public static final int ucrop_color_toolbar = 0x7f0a0072;
    public static final int ucrop_color_toolbar_widget = 0x7f0a0073;
    public static final int ucrop_color_widget = 0x7f0a0074;
    public static final int ucrop_color_widget_active = 0x7f0a0075;
    public static final int ucrop_color_widget_background = 0x7f0a0076;
    public static final int ucrop_color_widget_text = 0x7f0a0077;
    /**
     * This field is at 0x009a, the highest entry in the class. The range 0x0000 through 0x009a
     * holds 155 slots, the same as the number of fields declared here.
     */
    public static final int ucrop_scale_text_view_selector = 0x7f0a009a;
    public static final int umeng_socialize_color_group = 0x7f0a0078;
    public static final int umeng_socialize_comments_bg = 0x7f0a0079;
    public static final int umeng_socialize_divider = 0x7f0a007a;
    public static final int umeng_socialize_edit_bg = 0x7f0a007b;
    public static final int umeng_socialize_grid_divider_line = 0x7f0a007c;
    public static final int umeng_socialize_list_item_bgcolor = 0x7f0a007d;
    public static final int umeng_socialize_list_item_textcolor = 0x7f0a007e;
    public static final int umeng_socialize_text_friends_list = 0x7f0a007f;
    public static final int umeng_socialize_text_share_content = 0x7f0a0080;
    public static final int umeng_socialize_text_time = 0x7f0a0081;
    public static final int umeng_socialize_text_title = 0x7f0a0082;
    public static final int umeng_socialize_text_ucenter = 0x7f0a0083;
    public static final int umeng_socialize_ucenter_bg = 0x7f0a0084;
    /**
     * Only the id is stored here, not the color value. Passing white's 0x7f0a0085 straight to a
     * setter that expects ARGB, such as View.setBackgroundColor, would read it as alpha 0x7f, red
     * 0x0a, green 0x00 and blue 0x85. The result is a half-transparent dark blue, not white.
     * Resolve the id through the resource APIs first.
     */
    public static final int white = 0x7f0a0085;
    public static final int windowBackground = 0x7f0a000c;
}
