/*
 * Maps the fields of a CAS record onto a factory-made CasterSpecificationRecord by position. The
 * inherited parse(String) checks the type, splits on semicolons outside quotes and rejects more
 * than getParameterCount fields before calling parse(String[]).
 */
package com.selrivel.ntrip_client.record.parser;

import com.selrivel.ntrip_client.record.CasterSpecificationRecord;
import com.selrivel.ntrip_client.record.RecordType;

import java.text.ParseException;

/**
 * Implementation of parser for CAS records.
 *
 */
public class CASParser extends ParametersRecordParser<CasterSpecificationRecord> {

	/**
	 * Constructor.
	 *
	 * @param factory record factory instance.
	 */
	public CASParser(RecordFactory factory) {
		super(factory);
	}

	/** {@inheritDoc} */
	@Override
	public RecordType getRecordType() {
		return RecordType.CAS;
	}

	/** {@inheritDoc} */
	@Override
	public CasterSpecificationRecord parse(String[] params) throws ParseException {
		CasterSpecificationRecord record = getFactory().newCasterRecord();

		record.setHost(getStringParam(params, 0));
		// A non-numeric port throws ParseException with offset 1, which the inherited
		// parse(String) wraps in RecordParseException.
		record.setPort(getIntegerParam(params, 1));
		record.setIdentifier(getStringParam(params, 2));
		record.setOperator(getStringParam(params, 3));
		record.setAcceptsNmea(getBooleanParam(params, 4));
		record.setCountryCode(getStringParam(params, 5));
		record.setLatitude(getDoubleParam(params, 6));
		record.setLongitude(getDoubleParam(params,7));
		record.setFallbackHost(getStringParam(params,8));
		record.setFallbackPort(getIntegerParam(params,9));
		record.setMisc(getStringParam(params, 10));

		return record;
	}

	/** {@inheritDoc} */
	@Override
	public int getParameterCount() {
		// Shorter arrays pass; missing trailing fields, empty ones and "none" read as null.
		return 11;
	}

}
