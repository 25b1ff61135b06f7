/*
 * Pairs each duty cycle percentage with its display caption. getCaptions lists the captions in
 * declaration order. Both reverse lookups fall back to DUTY_100 instead of failing.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum DutyCycle {
    DUTY_1(1, "1%"),
    DUTY_2(2, "2%"),
    DUTY_5(5, "5%"),
    DUTY_10(10, "10%"),
    DUTY_50(50, "50%"),
    DUTY_100(100, "100%");

    private final int valueInt;
    private final String caption;

    DutyCycle(int valueInt, String caption) {
        this.valueInt = valueInt;
        this.caption = caption;
    }

    /**
     * The array index matches the ordinal, so result[2] is "5%".
     */
    public static String[] getCaptions() {
        String[] result = new String[values().length];
        for (int i = 0; i < values().length; i++) {
            result[i] = values()[i].caption;
        }
        return result;
    }

    /**
     * Matching is exact and case-sensitive, so "3%", " 5%" or null all give DUTY_100.
     */
    public static DutyCycle getDutyCycleByCaption(String caption) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].caption.equals(caption)) {
                return values()[i];
            }
        }
        return DUTY_100;
    }

    /**
     * Matches the percentage, not the position: 5 gives DUTY_5, while 3 or 0 give DUTY_100.
     */
    public static DutyCycle getDutyCycleByValue(int i) {
        for (int value = 0; value < values().length; value++) {
            if (values()[value].valueInt == i) {
                return values()[value];
            }
        }
        return DUTY_100;
    }

    public String getCaption() {
        return caption;
    }

    public int getValueInt() {
        return valueInt;
    }
}
