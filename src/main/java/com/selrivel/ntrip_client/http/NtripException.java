/*
 * An IOException subtype with the usual message and cause constructors, so callers can catch it
 * apart from other I/O errors.
 */
package com.selrivel.ntrip_client.http;

import java.io.IOException;

public class NtripException extends IOException {
    public NtripException(String message) {
        super(message);
    }

    public NtripException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public NtripException(Throwable cause) {
        super(cause);
    }
}
