/*
 * Exposes an FB22 sentence of thirteen data fields through PositionParser. These are two points, A
 * and B, each a latitude and longitude field with no hemisphere field, then a reference angle, a
 * pass number, a steering algorithm id, a buffer free-point count and five reserved slots. Each
 * point can be read in two ways: as a Position built by parseDegrees, or as raw doubles from
 * getDoubleValue. The setters write raw doubles back through setDoubleValue.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.Position;
import com.selrivel.nmea_parser.nmea.sentence.FB22Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

class FB22Parser extends PositionParser implements FB22Sentence {

    // index for each field
    private static final int LATITUDE_A = 0;
    private static final int LONGITUDE_A = 1;
    private static final int LATITUDE_B = 2;
    private static final int LONGITUDE_B = 3;
    private static final int REFERENCE_ANGLE = 4;
    private static final int PASS_NUMBER = 5;
    private static final int ACTIVE_STEERING_ALGO = 6;
    private static final int BUFFER_FREE_POINTS = 7;
    private static final int RESERVED_1 = 8; //Reserved for Future
    private static final int RESERVED_2 = 9; //Reserved for Future
    private static final int RESERVED_3 = 10; //Reserved for Future
    private static final int RESERVED_4 = 11; //Reserved for Future
    private static final int RESERVED_5 = 12; //Reserved for Future

    public FB22Parser(String sentence){
        // Parsing goes through PositionParser with the expected id FB22. The talker constructor
        // instead creates a new sentence of 13 fields, matching indices 0 to 12 above.
        super(sentence, SentenceId.FB22);
    }

    public FB22Parser(TalkerId talkerId) {
        super(talkerId, SentenceId.FB22, 13);
    }

    public Position getPositionPointA(){
        // Unlike getLatitudePointA, which returns the field as a plain double, this path runs both
        // fields through parseDegrees before building the Position.
        double latitude = parseDegrees(LATITUDE_A);
        double longitude = parseDegrees(LONGITUDE_A);
        return new Position(latitude, longitude);
    }

    public Position getPositionPointB() {
        // Reads fields 2 and 3 the same way point A reads fields 0 and 1, with no hemisphere field
        // involved.
        double latitude = parseDegrees(LATITUDE_B);
        double longitude = parseDegrees(LONGITUDE_B);
        return new Position(latitude, longitude);
    }

    @Override
    public double getLatitudePointA() {
        // Returns the raw value of field 0 with no degree conversion. It pairs with
        // setLatitudePointA, which passes the given number straight to setDoubleValue.
        return getDoubleValue(LATITUDE_A);
    }

    @Override
    public void setLatitudePointA(Double latitude) {
        setDoubleValue(LATITUDE_A,latitude);
    }

    @Override
    public double getLongitudePointA() {
        return getDoubleValue(LONGITUDE_A);
    }

    @Override
    public void setLongitudePointA(Double longitude) {
        setDoubleValue(LONGITUDE_A,longitude);
    }

    @Override
    public double getLatitudePointB() {
        return getDoubleValue(LATITUDE_B);
    }

    @Override
    public void setLatitudePointB(Double latitude) {
        setDoubleValue(LATITUDE_B,latitude);
    }

    @Override
    public double getLongitudePointB() {
        return getDoubleValue(LONGITUDE_B);
    }

    @Override
    public void setLongitudePointB(Double longitude) {
        setDoubleValue(LONGITUDE_B,longitude);
    }

    @Override
    public double getReferenceAngle() {
        // Field 4 is held as a plain double, with no conversion in either direction.
        return getDoubleValue(REFERENCE_ANGLE);
    }

    @Override
    public void setReferenceAngle(Double referenceAngle){
        setDoubleValue(REFERENCE_ANGLE,referenceAngle);
    }

    @Override
    public int getPassNumber(){
        // The pass number is an int at index 5, read and written directly.
        return getIntValue(PASS_NUMBER);
    }

    @Override
    public void setPassNumber(int passNumber){
        setIntValue(PASS_NUMBER,passNumber);
    }

    @Override
    public int getSteeringAlgorithm() {
        // The active steering algorithm is stored as a bare int at index 6, with no enum mapping,
        // unlike the FB1 steering mode.
        return getIntValue(ACTIVE_STEERING_ALGO);
    }

    @Override
    public void setSteeringAlgorithm(int steeringAlgorithm) {
        setIntValue(ACTIVE_STEERING_ALGO, steeringAlgorithm);
    }

    @Override
    public int getBufferFreePoints() {
        // The free-point count at index 7 is the last field with a real accessor.
        return getIntValue(BUFFER_FREE_POINTS);
    }

    @Override
    public void setBufferFreePoints(int bufferFreePoints) {
        setIntValue(BUFFER_FREE_POINTS,bufferFreePoints);
    }

    @Override
    public Object getReserved1() {
        return null;
    }

    @Override
    public Object getReserved2() {
        return null;
    }

    @Override
    public Object getReserved3() {
        return null;
    }

    @Override
    public Object getReserved4() {
        return null;
    }

    @Override
    public Object getReserved5() {
        return null;
    }

    @Override
    public void setReserved1(Object a) {

    }

    @Override
    public void setReserved2(Object a) {

    }

    @Override
    public void setReserved3(Object a) {

    }

    @Override
    public void setReserved4(Object a) {

    }

    @Override
    public void setReserved5(Object a) {

    }
}
