/*
 * Drives the record tab's player line from the open track and the recording flag. setTrack stores
 * the track, takes its duration (0 when none) and calls refresh. refresh recomputes the toggle and
 * label from the current fields. The constructor sets the bar's range and runs refresh once, so
 * the views start in the no-track state.
 */
package controls;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.audio.player.EffectPipeline;
import app.recorder.DispatchClickListener;

import com.galratec.main.R;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The player line of the record tab: the open track's name, its progress (0..1000) and the
 * play/pause toggle, which is off while a recording is open or no track is open.
 */
public final class ProgressControl extends ToggleControl {
    public final ProgressBar progressBar;
    public final TextView label;
    public final MaterialButton shuffleButton;
    public EffectPipeline track;
    public double duration;
    public boolean recording;

    public ProgressControl(View container, Function1<Boolean, Unit> onChange) {
        super(onChange);
        this.progressBar = container.findViewById(R.id.track_progress);
        this.label = container.findViewById(R.id.track_label);
        this.shuffleButton = container.findViewById(R.id.track_toggle);
        this.progressBar.setMax(1000);
        this.shuffleButton.setOnClickListener(new DispatchClickListener(1, this));
        refresh();
    }

    public final void setTrack(EffectPipeline track) {
        this.track = track;
        this.duration = track != null ? track.durationMs : 0;
        refresh();
    }

    public final void refresh() {
        // A track counts only when it also carries a record, since the label needs that record's
        // name.
        boolean hasTrack = this.track != null && this.track.record != null;
        this.shuffleButton.setEnabled(hasTrack && !this.recording);
        // While recording, the label is left untouched; changing recording takes effect only at
        // the next refresh call.
        if (!this.recording) {
            if (hasTrack) {
                this.label.setText(this.track.record.name);
            } else {
                this.label.setText(R.string.no_track_selected);
            }
        }
    }
}
