/*
 * Maps the eight fields of a NET record onto a factory-made NetworkSpecificationRecord by
 * position, after the inherited parse(String) has checked the NET prefix and the field count.
 */
package com.selrivel.ntrip_client.record.parser;

import com.selrivel.ntrip_client.record.NetworkSpecificationRecord;
import com.selrivel.ntrip_client.record.RecordType;

/**
 * Implementation of parser for NET records.
 *
 */
public class NETParser extends ParametersRecordParser<NetworkSpecificationRecord> {

	/**
	 * Constructor.
	 *
	 * @param factory record factory instance.
	 */
	public NETParser(RecordFactory factory) {
		super(factory);
	}

	/** {@inheritDoc} */
	@Override
	public RecordType getRecordType() {
		return RecordType.NET;
	}

	/** {@inheritDoc} */
	@Override
	public NetworkSpecificationRecord parse(String[] params) {
		NetworkSpecificationRecord record = getFactory().newNetworkRecord();

		record.setIdentifier(getStringParam(params, 0));
		record.setOperator(getStringParam(params, 1));
		// Authentication is looked up with Authentication.findByCode; an empty field or "none"
		// yields null without a lookup.
		record.setAuthentication(getAuthenticationParam(params, 2));
		// Only 0/N/n and 1/Y/y are recognised; any other value leaves hasFee null rather than
		// failing.
		record.setHasFee(getBooleanParam(params, 3));
		record.setWebNetwork(getStringParam(params, 4));
		record.setWebStream(getStringParam(params, 5));
		record.setWebRegistration(getStringParam(params, 6));
		record.setMisc(getStringParam(params, 7));

		return record;
	}

	/** {@inheritDoc} */
	@Override
	public int getParameterCount() {
		return 8;
	}

}
