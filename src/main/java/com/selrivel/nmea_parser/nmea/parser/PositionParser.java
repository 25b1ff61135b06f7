package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.Position;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

import java.util.Locale;

/**
 * Base of parsers with coordinates in the NMEA form ddmm.mmmm (latitude) and dddmm.mmmm
 * (longitude) with hemisphere letters.
 */
public abstract class PositionParser extends SentenceParser {

    protected PositionParser(String nmea, SentenceId type) {
        super(nmea, type);
    }

    protected PositionParser(TalkerId talker, SentenceId type, int fieldCount) {
        super(talker, type, fieldCount);
    }

    /**
     * A ddmm.mmmm (or dddmm.mmmm) field as decimal degrees: "4916.45" gives 49.274166...
     * A leading minus sign is kept.
     */
    protected final double parseDegrees(int index) {
        double value = getDoubleValue(index);
        double abs = Math.abs(value);
        int degrees = (int) (abs / 100);
        double decimal = degrees + (abs - degrees * 100) / 60;
        return value < 0 ? -decimal : decimal;
    }

    /**
     * South and west give negative degrees; any hemisphere letter other than N, S, E or W throws
     * ParseException.
     */
    protected final Position parsePosition(int latIndex, int latHemIndex, int lonIndex,
                                           int lonHemIndex) {
        double latitude = parseDegrees(latIndex) * sign(getCharValue(latHemIndex), 'N', 'S');
        double longitude = parseDegrees(lonIndex) * sign(getCharValue(lonHemIndex), 'E', 'W');
        return new Position(latitude, longitude);
    }

    private static int sign(char hemisphere, char positive, char negative) {
        if (hemisphere == positive) {
            return 1;
        }
        if (hemisphere == negative) {
            return -1;
        }
        throw new ParseException("Invalid hemisphere: " + hemisphere);
    }

    /**
     * Writes the coordinates as ddmm.mmmm / dddmm.mmmm with hemisphere letters; the altitude is
     * not written here.
     */
    protected final void setPositionValues(Position position, int latIndex, int latHemIndex,
                                           int lonIndex, int lonHemIndex) {
        double latitude = position.getLatitude();
        double longitude = position.getLongitude();
        setStringValue(latIndex, toDegreesMinutes(Math.abs(latitude), 2));
        setCharValue(latHemIndex, latitude < 0 ? 'S' : 'N');
        setStringValue(lonIndex, toDegreesMinutes(Math.abs(longitude), 3));
        setCharValue(lonHemIndex, longitude < 0 ? 'W' : 'E');
    }

    private static String toDegreesMinutes(double degrees, int degreeDigits) {
        int whole = (int) degrees;
        double minutes = Math.round((degrees - whole) * 600000) / 10000.0;
        if (minutes >= 60) {
            whole++;
            minutes -= 60;
        }
        return String.format(Locale.US, "%0" + degreeDigits + "d%07.4f", whole, minutes);
    }
}
