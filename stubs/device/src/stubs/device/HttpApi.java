/*
 * Part of the device stand-in (stubs/device), for runs and tests on this machine only; not the
 * device's firmware: its HTTP API.
 */
package stubs.device;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One HTTP server of the device stand-in on 127.0.0.1. With the config API (port 8888) it serves
 * GET/PUT /api/v1.0/[PAGE/]config; with firmware it serves POST /status, /update (multipart),
 * /factory and, for ASB, GET /IMU/status and POST /IMU/update. Unknown paths, pages or keys answer
 * 404 Not Found.
 */
final class HttpApi implements AutoCloseable {

    private static final Pattern CONFIG = Pattern.compile("/api/v[0-9.]+/(?:(\\w+)/)?config");

    private final Device device;
    private final HttpServer server;

    HttpApi(Device device, int port, boolean config, boolean firmware) throws IOException {
        this.device = device;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 8);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "device-http-" + port);
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", exchange -> {
            try {
                device.awaitReplies();
                handle(exchange, config, firmware);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (RuntimeException e) {
                send(exchange, 400, "\"" + e.getMessage() + "\"");
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    int port() {
        return server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange, boolean config, boolean firmware) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        Matcher matcher = CONFIG.matcher(path);
        Object reply = null;
        if (config && matcher.matches() && method.equals("GET")) {
            reply = device.get(matcher.group(1), Device.split(exchange.getRequestURI().getRawQuery()));
        } else if (config && matcher.matches() && method.equals("PUT") && matcher.group(1) == null) {
            Object json = Json.parse(new String(body, StandardCharsets.UTF_8));
            if (json instanceof Map) reply = device.put((Map<String, Object>) json);
        } else if (firmware && method.equals("POST") && path.equals("/status")) {
            reply = device.firmwareStatus();
        } else if (firmware && method.equals("POST") && path.equals("/update")) {
            reply = device.updateFirmware(filePart(exchange, body)) ? "OK" : "FAIL";
        } else if (firmware && method.equals("POST") && path.equals("/factory")) {
            device.revertToFactory();
            reply = "OK";
        } else if (firmware && !device.l2 && method.equals("GET") && path.equals("/IMU/status")) {
            reply = device.imuStatus();
        } else if (firmware && !device.l2 && method.equals("POST") && path.equals("/IMU/update")) {
            reply = device.updateImu(filePart(exchange, body)) ? "OK" : "FAIL";
        }
        if (reply == null) {
            send(exchange, 404, "\"Not Found\"");
        } else {
            send(exchange, 200, Json.write(reply));
        }
    }

    // The content of the first part of a multipart/form-data body.
    private static String filePart(HttpExchange exchange, byte[] body) {
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = contentType.indexOf("boundary=");
        if (at < 0) throw new IllegalArgumentException("not multipart");
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        if (start < 4 || end < 0) throw new IllegalArgumentException("no file part");
        return text.substring(start, end);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
