/*
 * Maps solution kinds to the integer codes written in stream records. findByCode scans the
 * constants and returns null for any other code, such as 2.
 */
package com.selrivel.ntrip_client.record;

public enum Solution {

    SINGLE_BASE(0),
    NETWORK(1);

    private final int code;

    Solution(int code) {
        this.code = code;
    }

    public static Solution findByCode(int code) {
        for (Solution value : Solution.values()) {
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
