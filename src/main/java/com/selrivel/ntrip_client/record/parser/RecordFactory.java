package com.selrivel.ntrip_client.record.parser;

import com.selrivel.ntrip_client.record.CasterSpecificationRecord;
import com.selrivel.ntrip_client.record.NetworkSpecificationRecord;
import com.selrivel.ntrip_client.record.StreamSpecificationRecord;

/**
 * NTRIP record objects factory class.
 *
 * Delegates creation of specific record objects,
 * to allow custom creation of record instances.
 *
 */
public abstract class RecordFactory {

	/**
	 * Creates CasterSpecification record and return it
	 *
	 * @return CasterSpecification record instance.
	 */
	public abstract CasterSpecificationRecord newCasterRecord();

	/**
	 * Creates NetworkSpecification record and return it
	 *
	 * @return NetworkSpecification record instance.
	 */
	public abstract NetworkSpecificationRecord newNetworkRecord();

	/**
	 * Creates StreamSpecification record and return it
	 *
	 * @return StreamSpecification record instance.
	 */
	abstract public StreamSpecificationRecord newStreamRecord();

}
