package com.selrivel.nmea_parser.nmea.io;

/**
 * Receives the failure that ended reading: an IOException of the stream (a socket timeout
 * included) or an EOFException at end of stream.
 */
public interface ExceptionListener {

    void onException(Exception e);
}
