/*
 * Converts base operating function numbers 0 to 2 into constants by a linear scan; toInt gives the
 * number back.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum BaseOpFunction {
    KINEMATIC(0),
    SURVEY(1),
    STATIC(2);

    private final int func;

    BaseOpFunction(int func) {
        this.func = func;
    }

    public static BaseOpFunction valueOf(int intValue) {
        for (BaseOpFunction baseOpFunction : BaseOpFunction.values()) {
            if (baseOpFunction.toInt() == intValue) {
                return baseOpFunction;
            }
        }
        // Any other number, such as 3, ends in IllegalArgumentException from the name lookup.
        return BaseOpFunction.valueOf(String.valueOf(intValue));
    }

    public int toInt() {
        return func;
    }
}
