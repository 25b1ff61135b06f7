/*
 * Reads an STI sentence with sub-id 33: UTC time and date, version, receiver type, interference
 * value, designate signal type and two cycle-slip counts, held at indices 1 through 8. Storage and
 * parsing come from STIParser, and time and date are the only fields here with setters.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.Date;
import com.selrivel.nmea_parser.nmea.model.DesignateSignalType;
import com.selrivel.nmea_parser.nmea.model.ReceiverType;
import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.nmea_parser.nmea.sentence.STI33Sentence;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

/**
 * Class provides NMEA STI33 sentence parsing
 */
public class STI33Parser extends STIParser implements STI33Sentence {

	private static final int STI_33_ID = 33;
	private static final int UTC_TIME = 1;
	private static final int UTC_DATE = 2;
	private static final int VERSION = 3;
	private static final int RECEIVER_TYPE = 4;
	private static final int INTERFERENCE = 5;
	private static final int DESIGNATE_SIGNAL_TYPE = 6;
	private static final int CYCLE_SLIPPED = 7;
	private static final int CYCLE_SLIPPED_GEO = 8;

	/**
	 * Constructor
	 * @param nmea - sentence string to parse
	 */
	public STI33Parser( String nmea ) {
		super( nmea );
	}

	/**
	 * Constructor
	 * @param talker - talker
	 */
	public STI33Parser( TalkerId talker ) {
		// With the sub-id field that STIParser adds, a new sentence holds 15 fields, of which
		// indices 1 to 8 are read here.
		super( talker, STI_33_ID, 14 );
	}

	@Override
	public int getId() {
		// Unlike STIParser.getId, this returns the constant rather than field 0, so the result is
		// 33 even if the parsed sentence carried another sub-id.
		return STI_33_ID;
	}

	@Override
	public int getVersion() {
		return getIntValue( VERSION );
	}

	@Override
	public ReceiverType getReceiverType() {
		return ReceiverType.valueOf( getCharValue( RECEIVER_TYPE ) );
	}

	@Override
	public int getInterferenceValue() {
		return getIntValue( INTERFERENCE );
	}

	@Override
	public DesignateSignalType getDesignateSignalType() {
		// Unlike the enums built from a single character, this type is looked up from the whole
		// field text through valueOfString.
		return DesignateSignalType.valueOfString( getStringValue( DESIGNATE_SIGNAL_TYPE ) );
	}

	@Override
	public int getCycleSlipped() {
		return getIntValue( CYCLE_SLIPPED );
	}

	@Override
	public int getCycleSlippedGeo() {
		return getIntValue( CYCLE_SLIPPED_GEO );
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
	public Time getTime() {
		return new Time( getStringValue( UTC_TIME ) );
	}

	@Override
	public void setTime( Time time ) {
		setStringValue( UTC_TIME, time.toString() );
	}
}
