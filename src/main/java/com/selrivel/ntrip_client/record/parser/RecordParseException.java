package com.selrivel.ntrip_client.record.parser;

/**
 * Exception thrown by parsers and factories when source is not valid.
 *
 */
public class RecordParseException extends Exception {

	/**
	 * Constructor with detail message and source.
	 *
	 * @param source source that could not be parsed
	 * @param message reason of the failure
	 */
	public RecordParseException(String source, String message) {
		// The resulting message reads "Unable to parse: <source> <message>", so it carries the
		// full raw line.
		super(detailMessage(source) + " " + message);
	}

	/**
	 * Constructor with detail message, source and cause.
	 *
	 * @param source source that could not be parsed
	 * @param cause cause of the failure
	 */
	public RecordParseException(String source, Throwable cause) {
		// No reason text is appended here; the explanation comes from the cause.
		super(detailMessage(source), cause);
	}

	/**
	 * Build detail message.
	 *
	 * @param source source that could not be parsed
	 * @return detail message
	 */
	private static String detailMessage(String source) {
		return "Unable to parse: " + source;
	}

}
