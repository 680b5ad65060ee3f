package stream;

import decoding.Decoder;

/**
 * The decoder with its loop settings: while looping, playback stays between loopStart and loopEnd
 * (µs) from position; skipped and consumed count the bytes cut before the loop start and passed on.
 */
public final class SeekController {
    public final Decoder source;
    public boolean looping;
    public long loopStart;
    public long loopEnd;
    public long position;
    public boolean loopEndReached;
    public long skipped;
    public long consumed;

    public SeekController(Decoder source) {
        this.source = source;
    }
}
