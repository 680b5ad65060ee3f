/*
 * Checks how recorder settings pass through the service via ServiceHarness. A setting change is
 * echoed to clients as an onPayloadChanged JSON payload and is read back by a new service. During
 * a recording, gain applies to the open file at once. Format, sample rate, channels and storage
 * each end the file and open a new record, which the test counts in the database.
 */
package app.recording;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static testsupport.AppStart.waitFor;

import declarations.ChannelsDeclaration;
import declarations.FormatDeclaration;
import declarations.MicGainDeclaration;
import declarations.SampleRateDeclaration;
import declarations.StorageDeclaration;

import formats.ChannelConfig;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.records.Record;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void stopServices() throws Exception {
        ServiceHarness.stopAll();
    }


    @Test
    public void changeIsKeptEchoedAndReadAfterRestart() throws Exception {
        ServiceHarness h = new ServiceHarness();
        h.setting(MicGainDeclaration.INSTANCE, 0.5F);
        // The payload, a JSON object with the value under v, is the fourth argument.
        waitFor(() -> h.calls("onPayloadChanged").stream().anyMatch(c -> "{\"v\":0.5}".equals(c[4])));
        Object[] echo = h.calls("onPayloadChanged").stream().filter(c -> "{\"v\":0.5}".equals(c[4])).findFirst().get();
        // The echo names channel 0, the declaration's tag and its altKey tag.
        assertEquals(Arrays.asList(0, MicGainDeclaration.INSTANCE.tag, MicGainDeclaration.INSTANCE.altKey.tag), Arrays.asList(echo[1], echo[2], echo[3]));

        // A second service in the same application starts from the stored settings.
        ServiceHarness restarted = new ServiceHarness();
        assertEquals(0.5F, restarted.recorder().engine.settings.snapshot().micGain, 0F);
    }

    @Test
    public void gainAppliesAtOnceFormatAndStorageStartANewFileRateAndChannelsRestart() throws Exception {
        ServiceHarness h = new ServiceHarness();
        h.setting(FormatDeclaration.INSTANCE, new ChannelConfig(2, 0));
        h.command("RECORD");
        h.feed(ServiceHarness.pcm(4410, 1, 4096));
        h.setting(MicGainDeclaration.INSTANCE, 0.5F);
        // Waits until the engine uses the new gain, so the next feed is scaled.
        waitFor(() -> h.recorder().recorderTask.engine.gain == 0.5F);
        h.feed(ServiceHarness.pcm(4410, 1, 4096));
        h.setting(FormatDeclaration.INSTANCE, new ChannelConfig(3, 0));
        // Each change below closes the current file and adds one record, taking the count from 2
        // to 6.
        waitFor(() -> h.records().size() == 2);
        h.setting(SampleRateDeclaration.INSTANCE, 16000);
        waitFor(() -> h.records().size() == 3);
        h.setting(ChannelsDeclaration.INSTANCE, 2);
        waitFor(() -> h.records().size() == 4);
        h.setting(StorageDeclaration.INSTANCE, Record.StorageType.INTERNAL);
        waitFor(() -> h.records().size() == 5);
        h.setting(FormatDeclaration.INSTANCE, new ChannelConfig(2, 0));
        waitFor(() -> h.records().size() == 6);
        // 1600 stereo frames are 0.1 s at the new 16000 Hz; at gain 0.5 the amplitude 100 is
        // stored as 50.
        h.feed(ServiceHarness.pcm(1600, 2, 100));
        h.command("STOP_RECORDING");

        List<Record> records = h.finished(6);
        byte[] first = Files.readAllBytes(h.file(records.get(0)).toPath());
        // The first file holds 4410 frames at 4096 from before the gain change, then 4410 at 2048.
        // Since 4410 mono frames are 8820 bytes, the second half is copied in at byte 8820.
        byte[] expected = ServiceHarness.pcm(8820, 1, 4096);
        System.arraycopy(ServiceHarness.pcm(4410, 1, 2048), 0, expected, 8820, 8820);
        assertArrayEquals(expected, Arrays.copyOfRange(first, 44, first.length));
        assertEquals("data.flac", records.get(1).info.filename);
        Record last = records.get(5);
        // Storage INTERNAL puts the last file under the app's files directory, and
        // ChannelConfig(2, 0) makes it WAV again.
        assertEquals(new File(h.service.getFilesDir(), "records/" + last.recordId + "/data.wav"), h.file(last));
        ByteBuffer header = ByteBuffer.wrap(Files.readAllBytes(h.file(last).toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // The rate and channel count set earlier still hold in the last file.
        assertEquals(2, header.getShort(22));
        assertEquals(16000, header.getInt(24));
        assertArrayEquals(ServiceHarness.pcm(1600, 2, 50), Arrays.copyOfRange(header.array(), 44, header.capacity()));
    }
}
