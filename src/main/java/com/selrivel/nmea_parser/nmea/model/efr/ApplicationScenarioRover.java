/*
 * Rover-only subset of scenario codes. A constant can be looked up by code through valueOf(int) or
 * by declaration index through valueOfPosition, so the order of the constants matters.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum ApplicationScenarioRover {
    ROVER_WIFI(2),
    ROVER_LORA(4),
    ROVER_LORA_WIFI(6),
    TEST_ROVER_LORA(0x24);

    private final int scenario;

    ApplicationScenarioRover(int scenario) {
        this.scenario = scenario;
    }

    public static ApplicationScenarioRover valueOf(int intValue) {
        for (ApplicationScenarioRover applicationScenarioRover : ApplicationScenarioRover.values()) {
            if (applicationScenarioRover.toInt() == intValue) {
                return applicationScenarioRover;
            }
        }
        // An unknown code reaches Enum.valueOf as a digit string, which matches no name, so
        // IllegalArgumentException is thrown.
        return ApplicationScenarioRover.valueOf(String.valueOf(intValue));
    }

    public int toInt() {
        return scenario;
    }

    /**
     * The index is the declaration position, not the code: 2 gives ROVER_LORA_WIFI (code 6) and 4
     * gives null. A negative index passes the check and throws ArrayIndexOutOfBoundsException.
     */
    public static ApplicationScenarioRover valueOfPosition(int value) {
        if (value < ApplicationScenarioRover.values().length) {
            return ApplicationScenarioRover.values()[value];
        } else {
            return null;
        }
    }
}
