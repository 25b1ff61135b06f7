/*
 * Immutable event that carries one decoded steering status: state, mode, an optional pass token
 * and cross-track error, and three int bit fields for disengage reasons, generic errors and
 * positioning errors. The bit fields stay raw and are decoded on each call. Each map getter passes
 * its field through getStateBits, which lists the binary digits with bit 0 first. It then walks
 * its enum and maps each constant to the single "0" or "1" at that constant's bit index, building
 * a fresh map every time.
 */
package com.selrivel.nmea_parser.provider.event.efr;

import com.selrivel.nmea_parser.nmea.model.efr.SteeringMode;
import com.selrivel.nmea_parser.nmea.model.efr.SteeringState;
import com.selrivel.nmea_parser.nmea.model.efr.asb.DisengageReasons;
import com.selrivel.nmea_parser.nmea.model.efr.asb.GenericError;
import com.selrivel.nmea_parser.nmea.model.efr.asb.PositioningError;
import com.selrivel.nmea_parser.provider.event.ProviderEvent;

import java.io.Serializable;
import java.util.HashMap;

public class SteeringStateEvent extends ProviderEvent implements Serializable {

    final private SteeringState steeringState;
    final private SteeringMode steeringMode;
    /**
     * Null, like the cross-track error, when the sentence left the field empty.
     */
    final private Integer passToken;
    final private Double crossTrackError;
    /**
     * Raw bit mask in which bit i belongs to the DisengageReasons constant with ordinal i, as read
     * by getDisengages.
     */
    final private int disengagingReasons;
    /**
     * Raw bit masks read by geGenericErrors and gePositionErrors, which index bits by each
     * constant's getBitNumber rather than its ordinal.
     */
    final private int genericErrorFlags;
    final private int positionErrorFlags;

    public SteeringStateEvent(Object source,SteeringState steeringState,SteeringMode steeringMode,Integer passToken,Double crossTrackError,int disengagingReasons,int genericErrorFlags,int positionErrorFlags) {
        super(source);

        this.steeringState = steeringState;
        this.steeringMode = steeringMode;
        this.passToken = passToken;
        this.crossTrackError = crossTrackError;
        this.disengagingReasons = disengagingReasons;
        this.genericErrorFlags = genericErrorFlags;
        this.positionErrorFlags = positionErrorFlags;
    }

    public Double getCrossTrackError() {return this.crossTrackError;};

    /**
     * Uses the ordinal as the bit index. The loop breaks at the first constant whose index reaches
     * the string length, so that constant and all later ones are absent from the map rather than
     * mapped to "0". Example: 6 gives "011", so ordinals 0, 1 and 2 map to "0", "1" and "1", and
     * ordinal 3 ends the loop.
     */
    public HashMap<DisengageReasons, String> getDisengages() {
        String stringBinary = this.getStateBits(this.disengagingReasons);
        HashMap<DisengageReasons, String> hash = new HashMap<>();

        for (DisengageReasons r : DisengageReasons.values()) {
            StringBuilder sb = new StringBuilder();
            if(r.ordinal() >= stringBinary.length()) {
                break;
            }

            sb.append(stringBinary.substring(r.ordinal(),r.ordinal()+1));

            if (!stringBinary.isEmpty()) {
                hash.put(r, sb.toString());
            }
        }

        return hash;
    }

    /**
     * Same decoding as getDisengages but indexed by getBitNumber; the first constant whose bit
     * number is at or past the string length ends the walk, so constants declared after it are
     * also left out.
     */
    public HashMap<GenericError, String> geGenericErrors(){
        String stateBits = this.getStateBits(this.genericErrorFlags);
        HashMap<GenericError, String> hash = new HashMap<>();

        for (GenericError r : GenericError.values()) {
            StringBuilder sb = new StringBuilder();
            if(r.getBitNumber() >= stateBits.length()) {
                break;
            }

            sb.append(stateBits.substring(r.getBitNumber(),r.getBitNumber()+1));

            if (!stateBits.isEmpty()) {
                hash.put(r, sb.toString());
            }
        }

        return hash;
    }

    /**
     * Decodes positionErrorFlags exactly as geGenericErrors decodes its field.
     */
    public HashMap<PositioningError, String> gePositionErrors(){
        String stateBits = this.getStateBits(this.positionErrorFlags);
        HashMap<PositioningError, String> hash = new HashMap<>();

        for (PositioningError r : PositioningError.values()) {
            StringBuilder sb = new StringBuilder();
            if(r.getBitNumber() >= stateBits.length()) {
                break;
            }

            sb.append(stateBits.substring(r.getBitNumber(),r.getBitNumber()+1));

            if (!stateBits.isEmpty()) {
                hash.put(r, sb.toString());
            }
        }

        return hash;
    }


    /**
     * Integer.toBinaryString puts the highest bit first and has no leading zeros, so reversing
     * makes string index equal bit number: 6 becomes "110", then "011". Zero yields "0", so the
     * result is never empty, and a negative value yields 32 digits with the sign bit at index 31.
     */
    private String getStateBits(int state) {
        String str = Integer.toBinaryString(state);
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.reverse();

        return sb.toString();
    }

    @Override
    public String toString() {
        return "SteeringStateEvent{" +
                "steeringState=" + steeringState +
                ", steeringMode=" + steeringMode +
                ", passToken=" + passToken +
                ", crossTrackError=" + crossTrackError +
                ", disengagingReasons=" + disengagingReasons +
                ", genericErrorFlags=" + genericErrorFlags +
                ", positionErrorFlags=" + positionErrorFlags +
                '}';
    }

    public int getDisengagingReasons() {
        return disengagingReasons;
    }

    public int getGenericErrorFlags() {
        return genericErrorFlags;
    }

    public Integer getPassToken() {
        return passToken;
    }

    public int getPositionErrorFlags() {
        return positionErrorFlags;
    }

    public SteeringMode getSteeringMode() {
        return steeringMode;
    }

    public SteeringState getSteeringState() {
        return steeringState;
    }
}
