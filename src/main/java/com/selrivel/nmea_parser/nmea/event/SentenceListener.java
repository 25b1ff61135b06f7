package com.selrivel.nmea_parser.nmea.event;

import java.util.EventListener;

/**
 * Receives the sentences of a SentenceReader, on the reader's thread.
 */
public interface SentenceListener extends EventListener {

    /**
     * SentenceReader never pauses: a read timeout ends reading like any other read failure.
     */
    void readingPaused();

    /**
     * Reading began; called for listeners added before SentenceReader.start.
     */
    void readingStarted();

    /**
     * Reading ended: stopped, end of stream or read failure.
     */
    void readingStopped();

    void sentenceRead(SentenceEvent event);
}
