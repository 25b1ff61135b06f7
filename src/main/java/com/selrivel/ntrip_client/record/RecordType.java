/*
 * Record kinds; a record's line starts with its constant's name.
 */
package com.selrivel.ntrip_client.record;

public enum RecordType {
    CAS, NET, STR
}
