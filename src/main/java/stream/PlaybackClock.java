package stream;

import android.media.AudioTrack;

import audio.SampleFormat;

/**
 * What the track got and played since the last flush: writtenBytes counts the bytes of audio
 * written, frames the frames played, lastHead the last playback head read.
 */
public final class PlaybackClock {
    public final AudioTrack track;
    public final SampleFormat format;
    public long writtenBytes;
    public long frames;
    public int lastHead;

    public PlaybackClock(AudioTrack track, SampleFormat format) {
        this.track = track;
        this.format = format;
    }
}
