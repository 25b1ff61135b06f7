/*
 * Getters and setters for one FB22 sentence. Each point has two forms: a Position object, and
 * separate latitude and longitude values. The other fields are the reference angle, pass number,
 * steering algorithm, free buffer points and five reserved fields.
 */
package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.Position;

/**
 * AB line of the steering controller: points A and B, reference angle and pass data.
 */
public interface FB22Sentence extends Sentence {

    Position getPositionPointA();

    Position getPositionPointB();

    double getLatitudePointA();

    /**
     * The coordinate and angle setters take a boxed Double, but the matching getters return a
     * primitive double.
     */
    void setLatitudePointA(Double value);

    double getLongitudePointA();

    void setLongitudePointA(Double value);

    double getLatitudePointB();

    void setLatitudePointB(Double value);

    double getLongitudePointB();

    void setLongitudePointB(Double value);

    double getReferenceAngle();

    void setReferenceAngle(Double referenceAngle);

    int getPassNumber();

    void setPassNumber(int value);

    int getSteeringAlgorithm();

    void setSteeringAlgorithm(int value);

    int getBufferFreePoints();

    void setBufferFreePoints(int value);

    /**
     * The reserved fields are typed Object, so a caller must cast to whatever type the
     * implementation stores.
     */
    Object getReserved1();

    void setReserved1(Object a);

    Object getReserved2();

    void setReserved2(Object a);

    Object getReserved3();

    void setReserved3(Object a);

    Object getReserved4();

    void setReserved4(Object a);

    Object getReserved5();

    void setReserved5(Object a);
}
