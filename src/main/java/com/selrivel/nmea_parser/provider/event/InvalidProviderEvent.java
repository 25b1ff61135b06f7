/*
 * Event holding a source and the list of sentences it was built from; toString prints both, and
 * the getter returns the list itself.
 */
package com.selrivel.nmea_parser.provider.event;

import com.selrivel.nmea_parser.nmea.sentence.Sentence;

import java.util.List;

public class InvalidProviderEvent extends ProviderEvent {
    final private List<Sentence> originalSentences;

    public InvalidProviderEvent(Object paramObject, List<Sentence> originalSentences) {
        super(paramObject);
        // Only the reference is stored, so later changes the caller makes to the list show through
        // getOriginalSentences.
        this.originalSentences = originalSentences;
    }

    @Override
    public String toString() {
        return "InvalidProviderEvent{" +
                "originalSentences=" + originalSentences +
                ", source=" + source +
                '}';
    }

    public List<Sentence> getOriginalSentences() {
        return originalSentences;
    }
}
