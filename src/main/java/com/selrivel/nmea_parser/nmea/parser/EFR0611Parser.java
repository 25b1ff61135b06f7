/*
 * Read-only accessor for a survey sentence of five fields. A status code is mapped to
 * SurveyStatus, followed by two accuracy and time pairs, one named actual and one named reference.
 * All four of those values are parsed as longs.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.efr.SurveyStatus;
import com.selrivel.nmea_parser.nmea.sentence.EFR0611Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

public class EFR0611Parser extends SentenceParser implements EFR0611Sentence {

  private static final int SURVEY_STATUS = 0;
  private static final int ACTUALLY_ACCURACY = 1;
  private static final int OBSERVATION_TIME = 2;
  private static final int REFERENCE_ACCURACY = 3;
  private static final int REFERENCE_TIME = 4;

  /**
   * Number of fields the TalkerId constructor creates, matching indices 0 to 4.
   */
  private static final int SENTENCE_SIZE = 5;

  public EFR0611Parser(String sentence) {
    super(sentence);
  }

  public EFR0611Parser(TalkerId talkerId) {
    super(talkerId, SentenceId.EFR0611, SENTENCE_SIZE);
  }

  @Override
  public SurveyStatus getSurveyStatus() {
    // The numeric status is converted through SurveyStatus.valueOf.
    int value = getIntValue(SURVEY_STATUS);
    return SurveyStatus.valueOf(value);
  }

  @Override
  public long getActuallyAccuracy() {
    return getLongValue(ACTUALLY_ACCURACY);
  }

  @Override
  public long getObservationTime() {
    return getLongValue(OBSERVATION_TIME);
  }

  @Override
  public long getReferenceAccuracy() {
    return getLongValue(REFERENCE_ACCURACY);
  }

  @Override
  public long getReferenceTime() {
    return getLongValue(REFERENCE_TIME);
  }

}
