package com.selrivel.toolbox;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int bg_drawer_header = 2131165306;

        private drawable() {
        }
    }

    public static final class navigation {
        public static final int nav_devices = 2131689472;
        public static final int nav_feedback = 2131689473;
        public static final int nav_graph = 2131689474;
        public static final int nav_settings = 2131689475;
        public static final int nav_store = 2131689476;
        public static final int nav_toolbox_host = 2131689477;
        public static final int nav_tutorials = 2131689478;

        private navigation() {
        }
    }

    public static final class string {
        public static final int device_types = 2131886491;
        public static final int dialog_l1_not_found_message;
        public static final int dialog_l1_not_found_title;
        public static final int download;
        public static final int nav_drawer_version_name;
        public static final int navigation_devices = 2131886672;
        public static final int navigation_feedback = 2131886673;
        public static final int navigation_profile = 2131886674;
        public static final int navigation_redirect_to_navigation = 2131886675;
        public static final int navigation_settings = 2131886676;
        public static final int navigation_store = 2131886677;
        public static final int navigation_tutorials = 2131886678;
        public static final int toolbox_device_list_device_selrivel;
        public static final int toolbox_device_list_device_l1;
        public static final int toolbox_device_list_device_l2_base;
        public static final int toolbox_device_list_device_l2_rover;
        public static final int toolbox_device_list_device_powersteer;
        public static final int toolbox_device_list_device_powersteer_dual_kit;

        static {
            dialog_l1_not_found_message = 2131886492;
            dialog_l1_not_found_title = 2131886493;
            download = 2131886502;
            nav_drawer_version_name = 2131886671;
            toolbox_device_list_device_selrivel = 2131886728;
            toolbox_device_list_device_l1 = 2131886729;
            toolbox_device_list_device_l2_base = 2131886730;
            toolbox_device_list_device_l2_rover = 2131886731;
            toolbox_device_list_device_powersteer = 2131886732;
            toolbox_device_list_device_powersteer_dual_kit = 2131886733;
        }

        private string() {
        }
    }

    public static final class menu {
        public static final int menu_drawer = 2131558400;

        private menu() {
        }
    }

    public static final class layout {
        public static final int activity_data_access_rationale;
        public static final int activity_root;
        public static final int activity_toolbox_drawer_header;
        public static final int fragment_device_item;
        public static final int fragment_device_list;
        public static final int fragment_feedback;
        public static final int fragment_profile;
        public static final int fragment_settings;
        public static final int fragment_store;
        public static final int fragment_toolbox_host;
        public static final int fragment_tutorials;

        static {
            activity_data_access_rationale = 2131427356;
            activity_root = 2131427357;
            activity_toolbox_drawer_header = 2131427358;
            fragment_device_item = 2131427388;
            fragment_device_list = 2131427389;
            fragment_feedback = 2131427390;
            fragment_profile = 2131427436;
            fragment_settings = 2131427437;
            fragment_store = 2131427438;
            fragment_toolbox_host = 2131427439;
            fragment_tutorials = 2131427440;
        }

        private layout() {
        }
    }

    public static final class id {
        public static final int action_deviceListFragment_to_navigation_selrivel;
        public static final int action_global_navigation_profile;
        public static final int btn_move_to_navigation_app;
        public static final int card_device_powersteer = 2131230926;
        public static final int deviceListFragment;
        public static final int drawer_layout = 2131231012;
        public static final int feedbackFragment;
        public static final int img_avatar;
        public static final int iv_device_type;
        public static final int nav_devices = 2131231229;
        public static final int nav_feedback = 2131231230;
        public static final int nav_graph = 2131231231;
        public static final int nav_host_fragment;
        public static final int nav_settings = 2131231237;
        public static final int nav_store = 2131231238;
        public static final int nav_toolbox_host = 2131231239;
        public static final int nav_tutorials = 2131231240;
        public static final int nav_view;
        public static final int profileFragment = 2131231302;
        public static final int recycler_view;
        public static final int settingsFragment;
        public static final int storeFragment;
        public static final int text_gallery;
        public static final int text_home;
        public static final int text_origin;
        public static final int text_permission_group;
        public static final int text_profile;
        public static final int text_settings;
        public static final int text_slideshow;
        public static final int text_timestamp;
        public static final int toolbar;
        public static final int toolboxHostFragment = 2131231536;
        public static final int tutorialsFragment;
        public static final int tv_code_version;
        public static final int tv_device_name;
        public static final int tv_title;

        static {
            action_deviceListFragment_to_navigation_selrivel = 2131230781;
            action_global_navigation_profile = 2131230803;
            btn_move_to_navigation_app = 2131230884;
            deviceListFragment = 2131230990;
            feedbackFragment = 2131231077;
            img_avatar = 2131231127;
            iv_device_type = 2131231140;
            nav_host_fragment = 2131231235;
            nav_view = 2131231241;
            recycler_view = 2131231311;
            settingsFragment = 2131231354;
            storeFragment = 2131231409;
            text_gallery = 2131231465;
            text_home = 2131231466;
            text_origin = 2131231470;
            text_permission_group = 2131231471;
            text_profile = 2131231472;
            text_settings = 2131231473;
            text_slideshow = 2131231474;
            text_timestamp = 2131231475;
            toolbar = 2131231534;
            tutorialsFragment = 2131231548;
            tv_code_version = 2131231561;
            tv_device_name = 2131231590;
            tv_title = 2131231669;
        }

        private id() {
        }
    }
}
