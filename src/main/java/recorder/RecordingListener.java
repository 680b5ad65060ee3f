package recorder;

import recording.RecordingSettings;

/**
 * A worker that does nothing until a subclass says otherwise; it never asks to be pumped again.
 */
public abstract class RecordingListener implements Recorder {

    @Override
    public void open(RecordingSettings settings, Signalable.Signaler signaler) {
    }

    @Override
    public void pump() {
    }

    @Override
    public int getLoadProgress() {
        return 100;
    }

    @Override
    public void release() {
    }

    @Override
    public void seekTo(long positionMs) {
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
