/*
 * Lists the phase values a stream record carries, each with the integer written in its record
 * line. findByCode returns null for unknown codes such as 3.
 */
package com.selrivel.ntrip_client.record;

public enum PhaseInfo {

    NONE(0),
    L1(1),
    L2(2);

    private final int code;

    PhaseInfo(int code) {
        this.code = code;
    }

    public static PhaseInfo findByCode(int code) {
        for (PhaseInfo value : PhaseInfo.values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
