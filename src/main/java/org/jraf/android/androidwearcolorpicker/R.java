package org.jraf.android.androidwearcolorpicker;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int circle_border_color = 2130968591;
        public static final int circle_border_width = 2130968592;
        public static final int circle_color = 2130968593;
        public static final int circle_padding = 2130968594;
        public static final int circle_radius = 2130968595;
        public static final int circle_radius_pressed = 2130968597;
        public static final int dotColor = 2130968606;
        public static final int dotColorSelected = 2130968607;
        public static final int dotFadeInDuration = 2130968608;
        public static final int dotFadeOutDelay = 2130968609;
        public static final int dotFadeOutDuration = 2130968610;
        public static final int dotFadeWhenIdle = 2130968611;
        public static final int dotRadius = 2130968612;
        public static final int dotRadiusSelected = 2130968613;
        public static final int dotShadowColor = 2130968614;
        public static final int dotShadowDx = 2130968615;
        public static final int dotShadowDy = 2130968616;
        public static final int dotShadowRadius = 2130968617;
        public static final int dotSpacing = 2130968618;
        public static final int layout_box = 2130968652;
        public static final int rectLayout = 2130968700;
        public static final int roundLayout = 2130968703;
        public static final int shadow_width = 2130968706;
        public static final int update_interval = 2130968723;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131099658;
        public static final int card_default_background = 2131099664;
        public static final int dark_blue = 2131099695;
        public static final int dark_grey = 2131099696;
        public static final int disabled_text_light = 2131099702;
        public static final int dismiss_close = 2131099703;
        public static final int dismiss_close_pressed = 2131099704;
        public static final int dismiss_overlay_bg = 2131099705;
        public static final int green = 2131099706;
        public static final int grey = 2131099707;
        public static final int light_grey = 2131099708;
        public static final int orange = 2131099712;
        public static final int primary_text_dark = 2131099713;
        public static final int primary_text_light = 2131099715;
        public static final int secondary_text_light = 2131099720;
        public static final int semitransparent_grey = 2131099721;
        public static final int white = 2131099722;
    }

    public static final class dimen {
        public static final int awcp_indicator_stroke_width = 2131165199;
        public static final int awcp_spacer = 2131165200;
        public static final int awcp_stroke_width = 2131165201;
        public static final int card_content_padding_rect_top = 2131165204;
        public static final int close_button_diameter = 2131165207;
        public static final int dismiss_padding = 2131165250;
        private dimen() {
        }

    }


    public static final class drawable {
        public static final int awcp_cancel = 2131230724;
        public static final int awcp_confirm = 2131230725;
        public static final int card_background = 2131230731;
        public static final int card_frame = 2131230732;
        public static final int card_frame_pressed = 2131230733;
        public static final int close_button = 2131230734;
        public static final int ic_full_cancel = 2131230772;
        public static final int ic_full_sad = 2131230773;
        private drawable() {
        }

    }

    public static final class id {
        private id() {
        }

        public static final int all = 2131361834;
        public static final int awcp_colorPick = 2131361838;
        public static final int awcp_confirmLayer = 2131361839;
        public static final int bottom = 2131361841;
        public static final int center = 2131361848;
        public static final int center_horizontal = 2131361849;
        public static final int center_vertical = 2131361850;
        public static final int dismiss_overlay_button = 2131361859;
        public static final int dismiss_overlay_explain = 2131361860;
        public static final int left = 2131361876;
        public static final int right = 2131361897;
        public static final int text = 2131361916;
        public static final int title = 2131361920;
        public static final int top = 2131361921;
    }

    public static final class layout {
        public static final int awcp_color_pick = 2131558406;
        public static final int dismiss_overlay = 2131558410;
        public static final int watch_card_content = 2131558437;
        private layout() {
        }

    }

    public static final class style {
        public static final int CardText = 2131820546;
        public static final int CardTitle = 2131820548;
        public static final int DismissOverlayText = 2131820551;
        public static final int DotsPageIndicatorStyle = 2131820552;
        public static final int TextAppearance_Wearable_Large = 2131820570;
        public static final int TextAppearance_Wearable_Medium = 2131820571;
        public static final int TextAppearance_Wearable_Small = 2131820572;
        public static final int TextView_Large = 2131820573;
        public static final int TextView_Large_Light = 2131820574;
        public static final int TextView_Medium = 2131820575;
        public static final int TextView_Medium_Light = 2131820576;
        public static final int TextView_Small = 2131820577;
        public static final int TextView_Small_Light = 2131820578;
        public static final int Theme_AndroidWearColorPicker = 2131820579;
        public static final int Theme_Wearable = 2131820581;
        public static final int Theme_Wearable_Modal = 2131820582;

        private style() {
        }

    }

    public static final class styleable {
        public static final int[] BoxInsetLayout_Layout = new int[]{
                2130968652
        };
        public static final int BoxInsetLayout_Layout_layout_box = 0;
        public static final int[] CircledImageView = new int[]{
                android.R.attr.src,
                2130968590,
                2130968591,
                2130968592,
                2130968593,
                2130968594,
                2130968595,
                2130968596,
                2130968597,
                2130968598,
                2130968643,
                2130968644,
                2130968645,
                2130968706,
                2130968713
        };
        public static final int CircledImageView_android_src = 0;
        public static final int CircledImageView_circle_border_cap = 1;
        public static final int CircledImageView_circle_border_color = 2;
        public static final int CircledImageView_circle_border_width = 3;
        public static final int CircledImageView_circle_color = 4;
        public static final int CircledImageView_circle_padding = 5;
        public static final int CircledImageView_circle_radius = 6;
        public static final int CircledImageView_circle_radius_percent = 7;
        public static final int CircledImageView_circle_radius_pressed = 8;
        public static final int CircledImageView_circle_radius_pressed_percent = 9;
        public static final int CircledImageView_image_circle_percentage = 10;
        public static final int CircledImageView_image_horizontal_offcenter_percentage = 11;
        public static final int CircledImageView_image_tint = 12;
        public static final int CircledImageView_shadow_width = 13;
        public static final int CircledImageView_square_dimen = 14;
        public static final int[] DelayedConfirmationView = new int[]{
                2130968723
        };
        public static final int DelayedConfirmationView_update_interval = 0;
        public static final int[] DotsPageIndicator = new int[]{
                2130968606,
                2130968607,
                2130968608,
                2130968609,
                2130968610,
                2130968611,
                2130968612,
                2130968613,
                2130968614,
                2130968615,
                2130968616,
                2130968617,
                2130968618
        };
        public static final int DotsPageIndicator_dotColor = 0;
        public static final int DotsPageIndicator_dotColorSelected = 1;
        public static final int DotsPageIndicator_dotFadeInDuration = 2;
        public static final int DotsPageIndicator_dotFadeOutDelay = 3;
        public static final int DotsPageIndicator_dotFadeOutDuration = 4;
        public static final int DotsPageIndicator_dotFadeWhenIdle = 5;
        public static final int DotsPageIndicator_dotRadius = 6;
        public static final int DotsPageIndicator_dotRadiusSelected = 7;
        public static final int DotsPageIndicator_dotShadowColor = 8;
        public static final int DotsPageIndicator_dotShadowDx = 9;
        public static final int DotsPageIndicator_dotShadowDy = 10;
        public static final int DotsPageIndicator_dotShadowRadius = 11;
        public static final int DotsPageIndicator_dotSpacing = 12;
        public static final int[] WatchViewStub = new int[]{
                2130968700,
                2130968703
        };
        public static final int WatchViewStub_rectLayout = 0;
        public static final int WatchViewStub_roundLayout = 1;

        private styleable() {
        }

    }

}
