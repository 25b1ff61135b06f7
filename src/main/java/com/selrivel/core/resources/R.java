package com.selrivel.core.resources;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int anim_rotate_infinity = 2130771980;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int bg_corners_8 = 2131165305;
        public static final int bg_oval = 2131165307;
        public static final int ic_24_add = 2131165342;
        public static final int ic_24_apply = 2131165343;
        public static final int ic_24_arrow_back = 2131165344;
        public static final int ic_24_arrow_drop_down = 2131165345;
        public static final int ic_24_arrow_right_alt = 2131165346;
        public static final int ic_24_battery_1 = 2131165347;
        public static final int ic_24_battery_2 = 2131165348;
        public static final int ic_24_battery_3 = 2131165349;
        public static final int ic_24_battery_4 = 2131165350;
        public static final int ic_24_battery_5 = 2131165351;
        public static final int ic_24_battery_6 = 2131165352;
        public static final int ic_24_battery_alert = 2131165353;
        public static final int ic_24_battery_charging = 2131165354;
        public static final int ic_24_battery_full = 2131165355;
        public static final int ic_24_battery_low = 2131165356;
        public static final int ic_24_battery_unknown = 2131165357;
        public static final int ic_24_calibration = 2131165358;
        public static final int ic_24_close = 2131165359;
        public static final int ic_24_correct_position = 2131165360;
        public static final int ic_24_data_object = 2131165361;
        public static final int ic_24_devices = 2131165362;
        public static final int ic_24_edit = 2131165363;
        public static final int ic_24_feedback = 2131165364;
        public static final int ic_24_selrivel_asb_moving_base = 2131165366;
        public static final int ic_24_selrivel_asb_moving_rover = 2131165367;
        public static final int ic_24_selrivel_asb_powersteer = 2131165368;
        public static final int ic_24_selrivel_l2_base = 2131165369;
        public static final int ic_24_selrivel_l2_rover = 2131165370;
        public static final int ic_24_selrivel_logo = 2131165371;
        public static final int ic_24_firmware = 2131165372;
        public static final int ic_24_heading_calibration = 2131165373;
        public static final int ic_24_info_outline = 2131165374;
        public static final int ic_24_input_antenna = 2131165375;
        public static final int ic_24_language = 2131165376;
        public static final int ic_24_location_off = 2131165377;
        public static final int ic_24_location_on = 2131165378;
        public static final int ic_24_map = 2131165379;
        public static final int ic_24_monitor = 2131165380;
        public static final int ic_24_more_vert = 2131165381;
        public static final int ic_24_my_location = 2131165382;
        public static final int ic_24_navigation = 2131165383;
        public static final int ic_24_ntrip_offline = 2131165384;
        public static final int ic_24_ntrip_online = 2131165385;
        public static final int ic_24_pin_drop = 2131165386;
        public static final int ic_24_profile = 2131165387;
        public static final int ic_24_qr_code_scanner = 2131165388;
        public static final int ic_24_radio_mode = 2131165389;
        public static final int ic_24_refresh = 2131165390;
        public static final int ic_24_rs_232 = 2131165391;
        public static final int ic_24_rule_settings = 2131165392;
        public static final int ic_24_satellite = 2131165393;
        public static final int ic_24_settings = 2131165394;
        public static final int ic_24_signal_quality = 2131165395;
        public static final int ic_24_simulation = 2131165396;
        public static final int ic_24_status = 2131165397;
        public static final int ic_24_store = 2131165398;
        public static final int ic_24_support_agent = 2131165399;
        public static final int ic_24_sync = 2131165400;
        public static final int ic_24_system_update_alt = 2131165401;
        public static final int ic_24_task_alt = 2131165402;
        public static final int ic_24_tilt = 2131165403;
        public static final int ic_24_tune = 2131165404;
        public static final int ic_24_tutorials = 2131165405;
        public static final int ic_24_upload_file = 2131165406;
        public static final int ic_24_warning_amber = 2131165407;
        public static final int ic_24_wheel = 2131165408;
        public static final int ic_24_wifi = 2131165409;
        public static final int ic_24_wifi_off = 2131165410;
        public static final int ic_24_wifi_tethering = 2131165411;
        public static final int ic_24_wifi_warning = 2131165412;
        public static final int img_120_dual_kit = 2131165437;
        public static final int img_120_dual_kit_main = 2131165438;
        public static final int img_120_dual_kit_main_transparent = 2131165439;
        public static final int img_120_dual_kit_secondary = 2131165440;
        public static final int img_120_dual_kit_secondary_transparent = 2131165441;
        public static final int img_120_l1 = 2131165442;
        public static final int img_120_l2_base = 2131165443;
        public static final int img_120_l2_base_transparent = 2131165444;
        public static final int img_120_l2_rover = 2131165445;
        public static final int img_120_l2_rover_transparent = 2131165446;
        public static final int img_120_powersteer = 2131165447;
        public static final int img_120_powersteer_transparent = 2131165448;
        public static final int img_selrivel_toolbox_black = 2131165452;
        public static final int img_selrivel_toolbox_white = 2131165453;
        public static final int img_search_nothing = 2131165457;

        private drawable() {
        }
    }

    public static final class string {
        public static final int add = 2131886107;
        public static final int address = 2131886108;
        public static final int altitude = 2131886109;
        public static final int altitude_value = 2131886110;
        public static final int apply = 2131886114;
        public static final int back = 2131886115;
        public static final int band = 2131886116;
        public static final int base = 2131886117;
        public static final int baud_rate = 2131886118;
        public static final int calibration = 2131886125;
        public static final int cancel = 2131886133;
        public static final int close = 2131886138;
        public static final int connected = 2131886158;
        public static final int connecting = 2131886159;
        public static final int connection = 2131886160;
        public static final int create = 2131886162;
        public static final int current = 2131886163;
        public static final int delete = 2131886165;
        public static final int description = 2131886166;
        public static final int device = 2131886168;
        public static final int device_id = 2131886490;
        public static final int dimension_degree_value = 2131886494;
        public static final int dimension_hz = 2131886495;
        public static final int dimension_hz_value = 2131886496;
        public static final int dimension_kmph = 2131886497;
        public static final int dimension_kmph_value = 2131886498;
        public static final int dimension_meter = 2131886499;
        public static final int dimension_meter_value = 2131886500;
        public static final int disconnect = 2131886501;
        public static final int download = 2131886502;
        public static final int dual_kit = 2131886503;
        public static final int dual_kit_main = 2131886504;
        public static final int dual_kit_secondary = 2131886505;
        public static final int duplicate = 2131886506;
        public static final int edit = 2131886507;
        public static final int ellipsis = 2131886508;
        public static final int empty_string = 2131886509;
        public static final int english = 2131886510;
        public static final int error = 2131886511;
        public static final int esp32 = 2131886514;
        public static final int factory = 2131886518;
        public static final int fail = 2131886519;
        public static final int firmware = 2131886537;
        public static final int frequency = 2131886538;
        public static final int germany = 2131886540;
        public static final int got_it = 2131886545;
        public static final int heading = 2131886546;
        public static final int height = 2131886547;
        public static final int imu = 2131886550;
        public static final int info = 2131886551;
        public static final int internet = 2131886552;
        public static final int ip_address = 2131886553;
        public static final int language_select = 2131886555;
        public static final int latitude = 2131886556;
        public static final int latitude_value = 2131886557;
        public static final int loading = 2131886558;
        public static final int loading_ellipsis = 2131886559;
        public static final int login = 2131886560;
        public static final int longitude = 2131886561;
        public static final int longitude_value = 2131886562;
        public static final int main = 2131886579;
        public static final int mongolia = 2131886602;
        public static final int mountpoint = 2131886603;
        public static final int moving_base = 2131886604;
        public static final int moving_rover = 2131886605;
        public static final int name = 2131886668;
        public static final int netherlands = 2131886679;
        public static final int next = 2131886680;
        public static final int ntrip = 2131886681;
        public static final int number_and_percentage = 2131886682;
        public static final int ok = 2131886683;
        public static final int ongoing = 2131886684;
        public static final int page = 2131886685;
        public static final int password = 2131886686;
        public static final int permission_location_wifi_denied_message = 2131886692;
        public static final int permission_location_wifi_rationale_message = 2131886693;
        public static final int permission_rationale_dialog_title = 2131886694;
        public static final int permission_write_storage_denied_message = 2131886695;
        public static final int permission_write_storage_rationale_message = 2131886696;
        public static final int pitch = 2131886697;
        public static final int port = 2131886698;
        public static final int position = 2131886699;
        public static final int powersteer = 2131886700;
        public static final int radio = 2131886702;
        public static final int reboot = 2131886703;
        public static final int refresh = 2131886704;
        public static final int remove = 2131886705;
        public static final int request = 2131886706;
        public static final int response = 2131886707;
        public static final int restart = 2131886708;
        public static final int roll = 2131886709;
        public static final int rover = 2131886710;
        public static final int rs232 = 2131886711;
        public static final int save = 2131886712;
        public static final int send = 2131886717;
        public static final int set = 2131886718;
        public static final int settings = 2131886719;
        public static final int ssid = 2131886722;
        public static final int start = 2131886723;
        public static final int stop = 2131886725;
        public static final int success = 2131886726;
        public static final int template = 2131886727;
        public static final int turkey = 2131886734;
        public static final int ukraine = 2131886735;
        public static final int unknown = 2131886736;
        public static final int update = 2131886737;
        public static final int username = 2131886738;
        public static final int version_short = 2131886739;
        public static final int yaw = 2131886740;

        private string() {
        }
    }
}
