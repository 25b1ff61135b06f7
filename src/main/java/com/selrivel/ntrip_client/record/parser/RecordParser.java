package com.selrivel.ntrip_client.record.parser;

import com.selrivel.ntrip_client.record.Record;
import com.selrivel.ntrip_client.record.RecordType;

import java.util.HashMap;

/**
 * NTRIP record parser.
 *
 * This parser tries to automatically detect record type and invoke
 * specific parsers.
 *
 *
 */
public class RecordParser extends AbsRecordParser {

	private final HashMap<RecordType, AbsRecordParser> registeredParsers = new HashMap<>();

	/**
	 * Constructor with custom factory.
	 *
	 * @param factory record factory instance.
	 */
	public RecordParser(RecordFactory factory) {
		super(factory);
		// Each type gets its own parser, and all of them share this factory. Record types left out
		// of the map reach the error in parse instead of a NullPointerException.
		registeredParsers.put(RecordType.NET, new NETParser(factory));
		registeredParsers.put(RecordType.CAS, new CASParser(factory));
		registeredParsers.put(RecordType.STR, new STRParser(factory));
	}

	/**
	 * Constructor with {@link DefaultRecordFactory}.
	 */
	public RecordParser() {
		this(new DefaultRecordFactory());
	}

	/**
	 * Parse source document.
	 *
	 * Before parsing, this method detects the record type
	 * and searches for registred parser.
	 *
	 * @param source record representation of type {@link Record}.
	 * @return parsed record.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public Record parse(String source) throws RecordParseException {
		RecordType type = getRecordType(source);
		// getRecordType has already rejected unknown names, so null here only means a known type
		// with no registered parser.
		AbsRecordParser parser = registeredParsers.get(type);
		if (parser == null) {
			throw new RecordParseException(source, "There is no parser registered for record type: " + type);
		}
		// The delegate detects the type from the source again and checks that it matches its own.
		return parser.parse(source);
	}

}
