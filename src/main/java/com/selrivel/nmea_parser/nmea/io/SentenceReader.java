package com.selrivel.nmea_parser.nmea.io;

import com.selrivel.nmea_parser.nmea.event.SentenceEvent;
import com.selrivel.nmea_parser.nmea.event.SentenceListener;
import com.selrivel.nmea_parser.nmea.parser.SentenceFactory;
import com.selrivel.nmea_parser.nmea.sentence.Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads lines from a stream on its own thread. Each line that parses into a registered sentence
 * goes to the sentence listeners of its id and to those added for all ids; every other non-empty
 * line goes to the data listener. Only a read failure or the end of the stream reaches the
 * exception listener, and it ends reading; exceptions thrown by listeners are logged and dropped.
 * The stream is not closed here.
 */
public class SentenceReader {

    private static final Logger LOGGER = Logger.getLogger(SentenceReader.class.getName());

    private final InputStream source;
    /**
     * Copy-on-write, so listeners may be added and removed from any thread, also while a sentence
     * is being dispatched.
     */
    private final List<Registration> listeners = new CopyOnWriteArrayList<>();
    private volatile DataListener dataListener;
    private volatile ExceptionListener exceptionListener;
    private volatile boolean running;

    public SentenceReader(InputStream source) {
        this.source = source;
    }

    /**
     * Listens to sentences of every id.
     */
    public void addSentenceListener(SentenceListener listener) {
        listeners.add(new Registration(listener, null));
    }

    /**
     * Listens to sentences whose id is the given text, for example "GSV".
     */
    public void addSentenceListener(SentenceListener listener, String type) {
        listeners.add(new Registration(listener, type));
    }

    public void addSentenceListener(SentenceListener listener, SentenceId type) {
        addSentenceListener(listener, type.name());
    }

    /**
     * Removes every registration of the listener.
     */
    public void removeSentenceListener(SentenceListener listener) {
        listeners.removeIf(registration -> registration.listener == listener);
    }

    /**
     * Null removes the listener.
     */
    public void setDataListener(DataListener listener) {
        dataListener = listener;
    }

    /**
     * Null removes the listener.
     */
    public void setExceptionListener(ExceptionListener listener) {
        exceptionListener = listener;
    }

    /**
     * Starts reading on a new daemon thread.
     */
    public void start() {
        running = true;
        Thread thread = new Thread(this::read, "SentenceReader");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Stops reading after the current line. A read that blocks ends when the stream is closed; what
     * it then reads or throws is not reported.
     */
    public void stop() {
        running = false;
    }

    private void read() {
        for (Registration registration : listeners) {
            notifySafely(registration.listener::readingStarted);
        }
        BufferedReader reader =
                new BufferedReader(new InputStreamReader(source, StandardCharsets.ISO_8859_1));
        try {
            String line;
            while (running && (line = reader.readLine()) != null) {
                if (running) {
                    dispatch(line.trim());
                }
            }
            if (running) {
                reportException(new EOFException("End of NMEA stream"));
            }
        } catch (IOException e) {
            if (running) {
                reportException(e);
            }
        } finally {
            running = false;
            for (Registration registration : listeners) {
                notifySafely(registration.listener::readingStopped);
            }
        }
    }

    private void dispatch(String line) {
        if (line.isEmpty()) {
            return;
        }
        Sentence sentence;
        try {
            sentence = SentenceFactory.createParser(line);
        } catch (RuntimeException e) {
            DataListener listener = dataListener;
            if (listener != null) {
                notifySafely(() -> listener.dataRead(line));
            }
            return;
        }
        SentenceEvent event = new SentenceEvent(this, sentence);
        for (Registration registration : listeners) {
            if (registration.type == null || registration.type.equals(sentence.getSentenceId())) {
                notifySafely(() -> registration.listener.sentenceRead(event));
            }
        }
    }

    private void reportException(Exception e) {
        ExceptionListener listener = exceptionListener;
        if (listener != null) {
            notifySafely(() -> listener.onException(e));
        }
    }

    private static void notifySafely(Runnable call) {
        try {
            call.run();
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Listener failed", e);
        }
    }

    private static final class Registration {
        private final SentenceListener listener;
        /**
         * Sentence id, or null for all ids.
         */
        private final String type;

        private Registration(SentenceListener listener, String type) {
            this.listener = listener;
            this.type = type;
        }
    }
}
