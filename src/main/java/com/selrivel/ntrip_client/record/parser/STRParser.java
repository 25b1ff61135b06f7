package com.selrivel.ntrip_client.record.parser;

import com.selrivel.ntrip_client.record.NavSystem;
import com.selrivel.ntrip_client.record.PhaseInfo;
import com.selrivel.ntrip_client.record.RecordType;
import com.selrivel.ntrip_client.record.Solution;
import com.selrivel.ntrip_client.record.StreamSpecificationRecord;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * Implementation of parser for STR records.
 *
 */
public class STRParser extends ParametersRecordParser<StreamSpecificationRecord> {

	/**
	 * Constructor.
	 *
	 * @param factory record factory instance.
	 */
	public STRParser(RecordFactory factory) {
		super(factory);
	}

	/** {@inheritDoc} */
	@Override
	public RecordType getRecordType() {
		return RecordType.STR;
	}

	/** {@inheritDoc} */
	@Override
	public StreamSpecificationRecord parse(String[] params) throws ParseException {
		StreamSpecificationRecord record = getFactory().newStreamRecord();

		// Indices follow the STR field order, 0..17. Fields missing at the end of the line are set
		// to null.
		record.setMountpoint(getStringParam(params, 0));
		record.setIdentifier(getStringParam(params, 1));
		record.setFormat(getStringParam(params, 2));
		record.setFormatDetails(getStringParam(params, 3));
		record.setPhaseInfo(getPhaseInfoParam(params, 4));
		record.setNavSystems(getNavSystemsParam(params, 5));
		record.setNetwork(getStringParam(params, 6));
		record.setCountryCode(getStringParam(params, 7));
		record.setLatitude(getDoubleParam(params, 8));
		record.setLongitude(getDoubleParam(params, 9));
		record.setNmeaRequired(getBooleanParam(params, 10));
		record.setSolution(getSolutionParam(params, 11));
		record.setGenerator(getStringParam(params, 12));
		record.setCompression(getStringParam(params, 13));
		record.setAuthentication(getAuthenticationParam(params, 14));
		record.setHasFee(getBooleanParam(params, 15));
		record.setBitrate(getIntegerParam(params, 16));
		record.setMisc(getStringParam(params, 17));

		return record;
	}

	/**
	 * Return solution parameter.
	 *
	 * @param params parameters.
	 * @param index parameters index.
	 * @return parsed parameter.
	 */
	private Solution getSolutionParam(String[] params, int index) {
		String value = getStringParam(params, index);
		return value == null ? null : Solution.findByCode(Integer.parseInt(value));
	}

	/**
	 * Return {@link PhaseInfo} parameter.
	 *
	 * @param params parameters.
	 * @param index parameters index.
	 * @return parsed parameter.
	 */
	protected PhaseInfo getPhaseInfoParam(String[] params, int index) {
		String value = getStringParam(params, index);
		return value == null ? null : PhaseInfo.findByCode(Integer.parseInt(value));
	}

	/**
	 * Return array of nav systems parameters.
	 *
	 * @param params parameters.
	 * @param index parameters index.
	 * @return parsed parameter.
	 * @throws ParseException if a nav system code is unknown
	 */
	protected NavSystem[] getNavSystemsParam(String[] params, int index) throws ParseException {
		String value = getStringParam(params, index);
		if (value == null) {
			return null;
		}
		// Splits on '+' or '&' with at most one space on each side. For example, "GPS + GLO&GAL"
		// gives [GPS][GLO][GAL]. With two spaces, one space stays in the token passed to
		// findByCode.
		String[] split = value.split("\\s?[\\+\\&]\\s?");
		ArrayList<NavSystem> systems = new ArrayList<>(split.length);
		for (String s : split) {
			NavSystem system = NavSystem.findByCode(s);
			if (system == null) {
				// One unrecognised code fails the whole record, with the field index as the error
				// offset. Unknown boolean text gives null instead.
				throw new ParseException("Unknown Nav system " + s, index);
			}
			systems.add(system);
		}
		// The order of the source text is kept, and duplicate codes are not removed.
		return systems.toArray(new NavSystem[systems.size()]);
	}

	/** {@inheritDoc} */
	@Override
	public int getParameterCount() {
		// This must equal the highest index read in parse plus one (0..17). Longer records are
		// rejected.
		return 18;
	}

}
