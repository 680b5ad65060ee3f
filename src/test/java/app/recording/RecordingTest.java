/*
 * Drives the real audio service through ServiceHarness by feeding PCM to the shadowed microphone
 * and sending start commands, then checks what recording leaves behind. The cases are the WAV
 * header and samples, a pause that drops audio, FLAC decoded back with JFLAC, AAC through
 * Robolectric's encoder, a muxer sink finished before any data, and an error that leaves no
 * record. Tests wait for records to reach status 2 before reading files. The @After method
 * destroys every started service and joins its audio threads so none outlives its test.
 */
package app.recording;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.AppStart.waitFor;

import android.media.MediaFormat;

import app.runstate.RunState;

import declarations.ChannelsDeclaration;
import declarations.FormatDeclaration;

import encoder.MuxerSink;

import formats.ChannelConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jflac.FLACDecoder;
import org.jflac.PCMProcessor;
import org.jflac.metadata.StreamInfo;
import org.jflac.util.ByteData;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.records.Record;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    @After
    public void stopServices() throws Exception {
        ServiceHarness.stopAll();
    }

    /** 0.2 s at the default 44100 Hz, mono. */
    static final byte[] PCM = ServiceHarness.pcm(8820, 1, 8192);

    static byte[] data(byte[] file) {
        // Skips the 44-byte canonical WAV header: the 12-byte RIFF header, the 24-byte fmt chunk
        // and the 8-byte data chunk header.
        return Arrays.copyOfRange(file, 44, file.length);
    }

    @Test
    public void recordStopLeavesWavFileRowLevelAndElapsed() throws Exception {
        ServiceHarness h = new ServiceHarness();
        // ChannelConfig(2, 0) is the format these tests expect to produce audio/wav.
        h.setting(FormatDeclaration.INSTANCE, new ChannelConfig(2, 0));
        h.command("RECORD");
        h.feed(PCM);
        h.command("STOP_RECORDING");
        // finished(1) waits until exactly one record is stored with status 2.
        Record record = h.finished(1).get(0);

        assertEquals("audio/wav", record.info.mime);
        // The row's name is its timestamp in the default time zone, to the second.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(record.timestamp)), record.name);
        byte[] file = Files.readAllBytes(h.file(record).toPath());
        assertTrue(h.file(record).getPath().endsWith("/records/" + record.recordId + "/data.wav"));
        ByteBuffer header = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(file, 0, 4));
        // The RIFF size counts everything after its own 8 bytes: 4 for WAVE, 24 for fmt, 8 for the
        // data header, then the samples. Here 8820 mono frames of 2 bytes make 17640, so the size
        // is 17676.
        assertEquals(36 + PCM.length, header.getInt(4));
        // Offsets 20, 22, 24 and 34 hold the audio format (1 for PCM), the channel count, the
        // sample rate and the bits per sample; offset 40 holds the data size.
        assertEquals(1, header.getShort(20));
        assertEquals(1, header.getShort(22));
        assertEquals(44100, header.getInt(24));
        assertEquals(16, header.getShort(34));
        assertEquals(PCM.length, header.getInt(40));
        assertArrayEquals(PCM, data(file));

        // Each 100 ms reports its level (8192 of 32767) and the elapsed time reaches 200 ms.
        waitFor(() -> h.calls("onDurationChanged").stream().anyMatch(c -> (Long) c[1] == 200L));
        // c[0] is the method name, so c[1] is the first argument.
        assertTrue(h.calls("onVolumeChanged").stream().anyMatch(c -> Math.abs((Float) c[1] - 0.25F) < 0.01F));
        // The last state the client heard must be STOP.
        assertEquals(RunState.STOP.code, h.calls("onStateChanged").get(h.calls("onStateChanged").size() - 1)[1]);
    }

    @Test
    public void pauseDropsAudioAndResumeContinuesTheFile() throws Exception {
        ServiceHarness h = new ServiceHarness();
        h.setting(FormatDeclaration.INSTANCE, new ChannelConfig(2, 0));
        // The three parts differ in amplitude (1000 before, 2000 while paused, 3000 after), so any
        // paused sample that reached the file breaks the comparison; 4410 frames are 0.1 s at
        // 44100 Hz.
        byte[] before = ServiceHarness.pcm(4410, 1, 1000);
        byte[] after = ServiceHarness.pcm(4410, 1, 3000);
        h.command("RECORD");
        h.feed(before);
        h.command("PAUSE_RECORDING");
        // Waits until the recorder has taken the pause, so the next feed is read while paused and
        // not before.
        h.settled();
        h.feed(ServiceHarness.pcm(4410, 1, 2000));
        h.command("PLAY");
        h.settled();
        h.feed(after);
        h.command("STOP_RECORDING");

        // The file must hold the audio from before the pause followed directly by the audio from
        // after it.
        byte[] expected = Arrays.copyOf(before, before.length + after.length);
        System.arraycopy(after, 0, expected, before.length, after.length);
        assertArrayEquals(expected, data(Files.readAllBytes(h.file(h.finished(1).get(0)).toPath())));
    }

    @Test
    public void flacAndAacFilesHoldWhatWasFed() throws Exception {
        // Registers an AAC encoder before recording so the AAC format has a codec to use.
        ServiceHarness.addAacEncoder();
        ServiceHarness h = new ServiceHarness();
        // ChannelConfig(3, 0) gives FLAC and ChannelConfig(1, 65536) gives AAC, as the mime checks
        // below show.
        for (ChannelConfig format : new ChannelConfig[]{new ChannelConfig(3, 0), new ChannelConfig(1, 65536)}) {
            h.setting(FormatDeclaration.INSTANCE, format);
            h.command("RECORD");
            h.feed(PCM);
            h.command("STOP_RECORDING");
        }
        List<Record> records = h.finished(2);

        assertEquals("audio/flac", records.get(0).info.mime);
        ByteArrayOutputStream decoded = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(h.file(records.get(0)))) {
            FLACDecoder decoder = new FLACDecoder(in);
            decoder.addPCMProcessor(new PCMProcessor() {
                @Override
                public void processStreamInfo(StreamInfo info) {
                    assertEquals(44100, info.getSampleRate());
                    // Total samples counts frames: 17640 bytes of mono 16-bit PCM are 8820.
                    assertEquals(PCM.length / 2, info.getTotalSamples());
                }

                @Override
                public void processPCM(ByteData pcm) {
                    decoded.write(pcm.getData(), 0, pcm.getLen());
                }
            });
            decoder.decode();
        }
        // FLAC is lossless, so the decoded bytes must equal the fed PCM exactly.
        assertArrayEquals(PCM, decoded.toByteArray());

        assertEquals("audio/mp4", records.get(1).info.mime);
        assertTrue(h.file(records.get(1)).getName().equals("data.m4a"));
        // The .m4a file holds the raw PCM because the shadow encoder copies its input and its
        // muxer writes samples as they come.
        assertArrayEquals(PCM, Files.readAllBytes(h.file(records.get(1)).toPath()));
    }

    @Test
    public void anAacFileStoppedBeforeTheEncoderGaveDataClosesWithoutError() {
        // As RecordingSession.update drives the sink when recording stops at once.
        MediaFormat format = ServiceHarness.addAacEncoder();
        MuxerSink sink = new MuxerSink(new File(RuntimeEnvironment.getApplication().getFilesDir(), "data.m4a"), format);
        sink.start();
        sink.finish();
        while (!sink.isFinished()) sink.write(null, 0, 0);
        sink.release();
    }

    @Test
    public void errorReachesClientsAndStopsTheRecorder() throws Exception {
        ServiceHarness h = new ServiceHarness();
        // A channel count of 3 is what this test uses to make starting the recorder fail.
        h.setting(ChannelsDeclaration.INSTANCE, 3);
        h.command("RECORD");
        waitFor(() -> h.recorder().runState == RunState.STOP);
        assertEquals(1, h.calls("onTrackChanged").size());
        // Exactly one onTrackChanged arrives, with -1 as its second argument, and no record row is
        // left behind.
        assertEquals(-1, h.calls("onTrackChanged").get(0)[2]);
        assertEquals(0, h.records().size());
    }
}
