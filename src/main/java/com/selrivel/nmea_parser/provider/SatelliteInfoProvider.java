/*
 * Builds a SatelliteInfoEvent from one GSA sentence and a group of GSV sentences. isReady scans
 * the collected sentences and waits until a GSA is present and the GSV group looks complete.
 * createProviderEvent then merges the satellite entries of every GSV in list order and pairs them
 * with the GSA.
 */
package com.selrivel.nmea_parser.provider;

import com.selrivel.nmea_parser.nmea.io.SentenceReader;
import com.selrivel.nmea_parser.nmea.model.SatelliteInfo;
import com.selrivel.nmea_parser.nmea.sentence.GSASentence;
import com.selrivel.nmea_parser.nmea.sentence.GSVSentence;
import com.selrivel.nmea_parser.nmea.sentence.Sentence;
import com.selrivel.nmea_parser.provider.event.SatelliteInfoEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Provider of {@link com.selrivel.nmea_parser.provider.event.SatelliteInfoEvent}.
 */
public class SatelliteInfoProvider extends AbstractProvider<SatelliteInfoEvent> {
    public SatelliteInfoProvider(SentenceReader sentenceReader) {
        super(sentenceReader, "GSA", "GSV");
    }

    @Override
    protected SatelliteInfoEvent createProviderEvent() {
        List<SatelliteInfo> satelliteInfos = new ArrayList<>();
        GSASentence gsaSentence = null;
        // The casts are chosen by sentence id string, so a sentence reporting "GSA" or "GSV" must
        // be a GSASentence or GSVSentence, or a ClassCastException follows. If there are several
        // GSA sentences, the last one is kept.
        for (Sentence sentence : getSentences()) {
            if ("GSA".equals(sentence.getSentenceId())) {
                gsaSentence = (GSASentence) sentence;
            } else if ("GSV".equals(sentence.getSentenceId())) {
                satelliteInfos.addAll(((GSVSentence) sentence).getSatelliteInfo());
            }
        }
        return new SatelliteInfoEvent(this, gsaSentence, satelliteInfos);
    }

    @Override
    protected boolean isReady() {
        boolean lastSentence = false;
        boolean hasLast = false;
        boolean hasFirst = false;
        int count = 0;
        // Example: GSV sentences each declare a count of 3 and arrive in order. count reaches 3 on
        // the third sentence, so lastSentence is true. If the second sentence is missing, count
        // stops at 2 and the group is not ready. hasFirst and hasLast stay true once seen.
        for (Sentence sentence : getSentences()) {
            if ("GSV".equals(sentence.getSentenceId())) {
                GSVSentence gsvSentence = (GSVSentence) sentence;
                if (!hasFirst) hasFirst = gsvSentence.isFirst();
                if (!hasLast) hasLast = gsvSentence.isLast();
                lastSentence = gsvSentence.getSentenceCount() == ++count;
            }
        }
        return hasOne("GSA") && lastSentence && hasFirst && hasLast;
    }

    @Override
    protected boolean isValid() {
        return true;
    }
}
