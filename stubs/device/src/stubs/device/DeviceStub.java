/*
 * Stand-in for a Selrivel device (an L2 GNSS receiver or an ASB steering controller), for runs and
 * tests on this machine only; it is not the device's firmware. One process on 127.0.0.1:
 *   UDP 3334  answers the app's discovery text with the device's id and mode (Discovery)
 *   HTTP 8888 GET/PUT /api/v1.0/[PAGE/]config as a key store: flat for L2, pages ECU, kySDU and SIM
 *             for ASB; replies echo the stored values; reboot, read_cfg/apply_cfg, tilt_cal and
 *             heading_cal act as commands (Device); for ASB also the ECU and IMU firmware endpoints
 *   HTTP 80   the firmware endpoints of an L2 receiver (HttpApi)
 *   TCP 5555  the NMEA stream, once a second, from the device's state (DeviceNmeaServer)
 * The app reaches a device on these fixed ports, so tests run it on them too.
 * Start: java -cp app/target/test-classes stubs.device.DeviceStub
 *            <ROVER|BASE|POWERSTEER|MOVING_BASE|MOVING_ROVER> <firmware version> [device id]
 */
package stubs.device;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DeviceStub implements AutoCloseable {

    public static final int HTTP_PORT = 8888;
    public static final int LEGACY_PORT = 80;
    public static final int DISCOVERY_PORT = 3334;
    public static final int NMEA_PORT = 5555;

    private final Device device;
    private final List<AutoCloseable> servers = new ArrayList<>();
    private DeviceNmeaServer nmea;

    public DeviceStub(String type, String firmwareVersion) {
        this(type, firmwareVersion, "1A2B3C4D");
    }

    /** @param type ROVER, BASE (L2) or POWERSTEER, MOVING_BASE, MOVING_ROVER (ASB) */
    public DeviceStub(String type, String firmwareVersion, String deviceId) {
        this.device = new Device(type, firmwareVersion, deviceId);
    }

    public DeviceStub start() throws IOException {
        return start(HTTP_PORT, LEGACY_PORT, DISCOVERY_PORT);
    }

    public DeviceStub start(int httpPort, int legacyPort, int discoveryPort) throws IOException {
        try {
            servers.add(new HttpApi(device, httpPort, true, !device.l2));
            if (device.l2) servers.add(new HttpApi(device, legacyPort, false, true));
            servers.add(new Discovery(device, discoveryPort));
            servers.add(nmea = new DeviceNmeaServer(NMEA_PORT, device, 1000).start());
        } catch (IOException e) {
            close();
            throw e;
        }
        return this;
    }

    public String getDeviceId() {
        return device.deviceId;
    }

    /** The NMEA stream: its state, pause and dropped connections. */
    public DeviceNmeaServer getNmea() {
        return nmea;
    }

    /** Holds the HTTP replies until released: what the app does meanwhile comes first. */
    public void holdReplies(boolean hold) {
        device.holdReplies(hold);
    }

    /** How many reboots the app has asked for. */
    public int getReboots() {
        return device.reboots();
    }

    @Override
    public void close() {
        for (AutoCloseable server : servers) {
            try {
                server.close();
            } catch (Exception e) {
                // already closed
            }
        }
        servers.clear();
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2 || !Device.TYPES.contains(args[0])) {
            System.err.println("usage: DeviceStub <" + String.join("|", Device.TYPES) + "> <firmware version> [device id]");
            System.exit(2);
        }
        DeviceStub stub = args.length > 2 ? new DeviceStub(args[0], args[1], args[2]) : new DeviceStub(args[0], args[1]);
        stub.start();
        Runtime.getRuntime().addShutdownHook(new Thread(stub::close));
        System.out.println("Device stand-in " + args[0] + " " + stub.getDeviceId() + ", firmware " + args[1]
                + ", on 127.0.0.1: HTTP " + HTTP_PORT + (stub.device.l2 ? " and " + LEGACY_PORT : "")
                + ", discovery UDP " + DISCOVERY_PORT + ". Ctrl-C stops it.");
        Thread.currentThread().join();
    }
}
