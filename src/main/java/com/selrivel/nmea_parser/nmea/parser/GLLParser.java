/*
 * Reads and writes a GLL sentence: a latitude/longitude pair with hemisphere letters, a UTC time,
 * a status character and an optional FAA mode character. Position parsing and writing are
 * delegated to PositionParser with the four field indices. Status and mode convert between single
 * characters and the DataStatus and FaaMode types. The mode field may be absent from parsed
 * sentences, so its getter and setter check the current field count.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.DataStatus;
import com.selrivel.nmea_parser.nmea.model.FaaMode;
import com.selrivel.nmea_parser.nmea.model.Position;
import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.nmea_parser.nmea.sentence.GLLSentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

/**
 * Geographic Position - Latitude/Longitude
 */
class GLLParser extends PositionParser implements GLLSentence {

    // index for each field
    private final static int LATITUDE = 0;
    private final static int LAT_HEMISPHERE = 1;
    private final static int LONGITUDE = 2;
    private final static int LON_HEMISPHERE = 3;
    private final static int UTC_TIME = 4;
    private final static int DATA_STATUS = 5;
    private final static int MODE = 6;

    public GLLParser(String sentence) {
        super(sentence, SentenceId.GLL);
    }

    public GLLParser(TalkerId talkerId) {
        super(talkerId, SentenceId.GLL, 7);
    }

    @Override
    public Position getPosition() {
        // Both value fields and their hemisphere fields are passed together, so the hemisphere
        // letters take part in building the Position.
        return parsePosition(LATITUDE, LAT_HEMISPHERE, LONGITUDE, LON_HEMISPHERE);
    }

    @Override
    public DataStatus getStatus() {
        return DataStatus.valueOf(getCharValue(DATA_STATUS));
    }

    @Override
    public FaaMode getMode() {
        // the mode field is optional
        if (getFieldCount() > MODE) {
            // MODE is index 6, so a sentence needs at least 7 fields. With 6 fields,
            // getFieldCount() is 6, which is not greater than 6, so the method returns null
            // instead of reading past the end.
            return FaaMode.valueOf(getCharValue(MODE));
        } else {
            return null;
        }
    }

    @Override
    public Time getTime() {
        String s = getStringValue(UTC_TIME);
        return new Time(s);
    }

    @Override
    public void setPosition(Position position) {
        setPositionValues(position, LATITUDE, LAT_HEMISPHERE,
                LONGITUDE, LON_HEMISPHERE);
    }

    @Override
    public void setStatus(DataStatus status) {
        setCharValue(DATA_STATUS, status.toChar());
    }

    @Override
    public void setMode(FaaMode mode) {
        // make sure the field is added
        if (getFieldCount() <= MODE) {
            // This grows a 6-field parsed sentence to 7 so that index 6 exists. Sentences built by
            // the talker constructor already have 7 fields and skip this step.
            setFieldCount(MODE + 1);
        }
        setCharValue(MODE, mode.toChar());
    }

    @Override
    public void setTime(Time time) {
        setStringValue(UTC_TIME, time.toString());
    }
}
