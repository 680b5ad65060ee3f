package app.playback.bridge;

import F3.l_2;
import G3.i_2;
import G3.j_2;
import app.audio.player.EffectPipeline;
import v3.f_2;

/**
 * Hands the stored EffectPipeline reference to the player's setEqualizer. The argument must be a
 * PlaybackHub.
 */
public final class SetEqualizerAction extends j_2 implements l_2 {
    public final EffectPipeline equalizer;

    public SetEqualizerAction(EffectPipeline effectPipeline) {
        super(1);
        this.equalizer = effectPipeline;
    }

    @Override
    public final Object c(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        i_2.e(hub, "it");
        hub.player.setEqualizer(this.equalizer);
        return f_2.a;
    }
}
