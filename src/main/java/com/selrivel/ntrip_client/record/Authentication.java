/*
 * Maps the one-letter codes N, B and D to constants; findByCode compares exactly, so lowercase,
 * unknown or null codes give null.
 */
package com.selrivel.ntrip_client.record;

public enum Authentication {

    NONE("N"),
    BASIC("B"),
    DIGEST("D");

    private final String code;

    Authentication(String code) {
        this.code = code;
    }

    public static Authentication findByCode(String code) {
        for (Authentication authentication : values()) {
            if (authentication.code.equals(code)) {
                return authentication;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }
}
