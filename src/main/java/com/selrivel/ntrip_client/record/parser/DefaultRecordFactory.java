/*
 * Builds each record type with its no-argument constructor; RecordParser's no-argument constructor
 * uses this factory, and another RecordFactory subclass can supply different instances instead.
 */
package com.selrivel.ntrip_client.record.parser;

import com.selrivel.ntrip_client.record.CasterSpecificationRecord;
import com.selrivel.ntrip_client.record.NetworkSpecificationRecord;
import com.selrivel.ntrip_client.record.StreamSpecificationRecord;

/**
 * Default record factory implementation.
 *
 */
public class DefaultRecordFactory extends RecordFactory {

        @Override
        public CasterSpecificationRecord newCasterRecord() {
                // Returns a new instance on every call, so each parsed record is a distinct
                // object.
                return new CasterSpecificationRecord();
        }

        @Override
        public NetworkSpecificationRecord newNetworkRecord() {
                return new NetworkSpecificationRecord();
        }

        @Override
        public StreamSpecificationRecord newStreamRecord() {
                return new StreamSpecificationRecord();
        }

}
