/*
 * Maps the two data fields of a ROT sentence onto typed accessors inherited from SentenceParser:
 * the rate of turn as a double at index 0 and a status character at index 1.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.DataStatus;
import com.selrivel.nmea_parser.nmea.sentence.ROTSentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

/**
 * Class provides NMEA ROT sentence parsing
 */
class ROTParser extends SentenceParser implements ROTSentence {
	
	private static final int RATE_OF_TURN = 0;
	private static final int STATUS = 1;

	/**
	 * Constructor
	 * @param nmea - ROT sentence string
	 */
	public ROTParser( String nmea ) {
		super( nmea, SentenceId.ROT );
	}

	/**
	 * Constructor
	 * @param talker - talker
	 */
	public ROTParser( TalkerId talker ) {
		// Builds an empty sentence with exactly two fields, one for each index constant, for the
		// setters to fill.
		super( talker, SentenceId.ROT, 2 );
	}

	@Override
	public double getRateOfTurn() {
		return getDoubleValue( RATE_OF_TURN );
	}

	@Override
	public DataStatus getStatus() {
		// DataStatus.valueOf turns the stored character into the enum, and setStatus writes it
		// back with toChar.
		return DataStatus.valueOf( getCharValue( STATUS ) );
	}

	@Override
	public void setRateOfTurn( double rateOfTurn ) {
		setDoubleValue( RATE_OF_TURN, rateOfTurn, 3, 1 );
	}

	@Override
	public void setStatus( DataStatus status ) {
		setCharValue( STATUS, status.toChar() );
	}
}
