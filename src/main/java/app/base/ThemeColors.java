/*
 * Flat table of named int constants with no instances or methods. Most are compile-time constants,
 * which javac copies into every class that reads them, so changing a value only takes effect after
 * the readers are recompiled. snackBarBackground and snackBarText are instead assigned in the
 * static block, so they are read at run time and their first read triggers this class's
 * initialisation.
 */
package app.base;

public final class ThemeColors {
    /**
     * Constants are ordered by name, not by value, so neighbouring values are not consecutive and
     * none should be derived from another by arithmetic. Refer to each one by name only.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131361926;
    public static final int abc_background_cache_hint_selector_material_light = 2131361927;
    public static final int abc_color_highlight_material = 2131361929;
    public static final int abc_input_method_navigation_guard = 2131361805;
    public static final int abc_primary_text_disable_only_material_dark = 2131361930;
    public static final int abc_primary_text_disable_only_material_light = 2131361931;
    public static final int abc_primary_text_material_dark = 2131361932;
    public static final int abc_primary_text_material_light = 2131361933;
    public static final int abc_search_url_text = 2131361934;
    public static final int abc_search_url_text_normal = 2131361806;
    public static final int abc_search_url_text_pressed = 2131361807;
    public static final int abc_search_url_text_selected = 2131361808;
    public static final int abc_secondary_text_material_dark = 2131361935;
    public static final int abc_secondary_text_material_light = 2131361936;
    public static final int accent_material_dark = 2131361809;
    public static final int accent_material_light = 2131361810;
    public static final int background_floating_material_dark = 2131361811;
    public static final int background_floating_material_light = 2131361812;
    public static final int background_material_dark = 2131361813;
    public static final int background_material_light = 2131361814;
    public static final int black = 2131361815;
    public static final int bright_foreground_disabled_material_dark = 2131361816;
    public static final int bright_foreground_disabled_material_light = 2131361817;
    public static final int bright_foreground_inverse_material_dark = 2131361818;
    public static final int bright_foreground_inverse_material_light = 2131361819;
    public static final int bright_foreground_material_dark = 2131361820;
    public static final int bright_foreground_material_light = 2131361821;
    public static final int button_material_dark = 2131361822;
    public static final int button_material_light = 2131361823;
    public static final int cad__btn_negative = 2131361824;
    public static final int cad__btn_negative_press = 2131361825;
    public static final int cad__btn_positive = 2131361826;
    public static final int cad__btn_positive_press = 2131361827;
    public static final int colorAccent = 2131361796;
    public static final int colorPrimary = 2131361797;
    public static final int colorPrimaryDark = 2131361798;
    /**
     * Names sort as text, so d__c10 to d__c17 come between d__c1 and d__c2.
     */
    public static final int d__c1 = 2131361828;
    public static final int d__c10 = 2131361829;
    public static final int d__c11 = 2131361830;
    public static final int d__c12 = 2131361831;
    public static final int d__c13 = 2131361832;
    public static final int d__c14 = 2131361833;
    public static final int d__c15 = 2131361834;
    public static final int d__c16 = 2131361835;
    public static final int d__c17 = 2131361836;
    public static final int d__c2 = 2131361837;
    public static final int d__c3 = 2131361838;
    public static final int d__c4 = 2131361839;
    public static final int d__c5 = 2131361840;
    public static final int d__c6 = 2131361841;
    public static final int d__c7 = 2131361842;
    public static final int d__c8 = 2131361843;
    public static final int d__c9 = 2131361844;
    public static final int design_fab_shadow_end_color = 2131361845;
    public static final int design_fab_shadow_mid_color = 2131361846;
    public static final int design_fab_shadow_start_color = 2131361847;
    public static final int design_fab_stroke_end_inner_color = 2131361848;
    public static final int design_fab_stroke_end_outer_color = 2131361849;
    public static final int design_fab_stroke_top_inner_color = 2131361850;
    public static final int design_fab_stroke_top_outer_color = 2131361851;
    public static final int design_snackbar_background_color = 2131361852;
    public static final int design_textinput_error_color_dark = 2131361853;
    public static final int design_textinput_error_color_light = 2131361854;
    public static final int dim_foreground_disabled_material_dark = 2131361855;
    public static final int dim_foreground_disabled_material_light = 2131361856;
    public static final int dim_foreground_material_dark = 2131361857;
    public static final int dim_foreground_material_light = 2131361858;
    public static final int foreground_material_dark = 2131361859;
    public static final int foreground_material_light = 2131361860;
    public static final int highlighted_text_material_dark = 2131361861;
    public static final int highlighted_text_material_light = 2131361862;
    public static final int hint_foreground_material_dark = 2131361863;
    public static final int hint_foreground_material_light = 2131361864;
    public static final int material_blue_grey_800 = 2131361865;
    public static final int material_blue_grey_900 = 2131361866;
    public static final int material_blue_grey_950 = 2131361867;
    public static final int material_deep_teal_200 = 2131361868;
    public static final int material_deep_teal_500 = 2131361869;
    public static final int material_grey_100 = 2131361870;
    public static final int material_grey_300 = 2131361871;
    public static final int material_grey_50 = 2131361872;
    public static final int material_grey_600 = 2131361873;
    public static final int material_grey_800 = 2131361874;
    public static final int material_grey_850 = 2131361875;
    public static final int material_grey_900 = 2131361876;
    public static final int primary_dark_material_dark = 2131361877;
    public static final int primary_dark_material_light = 2131361878;
    public static final int primary_material_dark = 2131361879;
    public static final int primary_material_light = 2131361880;
    public static final int primary_text_default_material_dark = 2131361881;
    public static final int primary_text_default_material_light = 2131361882;
    public static final int primary_text_disabled_material_dark = 2131361883;
    public static final int primary_text_disabled_material_light = 2131361884;
    public static final int ripple_material_dark = 2131361885;
    public static final int ripple_material_light = 2131361886;
    public static final int secondary_text_default_material_dark = 2131361887;
    public static final int secondary_text_default_material_light = 2131361888;
    public static final int secondary_text_disabled_material_dark = 2131361889;
    public static final int secondary_text_disabled_material_light = 2131361890;
    /**
     * Declared final with no initializer, so the static block must assign it exactly once or
     * compilation fails. Because it is not a constant expression, it cannot be used as a switch
     * case label or inside an annotation.
     */
    public static final int snackBarBackground;
    public static final int snackBarText;
    public static final int switch_thumb_disabled_material_dark = 2131361891;
    public static final int switch_thumb_disabled_material_light = 2131361892;
    public static final int switch_thumb_material_dark = 2131361944;
    public static final int switch_thumb_material_light = 2131361945;
    public static final int switch_thumb_normal_material_dark = 2131361893;
    public static final int switch_thumb_normal_material_light = 2131361894;
    public static final int textColor = 2131361801;
    public static final int textColorPrimary = 2131361802;
    public static final int textColorSecondary = 2131361803;
    public static final int white = 2131361925;
    public static final int windowBackground = 2131361804;

    static {
        // Each blank final gets exactly one assignment here; the order of the two lines has no
        // effect.
        snackBarBackground = 2131361799;
        snackBarText = 2131361800;
    }
}
