/*
 * Action that passes a stored EffectPipeline to player.setEqualizer. onTrackLoaded builds it, and
 * the pipeline is null when no record was loaded or parsing failed.
 */
package app.playback.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.audio.player.EffectPipeline;
import kotlin.Unit;

public final class SetEqualizerAction extends Lambda implements Function1 {
    public final EffectPipeline equalizer;

    public SetEqualizerAction(EffectPipeline effectPipeline) {
        super(1);
        this.equalizer = effectPipeline;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        Intrinsics.checkNotNullParameter(hub, "it");
        hub.player.setEqualizer(this.equalizer);
        return Unit.INSTANCE;
    }
}
