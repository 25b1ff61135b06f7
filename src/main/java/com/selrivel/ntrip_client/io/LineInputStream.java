/*
 * Reads LF-terminated lines from the wrapped stream one byte at a time, dropping every CR byte
 * wherever it occurs and collecting each line in one reused 8 KiB buffer.
 */
package com.selrivel.ntrip_client.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that reads lines ending with LF(#10), ignoring CR(#13).
 * It doesn't decode input.
 */
public class LineInputStream extends FilterInputStream {

    private static final byte CR = (byte) 13;
    private static final byte LF = (byte) 10;

    private final byte[] buf = new byte[8*1024];
    private int pos = 0;

    private final Object lock = this;

    public LineInputStream(InputStream in) {
        super(in);
    }

    public String readLine() throws IOException {
        synchronized (lock) {
            final Thread thread = Thread.currentThread();
            pos = 0; // reuse the buffer
            // An interrupted thread stops reading and gets whatever bytes were collected so far.
            while (!thread.isInterrupted()) {
                int c = in.read();
                // End of stream returns null only when nothing was read; a partial last line is
                // still returned.
                if (c == -1) return pos == 0 ? null : extractLine();
                byte b = (byte) c;
                if (b == CR) continue;
                if (b == LF) return extractLine();
                // Lines longer than 8192 bytes fail instead of growing the buffer.
                if (pos >= buf.length) {
                    throw new IOException("Line exceeds " + buf.length + " bytes");
                }
                buf[pos++] = b;
            }
            return extractLine();
        }
    }

    private String extractLine() {
        // Uses the platform default charset; an empty line gives "" so callers can tell it from
        // the null of end of stream.
        return pos == 0 ? "" : new String(buf, 0, pos);
    }

}
