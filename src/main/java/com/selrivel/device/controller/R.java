package com.selrivel.device.controller;

public final class R {
    private R() {
    }

    public static final class drawable {
        
        public static final int ic_24_selrivel = 2131165365;

        public static final int ic_notification = 2131165432;

        public static final int ic_play_24 = 2131165433;
        
        public static final int ic_stop_24 = 2131165435;

        public static final int ic_unit_selrivel = 2131165436;

        public static final int img_dual_kit = 2131165449;

        public static final int img_dual_kit_main = 2131165450;

        public static final int img_dual_kit_secondary = 2131165451;

        public static final int img_l2_base = 2131165454;

        public static final int img_l2_rover = 2131165455;

        public static final int img_powersteer = 2131165456;

        private drawable() {
        }
    }

    public static final class string {
        public static final int selrivel_controller_channel_description = 2131886523;

        public static final int selrivel_controller_connect = 2131886524;

        public static final int selrivel_controller_connected = 2131886525;

        public static final int selrivel_controller_connecting = 2131886526;

        public static final int selrivel_controller_device = 2131886527;

        public static final int selrivel_controller_device_simple = 2131886528;

        public static final int selrivel_controller_devices = 2131886529;

        public static final int selrivel_controller_disconnect = 2131886530;

        public static final int selrivel_controller_disconnected = 2131886531;

        public static final int selrivel_controller_disconnecting = 2131886532;

        public static final int selrivel_controller_no_devices = 2131886533;

        public static final int selrivel_controller_reconnecting = 2131886534;

        public static final int selrivel_controller_state = 2131886535;

        private string() {
        }
    }
}
