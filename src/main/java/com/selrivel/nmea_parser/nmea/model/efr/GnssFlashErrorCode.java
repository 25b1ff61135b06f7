/*
 * Maps GNSS flash error codes 1 to 8 to constants and back; 0 has no constant.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum GnssFlashErrorCode {
    TIMEOUT_CMD(1),
    TIMEOUT_FILE(2),
    ERR_WRITE_FLASH(3),
    ERR_READ_FLASH(4),
    ERR_CRC(5),
    ERR_WRONG_SIZE(6),
    ERR_WRONG_DATA(7),
    ERR_WRONG_STEP(8);

    private final int code;

    GnssFlashErrorCode(int code) {
        this.code = code;
    }

    /**
     * Linear scan by code. A code of 0, 9 or any other unlisted value reaches Enum.valueOf as a
     * numeric string and throws IllegalArgumentException, so 0 cannot be converted here.
     */
    public static GnssFlashErrorCode valueOf(int intValue) {
        for (GnssFlashErrorCode gnssFlashErrorCode : GnssFlashErrorCode.values()) {
            if (gnssFlashErrorCode.toInt() == intValue) {
                return gnssFlashErrorCode;
            }
        }
        return GnssFlashErrorCode.valueOf(String.valueOf(intValue));
    }

    public int toInt() {
        return code;
    }
}
