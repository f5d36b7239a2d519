package com.peldevo.notchbatterybar.energy.notch.battery.indicator;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static final int black = 2131034145;
        public static final int purple_200 = 2131034736;
        public static final int purple_500 = 2131034737;
        public static final int purple_700 = 2131034738;
        public static final int teal_200 = 2131034751;
        public static final int teal_700 = 2131034752;
        public static final int white = 2131034755;
    }
    public static final class drawable {
        private drawable() {}

        public static final int back = 2131165306;
        public static final int bg = 2131165307;
        public static final int bg_img_shap = 2131165308;
        public static final int btn = 2131165309;
        public static final int ic_arrow = 2131165323;
        public static final int ic_launcher_background = 2131165328;
        public static final int ic_launcher_foreground = 2131165329;
        public static final int icon = 2131165338;
        public static final int more = 2131165360;
        public static final int policy = 2131165411;
        public static final int rate = 2131165412;
        public static final int share = 2131165413;
        public static final int splash = 2131165414;
        public static final int start = 2131165415;
    }
    public static final class font {
        private font() {}

        public static final int poppins_medium = 2131230720;
        public static final int poppins_regular = 2131230721;
        public static final int poppins_semibold = 2131230722;
    }
    public static final class id {
        private id() {}

        public static final int bStartService = 2131296345;
        public static final int btnColor = 2131296357;
        public static final int btnSubColor = 2131296358;
        public static final int imgColor = 2131296485;
        public static final int imgColorSub = 2131296486;
        public static final int ivBack = 2131296495;
        public static final int ivMore = 2131296496;
        public static final int ivPrivacy = 2131296497;
        public static final int ivRate = 2131296498;
        public static final int ivShare = 2131296499;
        public static final int ivStart = 2131296500;
        public static final int lOtherSetting = 2131296503;
        public static final int lSelectColor = 2131296504;
        public static final int lSetting = 2131296505;
        public static final int lSubSelectColor = 2131296506;
        public static final int llBanner = 2131296517;
        public static final int r1 = 2131296619;
        public static final int seekBarHorizontal = 2131296664;
        public static final int seekBarOpacity = 2131296665;
        public static final int seekBarSize = 2131296666;
        public static final int seekBarStroke = 2131296667;
        public static final int seekBarVertical = 2131296668;
        public static final int toolbar = 2131296745;
        public static final int tvPolicy = 2131296757;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_first = 2131492892;
        public static final int activity_main = 2131492893;
        public static final int activity_other_setting = 2131492894;
        public static final int activity_privacy = 2131492895;
        public static final int activity_setting_data = 2131492896;
        public static final int activity_splash_screen = 2131492897;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;
    }
    public static final class string {
        private string() {}

        public static final int app_link = 2131755036;
        public static final int app_name = 2131755037;
        public static final int app_privacy = 2131755038;
        public static final int privacy_policy = 2131755158;
    }
    public static final class style {
        private style() {}

        public static final int Theme_NotchBatteryBar = 2131821155;
    }
    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
    }
}
