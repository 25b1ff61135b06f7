package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.sentence.STISentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

/**
 * STI sentence parser.
 */
public class STIParser extends SentenceParser implements STISentence {

	/** Base NMEA sentence. */
	private String nmea;

	/**
	 * Constructor
	 * @param nmea - sentence string to parse
	 */
	public STIParser( String nmea ) {
		super( nmea, SentenceId.STI );
		this.nmea = nmea;
	}

	/**
	 * Constructor
	 * @param talker - talker
	 */
	public STIParser( TalkerId talker ) {
		// One field only, holding the numeric sub-sentence id at index 0.
		super( talker, SentenceId.STI, 1 );
	}

	/**
	 * Constructor.
	 * @param talker - talker
	 * @param sentenceId - sentence id
	 * @param valCount - values count
	 */
	public STIParser( TalkerId talker, int sentenceId, int valCount ) {
		// One extra field is reserved at index 0 for the numeric id, so valCount 14 gives 15
		// fields.
		super( talker, SentenceId.STI, valCount + 1 );
		this.setIntValue( 0, sentenceId );
	}

	/**
	 * Constructor.
	 * @param sti - STI parser to construct from
	 */
	protected STIParser( STIParser sti ) {
		super( sti );
	}
	/**
	 * Return sentence ID of STI parser.
	 * @return sentence ID
	 */
	@Override
	public int getId() {
		// Field 0 holds the numeric sub-sentence id, for example 32 or 33.
		return getIntValue( 0 );
	}
}
