package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.sentence.Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of all parsers: splits "$<talker><id>,<field>,...*hh" into its fields, gives typed access
 * to them by index, and writes the line back with a fresh checksum.
 */
public class SentenceParser implements Sentence {

    /**
     * Address, fields and the two hex digits of the checksum. The checksum is required.
     */
    private static final Pattern SENTENCE = Pattern.compile(
            "^\\$([A-Z][A-Z0-9]{2,9}),([^*$]*)\\*([0-9A-Fa-f]{2})$");
    private static final String PROPRIETARY = "P";

    private final TalkerId talkerId;
    private final String sentenceId;
    private final List<String> fields;

    /**
     * Parses a complete line. A line that is not of the form above, has a wrong checksum or an
     * unknown talker throws IllegalArgumentException. Fields are only parsed when read.
     */
    public SentenceParser(String nmea) {
        Matcher matcher = SENTENCE.matcher(nmea.trim());
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Not an NMEA sentence: " + nmea);
        }
        String body = matcher.group(1) + "," + matcher.group(2);
        if (!calculateChecksum(body).equalsIgnoreCase(matcher.group(3))) {
            throw new IllegalArgumentException("Checksum mismatch: " + nmea);
        }
        String address = matcher.group(1);
        // Proprietary addresses carry no two-letter talker: "PFB0" is talker P, id FB0.
        int talkerLength = address.startsWith(PROPRIETARY) ? 1 : 2;
        talkerId = TalkerId.valueOf(address.substring(0, talkerLength));
        sentenceId = address.substring(talkerLength);
        fields = new ArrayList<>(Arrays.asList(matcher.group(2).split(",", -1)));
    }

    /**
     * As above, and the id must be the expected one, otherwise IllegalArgumentException.
     */
    public SentenceParser(String nmea, SentenceId type) {
        this(nmea);
        if (!type.name().equals(sentenceId)) {
            throw new IllegalArgumentException(
                    String.format("Sentence id %s does not match %s", sentenceId, type));
        }
    }

    /**
     * An empty sentence with the given number of empty fields, to be filled by setters.
     */
    public SentenceParser(TalkerId talker, SentenceId type, int fieldCount) {
        talkerId = talker;
        sentenceId = type.name();
        fields = new ArrayList<>(Collections.nCopies(fieldCount, ""));
    }

    /**
     * Copies the talker, id and fields of an already parsed sentence.
     */
    protected SentenceParser(SentenceParser parser) {
        talkerId = parser.talkerId;
        sentenceId = parser.sentenceId;
        fields = new ArrayList<>(parser.fields);
    }

    /**
     * XOR of all characters between '$' and '*', as two upper-case hex digits.
     */
    static String calculateChecksum(String body) {
        int sum = 0;
        for (int i = 0; i < body.length(); i++) {
            sum ^= body.charAt(i);
        }
        return String.format("%02X", sum & 0xFF);
    }

    @Override
    public String getSentenceId() {
        return sentenceId;
    }

    @Override
    public String toSentence() {
        StringBuilder body = new StringBuilder(talkerId.name()).append(sentenceId);
        for (String field : fields) {
            body.append(',').append(field);
        }
        return "$" + body + "*" + calculateChecksum(body.toString());
    }

    @Override
    public String toString() {
        return toSentence();
    }

    protected final int getFieldCount() {
        return fields.size();
    }

    /**
     * Adds empty fields or drops trailing ones.
     */
    protected final void setFieldCount(int count) {
        while (fields.size() < count) {
            fields.add("");
        }
        while (fields.size() > count) {
            fields.remove(fields.size() - 1);
        }
    }

    /**
     * True when the field exists and is not empty.
     */
    protected final boolean hasValue(int index) {
        return index < fields.size() && !fields.get(index).isEmpty();
    }

    /**
     * The field as it stands, possibly empty. An index past the last field throws
     * IndexOutOfBoundsException.
     */
    protected final String getTextValue(int index) {
        return fields.get(index);
    }

    /**
     * An empty field throws ParseException; an index past the last field throws
     * IndexOutOfBoundsException.
     */
    protected final String getStringValue(int index) {
        String value = fields.get(index);
        if (value.isEmpty()) {
            throw new ParseException("Field " + index + " is empty");
        }
        return value;
    }

    protected final char getCharValue(int index) {
        String value = getStringValue(index);
        if (value.length() != 1) {
            throw new ParseException("Field " + index + " is not a single character: " + value);
        }
        return value.charAt(0);
    }

    protected final int getIntValue(int index) {
        String value = getStringValue(index);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ParseException("Field " + index + " is not an integer: " + value, e);
        }
    }

    protected final long getLongValue(int index) {
        String value = getStringValue(index);
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ParseException("Field " + index + " is not an integer: " + value, e);
        }
    }

    protected final float getFloatValue(int index) {
        return (float) getDoubleValue(index);
    }

    protected final double getDoubleValue(int index) {
        String value = getStringValue(index);
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ParseException("Field " + index + " is not a number: " + value, e);
        }
    }

    /**
     * Null when the field is empty or missing.
     */
    protected final Integer getIntOrNullValue(int index) {
        return hasValue(index) ? getIntValue(index) : null;
    }

    /**
     * Null when the field is empty or missing.
     */
    protected final Double getDoubleOrNullValue(int index) {
        return hasValue(index) ? getDoubleValue(index) : null;
    }

    /**
     * A null value writes an empty field.
     */
    protected final void setStringValue(int index, String value) {
        fields.set(index, value == null ? "" : value);
    }

    protected final void setCharValue(int index, char value) {
        fields.set(index, String.valueOf(value));
    }

    protected final void setIntValue(int index, int value) {
        fields.set(index, String.valueOf(value));
    }

    /**
     * Pads with zeros to the given number of digits, so 7 with 2 gives "07".
     */
    protected final void setIntValue(int index, int value, int leadingZeros) {
        fields.set(index, String.format(Locale.US, "%0" + leadingZeros + "d", value));
    }

    /**
     * Plain decimal notation, never an exponent.
     */
    protected final void setDoubleValue(int index, double value) {
        fields.set(index, BigDecimal.valueOf(value).toPlainString());
    }

    /**
     * At least intDigits integer digits (zero padded) and exactly decDigits decimals, so 5.25 with
     * 3 and 1 gives "005.3".
     */
    protected final void setDoubleValue(int index, double value, int intDigits, int decDigits) {
        StringBuilder pattern = new StringBuilder();
        for (int i = 0; i < intDigits; i++) {
            pattern.append('0');
        }
        if (decDigits > 0) {
            pattern.append('.');
            for (int i = 0; i < decDigits; i++) {
                pattern.append('0');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(),
                DecimalFormatSymbols.getInstance(Locale.US));
        fields.set(index, format.format(value));
    }
}
