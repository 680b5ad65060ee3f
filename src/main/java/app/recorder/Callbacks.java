/*
 * Turns hub events into updates of the record tab's widgets. Track and position go to the progress
 * control. Run state drives the record button, the indicator, the elapsed time and the
 * visualizer's visibility. Level samples feed the visualizer's ring buffer, and the shuffle flag
 * picks a button icon. RecordScreen.bindView builds an instance with its own controls and
 * registers it with the audio state, and the screen's visualizer holder is read anew on each
 * event; onStateChanged and onLevel skip their visualizer work while that holder is null.
 */
package app.recorder;

import com.galratec.main.R;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.galratec.view.AudioSessionVisualizer;

import app.audio.player.EffectPipeline;
import app.context.HubCallbacks;
import app.playback.bridge.PlaybackHub;

import app.runstate.RunState;

import controls.PlayControl;
import controls.ProgressControl;
import controls.VisualizerHolder;

import buffers.FloatRingBuffer;

public final class Callbacks extends HubCallbacks {
    public final PlayControl playControl;
    public final ProgressControl progressControl;
    public final RecordScreen screen;

    @Override
    public void onTrackChanged(EffectPipeline track) {
        this.progressControl.setTrack(track);
    }

    @Override
    public void onPositionChanged(int index, long position) {
        ProgressControl progress = this.progressControl;
        double duration = progress.duration;
        // position relative to the duration, scaled to 0..1000
        int max = Math.max(0, Math.min(duration > 0.001 ? (int) (position / duration * 1000) : 0, 1000));
        progress.progressBar.setProgress(max);
    }

    @Override
    public void onStateChanged(RunState state) {
        PlayControl control = this.playControl;
        control.state = state;
        int icon = state.isActive() ? R.drawable.stop_24 : R.drawable.rec_24;
        control.recordButton.setIconResource(icon);
        boolean active = state.isActive();
        int visibility = active ? View.VISIBLE : View.GONE;
        View indicator = control.indicator;
        indicator.setVisibility(visibility);
        // clearAnimation runs on every state change, so a blink started for PAUSE stops once the
        // state moves on. Animation errors are only logged, and the time, progress and visualizer
        // updates below still run.
        try {
            indicator.clearAnimation();
            // blink the indicator while paused
            if (state == RunState.PAUSE) {
                Animation animation = new AlphaAnimation(1.0F, 0.25F);
                animation.setDuration(500L);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                indicator.startAnimation(animation);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // An inactive state resets the stored elapsed time, so the display shows zero until the
        // next onElapsed.
        if (!state.isActive()) {
            control.elapsed = 0L;
        }
        control.updateTime(control.elapsed);
        boolean recording = state.isActive();
        ProgressControl progress = this.progressControl;
        progress.recording = recording;
        if (recording) {
            progress.label.setText("");
        }
        progress.refresh();
        boolean shown = state.isActive();
        VisualizerHolder holder = this.screen.visualizer;
        // The level buffer is emptied and the visibility changed only when the shown flag flips,
        // so repeated active states keep the collected levels.
        if (holder != null && holder.visible != shown) {
            holder.visible = shown;
            AudioSessionVisualizer view = holder.view;
            FloatRingBuffer levels = view.levels;
            levels.head = 0;
            levels.size = 0;
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onElapsed(long elapsed) {
        this.playControl.updateTime(elapsed);
    }

    @Override
    public void onLevel(float level) {
        VisualizerHolder holder = this.screen.visualizer;
        if (holder != null) {
            AudioSessionVisualizer view = holder.view;
            FloatRingBuffer levels = view.levels;
            // With capacity 0 nothing is stored, but the view is still invalidated.
            int capacity = levels.capacity;
            if (capacity > 0) {
                int size = levels.size;
                if (size >= capacity) {
                    // buffer full: drop the oldest level
                    if (size <= 0) {
                        throw new ArrayIndexOutOfBoundsException();
                    }
                    float[] values = levels.values;
                    int head = levels.head;
                    levels.head = (head + 1) % values.length;
                    size--;
                    levels.size = size;
                }
                // The new level goes just past the last stored one. With capacity and array length
                // both 4, head 1 and size 4, head becomes 2 and size 3, and the level lands at (2
                // + 3) % 4 = 1, the slot just freed.
                float[] values = levels.values;
                int count = levels.size;
                values[(levels.head + count) % values.length] = level;
                levels.size = count + 1;
            }
            view.invalidate();
        }

    }

    @Override
    public void onShuffleChanged(boolean enabled) {
        ProgressControl progress = this.progressControl;
        progress.checked = enabled;
        int icon = enabled ? R.drawable.pause_24 : R.drawable.play_24;
        progress.shuffleButton.setIconResource(icon);
    }

    public Callbacks(PlayControl playControl, ProgressControl progressControl, RecordScreen screen) {
        super(0);
        this.playControl = playControl;
        this.progressControl = progressControl;
        this.screen = screen;
    }

    @Override
    public void onServiceConnected() {
        // On (re)connection the screen's hub listener is registered again; before bindView has set
        // presenter this does nothing.
        PlaybackHub presenter = this.screen.presenter;
        if (presenter != null) {
            presenter.registerListener();
        }
    }
}
