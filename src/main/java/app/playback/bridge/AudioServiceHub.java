/*
 * Connects to the audio service and passes its events on to local subscribers. The base connector
 * receives a kind-0 DispatchFunction, which builds the PlaybackHubImpl registry on the same
 * handler. ServiceListenerStub, built for one AudioServiceConnection, receives the service's
 * callbacks, possibly off the handler's thread, and turns each one into a task. It posts that task
 * to the hub's handler. The tasks defined in this package end by passing one action to
 * serviceGetter.notifyCallbacks, and that action calls a single method on a PlaybackHub's player.
 */
package app.playback.bridge;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import app.audioservice.AudioServiceListener;
import app.audioservice.IAudioService;
import app.serviceconnector.BaseServiceConnection;
import app.serviceconnector.BaseServiceConnector;
import app.serviceconnector.ConnectionGuardedTask;
import app.serviceconnector.ForegroundListener;
import com.galratec.service.AudioService;
import service.records.Record;
import kotlin.jvm.internal.Intrinsics;
import app.runstate.RunState;
import app.consent.PreferenceRunnable;
import app.thumbnails.ActionTask;
import service.audio.ToggleTask;
import app.text.Strings;
import app.tasks.StateChangeTask;
import app.jobs.ReadyTask;
import app.audio.player.EffectPipeline;

public class AudioServiceHub extends BaseServiceConnector<IAudioService, AudioServiceListener, PlaybackHub, ForegroundListener, PlaybackHubImpl> {
    /**
     * Set once to AudioService.class in the constructor; it is final and never changes.
     */
    public final Class<? extends Service> serviceClass;

    public AudioServiceHub( Context context, Handler handler) {
        // Java requires super first, so the null check on context below runs only after the
        // factory has captured it.
        super(context, handler, new DispatchFunction(0, context, handler));
        Intrinsics.checkNotNullParameter(context, "context");
        this.serviceClass = AudioService.class;
    }

    /**
     * Binder stub that the service calls back into. It is tied to one AudioServiceConnection so
     * that events from a superseded connection can be told apart.
     */
    public final class ServiceListenerStub extends AudioServiceListener.Stub {
        public final BaseServiceConnection<?, ?, ?> connection;

        public ServiceListenerStub( AudioServiceConnection audioServiceConnection) {
            // Registering under the listener descriptor lets a same-process queryLocalInterface
            // return this stub itself instead of a proxy.
            attachInterface(this, "com.galratec.iservice.iaudioservice.IAudioServiceListener");
            this.connection = audioServiceConnection;
        }

        // Only events from the hub's current connection are forwarded
        public final void postToHub(Runnable runnable) {
            AudioServiceHub audioServiceHub = AudioServiceHub.this;
            // The comparison is by identity. After a reconnect the hub holds a different
            // connection, so this stub's events are dropped instead of being posted.
            if (this.connection == audioServiceHub.connection) {
                // The task carries the hub and the connection the event came from, along with the
                // work to run.
                ConnectionGuardedTask connectionGuardedTask = new ConnectionGuardedTask(audioServiceHub, this.connection, runnable);
                // Posting moves the work from the calling thread onto the hub's handler, where
                // subscribers are notified.
                audioServiceHub.handler.post(connectionGuardedTask);
            }
        }

        @Override
        public final void onCleared() {
            postToHub(new ActionTask(1, AudioServiceHub.this));
        }

        @Override
        public final void onDurationChanged(long positionMs) {
            // The service's duration value is forwarded as a seek position: SeekTask ends in
            // player.seekTo with this same number.
            postToHub(new SeekTask(AudioServiceHub.this, positionMs));
        }

        @Override
        public final void onFlagChanged(int index, boolean enabled) {
            // ResetStateTask ends by notifying subscribers with a ResetAction.
            postToHub(new ResetStateTask(AudioServiceHub.this, index, enabled));
        }

        @Override
        public final void onIndexFlagChanged(int index, boolean enabled) {
            // ResetPlaybackTask ends by notifying subscribers with a PauseAction.
            postToHub(new ResetPlaybackTask(AudioServiceHub.this, index, enabled));
        }

        @Override
        public final void onPayloadChanged(int code, int first, int second, String str) {
            postToHub(new SetPayloadTask(AudioServiceHub.this, code, first, second, str));
        }

        @Override
        public final void onPositionChanged(int index, long positionMs) {
            // SeekWithIndexTask takes the position before the index, the reverse of this
            // callback's order.
            postToHub(new SeekWithIndexTask(AudioServiceHub.this, positionMs, index));
        }

        @Override
        public final void onRepeatChanged(boolean enabled) {
            postToHub(new PreferenceRunnable(AudioServiceHub.this, enabled, 1));
        }

        @Override
        public final void onShuffleChanged(boolean enabled) {
            postToHub(new ToggleTask(AudioServiceHub.this, enabled, 1));
        }

        @Override
        public final void onStateChanged(int code) {
            RunState rs = null;
            // Codes map as 0 to STOP, 1 to PLAY and 2 to PAUSE. For example, code 2 posts a
            // StateChangeTask carrying RunState.PAUSE.
            if (code == 0) {
                rs = RunState.STOP;
            } else if (code == 1) {
                rs = RunState.PLAY;
            } else if (code == 2) {
                rs = RunState.PAUSE;
            }
            if (rs == null) {
                // Any other code, such as 3, throws here with the message "rs 3" on the calling
                // thread, and nothing is posted.
                throw new IllegalArgumentException(Strings.concat("rs ", code));
            }
            postToHub(new StateChangeTask(3, AudioServiceHub.this, rs));
        }

        @Override
        public final void onReady() {
            postToHub(new ReadyTask(1, AudioServiceHub.this));
        }

        @Override
        public final void onTrackChanged(int index, int count, String str) {
            // SetTrackTask passes the index, count and string unchanged to the ActionFunction it
            // sends to subscribers.
            postToHub(new SetTrackTask(AudioServiceHub.this, index, count, str));
        }

        @Override
        public final void onVolumeChanged(float volume) {
            // SetVolumeTask hands the volume to the players through SetSpeedAction, so it arrives
            // at player.setSpeed.
            postToHub(new SetVolumeTask(AudioServiceHub.this, volume));
        }

        /** No screen shows a channel's track. */
        @Override
        public final void onTrackInfo(String json, int channel) {
        }

        /**
         * The record loaded for playback reaches the subscribers as an EffectPipeline, or null when
         * none is loaded; a record that fails to parse counts as none.
         */
        @Override
        public final void onTrackLoaded(long durationMs, String recordJson) {
            Record record = null;
            // A null recordJson skips parsing and leaves record null.
            if (recordJson != null) {
                try {
                    record = new Record(new org.json.JSONObject(recordJson));
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            // durationMs is used only when a record exists. For example, 5000 with valid JSON
            // yields EffectPipeline(5000, record), while null JSON yields null whatever the
            // duration.
            final EffectPipeline track = record != null ? new EffectPipeline(durationMs, record) : null;
            // The pipeline is built on the calling thread. Only the notification runs on the
            // handler, and it is still subject to the connection check in postToHub.
            postToHub(() -> serviceGetter.notifyCallbacks(new SetEqualizerAction(track)));
        }
    }
}
