package com.selrivel.nmea_parser.nmea.sentence;

/**
 * Error reply of the device, naming the failed command.
 */
public interface EFRErrorSentence extends EFRSentence {

    long getCommandId();

    void setCommandId(long commandId);
}
