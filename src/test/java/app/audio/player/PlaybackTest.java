package app.audio.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.media.MediaFormat;
import android.net.Uri;

import app.recording.ServiceHarness;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import service.records.Record;

import testsupport.AppStart;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /** What the player wrote to its AudioTrack. */
    final ByteArrayOutputStream played = new ByteArrayOutputStream();

    @Before
    public void listen() {
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            synchronized (played) {
                played.write(data, 0, data.length);
            }
        });
    }

    @After
    public void stopServices() throws Exception {
        ServiceHarness.stopAll();
    }

    @Test
    public void recordedFilesPlayFromStartAndFromASeekPointToTheEnd() throws Exception {
        // Two formats the recorder writes: WAV (read directly) and FLAC (jflac); 0.2 s of a ramp each.
        ServiceHarness h = new ServiceHarness();
        byte[] pcm = ServiceHarness.ramp(8820);
        for (Record record : h.record(pcm, 2, 3)) {
            h.select(record);
            h.waitUntilStopped();
            h.seek(100);
            h.waitUntilStopped();

            byte[] bytes;
            synchronized (played) {
                bytes = played.toByteArray();
                played.reset();
            }
            // From the start to the end, silence after it, then again from 100 ms (4410 frames).
            // The previous track's silence may still reach the track after the reset: skip it.
            int start = 0;
            while (start < bytes.length && bytes[start] == 0) start++;
            assertArrayEquals(record.info.filename, pcm, Arrays.copyOfRange(bytes, start, start + pcm.length));
            int again = indexOf(bytes, Arrays.copyOfRange(pcm, 8820, 8830), start + pcm.length);
            assertArrayEquals(Arrays.copyOfRange(pcm, 8820, pcm.length), Arrays.copyOfRange(bytes, again, again + pcm.length - 8820));
            // The rewind to 0 is reported after the player stops: wait for the report.
            AppStart.waitFor(() -> h.player().bridge.position == 0L);
        }
    }

    @Test
    public void aacRecordPlaysThroughThePlatformDecoder() throws Exception {
        // Robolectric's AAC codecs copy their input and its extractor serves registered samples, so
        // the .m4a holds the PCM and is registered as its one track (its seeks are not simulated).
        MediaFormat aac = ServiceHarness.addAacEncoder();
        ServiceHarness h = new ServiceHarness();
        byte[] pcm = ServiceHarness.ramp(8820);
        Record record = h.record(pcm, 1).get(0);
        aac.setLong(MediaFormat.KEY_DURATION, 200000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(h.file(record)), null),
                aac, Files.readAllBytes(h.file(record).toPath()));
        h.select(record);
        h.waitUntilStopped();

        assertEquals(200L, h.player().bridge.effects.durationMs);
        synchronized (played) {
            assertArrayEquals(pcm, Arrays.copyOf(played.toByteArray(), pcm.length));
        }
    }

    static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i + part.length <= data.length; i++) {
            if (Arrays.equals(part, Arrays.copyOfRange(data, i, i + part.length))) return i;
        }
        return -1;
    }
}
