/*
 * Reads an STI sentence whose field 0 carries the sub-id 32. It exposes UTC time and date, data
 * status, FAA mode, the east, north and up baseline projections, and baseline length and course at
 * indices 1 through 9. Parsing and field storage come from STIParser and SentenceParser, and the
 * inherited getId reads field 0 back.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.DataStatus;
import com.selrivel.nmea_parser.nmea.model.Date;
import com.selrivel.nmea_parser.nmea.model.FaaMode;
import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.nmea_parser.nmea.sentence.STI32Sentence;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

/**
 * Class provides NMEA STI32 sentence parsing
 */
public class STI32Parser extends STIParser implements STI32Sentence {

	/**
	 * The STIParser constructor that takes a sub-id writes this value into field 0, which is why
	 * the data indices start at 1.
	 */
	private static final int STI_32_ID = 32;
	private static final	int UTC_TIME = 1;
	private static final int UTC_DATE = 2;
	private static final int DATA_STATUS = 3;
	private static final int MODE = 4;
	private static final int BASELINE_EAST = 5;
	private static final int BASELINE_NORTH = 6;
	private static final int BASELINE_UP = 7;
	private static final int BASELINE_LENGTH = 8;
	private static final int BASELINE_COURSE = 9;

	/**
	 * Constructor
	 * @param nmea - sentence string to parse
	 */
	public STI32Parser( String nmea ) {
		super( nmea );
	}

	/**
	 * Constructor
	 * @param talker - talker
	 */
	public STI32Parser( TalkerId talker ) {
		// STIParser adds one field for the sub-id, so a new sentence holds 15 fields: the sub-id
		// plus 14 values, of which indices 1 to 9 are named here.
		super( talker, STI_32_ID, 14 );
	}

	/**
	 * Constructor
	 * @param sti - base STI parser with sentence string parsed
	 */
	public STI32Parser( STIParser sti ) {
		// Builds from an STIParser that already exists, so a sentence first read as generic STI
		// can be read through these accessors.
		super( sti );
	}

	@Override
	public Time getTime() {
		return new Time( getStringValue( UTC_TIME ) );
	}

	@Override
	public void setTime( Time time ) {
		setStringValue( UTC_TIME, time.toString() );
	}

	@Override
	public Date getDate() {
		return new Date( getStringValue( UTC_DATE ) );
	}

	@Override
	public void setDate( Date date ) {
		setStringValue( UTC_DATE, date.toString() );
	}

	@Override
	public DataStatus getStatus() {
		return DataStatus.valueOf( getCharValue( DATA_STATUS ) );
	}

	@Override
	public FaaMode getMode() {
		return FaaMode.valueOf( getCharValue( MODE ) );
	}

	@Override
	public double getEastProjection() {
		return getDoubleValue( BASELINE_EAST );
	}

	@Override
	public double getNorthProjection() {
		return getDoubleValue( BASELINE_NORTH );
	}

	@Override
	public double getUpProjection() {
		return getDoubleValue( BASELINE_UP );
	}

	@Override
	public double getBaselineLength() {
		return getDoubleValue( BASELINE_LENGTH );
	}

	@Override
	public double getBaselineCourse() {
		return getDoubleValue( BASELINE_COURSE );
	}
}
