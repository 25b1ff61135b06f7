package com.selrivel.ntrip_client.record.parser;

import com.selrivel.ntrip_client.record.Record;
import com.selrivel.ntrip_client.record.RecordType;

/**
 * NTRIP record parser implementation base class.
 *
 * @param <T> type of parsed record.
 *
 */
public abstract class AbsRecordParser<T extends Record> {

	private RecordFactory factory;

	/**
	 * Constructor.
	 *
	 * @param factory record factory instance.
	 */
	public AbsRecordParser(RecordFactory factory) {
		this.factory = factory;
	}

	/**
	 * Parse input string.
	 *
	 * @param source input string
	 * @return parsed record
	 * @throws RecordParseException if the input is not a valid record
	 */
	public abstract T parse(String source) throws RecordParseException;

	/**
	 * Dinamically detect record type from input string.
	 *
	 * @param source input string
	 * @return record type
	 * @throws RecordParseException if the input is not a record or its type is unknown
	 */
	public RecordType getRecordType(String source) throws RecordParseException {
		// The type name is everything before the first ';'. For example, "STR;a;b" gives "STR". A
		// line with no ';' at all is rejected here.
		int index = source.indexOf(';');
		if (index == -1) {
			throw new RecordParseException(source, "Not a record");
		} else {
			String typeName = source.substring(0, index);
			try {
				// The name must match a RecordType constant exactly, including case, so "str" or "
				// STR" fails. The IllegalArgumentException is turned into a RecordParseException.
				return RecordType.valueOf(typeName);
			} catch (IllegalArgumentException e) {
				throw new RecordParseException(source, "Unknown record type: " + typeName);
			}
		}
	}

	/**
	 * @return factory instance.
	 */
	public RecordFactory getFactory() {
		return factory;
	}

}
