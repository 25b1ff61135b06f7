package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.sentence.Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Creates the parser registered for a line's sentence id.
 */
public final class SentenceFactory {

    private static final int STI_32 = 32;
    private static final int STI_33 = 33;

    private static final Map<SentenceId, Function<String, Sentence>> PARSERS =
            new EnumMap<>(SentenceId.class);

    static {
        PARSERS.put(SentenceId.EFR0000, EFR0000Parser::new);
        PARSERS.put(SentenceId.EFR0404, EFR0404Parser::new);
        PARSERS.put(SentenceId.EFR0602, EFR0602Parser::new);
        PARSERS.put(SentenceId.EFR0603, EFR0603Parser::new);
        PARSERS.put(SentenceId.EFR0604, EFR0604Parser::new);
        PARSERS.put(SentenceId.EFR0611, EFR0611Parser::new);
        PARSERS.put(SentenceId.EFRFC00, EFRFC00Parser::new);
        PARSERS.put(SentenceId.EFRFC01, EFRFC01Parser::new);
        PARSERS.put(SentenceId.EFRFC02, EFRFC02Parser::new);
        PARSERS.put(SentenceId.EFRFC04, EFRFC04Parser::new);
        PARSERS.put(SentenceId.EFRFC05, EFRFC05Parser::new);
        PARSERS.put(SentenceId.FB0, FB0Parser::new);
        PARSERS.put(SentenceId.FB1, FB1Parser::new);
        PARSERS.put(SentenceId.FB22, FB22Parser::new);
        PARSERS.put(SentenceId.GBS, GBSParser::new);
        PARSERS.put(SentenceId.GGA, GGAParser::new);
        PARSERS.put(SentenceId.GLL, GLLParser::new);
        PARSERS.put(SentenceId.GST, GSTParser::new);
        PARSERS.put(SentenceId.RMC, RMCParser::new);
        PARSERS.put(SentenceId.ROT, ROTParser::new);
        PARSERS.put(SentenceId.SC81, SC81Parser::new);
        PARSERS.put(SentenceId.STI, SentenceFactory::createStiParser);
    }

    private SentenceFactory() {
    }

    /**
     * Parses the line with the parser of its id (every SentenceId has one). A line that is not a
     * valid sentence, or whose id is not a SentenceId, throws IllegalArgumentException.
     */
    public static Sentence createParser(String nmea) {
        SentenceParser sentence = new SentenceParser(nmea);
        // Throws IllegalArgumentException for an id without an enum constant.
        SentenceId id = SentenceId.valueOf(sentence.getSentenceId());
        return PARSERS.get(id).apply(nmea);
    }

    /**
     * PSTI carries its sub-sentence id in field 0 ("032", "033").
     */
    private static Sentence createStiParser(String nmea) {
        STIParser sti = new STIParser(nmea);
        switch (sti.getId()) {
            case STI_32:
                return new STI32Parser(sti);
            case STI_33:
                return new STI33Parser(nmea);
            default:
                return sti;
        }
    }
}
