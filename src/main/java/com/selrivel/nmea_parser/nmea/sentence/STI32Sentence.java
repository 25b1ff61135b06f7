/*
 * The PSTI sub-sentence 32. Through STISentence, getId tells it apart from other PSTI ids. It
 * carries time, date, status, FAA mode, east/north/up projections, baseline length and baseline
 * course.
 */
package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.DataStatus;
import com.selrivel.nmea_parser.nmea.model.Date;
import com.selrivel.nmea_parser.nmea.model.FaaMode;
import com.selrivel.nmea_parser.nmea.model.Time;

/**
 * PSTI,032: RTK baseline data.
 */
public interface STI32Sentence extends STISentence {

    Time getTime();

    void setTime(Time time);

    Date getDate();

    void setDate(Date date);

    DataStatus getStatus();

    FaaMode getMode();

    double getEastProjection();

    double getNorthProjection();

    double getUpProjection();

    double getBaselineLength();

    double getBaselineCourse();
}
