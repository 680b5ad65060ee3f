package app.audio.player;

import service.records.Record;

/**
 * The loaded track as the player reports it: its duration and its record. Null means no track.
 * The screens receive it in onTrackChanged.
 */
public final class EffectPipeline {
    public final long durationMs;
    public final Record record;

    public EffectPipeline(long durationMs, Record record) {
        this.durationMs = durationMs;
        this.record = record;
    }
}
