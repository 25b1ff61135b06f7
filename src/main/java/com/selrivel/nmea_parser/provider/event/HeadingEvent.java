package com.selrivel.nmea_parser.provider.event;

import com.selrivel.nmea_parser.nmea.sentence.HeadingSentence;

/**
 * (event) The HeadingProvider fired an update!
 */
public class HeadingEvent extends ProviderEvent {

	private static final long serialVersionUID = 5706774741081575448L;

	/**
	 * The heading 0-360.
	 */
	private double heading;

	/**
	 * True = the parser calculates this value to TRUE - reference, otherwise it's parsed non TRUE - reference (MAGNETC)
	 */
	private boolean isTrue;

	/**
	 * Heading and reference flag are copied out of the sentence as primitives, so later changes to
	 * the sentence do not reach this event.
	 */
	public HeadingEvent(Object paramObject, HeadingSentence s) {
		super(paramObject);
		this.heading = (s).getHeading();
		this.isTrue = (s).isTrue();
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();

		b.append("[");
		b.append(getHeading());
		b.append(", ");
		// T marks a TRUE-referenced heading and M a magnetic one; a true heading of 12.5 prints as
		// "[12.5, T]".
		b.append(isTrue() ? "T" : "M");
		b.append("]");

		return b.toString();
	}

	/**
	 * Get the heading (0-360).
	 * @return heading
	 */
	public double getHeading() {
		return heading;
	}

	/**
	 * Check if this is the TRUE value.
	 * @return <b>false</b> = this value is magnetic value
	 */
	public boolean isTrue() {
		return isTrue;
	}



}
