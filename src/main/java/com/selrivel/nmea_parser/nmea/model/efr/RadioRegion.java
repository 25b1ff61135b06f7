/*
 * Maps radio region numbers 0 and 1 to constants and back.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum RadioRegion {
    EU(0),
    USA(1);

    private final int region;

    RadioRegion(int region) {
        this.region = region;
    }

    /**
     * Returns the matching region. Numbers other than 0 and 1 end in IllegalArgumentException from
     * the fallback name lookup.
     */
    public static RadioRegion valueOf(int intValue) {
        for (RadioRegion radioRegion : RadioRegion.values()) {
            if (radioRegion.toInt() == intValue) {
                return radioRegion;
            }
        }
        return RadioRegion.valueOf(String.valueOf(intValue));
    }

    public int toInt() {
        return region;
    }
}
