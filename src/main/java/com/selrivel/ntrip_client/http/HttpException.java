package com.selrivel.ntrip_client.http;

import java.io.IOException;

/**
 * This exception has code field mapped to HTTP response code
 */
public class HttpException extends IOException {
    /**
     * HTTP status code of the failed response, kept apart from the free-text message so callers
     * can branch on it.
     */
    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public HttpException(int code, String message, Throwable throwable) {
        super(message, throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
