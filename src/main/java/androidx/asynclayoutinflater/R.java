package androidx.asynclayoutinflater;

public final class R {
    private R() { }

    public static final class attr {
        private attr() { }

        public static final int alpha = 2130968637;

        public static final int font = 2130969147;

        public static final int fontProviderAuthority = 2130969149;

        public static final int fontProviderCerts = 2130969150;

        public static final int fontProviderFetchStrategy = 2130969152;

        public static final int fontProviderFetchTimeout = 2130969153;

        public static final int fontProviderPackage = 2130969154;

        public static final int fontProviderQuery = 2130969155;

        public static final int fontStyle = 2130969157;

        public static final int fontVariationSettings = 2130969158;

        public static final int fontWeight = 2130969159;

        public static final int ttcIndex = 2130970085;
    }

    public static final class color {
        private color() { }

        public static final int notification_action_color_filter = 2131100427;

        public static final int notification_icon_bg_color = 2131100428;

        public static final int ripple_material_light = 2131100472;

        public static final int secondary_text_default_material_light = 2131100474;
    }

    public static final class dimen {
        private dimen() { }

        public static final int compat_button_inset_horizontal_material = 2131165291;

        public static final int compat_button_inset_vertical_material = 2131165292;

        public static final int compat_button_padding_horizontal_material = 2131165293;

        public static final int compat_button_padding_vertical_material = 2131165294;

        public static final int compat_control_corner_material = 2131165295;

        public static final int compat_notification_large_icon_max_height = 2131165296;

        public static final int compat_notification_large_icon_max_width = 2131165297;

        public static final int notification_action_icon_size = 2131165898;

        public static final int notification_action_text_size = 2131165899;

        public static final int notification_big_circle_margin = 2131165900;

        public static final int notification_content_margin_start = 2131165901;

        public static final int notification_large_icon_height = 2131165902;

        public static final int notification_large_icon_width = 2131165903;

        public static final int notification_main_column_padding_top = 2131165904;

        public static final int notification_media_narrow_margin = 2131165905;

        public static final int notification_right_icon_size = 2131165906;

        public static final int notification_right_side_padding_top = 2131165907;

        public static final int notification_small_icon_background_padding = 2131165908;

        public static final int notification_small_icon_size_as_large = 2131165909;

        public static final int notification_subtext_size = 2131165910;

        public static final int notification_top_pad = 2131165911;

        public static final int notification_top_pad_large_text = 2131165912;
    }

    public static final class drawable {
        private drawable() { }

        public static final int notification_action_background = 2131231352;

        public static final int notification_bg = 2131231353;

        public static final int notification_bg_low = 2131231354;

        public static final int notification_bg_low_normal = 2131231355;

        public static final int notification_bg_low_pressed = 2131231356;

        public static final int notification_bg_normal = 2131231357;

        public static final int notification_bg_normal_pressed = 2131231358;

        public static final int notification_icon_background = 2131231359;

        public static final int notification_template_icon_bg = 2131231361;

        public static final int notification_template_icon_low_bg = 2131231362;

        public static final int notification_tile_bg = 2131231363;

        public static final int notify_panel_notification_icon_bg = 2131231364;
    }

    public static final class id {
        private id() { }

        public static final int action_container = 2131296324;

        public static final int action_divider = 2131296326;

        public static final int action_image = 2131296327;

        public static final int action_text = 2131296333;

        public static final int actions = 2131296334;

        public static final int async = 2131296363;

        public static final int blocking = 2131296381;

        public static final int chronometer = 2131296435;

        public static final int forever = 2131296736;

        public static final int icon = 2131296770;

        public static final int icon_group = 2131296771;

        public static final int info = 2131296796;

        public static final int italic = 2131296802;

        public static final int line1 = 2131296898;

        public static final int line3 = 2131296899;

        public static final int normal = 2131297027;

        public static final int notification_background = 2131297029;

        public static final int notification_main_column = 2131297030;

        public static final int notification_main_column_container = 2131297031;

        public static final int right_icon = 2131297116;

        public static final int right_side = 2131297117;

        public static final int tag_transition_group = 2131297342;

        public static final int tag_unhandled_key_event_manager = 2131297343;

        public static final int tag_unhandled_key_listeners = 2131297344;

        public static final int text = 2131297348;

        public static final int text2 = 2131297349;

        public static final int time = 2131297371;

        public static final int title = 2131297377;
    }

    public static final class integer {
        private integer() { }

        public static final int status_bar_notification_info_maxnum = 2131361857;
    }

    public static final class layout {
        private layout() { }

        public static final int notification_action = 2131493148;

        public static final int notification_action_tombstone = 2131493149;

        public static final int notification_template_custom_big = 2131493156;

        public static final int notification_template_icon_group = 2131493157;

        public static final int notification_template_part_chronometer = 2131493161;

        public static final int notification_template_part_time = 2131493162;
    }

    public static final class string {
        private string() { }

        public static final int status_bar_notification_info_overflow = 2131886545;
    }

    public static final class style {
        private style() { }

        public static final int TextAppearance_Compat_Notification = 2131952108;

        public static final int TextAppearance_Compat_Notification_Info = 2131952109;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131952111;

        public static final int TextAppearance_Compat_Notification_Time = 2131952114;

        public static final int TextAppearance_Compat_Notification_Title = 2131952116;

        public static final int Widget_Compat_NotificationActionContainer = 2131952483;

        public static final int Widget_Compat_NotificationActionText = 2131952484;
    }

    public static final class styleable {
        private styleable() { }

        public static final int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968637, 2130969304 };

        public static final int ColorStateListItem_alpha = 3;

        public static final int ColorStateListItem_android_alpha = 1;

        public static final int ColorStateListItem_android_color = 0;

        public static final int ColorStateListItem_android_lStar = 2;

        public static final int ColorStateListItem_lStar = 4;

        public static final int[] FontFamily = { 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156 };

        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969147, 2130969157, 2130969158, 2130969159, 2130970085 };

        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_android_fontVariationSettings = 4;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int FontFamilyFont_android_ttcIndex = 3;

        public static final int FontFamilyFont_font = 5;

        public static final int FontFamilyFont_fontStyle = 6;

        public static final int FontFamilyFont_fontVariationSettings = 7;

        public static final int FontFamilyFont_fontWeight = 8;

        public static final int FontFamilyFont_ttcIndex = 9;

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFallbackQuery = 2;

        public static final int FontFamily_fontProviderFetchStrategy = 3;

        public static final int FontFamily_fontProviderFetchTimeout = 4;

        public static final int FontFamily_fontProviderPackage = 5;

        public static final int FontFamily_fontProviderQuery = 6;

        public static final int FontFamily_fontProviderSystemFontFamily = 7;

        public static final int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

        public static final int[] GradientColorItem = { 16843173, 16844052 };

        public static final int GradientColorItem_android_color = 0;

        public static final int GradientColorItem_android_offset = 1;

        public static final int GradientColor_android_centerColor = 7;

        public static final int GradientColor_android_centerX = 3;

        public static final int GradientColor_android_centerY = 4;

        public static final int GradientColor_android_endColor = 1;

        public static final int GradientColor_android_endX = 10;

        public static final int GradientColor_android_endY = 11;

        public static final int GradientColor_android_gradientRadius = 5;

        public static final int GradientColor_android_startColor = 0;

        public static final int GradientColor_android_startX = 8;

        public static final int GradientColor_android_startY = 9;

        public static final int GradientColor_android_tileMode = 6;

        public static final int GradientColor_android_type = 2;
    }
}
