/*
 * Stand-in for an NTRIP caster (NTRIP v1), for runs and tests on this machine only. It is not part
 * of the app: it listens on a loopback port and answers the app's NTRIP client
 * (com.selrivel.ntrip_client.NtripClient) the way a caster does:
 *   GET /            -> "SOURCETABLE 200 OK", the records of a source-table file, "ENDSOURCETABLE"
 *   GET /<mountpoint> with the right Basic credentials -> "ICY 200 OK", then the bytes of a data
 *                       file, sent again every second until the client disconnects
 *   the right mountpoint with missing or wrong credentials -> "HTTP/1.0 401 Unauthorized"
 *   any other mountpoint -> the source table, as casters do
 * Start: java -cp <classes> stubs.ntripcaster.NtripCasterStub
 *            <port> <source-table file> <mountpoint> <user> <password> <data file>
 */
package stubs.ntripcaster;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class NtripCasterStub {

    private static final long STREAM_INTERVAL_MS = 1000;

    private final int requestedPort;
    private final byte[] sourceTable;
    private final String mountpoint;
    private final String authorization;
    private final byte[] data;
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private ServerSocket server;

    /**
     * The source table is read once here; the data file too.
     *
     * @param port loopback port to listen on, 0 for any free port
     * @param sourceTableFile STR/CAS/NET lines, one record a line
     * @param mountpoint the one mountpoint served, without the leading '/'
     * @param user login expected in the Basic credentials
     * @param password password expected in the Basic credentials
     * @param dataFile bytes streamed to a client of the mountpoint
     */
    public NtripCasterStub(int port, Path sourceTableFile, String mountpoint, String user,
                           String password, Path dataFile) throws IOException {
        this.requestedPort = port;
        this.sourceTable = readSourceTable(sourceTableFile);
        this.mountpoint = mountpoint;
        this.authorization = "Basic " + Base64.getEncoder()
                .encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        this.data = Files.readAllBytes(dataFile);
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 6) {
            System.err.println("usage: NtripCasterStub <port> <source-table file> <mountpoint>"
                    + " <user> <password> <data file>");
            System.exit(2);
        }
        NtripCasterStub caster = new NtripCasterStub(Integer.parseInt(args[0]), Paths.get(args[1]),
                args[2], args[3], args[4], Paths.get(args[5]));
        int port = caster.start();
        System.out.println("NTRIP caster stand-in on 127.0.0.1:" + port + ", mountpoint /" + args[2]);
        Runtime.getRuntime().addShutdownHook(new Thread(caster::stop));
        Thread.currentThread().join();
    }

    /**
     * Starts listening on 127.0.0.1 and returns the port bound.
     */
    public synchronized int start() throws IOException {
        server = new ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "ntrip-caster-stub");
        acceptor.setDaemon(true);
        acceptor.start();
        return server.getLocalPort();
    }

    /**
     * Closes the listening socket and every open client connection.
     */
    public synchronized void stop() {
        closeQuietly(server);
        for (Socket client : clients) {
            closeQuietly(client);
        }
    }

    private void acceptLoop() {
        ServerSocket listening = server;
        while (!listening.isClosed()) {
            try {
                Socket client = listening.accept();
                clients.add(client);
                Thread handler = new Thread(() -> serve(client), "ntrip-caster-stub-client");
                handler.setDaemon(true);
                handler.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            String requestLine = readLine(in);
            String auth = null;
            String header;
            while ((header = readLine(in)) != null && !header.isEmpty()) {
                int colon = header.indexOf(':');
                if (colon > 0 && header.substring(0, colon).trim().equalsIgnoreCase("Authorization")) {
                    auth = header.substring(colon + 1).trim();
                }
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !parts[0].equals("GET")) {
                out.write(ascii("HTTP/1.0 400 Bad Request\r\n\r\n"));
            } else if (!parts[1].equals("/" + mountpoint)) {
                sendSourceTable(out);
            } else if (!authorization.equals(auth)) {
                out.write(ascii("HTTP/1.0 401 Unauthorized\r\n"
                        + "WWW-Authenticate: Basic realm=\"/" + mountpoint + "\"\r\n\r\n"));
            } else {
                out.write(ascii("ICY 200 OK\r\n"));
                while (true) {
                    out.write(data);
                    out.flush();
                    Thread.sleep(STREAM_INTERVAL_MS);
                }
            }
            out.flush();
        } catch (SocketException e) {
            // client left or stop() closed the connection
        } catch (IOException | InterruptedException e) {
            System.err.println("NTRIP caster stand-in: " + e);
        } finally {
            clients.remove(client);
        }
    }

    private void sendSourceTable(OutputStream out) throws IOException {
        out.write(ascii("SOURCETABLE 200 OK\r\n"
                + "Server: NTRIP caster stand-in\r\n"
                + "Content-Type: text/plain\r\n"
                + "Content-Length: " + sourceTable.length + "\r\n\r\n"));
        out.write(sourceTable);
    }

    private static byte[] readSourceTable(Path file) throws IOException {
        StringBuilder table = new StringBuilder();
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        for (String line : lines) {
            if (!line.trim().isEmpty() && !line.trim().equals("ENDSOURCETABLE")) {
                table.append(line.trim()).append("\r\n");
            }
        }
        return ascii(table.append("ENDSOURCETABLE\r\n").toString());
    }

    /**
     * Reads one CRLF- or LF-ended line; null at the end of the stream.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // nothing left to release
        }
    }
}
