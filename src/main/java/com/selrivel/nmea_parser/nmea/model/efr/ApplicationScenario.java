/*
 * Maps numeric application scenario codes to constants and back. valueOf(int) scans every constant
 * for a matching code, so declaration order does not follow code order. The codes are sparse,
 * running from 0 up to 0x3F.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum ApplicationScenario {
    TRANSPARENT(0),
    ROVER_WIFI(2),
    BASE_WIFI(3),
    ROVER_LORA(4),
    BASE_LORA(5),
    ROVER_FSK(8),
    BASE_FSK(9),
    BASE_LORA_WIFI(7),
    BASE_FSK_WIFI(11),
    FLASH_M(0x10),
    Rover_LoRa_WiFi(6),
    ESP_CONF(0x20),
    TEST_ROVER_LORA(0x24),
    TEST_BASE_LORA(0x25),
    MAX_VALUE(0x3F);

    private final int scenario;

    ApplicationScenario(int scenario) {
        this.scenario = scenario;
    }

    /**
     * An unmatched code such as 1 falls through to Enum.valueOf with "1". No constant has that
     * name, so it throws IllegalArgumentException.
     */
    public static ApplicationScenario valueOf(int intValue) {
        for (ApplicationScenario applicationScenario : ApplicationScenario.values()) {
            if (applicationScenario.toInt() == intValue) {
                return applicationScenario;
            }
        }
        return ApplicationScenario.valueOf(String.valueOf(intValue));
    }

    public int toInt() {
        return scenario;
    }
}
