/*
 * Maps the single-letter firmware sector codes 'P', 'A', 'F' and 'D' to constants; toChar gives
 * the letter back.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum FirmwareSector {
    PRIMARY('P'),
    ALTERNATIVE('A'),
    FACTORY('F'),
    DEVELOPER('D');

    private final char sector;

    FirmwareSector(char sector) {
        this.sector = sector;
    }

    /**
     * The comparison is case-sensitive, so 'p' does not match PRIMARY. An unmatched char becomes a
     * one-letter name that no constant has, so IllegalArgumentException is thrown.
     */
    public static FirmwareSector valueOf(char IntValue) {
        for (FirmwareSector firmwareSector : FirmwareSector.values()) {
            if (firmwareSector.toChar() == IntValue) {
                return firmwareSector;
            }
        }
        return FirmwareSector.valueOf(String.valueOf(IntValue));
    }

    public char toChar() {
        return sector;
    }
}
