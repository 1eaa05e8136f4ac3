package com.norrinix.baccarat187361;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int button_shape = 2131165286;
        public static final int c1 = 2131165287;
        public static final int c13 = 2131165288;
        public static final int c2 = 2131165289;
        public static final int f1 = 2131165314;
        public static final int f8 = 2131165315;
        public static final int h10 = 2131165318;
        public static final int h6 = 2131165319;
        public static final int ic_launcher_background = 2131165322;
        public static final int ic_launcher_foreground = 2131165323;
        public static final int loading_view = 2131165331;
        public static final int m1 = 2131165332;
        public static final int m12 = 2131165333;
        public static final int pk_bg = 2131165375;
        public static final int progressbar_bg = 2131165376;
        public static final int radius_bg = 2131165377;
        public static final int rule = 2131165378;
        public static final int shubg = 2131165379;
        public static final int table = 2131165383;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492864;
        public static final int ic_launcher_round = 2131492865;
        public static final int icon_yuan = 2131492866;
        public static final int layout_bg1 = 2131492867;
        public static final int layout_bg2 = 2131492868;
        public static final int start_bg = 2131492869;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int activity_pfighter = 2131427357;
        public static final int activity_view = 2131427358;
        public static final int custom_dialog = 2131427359;
        public static final int loading_layout = 2131427376;

        private layout() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int brown = 2131034152;
        public static final int color = 2131034160;
        public static final int draw = 2131034214;
        public static final int failure = 2131034217;
        public static final int gold = 2131034220;
        public static final int gray = 2131034221;
        public static final int gray_trans = 2131034222;
        public static final int purple_200 = 2131034709;
        public static final int purple_500 = 2131034710;
        public static final int purple_700 = 2131034711;
        public static final int start1 = 2131034721;
        public static final int start2 = 2131034722;
        public static final int success = 2131034723;
        public static final int teal_200 = 2131034730;
        public static final int teal_700 = 2131034731;
        public static final int trans_gray = 2131034738;
        public static final int white = 2131034739;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689500;
        public static final int default_web_client_id = 2131689527;
        public static final int exit_paly = 2131689529;
        public static final int gcm_defaultSenderId = 2131689534;
        public static final int google_api_key = 2131689535;
        public static final int google_app_id = 2131689536;
        public static final int google_crash_reporting_api_key = 2131689537;
        public static final int google_storage_bucket = 2131689538;
        public static final int more_paly = 2131689578;
        public static final int project_id = 2131689620;
        public static final int rule_cont = 2131689621;
        public static final int rule_introduce = 2131689622;
        public static final int rule_title = 2131689623;

        private string() {
        }
    }

    public static final class style {
        public static final int MyRuleDialogStyle = 2131755300;
        public static final int Theme_FighterBaccarat = 2131755547;

        private style() {
        }
    }

    public static final class id {
        public static final int continue_bn = 2131230859;
        public static final int dialog_content = 2131230882;
        public static final int dialog_exit_button = 2131230883;
        public static final int dialog_intro = 2131230884;
        public static final int dialog_more_button = 2131230885;
        public static final int dialog_title = 2131230886;
        public static final int farmhouse = 2131230922;
        public static final int firstP = 2131230927;
        public static final int framelayout = 2131230938;
        public static final int kapai = 2131230973;
        public static final int loading = 2131230985;
        public static final int loading_layout = 2131230986;
        public static final int my1 = 2131231045;
        public static final int my1_back = 2131231046;
        public static final int my2 = 2131231047;
        public static final int my2_back = 2131231048;
        public static final int mynums = 2131231049;
        public static final int op1 = 2131231071;
        public static final int op1_back = 2131231072;
        public static final int op2 = 2131231073;
        public static final int op2_back = 2131231074;
        public static final int opnums = 2131231075;
        public static final int pk_bg = 2131231091;
        public static final int play_bn = 2131231092;
        public static final int progress_bar = 2131231095;
        public static final int rule_bn = 2131231108;
        public static final int rule_layout = 2131231109;
        public static final int secondP = 2131231130;
        public static final int start_time = 2131231165;
        public static final int table = 2131231175;
        public static final int tv = 2131231225;
        public static final int w_rl = 2131231242;
        public static final int webview = 2131231243;

        private id() {
        }
    }
}
