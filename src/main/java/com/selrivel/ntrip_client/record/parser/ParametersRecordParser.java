package com.selrivel.ntrip_client.record.parser;

import com.selrivel.ntrip_client.record.Authentication;
import com.selrivel.ntrip_client.record.Record;
import com.selrivel.ntrip_client.record.RecordType;

import java.text.ParseException;

/**
 * NTRIP parametrized record parser abstract implementation.
 *
 * This implementation ensures that: <br>
 * - record has valid NTRIP format. <br>
 * - parameter list isn't longer than expected. <br>
 * Thanks to this concrete subclasses can safely access parameters by index.
 *
 *
 * @param <T> type of record parsed.
 *
 */
public abstract class ParametersRecordParser<T extends Record> extends AbsRecordParser {

	/**
	 * A ';' splits only when an even number of double quotes follows it to the end of the string,
	 * that is, when it is outside quotes. For example, a;"b;c";d gives [a]["b;c"][d]. The quote
	 * characters are kept.
	 */
	private static final String SPLIT_PATTERN = ";(?=([^\\\"]*\\\"[^\\\"]*\\\")*[^\\\"]*$)";

	/**
	 * Constructor.
	 *
	 * @param factory record factory instance.
	 */
	public ParametersRecordParser(RecordFactory factory) {
		super(factory);
	}

	/** {@inheritDoc} */
	@Override
	public T parse(String source) throws RecordParseException {
		RecordType sourceType = getRecordType(source);
		// The type is checked before splitting, so a NET line given to STRParser fails here rather
		// than being read with the wrong field layout.
		if (getRecordType() != sourceType) {
			throw new RecordParseException(source,
					"Wrong record type: expected " + getRecordType() + " but was " + sourceType);
		}

		// [CASTER;...] -> [...] -> [0][1][2]...
		String body = source.substring(source.indexOf(';') + 1, source.length());
		// String.split drops trailing empty strings, so "STR;a;;" gives one parameter. Only too
		// many fields is rejected below. Fewer fields are accepted, and the getters return null
		// for the missing ones.
		String[] params = body.split(SPLIT_PATTERN);

		// separators inside quoted strings are not split on
		if (params.length > getParameterCount()) {
			throw new RecordParseException(source,
					"Wrong parameter count: expected " + getParameterCount() + " but was " + params.length);
		}

		try {
			return parse(params);
		} catch (ParseException e) {
			// The field getters report failure through ParseException. Its error offset is the
			// field index, and it is wrapped here together with the raw source line.
			throw new RecordParseException(source, e);
		}
	}

	/**
	 * @return record type handled by this parser.
	 */
	public abstract RecordType getRecordType();

	/**
	 * @return parameters count to be parsed.
	 */
	public abstract int getParameterCount();

	/**
	 * Parse parameters.
	 *
	 * The parameter array has at most {@link #getParameterCount()}
	 * length.
	 *
	 * @param params input parameters to be parsed.
	 * @return parsed record.
	 * @throws ParseException if record cannot be parsed.
	 */
	public abstract T parse(String[] params) throws ParseException;

	/**
	 * Return string parameter.
	 *
	 * @param params parameters.
	 * @param index parameters index.
	 * @return parameter string.
	 */
	protected String getStringParam(String[] params, int index) {
		// An index past the end means the field was omitted or was a trailing empty field dropped
		// by split.
		if (index >= params.length) {
			return null;
		}
		String value = params[index];
		// An empty string and the literal "none" both count as an absent value.
		return value == null || value.length() == 0 || value.equals("none") ? null : value;
	}

	/**
	 * Return boolean parameter.
	 *
	 * @param params parameters.
	 * @param index parameters index.
	 * @return parsed parameter.
	 */
	protected Boolean getBooleanParam(String[] params, int index) {
		String value = getStringParam(params, index);
		if (value == null) {
			return null;
		}
		// Only 0/N/n and 1/Y/y are recognised. Any other text gives null, not an error, unlike the
		// numeric getters.
		switch (value) {
			case "0", "N", "n" -> {
				return false;
			}
			case "1", "Y", "y" -> {
				return true;
			}
			default -> {
				return null;
			}
		}
	}

	/**
	 * Return integer parameter.
	 *
	 * @param params parameters.
	 * @param index parameters index.
	 * @return parsed parameter.
	 * @throws ParseException if the parameter is not an integer
	 */
	protected Integer getIntegerParam(String[] params, int index) throws ParseException {
		String value = getStringParam(params, index);
		if (value == null) {
			return null;
		}
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			// The error offset is the field index, not a character position within the field.
			ParseException pe = new ParseException(e.getMessage(), index);
			pe.initCause(e);
			throw pe;
		}
	}

	/**
	 * Return double parameter.
	 *
	 * @param params parameters.
	 * @param index parameters index.
	 * @return parsed parameter.
	 * @throws ParseException if the parameter is not a number
	 */
	protected Double getDoubleParam(String[] params, int index) throws ParseException {
		String value = getStringParam(params, index);
		if (value == null) {
			return null;
		}
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			ParseException pe = new ParseException(e.getMessage(), index);
			pe.initCause(e);
			throw pe;
		}
	}

	/**
	 * Return authentication parameter.
	 *
	 * @param params parameters.
	 * @param index parameters index.
	 * @return parsed parameter.
	 */
	protected Authentication getAuthenticationParam(String[] params, int index) {
		String value = getStringParam(params, index);
		return value == null ? null : Authentication.findByCode(value);
	}

}
