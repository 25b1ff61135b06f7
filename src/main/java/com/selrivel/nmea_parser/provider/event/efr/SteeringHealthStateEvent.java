/*
 * Health state event for a steering device that, besides its raw fields, decodes the int state
 * word at construction into a map from each AsbStatus to the string of its bits. parseState writes
 * the state in binary, least significant bit first, pads it with zeros to 31 characters, then
 * reads each status's bit positions from that string. getStateValue and getStatusBits read the
 * resulting map.
 */
package com.selrivel.nmea_parser.provider.event.efr;

import com.selrivel.nmea_parser.nmea.model.efr.asb.AsbStatus;
import com.selrivel.nmea_parser.provider.event.ProviderEvent;

import java.io.Serializable;
import java.util.HashMap;

public class SteeringHealthStateEvent extends ProviderEvent implements Serializable {
    private final String deviceId;
    private final int radioRSSI;
    private final int reserved1;
    private final int reserved2;
    private final int state;
    private final static int statusLength = 31;

    private final HashMap<AsbStatus, String> statusBits;

    /**
     * reserved2 comes before reserved1 here, the reverse of the field order, so callers must pass
     * them in this order.
     */
    public SteeringHealthStateEvent(Object source, String deviceId, int radioRSSI, int reserved2, int reserved1, int state) {
        super(source);
        this.deviceId = deviceId;
        this.radioRSSI = radioRSSI;
        this.reserved2 = reserved2;
        this.reserved1 = reserved1;
        this.state = state;
        this.statusBits = parseState(state);
    }
    
    // Splits the state word into per-status bit strings, least significant bit first
    private HashMap<AsbStatus, String> parseState(int stateValue) {
        HashMap<AsbStatus, String> statusMap = new HashMap<>();

        String binary = Integer.toBinaryString(stateValue);
        StringBuilder builder = new StringBuilder();
        builder.append(binary);
        builder.reverse();
        binary = builder.toString();

        // Pads the string so bit positions up to 30 exist even for small values; for example,
        // state 5 gives "101" and then 28 zeros. A negative state already has 32 characters and
        // skips this step.
        if (binary.length() < statusLength) {
            int length = statusLength - binary.length();
            for (int i = 0; i < length;i++) {
                builder.append("0");
            }
            binary = builder.toString();
        }

        for (AsbStatus status :AsbStatus.values()) {
            StringBuilder stateValueBuilder = new StringBuilder();

            // Checks only the last listed bit of each status, which assumes its positions are
            // ascending; the loop stops at the first status that does not fit, so that status and
            // all later ones are left out of the map.
            if (status.getBitNumber()[status.getBitNumber().length - 1] < binary.length()) {
                for (int bit: status.getBitNumber()) {
                    stateValueBuilder.append(binary.substring(bit, bit+1));
                }
                if (!binary.isEmpty()) {
                    statusMap.put(status, stateValueBuilder.toString());
                }
            } else
                break;
        }

        return statusMap;
    }

    /**
     * Returns null for any status that parseState did not put into the map.
     */
    public String getStateValue(AsbStatus status) {
        return statusBits.get(status);
    }


    @Override
    public String toString() {
        return "SteeringHealthStateEvent{" +
                "deviceId=" + deviceId +
                ", radioRSSI=" + radioRSSI +
                ", reserved2=" + reserved2 +
                ", reserved1=" + reserved1 +
                ", state=" + state +
                '}';
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getRadioRSSI() {
        return radioRSSI;
    }

    public int getReserved1() {
        return reserved1;
    }

    public int getReserved2() {
        return reserved2;
    }

    public int getState() {
        return state;
    }

    public HashMap<AsbStatus, String> getStatusBits() {
        return statusBits;
    }
}
