/*
 * Maps section control states 0 and 1 to constants, and toString renders the state as a
 * two-character string.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

import java.util.Objects;

@SuppressWarnings("unused")
public enum SectionControlMode {
    DISENGAGED(0),
    ENGAGED(1);

    private final int state;

    SectionControlMode(int state) {
        this.state = state;
    }

    public static SectionControlMode valueOf(int IntValue) {
        for (SectionControlMode sectionControlMode : SectionControlMode.values()) {
            // Objects.equals autoboxes both ints to Integer and compares their values.
            if (Objects.equals(sectionControlMode.state, IntValue)) {
                return sectionControlMode;
            }
        }
        // An unmatched state throws IllegalArgumentException from the name lookup.
        return SectionControlMode.valueOf(String.valueOf(IntValue));
    }

    public int toInt() {
        return state;
    }

    @Override
    public String toString() {
        // Prefixes a zero, so ENGAGED prints "01". Because this replaces the name,
        // Enum.valueOf(toString()) does not round-trip.
        return "0" + state;
    }
}
