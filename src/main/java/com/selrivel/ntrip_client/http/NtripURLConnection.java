/*
 * connect() opens the socket with the configured connect and read timeouts, writes a request built
 * from the stored request headers, then reads the status line and, unless the reply is ICY, header
 * lines up to the first blank line. The status line is kept at index 0 of responseHeaders under a
 * null name, which getHeaderField(0) and getResponseCode read back. Request properties can be read
 * or changed only before connect; afterwards getInputStream hands out the socket stream positioned
 * just after the headers.
 */
package com.selrivel.ntrip_client.http;

import com.selrivel.ntrip_client.io.LineInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * HttpURLConnection over a plain socket that also accepts NTRIP (ICY, SOURCETABLE) responses
 */
public class NtripURLConnection extends HttpURLConnection {

    public static final String HTTP_1_0 = "HTTP/1.0";
    public static final String HTTP_1_1 = "HTTP/1.1";
    public static final String ICY = "ICY";
    public static final String SOURCETABLE = "SOURCETABLE";
    private static final List<String> SUPPORTED_PROTOCOLS = Arrays.asList(HTTP_1_0, HTTP_1_1, ICY, SOURCETABLE);
    private final HttpHeaders requestHeaders = new HttpHeaders();
    /**
     * Used as the version in the request line, then overwritten in connect by the first token of
     * the server's status line.
     */
    private String protocol = HTTP_1_0;
    private final HttpHeaders responseHeaders = new HttpHeaders();
    private final Socket socket = new Socket();

    public NtripURLConnection(URL url) {
        super(url);
    }

    @Override
    public void connect() throws IOException {
        checkNotConnected();
        // Set before any I/O, so a second connect call or a later request-property call throws
        // IllegalStateException.
        connected = true;
        final URL url = getURL();
        socket.connect(new InetSocketAddress(url.getHost(), url.getPort()), getConnectTimeout());
        socket.setSoTimeout(getReadTimeout());
        OutputStream out = socket.getOutputStream();
        byte[] requestHeader = buildRequest();
        out.write(requestHeader);
        InputStream input = socket.getInputStream();
        // LineInputStream pulls one byte at a time from the socket, so no bytes past the header
        // block are consumed and getInputStream can return the raw socket stream.
        LineInputStream lineInputStream = new LineInputStream(input);
        String httpHeaderLine = lineInputStream.readLine();
        if (httpHeaderLine == null) {
            throw new IOException("No response from server " + url);
        }
        int ndx = httpHeaderLine.indexOf(' ');
        if (ndx == -1) {
            throw new ProtocolException("Cannot identify response protocol");
        }
        // The first token names the protocol, e.g. "ICY 200 OK" gives "ICY" and "SOURCETABLE 200
        // OK" gives "SOURCETABLE".
        protocol = httpHeaderLine.substring(0, ndx);
        if (!SUPPORTED_PROTOCOLS.contains(protocol)) {
            throw new ProtocolException("Unsupported protocol: " + protocol);
        }
        // Stored under a null name at index 0, matching the HttpURLConnection convention that
        // field 0 is the status line with a null key.
        responseHeaders.set(null, httpHeaderLine);
        // For ICY no header lines are read, so everything after the status line is left in the
        // stream for getInputStream.
        if (!ICY.equals(protocol)) {
            do {
                httpHeaderLine = lineInputStream.readLine();
                if (!isEmpty(httpHeaderLine)) {
                    ndx = httpHeaderLine.indexOf(':');
                    // Name and value are trimmed, and set() keeps one value per name. Lines
                    // without a colon are skipped.
                    if (ndx != -1) {
                        responseHeaders.set(httpHeaderLine.substring(0, ndx).trim(),
                                httpHeaderLine.substring(ndx + 1, httpHeaderLine.length()).trim());
                    }
                } else {
                    // A blank line, or end of stream where readLine returns null, ends the header
                    // block.
                    break;
                }
            } while (true);
        }
    }

    private boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    @Override
    public void disconnect() {
        // Errors from closing are printed rather than thrown, since disconnect declares no
        // exception.
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void addRequestProperty(String field, String newValue) {
        checkNotConnected();
        requestHeaders.add(field, newValue);
    }

    @Override
    public final void setRequestProperty(String field, String value) {
        checkNotConnected();
        requestHeaders.set(field, value);
    }

    @Override
    public String getRequestProperty(String field) {
        checkNotConnected();
        return requestHeaders.getValue(field);
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        checkNotConnected();
        return requestHeaders.toMultiMap();
    }

    @Override
    public String getHeaderField(int pos) {
        // Out-of-range positions return null instead of throwing, so callers can loop until null.
        return withinBounds(pos, responseHeaders.size()) ? responseHeaders.getValue(pos) : null;
    }

    @Override
    public String getHeaderField(String key) {
        return responseHeaders.getValue(key);
    }

    @Override
    public String getHeaderFieldKey(int position) {
        return withinBounds(position, responseHeaders.size()) ? responseHeaders.getName(position) : null;
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return responseHeaders.toMultiMap();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (!connected) {
            connect();
        }
        return socket.getInputStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        // Writes go straight to the socket, after the request connect already sent; this method
        // does not connect by itself.
        return socket.getOutputStream();
    }

    @Override
    public boolean usingProxy() {
        return false;
    }

    private void checkNotConnected() {
        if (connected) {
            throw new IllegalStateException("Already connected");
        }
    }

    @Override
    public String getContentType() {
        // ICY replies get a fixed type since no headers were read; otherwise the base class looks
        // up "content-type", which HttpHeaders matches ignoring case.
        return ICY.equals(protocol) ? "application/octet-stream" : super.getContentType();
    }

    @Override
    public int getResponseCode() throws IOException {
        // responseCode starts at -1 in HttpURLConnection and caches the first successfully parsed
        // code.
        if (responseCode != -1) {
            return responseCode;
        }
        if (!connected) {
            connect();
        }
        String response = getHeaderField(0);
        if (response == null) {
            return -1;
        }
        int ndx1, ndx2, ndx3;
        ndx1 = response.indexOf(' ');
        // Example: "HTTP/1.1 401 Unauthorized" gives code 401 and message "Unauthorized";
        // "SOURCETABLE 200" has no second space, so the code runs to the end of the line.
        if (ndx1 > 0) {
            ndx2 = response.indexOf(' ', ndx1 + 1);
            if (ndx2 > 0 && ndx2 < response.length()) {
                responseMessage = response.substring(ndx2 + 1);
            }
            ndx3 = ndx2 < 0 ? response.length() : ndx2;
            try {
                return responseCode = Integer.parseInt(response.substring(ndx1 + 1, ndx3));
            } catch (NumberFormatException e) {
                // A non-numeric code returns -1 and leaves responseCode unset, so the next call
                // parses again.
                return -1;
            }
        }
        return -1;
    }

    private byte[] buildRequest() {
        final URL url = getURL();

        // Only the path and query are sent, e.g. "GET /MOUNT HTTP/1.0", with "/" for an empty
        // path; the protocol field sets the version.
        String target = url.getFile().isEmpty() ? "/" : url.getFile();
        String requestLine = getRequestMethod() + " " + target + " " + protocol + "\r\n";
        // The header name is matched ignoring case; a value not starting with NTRIP in any case
        // gets the prefix, e.g. "MyApp/1.0" becomes "NTRIP MyApp/1.0", and requestHeaders itself
        // is changed.
        String userAgent = requestHeaders.getValue("User-Agent");
        if (userAgent == null) {
            requestHeaders.set("User-Agent", "NTRIP " + System.getProperty("http.agent"));
        } else if (!userAgent.toUpperCase().startsWith("NTRIP")) {
            requestHeaders.set("User-Agent", "NTRIP " + userAgent);
        }

        String requestString = requestHeaders.toRequestString();

        // The extra CRLF after the last header line ends the request header block; getBytes uses
        // the platform default charset.
        String headers = requestLine + requestString + "\r\n";
        return headers.getBytes();
    }

    private boolean withinBounds(int i, int size) {
        return i >= 0 && i < size;
    }

    public String getProtocol() {
        return protocol;
    }

    /**
     * Affects the request only if called before connect, which then replaces it with the response
     * protocol.
     */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
}
