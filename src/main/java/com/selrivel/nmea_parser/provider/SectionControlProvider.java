/*
 * Turns a collected SC81 sentence into a SectionControlEvent carrying the sentence's mode and
 * state string. The class registers for SC81 with the base class and builds the event from the
 * first SC81Sentence found. It adds no readiness or validity condition of its own.
 */
package com.selrivel.nmea_parser.provider;

import com.selrivel.nmea_parser.nmea.io.SentenceReader;
import com.selrivel.nmea_parser.nmea.model.efr.SectionControlMode;
import com.selrivel.nmea_parser.nmea.sentence.SC81Sentence;
import com.selrivel.nmea_parser.nmea.sentence.Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.provider.event.efr.SectionControlEvent;

/**
 * Provider of {@link com.selrivel.nmea_parser.provider.event.efr.SectionControlEvent}.
 */
public class SectionControlProvider extends AbstractProvider<SectionControlEvent> {
    public SectionControlProvider(SentenceReader sentenceReader) {
        super(sentenceReader, SentenceId.SC81);
    }

    @Override
    protected SectionControlEvent createProviderEvent() {
        // Only the first SC81Sentence is used, and the method returns null when none was
        // collected.
        for (Sentence sentence : getSentences()) {
            if (sentence instanceof SC81Sentence) {
                SC81Sentence sc81Sentence = (SC81Sentence) sentence;
                SectionControlMode mode = sc81Sentence.getMode();
                String state = sc81Sentence.getState();

                return new SectionControlEvent(this, mode, state);
            }
        }
        return null;
    }

    @Override
    protected boolean isReady() {
        return true;
    }

    @Override
    protected boolean isValid() {
        return true;
    }
}
