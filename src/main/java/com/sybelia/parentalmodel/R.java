package com.sybelia.parentalmodel;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int bottom_menu_enter = 2130771981;
        public static final int bottom_menu_exit = 2130771982;
        public static final int slide_from_right_slow = 2130772020;
        public static final int slide_to_left_slow = 2130772024;
    }

    public static final class attr {
        private attr() {}

        public static final int border_color = 2130903099;
        public static final int border_overlay = 2130903100;
        public static final int border_width = 2130903101;
        public static final int flingable = 2130903168;
        public static final int numberPickerDownButtonStyle = 2130903226;
        public static final int numberPickerInputTextStyle = 2130903227;
        public static final int numberPickerStyle = 2130903228;
        public static final int numberPickerUpButtonStyle = 2130903229;
        public static final int selectionDivider = 2130903259;
        public static final int selectionDividerHeight = 2130903260;
        public static final int selectionDividersDistance = 2130903261;
        public static final int solidColor = 2130903267;
    }

    public static final class color {
        private color() {}

        public static final int bg = 2131034144;
        public static final int bg_header = 2131034145;
        public static final int black = 2131034146;
        public static final int c_6f3c8a = 2131034158;
        public static final int f16d1d = 2131034188;
        public static final int font_1 = 2131034189;
        public static final int font_main = 2131034190;
        public static final int font_phone = 2131034191;
        public static final int half_color = 2131034198;
        public static final int item_seleted_color = 2131034201;
        public static final int my_xieyi = 2131034220;
        public static final int parental_color = 2131034225;
        public static final int parental_color2 = 2131034226;
        public static final int transparent = 2131034256;
        public static final int wheel_unselect = 2131034333;
        public static final int white = 2131034334;
    }

    public static final class dimen {
        public static final int spacing_medium = 2131099836;

        private dimen() {}
    }

    public static final class drawable {
        private drawable() {}

        public static final int back_white = 2131165282;
        public static final int btn_close_ad = 2131165341;
        public static final int btn_header_back_selector = 2131165348;
        public static final int btn_parental_model = 2131165353;
        public static final int btn_parental_model_down = 2131165354;
        public static final int btn_parental_model_selector = 2131165355;
        public static final int dialog_set_time_divider = 2131165386;
        public static final int fb_bgborder = 2131165395;
        public static final int fb_btn_haopin_selector = 2131165396;
        public static final int fb_btn_haoping = 2131165397;
        public static final int fb_btn_haoping_on = 2131165398;
        public static final int fb_btn_tucao = 2131165399;
        public static final int fb_btn_tucao_on = 2131165400;
        public static final int fb_btn_tucao_selector = 2131165401;
        public static final int fb_close = 2131165402;
        public static final int fb_close_on = 2131165403;
        public static final int fb_close_selector = 2131165404;
        public static final int fb_icon_ellow = 2131165405;
        public static final int fb_icon_grey = 2131165406;
        public static final int fb_tuocao_bg = 2131165407;
        public static final int fb_tuocao_btn_submit = 2131165408;
        public static final int fb_tuocao_btn_submit_on = 2131165409;
        public static final int fb_tuocao_btn_submit_selector = 2131165410;
        public static final int ic_launcher = 2131165462;
        public static final int icon_header_line = 2131165470;
        public static final int icon_load = 2131165471;
        public static final int img_check = 2131165472;
        public static final int item_seleted_color = 2131165473;
        public static final int lock_pic = 2131165485;
        public static final int main_tx_bg = 2131165486;
        public static final int my_back = 2131165488;
        public static final int my_dialog_bg = 2131165489;
        public static final int my_dialog_btn = 2131165490;
        public static final int my_dialog_btn_down = 2131165491;
        public static final int my_dialog_btn_selector = 2131165492;
        public static final int my_xieyi_dialog_bg = 2131165493;
        public static final int np_numberpicker_down_btn_holo_dark = 2131165511;
        public static final int np_numberpicker_down_btn_holo_light = 2131165512;
        public static final int np_numberpicker_down_disabled_focused_holo_dark = 2131165513;
        public static final int np_numberpicker_down_disabled_focused_holo_light = 2131165514;
        public static final int np_numberpicker_down_disabled_holo_dark = 2131165515;
        public static final int np_numberpicker_down_disabled_holo_light = 2131165516;
        public static final int np_numberpicker_down_focused_holo_dark = 2131165517;
        public static final int np_numberpicker_down_focused_holo_light = 2131165518;
        public static final int np_numberpicker_down_longpressed_holo_dark = 2131165519;
        public static final int np_numberpicker_down_longpressed_holo_light = 2131165520;
        public static final int np_numberpicker_down_normal_holo_dark = 2131165521;
        public static final int np_numberpicker_down_normal_holo_light = 2131165522;
        public static final int np_numberpicker_down_pressed_holo_dark = 2131165523;
        public static final int np_numberpicker_down_pressed_holo_light = 2131165524;
        public static final int np_numberpicker_up_btn_holo_dark = 2131165525;
        public static final int np_numberpicker_up_btn_holo_light = 2131165526;
        public static final int np_numberpicker_up_disabled_focused_holo_dark = 2131165527;
        public static final int np_numberpicker_up_disabled_focused_holo_light = 2131165528;
        public static final int np_numberpicker_up_disabled_holo_dark = 2131165529;
        public static final int np_numberpicker_up_disabled_holo_light = 2131165530;
        public static final int np_numberpicker_up_focused_holo_dark = 2131165531;
        public static final int np_numberpicker_up_focused_holo_light = 2131165532;
        public static final int np_numberpicker_up_longpressed_holo_dark = 2131165533;
        public static final int np_numberpicker_up_longpressed_holo_light = 2131165534;
        public static final int np_numberpicker_up_normal_holo_dark = 2131165535;
        public static final int np_numberpicker_up_normal_holo_light = 2131165536;
        public static final int np_numberpicker_up_pressed_holo_dark = 2131165537;
        public static final int np_numberpicker_up_pressed_holo_light = 2131165538;
        public static final int shadow_bottom = 2131165650;
        public static final int shadow_left = 2131165651;
        public static final int shadow_right = 2131165654;
        public static final int xlistview_arrow = 2131165853;
    }

    public static final class id {
        private id() {}

        public static final int btn0;

        static {
            btn0 = 2131230789;
            btn1 = 2131230790;
            btn2 = 2131230791;
            btn3 = 2131230792;
            btn4 = 2131230793;
            btn5 = 2131230794;
            btn6 = 2131230795;
            btn7 = 2131230796;
            btn8 = 2131230797;
            btn9 = 2131230798;
            btnClose = 2131230803;
            btnOK = 2131230811;
            et = 2131230893;
            rb115 = 2131231020;
            rb130 = 2131231021;
            rb145 = 2131231022;
            rb215 = 2131231023;
            rb230 = 2131231024;
            rb245 = 2131231025;
            rg1 = 2131231027;
            rg2 = 2131231028;
            tvShuanshi = 2131231120;
        }
        
        public static final int btn1;
        public static final int btn2;
        public static final int btn3;
        public static final int btn4;
        public static final int btn5;
        public static final int btn6;
        public static final int btn7;
        public static final int btn8;

        public static final int btn9;

        public static final int btnClose;

        public static final int btnHaoping = 2131230807;

        public static final int btnLeft = 2131230808;

        public static final int btnOK;

        public static final int btnRight = 2131230816;

        public static final int btnStart1 = 2131230819;

        public static final int btnStart2 = 2131230820;

        public static final int btnStart3 = 2131230821;

        public static final int btnStart4 = 2131230822;

        public static final int btnStart5 = 2131230823;

        public static final int btnSubmit = 2131230824;

        public static final int btnTucao = 2131230826;

        public static final int button1 = 2131230828;

        public static final int button2 = 2131230829;

        public static final int check = 2131230839;

        public static final int content = 2131230863;

        public static final int date_day = 2131230869;

        public static final int date_month = 2131230870;

        public static final int date_year = 2131230871;

        public static final int decrement = 2131230873;

        public static final int dialog_cancel = 2131230876;

        public static final int dialog_sure = 2131230877;

        public static final int dialog_text = 2131230878;

        public static final int dialog_title = 2131230879;

        public static final int edContent = 2131230888;

        public static final int edEmail = 2131230889;

        public static final int et;

        public static final int gridView = 2131230907;

        public static final int header = 2131230909;

        public static final int img = 2131230921;

        public static final int increment = 2131230929;

        public static final int layout1 = 2131230958;

        public static final int layout2 = 2131230959;

        public static final int layout_parent = 2131230960;

        public static final int listView = 2131230967;

        public static final int lock = 2131230977;

        public static final int myWebView = 2131230988;

        public static final int numberpicker_input = 2131230995;

        public static final int rb115;

        public static final int rb130;

        public static final int rb145;

        public static final int rb215;

        public static final int rb230;

        public static final int rb245;

        public static final int rg1;

        public static final int rg2;

        public static final int swipe = 2131231072;

        public static final int text1 = 2131231078;

        public static final int text2 = 2131231079;

        public static final int time_am = 2131231083;

        public static final int time_hours = 2131231084;

        public static final int time_minutes = 2131231085;

        public static final int time_pm = 2131231086;

        public static final int time_switcher = 2131231087;

        public static final int title = 2131231088;

        public static final int tv = 2131231116;

        public static final int tvOld = 2131231118;

        public static final int tvShuanshi;

        public static final int tvTitle = 2131231121;

        public static final int tvtitle = 2131231134;

        public static final int viewAd = 2131231140;

        public static final int viewLine = 2131231143;

        public static final int webView = 2131231147;

        public static final int xlistview_footer_content = 2131231150;

        public static final int xlistview_footer_hint_textview = 2131231151;

        public static final int xlistview_footer_progressbar = 2131231152;

        public static final int xlistview_header_arrow = 2131231153;

        public static final int xlistview_header_content = 2131231154;

        public static final int xlistview_header_hint_textview = 2131231155;

        public static final int xlistview_header_progressbar = 2131231156;

        public static final int xlistview_header_text = 2131231157;

        public static final int xlistview_header_time = 2131231158;
    }

    public static final class integer {
        private integer() {}

        public static final int np_config_longAnimTime = 2131296266;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_my_ad = 2131361825;

        public static final int activity_my_app = 2131361826;

        public static final int activity_xieyi = 2131361830;

        public static final int activity_xieyi_dialog = 2131361831;

        public static final int date_picker = 2131361834;

        public static final int dialog_fb = 2131361835;

        public static final int dialog_fb_tucao = 2131361836;

        public static final int dialog_layout = 2131361837;

        public static final int dialog_my_web = 2131361838;

        public static final int dialog_parental_model;

        public static final int dialog_parental_model2;

        public static final int dialog_parental_model3;

        public static final int dialog_xie_yi_layout = 2131361842;

        public static final int item_aminal_main = 2131361851;

        public static final int item_my_app = 2131361852;

        public static final int item_my_back = 2131361853;

        public static final int main = 2131361856;

        public static final int mylayout = 2131361858;

        public static final int number_picker = 2131361874;

        public static final int swipeback_layout = 2131361889;

        public static final int time_picker = 2131361891;

        public static final int widget_header = 2131361900;

        public static final int xlistview_footer = 2131361901;

        public static final int xlistview_header = 2131361902;

        static {
            dialog_parental_model = 2131361839;
            dialog_parental_model2 = 2131361840;
            dialog_parental_model3 = 2131361841;
        }
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131623977;

        public static final int email = 2131623990;

        public static final int np_number_picker_decrement_button = 2131624007;

        public static final int np_number_picker_increment_button = 2131624008;

        public static final int np_number_picker_increment_scroll_action = 2131624009;

        public static final int np_number_picker_increment_scroll_mode = 2131624010;

        public static final int xieyi = 2131624291;

        public static final int xieyi_title = 2131624293;

        public static final int xlistview_footer_hint_normal = 2131624294;

        public static final int xlistview_footer_hint_ready = 2131624295;

        public static final int xlistview_header_hint_loading = 2131624296;

        public static final int xlistview_header_hint_normal = 2131624297;

        public static final int xlistview_header_hint_ready = 2131624298;

        public static final int xlistview_header_last_time = 2131624299;

        public static final int zhengce = 2131624300;
    }

    public static final class style {
        private style() {}

        public static final int AiThemeSample = 2131689472;

        public static final int AiThemeSample_Light = 2131689473;

        public static final int AiWidget = 2131689474;

        public static final int AiWidget_EditText = 2131689475;

        public static final int AiWidget_EditText_NumberPickerInputText = 2131689476;

        public static final int AiWidget_EditText_NumberPickerInputText_Light = 2131689477;

        public static final int AiWidget_ImageButton = 2131689478;

        public static final int AiWidget_ImageButton_NumberPickerDownButton = 2131689479;

        public static final int AiWidget_ImageButton_NumberPickerDownButton_Light = 2131689480;

        public static final int AiWidget_ImageButton_NumberPickerUpButton = 2131689481;

        public static final int AiWidget_ImageButton_NumberPickerUpButton_Light = 2131689482;

        public static final int AiWidget_Light_NumberPicker = 2131689483;

        public static final int AiWidget_NumberPicker = 2131689484;

        public static final int AppBaseTheme = 2131689491;

        public static final int Dialog_Fullscreen = 2131689669;

        public static final int bottom_menu_animation = 2131689912;

        public static final int dialog_custom;

        public static final int dialog_custom2 = 2131689916;

        static {
            dialog_custom = 2131689915;
        }
    }

    public static final class styleable {
        private styleable() {}

        public static final int CircleImageView_border_color = 0;
        public static final int CircleImageView_border_overlay = 1;
        public static final int CircleImageView_border_width = 2;
        /**
         * Circle Imageview circlaborderimageview 的属性列表
         */
        public static final int[] CircleImageView = {
            2130903099, 2130903100, 2130903101
        };
        /**
         * <p>
         * This symbol is the offset where the {@link android.R.attr#orientation}
         * attribute's value can be found in the {@link #NumberPicker} array.
         *
         * @attr name android:orientation
         */
        public static final int NumberPicker_android_orientation = 0;
        public static final int NumberPicker_android_fadingEdgeLength = 1;
        public static final int NumberPicker_android_maxHeight = 3;
        public static final int NumberPicker_android_maxWidth = 2;
        public static final int NumberPicker_android_minHeight = 5;
        public static final int NumberPicker_android_minWidth = 4;
        public static final int NumberPicker_selectionDivider = 7;
        public static final int NumberPicker_selectionDividerHeight = 8;
        public static final int NumberPicker_selectionDividersDistance = 9;
        public static final int NumberPicker_flingable = 6;
        public static final int NumberPicker_solidColor = 10;
        /**
         * Attributes for NumberPicker class.
         */
        public static final int[] NumberPicker = {
            16842948, 16842976, 16843039, 16843040,
            16843071, 16843072, 2130903168, 2130903259,
            2130903260, 2130903261, 2130903267
        };
    }
}
