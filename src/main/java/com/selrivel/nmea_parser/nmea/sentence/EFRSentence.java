package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.Time;

/**
 * Device sentence "EFRnnnn" with the header fields time, protocol version, device id and sequence
 * id; nnnn (hex) is the operation id.
 */
public interface EFRSentence extends Sentence {

    long getOperationId();

    Time getTime();

    long getProtocolVersion();

    long getDeviceId();

    long getSequenceId();

    void setTime(Time time);

    void setProtocolVersion(long protocolVersion);

    void setDeviceId(long deviceId);

    void setSequenceId(long sequenceId);
}
