package com.evrobex.billing.sdk;

public final class R {
    private R() {
    }

    public static final class bool {
        public static final int dialog_wallet_install_has_image = 2131034120;

        private bool() {
        }
    }

    public static final class color {
        public static final int btn_end_gradient_color = 2131099904;
        public static final int btn_start_gradient_color = 2131099905;
        public static final int dialog_wallet_install_download_button_text_color = 2131099906;
        public static final int transparent = 2131099907;
        public static final int white = 2131099903;

        private color() {
        }
    }

    public static final class drawable {
        public static final int background_card = 2131231034;
        public static final int dialog_wallet_install_download_button_background = 2131231035;
        public static final int dialog_wallet_install_empty_image = 2131231036;
        public static final int dialog_wallet_install_graphic = 2131231037;
        public static final int dialog_wallet_install_icon = 2131231038;
        public static final int dialog_wallet_install_parent_background = 2131231039;
        public static final int dialog_wallet_install_shape_color_normal = 2131231040;
        public static final int dialog_wallet_install_shape_color_pressed = 2131231041;
        public static final int gradient_progress = 2131231042;

        private drawable() {
        }
    }

    public static final class id {
        public static final int dialog_wallet_install_button_cancel = 2131296785;
        public static final int dialog_wallet_install_button_download = 2131296786;
        public static final int dialog_wallet_install_image_graphic = 2131296787;
        public static final int dialog_wallet_install_image_icon = 2131296788;
        public static final int dialog_wallet_install_text_message = 2131296789;
        public static final int loading_dialog_install = 2131493047;
        public static final int progressBar = 2131296623;

        private id() {
        }
    }

    public static final class layout {
        public static final int install_dialog_activity = 2131493046;
        public static final int loading_dialog_install = 2131493047;
        public static final int wallet_install_dialog = 2131493048;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_wallet_install = 2131755279;
        public static final int app_wallet_install_wallet_from_ads = 2131755280;
        public static final int app_wallet_install_wallet_from_iab = 2131755281;
        public static final int app_wallet_skip = 2131755282;
        public static final int app_wallet_wallet_missing = 2131755283;

        private string() {
        }
    }
}
