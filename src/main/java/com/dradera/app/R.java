package com.dradera.app;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131035072;

        private color() {}
    }

    public static final class drawable {
        public static int app_icon_background = 2131165307;
        public static int ic_launcher_background = 2131165356;
        public static int ic_launcher_foreground = 2131165357;
        public static int ic_notification = 2131165366;
        public static int retry_bg = 2131165443;
        public static int splash_bg = 2131165444;

        private drawable() {}
    }

    public static final class id {
        public static int adView = 2131230791;
        public static int bottomNav = 2131230824;
        public static int btnMenu = 2131230834;
        public static int btnRefresh = 2131230835;
        public static int btnRetry = 2131230836;
        public static int drawerDashboard = 2131230905;
        public static int drawerFree = 2131230906;
        public static int drawerGallery = 2131230907;
        public static int drawerLayout = 2131230908;
        public static int drawerLogout = 2131230909;
        public static int drawerMenu = 2131230910;
        public static int drawerSupport = 2131230911;
        public static int drawerTelegram = 2131230912;
        public static int drawerVip = 2131230913;
        public static int loadingOverlay = 2131230995;
        public static int navAccount = 2131231055;
        public static int navFree = 2131231056;
        public static int navHome = 2131231057;
        public static int navTelegram = 2131231058;
        public static int navVip = 2131231059;
        public static int offlineLayout = 2131231082;
        public static int splashLogo = 2131231177;
        public static int swipeRefresh = 2131231200;
        public static int topBar = 2131231237;
        public static int webView = 2131231267;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_splash = 2131427357;

        private layout() {}
    }

    public static final class mipmap {
        public static int app_icon = 2131558400;
        public static int app_icon_foreground = 2131558401;
        public static int app_icon_round = 2131558402;
        public static int ic_launcher = 2131558403;
        public static int ic_launcher_foreground = 2131558404;
        public static int ic_launcher_round = 2131558405;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int gcm_defaultSenderId = 2131755082;
        public static int google_api_key = 2131755083;
        public static int google_app_id = 2131755084;
        public static int google_crash_reporting_api_key = 2131755085;
        public static int google_storage_bucket = 2131755086;
        public static int project_id = 2131755216;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_DradeRa = 2131820632;
        public static int Theme_DradeRa = 2131821164;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {}
    }
}
