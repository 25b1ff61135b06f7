/*
 * Lists navigation-system codes and maps record text to them, accepting a constant name or an
 * alternate spelling.
 */
package com.selrivel.ntrip_client.record;

public enum NavSystem {

    BDS(null),
    GAL(null),
    GLO("GLONASS"),
    GPS("GPS only"),
    QZS("QZSS"),
    SBAS(null),
    EGNOS(null),
    GNSS("gnss"),
    IRS(null);

    private final String alternateCode;

    NavSystem(String alternateCode) {
        // A null alternate falls back to the constant name, so alternateCode is never null, e.g.
        // BDS gets "BDS".
        this.alternateCode = alternateCode != null ? alternateCode : name();
    }


    public static NavSystem findByCode(String navSys) {
        try {
            // Exact names are tried first, e.g. "GPS"; then alternates, e.g. "GPS only" gives GPS
            // and "GLONASS" gives GLO; no match gives null, but a null argument throws
            // NullPointerException from valueOf.
            return valueOf(navSys);
        } catch (IllegalArgumentException e) {
            for (NavSystem code : values()) {
                if (code.alternateCode != null && code.alternateCode.equals(navSys)) {
                    return code;
                }
            }
            return null;
        }
    }

    public String getAlternateCode() {
        return alternateCode;
    }
}
