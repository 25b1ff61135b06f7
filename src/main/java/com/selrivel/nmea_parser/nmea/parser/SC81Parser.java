/*
 * Gives typed access to the two fields of an SC81 sentence: a section control mode read as an
 * integer at index 0 and a state string at index 1. The string constructor passes the raw text to
 * SentenceParser without an expected sentence id, while the talker constructor builds an empty
 * two-field SC81 sentence.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.efr.SectionControlMode;
import com.selrivel.nmea_parser.nmea.sentence.SC81Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

/**
 * Class provides NMEA SC81 sentence parsing
 */
class SC81Parser extends SentenceParser implements SC81Sentence {
	
	private static final String STATE_PREFIX = "0x";
	private static final int MODE = 0;
	private static final int STATE = 1;

	/**
	 * Constructor
	 * @param nmea - sentence string to parse
	 */
	public SC81Parser( String nmea ) {
		super( nmea );
	}

	/**
	 * Constructor
	 * @param talker - talker
	 */
	public SC81Parser( TalkerId talker ) {
		super( talker, SentenceId.SC81, 2 );
	}

	@Override
	public SectionControlMode getMode() {
		return SectionControlMode.valueOf( getIntValue( MODE ) );
	}

	@Override
	public void setMode( SectionControlMode mode ) {
		setStringValue( MODE, mode.toString() );
	}

	@Override
	public String getState() {
		final String stateValue = getStringValue( STATE );
		// The 0x prefix is added only when the stored text lacks it, so "1F" is returned as "0x1F"
		// and "0x1F" is returned unchanged, while setState stores its argument as given.
		return !stateValue.contains(STATE_PREFIX) ? (STATE_PREFIX + stateValue) : stateValue;
	}

	@Override
	public void setState( String state ) {
		setStringValue( STATE, state );
	}
}
