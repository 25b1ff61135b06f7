package com.selrivel.nmea_parser.provider;

import com.selrivel.nmea_parser.nmea.event.SentenceEvent;
import com.selrivel.nmea_parser.nmea.event.SentenceListener;
import com.selrivel.nmea_parser.nmea.io.SentenceReader;
import com.selrivel.nmea_parser.nmea.sentence.Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.provider.event.InvalidProviderEvent;
import com.selrivel.nmea_parser.provider.event.ProviderEvent;
import com.selrivel.nmea_parser.provider.listener.IncludeInvalidProviderEventsListener;
import com.selrivel.nmea_parser.provider.listener.ProviderListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects the sentences of the given ids from a reader until the subclass reports them ready,
 * then publishes one event built from them (or, if they are not valid, an InvalidProviderEvent to
 * listeners that ask for it) and starts collecting anew.
 *
 * @param <T> the event type
 */
public abstract class AbstractProvider<T extends ProviderEvent> implements SentenceListener {

    private final SentenceReader reader;
    private final List<Sentence> sentences = new ArrayList<>();
    private final List<ProviderListener<T>> listeners = new CopyOnWriteArrayList<>();

    /**
     * Registers on the reader for the given sentence ids, for example "GSA".
     */
    protected AbstractProvider(SentenceReader reader, String... ids) {
        this.reader = reader;
        for (String id : ids) {
            reader.addSentenceListener(this, id);
        }
    }

    protected AbstractProvider(SentenceReader reader, SentenceId... ids) {
        this.reader = reader;
        for (SentenceId id : ids) {
            reader.addSentenceListener(this, id);
        }
    }

    public void addListener(ProviderListener<T> listener) {
        listeners.add(listener);
    }

    public void removeListener(ProviderListener<T> listener) {
        listeners.remove(listener);
    }

    /**
     * The sentences collected since the last event, in arrival order.
     */
    protected final List<Sentence> getSentences() {
        return sentences;
    }

    /**
     * True when a collected sentence has one of the given ids.
     */
    protected final boolean hasOne(String... ids) {
        for (Sentence sentence : sentences) {
            for (String id : ids) {
                if (id.equals(sentence.getSentenceId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when a sentence of every given id was collected.
     */
    protected final boolean hasAll(String... ids) {
        for (String id : ids) {
            if (!hasOne(id)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the event from getSentences(); null means there is nothing to publish.
     */
    protected abstract T createProviderEvent();

    /**
     * True when the collected sentences are complete enough for an event.
     */
    protected abstract boolean isReady();

    /**
     * True when the collected sentences hold usable data.
     */
    protected abstract boolean isValid();

    @Override
    public void readingPaused() {
    }

    @Override
    public synchronized void readingStarted() {
        sentences.clear();
    }

    /**
     * Drops what was collected and detaches from the reader.
     */
    @Override
    public synchronized void readingStopped() {
        sentences.clear();
        reader.removeSentenceListener(this);
    }

    @Override
    public synchronized void sentenceRead(SentenceEvent event) {
        sentences.add(event.getSentence());
        if (!isReady()) {
            return;
        }
        try {
            if (isValid()) {
                T providerEvent = createProviderEvent();
                if (providerEvent != null) {
                    for (ProviderListener<T> listener : listeners) {
                        listener.providerUpdate(providerEvent);
                    }
                }
            } else {
                InvalidProviderEvent invalidEvent =
                        new InvalidProviderEvent(this, new ArrayList<>(sentences));
                for (ProviderListener<T> listener : listeners) {
                    if (listener instanceof IncludeInvalidProviderEventsListener) {
                        ((IncludeInvalidProviderEventsListener<T>) listener)
                                .onInvalidProviderEvent(invalidEvent);
                    }
                }
            }
        } finally {
            // A sentence that fails to parse is dropped with the rest, so it cannot block later
            // events.
            sentences.clear();
        }
    }
}
