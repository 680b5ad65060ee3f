/*
 * Drives a recording split into successive files. Each update call finishes and drains the current
 * AudioSink, marks the finished record through its RecordManager and, while recording is set,
 * inserts a new Record on the database executor, waits for the inserted row, and opens a sink for
 * its file chosen by the codec number in encoderConfig. fail releases the sink, drops the entry,
 * clears recording and reports a message through the listener. The entry and encoder fields are
 * the state these two methods share.
 */
package app.recording;

import kotlin.jvm.functions.Function1;

import model.RecordEntry;

import tasks.ExecutorHolder;

import registry.ResultRegistry;

import app.runtime.OptionalResult;

import encoder.AudioSink;
import encoder.FlacSink;
import encoder.MuxerSink;
import encoder.RawFileSink;

import capture.AudioReaderHost;

import formats.ChannelConfig;
import audio.SampleFormat;

import kotlin.Unit;

import android.app.Service;
import android.media.AudioFormat;
import android.media.MediaFormat;
import android.os.Build;
import android.os.SystemClock;

import java.io.File;
import java.util.Date;
import java.util.concurrent.locks.ReentrantLock;

import service.records.DatabaseCallable;
import service.records.DatabaseTaskExecutor;
import service.records.DeferredRunnable;
import service.records.InsertRecordAction;
import service.records.MarkRecordAction;
import service.records.Record;
import service.records.RecordManager;

public final class RecordingSession {
    /**
     * Database entry for the file being written; fail and update both clear it before any new one
     * is inserted.
     */
    public RecordEntry entry;
    /**
     * When false, update only closes the current file and starts no other; fail sets it false.
     */
    public boolean recording;
    public boolean active;
    public boolean enabled;
    /**
     * Sink for the current file; null between files or after a failure.
     */
    public AudioSink encoder;
    public boolean failed;
    public boolean released;
    public final SampleFormat pcmFormat;
    public ChannelConfig encoderConfig;
    public final Function1<String, Unit> listener;
    public final RecordNameFormatter nameFormatter;
    public final AudioReaderHost reader;

    public RecordingSession(
        SampleFormat pcmFormat,
        ChannelConfig encoderConfig,
        RecordManager itemsBrowser,
        Record.StorageType storageType,
        Function1<String, Unit> listener
    ) {
        this.pcmFormat = pcmFormat;
        this.encoderConfig = encoderConfig;
        this.listener = listener;
        this.nameFormatter = new RecordNameFormatter(itemsBrowser, storageType);
        // The reader's buffer is sized from the PCM format, and it gets a RecordingReader bound to
        // this session.
        this.reader = new AudioReaderHost(pcmFormat.bufferSize(), new RecordingReader(this));
    }

    /**
     * Drops the entry without marking it and releases the sink while only printing release errors,
     * then clears recording, so a later update stops at the recording check.
     */
    public final void fail(String message) {
        entry = null;

        try {
            AudioSink e = encoder;
            if (e != null) {
                e.release();
                Unit unit = Unit.INSTANCE;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        encoder = null;
        recording = false;

        // The message follows the prefix as given, e.g. fail("Couldn't create file") sends
        // "Recording error: Couldn't create file".
        listener.invoke("Recording error: ".concat(message));
    }

    // Finishes the current file and, while still recording, starts the next one.
    public final void update() {
        AudioSink enc;

        enc = encoder;
        if (enc != null) {
            long time;

            // Start of the drain deadline, taken from uptimeMillis so wall-clock changes do not
            // affect it.
            time = SystemClock.uptimeMillis();
            // Signals end of input; the loop below then keeps driving the sink until it reports it
            // is finished.
            enc.finish();

            // Drain the encoder for at most five seconds.
            for (;;) {
                if (enc.isFinished()) {
                    try {
                        enc.release();
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    break;
                }

                // An empty write, with a null buffer and zero length, is made on each pass that
                // the sink is not yet finished.
                enc.write(null, 0, 0);

                if (SystemClock.uptimeMillis() - time > 5000L) {
                    // On timeout fail releases the sink, drops the entry without marking it and
                    // clears recording, and update returns before starting a new file.
                    fail("Didn't finish encoding");
                    return;
                }
            }
        }

        // Reached after a clean drain or when there was no sink; any old sink has already been
        // released.
        encoder = null;

        try {
            RecordEntry re = entry;
            if (re != null) {
                RecordManager manager = re.manager;
                Record item = re.record;

                // The finished record gets a DeferredRunnable on the manager's executor and a
                // MarkRecordAction as a database task; errors are only printed so the next file
                // still starts.
                manager.executor.execute(new DeferredRunnable(0, manager, item));
                manager.runDatabaseTask(new MarkRecordAction(manager, item));
                Unit unit = Unit.INSTANCE;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        entry = null;

        // If recording was cleared by a stop or by fail, the session ends here with no sink and no
        // entry.
        if (recording == false) {
            return;
        }

        RecordNameFormatter nf = nameFormatter;
        ChannelConfig cfg = encoderConfig;

        RecordManager itemsBrowser = nf.itemsBrowser;
        long currentTimeMillis = System.currentTimeMillis();

        // The record name is the current time formatted by the formatter's date format; the same
        // timestamp is stored in the record.
        String name = nf.dateFormat.format(new Date(currentTimeMillis));

        String str;
        int type = cfg.codec;

        // Codec numbers map to extensions: 1 to m4a, 2 to wav, 3 to flac; any other value gives an
        // empty extension.
        switch (type) {
            case 1:
                str = "m4a";
                break;
            case 2:
                str = "wav";
                break;
            case 3:
                str = "flac";
                break;
            default:
                str = "";
                break;
        }

        String dotName = str;
        // An empty extension yields no suffix, so codec 2 gives the file name data.wav and an
        // unknown codec gives data with no dot.
        if (dotName.length() <= 0) {
            dotName = null;
        }
        if (dotName != null) {
            dotName = "." + dotName;
        } else {
            dotName = "";
        }

        String mime;
        // MIME type stored with the record; unknown codecs store an empty string. Codec 1 is
        // stored as audio/mp4 here but configured as audio/mp4a-latm for the encoder below.
        switch (type) {
            case 1:
                mime = "audio/mp4";
                break;
            case 2:
                mime = "audio/wav";
                break;
            case 3:
                mime = "audio/flac";
                break;
            default:
                mime = null;
                break;
        }
        if (mime == null) {
            mime = "";
        }

        // New record carrying the time-based name, the timestamp, and file info with the MIME
        // type, the data file name and the formatter's storage type.
        Record rec = new Record(
            0L,
            name,
            currentTimeMillis,
            1,
            new Record.RecordInfo(mime, "data" + dotName, nf.storageType)
        );

        // Insert the record on the database executor and block until its result is published.
        ExecutorHolder holder = ExecutorHolder.DATABASE;
        Service service = itemsBrowser.service;
        InsertRecordAction insertAction = new InsertRecordAction(itemsBrowser, rec);
        DatabaseCallable callable = new DatabaseCallable(insertAction, service);
        ResultRegistry registry = holder.registry;
        ResultRegistry.Pending pending;

        // Registration happens under the registry's entries lock; a closed registry yields no
        // pending task, which ends as a null entry and a "Couldn't create file" failure.
        synchronized (registry.entries) {
            if (registry.closed) {
                pending = null;
            } else {
                Object key = new Object();
                // A fresh Object key keeps each pending task distinct in the registry map.
                pending = registry.new Pending<>(key, callable);
                registry.entries.put(key, pending);
            }
        }

        if (pending != null) {
            holder.queue.enqueue(pending);
        }

        RecordEntry entry;

        if (pending != null) {
            // Waits on the task's condition until its result field is set; an interrupt is printed
            // and the wait resumes, so this thread stays blocked until a result is published.
            ReentrantLock lock = pending.lock;
            lock.lock();
            OptionalResult result;
            try {
                while (true) {
                    result = pending.result;
                    if (result != null) {
                        break;
                    }
                    try {
                        pending.done.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } finally {
                lock.unlock();
            }

            // A null inserted record leaves no entry, which is reported below as a file creation
            // failure.
            Record inserted = (Record) result.result;
            if (inserted != null) {
                entry = new RecordEntry(itemsBrowser, inserted);
            } else {
                entry = null;
            }
        } else {
            entry = null;
        }

        this.entry = entry;

        File recordDirectory;
        if (entry != null) {
            // The output file path comes from the entry's resolver.
            recordDirectory = entry.resolver.getRecordFile();
        } else {
            recordDirectory = null;
        }

        if (recordDirectory == null) {
            this.fail("Couldn't create file");
        } else {
            File parentDir = recordDirectory.getParentFile();
            if (parentDir != null) {
                // Parent directories are created so the sink can open the file there.
                parentDir.mkdirs();
            }

            ChannelConfig encCfg = this.encoderConfig;
            SampleFormat format = this.pcmFormat;

            // The format carries the PCM rate and channel count; 16-bit PCM encoding is declared
            // only on API 24 and above, where the pcm-encoding key exists.
            MediaFormat mediaFormat = new MediaFormat();
            mediaFormat.setInteger("sample-rate", format.sampleRate);
            mediaFormat.setInteger("channel-count", format.channelCount);
            if (Build.VERSION.SDK_INT >= 24) {
                mediaFormat.setInteger("pcm-encoding", AudioFormat.ENCODING_PCM_16BIT);
            }

            int mfType = encCfg.codec;
            String mfMime;

            switch (mfType) {
                case 1:
                    mfMime = "audio/mp4a-latm";
                    break;
                case 2:
                    mfMime = "audio/wav";
                    break;
                case 3:
                    mfMime = "audio/flac";
                    break;
                default:
                    mfMime = null;
                    break;
            }

            mediaFormat.setString("mime", mfMime);

            // Bitrate is set only for codec 1, the AAC path written through MuxerSink.
            if (mfType == 1) {
                mediaFormat.setInteger("bitrate", encCfg.bitrate);
            }

            AudioSink sink;
            // Only codec 1 uses the MediaFormat; the WAV and FLAC sinks take the PCM format
            // directly, and any other codec throws IllegalStateException with encoder still null.
            switch (mfType) {
                case 1:
                    sink = new MuxerSink(recordDirectory, mediaFormat);
                    break;
                case 2:
                    sink = new RawFileSink(recordDirectory, format);
                    break;
                case 3:
                    sink = new FlacSink(recordDirectory, format);
                    break;
                default:
                    throw new IllegalStateException();
            }

            // Stored before start so a later update or fail can release it.
            this.encoder = sink;
            sink.start();
        }
    }
}
