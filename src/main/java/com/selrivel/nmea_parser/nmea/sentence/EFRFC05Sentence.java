package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.efr.DeviceError;

/**
 * Error reply FC05 naming the failing device part and its error bits.
 */
public interface EFRFC05Sentence extends EFRErrorSentence {

    DeviceError getDevice();

    int getErrorBitMask();

    void setDevice(DeviceError device);

    void setErrorBitMask(int errorBitMask);
}
