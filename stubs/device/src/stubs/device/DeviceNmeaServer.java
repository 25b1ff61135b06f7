/*
 * Part of the device stand-in (stubs/device), for runs and tests on this machine only; not the
 * device's firmware: its NMEA stream on TCP.
 */
package stubs.device;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the NMEA part of a Selrivel device (not the real firmware): a TCP server on
 * 127.0.0.1 (the device's port is 5555) that sends to every connected client, once per period,
 * GGA, RMC, PEFR0000 (device status), PFB0 (steering health) and, while tilt compensation is on,
 * PEFR0604 and, for a BASE, PEFR0611 (survey state), all built from its current state. It reads and discards what the client writes
 * (heartbeat). Tests and DeviceStub change the state, pause the stream or drop the connections.
 */
public final class DeviceNmeaServer implements AutoCloseable {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HHmmss.00", Locale.US);
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("ddMMyy", Locale.US);

    private final ServerSocket serverSocket;
    private final Device device;
    private final String deviceId;
    private final long periodMs;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private volatile boolean sending = true;
    private volatile int connections;

    private volatile double latitude = 48.1173;
    private volatile double longitude = 11.5167;
    private volatile double altitude = 545.4;
    private volatile int fixQuality = 4;
    private volatile int satellites = 12;
    private volatile int stateOfCharge = 85;
    private volatile int radioRssi = 73;
    private volatile boolean tiltCompensation = true;

    DeviceNmeaServer(int port, Device device, long periodMs) throws IOException {
        this.serverSocket = new ServerSocket(port, 4, InetAddress.getLoopbackAddress());
        this.device = device;
        this.deviceId = device.deviceId;
        this.periodMs = periodMs;
    }

    public DeviceNmeaServer start() {
        Thread acceptor = new Thread(this::acceptLoop, "device-nmea-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Number of client connections accepted so far. */
    public int getConnections() {
        return connections;
    }

    public void setSatellites(int satellites) {
        this.satellites = satellites;
    }

    public void setFixQuality(int fixQuality) {
        this.fixQuality = fixQuality;
    }

    public void setPosition(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public void setStateOfCharge(int stateOfCharge) {
        this.stateOfCharge = stateOfCharge;
    }

    public void setRadioRssi(int radioRssi) {
        this.radioRssi = radioRssi;
    }

    public void setTiltCompensation(boolean on) {
        this.tiltCompensation = on;
    }

    /** Stops or resumes sending; the connections stay open. */
    public void setSending(boolean sending) {
        this.sending = sending;
    }

    /** Closes every client connection; new connections are still accepted. */
    public void dropConnections() {
        for (Socket socket : clients) {
            closeQuietly(socket);
        }
        clients.clear();
    }

    @Override
    public void close() {
        closeQuietly(serverSocket);
        dropConnections();
    }

    /** The lines of one period, each with checksum and CRLF. */
    public String currentLines() {
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        String time = TIME.format(now);
        String lat = degreesMinutes(Math.abs(latitude), 2);
        String lon = degreesMinutes(Math.abs(longitude), 3);
        String ns = latitude < 0 ? "S" : "N";
        String ew = longitude < 0 ? "W" : "E";
        StringBuilder out = new StringBuilder();
        out.append(line(String.format(Locale.US, "GPGGA,%s,%s,%s,%s,%s,%d,%02d,0.9,%.1f,M,46.9,M,1.5,0001",
                time, lat, ns, lon, ew, fixQuality, satellites, altitude)));
        out.append(line(String.format(Locale.US, "GPRMC,%s,A,%s,%s,%s,%s,000.0,000.0,%s,003.1,W,R",
                time, lat, ns, lon, ew, DATE.format(now))));
        out.append(line(String.format(Locale.US,
                "PEFR0000,%s,1,%s,1,1,85,%d,1,4,2,55,9,2,-61,100,90,80,70,60",
                time, deviceId, stateOfCharge)));
        out.append(line(String.format(Locale.US, "PFB0,,%s,%d,0,0,5", deviceId, radioRssi)));
        if (tiltCompensation) {
            out.append(line(String.format(Locale.US,
                    "PEFR0604,%d,1.5,-2.25,180.0,1.0,2.0,3.0,90.5,0.1,0.2,45.0,%.6f,%.6f,2,3,1",
                    now.toLocalTime().toNanoOfDay() / 1_000_000L, latitude, longitude)));
        }
        String survey = device.surveyState();
        if (survey != null) {
            out.append(line("PEFR0611," + survey));
        }
        return out.toString();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                clients.add(socket);
                connections++;
                Thread sender = new Thread(() -> serve(socket), "device-nmea-client");
                sender.setDaemon(true);
                sender.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            while (!socket.isClosed()) {
                if (in.available() > 0) {
                    in.skip(in.available());
                }
                if (sending) {
                    out.write(currentLines().getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                }
                Thread.sleep(periodMs);
            }
        } catch (SocketException e) {
            // dropped or closed by the client
        } catch (IOException | InterruptedException e) {
            // ends this client
        } finally {
            clients.remove(socket);
            closeQuietly(socket);
        }
    }

    private static String degreesMinutes(double value, int degreeDigits) {
        int degrees = (int) value;
        double minutes = (value - degrees) * 60.0;
        return String.format(Locale.US, "%0" + degreeDigits + "d%07.4f", degrees, minutes);
    }

    private static String line(String body) {
        int sum = 0;
        for (int i = 0; i < body.length(); i++) {
            sum ^= body.charAt(i);
        }
        return String.format("$%s*%02X\r\n", body, sum);
    }

    private static void closeQuietly(AutoCloseable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
            // already closed
        }
    }
}
