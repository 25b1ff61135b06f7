/*
 * Common contract: every record reports its type and renders itself as one semicolon-separated
 * line.
 */
package com.selrivel.ntrip_client.record;

public interface Record {

    RecordType getType();

    String toRecordString();
}
