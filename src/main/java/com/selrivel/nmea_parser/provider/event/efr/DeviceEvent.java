/*
 * Abstract base for device events that copies the shared header fields (operation id, time,
 * protocol version, device id and sequence id) out of an EFRSentence once, at construction.
 * Subclasses and listeners can then read them without keeping the sentence.
 */
package com.selrivel.nmea_parser.provider.event.efr;

import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.nmea_parser.nmea.sentence.EFRSentence;
import com.selrivel.nmea_parser.provider.event.ProviderEvent;

public abstract class DeviceEvent extends ProviderEvent {
    private final long operationId;

    private final Time time;
    private final long protocolVersion;
    private final long getDeviceId;
    private final long getSequenceId;


    /**
     * Package-private, so only subclasses in this package can build it; the sentence must be
     * non-null, since each getter is called on it.
     */
    DeviceEvent(Object source, EFRSentence sentence) {
        super(source);
        this.operationId = sentence.getOperationId();

        this.time = sentence.getTime();
        this.protocolVersion = sentence.getProtocolVersion();
        this.getDeviceId = sentence.getDeviceId();
        this.getSequenceId = sentence.getSequenceId();

    }

    public long getGetDeviceId() {
        return getDeviceId;
    }

    public long getGetSequenceId() {
        return getSequenceId;
    }

    public long getOperationId() {
        return operationId;
    }

    public long getProtocolVersion() {
        return protocolVersion;
    }

    public Time getTime() {
        return time;
    }
}
