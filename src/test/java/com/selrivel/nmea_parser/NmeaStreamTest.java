/*
 * Tests the NMEA parser package end to end. Strings or a throwing stream are fed to a
 * SentenceReader, providers registered on it turn sentences into events, and lines that do not
 * parse go to the data listener. Readers built by the helpers share the test's data, failures and
 * ended fields. readToEnd starts a reader and blocks until the first exception, which for a byte
 * stream is the EOFException at its end. Other tests call SentenceFactory directly to check
 * checksums, hemisphere signs, unit conversion and field formatting.
 */
package com.selrivel.nmea_parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.selrivel.nmea_parser.nmea.event.SentenceEvent;
import com.selrivel.nmea_parser.nmea.event.SentenceListener;
import com.selrivel.nmea_parser.nmea.io.SentenceReader;
import com.selrivel.nmea_parser.nmea.model.FaaMode;
import com.selrivel.nmea_parser.nmea.model.GpsFixQuality;
import com.selrivel.nmea_parser.nmea.model.Position;
import com.selrivel.nmea_parser.nmea.model.efr.BluetoothStatus;
import com.selrivel.nmea_parser.nmea.model.efr.ChargerStatus;
import com.selrivel.nmea_parser.nmea.model.efr.GnssStatus;
import com.selrivel.nmea_parser.nmea.model.efr.PowerSource;
import com.selrivel.nmea_parser.nmea.model.efr.SectionControlMode;
import com.selrivel.nmea_parser.nmea.model.efr.WifiStatus;
import com.selrivel.nmea_parser.nmea.parser.EFR0404Parser;
import com.selrivel.nmea_parser.nmea.parser.SentenceFactory;
import com.selrivel.nmea_parser.nmea.sentence.EFR0602Sentence;
import com.selrivel.nmea_parser.nmea.sentence.GGASentence;
import com.selrivel.nmea_parser.nmea.sentence.SC81Sentence;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;
import com.selrivel.nmea_parser.provider.AbstractProvider;
import com.selrivel.nmea_parser.provider.DeviceStatusProvider;
import com.selrivel.nmea_parser.provider.PositionProvider;
import com.selrivel.nmea_parser.provider.SteeringHealthStateProvider;
import com.selrivel.nmea_parser.provider.SteeringStateProvider;
import com.selrivel.nmea_parser.provider.TiltCompensationProvider;
import com.selrivel.nmea_parser.provider.event.PositionEvent;
import com.selrivel.nmea_parser.provider.event.ProviderEvent;
import com.selrivel.nmea_parser.provider.event.efr.DeviceStatusEvent;
import com.selrivel.nmea_parser.provider.event.efr.SteeringHealthStateEvent;
import com.selrivel.nmea_parser.provider.event.efr.SteeringStateEvent;
import com.selrivel.nmea_parser.provider.event.efr.TiltCompensationEvent;
import com.selrivel.selrivel_sdk.model.CalibrationQuality;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Drives the package the way NmeaReceiver and SelrivelController do: a SentenceReader over the
 * device stream, providers registered on it, raw lines through the data and sentence listeners.
 */
public class NmeaStreamTest {

    private static final String GGA =
            "$GPGGA,123519,4807.038,N,01131.000,E,4,08,0.9,545.4,M,46.9,M,1.5,0001*69";
    private static final String RMC =
            "$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W,R*14";
    private static final String EFR0000 =
            "$PEFR0000,123519.00,1,1A2B3C4D,7,1,85,62,1,4,2,55,9,2,-61,100,90,80,70,60*17";
    private static final String EFR0604 = "$PEFR0604,3723000,1.5,-2.25,180.0,1.0,2.0,3.0,90.5,"
            + "0.1,0.2,45.0,57.123456,24.5,2,3,1*2B";
    private static final String FB0 = "$PFB0,,AB12,73,0,0,5*55";
    private static final String TEXT = "Selrivel boot ok";

    /**
     * The reader's listeners add to these lists while the test thread reads them, so concurrent
     * lists are used.
     */
    private final List<String> data = new CopyOnWriteArrayList<>();
    private final List<Exception> failures = new CopyOnWriteArrayList<>();
    /**
     * Counted down by the first exception; readToEnd needs end of stream to be reported here,
     * otherwise it fails after 5 s.
     */
    private final CountDownLatch ended = new CountDownLatch(1);

    private SentenceReader reader(InputStream stream) {
        SentenceReader reader = new SentenceReader(stream);
        reader.setDataListener(data::add);
        reader.setExceptionListener(e -> {
            failures.add(e);
            ended.countDown();
        });
        return reader;
    }

    private SentenceReader reader(String... lines) {
        // A CRLF also follows the last line, so it is terminated like the others.
        String text = String.join("\r\n", lines) + "\r\n";
        return reader(new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII)));
    }

    private void readToEnd(SentenceReader reader) throws InterruptedException {
        reader.start();
        assertTrue(ended.await(5, TimeUnit.SECONDS));
    }

    /**
     * Subscribes a fresh list to the provider and returns it, so a test can inspect every event
     * after readToEnd.
     */
    private static <T extends ProviderEvent> List<T> events(AbstractProvider<T> provider) {
        List<T> events = new CopyOnWriteArrayList<>();
        provider.addListener(events::add);
        return events;
    }

    @Test
    public void streamBecomesProviderEventsAndRawLines() throws Exception {
        SentenceReader reader = reader(GGA, RMC, EFR0000, EFR0604, FB0, TEXT);
        List<String> lines = new CopyOnWriteArrayList<>();
        reader.addSentenceListener(new SentenceListener() {
            public void readingPaused() { }
            public void readingStarted() { }
            public void readingStopped() { }
            public void sentenceRead(SentenceEvent event) {
                lines.add(event.getSentence().toSentence());
            }
        });
        List<PositionEvent> positions = events(new PositionProvider(reader));
        List<DeviceStatusEvent> statuses = events(new DeviceStatusProvider(reader));
        List<TiltCompensationEvent> tilts = events(new TiltCompensationProvider(reader));
        List<SteeringHealthStateEvent> health = events(new SteeringHealthStateProvider(reader));
        readToEnd(reader);

        // TEXT has no $ sentence form, so it reaches only the data listener, while the five
        // sentences, including the proprietary PFB0, reach the sentence listener and print back
        // unchanged.
        assertEquals(Arrays.asList(GGA, RMC, EFR0000, EFR0604, FB0), lines);
        assertEquals(Collections.singletonList(TEXT), data);

        // The GGA and RMC with the same time merge into one event: position, fix and satellites
        // from GGA, and speed, course, date and mode from RMC.
        assertEquals(1, positions.size());
        PositionEvent p = positions.get(0);
        // Coordinates are degrees and minutes: 4807.038 gives 48 + 7.038 / 60 = 48.1173, and
        // 01131.000 gives 11 + 31 / 60 ≈ 11.5166667.
        assertEquals(48.1173, p.getPosition().getLatitude(), 1e-9);
        assertEquals(11.5166667, p.getPosition().getLongitude(), 1e-7);
        assertEquals(545.4, p.getPosition().getAltitude(), 1e-9);
        assertEquals("123519.00", p.getTime().toString());
        assertEquals(GpsFixQuality.RTK, p.getFixQuality());
        assertEquals(Integer.valueOf(8), p.getSatelliteCount());
        assertEquals(0.9, p.getHorizontalDOP(), 1e-9);
        assertEquals(1.5, p.getRtkAge(), 1e-9);
        // RMC speed is in knots and is reported in km/h: 22.4 × 1.852 = 41.4848.
        assertEquals(22.4 * 1.852, p.getSpeed(), 1e-9);
        assertEquals(84.4, p.getCourse(), 1e-9);
        assertEquals("230394", p.getDate().toString());
        assertEquals(FaaMode.RTK, p.getMode());

        DeviceStatusEvent s = statuses.get(0);
        // The hexadecimal id field 1A2B3C4D is read as a number.
        assertEquals(0x1A2B3C4DL, s.getGetDeviceId());
        assertEquals(7, s.getGetSequenceId());
        assertEquals(PowerSource.EXTERNAL, s.getPowerSource());
        assertEquals(62, s.getStateOfCharge());
        assertEquals(ChargerStatus.CHARGING, s.getChargerStatus());
        assertEquals(GnssStatus.RTK, s.getGnssStatus());
        assertEquals(BluetoothStatus.PAIRED, s.getBluetoothStatus());
        assertEquals(55, s.getLoraRssi());
        assertEquals(WifiStatus.CONNECTED_NTRIP, s.getWifiStatus());
        assertEquals(-61, s.getWifiRssi());
        assertEquals(60, s.getPowerHealth());

        TiltCompensationEvent t = tilts.get(0);
        // The first field, 3723000 ms, is 3723 s, that is 1 h, 2 min and 3 s, hence 010203.00.
        assertEquals("010203.00", t.getWorkingTime().toString());
        assertEquals(-2.25, t.getRoll(), 1e-9);
        assertEquals(57.123456, t.getGpsLatitude(), 1e-5);
        assertEquals(CalibrationQuality.GOOD, t.getMagnetometerCalibrationQuality());
        assertEquals(CalibrationQuality.BAD, t.getGyroscopeCalibrationQuality());

        // The empty first field of PFB0 does not shift the fields after it.
        assertEquals("AB12", health.get(0).getDeviceId());
        assertEquals(73, health.get(0).getRadioRSSI());
        assertEquals(5, health.get(0).getState());
    }

    @Test
    public void onlyEndOfStreamAndReadFailuresReachTheExceptionListener() throws Exception {
        // An unsupported id and a throwing listener must not look like a broken link, which
        // would make SelrivelController reconnect.
        SentenceReader reader = reader("$GPXYZ,1*51", GGA, RMC, GGA, RMC);
        PositionProvider provider = new PositionProvider(reader);
        List<PositionEvent> seen = new CopyOnWriteArrayList<>();
        // This listener throws on every event, yet the second GGA and RMC pair is still delivered,
        // so a listener failure neither stops reading nor reaches the exception listener.
        provider.addListener(event -> {
            seen.add(event);
            throw new IllegalStateException("listener failure");
        });
        readToEnd(reader);
        assertEquals(2, seen.size());
        // The sentence with the unsupported id XYZ is passed on as a raw line instead of failing.
        assertEquals(Collections.singletonList("$GPXYZ,1*51"), data);
        assertEquals(1, failures.size());
        assertTrue(failures.get(0) instanceof EOFException);

        IOException reset = new IOException("connection reset");
        CountDownLatch failed = new CountDownLatch(1);
        List<Exception> reported = new CopyOnWriteArrayList<>();
        // Every read throws, and the listener must receive that same exception object.
        SentenceReader broken = new SentenceReader(new InputStream() {
            @Override
            public int read() throws IOException {
                throw reset;
            }
        });
        broken.setExceptionListener(e -> {
            reported.add(e);
            failed.countDown();
        });
        broken.start();
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        assertSame(reset, reported.get(0));
    }

    @Test
    public void checksumAndMalformedLines() {
        String valid = "$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47";
        assertEquals("GGA", SentenceFactory.createParser(valid).getSentenceId());
        // Rejected forms: wrong checksum, no checksum, no leading $, no fields, unknown sentence
        // id and unknown talker. Each must throw IllegalArgumentException, and the bad string is
        // the assertion message so a failure names it.
        for (String bad : new String[]{valid.replace("*47", "*48"), valid.replace("*47", ""),
                valid.substring(1), "$GPGGA*47", "$GPXYZ,1*51", "$ZZGGA,1*5C"}) {
            assertThrows(bad, IllegalArgumentException.class,
                    () -> SentenceFactory.createParser(bad));
        }
    }

    @Test
    public void emptyOptionalFieldsReadAsNull() throws Exception {
        // An all-empty GGA with fix quality 0, an RMC with status V and mode N, and a PFB1 with
        // two empty fields, followed by two full GGAs.
        SentenceReader reader = reader("$GPGGA,123520,,,,,0,,,,,,,,*61",
                "$GPRMC,123520,V,,,,,,,230394,,,N*5B", "$PFB1,1,2,,,0,0,0*7A", GGA, GGA);
        List<PositionEvent> positions = events(new PositionProvider(reader));
        List<SteeringStateEvent> steering = events(new SteeringStateProvider(reader));
        readToEnd(reader);

        PositionEvent p = positions.get(0);
        // Empty numeric fields read as absent values, not as zeros.
        assertFalse(p.hasPosition());
        assertFalse(p.hasSatelliteCount());
        assertFalse(p.hasSpeed());
        assertFalse(p.hasHorizontalDOP());
        assertEquals(GpsFixQuality.INVALID, p.getFixQuality());
        assertEquals(FaaMode.NONE, p.getMode());
        // A GGA repeated before its RMC came is published without the RMC values.
        assertEquals(2, positions.size());
        assertEquals(GpsFixQuality.RTK, positions.get(1).getFixQuality());
        assertFalse(positions.get(1).hasSpeed());
        // The empty fields of PFB1 read as null.
        assertNull(steering.get(0).getPassToken());
        assertNull(steering.get(0).getCrossTrackError());
        // A parser built without a sentence returns an empty string for its Wi-Fi SSID.
        assertEquals("", new EFR0404Parser(TalkerId.P).getWifiSsid());
    }

    @Test
    public void aMissedRmcDoesNotPairLaterFixesWithTheirNeighbours() throws Exception {
        // The GGA at 000002 has no RMC of its own; the next RMC belongs to 000003.
        SentenceReader reader = reader(
                "$GPGGA,000001,4807.038,N,01131.000,E,4,08,0.9,545.4,M,46.9,M,1.5,0001*65",
                "$GPRMC,000001,A,4807.038,N,01131.000,E,001.0,084.4,230394,003.1,W,R*1D",
                "$GPGGA,000002,4807.038,N,01131.000,E,4,08,0.9,545.4,M,46.9,M,1.5,0001*66",
                "$GPGGA,000003,4807.038,N,01131.000,E,4,08,0.9,545.4,M,46.9,M,1.5,0001*67",
                "$GPRMC,000003,A,4807.038,N,01131.000,E,003.0,084.4,230394,003.1,W,R*1D",
                "$GPGGA,000004,4807.038,N,01131.000,E,4,08,0.9,545.4,M,46.9,M,1.5,0001*60",
                "$GPRMC,000004,A,4807.038,N,01131.000,E,004.0,084.4,230394,003.1,W,R*1D");
        List<PositionEvent> positions = events(new PositionProvider(reader));
        readToEnd(reader);

        // The last event pairs the 000004 GGA with its own RMC: speed 4.0 × 1.852 = 7.408 km/h,
        // not the 3.0 knots of the pair before.
        PositionEvent last = positions.get(positions.size() - 1);
        assertEquals("000004.00", last.getTime().toString());
        assertEquals(4.0 * 1.852, last.getSpeed(), 1e-9);
    }

    @Test
    public void hemisphereSignsAndFeetToMeters() {
        Position south = ((GGASentence) SentenceFactory.createParser(
                "$GPGGA,123519,3345.000,S,07030.000,W,1,08,0.9,10.0,M,,M,,*6B")).getPosition();
        // 3345.000 S gives −(33 + 45 / 60) = −33.75 and 07030.000 W gives −(70 + 30 / 60) = −70.5.
        assertEquals(-33.75, south.getLatitude(), 1e-9);
        assertEquals(-70.5, south.getLongitude(), 1e-9);

        Position feet = ((EFR0602Sentence) SentenceFactory.createParser("$PEFR0602,123519,"
                + "4807.038,N,01131.000,E,4,08,0.9,1000.0,f,46.9,M,,0001*0A")).getPosition();
        // Altitude unit f marks feet: 1000.0 × 0.3048 = 304.8 m, while the position is read as in
        // GGA.
        assertEquals(304.8, feet.getAltitude(), 1e-9);
        assertEquals(48.1173, feet.getLatitude(), 1e-9);
    }

    @Test
    public void sectionModeIsNumericAndCrcIsOneByte() {
        SC81Sentence sc81 = (SC81Sentence) SentenceFactory.createParser("$PSC81,01,1F*3F");
        // Mode 01 is read as a number, and the state 1F is returned with a 0x prefix.
        assertEquals(SectionControlMode.ENGAGED, sc81.getMode());
        assertEquals("0x1F", sc81.getState());

        EFR0404Parser config = new EFR0404Parser(TalkerId.P);
        config.setConfigurationCrc((byte) 0xA5);
        // The CRC byte 0xA5 is −91 as a signed byte, but it is written as the two hex digits A5
        // just before the checksum and reads back as the same byte.
        assertTrue(config.toSentence(), config.toSentence().contains(",A5*"));
        assertEquals((byte) 0xA5, config.getConfigurationCrc());
    }
}
