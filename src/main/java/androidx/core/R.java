package androidx.core;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int FontFamilyFont_android_font = 0x00000000;
        public static final int FontFamilyFont_android_fontStyle = 0x00000002;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static final int FontFamilyFont_android_fontWeight = 0x00000001;
        public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static final int FontFamilyFont_font = 0x00000005;
        public static final int FontFamilyFont_fontStyle = 0x00000006;
        public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static final int FontFamilyFont_fontWeight = 0x00000008;
        public static final int FontFamilyFont_ttcIndex = 0x00000009;
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
        public static final int FontFamily_fontProviderPackage = 0x00000004;
        public static final int FontFamily_fontProviderQuery = 0x00000005;
        public static final int GradientColorItem_android_color = 0x00000000;
        public static final int GradientColorItem_android_offset = 0x00000001;
        public static final int GradientColor_android_centerColor = 0x00000007;
        public static final int GradientColor_android_centerX = 0x00000003;
        public static final int GradientColor_android_centerY = 0x00000004;
        public static final int GradientColor_android_endColor = 0x00000001;
        public static final int GradientColor_android_endX = 0x0000000a;
        public static final int GradientColor_android_endY = 0x0000000b;
        public static final int GradientColor_android_gradientRadius = 0x00000005;
        public static final int GradientColor_android_startColor = 0x00000000;
        public static final int GradientColor_android_startX = 0x00000008;
        public static final int GradientColor_android_startY = 0x00000009;
        public static final int GradientColor_android_tileMode = 0x00000006;
        public static final int GradientColor_android_type = 0x00000002;

        public static final int[] ColorStateListItem = {
                0x010101a5, 0x0101031f, 0x7f03002a
        };
        public static final int[] FontFamily = {
                0x7f030079, 0x7f03007a, 0x7f03007b,
                0x7f03007c, 0x7f03007d, 0x7f03007e
        };
        public static final int[] FontFamilyFont = {
                0x01010532, 0x01010533, 0x0101053f,
                0x0101056f, 0x01010570, 0x7f030077,
                0x7f03007f, 0x7f030080, 0x7f030081,
                0x7f03010b
        };
        public static final int[] GradientColor = {
                0x0101019d, 0x0101019e, 0x010101a0,
                0x010101a1, 0x010101a2, 0x010101a3,
                0x01010201, 0x0101020b, 0x01010510,
                0x01010511, 0x01010512, 0x01010513
        };
        public static final int[] GradientColorItem = {
                0x010101a5, 0x01010514
        };

        private styleable() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131558643;
        public static final int TextAppearance_Compat_Notification_Info = 2131558644;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558645;
        public static final int TextAppearance_Compat_Notification_Time = 2131558646;
        public static final int TextAppearance_Compat_Notification_Title = 2131558647;
        public static final int Widget_Compat_NotificationActionContainer = 2131558752;
        public static final int Widget_Compat_NotificationActionText = 2131558753;

        private style() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131492919;

        private string() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131361834;
        public static final int notification_action_tombstone = 2131361835;
        public static final int notification_template_custom_big = 2131361836;
        public static final int notification_template_icon_group = 2131361837;
        public static final int notification_template_part_chronometer = 2131361838;
        public static final int notification_template_part_time = 2131361839;

        private layout() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296261;

        private integer() {
        }
    }

    public static final class id {
        public static final int action_container = 2131230733;
        public static final int action_divider = 2131230735;
        public static final int action_image = 2131230736;
        public static final int action_text = 2131230743;
        public static final int actions = 2131230744;
        public static final int async = 2131230750;
        public static final int blocking = 2131230752;
        public static final int chronometer = 2131230767;
        public static final int forever = 2131230791;
        public static final int icon = 2131230795;
        public static final int icon_group = 2131230796;
        public static final int info = 2131230805;
        public static final int italic = 2131230806;
        public static final int line1 = 2131230816;
        public static final int line3 = 2131230817;
        public static final int normal = 2131230827;
        public static final int notification_background = 2131230828;
        public static final int notification_main_column = 2131230829;
        public static final int notification_main_column_container = 2131230830;
        public static final int right_icon = 2131230838;
        public static final int right_side = 2131230839;
        public static final int text = 2131230872;
        public static final int text2 = 2131230873;
        public static final int time = 2131230876;
        public static final int title = 2131230877;
        public static final int tag_transition_group = 2131230869;
        public static final int tag_unhandled_key_event_manager = 2131230870;
        public static final int tag_unhandled_key_listeners = 2131230871;

        private id() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165324;
        public static final int notification_bg = 2131165325;
        public static final int notification_bg_low = 2131165326;
        public static final int notification_bg_low_normal = 2131165327;
        public static final int notification_bg_low_pressed = 2131165328;
        public static final int notification_bg_normal = 2131165329;
        public static final int notification_bg_normal_pressed = 2131165330;
        public static final int notification_icon_background = 2131165331;
        public static final int notification_template_icon_bg = 2131165332;
        public static final int notification_template_icon_low_bg = 2131165333;
        public static final int notification_tile_bg = 2131165334;
        public static final int notify_panel_notification_icon_bg = 2131165335;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099727;
        public static final int compat_button_inset_vertical_material = 2131099728;
        public static final int compat_button_padding_horizontal_material = 2131099729;
        public static final int compat_button_padding_vertical_material = 2131099730;
        public static final int compat_control_corner_material = 2131099731;
        public static final int compat_notification_large_icon_max_height = 2131099732;
        public static final int compat_notification_large_icon_max_width = 2131099733;
        public static final int notification_action_icon_size = 2131099744;
        public static final int notification_action_text_size = 2131099745;
        public static final int notification_big_circle_margin = 2131099746;
        public static final int notification_content_margin_start = 2131099747;
        public static final int notification_large_icon_height = 2131099748;
        public static final int notification_large_icon_width = 2131099749;
        public static final int notification_right_icon_size = 2131099752;
        public static final int notification_small_icon_background_padding = 2131099754;
        public static final int notification_small_icon_size_as_large = 2131099755;
        public static final int notification_subtext_size = 2131099756;
        public static final int notification_top_pad = 2131099757;
        public static final int notification_top_pad_large_text = 2131099758;
        public static final int notification_media_narrow_margin = 2131099751;
        public static final int notification_right_side_padding_top = 2131099753;

        private dimen() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034180;
        public static final int notification_icon_bg_color = 2131034181;
        public static final int ripple_material_light = 2131034191;
        public static final int secondary_text_default_material_light = 2131034193;

        private color() {
        }
    }

    public static final class attr {
        public static final int alpha = 0x7f03002a;
        public static final int font = 0x7f030077;
        public static final int fontProviderAuthority = 0x7f030079;
        public static final int fontProviderCerts = 0x7f03007a;
        public static final int fontProviderFetchStrategy = 0x7f03007b;
        public static final int fontProviderFetchTimeout = 0x7f03007c;
        public static final int fontProviderPackage = 0x7f03007d;
        public static final int fontProviderQuery = 0x7f03007e;
        public static final int fontStyle = 0x7f03007f;
        public static final int fontVariationSettings = 0x7f030080;
        public static final int fontWeight = 0x7f030081;
        public static final int ttcIndex = 0x7f03010b;

        private attr() {
        }
    }
}
