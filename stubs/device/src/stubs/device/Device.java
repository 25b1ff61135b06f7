/*
 * Part of the device stand-in (stubs/device), for runs and tests on this machine only; not the
 * device's firmware: the stand-in device's state and settings.
 */
package stubs.device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The state of the device stand-in: its settings pages as a key store, the few keys that are
 * commands, and its firmware. L2 receivers (ROVER, BASE) keep one flat page; ASB controllers
 * (POWERSTEER, MOVING_BASE, MOVING_ROVER) keep the pages ECU, kySDU (steering motor) and SIM.
 */
final class Device {

    static final List<String> TYPES = Arrays.asList("ROVER", "BASE", "POWERSTEER", "MOVING_BASE", "MOVING_ROVER");
    static final String L2_PAGE = "";

    final String type;
    final String deviceId;
    final boolean l2;
    private final Map<String, Map<String, Object>> pages = new LinkedHashMap<>();

    // Firmware: status 0 idle, 1 last update succeeded, -1 it failed
    private String fwVersion;
    private final String factoryVersion;
    private String partition = "ota_0";
    private int fwStatus;
    private String imuVersion = "1.6.2";

    // The steering motor's own overcurrent setting; read_cfg copies it into kySDU, apply_cfg back.
    private long motorOvercurrent = 10;
    private int reboots;
    private boolean repliesHeld;
    // BASE survey-in: started (ms) when rtk_mode is set to 01 (survey), 0 while fixed (02).
    private long surveyStartMs;

    Device(String type, String fwVersion, String deviceId) {
        if (!TYPES.contains(type)) throw new IllegalArgumentException("device type: one of " + TYPES);
        this.type = type;
        this.fwVersion = fwVersion;
        this.factoryVersion = fwVersion;
        this.deviceId = deviceId;
        this.l2 = type.equals("ROVER") || type.equals("BASE");
        if (l2) initL2(); else initAsb();
    }

    String deviceMode() {
        return String.format("%02d", TYPES.indexOf(type));
    }

    private Map<String, Object> page(String name) {
        return pages.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    private void common(Map<String, Object> p) {
        p.put("device_id", deviceId);
        p.put("device_mode", deviceMode());
        p.put("status_flags", "0x1");
        p.put("wifi_ssid", "SelriVel-" + deviceId);
        p.put("wifi_password", "12345678");
        p.put("rtcm_src", "NTRIP");
        p.put("e_server_ip", "127.0.0.1");
        p.put("e_server_port", 64004L);
    }

    private static void ntrip(Map<String, Object> p, String side, boolean l2) {
        p.put("ntrip_" + side + "_ip", "127.0.0.1");
        if (l2) {
            p.put("ntrip_" + side + "_url", "");
            p.put("ntrip_" + side + "_ep", 0L);
        }
        p.put("ntrip_" + side + "_port", 2101L);
        p.put("ntrip_" + side + "_mp", "MOUNT0");
        p.put("ntrip_" + side + "_aut", "user:password");
    }

    private void initL2() {
        Map<String, Object> p = page(L2_PAGE);
        common(p);
        if (type.equals("BASE")) {
            ntrip(p, "srv", true);
            p.put("rtk_mode", "02");
            p.put("fix_pos_lat", "525000000");
            p.put("fix_pos_lon", "134000000");
            p.put("fix_pos_height", "4500");
            p.put("svin_min_dur", "60");
            p.put("svin_acc_limit", "50000");
        } else {
            ntrip(p, "cl", true);
            p.put("rs232_a_baud", 115200L);
        }
    }

    private void initAsb() {
        Map<String, Object> ecu = page("ECU");
        common(ecu);
        ntrip(ecu, "cl", false);
        ntrip(ecu, "srv", false);
        ecu.put("tilt_comp", "on");
        ecu.put("imu_type", "FB");
        for (String key : new String[]{"wheel_base", "wheel_width", "ant_lr_offs", "ant_fb_offs", "ant_height",
                "ant_roll", "ant_pitch", "ant_yaw", "magn_declin", "steer_a_x", "steer_a_y", "steer_b_x", "steer_b_y"}) {
            ecu.put(key, 0.0);
        }
        ecu.put("tilt_cal", "disabled");
        ecu.put("imu_fb_roll_filt", 0.5);
        ecu.put("imu_fb_pitch_filt", 0.5);
        ecu.put("imu_fb_yaw_filt", 0.5);
        ecu.put("imu_fb_acc_cal_qual", 3L);
        ecu.put("imu_fb_gyro_cal_qual", 2L);
        ecu.put("imu_wm_k_filter", 30L);
        ecu.put("imu_wm_band", 4L);
        ecu.put("imu_wm_data_freq", 6L);
        ecu.put("imu_wm_acc_filter", 500L);
        for (String key : new String[]{"fuzzy_o_low", "fuzzy_o_high", "fuzzy_d_zero", "fuzzy_d_near", "fuzzy_d_far",
                "fuzzy_t_zero", "fuzzy_t_near", "fuzzy_t_far", "fuzzy_s_min", "fuzzy_s_max", "fuzzy_s_ratio",
                "dist_kh", "dist_pid_kd", "dist_pid_ki", "dist_pid_kp", "dist_pid_min", "dist_pid_max"}) {
            ecu.put(key, 1.0);
        }
        ecu.put("pp_aheadtime", 1.5);
        ecu.put("hdu_kv", 50L);
        ecu.put("steer_algo_act", 8L);
        ecu.put("act_ctrl", 0L);
        ecu.put("steer_mode", 0L);
        ecu.put("steering_hold_en", "off");
        ecu.put("ab_line", Json.parse("{\"pt_A\":{\"lat\":0.0,\"lon\":0.0},\"pt_B\":{\"lat\":0.0,\"lon\":0.0}}"));
        ecu.put("ab_curve", Json.parse("{\"path\":[]}"));
        ecu.put("steer_scale", -0.075);
        ecu.put("steer_maxangle", 30.0);
        ecu.put("steer_deadband", 0.5);
        ecu.put("heading_cal", Json.parse("{\"state\":\"disabled\",\"error\":0}"));
        Map<String, Object> sdu = page("kySDU");
        for (String key : new String[]{"position", "speed", "current", "fault_code", "electric_angle"}) {
            sdu.put(key, "0");
        }
        sdu.put("voltage", "12.0");
        sdu.put("temperature", "25");
        sdu.put("fw_ver", "1.0.3");
        sdu.put("overcurrent", motorOvercurrent);
        sdu.put("read_cfg", 2L);
        sdu.put("apply_cfg", 2L);
        Map<String, Object> sim = page("SIM");
        sim.put("run", "off");
        sim.put("speed", 5.0);
        sim.put("wheels_ratio", 1.0);
        sim.put("default_lat", 52.5);
        sim.put("default_lon", 13.4);
        sim.put("u_turn", "off");
        sim.put("drive_distance", 100.0);
    }

    /**
     * GET {page}/config?keys: the keys' values, or null (404) when the page or a key is unknown.
     * L2 has no pages; an ASB device answers the page-less form from ECU.
     */
    synchronized Map<String, Object> get(String pageName, List<String> keys) {
        String name = pageName == null ? (l2 ? L2_PAGE : "ECU") : pageName;
        Map<String, Object> p = pages.get(name);
        if (p == null || keys.isEmpty() || !p.keySet().containsAll(keys)) return null;
        Map<String, Object> reply = new LinkedHashMap<>();
        for (String key : keys) {
            reply.put(key, p.get(key));
            advance(name, key);
        }
        return reply;
    }

    // A started operation is reported in progress once, then done.
    private void advance(String page, String key) {
        Map<String, Object> p = pages.get(page);
        Object value = p.get(key);
        if ((key.equals("read_cfg") || key.equals("apply_cfg")) && Long.valueOf(1).equals(value)) {
            if (key.equals("read_cfg")) p.put("overcurrent", motorOvercurrent);
            else motorOvercurrent = ((Number) p.get("overcurrent")).longValue();
            p.put(key, 2L);
        } else if (key.equals("tilt_cal") && "step1".equals(value)) {
            p.put(key, "idle");
        } else if (key.equals("tilt_cal") && "step2".equals(value)) {
            p.put(key, "disabled");
        }
    }

    /**
     * PUT config: a flat object (L2) or {"PAGE":{...}} (ASB). Stores the values and answers in the
     * same shape with what is stored; command keys answer as the device acknowledges them.
     */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> put(Map<String, Object> body) {
        if (l2) return putPage(L2_PAGE, body);
        Map<String, Object> reply = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : body.entrySet()) {
            if (!pages.containsKey(e.getKey()) || !(e.getValue() instanceof Map)) return null;
            reply.put(e.getKey(), putPage(e.getKey(), (Map<String, Object>) e.getValue()));
        }
        return reply;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> putPage(String name, Map<String, Object> values) {
        Map<String, Object> p = page(name);
        Map<String, Object> reply = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            String key = e.getKey();
            Object value = e.getValue();
            switch (key) {
                case "set_device_reboot":
                    reboots++;
                    reply.put(key, value);
                    break;
                case "tilt_cal":
                    long step = ((Number) value).longValue();
                    p.put(key, step == 1 ? "step1" : step == 2 ? "step2" : "disabled");
                    reply.put(key, value);
                    break;
                case "heading_cal":
                    long command = ((Number) ((Map<String, Object>) value).get("command")).longValue();
                    p.put(key, Json.parse(command == 1 ? "{\"state\":\"in_progress\",\"error\":0}"
                            : "{\"state\":\"disabled\",\"error\":1}"));
                    reply.put(key, "OK");
                    break;
                case "ab_curve":
                    p.put(key, value);
                    reply.put(key, "OK");
                    break;
                case "rtk_mode":
                    surveyStartMs = "01".equals(value) ? System.currentTimeMillis() : 0;
                    p.put(key, value);
                    reply.put(key, value);
                    break;
                case "reset_pos":
                case "reset_wheel":
                    reply.put(key, value);
                    break;
                default:
                    p.put(key, value);
                    reply.put(key, value);
            }
        }
        return reply;
    }

    /**
     * The PEFR0611 fields of a BASE, null for other types: status (0 none, 2 ongoing, 3 done),
     * accuracy (0.1 mm) and seconds of the survey, then its limits svin_acc_limit and svin_min_dur.
     * The accuracy shrinks to the limit as the survey reaches its duration.
     */
    synchronized String surveyState() {
        if (!type.equals("BASE")) return null;
        Map<String, Object> p = pages.get(L2_PAGE);
        long limit = (long) Double.parseDouble(String.valueOf(p.get("svin_acc_limit")));
        long duration = (long) Double.parseDouble(String.valueOf(p.get("svin_min_dur")));
        long seconds = surveyStartMs == 0 ? 0 : (System.currentTimeMillis() - surveyStartMs) / 1000;
        int status = surveyStartMs == 0 ? 0 : seconds < duration ? 2 : 3;
        long accuracy = surveyStartMs == 0 ? 0 : Math.max(limit, limit * duration / Math.max(1, seconds));
        return status + "," + accuracy + "," + seconds + "," + limit + "," + duration;
    }

    synchronized int reboots() {
        return reboots;
    }

    /** While held, HTTP requests wait for their replies, as over a slow network. */
    synchronized void holdReplies(boolean hold) {
        repliesHeld = hold;
        notifyAll();
    }

    synchronized void awaitReplies() throws InterruptedException {
        while (repliesHeld) wait();
    }

    // ---- firmware (POST /status, /update, /factory; GET /IMU/status, POST /IMU/update)

    synchronized Map<String, Object> firmwareStatus() {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("status", (long) fwStatus);
        status.put("compile_time", "12:00:00");
        status.put("compile_date", "Jan  1 2024");
        status.put("fw_version", fwVersion);
        status.put("partition_name", partition);
        return status;
    }

    /** An image's first line holds its version, e.g. "1.7.0+REL"; anything else is refused. */
    synchronized boolean updateFirmware(String image) {
        String version = imageVersion(image);
        fwStatus = version == null ? -1 : 1;
        if (version != null) {
            fwVersion = version;
            partition = partition.equals("ota_0") ? "ota_1" : "ota_0";
        }
        return version != null;
    }

    synchronized void revertToFactory() {
        fwVersion = factoryVersion;
        partition = "factory";
        fwStatus = 0;
    }

    synchronized Map<String, Object> imuStatus() {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("fw_version", imuVersion);
        return status;
    }

    synchronized boolean updateImu(String image) {
        String version = imageVersion(image);
        if (version != null) imuVersion = version;
        return version != null;
    }

    private static String imageVersion(String image) {
        String first = image.split("\r?\n", 2)[0].trim();
        return first.matches("\\d+\\.\\d+\\.\\d+(\\+\\w+)?") ? first : null;
    }

    // Discovery reply: {"device_id","device_mode","version":{"rest":"v1.0"}}
    String discoveryReply() {
        return "{\"device_id\":\"" + deviceId + "\",\"device_mode\":\"" + deviceMode()
                + "\",\"version\":{\"rest\":\"v1.0\"}}";
    }

    static List<String> split(String query) {
        List<String> keys = new ArrayList<>();
        if (query != null) {
            for (String part : query.split("&")) {
                if (!part.isEmpty()) keys.add(part.split("=", 2)[0]);
            }
        }
        return keys;
    }
}
