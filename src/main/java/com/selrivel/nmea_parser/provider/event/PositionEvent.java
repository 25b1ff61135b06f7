package com.selrivel.nmea_parser.provider.event;

import com.selrivel.nmea_parser.nmea.model.Date;
import com.selrivel.nmea_parser.nmea.model.FaaMode;
import com.selrivel.nmea_parser.nmea.model.GpsFixQuality;
import com.selrivel.nmea_parser.nmea.model.Position;
import com.selrivel.nmea_parser.nmea.model.Time;

/**
 * (event) fired when the position provider provides a new position...
 */
public class PositionEvent extends ProviderEvent implements Cloneable {

	private static final long serialVersionUID = 1L;

	/**
	 * The global coordinates.
	 */
	private final Position position;

	/**
	 * The current speed in knots.
	 */
	private final Double speed;

	/**
	 * The current course in degree.
	 */
	private final Double course;

	/**
	 * The UTC date.
	 */
	private final Date date;

	/**
	 * The current time (UTC).
	 */
	private final Time time;

	/**
	 * The faa mode.
	 */
	private final FaaMode mode;

	/**
	 * The current GPS fix quality.
	 */
	private final GpsFixQuality fixQuality;

	/**
	 * The Horizontal Dilution of Precision (HDOP).
	 */
	private final Double hdop;

	/**
	 * The number of satellites in use.
	 */
	private final Integer satelliteCount;

	/**
	 * The geoidal height.
	 */
	private final Double geoidalHeight;

    /**
     * Nullable like the other boxed fields, but there is no has* method for it, so callers test
     * getRtkAge() for null.
     */
    private final Double rtkAge;

    /**
     * Object arguments are stored without checks and may be null; the has* methods report which
     * values are present.
     */
    public PositionEvent(Object paramObject,
                         Position position,
                         Double speed,
                         Double course,
                         Date date,
                         Time time,
                         FaaMode mode,
                         GpsFixQuality fixQuality,
                         Double hdop,
                         Integer satelliteCount,
                         Double geoidalHeight,
                         Double rtkAge) {

        super(paramObject);
        this.position = position;
        this.speed = speed;
        this.course = course;
        this.date = date;
        this.time = time;
        this.mode = mode;
        this.fixQuality = fixQuality;
        this.hdop = hdop;
        this.satelliteCount = satelliteCount;
        this.geoidalHeight = geoidalHeight;
        this.rtkAge = rtkAge;
    }

    /**
     * Builds a new event from the same references, so Position, Date and Time instances are shared
     * with the original.
     */
    @Override
    public PositionEvent clone() {
        return new PositionEvent(getSource(), position, speed, course, date, time, mode, fixQuality, hdop, satelliteCount, geoidalHeight, rtkAge);
    }

    /**
     * @return the speed converted from knots to km/h
     */
    public Double getSpeed () { return speed == null ? null : speed * 1.852; }
    @Override
    public String toString() {
        // Prints the raw knots value, not the km/h value from getSpeed: 10 knots shows as 10.0
        // here but 18.52 from getSpeed. Absent values print as null.
        return String.format("t[%s %s] p%s v[%.01f, %.01f] satellites: %d", date, time, position, speed, course, satelliteCount);
    }

    /**
	 * @return the course
	 */
	public Double getCourse() {
		return course;
	}

	/**
	 * @return the date
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * @return the fixQuality
	 */
	public GpsFixQuality getFixQuality() {
		return fixQuality;
	}

	/**
	 * @return the geoidalHeight
	 */
	public Double getGeoidalHeight() {
		return geoidalHeight;
	}

	/**
	 * @return the hdop
	 */
	public Double getHorizontalDOP() {
		return hdop;
	}

	/**
	 * @return the mode
	 */
	public FaaMode getMode() {
		return mode;
	}

	/**
	 * @return the position
	 */
	public Position getPosition() {
		return position;
	}

    public Double getRtkAge() {
        return rtkAge;
    }

    /**
	 * @return the satelliteCount
	 */
	public Integer getSatelliteCount() {
		return satelliteCount;
	}

	/**
	 * @return the time
	 */
	public Time getTime() {
		return time;
	}

	/**
	 * @return is course available?
	 */
	public boolean hasCourse() {
		// Boxed fields keep "not reported" (null) apart from zero; check these before unboxing a
		// getter result.
		return this.course != null;
	}

	/**
	 * @return is date available?
	 */
	public boolean hasDate() {
		return this.date != null;
	}

	/**
	 * @return is HDOP available?
	 */
	public boolean hasHorizontalDOP() {
		return this.hdop != null;
	}

	/**
	 * @return is position available?
	 */
	public boolean hasPosition() {
		return this.position != null;
	}

	/**
	 * @return has satelite count?
	 */
	public boolean hasSatelliteCount() {
		return this.satelliteCount != null;
	}

	/**
	 * @return has speed?
	 */
	public boolean hasSpeed() {
		return this.speed != null;
	}

	/**
	 * @return has Time?
	 */
	public boolean hasTime() {
		return this.time != null;
	}



}
