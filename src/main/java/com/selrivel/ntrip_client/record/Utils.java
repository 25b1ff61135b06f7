/*
 * Builds the number format for record coordinates: one to two fraction digits, no grouping, and
 * '.' as the decimal separator whatever the default locale uses.
 */
package com.selrivel.ntrip_client.record;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Utils {

    public static DecimalFormat getRecordDecimalFormat() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');

        DecimalFormat df = new DecimalFormat();
        df.setMinimumFractionDigits(1);
        df.setMaximumFractionDigits(2);
        df.setGroupingUsed(false);
        df.setDecimalFormatSymbols(symbols);
        return df;
    }
}
