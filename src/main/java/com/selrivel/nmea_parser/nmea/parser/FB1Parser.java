/*
 * Reads and writes an FB1 sentence's seven data fields by index through the SentenceParser
 * helpers. Steering state and mode are stored as integers and converted to and from the
 * SteeringState and SteeringMode types. Pass token and cross-track error come back boxed, so an
 * absent value can surface as null. The disengaging-reason and two error-flag fields are exposed
 * as raw integers.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.efr.SteeringMode;
import com.selrivel.nmea_parser.nmea.model.efr.SteeringState;
import com.selrivel.nmea_parser.nmea.sentence.FB1Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

class FB1Parser extends SentenceParser implements FB1Sentence {

    // index for each field
    private final static int STEERING_STATE = 0;
    private final static int STEERING_MODE = 1;
    private final static int PASS_TOKEN = 2;
    private final static int CROSS_TRACK_ERROR = 3;
    private final static int DISENGAGING_REASON = 4;
    private final static int ERROR_FLAGS = 5;
    private final static int POSITION_ERROR_FLAGS = 6;

    public FB1Parser(String sentence) {
        super(sentence);
    }

    public FB1Parser(TalkerId talkerId) {
        // Seven fields, one for each index 0 to 6 declared above; adding a field means raising
        // this count too.
        super(talkerId, SentenceId.FB1, 7);
    }

    public SteeringState getSteeringState() {
        // The stored integer is mapped through SteeringState.valueOf, and setSteeringState writes
        // state.toInt(), so a round trip depends on those two conversions agreeing.
        return SteeringState.valueOf(getIntValue(STEERING_STATE));
    }

    public void setSteeringState(SteeringState state){
        // A null state throws NullPointerException at toInt() before any field is written.
        setIntValue(STEERING_STATE, state.toInt());
    }

    public SteeringMode getSteeringMode() {
        return SteeringMode.valueOf(getIntValue(STEERING_MODE));
    }

    public void setSteeringMode(SteeringMode mode) {
        setIntValue(STEERING_MODE, mode.toInt());
    }

    public Integer getPassToken() {
        // Returns Integer rather than int, so callers must check for null before unboxing, while
        // the setter always writes a plain int.
        return getIntOrNullValue(PASS_TOKEN);
    }

    public void setPassToken(int passToken) {
        setIntValue(PASS_TOKEN, passToken);
    }

    public Double getCrossTrackError() {
        // Boxed like the pass token, so a caller doing arithmetic on the result must handle null
        // first.
        return getDoubleOrNullValue(CROSS_TRACK_ERROR);
    }

    public void setCrossTrackError(double crossTrackError) {
        setDoubleValue(CROSS_TRACK_ERROR, crossTrackError);
    }

    public int getDisengagingReasons(){
        return getIntValue(DISENGAGING_REASON);
    }

    public void setDisengagingReasons(int disengagingReasons) {
        setIntValue(DISENGAGING_REASON,disengagingReasons);

    }

    public int getGenericErrorFlags(){
        return getIntValue(ERROR_FLAGS);
    }
    public void setGenericErrorFlags(int errorFlags){
        setIntValue(ERROR_FLAGS,errorFlags);
    }

    public int getPositioningErrorFlags(){
        return getIntValue(POSITION_ERROR_FLAGS);
    }

    public void setPositioningErrorFlags(int positioningErrorFlags){
        setIntValue(POSITION_ERROR_FLAGS,positioningErrorFlags);
    }
}
