package com.selrivel.nmea_parser.provider.event;

import com.selrivel.nmea_parser.nmea.model.SatelliteInfo;
import com.selrivel.nmea_parser.nmea.sentence.GSASentence;

import java.util.List;

/**
 * Satellite status from a GSA sentence (null if none came) and the satellites of a GSV sequence.
 */
public class SatelliteInfoEvent extends ProviderEvent {

    private final GSASentence gsa;
    private final List<SatelliteInfo> satelliteInfo;

    public SatelliteInfoEvent(Object source, GSASentence gsa, List<SatelliteInfo> satelliteInfo) {
        super(source);
        this.gsa = gsa;
        this.satelliteInfo = satelliteInfo;
    }

    public GSASentence getGSASentence() {
        return gsa;
    }

    public List<SatelliteInfo> getSatelliteInfo() {
        return satelliteInfo;
    }
}
