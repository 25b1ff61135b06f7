package com.selrivel.nmea_parser.nmea.event;

import com.selrivel.nmea_parser.nmea.sentence.Sentence;

import java.util.EventObject;

/**
 * A sentence read by a SentenceReader, which is the event source.
 */
public class SentenceEvent extends EventObject {

    private final Sentence sentence;

    public SentenceEvent(Object source, Sentence sentence) {
        super(source);
        this.sentence = sentence;
    }

    public Sentence getSentence() {
        return sentence;
    }
}
