/*
 * Event pairing a section control mode with a state string, both stored as given and returned
 * unchanged; toString quotes the state, so empty or space-padded strings stay visible.
 */
package com.selrivel.nmea_parser.provider.event.efr;

import com.selrivel.nmea_parser.nmea.model.efr.SectionControlMode;
import com.selrivel.nmea_parser.provider.event.ProviderEvent;

public class SectionControlEvent extends ProviderEvent {
    private final SectionControlMode mode;
    /**
     * Kept as raw text; this class does not parse or validate it, so null or empty strings pass
     * through.
     */
    private final String state;

    public SectionControlEvent(Object source,
                               SectionControlMode mode,
                               String state
                               ) {
        super(source);
        this.mode = mode;
        this.state = state;
    }

    @Override
    public String toString() {
        return "SectionControlEvent{" +
                "mode=" + mode +
                ", state='" + state + '\'' +
                '}';
    }

    public SectionControlMode getMode() {
        return mode;
    }

    public String getState() {
        return state;
    }
}
