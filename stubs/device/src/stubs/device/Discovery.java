/*
 * Part of the device stand-in (stubs/device), for runs and tests on this machine only; not the
 * device's firmware: its answer to the app's UDP discovery.
 */
package stubs.device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;

/**
 * The device's answer to the app's discovery: a UDP socket on port 3334 of all local addresses
 * (so a broadcast to 127.255.255.255 reaches it) that answers the handshake text with the
 * device's id, mode and REST version, sent back to the asking address only.
 */
final class Discovery implements AutoCloseable {

    static final String HANDSHAKE = "May the SelriVel be with you!";

    private final Device device;
    private final DatagramSocket socket;

    Discovery(Device device, int port) throws SocketException {
        this.device = device;
        this.socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(port));
        Thread thread = new Thread(this::answer, "device-discovery");
        thread.setDaemon(true);
        thread.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    private void answer() {
        byte[] buffer = new byte[256];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII).trim();
                if (text.equals(HANDSHAKE)) {
                    byte[] reply = device.discoveryReply().getBytes(StandardCharsets.US_ASCII);
                    socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                }
            } catch (IOException e) {
                // closed, or one bad packet
            }
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}
